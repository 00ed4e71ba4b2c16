/*
 * A ContentProvider that forwards each data operation it overrides to a wrapped delegate provider.
 * It does not hand the delegate its Context and ProviderInfo until the first forwarded call.
 * attachInfo only records the info on this wrapper. ensureInitialized runs at the start of each
 * forwarding method and passes the stored info to the delegate once, using a volatile flag checked
 * twice with a lock on the delegate. Because ContentProvider.attachInfo runs onCreate, the
 * delegate's setup happens on first use rather than at provider startup, and shutdown reaches the
 * delegate only after that has happened.
 */
package app.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import androidx.annotation.RequiresApi;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class DelegatingProvider extends ContentProvider {

    /**
     * The wrapped provider, which also serves as the lock object for the one-time initialization.
     */
    public final ContentProvider delegate;

    /**
     * Set by attachInfo at startup and read by ensureInitialized. It must be non-null before any
     * forwarded call, or checkNotNull throws.
     */
    public ProviderInfo providerInfo;

    /**
     * Volatile so that the unsynchronized first check in ensureInitialized sees a true written
     * under the lock by another thread.
     */
    public volatile boolean initialized;

    public DelegatingProvider(ContentProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        this.ensureInitialized();

        return this.delegate.applyBatch(operations);
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        // Calling super gives this wrapper its Context, which attachInfoToDelegate later passes on
        // through getContext().
        super.attachInfo(context, info);

        this.providerInfo = info;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        this.ensureInitialized();

        return this.delegate.bulkInsert(uri, values);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        this.ensureInitialized();

        return this.delegate.call(method, arg, extras);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        this.ensureInitialized();

        return this.delegate.delete(uri, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        this.ensureInitialized();

        return this.delegate.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        this.ensureInitialized();

        return this.delegate.insert(uri, values);
    }

    @Override
    public boolean onCreate() {
        // Reports success without touching the delegate. The framework calls this from attachInfo,
        // and the delegate's own onCreate runs only when attachInfoToDelegate calls
        // delegate.attachInfo.
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        this.ensureInitialized();

        return this.delegate.openAssetFile(uri, mode);
    }

    @RequiresApi(19)
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
        this.ensureInitialized();

        return this.delegate.openAssetFile(uri, mode, signal);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        this.ensureInitialized();

        return this.delegate.openFile(uri, mode);
    }

    @RequiresApi(19)
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
        this.ensureInitialized();

        return this.delegate.openFile(uri, mode, signal);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        this.ensureInitialized();

        return this.delegate.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal signal) {
        this.ensureInitialized();

        return this.delegate.query(uri, projection, selection, selectionArgs, sortOrder, signal);
    }

    @RequiresApi(26)
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        this.ensureInitialized();

        return this.delegate.query(uri, projection, queryArgs, signal);
    }

    @Override
    public void shutdown() {
        // If no forwarded call ever initialized the delegate, it was never started, so it is not
        // shut down.
        if (this.initialized) {
            this.delegate.shutdown();
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        this.ensureInitialized();

        return this.delegate.update(uri, values, selection, selectionArgs);
    }

    public final void attachInfoToDelegate(ProviderInfo info) {
        // ContentProvider.attachInfo runs the delegate's onCreate as part of this call, with this
        // wrapper's Context.
        this.delegate.attachInfo(this.getContext(), info);
    }

    // Attaches the stored provider info to the delegate once, on first use.
    public final void ensureInitialized() {
        if (this.initialized) {
            return;
        }

        synchronized (this.delegate) {
            // Second check under the lock: a thread that waited here while another thread
            // initialized the delegate must not attach the info again.
            if (this.initialized) {
                return;
            }

            ProviderInfo newInfo = this.providerInfo;
            // Throws if a forwarded call arrives before attachInfo has stored the info.
            Intrinsics.checkNotNull(newInfo);

            this.attachInfoToDelegate(newInfo);
            // The flag is set only after the attach has finished. If the attach throws, the flag
            // stays false and the next call tries again, while other threads block on the lock
            // instead of skipping ahead.
            this.initialized = true;
            Unit unitValue = Unit.INSTANCE;
        }
    }
}
