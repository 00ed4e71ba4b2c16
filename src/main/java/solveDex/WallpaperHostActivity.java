/*
 * Hosts a purchase screen in a single fragment and returns the outcome to the caller. onCreate
 * first copies the launch intent's extras into fields, then creates a ResultFragment when
 * resultMode is set or a HorizontalAnimationFragment otherwise, configures it from those fields
 * and places it in the container. Two callbacks given to the fragment close the activity:
 * SubmitCallback logs a pay-product event first, and PayAction first sets an OK result. Back
 * presses go to the fragment, and request code 5001 closes the activity.
 */
package solveDex;

import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashMap;

import app.common.core.StatusBarHelper;
import app.analytics.events.EventTracker;
import app.ui.base.BaseFragmentActivity;
import app.camera.home.StringDecryptor;
import app.ui.animation.AbstractVipBuyFragment;
import app.ui.animation.HorizontalAnimationFragment;
import app.ui.animation.ResultFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.broadcast.model.SyncFacade;

public final class WallpaperHostActivity extends BaseFragmentActivity {
    public String pageTitle;
    /**
     * Stays null until onCreate builds a fragment; mode, source, try flag and callbacks are set
     * only in the same step that creates it.
     */
    public AbstractVipBuyFragment vipBuyFragment;
    public boolean showTryVip;
    public boolean hasPaySdk;
    /**
     * Picks which fragment onCreate builds and is also passed on to that fragment.
     */
    public boolean resultMode;
    public String subtitle;
    public String pageSource;

    public WallpaperHostActivity() {
        new LinkedHashMap<>();
    }

    /**
     * One-argument function handed to the fragment; invoke casts its argument to String, so any
     * other type throws ClassCastException.
     */
    public static final class SubmitCallback extends Lambda implements Function1 {
        public final WallpaperHostActivity activity;

        public SubmitCallback(WallpaperHostActivity activity) {
            super(1);
            this.activity = activity;
        }

        @Override
        public Object invoke(Object p1) {
            onSubmit((String) p1);
            return Unit.INSTANCE;
        }

        public final void onSubmit(String str) {
            String decrypt = StringDecryptor.decrypt(this.activity.resultMode ? "" : "");
            String title = this.activity.getPageTitle();
            String subtitle = this.activity.getSubtitle();
            // Title and subtitle are read from the activity when the callback runs, not when it
            // was created, and the submitted string is logged with them before the activity
            // finishes.
            EventTracker.logPayProduct$default(StringDecryptor.decrypt(""), null, null, null, title, decrypt, str, null, null, SyncFacade.INSTANCE.lookup(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")), null, subtitle, null, null, null, 30094, null);
            this.activity.finish();
        }
    }

    /**
     * No-argument function handed to the fragment; running it ends the screen with a result
     * instead of only logging.
     */
    public static final class PayAction extends Lambda implements Function0 {
        public final WallpaperHostActivity activity;

        public PayAction(WallpaperHostActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            finishWithResult();
            return Unit.INSTANCE;
        }

        public final void finishWithResult() {
            Intent intent = new Intent();
            intent.putExtra(StringDecryptor.decrypt(""), true);
            // -1 is Activity.RESULT_OK, so the launching screen sees success along with the
            // boolean extra set to true.
            this.activity.setResult(-1, intent);
            this.activity.finish();
        }
    }

    @Override
    public void setupStatusBar() {
        StatusBarHelper from = StatusBarHelper.from(this);
        from.setDarkText(false);
        from.apply();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the screen after request 5001 returns, whatever the result code.
        if (5001 == requestCode) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so while no fragment exists a back press does
        // nothing, and otherwise the fragment alone decides.
        AbstractVipBuyFragment abstractVipBuyFragment = this.vipBuyFragment;
        if (abstractVipBuyFragment != null) {
            abstractVipBuyFragment.handleBack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the fragment is built, because the setters below copy these fields.
        readIntentExtras();
        if (this.vipBuyFragment == null) {
            if (this.resultMode) {
                this.vipBuyFragment = new ResultFragment();
            } else {
                this.vipBuyFragment = new HorizontalAnimationFragment();
            }
            AbstractVipBuyFragment abstractVipBuyFragment = this.vipBuyFragment;
            if (abstractVipBuyFragment != null) {
                abstractVipBuyFragment.setPageSource(this.pageSource);
            }
            abstractVipBuyFragment = this.vipBuyFragment;
            if (abstractVipBuyFragment != null) {
                abstractVipBuyFragment.setResultMode(this.resultMode);
            }
            abstractVipBuyFragment = this.vipBuyFragment;
            if (abstractVipBuyFragment != null) {
                abstractVipBuyFragment.setShowTryVip(this.showTryVip);
            }
            abstractVipBuyFragment = this.vipBuyFragment;
            if (abstractVipBuyFragment != null) {
                abstractVipBuyFragment.setSubmitCallback(new SubmitCallback(this));
            }
            abstractVipBuyFragment = this.vipBuyFragment;
            if (abstractVipBuyFragment != null) {
                abstractVipBuyFragment.setPayAction(new PayAction(this));
            }
        }
        AbstractVipBuyFragment abstractVipBuyFragment2 = this.vipBuyFragment;
        if (abstractVipBuyFragment2 != null) {
            // Title, subtitle and pay flag are applied whenever a fragment exists, outside the
            // creation step above.
            abstractVipBuyFragment2.setTitle(getPageTitle());
            abstractVipBuyFragment2.setSubtitle(getSubtitle());
            abstractVipBuyFragment2.setHasPaySdk(this.hasPaySdk);
            // Tagged with the simple class name; commitAllowingStateLoss lets the replace go ahead
            // even after state was saved, at the cost of it being lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_view, abstractVipBuyFragment2, Reflection.getOrCreateKotlinClass(WallpaperHostActivity.class).getSimpleName()).commitAllowingStateLoss();
        }
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // Each read checks for a null intent: missing string extras give null, missing boolean
        // extras give false.
        this.pageTitle = intent == null ? null : intent.getStringExtra(StringDecryptor.decrypt(""));
        Intent intent1 = getIntent();
        this.subtitle = intent1 == null ? null : intent1.getStringExtra(StringDecryptor.decrypt(""));
        Intent intent2 = getIntent();
        this.hasPaySdk = intent2 == null ? false : intent2.getBooleanExtra(StringDecryptor.decrypt(""), false);
        Intent intent3 = getIntent();
        this.resultMode = intent3 == null ? false : intent3.getBooleanExtra(StringDecryptor.decrypt(""), false);
        Intent intent4 = getIntent();
        this.showTryVip = intent4 != null ? intent4.getBooleanExtra(StringDecryptor.decrypt(""), false) : false;
        Intent intent5 = getIntent();
        this.pageSource = intent5 != null ? intent5.getStringExtra(StringDecryptor.decrypt("")) : null;
    }

    public final String getPageTitle() {
        return this.pageTitle;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain fragment_container_view, or the replace in onCreate fails when
        // the transaction runs.
        return 2131558460;
    }
}
