/*
 * Encrypts a short text for the server with its RSA public key; the key and cipher are rebuilt on
 * each call and nothing is cached.
 */
package com.peldevo.paint.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAEncrypt {
    /**
     * The server's RSA public key (X.509, Base64).
     */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA4ccpsh1gve6AAuaHISPofwWPm4ZVHVUKK/b2el5vg6xktZN5f7zzuxE3X6nE8hXMRHNFz+XSvzSXK2Z4Jw0ZPbWl5KAeKQ1QJOmB3XMt5xYJaSzl6eAtzJ8IDjjWXilrQ3SdlP8TFBN24k6atlKacOIpr+8FCmpE2qyopCFvQbh1NMJypRply27xRDVGQa8FDoMJFDC66QePRsq0noEUYWtWJoNYdeV2eyvVGtxcg7SMKeUBjJ0GsPOLohAWDTnsYbNYudhX26lPUdsUETHKPQoHRQsfr2/PHXQ32Oj5bIdeGmAgxJwszc7oFAv2DvYoFtt6HFH102JWoPBIxkVwKQIDAQAB";

    /**
     * RSA/ECB/PKCS1Padding with the server's public key, as Base64 without line breaks.
     */
    public static String encrypt(String text) {
        try {
            // The key is parsed from its Base64 X.509 form on every call.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 v1.5 padding is random, so the same text gives different output each time.
            // The input may be at most the key size in bytes minus 11; longer UTF-8 text makes
            // doFinal throw.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, from a missing algorithm to an oversize input, is rethrown unchecked,
            // so callers get an exception rather than a null result.
            throw new IllegalStateException(e);
        }
    }
}
