package ads.api.model;

import app.camera.home.StringDecryptor;

import app.log2.Clock;
import app.params.ReceiptParams;
import app.params.RefundParams;
import app.params.SavedParams;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for ad loaders built on an {@link AdPlacement}.
 */
public abstract class AdLoaderBase<T extends AdListener, C extends AdPlacement>
{
    public final C placement;
    public T listener;

    /**
     * Base constructor of AdLoader.
     *
     * @param placement placement the loader works on
     */
    public AdLoaderBase( final C placement )
    {
        Intrinsics.checkNotNull( placement, StringDecryptor.decrypt( "" ) );
        this.placement = placement;
    }

    /**
     * Indicates whether the loader is enabled.
     * @return true if enabled, otherwise false
     */
    public abstract boolean isEnabled();

    /**
     * Handles load request
     */
    public abstract void load();

    /**
     * Returns network name
     * @return id of the network
     */
    public abstract String getNetwork();

    /**
     * Returns ad revenue
     * @return revenue associated with the ad
     */
    public abstract Double getRevenue();

    /**
     * Returns ad format
     * @return ad format
     */
    public abstract String getFormat();

    /**
     * Returns priority
     * @return priority
     */
    public abstract Integer getPriority();

    /**
     * Builds a receipt message from the placement and executes it.
     */
    public final void sendReceipt()
    {
        // 5568 marks the arguments left at their defaults
        final ReceiptParams message = new ReceiptParams(
                placement.getAdUnit(), placement.getAdId(), placement.getType() != null ?
                placement.getType() : placement.getTitle(),
                Clock.INSTANCE.elapsedSince( placement.getTimestamp() ),
                getRevenue(), getFormat(),
                null, null,
                null, getNetwork(), null, getPriority(), null,
                5568, null
        );
        message.execute();
    }

    /**
     * Builds a refund message from the placement and executes it.
     */
    public final void sendRefund()
    {
        // 5568 marks the arguments left at their defaults
        final RefundParams message = new RefundParams(
                placement.getAdUnit(), placement.getAdId(), placement.getType() != null ?
                placement.getType() : placement.getTitle(),
                Clock.INSTANCE.elapsedSince( placement.getTimestamp() ),
                getRevenue(), getFormat(),
                null, null,
                null, getNetwork(), null, getPriority(), null,
                5568, null
        );
        message.execute();
    }

    /**
     * Builds a saved message from the placement and executes it.
     */
    public final void sendSaved()
    {
        // 5568 marks the arguments left at their defaults
        final SavedParams message = new SavedParams(
                placement.getAdUnit(), placement.getAdId(), placement.getType() != null ?
                placement.getType() : placement.getTitle(),
                Clock.INSTANCE.elapsedSince( placement.getTimestamp() ),
                getRevenue(), getFormat(),
                null, null,
                null, getNetwork(), null, getPriority(), null,
                5568, null
        );
        message.execute();
    }

    /**
     * Sets listener.
     *
     * @param listener concrete listener implementation
     */
    public final void setListener( final T listener )
    {
        this.listener = listener;
    }

    /**
     * Returns the listener.
     * @return listener
     */
    public final T getListener()
    {
        return listener;
    }

    /**
     * Returns {@link AdPlacement} that was used to
     * initiate the {@link AdLoaderBase}
     *
     * @return {@link AdPlacement} used to initiate {@link AdLoaderBase}
     */
    public final C getPlacement()
    {
        return placement;
    }

    public final String describe()
    {
        return StringDecryptor.decrypt( "" ) + placement.getAdUnit() + StringDecryptor.decrypt( "" ) + placement.getType() + StringDecryptor.decrypt( "" ) + placement.getAdId() + StringDecryptor.decrypt( "" ) + placement.getTitle() + "]";
    }
}
