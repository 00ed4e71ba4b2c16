/*
 * Checked exception carrying only a message, so callers must declare or catch it.
 */
package app.cache.error;

public class BufferException extends Exception
{
	public BufferException(String msg){
		super(msg);
	}
}
