/*
 * Member record that is also the Spring Security principal. It maps the username and password onto
 * the inherited member ID and password fields. Only the lock flag can block an account, since the
 * expiry and enabled checks always pass.
 */
package com.solvirel.baseauth.domain;

import java.util.ArrayList;
import java.util.Collection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * 로그인 회원정보 (토큰의 principal)
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class MemberVO extends TbGnlMemInfoVO implements UserDetails {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty and is filled by UserDetailService after the member is loaded.
	 */
	private Collection<? extends GrantedAuthority> authorities = new ArrayList<>();

	@Override
	public String getUsername() {
		return getStrMEM_ID();
	}

	@Override
	public String getPassword() {
		return getStrPWD();
	}

	@Override
	public boolean isAccountNonExpired() {
		return true;
	}

	// 잠금여부(LOCK_AT) 'Y' 이면 잠김
	@Override
	public boolean isAccountNonLocked() {
		// Any value other than "Y", null included, counts as unlocked.
		return !"Y".equals(getStrLOCK_AT());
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
