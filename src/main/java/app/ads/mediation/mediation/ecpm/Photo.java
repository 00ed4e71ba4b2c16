/*
 * Reads pricing and network details that the GM mediation SDK attaches to a shown ad, and defers
 * work until that SDK has loaded its configuration. The ad detail helpers take a TTLoadBase, fetch
 * its GMAdEcpmInfo through getShowEcpm and return null at each missing step instead of throwing.
 * whenConfigReady either runs the action at once or registers a GMSettingConfigCallback that
 * forwards to runSafely; when it registers, the Cancelable it returns unregisters that callback
 * through unregisterCallback. getAdnType and getAdnKey both branch on the ordinal of an AdManager
 * value, so they depend on the declaration order of its constants and must change together if that
 * order changes. No fields are declared, so nothing is shared between calls apart from what the
 * SDK itself holds.
 */
package app.ads.mediation.mediation.ecpm;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;

import java.util.Locale;

import app.camera.home.StringDecryptor;

import app.log2.Cancelable;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Helpers around the GM mediation SDK: eCPM details of a shown ad and
 * waiting for the SDK configuration before running an action.
 */
public final class Photo {

    // Initializes the string decryptor when this class is loaded.
    static {
        // Static initializers run once when the JVM initializes the class, so this call happens
        // before the first use of any method below.
        StringDecryptor.decrypt("");
    }

    /**
     * Maps an AdManager constant to a numeric code by its ordinal position: ordinal 0 gives 4,
     * ordinals 1 and 5 both give 1, 3 gives 5, 7 gives 6 and 6 gives 0. Ordinals 2 and 4, and any
     * above 7, fall to the default and return null, which is why the result is a boxed Integer;
     * callers must null-check before unboxing. A null adType throws when ordinal() is called.
     */
    public static final Integer getAdnType(AdManager adType) {
        // Branches on ordinal rather than on constant names, so inserting or reordering AdManager
        // constants changes every mapping here and in getAdnKey.
        switch (adType.ordinal()) {
            case 0:
                return 4;
            case 1:
            case 5:
                return 1;
            case 3:
                return 5;
            case 7:
                return 6;
            case 6:
                return 0;
            default:
                return null;
        }
    }

    /**
     * Returns the network placement id from the eCPM info of the shown ad, or null when
     * getShowEcpm reports none; the ad argument itself must not be null.
     */
    public static final String getAdNetworkRitId(TTLoadBase ad) {
        GMAdEcpmInfo gmAdEcpmInfo = ad.getShowEcpm();
        return gmAdEcpmInfo == null ? null : gmAdEcpmInfo.getAdNetworkRitId();
    }

    /**
     * Invokes the block once on the calling thread, so anything it throws propagates to whoever
     * called runSafely; whenConfigReady routes its deferred action through here.
     */
    public static final void runSafely(Function0 block) {
        block.invoke();
    }

    /**
     * Runs the action now if the SDK config is loaded, otherwise once it is.
     * The returned handle unregisters the pending config callback.
     */
    public static final Cancelable whenConfigReady(Function0<Unit> action) {
        Cancelable callback;
        // When this reports true the action runs synchronously before the method returns, so the
        // caller sees its effects immediately.
        boolean configLoadSuccess = GMMediationAdSdk.configLoadSuccess();
        if (configLoadSuccess) {
            action.invoke();
            // Nothing was registered in this branch, so the handle comes from Cancelable.INSTANCE
            // instead of wrapping an unregister call.
            callback = Cancelable.INSTANCE.getCancelable();
        } else {
            // The SDK invokes this lambda when configuration arrives; it forwards to runSafely, so
            // the action then runs on whatever thread the SDK uses to deliver that callback.
            GMSettingConfigCallback callBack = () -> runSafely(action);
            GMMediationAdSdk.registerConfigCallback(callBack);
            // Captures the same callBack instance that was registered, so cancelling hands the SDK
            // the identical object to remove; a freshly built lambda would be a different object.
            Cancelable unregisterListener = () -> unregisterCallback(callBack);
            callback = unregisterListener;
        }
        // Either way the caller gets a handle; it matters only for the deferred branch, where
        // cancelling it unregisters the pending callback.
        return callback;
    }

    /**
     * Removes a callback previously passed to registerConfigCallback; used by the handle returned
     * from whenConfigReady and callable directly with the same instance.
     */
    public static final void unregisterCallback(GMSettingConfigCallback callBack) {
        GMMediationAdSdk.unregisterConfigCallback(callBack);
    }

    public static final Double getPreEcpm(TTLoadBase ad) {
        Double liquidationPrice;
        GMAdEcpmInfo gmAdEcpmInfo = ad.getShowEcpm();
        if (gmAdEcpmInfo == null) {
            liquidationPrice = null;
        } else {
            String preEcpm = gmAdEcpmInfo.getPreEcpm();
            if (preEcpm == null) {
                liquidationPrice = null;
            } else {
                liquidationPrice = StringsKt.toDoubleOrNull(preEcpm);
            }
        }
        return liquidationPrice;
    }

    /**
     * Looks up a key for the network name in the eCPM info, chosen per AdManager ordinal. The name
     * is lowercased, matched by hash, confirmed with equals against a decrypted constant, and the
     * paired decrypted value is returned on a match. Every unmatched path returns adnName, which
     * is never assigned and so is always null; ordinals 2, 4 and above 7 also return null.
     */
    public static final String getAdnKey(GMAdEcpmInfo infoMap, AdManager adType) {
        CharSequence charSequence;
        String str = infoMap.getAdnName();
        charSequence = str;
        String adnName = null;
        // Null or empty names stop here, before toLowerCase, which would throw on null.
        if (charSequence == null || charSequence.length() == 0) {
            return adnName;
        }
        String adNetworkName = str.toLowerCase(Locale.ROOT);
        // Ordinals 0, 1, 3, 5, 6 and 7 each get an inner switch, and each inner switch checks the
        // same six hash values.
        switch (adType.ordinal()) {
            case 0:
                // The hash only narrows the candidates; distinct strings can share a hash code, so
                // each case still calls equals before returning, and a hash hit without an equal
                // string returns null.
                switch (adNetworkName.hashCode()) {
                    case -995541405:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 3432:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 87957:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 102199:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 119733:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 93498907:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    // Names whose hash matches none of the six cases have no key for this ad type
                    // and yield null.
                    default:
                        return adnName;
                }
            case 1:
                switch (adNetworkName.hashCode()) {
                    case -995541405:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 3432:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 87957:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 102199:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 119733:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 93498907:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    default:
                        return adnName;
                }
            case 3:
                switch (adNetworkName.hashCode()) {
                    case -995541405:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 3432:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 87957:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 102199:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 119733:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 93498907:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    default:
                        return adnName;
                }
            case 5:
                switch (adNetworkName.hashCode()) {
                    case -995541405:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 3432:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 87957:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 102199:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 119733:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 93498907:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    default:
                        return adnName;
                }
            case 6:
                switch (adNetworkName.hashCode()) {
                    case -995541405:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 3432:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 87957:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 102199:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 119733:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 93498907:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    default:
                        return adnName;
                }
            // Ordinal 7 is the last handled ordinal and repeats the same hash-then-equals lookup.
            case 7:
                switch (adNetworkName.hashCode()) {
                    case -995541405:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 3432:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 87957:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 102199:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 119733:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    case 93498907:
                        if (adNetworkName.equals(StringDecryptor.decrypt(""))) {
                            return StringDecryptor.decrypt("");
                        }
                        return adnName;
                    default:
                        return adnName;
                }
            // AdManager ordinals without a branch above, such as 2 and 4, never get a key
            // regardless of the network name.
            default:
                return null;
        }
    }
}
