package ads.mediation.sdk.listener;

/**
 * A native ad that plays media and stops it when its page closes.
 */
public interface Photo {
    void stop();
}
