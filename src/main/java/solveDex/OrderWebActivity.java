/*
 * Hosts a web page of VIP orders and keeps it in step with native order data through a JavaScript
 * bridge. onCreate looks up the views, attaches loading callbacks and the bridge to the web view,
 * registers an AdManager as the order-submit callback, then loads the configured URL. Native order
 * events arrive through the OrderStatusListener methods, which merge results into one lazily
 * created order list and push them to the page as JSON events. Page requests arrive through
 * handleJsCall, which posts each recognized action to the UI thread and then acknowledges the
 * call.
 */
package solveDex;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.data.VipOrder;
import com.google.gson.Gson;
import com.qq.e.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONException;
import org.json.JSONObject;
import org.tercel.libexportedwebview.webview.TercelWebView;

import app.bridge.plugin.PluginResult;
import app.bridge.plugin.CallbackContext;
import jsbridge.webview.JsBridge;
import app.vip.order.callback.OrderStatusListener;
import app.vip.order.callback.ActionCallback;
import app.vip.order.callback.VipOrderSubmitCallback;
import app.vip.ui.order.presenter.AdManager;
import app.vip.util.StringTable;
import app.vip.util.cache.PageCache;
import app.ui.base.BaseFragmentActivity;
import app.toast.util.ToastMessenger;
import app.host.config.HostConfigKt;
import app.webview.DefaultWebViewCallbacks;
import trial.timer.EventRecord;
import trial.timer.TrialTimerKt;

import AppConstants.LazyFactory;
import AppConstants.Lazy;
import AppConstants.runtime.internal.ArgChecks;

/**
 * Every toast shown from the listener callbacks is posted through runOnUiThread, so those
 * callbacks do not depend on being called on the main thread.
 */
public final class OrderWebActivity extends BaseFragmentActivity implements OrderStatusListener {

    /**
     * EVENT_* names label notifications pushed to the page with notifyCustomAction.
     */
    public static final String EVENT_ORDER_LIST;
    public static final String EVENT_APP_NAME;
    public static final String EVENT_PAY_RESULT;
    /**
     * ACTION_* names are compared with the callback id of each page call in handleJsCall; an id
     * matching none of them is still acknowledged.
     */
    public static final String ACTION_REFRESH;
    public static final String ACTION_ORDER_STATUS;
    public static final String ACTION_BACK;
    public static final String ACTION_COPY;
    public static final String ACTION_STOP_REFRESH;

    static {
        // All constants are assigned during class initialization, so they are set before
        // handleJsCall or any notify call can read them.
        StringTable.decode("");
        EVENT_ORDER_LIST = StringTable.decode("");
        EVENT_APP_NAME = StringTable.decode("");
        EVENT_PAY_RESULT = StringTable.decode("");
        ACTION_REFRESH = StringTable.decode("");
        ACTION_ORDER_STATUS = StringTable.decode("");
        ACTION_BACK = StringTable.decode("");
        ACTION_COPY = StringTable.decode("");
        ACTION_STOP_REFRESH = StringTable.decode("");
    }

    public OrderWebActivity() {
        // The map is created but never kept.
        new LinkedHashMap<>();
    }

    /**
     * Browser callbacks that show the loading view and title while a page loads and hide both one
     * second after it finishes.
     */
    public final class WebCallbacks extends DefaultWebViewCallbacks {
        public Context context;

        public WebCallbacks(Context context) {
            this.context = context;
        }

        public final Context getContext() {
            return context;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LoadingView loadingView = getLoadingView(OrderWebActivity.this);
            if (loadingView != null) {
                // Hiding is delayed by 1000 ms and posted on the loading view; if loadingView is
                // null nothing is scheduled, so the title stays visible.
                loadingView.postDelayed(() -> hideLoading(OrderWebActivity.this), 1000L);
            }
        }

        /**
         * Each view is null-checked because findViewById in initViews can return null.
         */
        public static final void hideLoading(OrderWebActivity process) {
            LoadingView loadingView = getLoadingView(process);
            if (loadingView != null) {
                loadingView.hide();
            }
            TextView titleView = getTitleView(process);
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap pageLog) {
            // Shows the loading view and title again at each page start, so hideLoading's effect
            // lasts only until the next load begins.
            super.onPageStarted(view, url, pageLog);
            LoadingView loadingView = getLoadingView(OrderWebActivity.this);
            if (loadingView != null) {
                loadingView.show();
            }
            TextView titleView = getTitleView(OrderWebActivity.this);
            if (titleView != null) {
                titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Built once per instance when the field is initialized and loaded in onCreate; nothing here
     * reloads it on resume.
     */
    public final String url = HostConfigKt.create();

    public TercelWebView webView;
    public RelativeLayout contentLayout;
    public LoadingView loadingView;
    public TextView titleView;
    /**
     * Shared order list, created empty on first access; onOrdersLoaded appends to it,
     * handleOrderStatus searches it, and back presses, refresh requests and a true loading status
     * clear it.
     */
    public final Lazy<List<VipOrder>> orders = LazyFactory.lazy(() -> new ArrayList<VipOrder>());
    public JsBridge jsBridge;
    /**
     * Set in onCreate to the AdManager; it receives order submits, refresh and loadMore requests
     * from page calls and stays null before onCreate.
     */
    public VipOrderSubmitCallback orderSubmitCallback;
    /**
     * Created on first use; onDestroy forces creation through getEventRecord before clearing it.
     */
    public final Lazy<EventRecord> eventRecordLazy = LazyFactory.lazy(() -> TrialTimerKt.create());

    public final EventRecord getEventRecord() {
        return (EventRecord) eventRecordLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return 2131558441;
    }

    @Override
    public void onBackPressed() {
        // Orders are cleared on every back press, even when the web view only steps back in its
        // history, so the list stays empty until the next onOrdersLoaded. With history it
        // navigates back; otherwise, including when webView is null, the activity finishes.
        getOrders().clear();
        if (webView != null && webView.canGoBack()) {
            TercelWebView current = webView;
            if (current != null) {
                current.goBack();
                return;
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before initWebView, which reads webView to attach callbacks and the
        // bridge; the URL is loaded last so the bridge is set up before the page starts.
        initViews();
        initWebView();

        // AdManager is attached as a view attacher and kept as orderSubmitCallback, the only place
        // that field is set in this class.
        AdManager adManager = new AdManager();
        addViewAttacher(adManager);
        orderSubmitCallback = adManager;

        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The event record is cleared, then the bridge is released and nulled so later notify
        // calls are skipped by their null checks, and finally the web view is destroyed.
        TrialTimerKt.clear(getEventRecord(), null, 1, null);
        if (jsBridge != null) {
            jsBridge.release();
        }
        jsBridge = null;
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Pause and resume are forwarded so the web view follows the activity's lifecycle.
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
    public void onStatusChanged(boolean isLoading) {
        // A true status sets the PageCache flag, shows one toast and empties the order list; false
        // shows another toast. Either way the value is sent to the page under EVENT_PAY_RESULT,
        // and a JSONException from put is rethrown unchecked.
        try {
            if (isLoading) {
                PageCache.flag.set(true);
                runOnUiThread(() -> showRefreshToast(this));
                getOrders().clear();
            } else {
                runOnUiThread(() -> showErrorToast(this));
            }

            if (jsBridge != null) {
                JSONObject payload = new JSONObject().put(StringTable.decode(""), isLoading);
                jsBridge.notifyCustomAction(EVENT_PAY_RESULT, payload, OrderWebActivity::ignoreResult);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onOrdersLoaded(boolean isLoading, boolean z2, List<VipOrder> orders) throws JSONException {
        // New orders are appended, not substituted, so after batches of 3 and 2 orders the page
        // receives all 5 serialized by Gson.
        getOrders().addAll(orders);
        String json = new Gson().toJson(getOrders());
        if (jsBridge != null) {
            JSONObject payload = new JSONObject().put(StringTable.decode(""), json);
            jsBridge.notifyCustomAction(EVENT_ORDER_LIST, payload, OrderWebActivity::ignoreCallback);
        }

        // Here orders is the parameter, so the empty toast depends only on the incoming batch: an
        // empty batch after earlier ones still shows it.
        if (orders.isEmpty()) {
            runOnUiThread(() -> showEmptyToast(this));
        }
    }

    @Override
    public void onRefresh(boolean isLoading) {
        // Shows the same string resource as showErrorToast, posted to the UI thread.
        runOnUiThread(() -> showLoadErrorToast(this));
    }

    /**
     * Reply handler for EVENT_PAY_RESULT; ignoreCallback and ignoreError discard replies to the
     * order list and app name events the same way.
     */
    public static final void ignoreResult(String result) {
        // This method is intentionally empty
    }

    public static final void ignoreCallback(String e) {
        // This method is intentionally empty
    }

    public static final void ignoreError(String e) {
        // This method is intentionally empty
    }

    public static final TextView getTitleView(OrderWebActivity activity) {
        return activity.titleView;
    }

    public static final LoadingView getLoadingView(OrderWebActivity activity) {
        return activity.loadingView;
    }

    /**
     * showErrorToast, showLoadErrorToast and showOrderNotFound all show the same string resource.
     */
    public static final void showErrorToast(OrderWebActivity activity) {
        int resId = 2131886853;
        ToastMessenger.show(activity, resId);
    }

    public static final void showLoadErrorToast(OrderWebActivity activity) {
        int resId = 2131886853;
        ToastMessenger.show(activity, resId);
    }

    public static final void showEmptyToast(OrderWebActivity activity) {
        int resId = 2131887068;
        ToastMessenger.show(activity, resId);
    }

    public static final void showRefreshToast(OrderWebActivity activity) {
        int resId = 2131887071;
        ToastMessenger.show(activity, resId);
    }

    public static final void showOrderNotFound(OrderWebActivity activity) {
        int resId = 2131886853;
        ToastMessenger.show(activity, resId);
    }

    public static final void onBackClick(OrderWebActivity activity, View it) {
        activity.goBack();
    }

    public final void goBack() {
        onBackPressed();
    }

    public final void initViews() {
        webView = findViewById(2131363018);
        TextView back_btn = findViewById(2131363621);

        contentLayout = findViewById(2131363614);
        loadingView = findViewById(2131362027);
        titleView = findViewById(2131363745);

        // The header button goes through onBackClick and goBack to onBackPressed, so a tap follows
        // the same history-or-finish rule as the back key.
        findViewById(2131363620).setOnClickListener(it -> onBackClick(OrderWebActivity.this, it));

        // The content layout starts hidden, and nothing in this class makes it visible again.
        RelativeLayout contentLayoutLocal = contentLayout;
        if (contentLayoutLocal != null) {
            contentLayoutLocal.setVisibility(View.GONE);
        }
    }

    public final void initWebView() {
        // Every step null-checks webView, so with no web view in the layout the bridge is still
        // created and initialized with null targets.
        if (webView != null) {
            webView.setBrowserCallback(new WebCallbacks(this));
        }

        WebSettings settings = webView == null ? null : webView.getSettings();
        if (settings != null) {
            // Lets the page start media playback without a user tap.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

        JsBridge jsBridge = new JsBridge();
        this.jsBridge = jsBridge;
        if (this.jsBridge != null) {
            this.jsBridge.setWebView(webView);
            this.jsBridge.setActivity(OrderWebActivity.this);
            this.jsBridge.setWebViewClient(webView == null ? null : webView.getTercelWebViewCient());
            this.jsBridge.setWebChromeClient(webView == null ? null : webView.getTercelWebChromeClient());
            // Configuration is completed before init, so the bridge starts with its web view,
            // clients, plugin and callback in place.
            String pluginName = StringTable.decode("");
            this.jsBridge.addPlugin(pluginName, AlexChaosPlugin.class);
            this.jsBridge.setBridgeCallback(
                    (callbackId, json, appInfoProvider) -> OrderWebActivity.handleJsCall(OrderWebActivity.this, callbackId, json, appInfoProvider));
            this.jsBridge.init();
        }
    }

    /**
     * Posts the matching handler to the UI thread and returns at once, so handlers run after this
     * method returns and after the OK result is sent. A null or unrecognized id does nothing but
     * still gets an OK result when a CallbackContext is given; a fixed decoded string is returned
     * in every case.
     */
    public static final String handleJsCall(OrderWebActivity activity, String callbackId, JSONObject json, CallbackContext appInfoProvider) {
        if (callbackId != null) {
            if (callbackId.equals(ACTION_ORDER_STATUS)) {
                activity.runOnUiThread(() -> handleOrderStatus(json, activity));
            } else if (callbackId.equals(ACTION_REFRESH)) {
                activity.runOnUiThread(() -> handleRefresh(activity));
            } else if (callbackId.equals(ACTION_BACK)) {
                activity.runOnUiThread(() -> handleBack(activity));
            } else if (callbackId.equals(ACTION_STOP_REFRESH)) {
                activity.runOnUiThread(() -> handleStopRefresh(activity));
            } else if (callbackId.equals(ACTION_COPY)) {
                activity.runOnUiThread(() -> handleCopy(json, activity));
            }
        }

        CallbackContext provider = appInfoProvider;
        if (provider != null) {
            PluginResult successResult = new PluginResult(PluginResult.Status.OK, StringTable.decode(""));
            provider.sendPluginResult(successResult);
        }

        return StringTable.decode("");
    }

    /**
     * getJSONObject throws if the nested data object is missing, and that JSONException is
     * rethrown unchecked on the UI thread; missing fields inside it fall back to optString's empty
     * string and optInt's 0.
     */
    public static final void handleOrderStatus(JSONObject jsonObject, OrderWebActivity activity) {
        try {
            String dataKey = StringTable.decode("");
            JSONObject data = jsonObject.getJSONObject(dataKey);
            String orderId = data.optString(StringTable.decode(""));
            String productId = data.optString(StringTable.decode(""));
            String extra = data.optString(StringTable.decode(""));
            int code = data.optInt(StringTable.decode(""));
            String state = data.optString(StringTable.decode(""));
            String allowRepeatPurchaseStr = data.optString(StringTable.decode(""));

            List<VipOrder> orders = activity.getOrders();
            VipOrder matched = null;
            // The first order whose id matches wins, so with duplicate ids only the earliest
            // loaded order is submitted.
            for (Object element : orders) {
                VipOrder candidate = (VipOrder) element;
                if (ArgChecks.equals(candidate.getOrderId(), orderId)) {
                    matched = (VipOrder) element;
                    break;
                }
            }

            VipOrder vipOrder = matched;
            if (vipOrder != null) {
                VipOrderSubmitCallback submitCallback = activity.orderSubmitCallback;
                if (submitCallback != null) {
                    submitCallback.onOrderSubmit(vipOrder, productId, extra, state, code, allowRepeatPurchaseStr);
                }
            } else {
                // No match, including right after the list was cleared, shows the not-found toast
                // instead of submitting.
                activity.runOnUiThread(() -> showOrderNotFound(activity));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The list is cleared before the callback refreshes, so reloaded orders arriving through
     * onOrdersLoaded are not appended to old ones; the app name is then resent to the page.
     */
    public static final void handleRefresh(OrderWebActivity activity) {
        activity.getOrders().clear();
        ActionCallback actionCallback = activity.orderSubmitCallback;
        if (actionCallback != null) {
            actionCallback.refresh();
        }

        activity.sendAppName();
    }

    public static final void handleBack(OrderWebActivity activity) {
        activity.goBack();
    }

    /**
     * Unlike handleRefresh, this keeps the current orders, so any further onOrdersLoaded batch is
     * appended to them.
     */
    public static final void handleStopRefresh(OrderWebActivity activity) {
        ActionCallback actionCallback = activity.orderSubmitCallback;
        if (actionCallback != null) {
            actionCallback.loadMore();
        }
    }

    /**
     * A missing nested object throws, while a missing field inside it copies an empty string.
     */
    public static final void handleCopy(JSONObject jsonObject, OrderWebActivity activity) {
        try {
            String order = jsonObject.getJSONObject(StringTable.decode("")).optString(StringTable.decode(""));
            activity.copyToClipboard(activity, order);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws NullPointerException if the service lookup returns null; the cast then requires the
     * decoded name to resolve to a ClipboardManager. A confirmation toast follows each copy that
     * reaches setPrimaryClip.
     */
    public final void copyToClipboard(Context context, String text) {
        String clipboardServiceName = StringTable.decode("");
        Object clipboardManager = context.getSystemService(clipboardServiceName);
        if (clipboardManager == null) {
            throw new NullPointerException(StringTable.decode(""));
        }
        String clipLabel = StringTable.decode("");
        ClipData clipData = ClipData.newPlainText(clipLabel, text);
        ((ClipboardManager) clipboardManager).setPrimaryClip(clipData);
        int resId = 2131887192;
        ToastMessenger.show(context, resId);
    }

    /**
     * Sends the app_name string resource to the page under EVENT_APP_NAME; it does nothing when
     * the bridge is null, as after onDestroy.
     */
    public final void sendAppName() {
        try {
            if (jsBridge != null) {
                int appNameResId = R.string.app_name;
                String appName = getResources().getString(appNameResId);
                JSONObject localJson = new JSONObject();
                String localKey = StringTable.decode("");
                localJson.put(localKey, appName);
                jsBridge.notifyCustomAction(EVENT_APP_NAME, localJson, OrderWebActivity::ignoreError);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every read of the order list goes through here, which creates the list on first access.
     */
    public final List<VipOrder> getOrders() {
        return this.orders.getValue();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the original Throwable propagates unchanged; this
        // method never returns, and callers write throw sneakyThrow(...) only so the compiler sees
        // the branch end.
        throw (T) thrown;
    }
}
