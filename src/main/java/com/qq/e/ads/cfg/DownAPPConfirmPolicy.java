/*
 * Maps each download-confirmation dialog policy to an integer code, readable through the public
 * field or value().
 */
package com.qq.e.ads.cfg;

/**
 * 这里配置了所有可用的弹窗选项。
 */
public enum DownAPPConfirmPolicy {

    Default(0), // 默认弹窗行为
    NOConfirm(2);// 不弹窗

    public final int code;

    DownAPPConfirmPolicy(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }
}
