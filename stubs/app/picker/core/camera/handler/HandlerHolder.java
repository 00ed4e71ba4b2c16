// Stand-in: PictureSelector's selector config listeners (onPermissionsEventListener), under the name the picker's camera page reads.
package app.picker.core.camera.handler;

import app.picker.core.camera.task.PermissionDelegate;

public final class HandlerHolder {
    // When set, decides alone whether the permissions are held.
    public static PermissionDelegate delegate;
}
