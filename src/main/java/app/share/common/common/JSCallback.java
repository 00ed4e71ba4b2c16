package app.share.common.common;

/**
 * The page's callback kept by AdHolder while a web page is open.
 */
public interface JSCallback {
}
