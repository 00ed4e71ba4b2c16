/*
 * On a crash, runs an external command built from six fixed arguments and attaches the process's
 * standard output to the crash collector as a named stream.
 */
package app.crash.handler;

import java.io.InputStream;
import java.util.ArrayList;

import app.camera.home.StringDecryptor;

import app.crash.core.CrashHandler;
import app.crash.CrashInfo;

public class LogcatCollector extends CrashHandler {

    @Override
    public void handleCrash(CrashInfo crash, Thread t, Throwable e) {
        ArrayList<String> cmds = new ArrayList<>();
        cmds.add(StringDecryptor.decrypt(""));
        cmds.add(StringDecryptor.decrypt(""));
        cmds.add(StringDecryptor.decrypt(""));
        cmds.add(StringDecryptor.decrypt(""));
        cmds.add(StringDecryptor.decrypt(""));
        cmds.add(StringDecryptor.decrypt(""));

        try {
            // The output stream is passed on unread, so the collector reads it later; if the
            // process cannot be started, the error is ignored and nothing is attached.
            Process ps = Runtime.getRuntime().exec(cmds.toArray(new String[cmds.size()]));
            // 命令输出作为附加数据流加入崩溃信息
            InputStream is = ps.getInputStream();
            crash.getCollector().addStream(StringDecryptor.decrypt(""), is);
        } catch (Throwable ignored) {
        }
    }
}
