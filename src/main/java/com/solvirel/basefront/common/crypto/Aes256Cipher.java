/*
 * Loads a hex-encoded 32-byte AES key from a properties resource on the classpath when
 * constructed, and takes the IV from that key. encrypt and decrypt then reuse the same key and IV
 * with AES/CBC/PKCS5Padding. Ciphertext travels as Base64 and plaintext as UTF-8, so a string
 * passed through encrypt and then decrypt comes back unchanged. Each call builds its own Cipher,
 * so the instance holds only the key and IV. A null input gives null, and so does any failure
 * inside either method.
 */
package com.solvirel.basefront.common.crypto;

import com.solvirel.basefront.common.util.CommonUtil;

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

/**
 *	@see AES-256 암복호화
 */
public class Aes256Cipher {
	private SecretKey keySpec;
	private IvParameterSpec ivSpec;

	public Aes256Cipher() throws IOException, InvalidKeyException, DecoderException {
		String strSpringProfilesActive = CommonUtil.nvl(System.getProperty("spring.profiles.active"));	// 환경변수 값
		
		InputStream inputStream = null;
		String secretKey = null;
		
		
		try {
			// Any exception from opening, reading or parsing the resource is rethrown as an
			// IOException carrying the resource path, and the finally block closes the stream.
			inputStream = new ClassPathResource("secrets/SolviRelKeyMng.keystore").getInputStream();
			
			Properties props = new Properties();
			props.load(inputStream);
			secretKey = props.getProperty("aes256.key");
		} catch (Exception ex) {
			throw new IOException("secrets/SolviRelKeyMng.keystore", ex);
		} finally {
			if (inputStream != null) inputStream.close();
		}
		
		// The property must hold exactly 64 hex characters. decodeHex throws DecoderException on
		// an odd length or a non-hex character, and any other length fails the 32-byte check
		// below.
		byte[] secretKeyBytes = Hex.decodeHex(secretKey);
		if (secretKeyBytes.length != 32)
			throw new InvalidKeyException("Invalid key (key length is not valid) ");

		// IV는 키의 앞 16바이트
		byte[] ivBytes = new byte[16];
		// Reading 16 bytes is always in range because the length check above has passed.
		System.arraycopy(secretKeyBytes, 0, ivBytes, 0, 16);

		this.keySpec = new SecretKeySpec(secretKeyBytes, "AES");	// Key
		this.ivSpec = new IvParameterSpec(ivBytes);					// IV
	}

	/**
	 * 문자열 암호화 수행함
	 * @param plainStr - 암호화 적용할 문자열
	 * @return 암호화된 문자열
	 */
	public String encrypt(String plainStr) {

		// 평문 체크
		if (plainStr == null) {
			return null;
		}

		String encryptedStr = null;

		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, this.keySpec, this.ivSpec);

			// 평문 암호화
			byte[] encrypted = cipher.doFinal(plainStr.getBytes("UTF-8"));

			// 결과값 Base64 인코딩
			encryptedStr = new String(Base64.encodeBase64(encrypted));
		} catch (Exception ex) {
			// encryptedStr stays null here, so callers cannot tell a failure from a null input.
			ex.printStackTrace();
		}

		return encryptedStr;
	}

	/**
	 * 문자열 복호화 수행함
	 * @param encryptedStr - 복호화 적용할 문자열
	 * @return 복호화 된 문자열
	 */
	public String decrypt(String encryptedStr) {

		// 암호문 체크
		if (encryptedStr == null) {
			return null;
		}

		String decryptedStr = null;

		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, this.keySpec, this.ivSpec);

			// Base64 디코딩
			byte[] byteStr = Base64.decodeBase64(encryptedStr.getBytes("UTF-8"));

			// 암호문 복호화
			decryptedStr = new String(cipher.doFinal(byteStr), "UTF-8");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return decryptedStr;
	}
}
