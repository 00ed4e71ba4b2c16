/*
 * Shows a non-cancelable dialog pinned to the screen bottom with two text buttons. onCreateView
 * styles the window and inflates the layout, then onViewCreated wires the buttons. Each click
 * dismisses the dialog and then calls its listener if one is set. Button views come from a
 * per-instance cache that onDestroyView empties.
 */
package ad.config.core;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Photo extends DialogFragment {
    /**
     * newInstance takes no arguments, so nothing goes into the fragment's arguments bundle.
     */
    public static final Companion Companion = new Companion(null);
    public View.OnClickListener thinkAgainListener;
    public View.OnClickListener logoutListener;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Photo newInstance() {
            return new Photo();
        }
    }

    /**
     * A null listener means a logout tap only closes the dialog.
     */
    public final void setLogoutListener(View.OnClickListener OnClickListener) {
        this.logoutListener = OnClickListener;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // getView is set once onCreateView returns, so the cache can find the buttons here. A
        // missing id leaves that button without a handler.
        TextView textView = (TextView) findCachedView(CopyDialog.tvThinkAgain);
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    Photo.handleThinkAgainClick(Photo.this, view2);
                }
            });
        }
        TextView textView2 = (TextView) findCachedView(CopyDialog.tvLogout);
        if (textView2 != null) {
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    Photo.handleLogoutClick(Photo.this, view2);
                }
            });
        }
    }

    public static final void handleThinkAgainClick(Photo this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Allowing state loss avoids an exception if the click lands after the host has saved its
        // state. The listener then gets the tapped view.
        this$0.dismissAllowingStateLoss();
        View.OnClickListener OnClickListener = this$0.thinkAgainListener;
        if (OnClickListener == null) {
            return;
        }
        OnClickListener.onClick(view);
    }

    public static final void handleLogoutClick(Photo this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissAllowingStateLoss();
        View.OnClickListener OnClickListener = this$0.logoutListener;
        if (OnClickListener == null) {
            return;
        }
        OnClickListener.onClick(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE, requested before any content is inflated.
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        Window window = dialog2 == null ? null : dialog2.getWindow();
        if (window == null) {
            // With no window, no view is returned, so onViewCreated is skipped and the buttons get
            // no handlers.
            return null;
        }
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.windowAnimations = ArgChecks.Animation_Design_BottomSheetDialog;
        // Here -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 80 is Gravity.BOTTOM, so the
        // transparent-backed dialog spans the width at the bottom.
        attributes.width = -1;
        attributes.height = -2;
        attributes.gravity = 80;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(attributes);
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            // Back presses and outside taps do not close the dialog.
            dialog3.setCancelable(false);
        }
        Dialog dialog4 = getDialog();
        if (dialog4 != null) {
            dialog4.setCanceledOnTouchOutside(false);
        }
        return layoutInflater.inflate(getLayoutId(), viewGroup, false);
    }

    public final int getLayoutId() {
        return AccountLoginAgent.dialog_cancelation_account;
    }

    // Looks the view up by id once and keeps found views for later calls.
    public View findCachedView(int i) {
        View findViewById;
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 != null && (findViewById = view2.findViewById(i)) != null) {
                map.put(Integer.valueOf(i), findViewById);
                return findViewById;
            }
            return null;
        }
        return view;
    }

    /**
     * Emptying the map when the view is destroyed stops a recreated hierarchy from getting stale
     * views.
     */
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
