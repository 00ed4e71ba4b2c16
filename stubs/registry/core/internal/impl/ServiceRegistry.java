// Stand-in: the service registry SDK's table of service implementations, keyed by interface, under one lock.
package registry.core.internal.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class ServiceRegistry {

    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Map<Class<?>, Object> services = new HashMap<>();

    public ReentrantLock getLock() {
        return lock;
    }

    public Map<Class<?>, Object> getInstances() {
        return services;
    }
}
