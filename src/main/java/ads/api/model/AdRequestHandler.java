package ads.api.model;

/**
 * Requests an ad for a placement.
 */
public interface AdRequestHandler<C extends AdPlacement, T extends AdLoaderBase<?,
        C>>
{
    /**
     * request ad using the specified callback implementation
     *
     * @param placement placement to request the ad for
     * @param callback used to notify listener
     */
    public void request( C placement, AdLoadCallback<T> callback );
}
