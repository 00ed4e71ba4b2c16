/*
 * Resolves an ID from OuidFacade as a Source, initializing the facade once per instance on the
 * first call with a non-null context, then checking support before each read.
 */
package oaid.impl;

import android.content.Context;

import app.cache3.Source;
import app.ouid.OuidFacade;
import sdk.device.id.oaid.util.ReflectUtils;

/**
 * OAID
 *
 * @see DefaultOaidProvider
 */
public class AltOaidProvider3 implements Source {
    public boolean initialized = false;
    @Override
    public String resolve(Context context) {

        if (context != null) {
            //冷初始化
            if (!initialized) {
                OuidFacade.init(context);
                initialized = true;
            }
            //热数据
            boolean supported = OuidFacade.isSupported();
            ReflectUtils.log("getOAID", "isSupported", supported);
            if (supported) {
                return OuidFacade.getOuid(context);
            }
        }
        // Null when the context is null or the facade reports no support.
        return null;
    }

}
