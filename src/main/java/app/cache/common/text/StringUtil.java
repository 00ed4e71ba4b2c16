/*
 * Null-safe string helpers that treat null and zero-length input alike.
 */
package app.cache.common.text;

public class StringUtil
{

	public static String removeLastOccurrence(String input, String subString)
	{
		if (isEmpty(input) || isEmpty(subString)) {
			return input;
		}
		int lastIndex = input.lastIndexOf(subString);
		if (lastIndex == -1) {
			return input;
		}
		// Drops the last match and everything after it; for example, "a.b.c" with "." gives "a.b".
		return input.substring(0, lastIndex);
	}


	public static boolean isEmpty(final CharSequence cs)
	{
		return cs == null || cs.length() == 0;
	}

}
