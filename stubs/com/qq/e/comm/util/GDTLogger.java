// Stand-in for the Tencent GDT (com.qq.e) SDK's logger.
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {
    public static void w(String message) {
        Log.w("gdt_ad_mob", message);
    }
}
