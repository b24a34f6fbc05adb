/*
 * Exposes one Aes256Cipher bean named aes256Cipher, which MailConfig injects to decrypt the mail
 * account settings.
 */
package com.solvirel.basefront.config;

import com.solvirel.basefront.common.crypto.Aes256Cipher;

import java.io.IOException;
import java.security.InvalidKeyException;

import org.apache.commons.codec.DecoderException;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 암호화 설정에 대한 Bean 설정
 */
@Configuration
public class EncryptConfig {

    @Bean(name = "aes256Cipher")
    public Aes256Cipher aes256Cipher() throws InvalidKeyException, IOException, DecoderException {
        // Any checked exception that this constructor throws propagates out of the bean method and
        // stops context startup.
        return new Aes256Cipher();
    }
}
