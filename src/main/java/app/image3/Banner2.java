package app.image3;

import android.content.Context;
import android.view.View;

import java.util.List;

import ads.mediation.sdk.listener.DismissListener;
import app.ads.overlay.StackHelper;

/**
 * The presenter of one loaded native ad on its full-screen page: its type, its views, and who to tell when it
 * dismisses itself.
 */
public class Banner2 extends AdPresenter {
    public DismissListener dismissListener;

    public Banner2(Context ctx, StackHelper stackHelper) {
        super(ctx, stackHelper);
    }

    public String getType() {
        return stackHelper == null ? "" : stackHelper.type;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setAdView(Request2 request) {
        showWithoutViews(request);
    }

    public void registerClickViews(Request2 request, List<View> clickViews) {
        show(request, clickViews);
    }

    public StackHelper getAdData() {
        return stackHelper;
    }

    // The label the call-to-action button's effect is started for.
    public String getAnimationType() {
        return getLabel();
    }

    public void destroy() {
        if (stackHelper != null) {
            stackHelper.release();
        }
    }
}
