/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 text of an X.509-encoded key,
 * using PKCS#1 padding. getPublicKey decodes and parses the key, and encrypt feeds the data
 * through the cipher in chunks and joins the outputs, logging any failure and returning null.
 */
package app.security.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.device.util.ErrorLogger;

public class Photo {

	public static PublicKey getPublicKey(String algorithm, String publicKey)
			throws NoSuchAlgorithmException, Exception {

		byte[] decoded = Base64Codec.decode(publicKey);

		X509EncodedKeySpec dks = new X509EncodedKeySpec(decoded);

		// We can now obtain an instance of the KeyFactory for the given algorithm
		KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
		return keyFactory.generatePublic(dks);
	}

	public static byte[] encrypt(String data, String publicKey) {
		byte[] encrypted = null;
		ByteArrayOutputStream out = null;
		try {
			PublicKey pubKey = getPublicKey("RSA", publicKey);
			Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			rsa.init(Cipher.ENCRYPT_MODE, pubKey);
			byte[] dataToEncypt = data.getBytes("UTF-8");
			int blockSize = rsa.getBlockSize();
			out = new ByteArrayOutputStream();
			// Each chunk is a separate RSA operation of at most blockSize bytes; for example, 250
			// bytes with a block size of 117 give chunks of 117, 117 and 16. Empty data gives an
			// empty array.
			for (int i = 0; i < dataToEncypt.length; i += blockSize) {
				int size = dataToEncypt.length - i;
				if (size >= blockSize) {
					size = blockSize;
				}
				byte[] update = rsa.doFinal(dataToEncypt, i, size);
				out.write(update);
			}
			encrypted = out.toByteArray();
		} catch (Exception ex) {

			ErrorLogger.logError(ex);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {

					ErrorLogger.logError(e);
				}
			}
		}
		return encrypted;
	}

}
