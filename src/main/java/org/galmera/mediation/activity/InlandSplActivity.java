package org.galmera.mediation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.core.LayoutIds;
import app.ads.core.ViewIds;
import app.ads.core.listener.AdCallback;
import app.ads.callback.listener.AdHolder;
import app.ads.core.listener.AdManager;
import app.ads.core.listener.Photo;
import app.image3.ItemType;
import app.image3.LayoutMetrics;
import app.ui.pager.host.FrameRegistry;
import app.ui.pager.host.PageRegistry;
import u925u92fu932u932.u930u915u935u937u92au92fu925u935u949.u92fu935u924u924u949u938u947u935.u924u93fu92au91au935u93eu92fu930.ValueSource;

/**
 * 开屏 Activity
 */
public class InlandSplActivity extends AppCompatActivity {

    /**
     * 广告回调
     */
    public AdCallback adCallback = null;
    /**
     * 广告管理器 ID
     */
    public String activityId = "";
    /**
     * 广告管理器
     */
    public AdManager adManager = null;

    public String placementId;

    /**
     * 广告来源
     */
    public ValueSource source;

    public static ViewGroup rootView;
    public static LayoutMetrics layoutMetrics;

    public static ValueSource getSource(InlandSplActivity activity) {
        return activity.source;
    }


    public static void clearViews() {
        rootView = null;
        layoutMetrics = null;
    }


    public static LayoutMetrics getLayoutMetrics() {
        return layoutMetrics;
    }


    public static ViewGroup getRootView() {
        return rootView;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.splash_layout);

        if (getIntent() == null) {
            finish();
            return;
        }
        this.placementId = getIntent().getStringExtra("placementId");
        if (TextUtils.isEmpty(placementId)) {
            finish();
            return;
        }
        ValueSource holder = PageRegistry.get(placementId);
        if (holder == null || holder.adManager == null) {
            finish();
            return;
        }
        source = holder;
        adCallback = holder.getCallback();
        adManager = source.getAdManager();
        this.activityId = "" + holder.adManager.hashCode();
        rootView = (ViewGroup) findViewById(ViewIds.root_view);
        try {
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    if (getSource(InlandSplActivity.this) == null) {
                        finish();
                        return;
                    }
                    if (InlandSplActivity.this.isFinishing()) {
                        return;
                    }
                    getSource(InlandSplActivity.this).adManager.load(new AdHolder() {
                    });
                    if (getLayoutMetrics() != null && getLayoutMetrics().view != null && getLayoutMetrics().containerId != 0) {
                        if (getLayoutMetrics().view.getParent() == null) {
                            try {
                                getRootView().removeAllViews();
                                getRootView().addView(getLayoutMetrics().view);
                                ViewGroup viewGroup = getLayoutMetrics().view.findViewById(getLayoutMetrics().containerId);
                                getSource(InlandSplActivity.this).show(viewGroup);
                            } catch (Exception e) {
                                getSource(InlandSplActivity.this).show(getRootView());
                            }
                        } else {
                            getSource(InlandSplActivity.this).show(getRootView());
                        }
                    } else {
                        getSource(InlandSplActivity.this).show(getRootView());
                    }
                }
            });
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(activityId)) {
            PageRegistry.remove(activityId);
            FrameRegistry.remove(activityId);
        }

        if (adCallback != null) {
            adCallback.onAdDismissed();
            adCallback = null;
        }
        if (adManager != null) {
            if (adManager instanceof Photo) {
                ((Photo) adManager).recycle();
            }
            adManager.setAgent(new ItemType());
            adManager.onAdDismissed();
            adManager = null;
        }
        if (source != null) {
            source.release();
            source = null;
        }
        clearViews();
    }

    @Override
    public void onStop() {
        super.onStop();
        finish();
    }
}
