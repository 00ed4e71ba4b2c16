/*
 * Creates and checks RSA signatures with SHA-1 over byte content. The string methods validate
 * their inputs, encode the content with the given charset, Base64-decode the key and signature,
 * and then delegate to sign or verify. Those methods build keys from PKCS#8 (private) or X.509
 * (public) encoded bytes through a KeyFactory. Checked exceptions come out unchecked: algorithm,
 * key and spec problems as IllegalArgumentException, and signing failures as
 * IllegalStateException.
 */
package app.calendar;

import com.huawei.hms.common.util.Base64Utils;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Objects;

public class RsaSigner {
    /**
     * Expects privateKey as DER-encoded PKCS#8 bytes. Null inputs throw before any crypto work,
     * but an empty content array passes the checks and is signed.
     */
    public static byte[] sign(byte[] content, byte[] privateKey) {

        if (Objects.isNull(content)) {
            throw new IllegalArgumentException("要签名的数据不能为空!");
        }

        if (Objects.isNull(privateKey)) {
            throw new IllegalArgumentException("私钥不能为空!");
        }

        try {
            // A new KeyFactory and Signature are made on each call, so calls share no signing
            // state.
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey key = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(privateKey));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content);
            // Returns raw signature bytes whose length matches the key modulus, e.g. 256 bytes for
            // a 2048-bit key.
            return signature.sign();
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalArgumentException(ex);
        } catch (InvalidKeyException ex) {
            throw new IllegalArgumentException(ex);
        } catch (InvalidKeySpecException ex) {
            throw new IllegalArgumentException(ex);
        } catch (SignatureException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Rejects null or empty content and a null or empty key. The raw signature is returned
     * Base64-encoded so it can travel as text.
     */
    public static String signContent(String content, Charset charset, String privateKey) {
        if (Objects.isNull(content) || "".equalsIgnoreCase(content)) {
            throw new IllegalArgumentException("待签名数据不能为空！");
        }

        if (Objects.isNull(charset)) {
            throw new IllegalArgumentException("数据编码不能为空！");
        }

        if (Objects.isNull(privateKey) || "".equalsIgnoreCase(privateKey)) {
            throw new IllegalArgumentException("私钥数据不能为空！");
        }
        // The key string must be Base64 of PKCS#8 bytes. Content bytes depend on the charset, so
        // signer and verifier must use the same one.
        return Base64Utils.encode(sign(content.getBytes(charset), Base64Utils.decode(privateKey)));
    }

    /**
     * Mirrors signContent: all four strings must be non-null and non-empty, and the public key and
     * signature are Base64-decoded before calling verify.
     */
    public static boolean verifyContent(String content, Charset charset, String publicKey, String signature) {
        if (Objects.isNull(content) || "".equalsIgnoreCase(content)) {
            throw new IllegalArgumentException("待验证数据不能为空！");
        }

        if (Objects.isNull(charset)) {
            throw new IllegalArgumentException("数据编码不能为空！");
        }

        if (Objects.isNull(publicKey) || "".equalsIgnoreCase(publicKey)) {
            throw new IllegalArgumentException("公钥数据不能为空！");
        }

        if (Objects.isNull(signature) || "".equalsIgnoreCase(signature)) {
            throw new IllegalArgumentException("数据签名不能为空！");
        }
        return verify(content.getBytes(charset), Base64Utils.decode(publicKey), Base64Utils.decode(signature));
    }

    /**
     * Returns false for a well-formed signature that does not match, while an unreadable or
     * wrong-type public key throws instead.
     */
    public static boolean verify(byte[] content, byte[] publicKey, byte[] signed) {
        if (Objects.isNull(content)) {
            throw new IllegalArgumentException("要验证的数据不能为空!");
        }

        if (Objects.isNull(publicKey)) {
            throw new IllegalArgumentException("公钥不能为空!");
        }

        if (Objects.isNull(signed)) {
            throw new IllegalArgumentException("数字签名不能为空!");
        }

        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            // Expects X.509 SubjectPublicKeyInfo encoding, the public counterpart of the PKCS#8
            // private key used in sign.
            PublicKey key = keyFactory.generatePublic(new X509EncodedKeySpec(publicKey));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initVerify(key);
            signature.update(content);
            // Signature.verify can throw SignatureException for signature bytes it cannot parse,
            // and that surfaces as IllegalStateException.
            return signature.verify(signed);
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalArgumentException(ex);
        } catch (InvalidKeyException ex) {
            throw new IllegalArgumentException(ex);
        } catch (InvalidKeySpecException ex) {
            throw new IllegalArgumentException(ex);
        } catch (SignatureException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
