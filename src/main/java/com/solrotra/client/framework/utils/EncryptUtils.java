/*
 * Turns a password into the lowercase hex MD5 form the server expects.
 */
package com.solrotra.client.framework.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptUtils {

    private EncryptUtils() {
    }

    /** The password as it is sent to the server: its MD5 digest in hex. */
    public static String encrypt(String password) {
        try {
            // The password is hashed from its UTF-8 bytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // "& 0xff" makes the signed byte unsigned, and "%02x" pads it to two digits: -1
                // gives "ff" and 10 gives "0a". The result is always 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
