/*
 * Acts as an observer that refreshes its ad placement when notified with a matching event string,
 * and shows the ad by binding a ViewHolder built from a Request2 into the StackHelper. Showing
 * checks three gates first, then writes the label text, binds the views, restarts the button
 * effect and lets every hook registered in the Dispatcher2 singleton react. Hooks also run before
 * the StackHelper is attached to an activity. Most accessors fall back to an empty string, false
 * or true when no StackHelper is set.
 */
package app.image3;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.telbetec.utility.ui.AnimationEffectButton;

import app.camera.home.StringDecryptor;

import app.ads.sdk.callback.ActivityAttachListener;
import config.provider.SupportChecker;
import app.ads.overlay.StackHelper;
import app.ads.overlay.ViewHolder;

public class AdPresenter extends SupportChecker implements Observer {

    /**
     * When false, update ignores every notification; the constructor starts it at true.
     */
    public boolean enabled;
    public StackHelper stackHelper;
    /**
     * update compares each non-empty event string against this key and calls refresh on an exact
     * match.
     */
    public String placementKey;

    public AdPresenter(final Context ctx, final StackHelper stackHelper) {
        super();
        StringDecryptor.decrypt("");
        this.enabled = true;

        ctx.getApplicationContext();
        this.stackHelper = stackHelper;
    }

    @Override
    public void update(final Observable observable, final Object data) {
        if (!enabled) return;

        String event = null;
        // Only String payloads count as events; any other type or null leaves event null, so the
        // method returns below.
        if (data instanceof String) {
            event = (String) data;
        }

        if (TextUtils.isEmpty(event)) {
            return;
        }

        if (placementKey.equals(event)) {
            refresh();
        }
    }

    /**
     * Shows with an empty label text; the views in hiddenViews are handed on to the StackHelper
     * binding and to the hooks.
     */
    public void show(@NonNull final Request2 request, @NonNull final List<View> hiddenViews) {
        final String label = "";
        doShow(request, hiddenViews, label);
    }

    public void showWithoutViews(@NonNull final Request2 request) {
        final List<View> hiddenViews = null;
        final String label = "";
        doShow(request, hiddenViews, label);
    }

    /**
     * Each hook sees this presenter, the activity (which may be null) and the current label before
     * the StackHelper attaches.
     */
    public void onAttach(@Nullable final ActivityAttachListener activity) {
        for (Hook hook : Dispatcher2.getInstance().getHooks()) {
            hook.beforeAttach(this, activity, getLabel());
        }

        if (this.stackHelper != null) {
            this.stackHelper.attach(activity);
        }
    }

    /**
     * Only an AnimationEffectButton gets the effect, started with the current label; a plain
     * TextView is left unchanged, as is the case with no holder.
     */
    public final void refreshLabel() {
        if (stackHelper == null || stackHelper.getHolder() == null) {
            return;
        }
        TextView textView = stackHelper.getHolder().button;
        if (textView instanceof AnimationEffectButton) {
            ((AnimationEffectButton) textView).startEffect(getLabel());
        }
    }

    /**
     * @return Placement tag value, or an empty string if none is set
     */
    public String getTag() {
        if (stackHelper == null || TextUtils.isEmpty(stackHelper.tag)) {
            return "";
        }

        return stackHelper.tag;
    }

    /**
     * A missing StackHelper counts as not ready, so refresh and doShow both stop early.
     */
    public boolean isNotReady() {
        if (stackHelper == null) {
            return true;
        }

        return !stackHelper.isReady();
    }

    /**
     * A true result from the superclass wins outright; otherwise the answer comes from
     * stackHelper.canShow, or false with no helper.
     */
    @Override
    public boolean isSupported() {
        if (super.isSupported() == true) {
            return true;
        }

        if (stackHelper == null) {
            return false;
        }
        return stackHelper.canShow();
    }

    @Override
    public String getUnitId() {
        if (stackHelper == null) {
            return "";
        }

        return stackHelper.unitId;
    }

    public void refresh() {
        if (isNotReady()) {
            return;
        }

        if (stackHelper != null) {
            stackHelper.refresh();
        }
    }

    /**
     * Order matters: the info text is set before binding, and the label is refreshed only after
     * bind so the button reflects the bound holder; hooks run last.
     */
    public void doShow(@NonNull final Request2 request, @NonNull final List<View> navigationViews, final String text) {
        if (isSupported() == true) {
            return;
        }

        if (isNotReady()) {
            return;
        }

        if (SupportChecker.isLimitReached()) {
            return;
        }

        final ViewHolder viewHolder = ViewHolder.bind(request.view, request);

        if (stackHelper != null) {
            // info is optional; the text is written only when it exists.
            if (stackHelper.info != null) {
                stackHelper.info.setValue(text);
            }
            stackHelper.bind(viewHolder, navigationViews);
        }

        refreshLabel();

        for (Hook hook : Dispatcher2.getInstance().getHooks()) {
            hook.afterShow(this, request, navigationViews);
        }
    }

    public StackHelper getStackHelper() {
        return stackHelper;
    }

    /**
     * A null or empty label becomes "", so callers and hooks never receive null from here.
     */
    public String getLabel() {
        if (stackHelper == null || TextUtils.isEmpty(stackHelper.getLabel())) {
            return "";
        }
        return stackHelper.getLabel();
    }
}
