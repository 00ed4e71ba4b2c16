/*
 * Hosts a login screen offering a third-party app login, gated on a privacy-agreement checkbox.
 * onCreate wires the views and reports a screen event, and the login button funnels into
 * attemptLogin. attemptLogin shows a consent dialog until agreed is set, then checks that the
 * target app is installed and hands a LoginListener to a lazily created WxLoginHandler. That
 * listener drives the shared loadingDialog and closes the screen on success. LoginLauncher starts
 * this screen with the two intent extras that onCreate reads back.
 */
package solveDex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ui.TipDialog;

import app.base.ui.dialog.LoadingDialog;
import app.util.DialogUtils;
import app.cache.manager.CacheManager;
import app.base.core.R;
import app.analytics.events.EventTracker;
import app.toast.util.ToastMessenger;
import app.router.account.AccountRouter;

import app.cache.model.TaskRecord;
import app.login.core.LoginListener;
import app.login.core.Requester;
import wxapi.WxLoginHandler;

public final class WeChatLoginActivity extends AppCompatActivity {
    
    // Constants
    private static final String FORM_SOURCE = "form_source";
    /**
     * Intent extra keys: LoginLauncher writes both, onCreate reads both, and onPhoneLoginClick
     * forwards only the source to the next screen.
     */
    private static final String FORM_FLAG = "form_flag";

    // Objects
    public LoadingDialog loadingDialog;
    /**
     * Created on the first login attempt that passes both checks and reused afterwards; onDestroy
     * unregisters it.
     */
    public WxLoginHandler wxLoginHandler;

    // Primitives
    public boolean agreed;

    // Objects
    public String formSource = "";
    /**
     * getStringExtra returns null when an extra is absent, so after onCreate these can be null
     * despite the empty defaults.
     */
    public String formFlag = "";

    /**
     * Memoises findViewById results by view id so repeated lookups of the same view skip the
     * hierarchy search.
     */
    public Map<Integer,View> viewCache = new LinkedHashMap();

    // Lifecycle
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_third_login);
        AccountRouter accountRouter = AccountRouter.create(this);
        accountRouter.setEnabled(false);
        accountRouter.attemptLogin();
        setupListeners();
        // Bind agreement text
        if (CacheManager.get() != null) {
            CacheManager.get().bind(this, (TextView) findViewCached(R.id.agree_tv));
        }

        // Bind WeChat login button
        ((TextView) findViewCached(R.id.wechat_login)).setOnClickListener((v)-> onWeChatLoginClick(this, v));

        // Extract form source and report analytics
        formSource = getIntent().getStringExtra(FORM_SOURCE);
        // The same source and flag are repeated in every click and result event below, tying them
        // to this screen's entry point.
        formFlag = getIntent().getStringExtra(FORM_FLAG);
        EventTracker.trackEvent(
            "Login",
            formSource, null, null, null,
            null, null, null, formFlag, null, null, 0x6fc, null
        );

        ((TextView) findViewCached(R.id.phone_login)).setVisibility(View.GONE);
        // The phone button was just hidden but still gets its listener, so showing it again is all
        // that is needed to enable that path.
        bindPhoneLogin();
    }

    public static final void onWeChatLoginClick(WeChatLoginActivity activity, View view) {
        // Every login path goes through attemptLogin, so the consent and install checks cannot be
        // bypassed from this button.
        activity.attemptLogin();
    }

    public static final void onPhoneLoginClick(WeChatLoginActivity activity, View view) {
        Intent intent = new Intent(activity, PhoneLoginActivity.class);
        intent.putExtra(FORM_SOURCE, activity.formSource);
        activity.startActivity(intent);
        // This screen finishes right after the phone screen starts, so the overridden finish plays
        // the fade transition.
        activity.finish();
    }

    public static final void onBackClick(WeChatLoginActivity activity, View view) {
        activity.finish();
    }

    public static final void launchWeChat(WeChatLoginActivity wechat) {
        wechat.attemptLogin();
    }

    public static final void onAgreeToggle(WeChatLoginActivity activity, View view) {
        // Flips the agreement flag and redraws the checkbox to match; the image is the only
        // visible record of the state.
        boolean z = !activity.agreed;
        activity.agreed = z;
        if (z) {
            ((ImageView) activity.findViewCached(R.id.iv_select_status)).setImageResource(R.drawable.common_icon_checkbox_s_green);
        } else {
            ((ImageView) activity.findViewCached(R.id.iv_select_status)).setImageResource(R.drawable.common_icon_checkbox_n);
        }
    }

    public static final String getFormFlag(WeChatLoginActivity wechat) {
        return wechat.formFlag;
    }

    public static final void setAgreed(WeChatLoginActivity wechat, boolean z) {
        wechat.agreed = z;
    }

    public static final String getFormSource(WeChatLoginActivity wechat) {
        return wechat.formSource;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including back, success and handing off to the phone screen, so
        // each exit fades.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Results are forwarded to the phone screen's static requester when it is set, and are
        // otherwise handled only by the superclass.
        Requester requester = PhoneLoginActivity.requester;
        if (requester != null) {
            requester.onActivityResult(i, i2, intent);
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WxLoginHandler handler = wxLoginHandler;
        if (handler != null) {
            handler.unregister();
        }
        // Dismissing here keeps a loading dialog from outliving its window if the screen dies
        // mid-login.
        releaseDialog();
    }

    public final void releaseDialog() {
        DialogUtils.dismiss(loadingDialog);
        // Nulling the field makes the next showLoading build a fresh dialog rather than reuse a
        // dismissed one.
        loadingDialog = null;
    }

    public final void setupListeners() {
        ((ImageView) findViewCached(R.id.iv_select_status)).setOnClickListener((v)-> onAgreeToggle(this, v));
        ((ImageView) findViewCached(R.id.iv_back)).setOnClickListener((v)-> onBackClick(this, v));
    }

    public final boolean isPackageInstalled(String packageName) {
        // Returns false for an empty name or when the package manager throws
        // NameNotFoundException, and true only when package info is found.
        boolean z = false;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                if (getPackageManager().getPackageInfo(packageName, 0) != null) {
                    z = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return z;
    }

    public final void attemptLogin() {
        // Without agreement, a dialog is shown and the method returns; only its confirm button
        // proceeds.
        if (!agreed) {
            TipDialog tipDialog = new TipDialog(this);
            tipDialog.setTitleText(getString(R.string.tip));
            tipDialog.setContentText(getString(R.string.tip_privacy_read));
            tipDialog.setLeftText(getString(R.string.cancel));
            tipDialog.setRightText(getString(R.string.agree_and_continue));
            tipDialog.setLeftCallback(() -> {
                tipDialog.dismiss();
                // The callbacks are Kotlin functions, hence the Unit return.
                return Unit.INSTANCE;
            });
            // Confirming the privacy tip ticks the checkbox and retries the login
            tipDialog.setRightCallback(() -> {
                ((ImageView) findViewCached(R.id.iv_select_status)).setImageResource(R.drawable.common_icon_checkbox_s_green);
                setAgreed(this, true);
                // The flag is set before relaunching, so the nested attemptLogin skips this branch
                // and goes on to the install check.
                launchWeChat(this);
                tipDialog.dismiss();
                return Unit.INSTANCE;
            });
            tipDialog.show();
            return;
        }
        // If the app is missing, a toast is shown and no handler or loading dialog is created.
        if (!isPackageInstalled("com.tencent.mm")) {
            ToastMessenger.show(this, R.string.not_install_app);
            return;
        }

        EventTracker.trackClick(
                "LoginClick",
                formSource, null, null, null, null, null, null, null,
                formFlag, null, null, null, null, null, null, null, 0x1fdfc, (Object)null);
        if (wxLoginHandler == null) {
            // Lazily created once; a second tap reuses the same handler rather than registering
            // another.
            wxLoginHandler = new WxLoginHandler(this);
        }
        WxLoginHandler handler = wxLoginHandler;
        handler.startLogin(new LoginListener() {
            @Override
            public void onLoginSuccess(TaskRecord account) {
                // The cache refresh runs only when a saved record with a non-empty token exists
                // and the cache manager is available.
                TaskRecord savedAccount = CacheManager.getTaskRecord(WeChatLoginActivity.this);
                if (savedAccount != null
                        && !TextUtils.isEmpty(savedAccount.token)
                        && CacheManager.get() != null) {
                    CacheManager.get().refresh(2);
                }
                EventTracker.trackResult("LoginResult",
                        getFormSource(WeChatLoginActivity.this), null, null, null,
                        null, null, null, "Succeed", null, null, null,
                        null, null, null, getFormFlag(WeChatLoginActivity.this), null, 98044, (Object)null);

               // The loading dialog is released before finish so it is not left attached to a
               // closing window.
               releaseDialog();
                WeChatLoginActivity.this.finish();
            }
            @Override
            public void onLoginFailed(int i, String s) {
                releaseDialog();
                // The failure code and message go only into the analytics event; the user sees a
                // generic failure toast.
                ToastMessenger.showSafe(WeChatLoginActivity.this, getString(R.string.wx_login_fail), 0);
                EventTracker.trackResult("LoginResult",
                        getFormSource(WeChatLoginActivity.this), null, null, null,
                        s, null, null, "" + i, null, null, null,
                        null, null, null, getFormFlag(WeChatLoginActivity.this), null, 98012, (Object)null);
            }
            @Override
            public void onPreLogin(int i) { }
            @Override
            public void onPrepareFinish() { }
            @Override
            public void onPrePrepare(int i) {
                // The spinner appears at the preparation stage with an empty message; the other
                // two stage callbacks do nothing.
                showLoading(WeChatLoginActivity.this, "");
            }
        });
    }

    public final void bindPhoneLogin() {
        ((TextView) findViewCached(R.id.phone_login)).setOnClickListener((v)-> onPhoneLoginClick(this, v));
    }

    public final void showLoading(Activity activity, String str) {
        // One dialog per screen: it is built on demand, and later calls only update its message
        // and show it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        LoadingDialog dialog = this.loadingDialog;
        dialog.setMessage(str);
        DialogUtils.show(loadingDialog);
    }

    public static final void startActivityForResult(Activity activity, String str, String str2, int i) {
        // Static convenience that delegates to the shared LAUNCHER instance.
        LAUNCHER.startActivityForResult(activity, str, str2, i);
    }

    public View findViewCached(int i) {
        // Ids that resolve to null are not cached, so each lookup of a missing view searches the
        // hierarchy again.
        View view = this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = findViewById(i);
            if (view2 == null) {
                return null;
            }
            this.viewCache.put(Integer.valueOf(i), view2);
            return view2;
        }
        return view;
    }

    public static final class LoginLauncher {
        public LoginLauncher() {
        }

        public final void startActivity(Context context, String str, String str2) {
            Intent intent = new Intent(context, WeChatLoginActivity.class);
            intent.putExtra(WeChatLoginActivity.FORM_SOURCE, str);
            intent.putExtra(WeChatLoginActivity.FORM_FLAG, str2);
            context.startActivity(intent);
            // overridePendingTransition exists only on Activity, so callers passing another
            // Context get no fade.
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }

        public final void startActivityForResult(Activity activity, String str, String str2, int i) {
            Intent intent = new Intent(activity, WeChatLoginActivity.class);
            intent.putExtra(WeChatLoginActivity.FORM_SOURCE, str);
            intent.putExtra(WeChatLoginActivity.FORM_FLAG, str2);
            activity.startActivityForResult(intent, i);
            // The fade is applied right after the launch so it animates this transition.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        public LoginLauncher(DefaultConstructorMarker marker) {
            // Delegates to the no-arg constructor; the marker argument is ignored.
            this();
        }
    }

    /**
     * Shared launcher used by the static startActivityForResult; it holds no state.
     */
    public static final LoginLauncher LAUNCHER = new LoginLauncher(null);
}
