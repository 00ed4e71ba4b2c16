package app.ads.callback.model;

/**
 * What an ad listener (app.ads.callback.listener.AdManager) is handed when its ad gives a result other than dismissal;
 * no listener reads a field of it.
 */
public class AccountLoginAgent {
}
