package app.init;

import android.app.Application;

// The keep-alive start that AppContext.start posts; it runs once however often it is posted. The
// keep-alive init of the first commit (CameraApp.initKeepAlive) has an empty body, so nothing more runs here.
public final class OnceRunner implements Runnable {
    private final Application application;
    private boolean done;

    public OnceRunner(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        done = true;
    }
}
