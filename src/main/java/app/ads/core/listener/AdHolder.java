package app.ads.core.listener;

/**
 * Told of a splash ad's load that the splash page starts.
 */
public interface AdHolder {
}
