/*
 * Immutable pair of two nullable strings compared by value; AdSlot holds one as its optional key.
 */
package ads.api.model;

import app.camera.home.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class KeyValuePair
{
    public final String key;
    public final String value;

    public KeyValuePair( final String key, final String value )
    {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals( final Object obj )
    {
        if ( obj == this )
        {
            return true;
        }
        if ( !( obj instanceof KeyValuePair ) )
        {
            return false;
        }
        final KeyValuePair keyValuePair = ( KeyValuePair ) obj;

        // Intrinsics.areEqual counts two nulls as equal, so pairs with null fields still match.
        if ( !Intrinsics.areEqual( key, keyValuePair.key ) )
        {
            return false;
        }
        if ( !Intrinsics.areEqual( value, keyValuePair.value ) )
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Key hash times 31 plus value hash, with null counting as 0, so equal pairs hash alike;
        // two null fields give 0.
        return ( key == null ? 0 : key.hashCode() ) * 31 + ( value != null ? value.hashCode() : 0 );
    }

    @Override
    public String toString()
    {
        return StringDecryptor.decrypt( "" ) + key + StringDecryptor.decrypt( "" ) + value + ")";
    }
}
