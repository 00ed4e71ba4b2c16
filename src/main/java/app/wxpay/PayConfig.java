/*
 * Keeps two static strings, empty by default, that every caller shares through INSTANCE: sendPay
 * writes the app id to apkUrl and the secret to prepayId, and WXPayEntryActivity reads apkUrl
 * back.
 */
package app.wxpay;

public final class PayConfig {
    public static final PayConfig INSTANCE = new PayConfig();
    public static String apkUrl = "";
    public static String prepayId = "";

    public final String getPrepayId() {
        return prepayId;
    }

    public final void setPrepayId(String str) {
        prepayId = str;
    }

    public final String getApkUrl() {
        return apkUrl;
    }

    public final void setApkUrl(String str) {
        apkUrl = str;
    }

    // Does nothing.
    public final void recordPrepayId(String str) {
    }
}
