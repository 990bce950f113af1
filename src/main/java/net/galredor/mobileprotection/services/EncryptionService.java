/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, and both directions
 * go through initCipher. encrypt passes failures to its caller, while decrypt logs them and
 * returns null. Callers of decrypt must therefore check for null, for example when a corrupted
 * input fails the padding check.
 */
package net.galredor.mobileprotection.services;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.galredor.mobileprotection.logger.CoroLogger;
import net.galredor.mobileprotection.logger.LogLevel;

public class EncryptionService {
    public byte[] encrypt(byte[] value) throws Exception {
        return initCipher(Cipher.ENCRYPT_MODE, value);
    }

    public byte[] decrypt(byte[] value) {
        try {
            return initCipher(Cipher.DECRYPT_MODE, value);
        } catch (Exception e) {
            CoroLogger.logger.log(LogLevel.ERROR, "error during decryption", e);
        }
        return null;
    }

    private byte[] initCipher(int encryptMode, byte[] value) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        SecretKeySpec secretKeySpec = new SecretKeySpec(getKey(), "AES");
        cipher.init(encryptMode, secretKeySpec, new IvParameterSpec(getIv()));
        return cipher.doFinal(value);

    }

    private byte[] getKey() {
        byte[] key = new byte[16];
        for (int i = 0; i < key.length; i++)
            key[i] = (byte) i;
        return key;
    }

    private byte[] getIv() {
        byte[] iv = new byte[16];
        for (int i = 0; i < iv.length; i++)
            iv[i] = (byte) i;
        return iv;
    }
}
