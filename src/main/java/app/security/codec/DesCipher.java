/*
 * Encrypts and decrypts with Triple-DES in CBC mode with PKCS5 padding, plus wrappers that go
 * between strings and Base64 text. Every call builds a fresh cipher and takes its IV from
 * IvGenerator using the given seed, so decryption recovers the plaintext only with the same key
 * and seed used to encrypt. Each method catches every exception and returns null.
 */
package app.security.codec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {
	public static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

	public static byte[] decrypt(String key, byte[] src, String seed) {
		byte[] decrypted = null;
		try {
			// Key bytes come from the platform default charset; if the provider rejects their
			// length, init throws and null is returned.
			SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			IvParameterSpec iv = new IvParameterSpec(IvGenerator.generate(cipher, seed));
			cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
			decrypted = cipher.doFinal(src);
		} catch (Exception e) {
		}
		return decrypted;
	}

	public static String decryptFromBase64(String key, String message, String seed) {
		String decrypted = null;
		try {
			byte[] decoded = Base64Codec.decode(message);
			byte[] decryptedBytes = DesCipher.decrypt(key, decoded, seed);
			// A null from decode or decrypt ends in an exception caught below, so the result is
			// null.
			decrypted = new String(decryptedBytes);
		} catch (Exception ex) {
		}
		return decrypted;
	}

	public static String encryptToBase64(String key, String message, String seed) {
		String encrypted = null;
		try {
			encrypted = Base64Codec.encode(DesCipher.encrypt(key, message.getBytes(), seed));
		} catch (Exception ex) {
		}
		return encrypted;
	}

	public static byte[] encrypt(String key, byte[] src, String seed) {
		byte[] encrypted = null;
		try {

			SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "DESede");
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);

			IvParameterSpec iv = new IvParameterSpec(IvGenerator.generate(cipher, seed));

			cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
			encrypted = cipher.doFinal(src);
		} catch (Exception e) {
		}
		return encrypted;
	}
}
