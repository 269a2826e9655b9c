/*
 * Decrypts a byte array with the fixed key held in this class. Empty input is returned unchanged
 * without creating a cipher.
 */
package com.calnelio.play.common.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES (DESede/ECB/PKCS5Padding) 解密服务端下发的云信密码 imPwd
 */
public class SecretUtil {
    private static final String ALGORITHM = "DESede";
    /**
     * The key is the UTF-8 bytes of this string. Changing the text changes the key, and the length
     * must stay one that DESede accepts.
     */
    private static final byte[] KEY = "calnelio-im-password-key".getBytes(StandardCharsets.UTF_8);

    public static byte[] decryptMode(byte[] src) throws Exception {
        if (src.length == 0) {
            return src;
        }
        Cipher cipher = Cipher.getInstance(ALGORITHM + "/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, ALGORITHM));
        // Wrong padding or input that is not a whole number of 8-byte blocks makes doFinal throw,
        // and the exception goes to the caller.
        return cipher.doFinal(src);
    }
}
