/*
 * Sets up the API server's Spring Security chain: stateless, with CSRF, basic auth and form login
 * off, and every request let through. Who the caller is gets decided in the controllers, from the
 * bearer token. Also supplies the BCrypt encoder used to store passwords.
 */
package com.solvirel.baseapi.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;

/**
 * API 보안 설정: Front 가 bearer 토큰과 JSON 본문으로 호출 (CSRF 토큰, 세션, 기본 로그인 없음).
 * 호출자는 각 컨트롤러가 CommonUtil.getAccessTokenInfo 로 토큰에서 읽는다.
 */
@Configuration
@EnableWebSecurity
public class SecurityConfig {

	@Bean
	public SecurityFilterChain filterChain(HttpSecurity http) throws Exception {
		// With STATELESS, Spring Security creates no HTTP session, so every call must carry its
		// own token.
		http.csrf().disable()
			.httpBasic().disable()
			.formLogin().disable()
			.sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS)
			.and()
			.authorizeRequests().anyRequest().permitAll();
		return http.build();
	}

	// 인증서버와 같은 BCrypt (여기서 저장한 비밀번호로 인증서버에 로그인)
	@Bean
	public PasswordEncoder passwordEncoder() {
		// BCrypt adds a random salt, so the same password hashes differently each time. Compare
		// with matches, not equals.
		return new BCryptPasswordEncoder();
	}
}
