package ads.loader;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import app.camera.home.StringDecryptor;

import app.core.cache.util.AdRegistry;
import app.device.DeviceInfo;
import config.provider.IdProvider;
import app.ads.callback.report.AdHolder;

/**
 * An ad source backed by a registry. Loading converts the holder from the registry into a
 * {@link DeviceInfo} and reports the outcome.
 *
 * @param <T> the type of the holder kept by the registry
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class AdSource<T> {
  /** A source that never produces a result. */
  public static final AdSource<?> EMPTY;

  /** The ad registry for this source. */
  @NonNull public final AdRegistry<T> registry;

  static {
    StringDecryptor.decrypt("");
    EMPTY = new AdSource<Object>(Optional::absent) {
      @NonNull
      @Override public Optional<DeviceInfo> convert(@NonNull Object holder) {
        return Optional.absent();
      }
    };
  }

  public AdSource(@NonNull AdRegistry<T> registry) {
    this.registry = registry;
  }

  /**
   * Returns the params of this source.
   *
   * @return the params, absent by default
   */
  @NonNull
  public Optional<AdParams> getParams() {
    return Optional.absent();
  }

  /**
   * Reports that this source failed to load.
   *
   * @param idProvider the required id provider
   * @param e the error that was produced
   */
  public final void reportError(@NonNull IdProvider<?> idProvider, @NonNull Throwable e) {
    String clsName = idProvider.getClass().getName();
    String pivName = idProvider.name;
    String unitId = idProvider.getUnitId();
    String extra = (String) idProvider.getExtra().orNull();
    String params = getParams().transform(AdParams::toString).orNull();

    AdHolder holder = new AdHolder();
    holder.setAction(StringDecryptor.decrypt(""));
    holder.setDelivery(StringDecryptor.decrypt(""));
    holder.setExtra(extra);
    holder.setUnitId(unitId);
    holder.setProvider(pivName);
    holder.setName(clsName);
    holder.setParams(params);
    holder.setError(e.getMessage());
    holder.build().send();
  }

  public final void reportSuccess(@NonNull IdProvider<?> idProvider, @NonNull DeviceInfo deviceInfo) {
    String clsName = idProvider.getClass().getName();
    String pivName = idProvider.name;
    String unitId = idProvider.getUnitId();
    String extra = (String) idProvider.getExtra().orNull();
    String params = getParams().transform(AdParams::toString).orNull();

    if (!Strings.isNullOrEmpty(deviceInfo.id)) { // Report only when the result has an id
      AdHolder holder = new AdHolder();
      holder.setAction(StringDecryptor.decrypt(""));
      holder.setDelivery(StringDecryptor.decrypt(""));
      holder.setExtra(extra);
      holder.setUnitId(unitId);
      holder.setProvider(pivName);
      holder.setName(clsName);
      holder.setParams(params);
      holder.build().send();
    }
  }

  /**
   * Loads a new {@link DeviceInfo} from the registry of this ad source. Success is reported
   * through {@link #reportSuccess}; any failure is reported through {@link #reportError} and
   * yields an absent result.
   *
   * @param idProvider the required id provider
   */
  @CheckResult @NonNull
  public final Optional<DeviceInfo> load(@NonNull IdProvider<?> idProvider) {
    try {
      Optional<T> v = registry.get();
      if (!v.isPresent()) {
        throw new Exception(StringDecryptor.decrypt(""));
      }
      Optional<DeviceInfo> i = convert(v.get());
      if (!i.isPresent()) {
        throw new Exception(StringDecryptor.decrypt(""));
      }
      reportSuccess(idProvider, i.get());
      return i;
    } catch (Throwable e) {
      reportError(idProvider, e);
      return Optional.absent();
    }
  }

  /**
   * Converts the holder from the registry into a {@link DeviceInfo}.
   *
   * @param holder the holder from the registry
   * @return the {@link DeviceInfo}, or absent
   */
  @CheckResult @NonNull
  public abstract Optional<DeviceInfo> convert(@NonNull T holder);

  public abstract static class AdParams {
    /**
     * The string form of these params, which is sent with each report.
     *
     * @return the params as a string
     */
    @NonNull @Override public abstract String toString();
  }
}
