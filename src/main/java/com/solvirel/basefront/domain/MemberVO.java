/*
 * Adapts the token data from the auth server to Spring Security's user details, so the session
 * principal carries the member's token and authorities.
 */
package com.solvirel.basefront.domain;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * 로그인 사용자 (인증 주체, 세션에 보관): 인증서버가 준 토큰과 그 권한
 */
@Data
public class MemberVO implements UserDetails, Serializable {

	private static final long serialVersionUID = 1L;

	private List<GrantedAuthority> authorities;	//권한
	private TokenInfo tokenInfo;				//인증서버 토큰 정보

	@Override
	public String getPassword() {
		// No password is held here, so this always returns null.
		return null;
	}

	@Override
	public String getUsername() {
		// The user name is the member id from the token, or null until a token is set.
		return tokenInfo == null ? null : tokenInfo.getStrMEM_ID();
	}

	@Override
	public boolean isAccountNonExpired() {
		// All four account-status checks always pass, so Spring Security never rejects this
		// principal because of account status.
		return true;
	}

	@Override
	public boolean isAccountNonLocked() {
		return true;
	}

	@Override
	public boolean isCredentialsNonExpired() {
		return true;
	}

	@Override
	public boolean isEnabled() {
		return true;
	}
}
