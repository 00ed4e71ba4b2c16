/*
 * Counts named events in a Properties set and keeps it in a private file whose name starts with
 * the current process name. The Handler created by init mutates the static set, on the given
 * looper's thread, in response to messages. record posts message 1, which bumps a counter and
 * schedules a save (message 2). scheduleFlush posts message 3, which sends every positive counter
 * through AdManager, stores the report time in SettingsStore, clears the set and saves it. init
 * must run first, because record and scheduleFlush drop their work while the handler is null.
 */
package app.messaging.bridge.tracking;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import app.camera.home.StringDecryptor;

import app.util3.SettingsStore;
import app.device2.ProcessNameProvider;
import app.io.util.IoUtils;

public class AdHolder implements Handler.Callback {
    public final static String FILE_NAME = ProcessNameProvider.getProcessName() + StringDecryptor.decrypt("");
    public final static Properties props = new Properties();
    public final Context context;
    public static boolean ready = false;
    public static Handler handler;
    public int pending;

    public AdHolder(Context context) {
        this.context = context;
    }

    public static void init(Context context, Looper looper) {
        // The flag is set before the file is read, so a second call never reloads it, even when
        // the first load failed.
        if (ready) {
            return;
        }
        ready = true;
        handler = new Handler(looper, new AdHolder(context));
        FileInputStream fis = null;
        try {
            // A missing file makes openFileInput throw FileNotFoundException, an IOException, so
            // the counters simply start empty.
            fis = context.openFileInput(FILE_NAME);
            if (fis != null) {
                props.load(fis);
            } else {
                AdManager.report(22);
            }
        } catch (IOException ignored) {
        } catch (IllegalArgumentException iae) {
            // a damaged counter file is dropped
            if (iae.getMessage() != null && iae.getMessage().contains(StringDecryptor.decrypt(""))) {
                context.deleteFile(FILE_NAME);
                AdManager.report(21);
            }
        } finally {
            if (fis != null) {
                IoUtils.closeQuietly(fis);
            }
        }
    }

    public static void scheduleFlush() {
    	if (handler == null) return;
        // Removing the queued flush first means repeated calls only push the single report back;
        // each call starts a new three-second wait.
        handler.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, 3000L);
    }

    public static void record(String name) {
    	if (handler == null) return;
        Message msg = handler.obtainMessage(1, name);
        handler.sendMessage(msg);
    }

    // 1: count an event, 2: save the counters, 3: report the counters and reset them
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 1: {
            String name = (String) msg.obj;
            String key = StringDecryptor.decrypt("") + name;
            int value;
            try {
                // A key that is not yet present yields the default string from getProperty, and
                // text that is not a number resets the counter to 0. Example: a stored "5" becomes
                // "6".
                value = Integer.parseInt(props.getProperty(key, StringDecryptor.decrypt("")));
            } catch (NumberFormatException nfe) {
                value = 0;
            }
            props.setProperty(key, String.valueOf(value + 1));
            ++pending;
            // Only one save is ever queued. Each new event pushes the save back by three seconds
            // until ten changes are waiting. Example: the tenth unsaved event moves pending from 9
            // to 10 and jumps the save to the front of the queue.
            handler.removeMessages(2);
            // save at once after ten unsaved changes, else a little later
            if (pending < 10) {
                handler.sendEmptyMessageDelayed(2, 3000L);
            } else {
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(2));
            }
            break;
        }
        case 2:
            FileOutputStream fos = null;
            try {
                fos = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
                if (fos != null) {
                    props.store(fos, null);
                    // pending is reset only after a successful store. After a failed write the
                    // count keeps growing, so the next event asks for an immediate save again.
                    pending = 0;
                }
            } catch (AssertionError ignored) {
            } catch (Exception ignored) {
            } finally {
                if (fos != null) {
                    IoUtils.closeQuietly(fos);
                }
            }
            break;
        case 3:
            Enumeration<Object> keys = props.keys();
            while (keys.hasMoreElements()) {
                String k = (String) keys.nextElement();
                if (k.startsWith(StringDecryptor.decrypt(""))) {
                    // Stripping the prefix recovers the event name that record was given.
                    String n = k.substring(StringDecryptor.decrypt("").length());
                    int count = 0;
                    try {
                        count = Integer.parseInt(props.getProperty(k, StringDecryptor.decrypt("")));
                    } catch (NumberFormatException ignored) {}
                    // Counters that are zero or unparseable are skipped and are not sent.
                    if (count > 0) {
                        Bundle params = new Bundle();
                        params.putString(StringDecryptor.decrypt(""), n);
                        params.putInt(StringDecryptor.decrypt(""), count);

                        try {
                            // The looper thread pauses for a millisecond between consecutive
                            // sends.
                            Thread.sleep(1);
                        } catch (InterruptedException ie) {
                        }

                        AdManager.getInstance().send(67297397, params);
                    }
                }
            }
            SettingsStore.put(System.currentTimeMillis());
            props.clear();
            // The emptied set is written out, so counts that were already reported are not loaded
            // again after a restart.
            handler.sendEmptyMessage(2);
            break;
        }
        // Returning false lets the Handler's own handleMessage run as well. The plain Handler
        // built in init does nothing there.
        return false;
    }
}
