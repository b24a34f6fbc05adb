/*
 * Command-line tool that encrypts or decrypts one string with AES-256 in CBC mode with PKCS5
 * padding and prints the result. It reads a hex key from the aes256.key property of a classpath
 * properties resource and takes the IV from the key's first 16 bytes. It stores both as static
 * specs, which the encrypt and decrypt branches then share. Ciphertext is printed as Base64 text,
 * and decryption expects Base64 input.
 */
package com.solvirel.baseauth;

import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;

public class Aes256UrpPortalAuth {
	private static SecretKey keySpec;
	private static IvParameterSpec ivSpec;

	/**
	 * aes256 변경기
	 */
	public static void main(String[] args) {
		InputStream fis = null;
		String secretKey = null;

		System.out.println("Hello World!");

		try {
			// 프로그램과 같은 키 파일(classpath secrets/UrpSystem.keystore)
			fis = Aes256UrpPortalAuth.class.getResourceAsStream("/secrets/UrpSystem.keystore");
			java.util.Properties props = new java.util.Properties();
			props.load(fis);
			secretKey = props.getProperty("aes256.key");
		} catch (Exception e) {
			e.printStackTrace();
		}
		String strChgMethod = "";
		String strChgInput = "";

		// Without exactly two arguments (mode, then text), the tool falls back to encrypting a
		// built-in sample string instead of exiting.
		if (args.length != 2) {
			System.out.println("Invalid args , args length 2 input  ");
			strChgMethod = "enc";
			strChgInput = "123456";
		} else {
			strChgMethod = args[0];
			strChgInput = args[1];
		}

		try {
			// If the resource or property is missing, secretKey stays null, this line throws, and
			// the outer catch prints the trace. A key of 64 hex digits gives the required 32
			// bytes.
			byte[] secretKeyBytes = Hex.decodeHex(secretKey);
			if (secretKeyBytes.length != 32) { // 32-byte (256-bits)
				System.out.println("Invalid key (key length is not valid) ");
				System.exit(0);
			}

			// Key의 앞 16 Byte를 IV로 사용
			byte[] ivBytes = new byte[16];
			System.arraycopy(secretKeyBytes, 0, ivBytes, 0, 16);

			keySpec = new SecretKeySpec(secretKeyBytes, "AES");
			ivSpec = new IvParameterSpec(ivBytes);

			// Any mode other than enc or dec matches neither branch, so nothing more is printed.
			if (strChgMethod.equals("enc")) {
				System.out.println("암호로 변경");
				//암호로 변경
				if( strChgInput == null ) {
					System.out.println("변경할 문자열이 없습니다.");
				}
				String   encryptedStr = null;

				try {

					// 암호화
					Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
					cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
					byte[] encrypted = cipher.doFinal(strChgInput.getBytes("UTF-8"));
					encryptedStr = new String(Base64.encodeBase64(encrypted));

				} catch (Exception ex) {
					ex.printStackTrace();
				}


				System.out.println("[" + strChgInput + "] 암호화로 변경 =============>" + encryptedStr );
			} else if (strChgMethod.equals("dec")) {
				System.out.println("평문으로 변경");
				//평문으로 변경
				if( strChgInput == null ) {
					System.out.println("변경할 문자열이 없습니다.");
				}

				String decryptedStr = null;
				// 복호화
				try {
					Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
					cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
					if(strChgInput != null) {
						byte[] bChgInput = strChgInput.getBytes("UTF-8");
						byte[] byteStr = null;
						if(bChgInput != null) {
							byteStr = Base64.decodeBase64(bChgInput);
						}
						// The input must be the Base64 of a ciphertext made with this same key.
						// Any other input makes doFinal throw; the catch prints the trace, and the
						// result then prints as null.
						decryptedStr = new String(cipher.doFinal(byteStr), "UTF-8");
					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}


				System.out.println("[" + strChgInput + "] 평문으로 변경 =============>" + decryptedStr );
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
