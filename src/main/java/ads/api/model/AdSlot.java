package ads.api.model;

import app.camera.home.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Ad slot: a destination dialog with an optional key.
 */
public final class AdSlot
{
    public final CopyDialog dialog;
    public final KeyValuePair key;

    /**
     * Create new ad slot with key
     * @param dialog destination dialog type
     * @param key ad key
     */
    public AdSlot( final CopyDialog dialog, final KeyValuePair key )
    {
        Intrinsics.checkNotNull( dialog, StringDecryptor.decrypt( "" ) );
        this.dialog = dialog;
        this.key = key;
    }

    /**
     * Create new ad slot, leaving the key at its default where the mask says so
     * @param dialog destination dialog type
     * @param key ad key
     * @param defaults mask of arguments left at their defaults (bit 2: key is null)
     * @param marker unused marker
     */
    public AdSlot( final CopyDialog dialog, final KeyValuePair key, final int defaults, final DefaultConstructorMarker marker )
    {
        this( dialog, ( defaults & 2 ) != 0 ? null : key );
    }

    /**
     * Returns ad key
     * @return ad key
     */
    public final KeyValuePair getKey()
    {
        return key;
    }

    /**
     * Return destination dialog
     * @return destination dialog
     */
    public final CopyDialog getDialog()
    {
        return dialog;
    }

    @Override
    public boolean equals( final Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof AdSlot ) )
        {
            return false;
        }
        final AdSlot other = ( AdSlot ) obj;
        if ( dialog != other.dialog )
        {
            return false;
        }
        if ( !Intrinsics.areEqual( key, other.key ) )
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        return dialog.hashCode() * 31 + ( key != null ? key.hashCode() : 0 );
    }

    @Override
    public String toString()
    {
        return StringDecryptor.decrypt( "" ) + dialog + StringDecryptor.decrypt( "" ) + key + ")";
    }
}
