/*
 * Shows one ad for the placement named by the "placementId" intent extra. It looks up the PageHost
 * for that placement in PageRegistry and finishes at once if the extra, the host or its params are
 * missing or invalid. onCreate finds the views, copies the callback and AdManager out of the host,
 * builds a Banner2 presenter from the host params, then hands it to showAd or showAdWithCallback,
 * which bind it to either the built-in layout or the static layoutMetrics view. Close buttons, the
 * skip view and the presenter's dismiss listener all end in finish(). onDestroy releases
 * everything and clears layoutMetrics, so it must be set again before each launch that should use
 * it.
 */
package org.galmera.mediation.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.telbetec.utility.ui.AnimationEffectButton;

import app.ui.view.util.ActivityUtils;

import ads.mediation.sdk.ActivityAttachListener;
import ads.mediation.sdk.ActivityHolder;
import ads.mediation.sdk.Layouts;
import app.ui.pager.host.PageHost;
import app.ui.pager.host.PageRegistry;
import app.ads.overlay.StackHelper;
import ads.mediation.sdk.listener.AdCallback;
import app.ads.callback.listener.AdManager;
import ads.mediation.sdk.listener.DismissListener;
import app.ads.callback.listener.Photo;
import app.image3.Request2;
import app.image3.Banner2;
import app.image3.ItemType;
import app.image3.LayoutMetrics;

public class InlandNatActivity extends Activity {
    /**
     * Static and shared by every instance. When it is non-null, not bound, has a view with no
     * parent, and the ad is not "spsn", onCreate may attach its view instead of the built-in
     * layout.
     */
    public static LayoutMetrics layoutMetrics;

    public static void clearRegistry() {
        layoutMetrics = null;
    }
    /**
     * Kept so onDestroy can detach the dismiss listener set here and destroy the presenter.
     */
    public Banner2 currentPresenter;
    /**
     * Set when the host params type equals "spsn"; it makes onCreate skip the layoutMetrics path
     * entirely.
     */
    public boolean isSpsn=false;
    public ViewGroup rootView;


    public ViewGroup normalAdContainer;
    public View closeButton;
    public ViewGroup drawNativeContainer;
    public View drawCloseButton;

    public AdCallback callback = null;
    public AdManager adManager = null;
    /**
     * Reads the field when the listener fires, so it returns null once onDestroy has cleared
     * callback.
     */
    public static AdCallback getCallback(InlandNatActivity inlandNativeActivity) {
        return inlandNativeActivity.callback;
    }
    public PageHost pageHost;
    public String placementId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.native_layout);
        ActivityUtils.initActivity(this);
        ActivityUtils.setupWindow(this);
        // Adds to the existing top padding, so it must run only once per view; it runs before the
        // intent checks, even when the activity then finishes.
        applyStatusBarPadding(this,findViewById(ActivityAttachListener.rl_normal_ad));
        // Each early finish leaves pageHost, callback and adManager null; onDestroy null-checks
        // them but still calls removePageHost with whatever placementId holds.
        if (getIntent() == null) {
            finish();
            return;
        }
        placementId = getIntent().getStringExtra("placementId");
        if (TextUtils.isEmpty(placementId)) {
            finish();
            return;
        }
        PageHost host = PageRegistry.getPageHost(placementId);
        if (host == null || host.params == null || !host.params.isValid()) {
            finish();
            return;
        }
        // Must run before the template check below, which changes the visibility of closeButton
        // and drawCloseButton.
        initViews();
        // For template "plnde" the normal close button is hidden and the draw close button is
        // shown.
        if (host.getTemplate().equals("plnde")){
            closeButton.setVisibility(View.GONE);
            drawCloseButton.setVisibility(View.VISIBLE);
        }
         pageHost = host;
        if (pageHost != null) {
         callback = pageHost.getCallback();
         adManager= pageHost.getAdManager();
        }
        if (host.params.type.equals("spsn")) {
            isSpsn=true;
        }
        StackHelper inlandParams = host.params;
        Banner2 presenter = new Banner2(getApplicationContext(),inlandParams);
        // With layoutMetrics set and unbound, no "spsn", and a parentless view, types "plne" and
        // "txne" still use showAd and the built-in layout, while any other type goes to
        // showAdWithCallback. If the view already has a parent, control falls through to showAd.
        if (layoutMetrics != null && !layoutMetrics.isBound() && !isSpsn) {
            ViewGroup externalView = layoutMetrics.view;
            // Android's addView rejects a child that already has a parent, so this check guards
            // the addView in showRegistryAd.
            if (externalView != null && externalView.getParent() == null) {
                if (!TextUtils.equals("plne",presenter.getType()) && !TextUtils.equals("txne",presenter.getType())) {
                    showAdWithCallback(presenter);
                } else {
                    showAd(presenter);
                }
                return;
            }
        }
        showAd(presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared before destroy so the presenter's dismissal no longer reaches
        // finish() on this activity.
        if (currentPresenter != null) {
            currentPresenter.setDismissListener(null);
            currentPresenter.destroy();
            currentPresenter = null;
        }
        if (adManager != null) {
            // Photo managers get onPhotoLoaded before the generic login and dismissal calls.
            if (adManager instanceof Photo) {
                ((Photo) adManager).onPhotoLoaded();
            }
            adManager.onAccountLogin(new ItemType());
            adManager.onAdDismissed();
            adManager = null;
        }
        // This fires on every destroy, including after a close click that already called
        // callback.onAdDismissed.
        if (callback != null) {
            callback.onAdDismissed();
            callback = null;
        }
        if (pageHost != null) {
            pageHost.release();
            pageHost = null;
        }
        // Runs even when onCreate finished early; clearRegistry then resets the static
        // layoutMetrics for the next launch.
        PageRegistry.removePageHost(placementId);
        clearRegistry();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Example: a top padding of 16 px with a 24 px status bar becomes 40 px. It does nothing if
     * either argument is null.
     */
    public final void applyStatusBarPadding(Context context, View view) {
        if (context != null && view != null) {
                int statusBarHeight = ActivityUtils.getStatusBarHeight(context);
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * The dismiss listener here only finishes; the callback is notified from onDestroy.
     */
    public final void showAd(Banner2 currentPresenter) {
        this.currentPresenter = currentPresenter;

        currentPresenter.setDismissListener(new DismissListener() {
            @Override
            public void onAdDismissed() {
                finish();
            }
        });

        // Type "pldn" uses the draw-native container; every other type binds into the built-in
        // native_root_view.
        if (TextUtils.equals(currentPresenter.getType(), "pldn")) {
            bindNativeAd(currentPresenter);
        } else {
            bindBannerAd(currentPresenter);
        }
        startButtonAnimation(currentPresenter);
    }

    /**
     * Maps the built-in layout's view ids into a Request2 for the presenter. The close button
     * notifies the callback before finishing.
     */
    public final void bindBannerAd(Banner2 currentPresenter) {
        Request2.Builder adViewBuilder = new Request2.Builder(
                (ViewGroup) findViewById(ActivityAttachListener.native_root_view)
        );
        adViewBuilder.setTitleView(ActivityAttachListener.textview_title);
        adViewBuilder.setDescView(ActivityAttachListener.textview_summary);
        adViewBuilder.setIconView(ActivityAttachListener.imageView_icon);
        adViewBuilder.setMediaView(ActivityAttachListener.imageView_mediaview_banner);
        adViewBuilder.setButtonView(ActivityAttachListener.button_install);
        adViewBuilder.setChoiceView(ActivityAttachListener.ad_choice);
        currentPresenter.setAdView(adViewBuilder.build());
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getCallback(InlandNatActivity.this) != null) {
                        getCallback(InlandNatActivity.this).onAdDismissed();
                    }
                    finish();
                }
            });
        }
    }

    /**
     * Unlike showAd, the dismiss listener notifies the callback before finishing, and non-"pldn"
     * types use the external layoutMetrics view.
     */
    public final void showAdWithCallback(Banner2 currentPresenter) {
        this.currentPresenter = currentPresenter;
        currentPresenter.setDismissListener(new DismissListener() {
            @Override
            public void onAdDismissed() {
                if (getCallback(InlandNatActivity.this) != null) {
                    getCallback(InlandNatActivity.this).onAdDismissed();
                }
                finish();
            }
        });
        if (TextUtils.equals(currentPresenter.getType(), "pldn")) {
            bindNativeAd(currentPresenter);
        } else {
            showRegistryAd(currentPresenter);
        }
        startButtonAnimation(currentPresenter);
    }


    public final void initViews() {
        // Any exception during lookup finishes the activity, leaving later fields null.
        try {
            rootView = findViewById(ActivityAttachListener.root_view);
            ViewGroup nativeRootView = findViewById(ActivityAttachListener.native_root_view);
            normalAdContainer = findViewById(ActivityAttachListener.rl_normal_ad);
            drawNativeContainer = findViewById(ActivityAttachListener.rl_drawnative_view);
            closeButton = findViewById(ActivityAttachListener.button_close);
            drawCloseButton  = findViewById(ActivityAttachListener.close_draw_express);

            if(drawCloseButton!=null){
                drawCloseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This closes without a direct callback call; onDestroy sends the
                        // dismissal.
                        finish();
                    }
                });
            }
        }catch (Exception e){
            finish();
        }

    }
    public final void bindNativeAd(Banner2 presenter) {
        // Both containers are needed because one is shown and the other hidden.
        if (drawNativeContainer == null || normalAdContainer == null) {
            finish();
            return;
        }

        drawNativeContainer.setVisibility(View.VISIBLE);
        normalAdContainer.setVisibility(View.GONE);
        // Only rl_ad_view is registered as a click target for the ad.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(findViewById(ActivityAttachListener.rl_ad_view));
        Request2.Builder builder = new Request2.Builder((ViewGroup) findViewById(ActivityAttachListener.fl_native_ad_container));
        builder.setTitleView(ActivityAttachListener.tv_native_ad_title);
        builder.setDescView(ActivityAttachListener.tv_native_ad_desc);
        builder.setIconView(ActivityAttachListener.iv_native_icon);
        builder.setMediaView(ActivityAttachListener.fl_native_mediaview);
        builder.setButtonView(ActivityAttachListener.btn_native_ctr);
        builder.setChoiceView(ActivityAttachListener.ads_choice);
        builder.setPlayIconView(BitmapFactory.decodeResource(getResources(), ActivityHolder.hulk_player_center_play));
        builder.setPlayIconSize(40);
        builder.setAutoPlay(true);
        presenter.registerClickViews(builder.build(), clickViews);
        // The skip view is optional; it finishes without a direct callback call, like the draw
        // close button.
        if (findViewById(ActivityAttachListener.skip_view)!=null){
            findViewById(ActivityAttachListener.skip_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    public final void startButtonAnimation(Banner2 currentPresenter) {
        // Each link of the chain is null-checked. The effect starts only when the button is an
        // AnimationEffectButton, using the presenter's animation type.
        if (currentPresenter != null && currentPresenter.getAdData() != null && currentPresenter.getAdData().getButton() != null) {
            TextView buttonView = currentPresenter.getAdData().getButton().buttonView;
            if (buttonView != null && buttonView instanceof AnimationEffectButton) {
                ((AnimationEffectButton) buttonView).startEffect(currentPresenter.getAnimationType());
            }
        }
    }

    /**
     * Replaces everything under root_view with the external view, which detaches the built-in
     * containers. It relies on the non-null layoutMetrics that onCreate checked before choosing
     * this path.
     */
    public final void showRegistryAd(Banner2 currentPresenter) {
        if (rootView == null) {
            finish();
            return;
        }
        rootView.removeAllViews();
        rootView.addView(layoutMetrics.view);
        Request2.Builder adViewBuilder = new Request2.Builder(layoutMetrics.view);
        adViewBuilder.setTitleView(layoutMetrics.title);
        adViewBuilder.setDescView(layoutMetrics.desc);
        adViewBuilder.setIconView(layoutMetrics.icon);
        adViewBuilder.setMediaView(layoutMetrics.media);
        adViewBuilder.setButtonView(layoutMetrics.button);
        adViewBuilder.setChoiceView(layoutMetrics.choice);
        currentPresenter.setAdView(adViewBuilder.build());
        // A clickViewId of 0 means no close target. The lookup runs on the activity after the view
        // is added, so the id may lie inside the external view.
        int clickId = layoutMetrics.clickViewId;
        if (clickId != 0) {
            View target = findViewById(clickId);
            if (target != null) {
                target.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getCallback(InlandNatActivity.this) != null) {
                            getCallback(InlandNatActivity.this).onAdDismissed();
                        }
                        finish();
                    }
                });
            }
        }
    }
}
