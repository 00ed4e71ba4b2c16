/*
 * Sets up and launches a media picker, then hands its result to a login agent. pick takes a
 * selection model from the BlockCache, styles it with getOptions, allows up to three items with
 * the camera shown and multi-select on, and routes permission checks and requests through an
 * anonymous delegate into hasPermission and request on the shared INSTANCE. When the picker
 * reports a result, ResultLauncher builds an AccountLoginAgent from the two URIs, attaches a
 * holder made by buildHolder and starts it. The static methods at the end forward to instance
 * methods so the nested class and the delegate can reach them.
 */
package app.image.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.crop.core.AccountLoginAgent;
import app.image.common.StringTable;
import app.AppConstants.picture.lib.style.AdHolder;
import app.AppConstants.picture.lib.style.AdRegistry;
import app.AppConstants.picture.lib.style.ActivityAttachListener;
import app.AppConstants.picture.lib.style.ImageStyle;
import app.AppConstants.picture.lib.style.PickerOptions;
import app.AppConstants.picture.lib.basic.BlockCache;
import app.AppConstants.picture.lib.basic.SelectionModel;
import app.AppConstants.picture.lib.interfaces.PermissionCallback;
import app.AppConstants.picture.lib.interfaces.PermissionDelegate;
import app.AppConstants.picture.lib.interfaces.HeaderUtils;
import app.AppConstants.picture.lib.interfaces.PermissionResult;
import app.AppConstants.picture.lib.engine.ImageCallback;
import app.AppConstants.picture.lib.entity.MediaItem2;
import app.image.feature.permission.helper.PermissionHelper;
import app.cache8.AppContext;
import app.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton: the private-free default constructor is only called once here, in the static
 * initializer, and every callback goes through INSTANCE.
 */
public final class Photo {
    public static final Photo INSTANCE;

    static {
        // Runs once at class load, before INSTANCE is assigned.
        StringTable.decrypt("");
        INSTANCE = new Photo();
    }

    // Intentionally does nothing.
    public static final void onResult(Fragment fragment, String[] permissions, int requestCode, PermissionResult result) {
    }

    /**
     * Picker result callback; it keeps no state of its own, so one instance per pick call is
     * enough.
     */
    public static final class ResultLauncher implements ImageCallback {
        @Override
        public void onResult(Fragment fragment, Uri camera, Uri gallery, ArrayList<String> items, int position) {
            // A new holder is built for each result, so style colors are read again every time.
            AccountLoginAgent.ActivityHolder holder = getHolder(INSTANCE);
            AccountLoginAgent agent = AccountLoginAgent.of(camera, gallery);
            agent.setHolder(holder);
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the result arrives.
            agent.start(fragment.requireActivity(), fragment, position);
        }
    }

    public final void pick(Activity activity, String action, HeaderUtils<MediaItem2> handler) {
        PickerOptions options = getOptions(activity);
        // A new selection model is created on each call; the settings below apply only to this
        // launch.
        SelectionModel agent = BlockCache.getInstance(activity).create(1);
        agent.setListener(ImageLoader.getInstance());
        agent.setMaxSelect(3);
        agent.setOptions(options);
        agent.setMode(1);
        agent.setShowCamera(true);
        agent.setMultiSelect(true);
        agent.setHolder(new ResultLauncher());
        // Both methods pass the incoming permission array on unchanged, despite the parameter
        // name, and capture action from pick so that requests carry it.
        agent.setDelegate(new PermissionDelegate() {
            @Override
            public void requestPermission(Fragment fragment, String[] ignored, PermissionCallback callback) {
                Photo.requestPermission(Photo.INSTANCE, action, fragment, ignored, callback);
            }

            @Override
            public boolean checkPermission(Fragment fragment, String[] ignored) {
                return Photo.checkPermission(Photo.INSTANCE, ignored, fragment);
            }
        });
        // Permission results from the picker go to the static onResult declared above.
        agent.setResultHandler(Photo::onResult);
        agent.launch(handler);
    }

    /**
     * Builds a fresh options object on each call and resolves every color through ContextCompat
     * against the given context, so the caller's theme decides the final colors. Four style groups
     * are filled in and then attached: the ImageStyle first, the other three at the end.
     */
    public final PickerOptions getOptions(Context context) {
        PickerOptions options = new PickerOptions();
        ImageStyle navColors = new ImageStyle();
        navColors.setTheme(2130772037);
        navColors.setNavStyle(2130772027);
        options.setStyle(navColors);
        AdRegistry recorder = new AdRegistry();
        recorder.setBackground(ContextCompat.getColor(context, 2131100211));
        recorder.setRounded(true);
        recorder.setIcon(2131231547);
        recorder.setPlaceholder(2131232160);
        recorder.setTextColor(ContextCompat.getColor(context, 2131100190));
        recorder.setHintColor(ContextCompat.getColor(context, 2131100177));
        recorder.setClosable(true);
        ActivityAttachListener accent = new ActivityAttachListener();
        // This status color is parsed from a string at each call instead of being read from
        // resources.
        accent.setStatusColor(Color.parseColor(StringTable.decrypt("")));
        accent.setTitleColor(ContextCompat.getColor(context, 2131100177));
        accent.setSubtitleColor(ContextCompat.getColor(context, 2131100183));
        accent.setTitleColor(ContextCompat.getColor(context, 2131100199));
        accent.setShowIcon(false);
        accent.setIconColor(ContextCompat.getColor(context, 2131100177));
        accent.setBackColor(ContextCompat.getColor(context, 2131100177));
        AdHolder gestures = new AdHolder();
        gestures.setBgColor(ContextCompat.getColor(context, 2131100211));
        gestures.setShow(true);
        gestures.setTint(ContextCompat.getColor(context, 2131100183));
        gestures.setBorderColor(ContextCompat.getColor(context, 2131100199));
        gestures.setRippleColor(ContextCompat.getColor(context, 2131100211));
        options.setAdRegistry(recorder);
        options.setAttachListener(accent);
        options.setAdHolder(gestures);
        return options;
    }

    /**
     * Colors are resolved against the application context from AppContext, not an activity, so no
     * caller context is needed.
     */
    public final AccountLoginAgent.ActivityHolder buildHolder() {
        AccountLoginAgent.ActivityHolder holder = new AccountLoginAgent.ActivityHolder();
        holder.setCancelable(false);
        holder.setFullscreen(true);
        holder.setTransparent(true);
        holder.setRadius(9.0f, 16.0f);
        holder.setStrokeColor(ContextCompat.getColor(AppContext.getContext(), 2131100203));
        holder.setFillColor(ContextCompat.getColor(AppContext.getContext(), 2131100203));
        holder.setTint(ContextCompat.getColor(AppContext.getContext(), 2131100211));
        return holder;
    }

    /**
     * Only permissions[0] is examined. When itemRef is null, the helper receives a null activity.
     * hasDenied starts at false, so a null or empty array, or a first entry that matches no
     * branch, makes the callback report granted = true. For example, an empty array leads to
     * callback.onResult(permissions, true).
     */
    public final void request(String action, Fragment itemRef, String[] permissions, PermissionCallback callback) {
        boolean hasDenied = false;
        if (permissions != null && permissions.length != 0) {
            String target = permissions[0];
            if (Intrinsics.areEqual(target, StringTable.decrypt(""))
                    || Intrinsics.areEqual(target, StringTable.decrypt(""))) {
                PermissionHelper helper = new PermissionHelper();
                hasDenied = helper.request(itemRef != null ? itemRef.getActivity() : null, action, true);
            } else if (Intrinsics.areEqual(target, StringTable.decrypt(""))) {
                PermissionHelper helper = new PermissionHelper();
                hasDenied = helper.checkRequest(itemRef != null ? itemRef.getActivity() : null, action, false);
            } else if (Build.VERSION.SDK_INT >= 33 && Intrinsics.areEqual(target, StringTable.decrypt(""))) {
                PermissionHelper helper = new PermissionHelper();
                hasDenied = helper.request(itemRef != null ? itemRef.getActivity() : null, action, true);
            }
        }
        // With a null callback the helper calls still run, but their outcome is dropped.
        if (callback != null) {
            boolean granted = !hasDenied;
            callback.onResult(permissions, granted);
        }
    }

    /**
     * Returns true only when the first entry equals the helper's own permission and helper.open
     * returns true. The second branch calls close for its side effect and still returns false, as
     * do a null or empty array and any other entry.
     */
    public final boolean hasPermission(String[] permissions, Fragment itemRef) {
        boolean hasDenied;
        if (permissions != null && permissions.length != 0) {
            hasDenied = false;
        } else {
            hasDenied = true;
        }

        if (!hasDenied) {
            // Indexing is safe here because hasDenied is false only for a non-empty array.
            String target = permissions[0];
            if (Intrinsics.areEqual(target, new PermissionHelper().getPermission())) {
                PermissionHelper helper = new PermissionHelper();
                return helper.open(itemRef != null ? itemRef.getActivity() : null);
            } else if (Intrinsics.areEqual(target, StringTable.decrypt(""))) {
                PermissionHelper helper = new PermissionHelper();
                helper.close(itemRef != null ? itemRef.getActivity() : null);
            }
        }
        return false;
    }

    /**
     * Static forwarders with the instance as the first argument, used by the delegate in pick and
     * by ResultLauncher.
     */
    public static final boolean checkPermission(Photo belated, String[] permissions, Fragment fragment) { return belated.hasPermission(permissions, fragment); }
    public static final void requestPermission(Photo photo, String action, Fragment fragment, String[] arguments, PermissionCallback callback) { photo.request(action, fragment, arguments, callback); }
    public static final AccountLoginAgent.ActivityHolder getHolder(Photo photo) { return photo.buildHolder(); }
}
