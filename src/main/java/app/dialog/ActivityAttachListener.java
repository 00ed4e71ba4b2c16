/*
 * Builds the update dialog used for forced-exit and fallback cases: a Photo with title, message,
 * confirm button and an image loaded asynchronously. The last dialog built is kept in a static
 * field so that messages posted to the main-thread handler can update its progress or dismiss it.
 * The inherited show calls createDialog, wires the listeners and displays the result. Image-load
 * outcomes are reported together with the holder's creation time.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import app.core2.ImageLoader;
import sdk.core2.AiHistoryFragment;
import app.pkginfo.AppVersionInfo;

import app.splash.Analytics;

import app.image4.AnalyticsBundles;
import app.image4.NeptuneSender;

@SuppressLint({"LongLogTag"})
public class ActivityAttachListener extends ActivityHolder {
    // Holds the last dialog built by createDialog in any instance. It is replaced on each call and
    // never cleared here, so handler messages act on the newest dialog.
    public static Photo currentPhoto;
    // Runs on the main looper, so senders on any thread can drive the dialog's UI. A message with
    // what 666 passes the bundle's "num" int to setProgress, and one with what 250 dismisses the
    // dialog. Both are ignored while no dialog has been built.
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 666 && ActivityAttachListener.getCurrentPhoto() != null) {
                ActivityAttachListener.getCurrentPhoto().setProgress(message.getData().getInt("num"));
            }
            if (message.what == 250 && ActivityAttachListener.getCurrentPhoto() != null) {
                ActivityAttachListener.getCurrentPhoto().dismiss();
            }
        }
    };

    public ActivityAttachListener(boolean dismissPrevious, boolean trackDialog) {
        super(dismissPrevious, trackDialog);
    }

    public static Photo getCurrentPhoto() {
        return currentPhoto;
    }

    @Override
    public Dialog createDialog(final Activity activity, final AppVersionInfo appVersionInfo) {
        final Context applicationContext = activity.getApplicationContext();
        Photo photo = new Photo(activity);
        photo.setTitleText(appVersionInfo.title());
        photo.setContent(appVersionInfo.message);
        // The confirm button uses the base class listener, which reports the click to the registry
        // and then runs the bound click action with the application context.
        photo.setPositiveButton(appVersionInfo.positiveText, true, createClickListener(applicationContext));
        if (appVersionInfo.isForceExit()) {
            // Forced-exit updates get an exit button that sends the whole task to the background
            // instead of finishing the activity.
            photo.setNegativeButton(AiHistoryFragment.app_dialog_exit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    activity.moveTaskToBack(true);
                }
            }, false);
        }
        final ImageView imageView = photo.getImageView();
        // Published before the image load starts, so handler messages can reach this dialog right
        // away.
        currentPhoto = photo;
        // The placeholder stays visible until a bitmap arrives. Nothing is set when the config
        // returns none.
        Drawable placeholder = Analytics.getInstance().getConfig().getPlaceholder(applicationContext);
        if (placeholder != null) {
            photo.setImage(placeholder);
        }
        ImageLoader imageLoader = Analytics.getInstance().getConfig().getImageLoader();
        if (imageLoader != null) {
            // Without an image loader the dialog keeps the placeholder, or no image at all, and no
            // image-load event is sent.
            imageLoader.load(activity, appVersionInfo.imageUrl, new ImageLoader.ImageCallback() {
                @Override
                public void onSuccess(final Bitmap bitmap) {
                    // The callback may arrive off the main thread, so the event and the view
                    // update are posted to the UI thread. The event reports success as 1.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            NeptuneSender.send(67305333, AnalyticsBundles.imageLoad(ActivityAttachListener.this.getTime(), appVersionInfo.imageUrl, 1), true);
                            imageView.setImageBitmap(bitmap);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onFailure(String message) {
                    // A failure only records the event, with 0, and leaves the placeholder in
                    // place. The event is sent from whichever thread the loader calls back on.
                    NeptuneSender.send(67305333, AnalyticsBundles.imageLoad(ActivityAttachListener.this.getTime(), appVersionInfo.imageUrl, 0), true);
                }
            });
        }
        return photo;
    }
}
