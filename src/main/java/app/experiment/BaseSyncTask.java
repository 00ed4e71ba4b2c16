/*
 * Keeps the activity holder entry given at construction for sync tasks whose cached-response
 * parser yields a Boolean, and skips a two-byte header by reading one short.
 */
package app.experiment;

import android.content.Context;

import app.cache.base.store.ActivityHolder;
import okio.BufferedSource;
import app.net.response.CachedResponseParser;

import java.io.IOException;

public abstract class BaseSyncTask extends CachedResponseParser<Boolean> {

    public final ActivityHolder.Entry holder;

    public BaseSyncTask(Context context, ActivityHolder.Entry holderProvider) {
        super(context);
        this.holder = holderProvider;
    }

    public final ActivityHolder.Entry getHolder() {
        return holder;
    }

    @Override
    public void readHeader(BufferedSource b) throws IOException {
        // The value read is dropped; the call only moves the source past two bytes.
        b.readShort();
    }
}
