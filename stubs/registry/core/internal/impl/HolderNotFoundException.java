// Stand-in: the service registry SDK's error for a service with no registered implementation.
package registry.core.internal.impl;

public final class HolderNotFoundException extends RuntimeException {

    public HolderNotFoundException(String className) {
        super(className);
    }
}
