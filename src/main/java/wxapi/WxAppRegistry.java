/*
 * Stores the WeChat app id statically and registers it with the OpenSDK; WxLoginHandler reads
 * appId when it creates its own IWXAPI, so register must run first.
 */
package wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxAppRegistry {

    public static String appId;

    public static void register(Context context, String appId) {
        WxAppRegistry.appId = appId;
        WXAPIFactory.createWXAPI(context, null, false).registerApp(appId);
    }

}
