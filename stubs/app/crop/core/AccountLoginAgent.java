// Stand-in: uCrop's UCrop (a crop request), under the name the app's picker setup calls; its crop page is not in the build, so start asks the system's crop action (the host) to write the cropped picture to the destination.
package app.crop.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

public final class AccountLoginAgent {
    // uCrop's UCrop.Options.
    public static final class ActivityHolder {
        public boolean cancelable;
        public boolean fullscreen;
        public boolean transparent;
        public float ratioX;
        public float ratioY;
        public int strokeColor;
        public int fillColor;
        public int tint;

        public void setCancelable(boolean cancelable) { this.cancelable = cancelable; }
        public void setFullscreen(boolean fullscreen) { this.fullscreen = fullscreen; }
        public void setTransparent(boolean transparent) { this.transparent = transparent; }
        public void setRadius(float x, float y) { ratioX = x; ratioY = y; }
        public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; }
        public void setFillColor(int fillColor) { this.fillColor = fillColor; }
        public void setTint(int tint) { this.tint = tint; }
    }

    private final Uri source;
    private final Uri destination;
    private ActivityHolder options = new ActivityHolder();

    private AccountLoginAgent(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static AccountLoginAgent of(Uri source, Uri destination) {
        return new AccountLoginAgent(source, destination);
    }

    public void setHolder(ActivityHolder options) {
        this.options = options;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(source, "image/*")
                .putExtra(MediaStore.EXTRA_OUTPUT, destination)
                .putExtra("aspectX", options.ratioX)
                .putExtra("aspectY", options.ratioY)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
    }
}
