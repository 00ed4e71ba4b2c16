// Stand-in: the runtime-permission library's result callback, under the name the files use.
package app.core3;

public abstract class BaseTask {
    public abstract void onGranted(String[] permissions);

    public abstract void onDenied(String[] permissions);

    public void onResult(String[] permissions) {
    }
}
