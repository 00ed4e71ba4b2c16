/*
 * Stores one global SDK source string, null until setSdkSrc is called; each later call overwrites
 * the previous value.
 */
package com.qq.e.ads.cfg;

/**
 * 该类用于设置SDK自定义参数
 */
public class SDKSrcConfig {
    public static String sdkSrc = null;

    public static String getSdkSrc() {
        return sdkSrc;
    }

    /**
     * 设置SDKSrc。
     */
    public static void setSdkSrc(String src){
        sdkSrc = src;
    }

}
