/*
 * Builds an IV of the cipher's block size from a seed string, replacing a null or empty seed with
 * the text of a random number.
 */
package app.security.codec;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class IvGenerator {

	public static byte[] generate(Cipher cipher, String seed) {
		SecureRandom random = new SecureRandom();
		int blockSize = cipher.getBlockSize();
		if (TextUtils.isEmpty(seed))
			seed = String.valueOf(random.nextDouble());
		final int BUFFER_TO_RECIEVE_RESULT = 2 * blockSize;
		byte[] buffer = new byte[BUFFER_TO_RECIEVE_RESULT];
		byte[] initVector = new byte[blockSize];
		random.nextBytes(initVector);
		// fill the buffer from the seed characters; the second half is masked with buffer[0]
		for (int i = 1; i < BUFFER_TO_RECIEVE_RESULT; ++i) {
			int pos = i % seed.length();

			// Only the low seven bits of each code point are kept; with a 3-character seed and a
			// block size of 8, i=5 reads seed position 2.
			buffer[i] = (byte) (seed.codePointAt(pos) & 0x7F);
			if (i >= blockSize)
				buffer[i] = (byte) (buffer[i] & buffer[0]);
		}

		System.arraycopy(buffer, blockSize, initVector, 0, blockSize);

		return initVector;
	}
}
