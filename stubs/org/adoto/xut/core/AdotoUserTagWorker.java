// Stand-in: the user-tag SDK's worker, which fetches the user's tags; here the fetch has nothing to do.
package org.adoto.xut.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class AdotoUserTagWorker extends Worker {

    public AdotoUserTagWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }

    // The same fetch, run at once on a handler instead of through WorkManager.
    public static final class UserTagTask implements Runnable {
        public final String name;
        public final Data data;

        public UserTagTask(String name, Data data) {
            this.name = name;
            this.data = data;
        }

        @Override
        public void run() {
        }
    }
}
