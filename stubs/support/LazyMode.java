// Stand-in for kotlin.LazyThreadSafetyMode under another name; LazyFactory maps it by name.
package support;

public enum LazyMode {
    SYNCHRONIZED
}
