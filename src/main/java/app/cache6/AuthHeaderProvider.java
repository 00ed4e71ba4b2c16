package app.cache6;

import android.content.Context;

import java.util.Map;

import app.camera.home.StringDecryptor;
import app.cache.model.TaskRecord;
import app.cache.manager.CacheManager;
import app.net.response2.ApiException;
import app.net.response2.AdManager;

public class AuthHeaderProvider extends AdManager<TaskRecord> {

    public AuthHeaderProvider(Context ctx) {
        super(ctx);
    }

    @Override
    public TaskRecord parseResult(String storageKey) throws ApiException {
        TaskRecord record = CacheManager.getTaskRecord(context);
        Map<String, String> headers = ActivityAttachListener.getInstance().getHeaders();
        if (headers != null) {
            record.authHeader = headers.get(StringDecryptor.decrypt("ERlf"));
        }
        return record;
    }
}
