/*
 * Checks a username/password login by handing both to LoginService.loadUserByUsername as one
 * string, "id,password". An empty result becomes a UsernameNotFoundException with the message
 * "user not found". CustomFailHandler redirects on it, and because that text has no ':' code,
 * actionMain shows an empty error message for it. On success, an authenticated token is returned
 * that carries the UserDetails, the password and its authorities.
 */
package com.solvirel.basefront.config.provider;

import com.solvirel.basefront.common.service.LoginService;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

@Component
@Slf4j
public class CustomAuthenticationProvider implements AuthenticationProvider {

	@Autowired
	private LoginService loginService;

	@Override
	public Authentication authenticate(Authentication authentication) throws AuthenticationException {
		log.info(">>>>>>>>>> CustomAuthenticationProvider authenticate <<<<<<<<<<");
		// 유저정보
		String username = (String)authentication.getPrincipal();
		// 패스워드
		String password = (String)authentication.getCredentials();
		// 로그인 정보
		String strLoginInfo = username + "," + password;
		// 디테일
		UserDetails info = loginService.loadUserByUsername(strLoginInfo);
		// ObjectUtils.isEmpty is true for null, so a missing user takes this path instead of
		// failing later on info.getAuthorities().
		if (ObjectUtils.isEmpty(info)) {
			throw new UsernameNotFoundException("user not found");
		}

		log.info("## => {}", info.getAuthorities());
		log.info("<<<<<<<<<< CustomAuthenticationProvider authenticate >>>>>>>>>>");
		// The UserDetails from LoginService is the principal; CustomSuccessHandler casts it to
		// MemberVO.
		return new UsernamePasswordAuthenticationToken(info, password, info.getAuthorities());
	}

	@Override
	public boolean supports(Class<?> authentication) {
		log.debug("---------- CustomAuthenticationProvider supports ----------");
		// The class must equal UsernamePasswordAuthenticationToken exactly, so subclasses of it
		// are not handed to this provider.
		return authentication.equals(UsernamePasswordAuthenticationToken.class);
	}
}
