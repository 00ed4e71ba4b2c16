/*
 * Starts GMMediationAdSdk from settings read through AdRegistry, falling back to manifest
 * meta-data. initialize fills any empty static field (the app id from AdSdkManager, the others via
 * readSetting) and rebuilds customInfos. Only if an app id exists does it set initStarted,
 * register a callback that sets configLoaded, and pass buildConfig's result to the SDK.
 * buildConfig reads these statics, so it must run after they are filled.
 */
package availability;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.base.common.AdRegistry;
import device.identifier.MetaDataUtils;
import app.ads.start.AdSdkManager;
import app.cache8.AppContext;
import app.camera.home.StringDecryptor;

/**
 * Pangle SDK 初始化管理器
 */
public class PangleSdkManager {
    /**
     * If appId is still empty after asking AdSdkManager, initialize stops without starting the
     * SDK, and a later call can try again.
     */
    public static String appId;
        public static String userId;
        public static String channel;
        public static String subChannel;
        public static String userValueGroup;
        /**
         * initialize replaces this map on every call that reaches that step, even if it was set
         * beforehand.
         */
        public static Map<String, String> customInfos = null;
        /**
         * Set only once an app id is known, so calls that lack one leave it false.
         */
        public static AtomicBoolean initStarted = new AtomicBoolean(false);
        public static final AtomicBoolean configLoaded = new AtomicBoolean(false);

        static {
            StringDecryptor.decrypt("");
        }

        /**
         * 从系统设置读取发布者设备标识
         */
        public static String getPublisherDid(Context context) {
            // Returns null when the lookup throws or the setting is absent.
            String publisherDid = null;
            try {
                publisherDid = Settings.System.getString(context.getContentResolver(),
                    StringDecryptor.decrypt(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return publisherDid;
        }

        /**
         * 构建 Pangle 配置
         */
        public static GMAdConfig buildConfig(Context context) {
            GMPangleOption.Builder pangleBuilder = new GMPangleOption.Builder()
                    .setIsPaid(false)
                    .setTitleBarTheme(1)
                    .setAllowShowNotify(true)
                    .setAllowShowPageWhenScreenLock(true)
                    .setIsUseTextureView(true)
                    .setNeedClearTaskReset()
                    .setKeywords("");

        // 直接下载网络类型
        GMPangleOption pangleOption = AdRegistry.getInstance(context).isEnabled(StringDecryptor.decrypt("")) ?
                pangleBuilder.build() :
                pangleBuilder
                        .setDirectDownloadNetworkType(4, 3, 5, 1)
                        .build();

        String appName = AppContext.getAppName();

        // The publisher DID passed here may be null.
        GMAdConfig.Builder adConfigBuilder = new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(appName)
                .setDebug(false)
                .setOpenAdnTest(false)
                .setPublisherDid(getPublisherDid(context))
                .setPangleOption(pangleOption)
                .setPrivacyConfig(new GMPrivacyConfig() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }
                });

        // Segment info is attached only when user id, channel and sub-channel are all non-empty.
        // userValueGroup and customInfos are passed even if they are empty.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(channel) && !TextUtils.isEmpty(subChannel)) {
            GMConfigUserInfoForSegment userinfoForSegment = new GMConfigUserInfoForSegment();
            userinfoForSegment.setUserId(userId);
            userinfoForSegment.setGender(StringDecryptor.decrypt(""));
            userinfoForSegment.setChannel(channel);
            userinfoForSegment.setSubChannel(subChannel);
            userinfoForSegment.setAge(999);
            userinfoForSegment.setUserValueGroup(userValueGroup);
            userinfoForSegment.setCustomInfos(customInfos);
            adConfigBuilder.setConfigUserInfoForSegment(userinfoForSegment);
        }

        return adConfigBuilder.build();
    }

    /**
     * 从 AdManager 或 MetaDataUtils 读取配置（优先 AdManager）
     */
    public static String readSetting(Context context, String key) {
        String value = null;
        try {
            // Any exception from either lookup is swallowed, and whatever was read so far,
            // possibly null, is returned.
            value = AdRegistry.getInstance(context).getString(key);
            // Meta-data is consulted only when the registry gives null or an empty string.
            if (TextUtils.isEmpty(value)) {
                value = MetaDataUtils.readMetaData(context, key);
            }
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * 初始化 Pangle SDK
     * @param context 应用上下文
     */
    public static void initialize(Context context) {
        // A call that returned early for lack of an app id did not set this flag, so it does not
        // block a retry.
        if (initStarted.get()) {
            return;
        }

        // Each field is filled only while empty, so values assigned to the statics beforehand take
        // precedence.
        if (TextUtils.isEmpty(appId)) {
            appId = AdSdkManager.getInstance().getAppId();
        }

        if (TextUtils.isEmpty(userId)) {
            userId = readSetting(context, StringDecryptor.decrypt(""));
        }
        if (TextUtils.isEmpty(channel)) {
            channel = readSetting(context, StringDecryptor.decrypt(""));
        }
        if (TextUtils.isEmpty(subChannel)) {
            subChannel = readSetting(context, StringDecryptor.decrypt(""));
        }
        if (TextUtils.isEmpty(userValueGroup)) {
            userValueGroup = readSetting(context, StringDecryptor.decrypt(""));
        }

        customInfos = new HashMap<>();
        String tmpCustomInfos = readSetting(context, StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(tmpCustomInfos)) {
            // Each pair is split again into key and value. If a pair splits into [k, v, x], k maps
            // to v and x is dropped, while [k] alone adds nothing. A repeated key keeps its last
            // value.
            String[] parts = tmpCustomInfos.split(StringDecryptor.decrypt(""));
            if (parts.length > 0) {
                for (String pair : parts) {
                    String[] split = pair.split(StringDecryptor.decrypt(""));
                    if (split.length > 1) {
                        customInfos.put(split[0], split[1]);
                    }
                }
            }
        }

        // Without an app id nothing starts, but the settings read above stay stored in the
        // statics.
        if (TextUtils.isEmpty(appId)) {
            return;
        }

        // The flag is set before the SDK calls below, so later calls return early even if those
        // calls throw.
        initStarted.set(true);

        // 设置配置回调
        GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
            // The SDK invokes this when its settings config has loaded; it logs and then sets
            // configLoaded.
            @Override
            public void configLoad() {
                Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                configLoaded.set(true);
            }
        });

        // 初始化 SDK
        GMMediationAdSdk.initialize(context, buildConfig(context));
    }
}
