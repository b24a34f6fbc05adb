/*
 * Registers one Aes256Cipher bean named aes256Cipher. The database configurations inject it to
 * decrypt the encrypted credential properties.
 */
package com.solvirel.baseauth.config;

import com.solvirel.baseauth.common.crypto.Aes256Cipher;

import java.io.IOException;
import java.security.InvalidKeyException;

import org.apache.commons.codec.DecoderException;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * <PRE>
 * 1. FileName : EncryptConfig.java
 * 2. 프로그램개요 : AES256 암호화 모듈
 * </PRE>
 * 
 */
@Configuration
public class EncryptConfig {

	/**
	 * <PRE>
	 * 1. 메서드명 : aes256Cipher
	 * 2. 메서드설명 : AES256 암호화 모듈
	 * 
	 * @return
	 * @throws InvalidKeyException
	 * @throws IOException
	 * @throws DecoderException
	 * </PRE>
	 */
	@Bean(name = "aes256Cipher")
	public Aes256Cipher aes256Cipher() throws InvalidKeyException, IOException, DecoderException {
		// Any of the declared checked exceptions thrown here propagates, and the bean is not
		// created.
		return new Aes256Cipher();
	}
}
