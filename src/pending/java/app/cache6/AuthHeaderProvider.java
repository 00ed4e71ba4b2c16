package app.cache6;

import android.content.Context;

import java.util.Map;

import app.camera.home.StringDecryptor;
import app.cache.model.TaskRecord;
import app.cache.manager.CacheManager;
import app.net.response2.ApiException;
import app.sdk.account.base.BaseProvider;

public class AuthHeaderProvider extends BaseProvider<TaskRecord> {

    public AuthHeaderProvider(Context ctx) {
        super(ctx);
    }

    @Override
    public TaskRecord loadRecord(String storageKey) throws ApiException {
        TaskRecord record = CacheManager.getTaskRecord(context);
        Map<String, String> headers = ActivityAttachListener.getInstance().getHeaders();
        if (headers != null) {
            record.authHeader = headers.get(StringDecryptor.decrypt("ERlf"));
        }
        return record;
    }
}
