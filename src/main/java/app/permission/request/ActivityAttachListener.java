/*
 * Receives the permission names that a request reports as denied or granted.
 */
package app.permission.request;

public interface ActivityAttachListener {
    void onDenied(String[] permissions);

    void onGranted(String[] permissions);
}
