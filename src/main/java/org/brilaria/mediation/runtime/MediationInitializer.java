/*
 * A content provider used only for its onCreate hook, which runs as the app process starts.
 * onCreate casts the provider's context to Application and passes it through the shared
 * InstanceHolder to setupApplication. setFlag switches the Logger on or off and forwards the same
 * value to applyFlag. The data methods reject a null uri and otherwise report no rows and no
 * changes.
 */
package org.brilaria.mediation.runtime;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.camera.home.StringDecryptor;

import app.log2.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class MediationInitializer extends ContentProvider {

    public static final class InstanceHolder {
        public InstanceHolder() { }

        /**
         * Static entry point used by onCreate; attach in turn calls setupApplication with the same
         * application.
         */
        public static final void init(InstanceHolder holder, Application app) {
            holder.attach(app);
        }

        /**
         * The Logger is switched before applyFlag sees the value, so logging already reflects the
         * flag during that call.
         */
        public final void setFlag(boolean enabled) {
            Logger.INSTANCE.setEnabled(enabled);
            forwardFlag(enabled);
        }
        public final void attach(Application app) { setupApplication(app); }
        public final void forwardFlag(boolean enabled) { applyFlag(enabled); }
    }

    /**
     * One holder created at class load and shared by every onCreate call.
     */
    public static final InstanceHolder instance = new InstanceHolder();

    public static final void applyFlag(boolean enabled) {
    }

    public static final void setupApplication(Application app) {
    }

    @Override
    public boolean onCreate() {
        // getContext returns null before the provider is attached; the cast throws
        // ClassCastException if the context is not an Application.
        final Application application = (Application) getContext();
        if (application == null)
            throw new NullPointerException(StringDecryptor.decrypt("Dx9VOU0CC1c7AhVKWzBNAgtKIU0VBRk7Ag9HVyABDUpNLB0ESlg7CRMFUDFDABpJeywRGlU8DgAeUDoD"));

        // Skipped when the context is null, because the throw above ends onCreate first.
        InstanceHolder.init(instance, application);
        // Returning true reports that the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Throws if uri is null, naming the parameter in the message; the same check opens each
        // data method below.
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decrypt("FBhQ"));
        // A null cursor means no data is served.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decrypt("FBhQ"));
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decrypt("FBhQ"));
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decrypt("FBhQ"));
        // Zero tells the caller that no rows were deleted.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decrypt("FBhQ"));
        return 0;
    }
}
