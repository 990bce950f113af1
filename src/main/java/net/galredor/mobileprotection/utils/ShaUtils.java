/*
 * Turns a string into its SHA-256 digest as lower-case hex.
 */
package net.galredor.mobileprotection.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ShaUtils {

    /**
     * SHA-256 of the UTF-8 bytes of value, as 64 lower-case hex digits.
     */
    public static String getSha256(String value) {
        try {
            // A null value throws NullPointerException at getBytes, before any hashing.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // For a Byte, %02x adds 256 to a negative value, so -1 prints as "ff" and 15 as
                // "0f". Each of the 32 bytes gives exactly 2 digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
