/*
 * A logout confirmation shown as a bottom sheet. onCreateView shapes the dialog window and
 * inflates the layout, and onViewCreated wires the two buttons through getCachedView. Each click
 * dismisses the sheet before calling the listener the host supplied through its setter, and a
 * listener left null makes its button only close the sheet. The view cache is emptied in
 * onDestroyView so views from a destroyed hierarchy are never handed out again.
 */
package app.settings;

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

import com.bytedance.sdk.openadsdk.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.camera.home.ViewIds;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LogoutDialog extends DialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Maps a view id to its view; getCachedView fills it lazily and it is cleared when the view is
     * destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public View.OnClickListener logoutListener;
    public View.OnClickListener thinkAgainListener;

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Companion() {
        }

        public final LogoutDialog newInstance() {
            return new LogoutDialog();
        }
    }

    public final int getLayoutId() {
        return 2131559371;
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window;
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before the dialog's
            // content is set, which is why it comes first here.
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 == null) {
            window = null;
        } else {
            window = dialog2.getWindow();
        }
        // Without a dialog window the fragment returns no view, so onViewCreated never runs and
        // neither button gets a listener.
        if (window == null) {
            return null;
        }
        // Full-width, bottom-anchored sheet on a transparent background
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.windowAnimations = R.style.Animation_Design_BottomSheetDialog;
        // -1 is MATCH_PARENT, -2 is WRAP_CONTENT and 80 is Gravity.BOTTOM; the ColorDrawable with
        // 0 is fully transparent.
        layoutParams.width = -1;
        layoutParams.height = -2;
        layoutParams.gravity = 80;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(layoutParams);
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            // With both cancel paths off, back presses and outside taps leave the sheet open, so
            // only the two buttons close it.
            dialog3.setCancelable(false);
        }
        Dialog dialog4 = getDialog();
        if (dialog4 != null) {
            dialog4.setCanceledOnTouchOutside(false);
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView textView3 = (TextView) getCachedView(ViewIds.tvThinkAgain);
        if (textView3 != null) {
            textView3.setOnClickListener(view2 -> onThinkAgainClicked(this, view2));
        }
        TextView textView4 = (TextView) getCachedView(ViewIds.tvLogout);
        if (textView4 != null) {
            textView4.setOnClickListener(view2 -> onLogoutClicked(this, view2));
        }
    }

    public static final void onThinkAgainClicked(LogoutDialog this$0, View it) {
        // The state-loss variant lets a click that arrives after the host saved its state still
        // dismiss instead of throwing.
        this$0.dismissAllowingStateLoss();
        View.OnClickListener onClickListener = this$0.thinkAgainListener;
        if (onClickListener != null) {
            onClickListener.onClick(it);
        }
    }

    public static final void onLogoutClicked(LogoutDialog this$0, View it) {
        this$0.dismissAllowingStateLoss();
        View.OnClickListener onClickListener = this$0.logoutListener;
        if (onClickListener != null) {
            onClickListener.onClick(it);
        }
    }

    public final void setThinkAgainListener(View.OnClickListener listener) {
        this.thinkAgainListener = listener;
    }

    public final void setLogoutListener(View.OnClickListener listener) {
        this.logoutListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    // Looks up a view by id once and keeps it for later calls
    public View getCachedView(int i) {
        View findViewById;
        Map<Integer, View> map = this.viewCache;
        // A cached hit is returned at once; on a miss the view is looked up in getView(), and a
        // null result is not cached, so a later call tries again.
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (findViewById = view2.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
