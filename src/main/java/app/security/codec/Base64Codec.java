package app.security.codec;

/**
 * This class implements the Base 64 encoder for byte arrays and strings. This
 * class can also be used to decode base 64 encoded data.
 */
public final class Base64Codec {
	/**
	 * Table used to encode the bytes to base 64.
	 * 
	 */
	public static final char[] ENCODE_TABLE = new char[64];

	/**
	 * Table used to decode the bytes from base 64.
	 * 
	 */
	public static final byte[] DECODE_TABLE = new byte[128];

	static {
		int i, j;
		for (i = 0; i < 128; i++) {
			DECODE_TABLE[i] = -1;
		}
		for (i = ('Z'); i >= 'A'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'A');
		}
		for (i = ('z'); i >= 'a'; i--) {
			DECODE_TABLE[i] = (byte) (i - 'a' + 26);
		}
		for (i = ('9'); i >= '0'; i--) {
			DECODE_TABLE[i] = (byte) (i - '0' + 52);
		}
		DECODE_TABLE['+'] = 62;
		DECODE_TABLE['/'] = 63;

		for (i = 0; i <= 25; i++) {
			ENCODE_TABLE[i] = (char) ('A' + i);
		}

		for (i = 26, j = 0; i <= 51; i++, j++) {
			ENCODE_TABLE[i] = (char) ('a' + j);
		}

		for (i = 52, j = 0; i <= 61; i++, j++) {
			ENCODE_TABLE[i] = (char) ('0' + j);
		}
		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	/**
	 * Encode the raw data to base 64.
	 * 
	 * @param data the raw data to encode
	 * @return the encoded data, or null if data is null
	 */
	public static String encode(final byte[] data) {
		if (data == null) {
			return null;
		}
		final int len2 = data.length << 3;
		if (len2 == 0) {
			return "";
		}

		final int rest = len2 % 24;
		final int triplets = len2 / 24;
		final char[] out = new char[(rest != 0 ? triplets + 1 : triplets) * 4];
		int i = 0;
		int k = 0;

		// the shifts are signed, so the XORs clear the copied sign bits
		for (int t = 0; t < triplets; t++) {
			byte b1 = data[i++];
			byte b2 = data[i++];
			byte b3 = data[i++];
			byte low2 = (byte) (b2 & 0x0F);
			byte low1 = (byte) (b1 & 0x03);
			byte val1 = (byte) ((b1 & ~0x7F) != 0 ? (b1 >> 2) ^ 0xC0 : b1 >> 2);
			byte val2 = (byte) ((b2 & ~0x7F) != 0 ? (b2 >> 4) ^ 0xF0 : b2 >> 4);
			byte val3 = (byte) ((b3 & ~0x7F) != 0 ? (b3 >> 6) ^ 0xFC : b3 >> 6);
			out[k++] = ENCODE_TABLE[val1];
			out[k++] = ENCODE_TABLE[(low1 << 4) | val2];
			out[k++] = ENCODE_TABLE[(low2 << 2) | val3];
			out[k++] = ENCODE_TABLE[b3 & 0x3F];
		}

		if (rest == 8) {
			byte b1 = data[i];
			byte low1 = (byte) (b1 & 0x03);
			byte val1 = (byte) ((b1 & ~0x7F) != 0 ? (b1 >> 2) ^ 0xC0 : b1 >> 2);
			out[k++] = ENCODE_TABLE[val1];
			out[k++] = ENCODE_TABLE[low1 << 4];
			out[k++] = '=';
			out[k] = '=';
		} else if (rest == 16) {
			byte b1 = data[i];
			byte b2 = data[i + 1];
			byte low2 = (byte) (b2 & 0x0F);
			byte low1 = (byte) (b1 & 0x03);
			byte val1 = (byte) ((b1 & ~0x7F) != 0 ? (b1 >> 2) ^ 0xC0 : b1 >> 2);
			byte val2 = (byte) ((b2 & ~0x7F) != 0 ? (b2 >> 4) ^ 0xF0 : b2 >> 4);
			out[k++] = ENCODE_TABLE[val1];
			out[k++] = ENCODE_TABLE[val2 | (low1 << 4)];
			out[k++] = ENCODE_TABLE[low2 << 2];
			out[k] = '=';
		}
		return new String(out);
	}

	/**
	 * Remove white space from an array of characters.
	 * 
	 * @param value
	 *            a sequence of characters possibly interspersed with white
	 *            space
	 * @return the number of characters left at the start of the array after
	 *         removing the white space
	 */

	public static int removeWhitespace(char[] value) {
		if (value == null) {
			return 0;
		}

		int current = 0, index, len;
		for (index = 0, len = value.length; index < len; index++) {
			if (isWhitespace(value[index])) {
				continue;
			}
			value[current++] = value[index];
		}

		return current;
	}

	public static boolean isValidChar(char c) {
		if (c < 128 && DECODE_TABLE[c] != -1) {
			return true;
		}
		// no luck
		return false;
	}

	/**
	 * Decode the base 64 encoded String data. White space will be removed.
	 * 
	 * 
	 * @param data
	 *            a String containing base 64 data
	 * @return a byte array containing the decoded data bytes, or null if the
	 *         data is not valid base 64
	 */

	public static byte[] decode(String data) {
		if (data == null) {
			return null;
		}
		char[] base64Data = data.toCharArray();
		// remove white spaces

		int len = removeWhitespace(base64Data);
		if (len % 4 != 0) {
			return null;// should be divisible by four
		}
		byte[] decodedData = null;
		int qua = len / 4;

		if (qua == 0) {
			return new byte[0];
		}
		decodedData = new byte[qua * 3];
		int i = 0;
		int c = 0;
		int k = 0;
		for (; i < qua - 1; i++) {
			int a1, a2;

			char c1 = base64Data[c++];
			if (!isValidChar(c1)) {
				return null;
			}
			a1 = DECODE_TABLE[c1];

			char c2 = base64Data[c++];
			if (!isValidChar(c2)) {
				return null;
			}
			a2 = DECODE_TABLE[c2];

			char c3 = base64Data[c++];
			if (!isValidChar(c3)) {
				return null;
			}
			int a3 = DECODE_TABLE[c3];

			char c4 = base64Data[c++];
			if (!isValidChar(c4)) {
				return null;
			}
			int a4 = DECODE_TABLE[c4];
			decodedData[k++] = (byte) ((a1 << 2) | (a2 >> 4));
			decodedData[k++] = (byte) (((a2 & 0xF) << 4) | ((a3 >> 2) & 0xF));
			decodedData[k++] = (byte) ((a3 << 6) | a4);
		}
		char c1 = base64Data[c++];
		if (!isValidChar(c1)) {
			return null;
		}
		char c2 = base64Data[c++];
		if (!isValidChar(c2)) {
			return null;
		}
		int a1 = DECODE_TABLE[c1];
		int a2 = DECODE_TABLE[c2];

		char c3 = base64Data[c++];
		char c4 = base64Data[c++];
		if (isValidChar(c3) && isValidChar(c4)) {
			int a3 = DECODE_TABLE[c3];
			int a4 = DECODE_TABLE[c4];
			decodedData[k++] = (byte) ((a1 << 2) | (a2 >> 4));
			decodedData[k++] = (byte) (((a2 & 0xF) << 4)
					| ((a3 >> 2) & 0xF));
			decodedData[k++] = (byte) ((a3 << 6) | a4);
			return decodedData;
		} else if (isPadding(c3) && isPadding(c4)) {
			if ((a2 & 0xF) != 0) {
				return null;
			}
			byte[] tmp = new byte[i * 3 + 1];
			System.arraycopy(decodedData, 0, tmp, 0, i * 3);
			tmp[k] = (byte) ((a1 << 2) | (a2 >> 4));
			return tmp;
		} else if (!isPadding(c3) && isPadding(c4)) {
			int a3 = DECODE_TABLE[c3];
			if ((a3 & 3) != 0) {
				return null;
			}
			byte[] tmp = new byte[i * 3 + 2];
			System.arraycopy(decodedData, 0, tmp, 0, 3 * i);
			tmp[k++] = (byte) ((a1 << 2) | (a2 >> 4));
			tmp[k] = (byte) (((a2 & 0xF) << 4) | ((a3 >> 2) & 0xF));
			return tmp;
		}
		return null;// invalid character(s)
	}

	/**
	 * Check if this character is a padding character i.e. '='
	 * 
	 * @param octect the character to check
	 * @return true if this character is a padding character
	 */

	public static boolean isPadding(final char octect) {
		return (octect == '=');
	}

	/**
	 * Check if this character is a white space character. The following are
	 * considered white space: <br>
	 * <li>space (0x20)</li>
	 * <li>carriage return</li>
	 * <li>line feed</li>
	 * <li>tab</li> <br>
	 * 
	 * @param octect the character to be checked
	 * @return true if this character is white space
	 */
	public static boolean isWhitespace(final char octect) {
		return (octect == 0x20 || octect == 0x0d || octect == 0x0a || octect == 0x09);
	}
}
