/*
 * Drives VIP purchases. It looks up goods details in a cached goods list, creates an order on a
 * background dispatcher and hands the order number to PayManager. After payment it queries the
 * account status again to decide whether to confirm VIP or send the user to the login screen. The
 * constructor registers a PayManager result callback that logs the outcome, updates the attached
 * view and answers the callback stored by the latest startPay call, so startPay must run before a
 * result arrives. Failed status queries are retried through a main-looper Handler with growing
 * delays tracked in retryStep, and release() empties that queue.
 */
package app.vip.order;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.data.GoodsExtra;
import com.data.VipGoods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import solveDex.WeChatLoginActivity;

import app.camera.core.app.Dispatcher;
import app.network.info.NetworkUtils;
import app.prefs.PrefsUtil;
import app.vip.order.callback.VipGoodsCallback;
import ad.config.core.VipManager;
import ui.loading.ContextHolder;
import app.common.UserManager;
import app.user.UserInfo;
import app.util.StringTable;
import app.calendar.AccountLoginAgent;
import app.calendar.AccountManager;
import app.presenter.BasePresenter;
import ui.loading.ViewAttacher;
import app.analytics.events.EventTracker;
import app.wxpay.ResultCallback;
import app.cache8.AppContext;
import app.broadcast.model.SyncFacade;
import app.camera.home.StringDecryptor;
import app.camera.home.api.VipApi;
import app.cache.net.EncodeException;
import ui.loading.ContextHolder;
import app.toast.util.ToastMessenger;
import app.wxpay.PayParams;
import app.wxpay.PayManager;
import com.data.VipGoodsGroup;
import app.core.feature.vip.purchase.VipGoodsLoader;

public final class VipPurchaseManager extends VipGoodsLoader implements ViewAttacher {
	/**
	 * When an order request throws EncodeException with this code, the payment is treated as
	 * already underway: a toast is shown and payInProgress is set instead of reporting failure.
	 */
	public final int requestCode = 10035;
	/**
	 * Goods of the latest startPay call; the PayManager result callback reads it to log, price and
	 * mark the purchase.
	 */
	public String goodsId;
	/**
	 * Callback of the latest startPay call, answered with success or fail by the PayManager result
	 * callback; null when startPay got no callback, as from launchPay.
	 */
	public IAPCommonApi.IAPCallback resultCallback;
	public IAPCommonApi.IAPCallback payCallback;

	public String appId;
	/**
	 * Cached goods list searched by hasPayGoods, getBindGoodsId and getGoodsPrice; while it is
	 * null those lookups return false, an empty string and 0.0.
	 */
	public List<VipGoods> vipGoods;
	public Function0<Unit> onVipLoaded;
	public String payMode;
	/**
	 * Only ever set to true, by handleVipStatus for an expiry more than ten years ahead; once set,
	 * startPay refuses new purchases.
	 */
	public boolean isVip;
	public boolean vipChecked;
	public String sourceTag;
	/**
	 * Counts the 500 ms pay-state polls of message 2000 in VipPurchaseManager$2; reset to 0 before
	 * each order is created.
	 */
	public int retryCount;
	public final PurchaseHandler handler;
	/**
	 * Chooses which of two state labels the result callback logs; set true by the EncodeException
	 * branch of VipPurchaseManager$4.
	 */
	public boolean payInProgress;
	/**
	 * Index into the 10 s, 30 s and 60 s delays of scheduleRetry; reset to 0 after a successful
	 * status query or once the delays run out.
	 */
	public int retryStep;
	public Listener listener;

	public VipPurchaseManager() {
		new ArrayList<>();
		// Reports every purchase outcome and forwards it to the view and the caller's callback
		PayManager.INSTANCE.setResultCallback(new ResultCallback() {
			@Override
			public void onError(String reason) {
				// Gathers the context of the failed purchase and logs it with the reason, then
				// fails the stored callback and tells the view, in that order.
				String appId = VipPurchaseManager.this.getAppId();
				String configValue = SyncFacade.INSTANCE.lookup(StringTable.decrypt(""),
						StringTable.decrypt(""));
				String payState = StringTable.decrypt(VipPurchaseManager.this.isPayInProgress()
						? "" : "");
				String payMode = VipPurchaseManager.this.getPayMode();
				String sourceTag = VipPurchaseManager.this.getSourceTag();
				String goodsId = VipPurchaseManager.getGoodsId(VipPurchaseManager.this);
				VipPurchaseManager manager = VipPurchaseManager.this;
				// Price of the goods being paid, or 0.0 when the goods is not in the cached list
				// or its price does not parse.
				double price = VipPurchaseManager.getGoodsPriceFor(manager,
						VipPurchaseManager.getGoodsId(manager));
				EventTracker.logPayResult$default(StringTable.decrypt(""),
						null, null, null, appId, payState, payMode, null, null, configValue, null, sourceTag,
						StringTable.decrypt(""), reason, goodsId, price, 1422, null);
				IAPCommonApi.IAPCallback callback = VipPurchaseManager.getResultCallback(VipPurchaseManager.this);
				if (callback != null) {
					callback.onResult(IAPResult.fail(StringTable.decrypt("")));
				}
				ContextHolder provider = VipPurchaseManager.this.getCurrentView();
				VipGoodsCallback view;
				if (provider instanceof VipGoodsCallback) {
					view = (VipGoodsCallback) provider;
				} else {
					view = null;
				}
				if (view != null) {
					view.onPayFailed();
				}
			}

			@Override
			public void onSuccess() {
				// Logs the success with the same fields as onError. It then marks bind purchases,
				// sets VIP and queues a status query, and only after that notifies the view and
				// the stored callback.
				String configValue = SyncFacade.INSTANCE.lookup(StringTable.decrypt(""),
						StringTable.decrypt(""));
				String appId = VipPurchaseManager.this.getAppId();
				String payState = StringTable.decrypt(VipPurchaseManager.this.isPayInProgress()
						? "" : "");
				String payMode = VipPurchaseManager.this.getPayMode();
				String sourceTag = VipPurchaseManager.this.getSourceTag();
				String goodsId = VipPurchaseManager.getGoodsId(VipPurchaseManager.this);
				VipPurchaseManager manager = VipPurchaseManager.this;
				double price = VipPurchaseManager.getGoodsPriceFor(manager,
						VipPurchaseManager.getGoodsId(manager));
				EventTracker.logPayResult$default(StringTable.decrypt(""),
						null, null, null, appId, payState, payMode, null, null, configValue, null, sourceTag,
						StringTable.decrypt(""),
						StringTable.decrypt(""), goodsId, price, 1422, null);
				String paidGoodsId = VipPurchaseManager.getGoodsId(VipPurchaseManager.this);
				VipGoodsCallback view = null;
				// The purchase is marked with VipManager only for goods that hasPayGoods accepts
				// and that carry a non-empty bind goods id, the same test startPay uses for
				// needsBind.
				if (paidGoodsId != null) {
					VipPurchaseManager owner = VipPurchaseManager.this;
					boolean hasPayGoods = VipPurchaseManager.hasPayGoodsStatic(owner, paidGoodsId);
					String bindGoodsId;
					if (hasPayGoods) {
						bindGoodsId = VipPurchaseManager.getBindGoodsIdStatic(owner, paidGoodsId);
					} else {
						bindGoodsId = null;
					}
					if (hasPayGoods && bindGoodsId != null && bindGoodsId.length() > 0) {
						VipManager.INSTANCE.markPurchased(AppContext.getContext(), paidGoodsId);
					}
				}
				VipManager.INSTANCE.setVip(true);
				// Message 1000 with arg2 1 makes PurchaseHandler call fetchVipGoods(true, null),
				// so the account status is queried again and, for status 1, startPurchaseFlow
				// runs; the message is queued rather than handled inline.
				Message message = Message.obtain();
				message.arg1 = 1000;
				message.arg2 = 1;
				VipPurchaseManager.getHandler(VipPurchaseManager.this)
						.sendMessage(message);
				ContextHolder provider = VipPurchaseManager.this.getCurrentView();
				if (provider instanceof VipGoodsCallback) {
					view = (VipGoodsCallback) provider;
				}
				if (view != null) {
					view.onPaySuccess();
				}
				IAPCommonApi.IAPCallback callback = VipPurchaseManager.getResultCallback(VipPurchaseManager.this);
				if (callback != null) {
					callback.onResult(IAPResult.success());
				}
			}
		});
		// The handler is bound to the main looper, so each handleMessage, and the fetch or load it
		// starts, begins on the main thread.
		Looper mainLooper = Looper.getMainLooper();
		handler = new PurchaseHandler(this, mainLooper);
	}

	/**
	 * Receives the messages the manager posts to its handler field. arg1 1000 queries the status
	 * through fetchVipGoods, with continuePurchase true only when arg2 is 1. Any other arg1, such
	 * as the 2000 from queryVipStatus, reloads goods with auto true.
	 */
	public static final class PurchaseHandler extends Handler {
		private final VipPurchaseManager manager;

		public PurchaseHandler(VipPurchaseManager manager, Looper looper) {
			super(looper);
			this.manager = manager;
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 1000) {
				VipPurchaseManager.fetchVipGoods$default(this.manager, msg.arg2 == 1, null, 2, null);
			} else {
				VipPurchaseManager.loadVipGoodsFor(this.manager, true);
			}
		}
	}

	/**
	 * These static accessors let the nested callbacks and handlers reach a given manager's fields
	 * and methods; most only forward, while the two $default variants also apply a mask.
	 */
	public static final String getGoodsId(VipPurchaseManager manager) {
		return manager.goodsId;
	}

	public static final void loadVipGoodsFor(VipPurchaseManager manager, boolean auto) {
		manager.loadVipGoods(auto);
	}

	public static final void applyGoodsStatus(VipPurchaseManager manager, AccountLoginAgent status,
			IAPCommonApi.IAPCallback callback) {
		manager.handleVipStatus(status, callback);
	}

	public static final int getRetryCount(VipPurchaseManager manager) {
		return manager.retryCount;
	}

	public static final void startPurchaseFlowFor(VipPurchaseManager manager, int code, long remain) {
		manager.startPurchaseFlow(code, remain);
	}

	public static final double getGoodsPriceFor(VipPurchaseManager manager, String id) {
		return manager.getGoodsPrice(id);
	}

	public static final IAPCommonApi.IAPCallback getResultCallback(VipPurchaseManager manager) {
		return manager.resultCallback;
	}

	/**
	 * Bit 2 of mask drops the callback. The calls shown all pass mask 2, so they fetch with a null
	 * callback, and handleVipStatus then reports to no one.
	 */
	public static void fetchVipGoods$default(VipPurchaseManager manager, boolean continuePurchase,
			IAPCommonApi.IAPCallback callback, int mask, Object marker) {
		manager.fetchVipGoods(continuePurchase, (mask & 2) != 0 ? null : callback);
	}

	public static final void setRetryCount(VipPurchaseManager manager, int count) {
		manager.retryCount = count;
	}

	public static final String getBindGoodsIdStatic(VipPurchaseManager manager, String goodsId) {
		return manager.getBindGoodsId(goodsId);
	}

	public static final PurchaseHandler getHandler(VipPurchaseManager manager) {
		return manager.handler;
	}

	/**
	 * Forwards to scheduleRetry with poll as given; no flag is set here.
	 */
	public static final void setVipCheckedFlag(VipPurchaseManager manager, boolean poll) {
		manager.scheduleRetry(poll);
	}

	public static final void setRetryStep(VipPurchaseManager manager, int step) {
		manager.retryStep = step;
	}

	/**
	 * Bit 1 of mask forces auto to false; queryVipStatus and VipPurchaseManager$2 pass mask 1, so
	 * they always load with auto false.
	 */
	public static void loadVipGoods$default(VipPurchaseManager manager, boolean auto, int mask, Object marker) {
		manager.loadVipGoods((mask & 1) != 0 ? false : auto);
	}

	/**
	 * The raw list must hold only VipGoods, because the lookup loops cast each element and would
	 * throw ClassCastException on anything else.
	 */
	public static final void setVipGoods(VipPurchaseManager manager, List goods) {
		manager.vipGoods = goods;
	}

	public static final boolean hasPayGoodsStatic(VipPurchaseManager manager, String goodsId) {
		return manager.hasPayGoods(goodsId);
	}

	@Override
	public void release() {
		super.release();
		// Clearing all queued messages keeps pending status retries and reloads from running
		// against a released manager.
		this.handler.removeCallbacksAndMessages(null);
	}

	/**
	 * True when some cached goods with this id has an extra whose pay mode equals one fixed
	 * string; goods without an extra never match, and a null list gives false.
	 */
	public final boolean hasPayGoods(String goodsId) {
		List<VipGoods> goodsList = this.vipGoods;
		if (goodsList != null) {
			for (VipGoods goods : goodsList) {
				if (Intrinsics.areEqual(goods.getGoodsId(), goodsId)) {
					GoodsExtra extra = goods.getExtra();
					if (Intrinsics.areEqual(extra == null ? null : extra.getPayMode(),
							StringTable.decrypt(""))) {
						return true;
					}
				}
			}
		}

		return false;
	}

	public final void loadVipGoods(boolean auto) {
		// Needs a view with a host context, otherwise nothing is loaded; the loading coroutine
		// VipGoodsLoader$6 is given that context, this manager and auto.
		ContextHolder provider = this.getCurrentView();
		Context dc = provider == null ? null : provider.getHostContext();
		if (dc == null) {
			return;
		}
		VipGoodsLoader$6 loader = new VipGoodsLoader$6(dc, this, auto, null);
		this.runInScope(loader);
	}

	/**
	 * Returns the first parsable price among goods with this id; for example "12.5" gives 12.5. A
	 * price such as "abc", or null, throws inside parseDouble and is skipped, and with no later
	 * match the result is 0.0.
	 */
	public final double getGoodsPrice(String id) {
		List<VipGoods> goodsList = this.vipGoods;
		if (goodsList != null) {
			for (VipGoods goods : goodsList) {
				if (Intrinsics.areEqual(goods.getGoodsId(), id)) {
					try {
						return Double.parseDouble(goods.getPrice());
					} catch (Throwable e) {
						// An unparsable price is skipped and the search goes on
					}
				}
			}
		}

		return 0.0;
	}

	/**
	 * Queries the account status. For status 1 it reports the VIP kind to callback and, if
	 * continuePurchase is set, runs startPurchaseFlow with the status and expiry. A missing
	 * context or network ends it early (the latter with a toast) and schedules no retry, while any
	 * other failure goes to scheduleRetry.
	 */
	public final void fetchVipGoods(final boolean continuePurchase, final IAPCommonApi.IAPCallback callback) {
		ContextHolder provider = this.getCurrentView();
		Context context = provider == null ? null : provider.getHostContext();
		if (context == null) {
			return;
		}
		if (!NetworkUtils.isNetworkConnected(context)) {
			ToastMessenger.show(context, AppContext.getContext().getString(com.chaos.permission.R.string.no_network));
			return;
		}

		// Queries the VIP status off the main thread and retries on failure
		final class PurchaseContinuation extends SuspendLambda
				implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
			public int label;

			public PurchaseContinuation(Continuation<? super PurchaseContinuation> completion) {
				super(2, (Continuation) completion);
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> completion) {
				return (Continuation<Unit>) (Continuation) new PurchaseContinuation((Continuation) completion);
			}

			@Override
			public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
				return ((PurchaseContinuation) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
			}

			@Override
			public final Object invokeSuspend(Object result) {
				Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
				// label 0 is the first run. It is set to 1 before withContext so that, if the
				// query suspends, the resumed call lands in case 1 with the query result.
				switch (label) {
					case 0:
						ResultKt.throwOnFailure(result);
						try {
							CoroutineDispatcher dispatcher = Dispatchers.getIO();
							VipPurchaseManager$1$1 query = new VipPurchaseManager$1$1(null);
							label = 1;
							result = BuildersKt.withContext(dispatcher, query, this);
							if (result == suspended) {
								return suspended;
							}
						} catch (Exception e) {
							// An exception thrown by withContext before it suspends is retried the
							// same way as a failed result.
							VipPurchaseManager.setVipCheckedFlag(VipPurchaseManager.this, continuePurchase);
							return Unit.INSTANCE;
						}
						break;
					case 1:
						try {
							// Rethrows a failure delivered on resumption so it reaches the retry
							// in the catch.
							ResultKt.throwOnFailure(result);
						} catch (Exception e) {
							VipPurchaseManager.setVipCheckedFlag(VipPurchaseManager.this, continuePurchase);
							return Unit.INSTANCE;
						}
						break;
					default:
						throw new IllegalStateException(StringTable.decrypt(""));
				}
				try {
					AccountLoginAgent status = (AccountLoginAgent) result;
					// Only status 1 counts as success; a null result or any other status is
					// retried through scheduleRetry.
					if (status != null && status.getStatus() == 1) {
						VipPurchaseManager.applyGoodsStatus(VipPurchaseManager.this, status, callback);
						if (continuePurchase) {
							VipPurchaseManager.startPurchaseFlowFor(VipPurchaseManager.this, status.getStatus(),
									status.getExpireTime());
						}
						// Resets the delay ladder so the next failure starts again at 10 s.
						VipPurchaseManager.setRetryStep(VipPurchaseManager.this, 0);
						return Unit.INSTANCE;
					}
					VipPurchaseManager.setVipCheckedFlag(VipPurchaseManager.this, continuePurchase);
				} catch (Exception e) {
					VipPurchaseManager.setVipCheckedFlag(VipPurchaseManager.this, continuePurchase);
				}
				return Unit.INSTANCE;
			}
		}
		runInScope(new PurchaseContinuation(null));
	}

	public final String getAppId() {
		return this.appId;
	}

	public final void setPayMode(final String payMode) {
		this.payMode = payMode;
	}

	public final boolean isPayInProgress() {
		return this.payInProgress;
	}

	public final void refreshUserInfo() {
		// Posts the update to UserManager; when it runs, the view shows the current user's data,
		// and nothing happens if there is no user or the view is not a VipGoodsCallback.
		UserManager.INSTANCE.post(new Function0<Unit>() {
			@Override
			public Unit invoke() {
				updateView();
				return Unit.INSTANCE;
			}

			public void updateView() {
				UserInfo user = UserManager.INSTANCE.getUser();
				if (user != null) {
					ContextHolder provider = VipPurchaseManager.this.getCurrentView();
					VipGoodsCallback view;
					if (provider instanceof VipGoodsCallback) {
						view = (VipGoodsCallback) provider;
					} else {
						view = null;
					}
					if (view != null) {
						view.showUserInfo(user.getData());
					}
				}
			}
		});
	}

	public final void setPayInProgress(final boolean payInProgress) {
		this.payInProgress = payInProgress;
	}

	public final boolean isVipChecked() {
		return this.vipChecked;
	}

	public final IAPCommonApi.IAPCallback getPayCallback() {
		return this.payCallback;
	}

	public final int getRequestCode() {
		return this.requestCode;
	}

	public final void setOnVipLoaded(Function0<Unit> callback) {
		this.onVipLoaded = callback;
	}

	public final boolean isVip() {
		return this.isVip;
	}

	public List<VipGoods> getVipGoods() {
		return this.vipGoods;
	}

	public void queryVipStatus() {
		ContextHolder provider = this.getCurrentView();
		Context context = provider == null ? null : provider.getHostContext();
		if (context == null) {
			return;
		}

		// A stored flag, true by default, picks the first branch once: that call queues message
		// 2000, which PurchaseHandler turns into loadVipGoods(true), and clears the flag, so later
		// calls load directly with auto false.
		if (PrefsUtil.getBoolean(StringTable.decrypt(""), context, StringTable.decrypt(""), true)) {
			Message message = Message.obtain();
			message.arg1 = 2000;
			handler.sendMessage(message);
			PrefsUtil.putBoolean(StringTable.decrypt(""), context, StringTable.decrypt(""), false);
		} else {
			loadVipGoods$default(this, false, 1, null);
		}

	}

	/**
	 * True only when VipManager reports neither logged in nor VIP; launchPay takes true as the cue
	 * to open the login screen instead of paying.
	 */
	public final boolean canStartPay() {
		return !VipManager.INSTANCE.isLoggedIn() && !VipManager.INSTANCE.isVip();
	}

	public final void setVipChecked(final boolean vipChecked) {
		this.vipChecked = vipChecked;
	}

	public final void setSourceTag(String sourceTag) {
		this.sourceTag = sourceTag;
	}

	/**
	 * Without a host context nothing happens. Otherwise the user is sent to WeChatLoginActivity
	 * with sourceTag when canStartPay is true, or a purchase starts with no result callback.
	 */
	public void launchPay(final int code, final String goodsId) {
		ContextHolder provider = this.getCurrentView();
		Context context = provider == null ? null : provider.getHostContext();
		if (context == null) {
			return;
		}

		if (this.canStartPay()) {
			WeChatLoginActivity.LAUNCHER.startActivity(context, StringTable.decrypt(""), sourceTag);
		} else {
			this.startPayInternal(context, code, goodsId);
		}

	}

	// Polls again after 10s, 30s and 60s, then falls back to the stored pay state
	public final void scheduleRetry(final boolean poll) {
		Message msg = Message.obtain();
		msg.arg1 = 1000;
		// arg2 carries poll: 1 makes the handler fetch with continuePurchase true, and 2 with
		// false.
		msg.arg2 = poll ? 1 : 2;
		// Trace of consecutive failures: step 0 waits 10 s, step 1 waits 30 s and step 2 waits 60
		// s, each then incrementing retryStep. The fourth failure, at step 3, sends nothing,
		// resets the step and, if poll is set, runs startPurchaseFlow with the stored code and
		// time.
		switch (this.retryStep) {
			case 0:
				this.handler.sendMessageDelayed(msg, 10000L);
				break;
			case 1:
				this.handler.sendMessageDelayed(msg, 30000L);
				break;
			case 2:
				this.handler.sendMessageDelayed(msg, 60000L);
				break;
			default:
				// Both stored values default to 0, and startPurchaseFlow ignores any code other
				// than 1, so with nothing stored this fallback only resets the step.
				long remain = PrefsUtil.getLong(StringTable.decrypt(""),
						AppContext.getContext(),
						StringTable.decrypt(""), 0L);
				int payCode = PrefsUtil.getInt(StringTable.decrypt(""),
						AppContext.getContext(),
						StringTable.decrypt(""), 0);
				if (poll) {
					this.startPurchaseFlow(payCode, remain);
				}

				this.retryStep = 0;
				return;
		}

		this.retryStep++;
	}

	/**
	 * Reports the VIP kind to callback as a one-entry map holding 1 or 0; only the 1 case changes
	 * state, and isVip is never cleared here.
	 */
	public final void handleVipStatus(AccountLoginAgent status, final IAPCommonApi.IAPCallback callback) {
		HashMap<String, Object> map = new HashMap<>();
		// An expiry more than ten years ahead marks a permanent VIP
		if (status.getExpireTime() - System.currentTimeMillis() > 315360000000L) {
			// Ten years here is 3650 days of 86,400,000 ms, that is 315,360,000,000 ms; an expiry
			// eleven years ahead exceeds it, and one nine years ahead does not.
			this.isVip = true;
			map.put(StringTable.decrypt(""), 1);
		} else {
			map.put(StringTable.decrypt(""), 0);
		}
		if (callback != null) {
			callback.onResult(IAPResult.success(map));
		}

	}

	public final void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * Stores goodsId and payCallback first so the PayManager result callback can use them. It then
	 * refuses a purchase when already VIP (toast and fail), stops when goods that need a bind fail
	 * VipManager.check, or launches VipPurchaseManager$4 to create the order and pay.
	 */
	public final void startPay(final Context context, final int code, String goodsId, final IAPCommonApi.IAPCallback payCallback) {
		this.goodsId = goodsId;
		this.resultCallback = payCallback;
		if (this.isVip) {
			ToastMessenger.show(context, context.getString(2131886119));
			if (payCallback != null) {
				payCallback.onResult(IAPResult.fail(context.getString(2131886119)));
			}
		} else {

			boolean hasPayGoods = this.hasPayGoods(goodsId);
			String bindGoodsId = hasPayGoods ? this.getBindGoodsId(goodsId) : null;

			boolean needsBind = hasPayGoods && bindGoodsId != null && bindGoodsId.length() > 0;

			// This branch shows only a toast and never answers payCallback.
			if (needsBind && !VipManager.INSTANCE.check(context, goodsId)) {
				ToastMessenger.show(context, context.getString(2131886677));
			} else {
				// The positional arguments land as $payType=code, $isTrial=hasPayGoods,
				// $productId=goodsId, $orderNo=bindGoodsId and $retryOnFailure=needsBind.
				VipPurchaseManager$4 continuation = new VipPurchaseManager$4(context, payCallback, this, code,
						hasPayGoods, goodsId, bindGoodsId, needsBind, null);
				runInScope(continuation);
			}
		}

	}

	public final String getPayMode() {
		return this.payMode;
	}

	/**
	 * Returns the bind id of the first goods with this id that has an extra, and that id may
	 * itself be null. Goods without an extra are skipped, and no match or no list gives an empty
	 * string.
	 */
	public final String getBindGoodsId(String goodsId) {
		List<VipGoods> goodsList = this.vipGoods;
		if (goodsList != null) {
			for (VipGoods goods : goodsList) {
				if (Intrinsics.areEqual(goods.getGoodsId(), goodsId)) {
					GoodsExtra extra = goods.getExtra();
					if (extra == null) {
						continue;
					}
					return extra.getBindGoodsId();
				}
			}
		}
		return "";
	}

	public final String getSourceTag() {
		return this.sourceTag;
	}

	public final Listener getListener() {
		return this.listener;
	}

	public final void startPayInternal(Context context, final int code, String goodsId) {
		startPay(context, code, goodsId, null);
	}

	public final void onPayDone(String goodsId) {
	}

	/**
	 * Acts only for code 1. It posts dispatcher event 6, then runs onVipLoaded when VipManager
	 * reports VIP, or else opens WeChatLoginActivity for result with request code 5001 when the
	 * host context is an Activity.
	 */
	public final void startPurchaseFlow(final int code, final long remain) {
		if (code == 1) {
			Dispatcher.post(new Dispatcher.Event<>(6));
			if (VipManager.INSTANCE.isVip()) {
				Function0<Unit> callback = this.onVipLoaded;
				if (callback != null) {
					callback.invoke();
				}
			} else {
				ContextHolder provider = this.getCurrentView();
				Context context = provider == null ? null : provider.getHostContext();
				if (context == null) {
					return;
				}
				if (context instanceof Activity) {
					WeChatLoginActivity.LAUNCHER.startActivityForResult((Activity) context,
							StringTable.decrypt(""), this.sourceTag, 5001);
				}
			}
		}

	}

	public interface Listener {
		void onEvent(String value);
	}

    /**
     * Background body of the status query in fetchVipGoods: in a single step it returns
     * AccountManager's login agent, and a label above 0 throws.
     */
    public static final class VipPurchaseManager$1$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super AccountLoginAgent>, Object> {
        public int label;

        public VipPurchaseManager$1$1(Continuation<? super VipPurchaseManager$1$1> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new VipPurchaseManager$1$1((Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super AccountLoginAgent> continuation) {
            return ((VipPurchaseManager$1$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                return AccountManager.INSTANCE.getLoginAgent();
            }
            throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
    }

    /**
     * Handler with its own message rules. 1000 fetches with continuePurchase true for arg2 1 and
     * false for arg2 2, and ignores any other arg2. 2000 polls PayManager's status.
     */
    public static final class VipPurchaseManager$2 extends Handler {
        public final VipPurchaseManager this$0;

        public VipPurchaseManager$2(VipPurchaseManager vipPurchaseManager, Looper looper) {
            super(looper);
            this.this$0 = vipPurchaseManager;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int arg1 = msg.arg1;
            // 1000: switch the loading state, 2000: poll again until the state settles or retries run out
            if (arg1 == 1000) {
                int arg2 = msg.arg2;
                if (arg2 != 1) {
                    if (arg2 == 2) {
                        VipPurchaseManager.fetchVipGoods$default(this.this$0, false, null, 2, null);
                        return;
                    }
                    return;
                }
                VipPurchaseManager.fetchVipGoods$default(this.this$0, true, null, 2, null);
            } else if (arg1 == 2000) {
                // With retryCount reset to 0, messages one to six each increment it and check the
                // state, resending after 500 ms while it is neither 0 nor 1. The seventh sees 6 >
                // 5 and loads goods, so polling stops after about 3 s.
                if (VipPurchaseManager.getRetryCount(this.this$0) > 5) {
                    VipPurchaseManager.loadVipGoods$default(this.this$0, false, 1, null);
                    return;
                }
                VipPurchaseManager.setRetryCount(this.this$0, VipPurchaseManager.getRetryCount(this.this$0) + 1);
                int state = PayManager.INSTANCE.getStatus();
                if (state != 0 && state != 1) {
                    Message retryMessage = Message.obtain();
                    retryMessage.arg1 = 2000;
                    sendMessageDelayed(retryMessage, 500L);
                    return;
                }
                VipPurchaseManager.loadVipGoods$default(this.this$0, false, 1, null);
            }
        }
    }

    /**
     * Background order creation: passes $orderId, $count as text, $isVip and $extra (null becomes
     * an empty string) to VipApi.createOrder and returns the order number it gives.
     */
    public static final class VipPurchaseManager$4$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
        public final int $count;
        public final String $extra;
        public final boolean $isVip;
        public final String $orderId;
        public int label;

        public VipPurchaseManager$4$1(String orderId, int count, boolean isVip, String extra, Continuation<? super VipPurchaseManager$4$1> continuation) {
            super(2, (Continuation) continuation);
            this.$orderId = orderId;
            this.$count = count;
            this.$isVip = isVip;
            this.$extra = extra;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new VipPurchaseManager$4$1(this.$orderId, this.$count, this.$isVip, this.$extra, (Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
            return ((VipPurchaseManager$4$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                VipApi stringHelper = VipApi.INSTANCE;
                String orderId = this.$orderId;
                String valueOf = String.valueOf(this.$count);
                boolean isVip = this.$isVip;
                String extra = this.$extra;
                return stringHelper.createOrder(orderId, valueOf, isVip, extra == null ? "" : extra);
            }
            throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
    }

    /**
     * Purchase coroutine launched by startPay. It checks the network, resets retryCount, creates
     * an order off the main thread, then pays with the returned order number. Failures answer the
     * callback with fail, except an EncodeException carrying requestCode, which marks
     * payInProgress and leaves the callback unanswered.
     */
    public static final class VipPurchaseManager$4 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final Context $context;
        public final IAPCommonApi.IAPCallback $iapCallback;
        public final boolean $isTrial;
        public final String $orderNo;
        public final int $payType;
        public final String $productId;
        public final boolean $retryOnFailure;
        public int label;
        public final VipPurchaseManager this$0;

        public VipPurchaseManager$4(Context $context2, IAPCommonApi.IAPCallback $iapCallback2, VipPurchaseManager $receiver, int $payType2, boolean $isTrial2, String $productId2, String $orderNo2, boolean $retryOnFailure2, Continuation<? super VipPurchaseManager$4> completion) {
            super(2, (Continuation) completion);
            this.$context = $context2;
            this.$iapCallback = $iapCallback2;
            this.this$0 = $receiver;
            this.$payType = $payType2;
            this.$isTrial = $isTrial2;
            this.$productId = $productId2;
            this.$orderNo = $orderNo2;
            this.$retryOnFailure = $retryOnFailure2;
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object orderAndGet;
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // currentLabel is read before the try so a resumed call, with label 1, skips straight
            // to unwrapping the order result inside the try.
            int currentLabel = this.label;
            switch (currentLabel) {
                case 0:
                    ResultKt.throwOnFailure($result);
                    break;
                case 1:
                    break;
                default:
                    throw new IllegalStateException(StringDecryptor.decrypt(""));
            }
            try {
                // lets the EncodeException catch below compile when that exception is checked
                if (false) {
                    throw (EncodeException) null;
                }
                if (currentLabel == 0) {
                    if (!NetworkUtils.isNetworkConnected(this.$context)) {
                        ToastMessenger.show(this.$context, AppContext.getContext().getString(2131887195));
                        IAPCommonApi.IAPCallback iAPCallback2 = this.$iapCallback;
                        if (iAPCallback2 != null) {
                            iAPCallback2.onResult(IAPResult.fail(this.$context.getString(2131887195)));
                        }
                        return Unit.INSTANCE;
                    }
                    // Reset here so the 2000 pay-state poll in VipPurchaseManager$2 gets its full
                    // six checks for this order.
                    VipPurchaseManager.setRetryCount(this.this$0, 0);
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    VipPurchaseManager$4$1 orderNoTask = new VipPurchaseManager$4$1(this.$productId, this.$payType, this.$isTrial, this.$orderNo, null);
                    this.label = 1;
                    orderAndGet = BuildersKt.withContext(dispatcher, orderNoTask, this);
                    if (orderAndGet == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } else {
                    ResultKt.throwOnFailure($result);
                    orderAndGet = $result;
                }
                String orderNo2 = (String) orderAndGet;
                // A null or empty order number counts as failure and falls through to the toast,
                // fail and onPayFailed below.
                if (orderNo2 != null && orderNo2.length() != 0) {
                    // pay type 43 outside a trial goes through PayHelper instead of PayManager
                    if (this.$payType == 43 && !this.$isTrial) {
                        // Returns right after sending, leaving all reporting to the object passed
                        // to sendPay.
                        PayManager payHelper = PayManager.INSTANCE;
                        PayParams payParams = new PayParams(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), orderNo2, null, null, null, null, null, null, 1008, null);
                        payHelper.sendPay(this.$context, payParams, new PurchaseFailTask(this.$iapCallback, this.$context, this.this$0));
                        return Unit.INSTANCE;
                    }
                    Context context2 = this.$context;
                    Activity activity;
                    if (context2 instanceof Activity) {
                        activity = (Activity) context2;
                    } else {
                        activity = null;
                    }
                    // Payment needs an Activity; with a plain Context the view gets onPayFailed
                    // and the callback a fail, with no toast.
                    if (activity == null) {
                        ContextHolder appInfoProvider2 = this.this$0.getCurrentView();
                        VipGoodsCallback vipGoodsCallback3 = null;
                        if (appInfoProvider2 instanceof VipGoodsCallback) {
                            vipGoodsCallback3 = (VipGoodsCallback) appInfoProvider2;
                        }
                        if (vipGoodsCallback3 != null) {
                            vipGoodsCallback3.onPayFailed();
                        }
                        IAPCommonApi.IAPCallback iAPCallback5 = this.$iapCallback;
                        if (iAPCallback5 != null) {
                            iAPCallback5.onResult(IAPResult.fail(StringDecryptor.decrypt("")));
                        }
                        return Unit.INSTANCE;
                    }
                    PayManager payManager = PayManager.INSTANCE;
                    // Three handler objects go to startPay, each holding this manager and the
                    // callback.
                    PurchaseSuccessTask payResultHandler = new PurchaseSuccessTask(this.$retryOnFailure, this.$context, this.$productId, this.this$0, this.$iapCallback);
                    payManager.startPay(activity, orderNo2, payResultHandler, new ReceiptFailureHandler(this.this$0, this.$iapCallback), new ReceiptFailureAction(this.this$0, this.$iapCallback, this.$context));
                    return Unit.INSTANCE;
                }
                ToastMessenger.show(this.$context, AppContext.getContext().getString(2131887195));
                IAPCommonApi.IAPCallback iAPCallback6 = this.$iapCallback;
                if (iAPCallback6 != null) {
                    iAPCallback6.onResult(IAPResult.fail(this.$context.getString(2131887195)));
                }
                ContextHolder appInfoProvider3 = this.this$0.getCurrentView();
                VipGoodsCallback vipGoodsCallback4 = null;
                if (appInfoProvider3 instanceof VipGoodsCallback) {
                    vipGoodsCallback4 = (VipGoodsCallback) appInfoProvider3;
                }
                if (vipGoodsCallback4 != null) {
                    vipGoodsCallback4.onPayFailed();
                }
                return Unit.INSTANCE;
            } catch (EncodeException e) {
                // an error code the manager expects gets its own message instead of a failure
                if (e.getCode() == this.this$0.getRequestCode()) {
                    ToastMessenger.show(this.$context, AppContext.getContext().getString(2131887194));
                    // With payInProgress true, the result callback logs the other state label for
                    // this purchase.
                    this.this$0.setPayInProgress(true);
                } else {
                    ToastMessenger.show(this.$context, AppContext.getContext().getString(2131887195));
                    IAPCommonApi.IAPCallback iAPCallback7 = this.$iapCallback;
                    if (iAPCallback7 != null) {
                        iAPCallback7.onResult(IAPResult.fail(this.$context.getString(2131887195)));
                    }
                    ContextHolder appInfoProvider4 = this.this$0.getCurrentView();
                    VipGoodsCallback vipGoodsCallback5 = null;
                    if (appInfoProvider4 instanceof VipGoodsCallback) {
                        vipGoodsCallback5 = (VipGoodsCallback) appInfoProvider4;
                    }
                    if (vipGoodsCallback5 != null) {
                        vipGoodsCallback5.onPayFailed();
                    }
                }
            } catch (Exception e2) {
                // Any other exception, including a failure rethrown on resumption, gets the toast,
                // the fail result and onPayFailed.
                ToastMessenger.show(this.$context, AppContext.getContext().getString(2131887195));
                IAPCommonApi.IAPCallback iAPCallback3 = this.$iapCallback;
                if (iAPCallback3 != null) {
                    iAPCallback3.onResult(IAPResult.fail(this.$context.getString(2131887195)));
                }
                ContextHolder appInfoProvider = this.this$0.getCurrentView();
                VipGoodsCallback vipGoodsCallback = null;
                if (appInfoProvider instanceof VipGoodsCallback) {
                    vipGoodsCallback = (VipGoodsCallback) appInfoProvider;
                }
                if (vipGoodsCallback != null) {
                    vipGoodsCallback.onPayFailed();
                }
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation) new VipPurchaseManager$4(this.$context, this.$iapCallback, this.this$0, this.$payType, this.$isTrial, this.$productId, this.$orderNo, this.$retryOnFailure, (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
            return ((VipPurchaseManager$4) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Background body that returns VipGoodsLoader.loadGoodsGroups for the given showLoading flag
     * in one step.
     */
    public static final class VipPurchaseManager$6$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<VipGoodsGroup>>, Object> {
        public final boolean $showLoading;
        public int label;

        public VipPurchaseManager$6$1(boolean $showLoading, Continuation<? super VipPurchaseManager$6$1> completion) {
            super(2, (Continuation) completion);
            this.$showLoading = $showLoading;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation) new VipPurchaseManager$6$1(this.$showLoading, (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<VipGoodsGroup>> completion) {
            return ((VipPurchaseManager$6$1) (Object) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
            }
            ResultKt.throwOnFailure($result);
            return VipGoodsLoader.loadGoodsGroups(this.$showLoading);
        }
    }
}
