/*
 * Builds the application's JavaMailSender from the custom.sendmail.* properties. The account id
 * and password are stored encrypted and are decrypted with the injected Aes256Cipher before the
 * sender gets them, so the cipher must be able to read the configured values or bean creation
 * fails. The SMTP connection is set up to require STARTTLS with authentication.
 */
package com.solvirel.basefront.config;

import com.solvirel.basefront.common.crypto.Aes256Cipher;

import java.util.Properties;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.stereotype.Component;

@Component
@Slf4j
public class MailConfig {

    @Value("${custom.sendmail.id}")
    private String strMailId;

    @Value("${custom.sendmail.password}")
    private String strMailPass;

    @Value("${custom.sendmail.port}")
    private int iMailPort;

    @Value("${custom.sendmail.host}")
    private String strMailHost;

    @Value("${custom.sendmail.socketFactory-class}")
    private String strSocketFactoryClass;

    @Autowired
	private Aes256Cipher aes256Cipher;

    /**
     * Instance field that javaMailService fills in and then hands to the sender, so a second call
     * would reuse and overwrite the same Properties object.
     */
    Properties pt = new Properties();

    @Bean
    public JavaMailSender javaMailService() {

        JavaMailSenderImpl javaMailSender = new JavaMailSenderImpl();
        javaMailSender.setHost(this.strMailHost);
        // 계정 정보는 암호화된 설정값을 복호화하여 사용
        javaMailSender.setUsername(this.aes256Cipher.decrypt(this.strMailId));
        javaMailSender.setPassword(this.aes256Cipher.decrypt(this.strMailPass));
        javaMailSender.setPort(this.iMailPort);
        // The socket factory uses the same port that the sender connects to.
        pt.put("mail.smtp.socketFactory.port", this.iMailPort);
        pt.put("mail.smtp.auth", true);
        // STARTTLS is both enabled and required, so the session fails instead of sending in plain
        // text when the server does not offer it.
        pt.put("mail.smtp.starttls.enable", true);
        pt.put("mail.smtp.starttls.required", true);
        // With fallback off, a socket factory failure is not retried over a plain socket.
        pt.put("mail.smtp.socketFactory.fallback", false);

        javaMailSender.setJavaMailProperties(pt);
        // UTF-8 applies to messages created through this sender that set no encoding of their own.
        javaMailSender.setDefaultEncoding("UTF-8");

        return javaMailSender;
    }
}
