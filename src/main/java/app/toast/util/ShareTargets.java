package app.toast.util;

import app.preview2.ShareInfo;
import app.cache8.AppContext;
import com.zalnodor.wallpaperaccts.R;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Share targets for the preview screen; the list is built once, when this class is first used, so
 * AppContext must already hold a context by then.
 */
public final class ShareTargets {
    public static final ShareTargets INSTANCE = new ShareTargets();
    /**
     * The two WeChat entries name a package and activity, the WhatsApp, Facebook and Messenger ones
     * a package; the last two have an empty package name (the system share sheet).
     */
    public static final List<ShareInfo> targets = CollectionsKt.listOf(new ShareInfo[]{new ShareInfo(2131231634, AppContext.getContext().getString(2131887041), "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), new ShareInfo(2131231626, AppContext.getContext().getString(2131887042), "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"), new ShareInfo(R.drawable.ic_share_whatsapp, AppContext.getContext().getString(R.string.share_whatsapp), "com.whatsapp", null), new ShareInfo(R.drawable.ic_share_facebook, AppContext.getContext().getString(R.string.share_facebook), "com.facebook.katana", null), new ShareInfo(R.drawable.ic_share_messenger, AppContext.getContext().getString(R.string.share_messenger), "com.facebook.orca", null), new ShareInfo(2131231630, AppContext.getContext().getString(2131887039), "", null, 8, null), new ShareInfo(2131231627, AppContext.getContext().getString(2131887037), "", null, 8, null)});

    public final List<ShareInfo> getTargets() {
        return targets;
    }
}
