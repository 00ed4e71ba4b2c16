package app.ui.pager.ads.provider;

/**
 * Base of the ad holders kept by tag (app.ui.pager.host.AdManager).
 */
public abstract class ActivityAttachListener {
}
