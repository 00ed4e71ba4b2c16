/*
 * Shows a dialog listing permission rows; each row can be tapped to request its own permission,
 * and the bottom button requests all of them or finishes once every required item is granted.
 * setup must supply the activity, items and source before the fragment attaches. onAttach
 * registers for activity events and sets a one-day freeze time in preferences. onViewCreated
 * builds the rows hidden and reveals them with a staggered fade only while that freeze is active.
 * Later grants, activity events and row clicks all rebind rows through bindItem, and the button
 * state through updateButtons.
 */
package com.app.permission.ui.request;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.app.common.anim.AnimationListenerAdapter;
import fullscreen.dialog.BaseDialogFragment;
import app.prefs.PrefsUtil;
import com.app.common.util.ActivityEvents;
import app.util.DeviceUtils;
import com.app.common.util.Photo;
import app.toast.util.ClickThrottle;
import app.toast.util.ToastMessenger;
import org.greenrobot.eventbus.Subscribe;
import app.core3.PermissionHelper;
import app.permission.request.AccountRouter;
import app.permission.request.ActivityAttachListener;
import app.permission.request.PermissionItem;
import app.permission.request.PermissionSettings;
import lib.permission.core.PermissionState;

public class AdPresenter extends BaseDialogFragment implements View.OnClickListener, ActivityEvents.ActivityAttachListener {
    public TextView titleView;
    public TextView subtitleView;
    public LinearLayout permissionList;
    public TextView doneButton;
    public TextView exitButton;
    /**
     * Maps each item to its inflated row so that later refreshes can rebind rows without inflating
     * them again; items that compare equal share one entry, and the last row inflated for them
     * wins.
     */
    public Map<PermissionItem, View> itemViews;

    public List<PermissionItem> items;
    public Activity activity;
    public DismissCallback dismissListener;
    /**
     * Recomputed by updateButtons and read by onClick to choose between finishing and requesting
     * everything; only items marked required count toward it.
     */
    public boolean allGranted = false;
    /**
     * Passed unchanged with every event and permission request so the calling screen is recorded
     * with them.
     */
    public String source;
    public View hintLayout;
    public View.OnClickListener actionListener;
    public View.OnClickListener exitListener;

    /**
     * Must run before the fragment attaches: onAttach sends source with its event, bindViews reads
     * items, and bindHint and the permission requests read activity.
     */
    public void setup(Activity activity, List<PermissionItem> items, String source) {
        this.activity = activity;
        this.items = items;
        this.source = source;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration here is paired with the unregister in onDetach, so onEventMainThread only
        // receives events while the fragment is attached.
        PermissionSettings.getFileCopier().trackEvent("access_permission", source);
        ActivityEvents.register(this);
        // 如果没冻结，那么就冻结一天
        if (!isFrozen()) {
            freezeForOneDay();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
    }

    /**
     * A missing preference reads as -1, and the current time is never below that, so the first
     * ever check reports not frozen.
     */
    public final boolean isFrozen() {
        long expected = PrefsUtil.getLong("req_permission_freeze", getContext(), "next_available_time", -1L);
        return System.currentTimeMillis() < expected;
    }

    public final void freezeForOneDay() {
        // one day from now
        long expected = System.currentTimeMillis() + 86400000L;
        PrefsUtil.putLong("req_permission_freeze", getContext(), "next_available_time", expected);
    }

    @Override
    public int getLayoutId() {
        return R.layout.permission_list_dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        // All sections start invisible so that startEntranceAnimation can fade them in; if the
        // freeze check below fails they stay hidden until a denial in requestAll calls showAll.
        hideAll();
        // onAttach runs first and, when the freeze had expired, writes a time one day ahead, so
        // the check passes in that case as well as when a freeze was already running.
        if (isFrozen()) {
            showAll(null);
        }
    }

    public final void hideAll() {
        titleView.setVisibility(View.INVISIBLE);
        subtitleView.setVisibility(View.INVISIBLE);
        permissionList.setVisibility(View.INVISIBLE);
        doneButton.setVisibility(View.INVISIBLE);
        exitButton.setVisibility(View.INVISIBLE);
    }

    public final void bindViews() {
        titleView = getContentView().findViewById(R.id.tv_title);
        subtitleView = getContentView().findViewById(R.id.tv_title_sub);
        permissionList = getContentView().findViewById(R.id.layout_permission_list);
        doneButton = getContentView().findViewById(R.id.tv_done_btn);
        exitButton = getContentView().findViewById(R.id.tv_exit_btn);
        LinearLayout rootView = getContentView().findViewById(R.id.rootView);
        // Clearing the list before inflating keeps rows from piling up when the view is created
        // again for the same fragment.
        permissionList.removeAllViews();
        itemViews = new HashMap<>();
        if (items != null) {
            for (PermissionItem item : items) {
                // Inflated with no parent and then added to the list below, so it gets the list's
                // default layout params rather than ones from a parent.
                View itemView = getLayoutInflater().inflate(R.layout.permission_list_item, null);
                itemViews.put(item, itemView);
                bindItem(item, itemView);
                permissionList.addView(itemView);
            }
        }
        // Must come after the rows are bound because it attaches the click listeners to the two
        // buttons.
        updateButtons();

        bindHint();
    }

    /**
     * Fills the hint panel with one line of text per item that is not yet granted; only camera and
     * storage items get a message, and any other ungranted item adds an empty line that still
     * takes up the 8 dp top padding.
     */
    public final void bindHint() {
        hintLayout = getContentView().findViewById(R.id.fl_permission_hint);
        TextView tvHintTitle = getContentView().findViewById(R.id.tv_hint2);
        LinearLayout linearContent = getContentView().findViewById(R.id.tip);
        hintLayout.setVisibility(View.VISIBLE);
        tvHintTitle.setText(PageCache.welcome_use);
        if(items!=null){
            for (PermissionItem item : items) {
                // isGranted returns false when the fragment has no context, so a detached fragment
                // would list every item here.
                if(!isGranted(item)){
                    TextView contextItem = new TextView(linearContent.getContext());
                    contextItem.setTextColor(Color.parseColor("#b2131313"));
                    contextItem.setTextSize(14F);
                    contextItem.setPadding(0,DeviceUtils.dpToPx(activity,8f),0,0);
                    if(item.titleRes == PageCache.permission_camera_title){
                        contextItem.setText(PageCache.welcome_use_camera_permission);
                    }else if(item.titleRes == PageCache.permission_storage_title){
                        contextItem.setText(PageCache.welcome_use_storage_permission);
                    }

                    linearContent.addView(contextItem);
                }
            }

        }
    }

    /**
     * The third argument is a callback that, when fromDialog is false and the router invokes it,
     * logs a "settings" event and opens the settings screen with request code 1100. Denials either
     * reveal the list (outside a freeze) or hand off to exitListener, which must already be set by
     * then; grants go through onPermissionsUpdated.
     */
    public final void requestAll(final boolean fromDialog) {
        if (items == null) return;
        AccountRouter.requestPermissions(source, activity, items, context -> {
            if (!fromDialog) {
                PermissionSettings.getFileCopier().logEvent("access_permission_done", "settings");
                PermissionHelper.getInstance(context).openSettings(context, 1100);
            }
        }, new ActivityAttachListener() {
            @Override
            public void onDenied(String[] permissions) {
                if (!isFrozen()) {
                    showAll(permissions);
                } else {
                    // Passes the fragment's root view as the clicked view, so the exit listener
                    // must not depend on the view being the exit button.
                    exitListener.onClick(getView());
                }
            }

            @Override
            public void onGranted(String[] permissions) {
                onPermissionsUpdated(permissions);
            }
        });
    }

    public void setExitListener(View.OnClickListener exitListener) {
        this.exitListener = exitListener;
    }

    /**
     * Scans every item and clears allGranted only for a required one whose state is not GRANTED;
     * with a null or empty list, or with only optional items, allGranted stays true. For example,
     * a denied required camera item sets it false, while a denied optional item leaves it
     * unchanged.
     */
    public final void updateButtons() {
        allGranted = true;
        if (items != null) {
            for (PermissionItem item : items) {
                PermissionState state = PermissionHelper.getInstance(getContext()).check(item.permissions);
                if (item.required && PermissionState.GRANTED != state) {
                    allGranted = false;
                }
            }
        }
        doneButton.setOnClickListener(this);
        // Exit clicks go straight to exitListener and skip onClick, so the click throttle and
        // event logging there do not apply to them.
        exitButton.setOnClickListener(exitListener);
        doneButton.setBackgroundResource(R.drawable.rectangle_ff27cd_gradient_26dp);
        if (allGranted) {
            doneButton.setText(PageCache.start_at_once);
        } else {
            doneButton.setText(PageCache.start_at_once);
        }
    }

    /**
     * Rebinds every row and, as soon as all required items are GRANTED, calls dismissListener with
     * a null dialog and skips updateButtons. Otherwise it recomputes the buttons so allGranted
     * reflects the new state.
     */
    public final void onPermissionsUpdated(String[] permissions) {
        boolean allGranted = true;
        for (Map.Entry<PermissionItem, View> entry : itemViews.entrySet()) {
            PermissionItem item = entry.getKey();
            if (item.required) {
                PermissionState state = PermissionHelper.getInstance(getContext()).check(item.permissions);
                if (PermissionState.GRANTED != state) {
                    allGranted = false;
                }
            }
            bindItem(item, entry.getValue());
        }

        if (allGranted) {
            if (dismissListener != null) {
                // The dialog itself is not dismissed here; closing it is left to the callback,
                // which receives null in place of a dialog.
                dismissListener.onDismiss(null);
            }
            return;
        }
        updateButtons();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ActivityEvents.unregister(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            // Also fires on a normal dismiss, so a callback can be reached both here with the real
            // dialog and earlier with null from the grant paths.
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (actionListener != null) {
            actionListener = null;
        }
    }

    @Subscribe
    public void onEventMainThread(ActivityEvents.ActivityHolder holder) {
        if (holder != null) {
            // Only holders in state 1 trigger a refresh, which rereads every permission from
            // PermissionHelper instead of relying on callback arguments.
            if (holder.getState() == 1) {
                onPermissionsUpdated(null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        {
            // Drops any click within 2000 ms of the last accepted one, applying to row taps and
            // the done button alike.
            if (!ClickThrottle.isElapsed(2000L)) {
                return;
            }
        }
        // Rows are recognised by this id, and their tag, set in bindItem, holds the
        // PermissionItem; any other click reaching this listener is the done button.
        if (v.getId() == R.id.permission_item_view) {
            final PermissionItem item = (PermissionItem) v.getTag();
            final View view = v;
            AccountRouter.requestPermission(source, activity, item, new ActivityAttachListener() {

                @Override
                public void onDenied(String[] permissions) {
                }

                // Only this row is rebound on a grant; the other rows stay as they were until
                // showAll or onPermissionsUpdated runs.
                @Override
                public void onGranted(String[] permissions) {
                    bindItem(item, view);
                    updateButtons();
                }
            });
            // Logged as soon as the request starts, whatever the user later chooses; it reads
            // index 0, so item.permissions must not be empty.
            logPermissionButton(item.permissions[0]);
        } else if (allGranted) {
            PermissionSettings.getFileCopier().logEvent("access_permission_done", source);
            if (dismissListener != null) {
                dismissListener.onDismiss(null);
            }
        } else {
            PermissionSettings.getFileCopier().logEvent("access_permission_start", source);
            // false makes the router callback open the settings screen, which is the path this
            // button takes.
            requestAll(false);
        }
    }

    /**
     * Fades the title, subtitle, list and buttons in over 300 ms each, starting at offsets of 0,
     * 150, 300 and 450 ms, so the last fade ends at 750 ms and the tip toast shows then. Each view
     * is set VISIBLE in its animation's start callback because hideAll left it invisible. The exit
     * button has no animation of its own and appears with the done button.
     */
    public final void startEntranceAnimation() {
        // The hint panel that bindHint showed is hidden once the list is revealed.
        hintLayout.setVisibility(View.GONE);
        AlphaAnimation animation1 = new AlphaAnimation(0f, 1f);
        animation1.setDuration(300);
        animation1.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                titleView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        // Clearing first makes a repeated call restart the fade rather than stack a second
        // animation on a running one.
        titleView.clearAnimation();
        titleView.startAnimation(animation1);

        AlphaAnimation animation2 = new AlphaAnimation(0f, 1f);
        animation2.setStartOffset(150);
        animation2.setDuration(300);
        animation2.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                subtitleView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        subtitleView.clearAnimation();
        subtitleView.startAnimation(animation2);

        AlphaAnimation animation3 = new AlphaAnimation(0f, 1f);
        animation3.setStartOffset(300);
        animation3.setDuration(300);
        animation3.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                permissionList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        permissionList.clearAnimation();
        permissionList.startAnimation(animation3);

        AlphaAnimation animation4 = new AlphaAnimation(0f, 1f);
        animation4.setStartOffset(450);
        animation4.setDuration(300);
        animation4.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                doneButton.setVisibility(View.VISIBLE);
                exitButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ToastMessenger.show(getContext(),PageCache.permission_dialog_tip);
            }
        });
        doneButton.clearAnimation();
        doneButton.startAnimation(animation4);
    }

    /**
     * Rebinds every row from current state before animating, so rows reflect grants made while the
     * list was hidden. The permissions argument from a denial does not change which rows are
     * drawn.
     */
    public final void showAll(String[] permissions) {
        for (Map.Entry<PermissionItem, View> entry : itemViews.entrySet()) {
            bindItem(entry.getKey(), entry.getValue());
        }
        updateButtons();
        startEntranceAnimation();
    }

    public final boolean isGranted(PermissionItem item){
        Context context = getContext();
        // Returns false, not an exception, when the item is null or the fragment is detached and
        // has no context.
        if (item == null || context == null) return false;
        PermissionState state = PermissionHelper.getInstance(context).check(item.permissions);
        return PermissionState.GRANTED == state;
    }

    /**
     * Sets text, icon, status sign and colours for one row from its live permission state: GRANTED
     * uses the selected icon and accent colour, and every other state uses a tinted icon and the
     * common colour. It also stores the item as the tag and sets this fragment as the click
     * listener, which is what onClick reads.
     */
    public final void bindItem(PermissionItem item, View itemView) {
        FrameLayout iconContainer = itemView.findViewById(R.id.fl_icon_container);
        ImageView icon = itemView.findViewById(R.id.iv_icon);
        ImageView sign = itemView.findViewById(R.id.iv_icon_status);
        TextView title = itemView.findViewById(R.id.tv_title);
        TextView subtitle = itemView.findViewById(R.id.tv_title_sub);
        View bg = itemView.findViewById(R.id.permission_item_view);
        PermissionState state = PermissionHelper.getInstance(getContext()).check(item.permissions);
        title.setText(item.titleRes);
        subtitle.setText(item.subtitleRes);

        if (PermissionState.GRANTED == state) {
            icon.setImageResource(item.selectedIconRes);
            sign.setImageResource(R.drawable.ic_permission_selected);
            iconContainer.setBackgroundResource(R.drawable.permission_authority_icon_bg);
            title.setTextColor(item.titleTextColor);
            subtitle.setTextColor(item.subtitleTextColor);
            // mutate() keeps the colour change on this row's background; without it, drawables
            // loaded from the same resource share state and recolouring one row could recolour
            // others. The cast requires the row background to be a GradientDrawable.
            GradientDrawable gradientDrawable = (GradientDrawable) bg.getBackground().mutate();
            gradientDrawable.setColor(item.accentColor);
        } else {
            icon.setImageBitmap(Photo.loadIcon(itemView.getContext(), item.iconRes, item.titleColor));
            iconContainer.setBackgroundResource(R.drawable.permission_icon_bg);
            sign.setImageResource(R.drawable.ic_permission_un_selected);
            title.setTextColor(item.titleColor);
            subtitle.setTextColor(item.subtitleColor);
            GradientDrawable gradientDrawable = (GradientDrawable) bg.getBackground().mutate();
            gradientDrawable.setColor(item.commonColor);
        }

        itemView.setTag(item);
        itemView.setOnClickListener(this);
    }

    public final void logPermissionButton(String permission) {
        // Only the first permission of an item picks the event; location and storage each map two
        // permission names to one event, and names not listed log nothing.
        switch (permission) {
            case Manifest.permission.ACCESS_COARSE_LOCATION:
            case Manifest.permission.ACCESS_FINE_LOCATION:
                PermissionSettings.getFileCopier().logEvent("permission_location_btn", source);
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                PermissionSettings.getFileCopier().logEvent("permission_storage_btn", source);
                break;
            case Manifest.permission.READ_PHONE_STATE:
                PermissionSettings.getFileCopier().logEvent("permission_state_btn", source);
                break;
            case Manifest.permission.CAMERA:
                PermissionSettings.getFileCopier().logEvent("permission_camera_btn", source);
                break;
        }
    }

    public void setDismissListener(DismissCallback dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Implementations must accept a null iface, because onClick and onPermissionsUpdated call it
     * with null when the required permissions are already granted.
     */
    public interface DismissCallback {
        void onDismiss(DialogInterface iface);
    }
}
