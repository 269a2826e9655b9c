/*
 * Decodes standard Base64 text with the DEFAULT flags into raw bytes. Malformed input throws an
 * IllegalArgumentException.
 */
package com.calnelio.play.common.utils;

import android.util.Base64;

public class SecretBase64 {
    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }
}
