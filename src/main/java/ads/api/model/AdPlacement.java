/*
 * Immutable record of one ad request's placement: ad unit, optional type, title, ad id, a start
 * timestamp and an optional extra number. AdLoaderBase reads it through the getters to build
 * receipt, refund and saved messages, using type when present and title otherwise, and timing from
 * the timestamp.
 */
package ads.api.model;

import app.camera.home.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public class AdPlacement
{
    public final String adUnit;
    public final String type;
    public final String title;
    public final String adId;
    public final long timestamp;
    public final Long extra;

    public AdPlacement( final String adUnit, final String type, final String title, final String adId,
                        final long timestamp, final Long extra )
    {
        // Rejects a null adUnit, title or adId; type and extra are the only nullable fields.
        Intrinsics.checkNotNull( adUnit, StringDecryptor.decrypt( "" ) );
        Intrinsics.checkNotNull( title, StringDecryptor.decrypt( "" ) );
        Intrinsics.checkNotNull( adId, StringDecryptor.decrypt( "" ) );

        this.adUnit = adUnit;
        this.type = type;
        this.title = title;
        this.adId = adId;
        this.timestamp = timestamp;
        this.extra = extra;
    }

    public final String getTitle()
    {
        return title;
    }

    public final String getAdId()
    {
        return adId;
    }

    public final String getType()
    {
        return type;
    }

    public final String getAdUnit()
    {
        return adUnit;
    }

    public final long getTimestamp()
    {
        return timestamp;
    }

    public final Long getExtra()
    {
        return extra;
    }
}
