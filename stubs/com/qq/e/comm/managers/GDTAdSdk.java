// Stand-in for the Tencent GDT (com.qq.e) SDK entry point: init has nothing to set up.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
