/*
 * Hashes strings with SHA-256 into Base64 text and turns byte arrays into upper-case hex.
 */
package com.ixravel.mcx.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {
    /**
     * @param input string to be hashed
     * @return Base64 encoded SHA-256 digest of the input
     */
    public static String getEncryptedString(final String input) {
        // Stays empty if the digest algorithm or UTF-8 encoding is unavailable, and that empty
        // string is what gets returned.
        String result = "";
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");

            final byte[] inputByte = input.getBytes("UTF-8");

            messageDigest.update(inputByte);

            final byte[] digested = messageDigest.digest();
            // Flag 0 is Base64.DEFAULT, which wraps lines, so the newline is stripped next; a
            // 32-byte digest gives 44 characters.
            result = Base64.encodeToString(digested, 0);
            result = result.replaceAll("\n", "");
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking stops sign extension: byte -1 becomes 255, which indexes hexArray[15] twice
            // to give "FF"; 0x3A gives indexes 3 and 10, which give "3A".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
