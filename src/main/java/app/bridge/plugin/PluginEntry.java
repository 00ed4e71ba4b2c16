/*
 * Describes a plugin by service name and class name; onLoad has no constructor parameter and stays
 * false unless assigned, so such entries are created lazily.
 */
package app.bridge.plugin;

public class PluginEntry {

    public String service;
    public String className;
    public boolean onLoad;

    public PluginEntry(String service, String className) {
        this.service = service;
        this.className = className;
    }

    public String getService() {
        return service;
    }

    public String getClassName() {
        return className;
    }

    public boolean isOnLoad() {
        return onLoad;
    }
}
