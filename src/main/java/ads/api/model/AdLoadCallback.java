package ads.api.model;

/**
 * Callback notified with the result of an ad request.
 */
public interface AdLoadCallback<T extends AdLoaderBase<?, ?>>
{
    /**
     * Invoked when the request has been fulfilled.
     *
     * @param loader loader response object
     */
    public void onSuccess( final T loader );

    /**
     * Invoked when the ad loading failed.
     */
    public void onFailure();
}
