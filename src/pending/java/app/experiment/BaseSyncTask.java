package app.experiment;

import android.content.Context;

import app.cache.base.holder.ActivityHolderProvider;
import app.client.ByteReader;
import app.net.response.CachedResponseParser;

import java.io.IOException;

/**
 * Base for sync parsers that also keeps the holder provider passed in by the caller.
 */
public abstract class BaseSyncTask extends CachedResponseParser<Boolean> {

    public final ActivityHolderProvider holder;

    public BaseSyncTask(Context context, ActivityHolderProvider holderProvider) {
        super(context);
        this.holder = holderProvider;
    }

    public final ActivityHolderProvider getHolder() {
        return holder;
    }

    @Override
    public void read(ByteReader b) throws IOException {
        // Consumes one two-byte value and discards it; nothing else is read here.
        b.readShort();
    }
}
