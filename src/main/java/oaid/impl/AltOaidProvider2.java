/*
 * Resolves a device OAID as a Source by asking OaidSupportHelper, logging whether it is supported
 * before reading the value.
 */
package oaid.impl;

import android.content.Context;

import app.cache3.Source;
import sdk.device.id.oaid.support.OaidSupportHelper;
import sdk.device.id.oaid.util.ReflectUtils;

/**
 * OAID
 *
 * @see DefaultOaidProvider
 */
public class AltOaidProvider2 implements Source {

    @Override
    public String resolve(Context context) {
        if (context != null) {
            boolean supported = OaidSupportHelper.isSupported();
            ReflectUtils.log("getOAID", "isSupported", supported);
            if (supported) {
                return OaidSupportHelper.getOaid(context);
            }
        }
        // Null means either the context was null or the helper reported no support; support is
        // re-checked on every call.
        return null;
    }

}
