/*
 * Builds and drives a settings screen: onInit inflates the layout, reads the fragment arguments
 * and calls initViews, which binds each row to a field and routes its clicks to a static handler.
 * Nearly every handler first asks ClickThrottle for permission, then needs an attached activity,
 * then opens a page, screen or dialog and logs an action event under "Settings". VipManager's
 * login state sets the login/logout button text and whether the withdraw row shows; it is reread
 * in initViews, in onResume and after a successful logout. Logging out runs showLogoutDialog, then
 * onLogoutConfirm (network check), then performLogout, whose callback refreshes state and
 * dismisses the stored dialog. View getters throw until initViews has assigned their fields.
 */
package app.main.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.openadsdk.R;

import java.util.LinkedHashMap;
import java.util.Map;

import solveDex.SettingItemView;
import solveDex.AboutActivity;
import solveDex.WeChatLoginActivity;
import solveDex.CancelAccountActivity;

import app.main.init.PageCache;
import app.init.SplashScreen;
import app.ui.policy.links.PolicyLinkHelper;
import app.main.ui.dialog.CopyDialog;
import app.settings.LogoutDialog;
import app.ui.base.BaseFragment;
import app.toast.util.ClickThrottle;
import app.toast.util.ToastMessenger;
import app.analytics.events.EventTracker;
import ad.config.core.RequestCallback;
import ad.config.core.VipManager;
import app.core2.SdkInitializer;

import app.network.info.NetworkUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 设置页
 */
public final class AiHistoryFragment extends BaseFragment {

    /**
     * Shared factory instance; build fragments through companion.newInstance so the argument keys
     * match what onInit and initViews read.
     */
    public static final ActivityHolder companion = new ActivityHolder(null);

    /**
     * Emptied by clearViewCache when the view is destroyed; keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Set in onInit from the "form_source" argument. It is null when the fragment has no arguments
     * or the key is absent, and is passed unchanged to the page event.
     */
    public String formSource;

    /**
     * Like the other view fields below, this stays null until initViews assigns it from the
     * inflated layout; its getter throws rather than return null.
     */
    public SettingItemView contactPref;

    public TextView loginOutText;

    public SettingItemView updatePref;

    public SettingItemView aboutUsPref;

    public SettingItemView userAgreementPref;

    public SettingItemView privacyPref;

    public SettingItemView personalInfoPref;

    public SettingItemView thirdPartyPref;

    public SettingItemView withdrawPref;

    /**
     * Replaced by a new instance on each showLogoutDialog call and read by the logout callback's
     * onFinish to dismiss it; it stays null if no dialog was ever requested.
     */
    public LogoutDialog logoutDialog;

    /**
     * Plain setters with no check; setting a field to null makes its getter throw on the next
     * access.
     */
    public final void setContactPref(SettingItemView settingItemView) {
        this.contactPref = settingItemView;
    }

    public final void setLoginOutText(TextView textView) {
        this.loginOutText = textView;
    }

    public final void setUpdatePref(SettingItemView settingItemView) {
        this.updatePref = settingItemView;
    }

    public final void setAboutUsPref(SettingItemView settingItemView) {
        this.aboutUsPref = settingItemView;
    }

    public final void setUserAgreementPref(SettingItemView settingItemView) {
        this.userAgreementPref = settingItemView;
    }

    public final void setPrivacyPref(SettingItemView settingItemView) {
        this.privacyPref = settingItemView;
    }

    public final void setPersonalInfoPref(SettingItemView settingItemView) {
        this.personalInfoPref = settingItemView;
    }

    public final void setThirdPartyPref(SettingItemView settingItemView) {
        this.thirdPartyPref = settingItemView;
    }

    /**
     * Registered as the dialog's think-again listener; its empty body means that button runs no
     * code in this fragment.
     */
    public static final void onDialogDismiss(View view) {
    }

    public final void setLoading(boolean loading) {
    }

    /**
     * Handler pattern shared by most click methods: a throttled click does nothing, and a detached
     * fragment (null activity) does nothing. The event is logged only after the link is opened, so
     * rejected or detached clicks leave no event.
     */
    public static final void onUserPrivacyClick(AiHistoryFragment aiHistoryFragment, View view) {
        if (ClickThrottle.isClickAllowed()) {
            FragmentActivity activity = aiHistoryFragment.getActivity();
            if (activity != null) {
                PolicyLinkHelper.openLink(activity, null, "https://policy.example/policy/app/user_privacy.html");
                // Every handler passes the same trailing nulls and integer and differs only in the
                // first string, so a new handler should copy this call as it stands.
                EventTracker.logActionEvent$default("UserPrivacy", "Settings", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        }
    }

    /**
     * The withdraw row is visible only while logged in (see updateLoginState), so this normally
     * runs only for a logged-in user.
     */
    public static final void onWithdrawClick(AiHistoryFragment aiHistoryFragment, View view) {
        if (ClickThrottle.isClickAllowed()) {
            Activity activity = aiHistoryFragment.getActivity();
            if (activity != null) {
                activity.startActivity(new Intent(activity, (Class<?>) CancelAccountActivity.class));
                EventTracker.logActionEvent$default("Withdraw", "Settings", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        }
    }

    /**
     * Not throttled, and it finishes the whole hosting activity rather than popping this fragment.
     * It is wired up only when the "extra_arg1" argument is true.
     */
    public static final void onBackClick(AiHistoryFragment aiHistoryFragment, View view) {
        FragmentActivity activity = aiHistoryFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * One button serves both actions: when logged in it asks for confirmation through the logout
     * dialog, and otherwise it starts the login screen with "Settings" as the source. Its label is
     * kept in step by updateLoginState.
     */
    public static final void onLoginOutClick(AiHistoryFragment aiHistoryFragment, View view) {
        if (ClickThrottle.isClickAllowed()) {
            if (VipManager.INSTANCE.isLoggedIn()) {
                aiHistoryFragment.showLogoutDialog();
                EventTracker.logActionEvent$default("LogoutClick", "Settings", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            } else {
                FragmentActivity activity = aiHistoryFragment.getActivity();
                if (activity != null) {
                    WeChatLoginActivity.LAUNCHER.startActivity(activity, "Settings", null);
                    EventTracker.logActionEvent$default("Login", "Settings", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
                }
            }
        }
    }

    /**
     * Unlike the other handlers, the event call sits outside the null check, so "UpdateCheck" is
     * logged even when the fragment has no context and no check ran.
     */
    public static final void onUpdateClick(AiHistoryFragment aiHistoryFragment, View view) {
        if (ClickThrottle.isClickAllowed()) {
            Context context = aiHistoryFragment.getContext();
            if (context != null) {
                SdkInitializer.checkUpdate(context);
            }
            EventTracker.logActionEvent$default("UpdateCheck", "Settings", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
        }
    }

    /**
     * A new contact dialog is created on each allowed click and shown with a fixed tag through the
     * activity's fragment manager.
     */
    public static final void onContactClick(AiHistoryFragment aiHistoryFragment, View view) {
        if (ClickThrottle.isClickAllowed()) {
            FragmentActivity activity = aiHistoryFragment.getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                CopyDialog.Companion.newInstance().show(supportFragmentManager, "CallServiceBottomDialog");
                EventTracker.logActionEvent$default("ContactSupport", "Settings", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        }
    }

    /**
     * Same pattern as onUserPrivacyClick, opening the privacy policy page and logging "Privacy".
     */
    public static final void onPrivacyClick(AiHistoryFragment aiHistoryFragment, View view) {
        if (ClickThrottle.isClickAllowed()) {
            FragmentActivity activity = aiHistoryFragment.getActivity();
            if (activity != null) {
                PolicyLinkHelper.openLink(activity, null, "https://policy.example/policy/app/privacy.html");
                EventTracker.logActionEvent$default("Privacy", "Settings", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        }
    }

    /**
     * Opens the personal-information list page and logs "PersonalList" after the link call.
     */
    public static final void onPersonalInfoClick(AiHistoryFragment aiHistoryFragment, View view) {
        if (ClickThrottle.isClickAllowed()) {
            FragmentActivity activity = aiHistoryFragment.getActivity();
            if (activity != null) {
                PolicyLinkHelper.openLink(activity, null, "https://policy.example/policy/app/Personal-information-description-list.html");
                EventTracker.logActionEvent$default("PersonalList", "Settings", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        }
    }

    /**
     * Opens the third-party sharing list page and logs "ShareList".
     */
    public static final void onShareListClick(AiHistoryFragment aiHistoryFragment, View view) {
        if (ClickThrottle.isClickAllowed()) {
            FragmentActivity activity = aiHistoryFragment.getActivity();
            if (activity != null) {
                PolicyLinkHelper.openLink(activity, null, "https://policy.example/policy/app/Third-party-information-sharing-list.html");
                EventTracker.logActionEvent$default("ShareList", "Settings", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        }
    }

    /**
     * Starts the about screen as a new activity on top of the current one, then logs "AboutUs".
     */
    public static final void onAboutClick(AiHistoryFragment aiHistoryFragment, View view) {
        if (ClickThrottle.isClickAllowed()) {
            Activity activity = aiHistoryFragment.getActivity();
            if (activity != null) {
                activity.startActivity(new Intent(activity, (Class<?>) AboutActivity.class));
                EventTracker.logActionEvent$default("AboutUs", "Settings", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        }
    }

    /**
     * Static entry that lets the anonymous logout callback re-run updateLoginState on this
     * fragment.
     */
    public static final void refreshLoginState(AiHistoryFragment aiHistoryFragment) {
        aiHistoryFragment.updateLoginState();
    }

    /**
     * Logout listener of the confirmation dialog, not throttled. It reaches performLogout only
     * when there is an activity and the device reports a connection.
     */
    public static final void onLogoutConfirm(AiHistoryFragment aiHistoryFragment, View view) {
        FragmentActivity activity = aiHistoryFragment.getActivity();
        Activity activity2 = activity;
        if (activity2 != null) {
            // When offline, the toast says so and the user stays logged in.
            if (!NetworkUtils.isConnected(activity2)) {
                // Shows the message from the string resource on the toast; nothing else changes
                // and the dialog is left to its own handling.
                ToastMessenger.show(activity2, activity2.getString(2131886597));
                return;
            }
            aiHistoryFragment.performLogout();
        }
    }

    public AiHistoryFragment() {
    }

    @Override
    public void onInit(Bundle bundle) {
        super.onInit(bundle);
        inflateView(2131559426);
        Bundle arguments = getArguments();
        this.formSource = arguments == null ? null : arguments.getString("form_source");
        initViews();
        // Page event for this screen; a null formSource is passed through as is.
        EventTracker.logStyleEvent$default("Settings", this.formSource, null, null, null, null, null, null, null, 508, null);
    }

    /**
     * Must run after the layout is inflated. Every getter used here depends on the findView
     * assignments made partway through, so new getter calls must come after them.
     */
    public final void initViews() {
        Bundle arguments = getArguments();
        // The title is applied in white only when "extra_arg2" is non-null; newInstance(false,
        // null, x) keeps the layout's own title text.
        String title = arguments == null ? null : arguments.getString("extra_arg2");
        if (title != null) {
            TextView textView = (TextView) findView(2131363630);
            textView.setText(title);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
        }
        // Bundle.getBoolean yields false for a missing key, so showBack is null only when there
        // are no arguments; both cases leave the toolbar without a back icon.
        Boolean showBack = null;
        Bundle arguments1 = getArguments();
        if (arguments1 != null) {
            showBack = arguments1.getBoolean("extra_arg1");
        }
        if (showBack != null && showBack) {
            // The toolbar lookup is null-checked, unlike the title view above, so a layout without
            // this toolbar only skips the back button.
            Toolbar toolbar = (Toolbar) findView(2131363625);
            if (toolbar != null) {
                toolbar.setNavigationIcon(2131231551);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        onBackClick(AiHistoryFragment.this, view);
                    }
                });
            }
        }
        // These assignments fill the fields that every getter guards; before this point any getter
        // call would throw.
        this.contactPref = (SettingItemView) findView(2131363224);
        this.loginOutText = (TextView) findView(2131363747);
        this.updatePref = (SettingItemView) findView(2131363228);
        this.aboutUsPref = (SettingItemView) findView(2131363223);
        this.userAgreementPref = (SettingItemView) findView(2131363229);
        this.privacyPref = (SettingItemView) findView(2131363226);
        this.personalInfoPref = (SettingItemView) findView(2131363225);
        this.thirdPartyPref = (SettingItemView) findView(2131363227);
        this.withdrawPref = (SettingItemView) findView(2131363230);
        RelativeLayout relativeLayout = getContactPref();

        // 0 is View.VISIBLE and 8 is View.GONE. The contact entry and the login button are shown
        // only when SplashScreen.Companion.isEnabled() is true.
        relativeLayout.setVisibility(SplashScreen.Companion.isEnabled() ? 0 : 8);

        this.getLoginOutText().setVisibility(SplashScreen.Companion.isEnabled() ? 0 : 8);

        // Intrinsics.stringPlus concatenates, so the right-hand text is "V" followed directly by
        // the version string.
        getUpdatePref().setRightDesc(Intrinsics.stringPlus("V", "1.0.3.101.1001"));
        getUpdatePref().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onUpdateClick(AiHistoryFragment.this, view);
            }
        });
        // The update row is shown only when PageCache reports a valid cache for this context. With
        // a null context the layout's default visibility is kept.
        Context context2 = getContext();
        if (context2 != null) {
            if (PageCache.companion.isCacheValid(context2)) {
                getUpdatePref().setVisibility(0);
            } else {
                getUpdatePref().setVisibility(8);
            }
        }
        // Each listener below only forwards the view to the matching static handler, which does
        // the throttling and null checks.
        getAboutUsPref().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onAboutClick(AiHistoryFragment.this, view);
            }
        });
        getUserAgreementPref().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onUserPrivacyClick(AiHistoryFragment.this, view);
            }
        });
        getPrivacyPref().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onPrivacyClick(AiHistoryFragment.this, view);
            }
        });
        getPersonalInfoPref().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onPersonalInfoClick(AiHistoryFragment.this, view);
            }
        });
        getThirdPartyPref().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onShareListClick(AiHistoryFragment.this, view);
            }
        });
        getContactPref().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onContactClick(AiHistoryFragment.this, view);
            }
        });
        getLoginOutText().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onLoginOutClick(AiHistoryFragment.this, view);
            }
        });
        getWithdrawPref().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onWithdrawClick(AiHistoryFragment.this, view);
            }
        });

        getLoginOutText().setVisibility(SplashScreen.Companion.isEnabled() ? 0 : 8);
        // Runs last, after loginOutText and withdrawPref are assigned, and sets the button text
        // and withdraw row for the current login state.
        updateLoginState();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLoginState();
    }

    /**
     * Does nothing when the fragment has no context. onSuccess is the only place the screen's
     * login state is refreshed after logout, and onFinish is the only place the stored dialog is
     * dismissed.
     */
    public final void performLogout() {
        Context context = getContext();
        if (context != null) {
            VipManager.INSTANCE.logout(context, new RequestCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String str) {
                    // Refreshing here flips the button to its logged-out text and hides the
                    // withdraw row.
                    AiHistoryFragment.refreshLoginState(AiHistoryFragment.this);
                    AiHistoryFragment.this.setLoading(false);
                }

                @Override
                public void onFinish() {
                    // Null when no dialog was created, in which case there is nothing to dismiss.
                    DialogFragment dialogFragment = AiHistoryFragment.getLogoutDialog(AiHistoryFragment.this);
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }
                    AiHistoryFragment.this.setLoading(false);
                }
            });
        }
    }

    /**
     * The string passed to the exception names the missing view, which is how a failing getter can
     * be identified.
     */
    public final TextView getLoginOutText() {
        TextView textViewFrom = this.loginOutText;
        if (textViewFrom != null) {
            return textViewFrom;
        }
        // Intrinsics.throwUninitializedPropertyAccessException is expected to throw. The throw null after it only satisfies the
        // compiler, and if fail ever returned it would raise a NullPointerException instead. Every
        // view getter uses this guard, so none may be called before initViews has assigned its
        // field.
        Intrinsics.throwUninitializedPropertyAccessException("tv_login_out");
        throw null;
    }

    /**
     * Requires initViews to have run, since both getters throw otherwise. Logged in selects one
     * string resource and shows the withdraw row; logged out selects the other and hides it.
     */
    public final void updateLoginState() {
        if (VipManager.INSTANCE.isLoggedIn()) {
            getLoginOutText().setText(2131887031);
            getWithdrawPref().setVisibility(0);
        } else {
            getLoginOutText().setText(2131887030);
            getWithdrawPref().setVisibility(8);
        }
    }

    public final SettingItemView getPersonalInfoPref() {
        SettingItemView settingItemView = this.personalInfoPref;
        if (settingItemView != null) {
            return settingItemView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preference_personal_information");
        throw null;
    }

    /**
     * A fresh dialog replaces any earlier one in the field, so onFinish later dismisses only the
     * latest. Both listeners are set before show so the buttons work from the start.
     */
    public final void showLogoutDialog() {
        this.logoutDialog = LogoutDialog.Companion.newInstance();
        LogoutDialog configRegistrarFive = this.logoutDialog;
        if (configRegistrarFive != null) {
            configRegistrarFive.setThinkAgainListener(AiHistoryFragment::onDialogDismiss);
        }
        LogoutDialog configRegistrarFive2 = this.logoutDialog;
        if (configRegistrarFive2 != null) {
            // The lambda captures this fragment, so the confirmation acts on the instance that
            // opened the dialog.
            configRegistrarFive2.setLogoutListener(view -> onLogoutConfirm(this, view));
        }
        FragmentActivity activity = getActivity();
        // The dialog is not shown when the fragment is detached or its activity is finishing, but
        // the field still keeps the unshown instance.
        if (activity != null && !activity.isFinishing()) {
            LogoutDialog configRegistrarFive3 = this.logoutDialog;
            if (configRegistrarFive3 != null) {
                configRegistrarFive3.show(activity.getSupportFragmentManager(), "LogoutAccountBottomDialogFragment");
            }
        }
    }

    public final SettingItemView getUpdatePref() {
        SettingItemView settingItemView = this.updatePref;
        if (settingItemView != null) {
            return settingItemView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preference_update");
        throw null;
    }

    public final SettingItemView getAboutUsPref() {
        SettingItemView settingItemView = this.aboutUsPref;
        if (settingItemView != null) {
            return settingItemView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preference_about_us");
        throw null;
    }

    public final void setWithdrawPref(SettingItemView settingItemView) {
        this.withdrawPref = settingItemView;
    }

    public final SettingItemView getWithdrawPref() {
        SettingItemView settingItemView = this.withdrawPref;
        if (settingItemView != null) {
            return settingItemView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preference_withdraw_account");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // The cache is cleared after the superclass call, once the view hierarchy is gone.
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Written with an early throw instead of an early return, but it behaves like the other view
     * getters.
     */
    public final SettingItemView getContactPref() {
        SettingItemView view = contactPref;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preference_contact");
            throw null;
        }
        return view;
    }

    public final SettingItemView getPrivacyPref() {
        SettingItemView settingItemView = this.privacyPref;
        if (settingItemView != null) {
            return settingItemView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preference_privacy_text");
        throw null;
    }

    public final SettingItemView getUserAgreementPref() {
        SettingItemView settingItemView = this.userAgreementPref;
        if (settingItemView != null) {
            return settingItemView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preference_user_agreement");
        throw null;
    }

    /**
     * Static read of the stored dialog, used from the anonymous logout callback.
     */
    public static final LogoutDialog getLogoutDialog(AiHistoryFragment aiHistoryFragment) {
        return aiHistoryFragment.logoutDialog;
    }

    public final SettingItemView getThirdPartyPref() {
        SettingItemView settingItemView = this.thirdPartyPref;
        if (settingItemView != null) {
            return settingItemView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preference_third_party_information");
        throw null;
    }

    /**
     * Factory holder whose newInstance packs the three arguments this fragment reads.
     */
    public static final class ActivityHolder {
        public ActivityHolder() {
        }

        /**
         * The keys must match the reads: "extra_arg1" controls the back icon, "extra_arg2" sets
         * the title and "form_source" feeds the page event. For example, newInstance(true, null,
         * "Home") gives a back icon, the layout's title and an event with "Home".
         */
        public final AiHistoryFragment newInstance(boolean showBack, String title, String formSource) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_arg1", showBack);
            bundle.putString("extra_arg2", title);
            bundle.putString("form_source", formSource);
            AiHistoryFragment aiHistoryFragment = new AiHistoryFragment();
            aiHistoryFragment.setArguments(bundle);
            return aiHistoryFragment;
        }

        /**
         * The marker argument is ignored; this just delegates to the no-argument constructor, as
         * the companion field does with null.
         */
        public ActivityHolder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
