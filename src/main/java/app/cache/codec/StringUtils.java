package app.cache.codec;

import java.io.UnsupportedEncodingException;

/**
 * Null input gives null output; a missing charset becomes an unchecked IllegalStateException.
 */
public class StringUtils
{


	public static String toUtf8String(final byte[] bytes)
	{
		// Every Java platform must support UTF-8, so the exception path is not expected here.
		return newString(bytes, "UTF-8");
	}


	public static byte[] getUtf8Bytes(final String string)
	{
		return getBytes(string, "UTF-8");
	}


	/**
	 * Encode using the specified charset name
	 *
	 * @param string
	 *                The string to encode, may be <code>null</code>.
	 * @param charsetName
	 *                The name of a supported character encoding
	 * @return <code>string</code> encoded using the named charset
	 * @see String#getBytes(String)
	 */
	public static byte[] getBytes(final String string, final String charsetName)
	{
		if (string == null) {
			return null;
		}
		try {
			return string.getBytes(charsetName);
		} catch (UnsupportedEncodingException e) {
			throw newIllegalStateException(charsetName, e);
		}
	}


	/**
	 * Creates a new IllegalStateException
	 *
	 * @param charsetName
	 *                The name of the requested charset
	 * @param e
	 *                The original {@link UnsupportedEncodingException}.
	 * @return a new {@link IllegalStateException}.
	 */
	public static IllegalStateException newIllegalStateException(
			final String charsetName,
			final UnsupportedEncodingException e)
	{
		// Keeps only the charset name and the text of the original exception, not the exception
		// itself as a cause.
		return new IllegalStateException(charsetName + ": " + e);
	}


	/**
	 * Construct a new String by decoding the specified array of bytes using the
	 * specified charset.
	 *
	 * @param bytes
	 *                The bytes to be decoded into characters
	 * @param charsetName
	 *                The name of a supported character encoding
	 * @return A new String decoded from the specified array of bytes using the
	 *         given charset. Or <code>null</code> if the input byte array was
	 *         <code>null</code>.
	 * @throws IllegalStateException
	 *                 Thrown when a {@link UnsupportedEncodingException} is
	 *                 caught.
	 */
	public static String newString(final byte[] bytes, final String charsetName)
	{
		if (bytes == null) {
			return null;
		}
		try {
			return new String(bytes, charsetName);
		} catch (UnsupportedEncodingException e) {
			throw newIllegalStateException(charsetName, e);
		}
	}
}
