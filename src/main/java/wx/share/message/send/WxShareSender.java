/*
 * Turns ShareParams into a WeChat SendMessageToWX request and sends it. sendWithFallback registers
 * an API and checks whether the app is installed. createMessage then picks a filler by the
 * bundle's share type (6 webpage, 3 image, 2 text), which sets the media object, the thumbnail and
 * a transaction id on the shared request. The scene comes from ShareParams.type. One sender can be
 * shared through a lazily created instance reached by Companion.getSender.
 */
package wx.share.message.send;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import wx.share.message.ShareParams;
import wx.share.message.ShareUtils;

/**
 * Sends WeChat share requests.
 */
public final class WxShareSender {

    /**
     * Kotlin's default lazy mode is synchronized, so SenderFactory.invoke runs once even if the
     * first calls come from several threads.
     */
    public static final Lazy<WxShareSender> LAZY_SENDER =
            LazyKt.lazy(SenderFactory.INSTANCE);

    public static final Companion COMPANION = new Companion(null);

    public WxShareSender() {
    }

    public WxShareSender(DefaultConstructorMarker marker) {
        this();
    }

    public static final Lazy getLazySender() {
        return LAZY_SENDER;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the lazily created shared sender.
         */
        public final WxShareSender getSender() {
            // The cast is needed because getLazySender returns a raw Lazy.
            return (WxShareSender) getLazySender().getValue();
        }
    }

    /**
     * Returns true once the request is handed to sendReq. Returns false when WeChat is missing and
     * a callback was given, or when no message could be built.
     */
    public boolean sendWithFallback(
            Context ctx,
            ShareParams p,
            Function0<Unit> notInstalled
    ) {
        // A new API instance is created and registered on every call, with signature checking
        // turned on by the third argument.
        IWXAPI api = WXAPIFactory.createWXAPI(ctx, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        if (!api.isWXAppInstalled()) {
            // without a callback the request is still sent
            if (notInstalled != null) {
                notInstalled.invoke();
                return false;
            }
        }

        // 1 = timeline, 0 = chat session
        int target = (p.getType() == 1) ? 1 : 0;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // createMessage also sets req.transaction, so it must get the same req that is sent.
        WXMediaMessage wxMessage = createMessage(req, p.getBundle());
        if (wxMessage == null) {
            return false;
        }

        req.message = wxMessage;
        req.scene = target;
        api.sendReq(req);
        return true;
    }

    public final boolean isNougatOrLater() {
        // API level 24 is Android 7.0.
        return Build.VERSION.SDK_INT >= 24;
    }

    public void send(Context ctx, ShareParams p) {
        // Passing null means a missing WeChat app does not stop the send.
        sendWithFallback(ctx, p, null);
    }

    public final boolean fillTextMessage(SendMessageToWX.Req req, WXMediaMessage mediaMessage, Bundle bundle) {
        String text = bundle.getString("key_wx_text");
        WXTextObject textObject = new WXTextObject();
        // The text may be null when the key is absent, and the same value serves as both object
        // text and description.
        textObject.text = text;

        mediaMessage.mediaObject = textObject;
        mediaMessage.description = text;

        req.transaction = ShareUtils.INSTANCE.makeId("text");
        return true;
    }

    public final boolean fillImageMessage(SendMessageToWX.Req req, WXMediaMessage mediaMessage, Bundle bundle) {
        Bitmap bmp = bundle.getParcelable("key_wx_bitmap");
        String path = bundle.getString("key_wx_bitmap_path");

        // A bitmap wins over a path; the full bitmap is sent and a JPEG thumb capped near 32 KB
        // is added.
        if (bmp != null) {
            mediaMessage.mediaObject = new WXImageObject(bmp);
            mediaMessage.thumbData = ShareUtils.INSTANCE.compressToJpeg(bmp, 32);
        } else if (path != null && path.length() > 0) {
            WXImageObject imageObject = new WXImageObject();
            imageObject.imagePath = path;
            mediaMessage.mediaObject = imageObject;
        }

        // The id is the tag followed by the current milliseconds. The method returns true even
        // when neither a bitmap nor a path was present, which leaves mediaObject unset.
        req.transaction = ShareUtils.INSTANCE.makeId("img");
        return true;
    }

    public final WXMediaMessage createMessage(SendMessageToWX.Req req, Bundle bundle) {
        WXMediaMessage mediaMessage = new WXMediaMessage();

        // getInt returns 0 for a missing key, which falls to the default case, so createMessage
        // returns null and sendWithFallback returns false.
        int shareType = bundle.getInt("key_wx_share_type");
        boolean ok = false;

        switch (shareType) {
            case 6:
                ok = fillWebpageMessage(req, mediaMessage, bundle);
                break;
            case 3:
                ok = fillImageMessage(req, mediaMessage, bundle);
                break;
            case 2:
                ok = fillTextMessage(req, mediaMessage, bundle);
                break;
            default:
                ok = false;
                break;
        }

        return ok ? mediaMessage : null;
    }

    public final boolean fillWebpageMessage(SendMessageToWX.Req req, WXMediaMessage mediaMessage, Bundle bundle) {
        Bitmap bmp = bundle.getParcelable("key_wx_bitmap");
        // A webpage share needs a thumbnail bitmap. Without one, createMessage returns null and
        // nothing is sent.
        if (bmp == null) {
            return false;
        }

        String url = bundle.getString("key_wx_web_url");
        String title = bundle.getString("key_wx_title");
        String summary = bundle.getString("key_wx_summary");

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;

        mediaMessage.title = title;
        mediaMessage.description = summary;

        // Webpage thumbnails are held to about 32 KB, the same as the image thumb.
        mediaMessage.thumbData = ShareUtils.INSTANCE.compressToJpeg(bmp, 32);
        mediaMessage.mediaObject = webpageObject;

        req.transaction = ShareUtils.INSTANCE.makeId("webpage");
        return true;
    }

    /**
     * Serves as the initializer given to lazy, and each invoke builds a fresh sender.
     */
    public static final class SenderFactory extends Lambda<WxShareSender>
            implements Function0<WxShareSender> {

        public static final SenderFactory INSTANCE = new SenderFactory();

        public SenderFactory() {
            super(0);
        }

        @Override
        public final WxShareSender invoke() {
            return new WxShareSender(null);
        }
    }

}
