/*
 * Shows the user's VIP orders in a paged list and responds to a VipOrderRefresher through the
 * VipOrderCallback methods. onCreate registers the refresher and stores it in refresher, then
 * reads an expire-time string from the intent. It next builds the header and list views, shows the
 * spinner and starts the first refresh. The refresher reports back through onOrdersLoaded and
 * onRefresh, which hide the spinner and switch between the list, the no-data panel and the retry
 * panel. Click handlers for login, refresh, renew, refund and copying an order id share the
 * activity's fields, and view lookups go through findView's id cache.
 */
package solveDex;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.data.VipOrder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.UserManager;
import app.user.UserInfo;
import ad.config.core.VipManager;
import app.ui.image2.ClickUtil;
import app.cache2.WebpUrlHelper;
import app.camera.home.StringDecryptor;
import app.camera.home.ViewIds;
import app.core.settings.feature.FeatureSwitch;
import app.toast.util.ToastMessenger;
import app.ui.base.BaseFragmentActivity;
import app.ui.base.LoadState;
import app.main.ui.util.StringTable;
import app.main.ui.util.ConfigRegistrarThree;
import app.vip.order.ui.OrderAdapter;
import app.vip.order.callback.ActionCallback;
import app.vip.order.callback.VipOrderCallback;
import app.vip.order.VipOrderRefresher;
import app.ui.statusbar.StatusBarHelper;
import app.base.ui.dialog.LoadingDialog;
import kotlin.ResultKt;
import runtime.RunResult;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class OrderListActivity extends BaseFragmentActivity implements VipOrderCallback {
    /**
     * Views already found, keyed by id, so findView calls findViewById at most once for each id
     * that resolves; it is filled lazily and never cleared here.
     */
    public Map<Integer, View> viewCache;
    /**
     * Fetched on the first copy and reused after that; onDestroy sets it to null so a later copy
     * fetches the service again.
     */
    public ClipboardManager clipboardManager;
    /**
     * Set in onCreate to the VipOrderRefresher; the refresh, retry and load-more handlers check it
     * for null before calling refresh or loadMore.
     */
    public ActionCallback refresher;
    public OrderAdapter adapter;
    /**
     * Written by CopyOrderClick with the id of the last copied order, or null when the adapter or
     * the item is missing.
     */
    public String orderId;
    /**
     * Set once in onCreate and never null there, because a missing extra becomes "";
     * refreshUserInfo shows it when a user is present.
     */
    public String expireTime;

    public OrderListActivity() {
        StringDecryptor.decrypt("");
        // Must exist before any findView call, and the first such call comes from initViews inside
        // onCreate.
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Static, so the click lambda in initViews passes the activity in. With FeatureSwitch on, it
     * hands off to StringTable.openOrderWeb; otherwise it starts WebViewActivity with the refund
     * title string plus a second extra.
     */
    public static final void onRefundClick(OrderListActivity activity, View view) {
        if (FeatureSwitch.isEnabled()) {
            StringTable.openOrderWeb(activity);
        } else {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecryptor.decrypt(""), activity.getString(R.string.apply_for_refund));
            intent.putExtra(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            activity.startActivity(intent);
        }
    }

    public static final void onBackClick(OrderListActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with addViewAttacher and then stored; the refresh call at the end of onCreate
        // goes through this stored instance.
        VipOrderRefresher r = new VipOrderRefresher();
        addViewAttacher(r);
        refresher = r;
        String str = getIntent().getStringExtra(StringDecryptor.decrypt(""));
        // getStringExtra returns null when the extra is absent, and the empty-string fallback
        // keeps expireTime non-null for setText.
        if (str == null) {
            str = "";
        }
        expireTime = str;

        // Runs before the spinner and first refresh so the adapter exists when results arrive; the
        // callbacks skip adapter updates if it is null.
        initViews();
        CircleProgressBar progress = (CircleProgressBar) findView(ViewIds.circle_progress_bar);
        if (progress != null) {
            progress.show();
        }
        ActionCallback current = refresher;
        if (current != null) {
            current.refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5001 is the request code LoginClick uses to launch login, so the header is redrawn on
        // that return whatever resultCode is.
        if (requestCode == 5001) {
            refreshUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clipboardManager = null;
    }

    public final void initViews() {
        StatusBarHelper.fitStatusBar(this, findView(ViewIds.statusBarGap));

        ConstraintLayout userLayout = (ConstraintLayout) findView(ViewIds.layout_user_info);
        LoginClick lc = new LoginClick();
        // Header taps go through ClickUtil to LoginClick, which opens login only for non-VIP
        // users.
        if (userLayout != null) ClickUtil.Companion.setOnClick(userLayout, lc);

        TextView tvRefresh = (TextView) findView(ViewIds.tvRefresh);
        RefreshClick rc = new RefreshClick();
        if (tvRefresh != null) ClickUtil.Companion.setOnClick(tvRefresh, rc);

        ImageView ivBack = (ImageView) findView(ViewIds.ivBack);
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> onBackClick(this, v));
        }

        TextView tvRenew = (TextView) findView(ViewIds.tv_renew);
        RenewClick rc2 = new RenewClick();
        if (tvRenew != null) ClickUtil.Companion.setOnClick(tvRenew, rc2);

        TextView tvRefund = (TextView) findView(ViewIds.apply_for_refund);
        if (tvRefund != null) {
            tvRefund.setOnClickListener(v -> onRefundClick(this, v));
        }

        RecyclerView rv = (RecyclerView) findView(ViewIds.recyclerView);
        if (rv != null) {
            // Adapter setup is wrapped like runCatching: any failure is swallowed.
            Object result;
            try {
                // CopyOrderClick gets the tapped position. Load-more forwards to
                // refresher.loadMore, and retry repeats the refresh button's steps: show the
                // spinner, then call refresher.refresh.
                adapter = new OrderAdapter(new CopyOrderClick());
                if (adapter != null) {
                    adapter.setLoadMoreListener(() -> {
                        if (refresher != null) {
                            refresher.loadMore();
                        }
                        return Unit.INSTANCE;
                    });
                }
                if (adapter != null) {
                    adapter.setRetryListener(() -> {
                        CircleProgressBar progress = (CircleProgressBar) findView(ViewIds.circle_progress_bar);
                        if (progress != null) {
                            progress.show();
                        }
                        if (refresher != null) {
                            refresher.refresh();
                        }
                        return Unit.INSTANCE;
                    });
                }
                // Reached only if building the adapter did not throw; after a throw the
                // RecyclerView gets no layout manager or adapter.
                rv.setLayoutManager(new LinearLayoutManager(this));
                rv.setAdapter(adapter);
                result = Unit.INSTANCE;
                RunResult.constructorImpl(result);
            } catch (Throwable e) {
                // The Throwable is turned into a failure value and not rethrown, so initViews goes
                // on to refreshUserInfo.
                result = ResultKt.createFailure(e);
                RunResult.constructorImpl(result);
            }
            RunResult.boxImpl(result);
        }
        // The header is also redrawn from onActivityResult after the login screen returns.
        refreshUserInfo();
    }

    public final void refreshUserInfo() {
        UserInfo userInfo = UserManager.INSTANCE.getUser();
        // The VIP check and the user check below are independent, and the second runs after the
        // first. A non-VIP user with info first gets the login text, which the nickname then
        // replaces. A VIP with no user has expiry shown and then hidden, so the later branch
        // decides.
        if (VipManager.instance.isVip()) {
            TextView tvExpireTime = (TextView) findView(ViewIds.tv_expire_time);
            if (tvExpireTime != null) {
                tvExpireTime.setVisibility(View.VISIBLE);
            }
        } else {
            TextView tvUserName = (TextView) findView(ViewIds.tv_user_name);
            if (tvUserName != null) {
                tvUserName.setText(R.string.imagesplitter_login);
            }
        }
        if (userInfo == null) {
            TextView tvUserName = (TextView) findView(ViewIds.tv_user_name);
            if (tvUserName != null) {
                tvUserName.setText(R.string.imagesplitter_login);
            }
            TextView tvExpireTime = (TextView) findView(ViewIds.tv_expire_time);
            if (tvExpireTime != null) {
                tvExpireTime.setVisibility(View.GONE);
            }
        } else {
            RequestOptions circleCrop = RequestOptions.circleCropTransform();
            // The avatar URL goes through WebpUrlHelper.toWebp, the source data is cached on disk,
            // and ic_login shows while loading. The result is cropped to a circle without a fade.
            Glide.with(this).load(WebpUrlHelper.toWebp(userInfo.getAvatar())).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.ic_login).dontAnimate().apply(circleCrop).into((ImageView) findView(ViewIds.iv_portrait));
            TextView userName = (TextView) findView(ViewIds.tv_user_name);
            if (userName != null) {
                userName.setText(userInfo.getNickname());
            }
            TextView expireTimeText = (TextView) findView(ViewIds.tv_expire_time);
            if (expireTimeText != null) {
                expireTimeText.setText(expireTime);
            }
            TextView expireTimeText2 = (TextView) findView(ViewIds.tv_expire_time);
            if (expireTimeText2 != null) {
                expireTimeText2.setVisibility(View.VISIBLE);
            }
        }
    }

    // ===== VipOrderCallback =====

    @Override
    public void onOrdersLoaded(boolean isRefresh, boolean isDataEmpty, List<VipOrder> orders) {
        // The spinner is hidden on every result. When isRefresh is true, orders are appended with
        // appendData and the panels are left as they are; otherwise setItems replaces the list and
        // the panels are switched.
        CircleProgressBar progress = (CircleProgressBar) findView(ViewIds.circle_progress_bar);
        if (progress != null) {
            progress.hide();
        }
        if (adapter != null) {
            // Set from isDataEmpty first; on the replace path with an empty or null list, it is
            // set again to NONE.
            adapter.setState(isDataEmpty ? LoadState.NO_DATA : LoadState.COMPLETE);
        }
        if (isRefresh) {
            if (adapter != null) {
                adapter.appendData(orders, true);
            }
        } else {
            if (adapter != null) {
                adapter.setItems(orders);
            }
            // Example: a replace with zero orders shows llNoData and hides llRefresh and the list;
            // with three orders the list shows and both panels are hidden.
            if (orders == null || orders.isEmpty()) {
                if (adapter != null) {
                    adapter.setState(LoadState.NONE);
                }
                ((LinearLayout) findView(ViewIds.llNoData)).setVisibility(View.VISIBLE);
                ((LinearLayout) findView(ViewIds.llRefresh)).setVisibility(View.GONE);
                RecyclerView rv = (RecyclerView) findView(ViewIds.recyclerView);
                if (rv != null) {
                    rv.setVisibility(View.GONE);
                }
            } else {
                ((LinearLayout) findView(ViewIds.llNoData)).setVisibility(View.GONE);
                ((LinearLayout) findView(ViewIds.llRefresh)).setVisibility(View.GONE);
                RecyclerView rv = (RecyclerView) findView(ViewIds.recyclerView);
                if (rv != null) {
                    rv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        // With isRefresh false, the retry panel is shown and the list and no-data panel are
        // hidden; with true, only the adapter state is reset to NONE and the current items stay
        // visible.
        CircleProgressBar progress = (CircleProgressBar) findView(ViewIds.circle_progress_bar);
        if (progress != null) {
            progress.hide();
        }
        if (!isRefresh) {
            ((LinearLayout) findView(ViewIds.llNoData)).setVisibility(View.GONE);
            ((LinearLayout) findView(ViewIds.llRefresh)).setVisibility(View.VISIBLE);
            RecyclerView rv = (RecyclerView) findView(ViewIds.recyclerView);
            if (rv != null) {
                rv.setVisibility(View.GONE);
            }
        } else {
            if (adapter != null) {
                adapter.setState(LoadState.NONE);
            }
        }
    }

    /**
     * Each call builds and shows a new dialog that cannot be cancelled, and no reference to it is
     * kept here.
     */
    public void showLoading() {
        LoadingDialog h = new LoadingDialog(this);
        h.setCancelable(false);
        h.show();
    }

    // Looks a view up once and caches it by id.
    public View findView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        // Ids that findViewById cannot resolve are not cached, so each later call for them
        // searches again.
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    // ===== 点击事件 =====

    private final class LoginClick extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            // The generic Function1 entry point casts its argument, calls the typed overload and
            // returns Unit as Kotlin callers expect.
            invoke((ConstraintLayout) o);
            return Unit.INSTANCE;
        }

        public void invoke(ConstraintLayout it) {
            // A tap from a VIP user does nothing; anyone else gets WeChatLoginActivity for result
            // with code 5001, which onActivityResult matches.
            if (!VipManager.instance.isVip()) {
                WeChatLoginActivity.LAUNCHER.startActivityForResult(OrderListActivity.this, StringDecryptor.decrypt(""), null, 5001);
            }
        }

        LoginClick() {
            super(1);
        }
    }

    private final class RefreshClick extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            invoke((TextView) o);
            return Unit.INSTANCE;
        }

        public void invoke(TextView it) {
            // Same steps as the adapter's retry listener, so both paths restart loading from the
            // spinner.
            CircleProgressBar progress = (CircleProgressBar) findView(ViewIds.circle_progress_bar);
            if (progress != null) {
                progress.show();
            }
            if (refresher != null) refresher.refresh();
        }

        RefreshClick() {
            super(1);
        }
    }

    private final class RenewClick extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            invoke((TextView) o);
            return Unit.INSTANCE;
        }

        public void invoke(TextView it) {
            // Passes this activity to ConfigRegistrarThree.start$default with a decrypted string
            // and fixed arguments.
            ConfigRegistrarThree.start$default(OrderListActivity.this, StringDecryptor.decrypt(""), false, false, null, 28, null);
        }

        RenewClick() {
            super(1);
        }
    }

    private final class CopyOrderClick extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            // The position arrives boxed as a Number and is unboxed to an int.
            invoke(((Number) o).intValue());
            return Unit.INSTANCE;
        }

        public void invoke(int idx) {
            ClipboardManager cm = clipboardManager;
            // The service is fetched only when none is cached; a null from getSystemService throws
            // a NullPointerException before the cast.
            if (cm == null) {
                Object systemService = OrderListActivity.this.getSystemService(StringDecryptor.decrypt(""));
                if (systemService == null) {
                    throw new NullPointerException(StringDecryptor.decrypt(""));
                }
                cm = (ClipboardManager) systemService;
            }
            clipboardManager = cm;

            // The item at idx is read from the adapter twice, once to store orderId and once for
            // the clip text; with no adapter both are null and the clip text is null.
            VipOrder item = null;
            OrderAdapter adapter2 = adapter;
            if (adapter2 != null) {
                item = (VipOrder) adapter2.getData(idx);
            }
            orderId = item == null ? null : item.getOrderId();

            String label = StringDecryptor.decrypt("");
            VipOrder item2 = null;
            OrderAdapter adapter3 = adapter;
            if (adapter3 != null) {
                item2 = (VipOrder) adapter3.getData(idx);
            }
            String orderIdStr = item2 == null ? null : item2.getOrderId();

            // The clip carries only the order id string under a decrypted label.
            ClipData clipData = ClipData.newPlainText(label, orderIdStr);
            ClipboardManager cm2 = clipboardManager;
            if (cm2 != null) {
                cm2.setPrimaryClip(clipData);
            }
            // The success toast is shown once the clip step is done, and also when
            // clipboardManager is null and nothing was set.
            ToastMessenger.show(OrderListActivity.this, OrderListActivity.this.getString(R.string.copy_success));
        }

        CopyOrderClick() {
            super(1);
        }
    }
}
