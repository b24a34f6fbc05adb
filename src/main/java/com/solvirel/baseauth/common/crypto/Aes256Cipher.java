/*
 * Encrypts strings with AES-256 in CBC mode to Base64 and decrypts them back. The constructor
 * loads the key once from a classpath properties file and fixes both the key and IV fields. Each
 * encrypt and decrypt call then builds its own Cipher from those fields, so calls share no cipher
 * state.
 */
package com.solvirel.baseauth.common.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.springframework.core.io.ClassPathResource;

public class Aes256Cipher {

    private SecretKey keySpec;
    private IvParameterSpec ivSpec;

    public Aes256Cipher() throws IOException, InvalidKeyException, DecoderException {
        InputStream fis = null;
        String secretKey = null;
        try {
            // Reads the hex value of the aes256.key property. Any load failure is rethrown as an
            // IOException naming the resource.
            fis = new ClassPathResource("secrets/UrpSystem.keystore").getInputStream();
            Properties props  = new Properties();
            props.load(fis);
            secretKey = props.getProperty("aes256.key");
        } catch (Exception ex){
            throw new IOException("secrets/UrpSystem.keystore", ex);
        } finally {
            if (fis != null) fis.close();
        }
        // The hex must decode to exactly 32 bytes (64 hex characters). Malformed hex throws
        // DecoderException.
        byte[] secretKeyBytes = Hex.decodeHex(secretKey); //32 bytes = 256 bits
        if (secretKeyBytes.length != 32)
            throw new InvalidKeyException("Invalid key (key length is not valid) ");

        byte[] ivBytes = new byte[16];  //initial value
        // The IV is the first 16 key bytes, so encrypt and decrypt use the same IV without it
        // being stored with the ciphertext.
        System.arraycopy(secretKeyBytes, 0 , ivBytes, 0, 16);
        this.keySpec = new SecretKeySpec(secretKeyBytes, "AES");
        this.ivSpec = new IvParameterSpec(ivBytes);
    }

    public String encrypt(String plainStr){
        // Null maps to null. Any other failure prints the stack trace and returns null.
        if (plainStr == null) return null;
        String encryptedStr = null;
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // PKCS5 padding rounds up to 16-byte blocks, so a 5-byte input gives 16 ciphertext
            // bytes, or 24 Base64 characters.
            byte[] encrypted = c.doFinal(plainStr.getBytes("UTF-8"));
            encryptedStr = new String(Base64.encodeBase64(encrypted));
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return encryptedStr;
    }

    public String decrypt(String encryptedStr){
        if (encryptedStr == null) return null;
        String decryptedStr = null;
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] byteStr = Base64.decodeBase64(encryptedStr.getBytes("UTF-8"));
            // A wrong key or damaged input makes doFinal throw, so the method returns null.
            decryptedStr = new String(c.doFinal(byteStr), "UTF-8");
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return decryptedStr;
    }

}
