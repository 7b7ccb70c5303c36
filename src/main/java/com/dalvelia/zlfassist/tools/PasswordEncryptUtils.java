/*
 * Turns a plain password into RSA ciphertext under an embedded public key and returns it as
 * single-line Base64 text.
 */
package com.dalvelia.zlfassist.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class PasswordEncryptUtils {
    private PasswordEncryptUtils() {
    }

    /**
     * RSA public key (Base64, X.509) used to encrypt passwords.
     */
    private static final String PUBLIC_KEY =
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDesz3GocmDJaF4HZD4xgAMstc0cKz6gSZgEeqQASfoEbx2YY/I0ZTiKhI1BfrStAqAknrqj30jRUenf0HePaS1NrKfrYHBazRwbQnpru2wOuS+N34wlqL16TcQAU6dt/CnIRPb3LSA6kfqVHL/dStH5R0NsuAAnt9sMqJMTs8eVQIDAQAB";

    /**
     * Encrypt the plain password with RSA/ECB/PKCS1Padding and return a Base64 payload,
     * or an empty string on failure.
     */
    public static String encrypt(String plainText) {
        try {
            // The key is decoded and parsed on every call; nothing is cached between calls.
            byte[] publicKeyBytes = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(publicKeyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 padding caps input at the modulus length in bytes minus 11, so longer
            // input throws into the catch, as does a null plainText. Random padding makes repeated
            // calls give different output for the same password.
            byte[] encryptedBytes = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
