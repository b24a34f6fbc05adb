/*
 * Builds the auth server's AuthenticationManager around CustomAuthenticationProvider and exposes
 * it as a bean. Every page except login and error sits behind a form login.
 */
package com.solvirel.baseauth.config;

import com.solvirel.baseauth.config.provider.CustomAuthenticationProvider;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;

/**
 * 2. 인증관리자(AuthenticationManager) 및 authorization_code 용 로그인 폼 설정
 */
@Slf4j
@Configuration
@EnableWebSecurity
public class WebSecurityConfiguration extends WebSecurityConfigurerAdapter {

	@Autowired
	private CustomAuthenticationProvider customAuthenticationProvider;

	@Bean
	@Override
	public AuthenticationManager authenticationManagerBean() throws Exception {
		log.info(">>>>>>>>>> 2. WebSecurityConfiguration authenticationManagerBean <<<<<<<<<<");
		// Exposing the adapter's manager as a bean lets other beans authenticate through the same
		// custom provider.
		return super.authenticationManagerBean();
	}

	@Override
	protected void configure(AuthenticationManagerBuilder auth) throws Exception {
		// Registers only the custom provider, so every username/password check goes through its
		// lock counting and coded error messages.
		auth.authenticationProvider(customAuthenticationProvider);
	}

	@Override
	protected void configure(HttpSecurity http) throws Exception {
		// /login and /error stay open. Otherwise the login page would itself need a login, and
		// errors could not be shown.
		http.authorizeRequests()
			.antMatchers("/login", "/error").permitAll()
			.anyRequest().authenticated()
			.and()
			.formLogin();
	}
}
