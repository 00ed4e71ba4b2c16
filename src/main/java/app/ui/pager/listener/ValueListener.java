package app.ui.pager.listener;

/**
 * Told of an ad holder's events (app.ui.pager.host.ActivityHolder); its listeners are dropped on release.
 */
public interface ValueListener {
}
