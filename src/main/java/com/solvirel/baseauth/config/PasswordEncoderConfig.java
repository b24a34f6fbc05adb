/*
 * Provides the application's PasswordEncoder: BCrypt, with matches wrapped to log whether each
 * password check passed. The same encoder also encodes the OAuth2 client secret.
 */
package com.solvirel.baseauth.config;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;

@Slf4j
@Configuration
public class PasswordEncoderConfig {
	
	@Bean
    public PasswordEncoder passwordEncoder(){
		log.info(">>>>>>>>>> 1. WebSecurityConfiguration passwordEncoder <<<<<<<<<<");
		
        return new BCryptPasswordEncoder(){
        	@Override
        	public boolean matches(CharSequence rawPassword, String encodedPassword) {
        		log.info(">>>>>>>>>> WebSecurityConfiguration BCryptPasswordEncoder matches <<<<<<<<<<");
        		
        		// The result comes entirely from BCrypt's own check; the override only adds a log
        		// line for each outcome.
        		if(super.matches(rawPassword, encodedPassword)) {
        			log.info("===> password match ");
        			return true;
        		}else {
        			log.info("===> password not match ");
        			return false;
        		}
            }
        };
    }
	
}
