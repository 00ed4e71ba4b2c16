/*
 * Reads its settings from intent extras and builds the web view once in `onCreate`. It then drives
 * a loading indicator from page events and reports payment or share outcomes back into the page by
 * running `isPay`. Global callbacks are registered in `AdHolder` and `ShareRouter` while the
 * screen is alive and cleared in `onDestroy`. If `Fornax` reports the OBB as downloaded, the URL
 * is handed to an external viewer instead and none of the web setup runs. Back navigation walks
 * the page history first and then asks the page whether leaving is allowed.
 */
package solveDex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.R;
import com.chaos.plugin.iap.IAPPlugin;
import com.chaos.plugin.iap.api.GoodsApi;
import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.data.VipGoodsGroup;

import java.util.HashMap;
import java.util.List;

import org.alex.alexplugin.AlexChaosPlugin;
import org.corelab.fornax.Fornax;
import org.json.JSONObject;
import org.n.chaos.plugin.account.AccountPlugin;
import org.n.chaos.plugin.reward.RewardPlugin;
import org.tercel.libexportedwebview.webview.TercelWebView;

import jsbridge.webview.JsBridge;
import app.ui.base.BaseFragmentActivity;
import app.wxpay.ResultCallback;
import app.common.feature.pay.ArgChecks;
import app.wxpay.PayManager;
import app.feature.common.StatusBarHelper;
import app.share.common.common.AdHolder;
import app.share.common.common.JSCallback;
import wx.share.api.ShareCallback;
import wx.share.api.ShareListener;
import app.share.core.ShareResultCallback;
import wx.share.api.ShareRouter;
import app.webview.DefaultWebViewCallbacks;

/**
 * Loads extra_url in a TercelWebView. When extra_tag is true (the default), it also wires the JS
 * bridge and its plugins (IAP, Account, Reward, Alex) and reports share results to the page.
 */
public class WebViewActivity
        extends BaseFragmentActivity {

    public JsBridge jsBridge = null;
    public TercelWebView webView;

    public TextView privacyTv;
    public RelativeLayout titleBar;
    public boolean showTitleBar;

    /**
     * These payment fields, with `productId`, are passed unchanged to `PayManager.pay` when
     * request 100000 returns.
     */
    public String appId;
    public String mchId;

    public String nonce;
    public String sign;
    public String productId;

    /**
     * Shown on every page start and hidden one second after each page finishes.
     */
    public LoadingView loadingView;
    public TextView loadingTip;

    public String url;
    public String title;

    /**
     * Taken from `extra_tag` (default true); it decides whether the JS bridge and the share/ad
     * callbacks are set up.
     */
    public boolean useIap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title = getIntent().getStringExtra("extra_title");
        url = getIntent().getStringExtra("extra_url");
        // This branch finishes before `initViews`, so `webView` stays null; that is why
        // `onActivityResult`, `onDestroy`, `onPause` and `onResume` check for null.
        if (Fornax.INSTANCE.isObbDownloaded()) {
            // Open the link in an external browser instead
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        }
        // Both flags must be read before `setupWebView`, which branches on them.
        useIap = getIntent().getBooleanExtra("extra_tag", true);
        showTitleBar = getIntent().getBooleanExtra("display_title_bar", true);

        initViews();
        setupWebView();
        // With adjust-resize the page shrinks when the keyboard opens instead of being covered;
        // the keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (useIap) {
            // The empty anonymous callbacks are inner classes that hold this activity, which is
            // one reason `onDestroy` sets them back to null.
            AdHolder.INSTANCE.setCallback(new JSCallback() {
            });
            AdHolder.INSTANCE.setResultCallback(ResultCallback.INSTANCE);
            AdHolder.INSTANCE.setShareCallback(new ShareCallback() {
            });
            AdHolder.INSTANCE.setShareListener(new ShareListener() {
            });

            // Share outcomes are sent to the page as pay states: failure becomes `isPay('2')` and
            // success becomes `isPay('1')`. The failing channel is ignored.
            ShareRouter.INSTANCE.setCallback(new ShareResultCallback() {
                @Override
                public void onFailure(String channel) {
                    notifyPayResult(2);
                }

                @Override
                public void onSuccess() {
                    notifyPayResult(1);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 100000, a `PayManager` status of 0 or above starts payment again with the
        // stored fields; a status of -1 or below skips it.
        if (requestCode == 100000) {
            int status = PayManager.INSTANCE.getStatus();
            if (status > -1) {
                PayManager.INSTANCE.pay(WebViewActivity.this, productId, appId, mchId, nonce, sign);
            }

        }
        // Every result, 100000 included, is also handed to the web view.
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Page history goes first: pressing back on a page with history only goes back one step
        // within the web view.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // `evaluateJavascript` needs API 19 and returns a JSON-encoded value. A page flag
                // set to false comes back as "false" and keeps the user here. An undefined flag
                // comes back as "null" and lets the activity close.
                webView.evaluateJavascript("javascript:window.chaosWebViewGoBackEnable", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (!"false".equals(value)) {
                            WebViewActivity.super.onBackPressed();
                        }
                    }
                });
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These singletons would otherwise keep references to this destroyed activity; they are
        // cleared even when `useIap` was false.
        AdHolder.INSTANCE.setCallback(null);
        AdHolder.INSTANCE.setResultCallback(null);
        AdHolder.INSTANCE.setShareCallback(null);
        ShareRouter.INSTANCE.setCallback(null);
        AdHolder.INSTANCE.setShareListener(null);
        if (jsBridge != null) {
            jsBridge.release();
            jsBridge = null;
        }
        // `destroy` runs after the bridge is released, so the bridge is never left holding a
        // destroyed web view.
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (webView != null) {
            webView.onResume();
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    public final void initViews() {
        webView = findViewById(R.id.id_web_view);
        privacyTv = findViewById(R.id.id_tv_privacy);
        titleBar = findViewById(R.id.id_rl_title_bar);
        loadingView = findViewById(R.id.loading_view);
        loadingTip = findViewById(R.id.tv_state);
        // The back icon finishes at once, skipping the history and page check that `onBackPressed`
        // performs.
        findViewById(R.id.iv_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick();
            }
        });

    }

    @Override
    public void setupStatusBar() {
        StatusBarHelper statusBar = StatusBarHelper.with(this);
        statusBar.setLightStatusBar(true);
        statusBar.setStatusBarColor(R.color.white);
        statusBar.setFullScreen(true);
        statusBar.setNavigationBarColor(R.color.white);
        statusBar.init();
    }

    public final void onBackClick() {
        finish();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void notifyPayResult(int state) {
        // Share callbacks can arrive after the screen is closing, so they are dropped once the
        // activity is finishing or destroyed.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (webView != null) {
            // For state 1 this loads "javascript:isPay('1')", which calls the page's `isPay` with
            // the string "1".
            webView.loadUrl("javascript:isPay('" + state + "')");
        }
    }

    /**
     * The constructor ignores its context; the class works on the outer activity's loading views.
     */
    public class WebClient
            extends DefaultWebViewCallbacks {

        public WebClient(Context context) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);


            if (loadingView != null) {
                loadingView.show();
            }
            if (loadingTip != null) {
                loadingTip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (loadingView != null) {
                // The hide runs 1000 ms after the page finishes, so the indicator stays on screen
                // at least that long after loading.
                loadingView.postDelayed(() -> {
                    loadingView.hide();
                    if (loadingTip != null) {
                        loadingTip.setVisibility(View.GONE);
                    }
                }, 1000);
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public final void setupWebView() {
        // When `showTitleBar` is false, the bar keeps whatever visibility the layout gives it; the
        // title goes into `privacyTv`.
        if (showTitleBar) {
            titleBar.setVisibility(View.VISIBLE);
            privacyTv.setText(title);
        }

        webView.setBrowserCallback(new WebClient(this));

        // Lets page media start without a user tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);


        // The bridge shares the web view's own clients and registers its four plugins. It is
        // initialised before `loadUrl`, so the plugins already exist when the first page runs.
        if (useIap) {
            JsBridge bridge = new JsBridge();
            bridge.setWebView(webView);
            bridge.setActivity(WebViewActivity.this);
            bridge.setWebViewClient(webView.getTercelWebViewCient());
            bridge.setWebChromeClient(webView.getTercelWebChromeClient());
            bridge.addPlugin("IAP", IAPPlugin.class);
            bridge.addPlugin("Account", AccountPlugin.class);
            bridge.addPlugin("Reward", RewardPlugin.class);
            bridge.addPlugin("Alex", AlexChaosPlugin.class);
            bridge.init();
        }

        // The goods API is registered with `IAPPlugin` whether or not the bridge was set up. It
        // reports itself as installed and supported. `godsList` answers success with a map whose
        // "list" key holds the groups from `ArgChecks`.
        IAPPlugin.registerApi(new GoodsApi() {
            @Override
            public boolean isInstalled() {
                return true;
            }

            @Override
            public void godsList(@Nullable JSONObject params, @NonNull IAPCommonApi.IAPCallback callback) {

                List<VipGoodsGroup> goodsGroup = ArgChecks.INSTANCE.getGoodsList(false);

                HashMap<String, Object> r_map = new HashMap<String, Object>();
                r_map.put("list", goodsGroup);

                callback.onResult(IAPResult.success(r_map));
            }

            @Override
            public boolean isSupport() {
                return true;
            }

            @Override
            public void buyGoods(int index, String discount, @NonNull IAPCommonApi.IAPCallback callback) {
            }
        });

        // Remote content debugging is turned on only for debuggable builds on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The load comes last, so the settings, client, bridge and goods API are all in place
        // before the first request.
        webView.loadUrl(url);
    }

}
