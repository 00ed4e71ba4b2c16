// Stand-in for the Shuzilm device-id SDK's callback (not served by the registry).
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
