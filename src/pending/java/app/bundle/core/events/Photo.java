/*
 * Builds the extras bundle for an ad event. bind copies an AdManager's fields, device identifiers
 * and count-derived values into the inherited extras, and adds extra fields only for two specific
 * adType values. fillBundle later adds the attached listener's DeviceInfo details. bind must run
 * first, because it stores the AdManager that isEnabled reads; until then fillBundle returns at
 * once. Which keys get written depends on adType, origin, kind and which fields are empty, and
 * bind also updates the shared PercentileCache singleton.
 */
package app.bundle.core.events;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import app.camera.home.StringDecryptor;

import device.identifier.DeviceIds;
import app.bundle.core.ads.photo.ActivityAttachListener;
import app.bundle.core.ads.photo.AdManager;
import u925u92fu932u932.u930u915u935u937u92au92fu925u935u949.u92fu935u924u924u949u938u947u935.u924u93fu92au91au935u93eu92fu930.ValueSource;
import app.cache5.PercentileCache;
import app.bundle.core.common.AdOrigin;
import app.device.DeviceInfo;
import app.camera.home.impl.ToggleStore;
import app.cache8.AppContext;

public class Photo extends AdHolder {

    /**
     * Set only by bind when it gets a non-null provider, and read by fillBundle for its
     * DeviceInfo; a later bind with a null provider keeps the previous listener.
     */
    public ActivityAttachListener<?> activityListener;

    /**
     * Holds the AdManager from the last bind with non-null data; while it is null, isEnabled
     * returns false.
     */
    public AdManager adManager;

    public Photo(int adType) {
        super(adType);
    }

    /**
     * Returns this for chaining. Null data leaves every field and extra untouched; otherwise the
     * AdManager is stored and its values are put into extras, and a repeated call replaces entries
     * under the same keys, as Bundle puts do.
     */
    public Photo bind(final ActivityAttachListener<?> provider, final AdManager data, long requestTime, final boolean success) {
        if (data == null) {
            return this;
        }
        if (provider != null) {
            this.activityListener = provider;
        }
        this.adManager = data;
        extras.putString(StringDecryptor.decrypt(""), data.source);
        extras.putString(StringDecryptor.decrypt(""), data.name);
        extras.putString(StringDecryptor.decrypt(""), data.label);
        extras.putLong(StringDecryptor.decrypt(""), requestTime);
        // Only one image address is stored: the icon URL when it is non-empty, else the fallback
        // URL as it is.
        if (!TextUtils.isEmpty(data.iconUrl)) {
            extras.putString(StringDecryptor.decrypt(""), data.iconUrl);
        } else {
            extras.putString(StringDecryptor.decrypt(""), data.fallbackUrl);
        }
        extras.putString(StringDecryptor.decrypt(""), data.type);
        extras.putString(StringDecryptor.decrypt(""), "" + data.ratioText);
        extras.putString(StringDecryptor.decrypt(""), "" + data.origin.type);
        // The stored value is one of two decrypted strings, chosen by the success flag.
        extras.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(success ? "" : ""));
        // The code extra is added only for ads whose origin is SOURCE_AD.
        if (data.origin == AdOrigin.SOURCE_AD) {
            extras.putString(StringDecryptor.decrypt(""), "" + data.code);
        }
        // Each device identifier is added only when it is non-empty, so consumers must handle it
        // being absent.
        final String primaryDeviceId = DeviceIds.getPrimary();
        if (!TextUtils.isEmpty(primaryDeviceId)) {
            extras.putString(StringDecryptor.decrypt(""), primaryDeviceId);
        }
        final String secondaryDeviceId = DeviceIds.getSecondary();
        if (!TextUtils.isEmpty(secondaryDeviceId)) {
            extras.putString(StringDecryptor.decrypt(""), secondaryDeviceId);
        }
        // Media fields are recorded only for these two adType values; empty URLs and a zero
        // duration are skipped rather than stored.
        if (adType == 84029557 || adType == 84029813) {
            if (!TextUtils.isEmpty(data.imageUrl)) {
                extras.putString(StringDecryptor.decrypt(""), data.imageUrl);
            }
            if (!TextUtils.isEmpty(data.clickUrl)) {
                extras.putString(StringDecryptor.decrypt(""), data.clickUrl);
            }
            if (!TextUtils.isEmpty(data.videoUrl)) {
                extras.putString(StringDecryptor.decrypt(""), data.videoUrl);
            }
            if (data.duration != 0) {
                extras.putDouble(StringDecryptor.decrypt(""), data.duration);
            }
        }
        // Optional values are written only when present; otherwise the key stays unset.
        final Optional<String> optionalLabel = data.labelOptional();
        if (optionalLabel.isPresent()) {
            extras.putString(StringDecryptor.decrypt(""), optionalLabel.get());
        }
        final Optional<String> optionalAdId = data.adIdOptional();
        if (optionalAdId.isPresent()) {
            extras.putString(StringDecryptor.decrypt(""), optionalAdId.get());
        }
        // Only this adType gets the count-derived bucket values and the two rule lookups.
        if (adType == 84029557) {
            final int count = data.count;
            final int percentileId = CountBuckets.resolveId(AppContext.getContext(), count);
            final int quartileId = CountBuckets.resolveName(AppContext.getContext(), count);
            extras.putInt(StringDecryptor.decrypt(""), percentileId);
            extras.putInt(StringDecryptor.decrypt(""), quartileId);
            // A null name becomes the empty string, so both rule lookups get a non-null key along
            // with the raw count.
            final KeyCount keyCount = new KeyCount(Strings.nullToEmpty(data.name), count);
            final Optional optionalCountId = CountRules.countRule().find(keyCount);
            if (optionalCountId.isPresent()) {
                // Rules must yield an Integer, because the found value is cast before it is
                // stored.
                extras.putInt(StringDecryptor.decrypt(""), (Integer) optionalCountId.get());
            }
            final Optional optionalPercentileId = CountRules.percentileRule().find(keyCount);
            if (optionalPercentileId.isPresent()) {
                extras.putInt(StringDecryptor.decrypt(""), (Integer) optionalPercentileId.get());
            }
        }
        // Ads delivered through a device provider may report their own count
        double count = data.count;
        // The count starts as data.count. For example, 7 stays 7 unless the ad kind is TYPE_AD and
        // the provider is a DeviceInfo with a label; then the provider's own count replaces it, or
        // 0 when the provider reports none.
        if (data.kind == ValueSource.TYPE_AD && provider instanceof DeviceInfo) {
            final DeviceInfo deviceInfo = (DeviceInfo) provider;
            if (deviceInfo.hasLabel()) {
                count = (Integer) deviceInfo.countOptional().or(0);
            }
        }
        if (adType == 84029557) {
            // The entry is added before size is read below, so for this adType the stored size
            // includes the current ad; the other adType reads the size without adding anything.
            PercentileCache.getInstance().add(data.name, count);
        }
        if (adType == 84029813 || adType == 84029557) {
            extras.putInt(StringDecryptor.decrypt(""), PercentileCache.getInstance().size());
        }
        // The count written here is the possibly replaced value, the same one added to the cache
        // above, stored as a double.
        extras.putDouble(StringDecryptor.decrypt(""), count);
        final int kind = data.kind.value();
        extras.putInt(StringDecryptor.decrypt(""), kind);
        return this;
    }

    /**
     * True only when bind has stored an AdManager and ToggleStore reports its toggle key as on;
     * the method is final, so subclasses cannot change this gate.
     */
    public final boolean isEnabled() {
        if (adManager == null) {
            return false;
        }
        return ToggleStore.get(AppContext.getContext()).isOn(adManager.toggleKey);
    }

    // Copies the provider's details into the extras for enabled impression events
    @Override
    public void fillBundle() {
        // All three conditions must hold: a listener set by bind, one of the two adType values,
        // and an enabled toggle; otherwise no extras are added.
        if (activityListener == null || (adType != 84029557 && adType != 84029813) || !isEnabled()) {
            return;
        }
        // A listener that returns no DeviceInfo also ends the method without changes.
        final DeviceInfo dataHolder = activityListener.getDeviceInfo();
        if (dataHolder == null) {
            return;
        }
        // Each provider field is copied only when it is non-empty, so a blank value adds nothing.
        if (!TextUtils.isEmpty(dataHolder.name)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.name);
        }
        if (!TextUtils.isEmpty(dataHolder.label)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.label);
        }
        if (!TextUtils.isEmpty(dataHolder.adId)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.adId);
        }
        if (!TextUtils.isEmpty(dataHolder.type)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.type);
        }
        if (!TextUtils.isEmpty(dataHolder.fallbackUrl)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.fallbackUrl);
        }
        if (!TextUtils.isEmpty(dataHolder.iconUrl)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.iconUrl);
        }
        if (!TextUtils.isEmpty(dataHolder.ratioText)) {
            // Numeric text is parsed before it is stored. For example, "2.5" is stored as 2.5,
            // while "abc" throws NumberFormatException, which is ignored so that only this key is
            // skipped.
            try {
                extras.putDouble(StringDecryptor.decrypt(""), Double.parseDouble(dataHolder.ratioText));
            } catch (NumberFormatException ignore) {
            }
        }
        if (!TextUtils.isEmpty(dataHolder.source)) {
            try {
                // Unlike the other parses, this one catches any Exception and prints its stack
                // trace, then goes on with the remaining fields.
                extras.putInt(StringDecryptor.decrypt(""), Integer.parseInt(dataHolder.source));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(dataHolder.code)) {
            try {
                extras.putInt(StringDecryptor.decrypt(""), Integer.parseInt(dataHolder.code));
            } catch (NumberFormatException ignore) {
            }
        }
        if (!TextUtils.isEmpty(dataHolder.description)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.description);
        }
        if (!TextUtils.isEmpty(dataHolder.imageUrl)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.imageUrl);
        }
        if (!TextUtils.isEmpty(dataHolder.clickUrl)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.clickUrl);
        }
        if (!TextUtils.isEmpty(dataHolder.videoUrl)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.videoUrl);
        }
        if (!TextUtils.isEmpty(dataHolder.duration)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.duration);
        }
        if (!TextUtils.isEmpty(dataHolder.kind)) {
            try {
                // A non-integer kind prints the stack trace and is skipped; the rest of the fields
                // are still copied.
                extras.putInt(StringDecryptor.decrypt(""), Integer.parseInt(dataHolder.kind));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(dataHolder.count)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.count);
        }
        if (!TextUtils.isEmpty(dataHolder.scoreText)) {
            try {
                extras.putDouble(StringDecryptor.decrypt(""), Double.parseDouble(dataHolder.scoreText));
            } catch (NumberFormatException ignore) {
            }
        }
        if (!TextUtils.isEmpty(dataHolder.tag)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.tag);
        }
        if (!TextUtils.isEmpty(dataHolder.category)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.category);
        }
        if (!TextUtils.isEmpty(dataHolder.brand)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.brand);
        }
        if (!TextUtils.isEmpty(dataHolder.model)) {
            extras.putString(StringDecryptor.decrypt(""), dataHolder.model);
        }
        if (!TextUtils.isEmpty(dataHolder.ratingText)) {
            try {
                // The rating follows the same parse-or-skip rule as the ratio and score.
                extras.putDouble(StringDecryptor.decrypt(""), Double.parseDouble(dataHolder.ratingText));
            } catch (NumberFormatException ignore) {
            }
        }
    }
}
