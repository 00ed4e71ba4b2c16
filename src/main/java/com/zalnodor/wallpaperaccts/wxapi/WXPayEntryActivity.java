/*
 * Exposes app.wxpay.WXPayEntryActivity under this package's name, adding one private map field and
 * no behaviour.
 */
package com.zalnodor.wallpaperaccts.wxapi;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WXPayEntryActivity extends app.wxpay.WXPayEntryActivity {

    private final Map<Object, Object> _$_findViewCache = new LinkedHashMap<>();
}
