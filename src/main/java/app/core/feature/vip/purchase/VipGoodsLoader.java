package app.core.feature.vip.purchase;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.data.VipGoods;
import com.data.VipGoodsGroup;

import java.util.HashMap;
import java.util.List;

import app.cache.net.EncodeException;
import app.network.info.NetworkUtils;
import app.vip.order.callback.VipGoodsCallback;
import app.camera.home.StringDecryptor;
import app.toast.util.ToastMessenger;
import ui.loading.ContextHolder;
import app.cache8.AppContext;
import app.host.config.HostConfig;
import app.presenter.BasePresenter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the VIP goods groups for the holder (the view that implements VipGoodsCallback) and the IAP
 * callback of the caller; the first group's goods are kept.
 */
public class VipGoodsLoader extends BasePresenter {

    public IAPCommonApi.IAPCallback callback;
    public List<VipGoods> goods;

    public final ContextHolder getHolder() {
        return getCurrentView();
    }

    public final IAPCommonApi.IAPCallback getCallback() {
        return callback;
    }

    public final List<VipGoods> getGoods() {
        return goods;
    }

    public static final void updateGoods(VipGoodsLoader loader, List<VipGoods> goods) {
        loader.goods = goods;
    }

    public final void loadGoods(Context context, boolean forceRefresh, IAPCommonApi.IAPCallback callback) {
        this.callback = callback;
        runInScope(new VipGoodsLoader$6(context, this, forceRefresh, null));
    }

    /**
     * The goods groups from the server's goods list; throws on a failed answer.
     */
    public static List<VipGoodsGroup> loadGoodsGroups(boolean forceRefresh) {
        Request request = new Request.Builder()
                .url(HostConfig.Companion.getBaseUrl() + "v1/vip/goods/list").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            if (json.optInt("code") != 1) {
                throw new IllegalStateException(json.optString("message"));
            }
            String list = json.getJSONObject("data").getJSONArray("list").toString();
            return new Gson().fromJson(list, new TypeToken<List<VipGoodsGroup>>() {}.getType());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    // Coroutine body: loads the goods list on a dispatcher, then reports it to the IAP callback and the holder.
    public static final class VipGoodsLoader$6 extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        /**
         * Resume point: 0 runs from the start, 1 resumes after the goods load returns; any other value
         * is rejected.
         */
        public int label;
        public final Context $context;
        public final VipGoodsLoader $manager;
        public final boolean $forceRefresh;

        @Override
        public final Object invokeSuspend(Object $result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = label;
            VipGoodsCallback failureCallback = null;
            finish: {
                encodeFailure: {
                    failure: {
                        Exception error;
                        EncodeException encodeError;
                        // Both branches fall through to the shared handling below with $result holding
                        // the loaded list.
                        if (state != 0) {
                            if (state != 1) {
                                // Reached only if this instance is resumed in a state it never sets.
                                throw new IllegalStateException(StringDecryptor.decrypt("AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
                            }
                            try {
                                if (false) {
                                    throw (EncodeException) null;
                                }
                                // Rethrows a failure from the load block so it takes the same catch
                                // paths as a failure before suspending.
                                ResultKt.throwOnFailure($result);
                            } catch (EncodeException ex) {
                                encodeError = ex;
                                break encodeFailure;
                            } catch (Exception ex) {
                                error = ex;
                                break failure;
                            }
                        } else {
                            ResultKt.throwOnFailure($result);
                            try {
                                if (false) {
                                    throw (EncodeException) null;
                                }
                                // Offline: show a toast and report failure to the holder without
                                // starting a load; label stays 0.
                                if (!NetworkUtils.isNetworkConnected($context)) {
                                    ToastMessenger.show($context,
                                            AppContext.getContext()
                                            .getString(2131887195));
                                    ContextHolder holder = $manager.getHolder();
                                    VipGoodsCallback goodsCallback;
                                    // The holder is told only when it implements VipGoodsCallback; any
                                    // other holder gets no callback.
                                    if (holder instanceof VipGoodsCallback) {
                                        goodsCallback = (VipGoodsCallback) holder;
                                    } else {
                                        goodsCallback = null;
                                    }
                                    if (goodsCallback != null) {
                                        goodsCallback.onFailure();
                                    }
                                    return Unit.INSTANCE;
                                }
                                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                                VipGoodsLoader$6$1 block = new VipGoodsLoader$6$1($forceRefresh,
                                        null);
                                // Set before suspending so the resumed call takes the state-1 branch
                                // instead of rerunning the network check and the load.
                                label = 1;
                                $result = BuildersKt.withContext(dispatcher, block,
                                        this);
                                // On suspension the marker goes up to the caller; the list arrives
                                // later as $result on resume.
                                if ($result == suspended) {
                                    return suspended;
                                }
                            } catch (EncodeException ex) {
                                encodeError = ex;
                                break encodeFailure;
                            } catch (Exception ex) {
                                error = ex;
                                break failure;
                            }
                        }
                        try {
                            if (false) {
                                throw (EncodeException) null;
                            }
                            // Each element is treated as a VipGoodsGroup below.
                            List list = (List) $result;
                            HashMap<String, Object> map = new HashMap<>();
                            map.put(StringDecryptor.decrypt("DQNKIQ=="), list);
                            IAPResult result = IAPResult.success(map);
                            IAPCommonApi.IAPCallback callback = $manager.getCallback();
                            // The IAP callback always gets a success result here, even for an empty
                            // list; only the holder is told about a missing result.
                            if (callback != null) {
                                callback.onResult(result);
                            }
                            // Only the first group's goods are stored and reported; an empty list or
                            // an empty first group is reported to the holder as a failure.
                            if (!list.isEmpty() && !((VipGoodsGroup) list.get(0)).getGoods().isEmpty()) {
                                List<VipGoods> goods = ((VipGoodsGroup) list.get(0)).getGoods();
                                VipGoodsLoader.updateGoods($manager, goods);
                                ContextHolder holder = $manager.getHolder();
                                VipGoodsCallback goodsCallback;
                                if (holder instanceof VipGoodsCallback) {
                                    goodsCallback = (VipGoodsCallback) holder;
                                } else {
                                    goodsCallback = null;
                                }
                                if (goodsCallback == null) {
                                    break finish;
                                }
                                goodsCallback.onGoodsLoaded(goods);
                                break finish;
                            }
                            ContextHolder holder = $manager.getHolder();
                            VipGoodsCallback goodsCallback;
                            if (holder instanceof VipGoodsCallback) {
                                goodsCallback = (VipGoodsCallback) holder;
                            } else {
                                goodsCallback = null;
                            }
                            if (goodsCallback != null) {
                                goodsCallback.onFailure();
                            }
                            return Unit.INSTANCE;
                        } catch (EncodeException ex) {
                            encodeError = ex;
                            break encodeFailure;
                        } catch (Exception ex) {
                            error = ex;
                        }
                    }
                    // Any other exception is consumed here; the holder gets onFailure and the
                    // coroutine still completes with Unit.
                    ContextHolder holder = $manager.getHolder();
                    if (holder instanceof VipGoodsCallback) {
                        failureCallback = (VipGoodsCallback) holder;
                    }
                    if (failureCallback == null) {
                        break finish;
                    }
                    failureCallback.onFailure();
                    break finish;
                }
                // EncodeException gets the same onFailure handling as other exceptions.
                ContextHolder holder = $manager.getHolder();
                if (holder instanceof VipGoodsCallback) {
                    failureCallback = (VipGoodsCallback) holder;
                }
                if (failureCallback != null) {
                    failureCallback.onFailure();
                }
            }
            return Unit.INSTANCE;
        }

        public VipGoodsLoader$6(Context context,
                VipGoodsLoader manager, boolean forceRefresh,
                Continuation<? super VipGoodsLoader$6> completion) {
            // Arity 2 matches Function2: scope plus continuation.
            super(2, (Continuation) completion);
            $context = context;
            $manager = manager;
            $forceRefresh = forceRefresh;
        }

        @Override
        public final Continuation<Unit> create(Object value,
                Continuation<?> completion) {
            // Each call builds a fresh instance with the same captured context, loader and refresh
            // flag, so its label starts at 0.
            return (Continuation<Unit>) (Continuation) new VipGoodsLoader$6($context,
                    $manager, $forceRefresh,
                    (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope,
                Continuation<? super Unit> continuation) {
            // Every invocation starts the whole sequence over, including the network check.
            return ((VipGoodsLoader$6) (Object) create(scope,
                    continuation))
                    .invokeSuspend(Unit.INSTANCE);
        }
    }

    // Runs on the IO dispatcher for VipGoodsLoader$6: the goods groups as a List.
    public static final class VipGoodsLoader$6$1 extends SuspendLambda
            implements Function2<CoroutineScope, Continuation<? super List<VipGoodsGroup>>, Object> {
        public final boolean $forceRefresh;
        public int label;

        public VipGoodsLoader$6$1(boolean forceRefresh, Continuation<? super VipGoodsLoader$6$1> completion) {
            super(2, (Continuation) completion);
            $forceRefresh = forceRefresh;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new VipGoodsLoader$6$1($forceRefresh, (Continuation) completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super List<VipGoodsGroup>> completion) {
            return ((VipGoodsLoader$6$1) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            ResultKt.throwOnFailure($result);
            try {
                return loadGoodsGroups($forceRefresh);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
