// Stand-in: the runtime-permission library's permission state, under the name the files use.
package lib.permission.core;

public enum PermissionState {
    GRANTED, DENIED
}
