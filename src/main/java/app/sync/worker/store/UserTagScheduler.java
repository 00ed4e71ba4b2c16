/*
 * Schedules a user-tag task on an in-process Handler when the delay is under fifteen minutes, and
 * through WorkManager when it is fifteen minutes or more. The handler path clears everything
 * already posted before posting the new task. The WorkManager path cancels the unique work by name
 * and then enqueues it again under that name. Exceptions on the WorkManager path are reported
 * through NeptuneSender with their message instead of being thrown.
 */
package app.sync.worker.store;

import android.os.Bundle;
import android.os.Handler;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import org.adoto.xut.core.AdotoUserTagWorker;

import app.camera.home.StringDecryptor;
import app.thread.executor.ThreadPoolManager;
import app.cache8.AppContext;
import app.image4.NeptuneSender;

public class UserTagScheduler {

    /**
     * Bound to the looper of ThreadPoolManager's handler thread, so posted tasks run there rather
     * than on the caller's thread.
     */
    public static Handler handler = new Handler(ThreadPoolManager.getHandlerThread().getLooper());

    public static void schedule(Data data, long delayMillis) {

        // The limit 15 * 60 * 1000 is 900000 ms, so a delay of 600000 takes the handler branch and
        // a delay of 900000 takes WorkManager.
        if (delayMillis < 15 * 60 * 1000) { // less than 15 mins
            // Passing null removes every pending callback and message on this handler, so only the
            // newest task stays scheduled.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new AdotoUserTagWorker.UserTagTask(StringDecryptor.decrypt(""), data), delayMillis);
        } else {
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).setRequiresBatteryNotLow(false).setRequiresCharging(false).setRequiresStorageNotLow(false).build();

            try {
                // Cancelling under the same name first means the KEEP policy below does not leave
                // an older pending request in place of the new one.
                WorkManager.getInstance(AppContext.getContext()).cancelUniqueWork(StringDecryptor.decrypt(""));
                // Linear backoff with a 10000 ms base makes retries wait 10 s, then 20 s, then 30
                // s, and so on.
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(AdotoUserTagWorker.class).setInputData(data).setConstraints(constraints).setInitialDelay(delayMillis, TimeUnit.MILLISECONDS).setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS).build();
                WorkManager.getInstance(AppContext.getContext()).enqueueUniqueWork(StringDecryptor.decrypt(""), ExistingWorkPolicy.KEEP, workRequest);
            } catch (Exception e) {
                // The failure is packed into a Bundle along with the exception message before it
                // is sent.
                Bundle bundle = new Bundle();
                bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                bundle.putString(StringDecryptor.decrypt(""), e.getMessage());
                NeptuneSender.send(84037493, bundle, true);
            }
        }
    }
}
