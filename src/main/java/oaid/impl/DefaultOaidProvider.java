/*
 * Resolves an OAID from an OaidHelper as a Source: the first call with a non-null context creates
 * and initializes the helper, and later calls reuse the cached support flag.
 */
package oaid.impl;

import android.content.Context;

import app.cache3.Source;
import sdk.device.id.oaid.helper.OaidHelper;
import sdk.device.id.oaid.util.ReflectUtils;

/**
 * Default OAID
 */
public class DefaultOaidProvider implements Source {

    public OaidHelper helper;
    public boolean initialized = false;
    public boolean supported = false;

    @Override
    public String resolve(Context context) {

        if (context != null) {
            //冷初始化
            if (!initialized) {
                helper = new OaidHelper();
                // Only a return code of exactly 1 counts as supported; any other code leaves
                // supported false for the lifetime of this instance.
                supported = helper.init(context, null) == 1;
                initialized = true;
            }
            //热数据
            ReflectUtils.log("getOAID", "isSupported", supported);
            // Readiness is re-checked on each call, so null comes back until the helper is ready
            // even when supported.
            if (supported && helper.isReady()) {
                return helper.getOaid();
            }
        }
        return null;
    }

}
