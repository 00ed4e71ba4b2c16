/*
 * Builds share parameters: a target type plus a Bundle of string-keyed values that
 * WxShareSender.createMessage later reads back by the same keys. The factory methods fill the
 * bundle through put helpers that skip a null bundle or empty key, so a missing value just leaves
 * its key absent.
 */
package wx.share.message;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Container for share parameters.
 */
public class ShareParams {

    /**
     * Becomes the send scene in WxShareSender: 1 means timeline, and any other value means chat
     * session.
     */
    public final int type;
    public final Bundle bundle;

    public ShareParams(int type) {
        this.type = type;
        this.bundle = new Bundle();
    }

    public int getType() {
        return type;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public static ShareParams createImage(boolean isTimeLine, Bitmap bmp, String imagePath) {
        ShareParams p = new ShareParams(isTimeLine ? 1 : 0);
        // Share type 3 selects the image branch in WxShareSender.createMessage, and 6 selects the
        // webpage branch.
        putInt(p.getBundle(), "key_wx_share_type", 3);
        putString(p.getBundle(), "key_wx_bitmap_path", imagePath);
        putBitmap(p.getBundle(), "key_wx_bitmap", bmp);
        return p;
    }

    public static ShareParams createWebPage(
            boolean isTimeLine,
            String url,
            Bitmap thumb,
            String title,
            String summary
    ) {
        ShareParams p = new ShareParams(isTimeLine ? 1 : 0);
        putInt(p.getBundle(), "key_wx_share_type", 6);
        putString(p.getBundle(), "key_wx_web_url", url);
        // The thumb is stored under the same bitmap key the image factory uses, and the webpage
        // sender rejects the request if that key holds no bitmap.
        putTitleSummaryBitmap(p.getBundle(), title, summary, thumb);
        return p;
    }

    public static void putTitleSummaryBitmap(Bundle bundle, String title, String summary, Bitmap bitmap) {
        putString(bundle, "key_wx_title", title);
        putString(bundle, "key_wx_summary", summary);
        putBitmap(bundle, "key_wx_bitmap", bitmap);
    }

    public static void putBitmap(Bundle b, String key, Bitmap bmp) {
        // A null bitmap is still stored under the key, and getParcelable later returns null for it
        // as if it were absent.
        if (b == null || TextUtils.isEmpty(key)) return;
        b.putParcelable(key, bmp);
    }

    public static void putInt(Bundle b, String key, int value) {
        if (b == null || TextUtils.isEmpty(key)) return;
        b.putInt(key, value);
    }

    public static void putString(Bundle b, String key, String value) {
        // Empty strings are dropped rather than stored, so the reader's getString returns null for
        // them.
        if (b == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) return;
        b.putString(key, value);
    }
}
