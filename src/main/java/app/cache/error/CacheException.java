/*
 * Checked exception carrying only a message, with no cause or extra fields.
 */
package app.cache.error;

public class CacheException extends Exception
{
	public CacheException(String msg)
	{
		super(msg);
	}

}
