package app.crash.handler;

import java.io.File;

import app.camera.home.StringDecryptor;
import app.crash.CrashHandler;
import app.crash.CrashInfo;

public class FileCrashHandler extends CrashHandler {

    @Override
    public void handle(
            CrashInfo crash, Thread thread, Throwable error) {
        File file = new File(StringDecryptor.decrypt(""));
        try {
            crash.getExtras().putFile(StringDecryptor.decrypt(""), file);
        } catch (Throwable e) {
            // Ignore it
        }
    }

}
