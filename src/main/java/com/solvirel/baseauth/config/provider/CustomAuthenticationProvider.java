/*
 * Authenticates username/password logins against the member table, counting failures and locking
 * accounts. The steps run in order: read the login row, refuse a locked account, check the BCrypt
 * hash, then on success reset the count and load the full member through UserDetailService. Each
 * error message begins with a code before a colon (-1, -2 or -3), so clients can split the code
 * from the text.
 */
package com.solvirel.baseauth.config.provider;

import com.solvirel.baseauth.common.CommonUtil;
import com.solvirel.baseauth.dao.MemberDao;
import com.solvirel.baseauth.service.UserDetailService;

import java.util.LinkedHashMap;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.LockedException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Component;

/**
 * 로그인 검사: 오류 메시지는 "코드:내용" (-1 잠김, -2 아이디 없음, -3 비밀번호 오류)
 * 3회 오류시 잠금, 정상 로그인시 오류횟수 초기화
 */
@Slf4j
@Component
public class CustomAuthenticationProvider implements AuthenticationProvider {

	/**
	 * Used both when the account was already locked and when this failed attempt triggered the
	 * lock.
	 */
	private static final String MSG_LOCKED = "-1:3회 로그인 오류로 잠긴 계정입니다.";

	@Autowired
	private MemberDao memberDao;

	@Autowired
	private UserDetailService userDetailService;

	@Autowired
	private PasswordEncoder passwordEncoder;

	@Override
	public Authentication authenticate(Authentication authentication) throws AuthenticationException {
		log.info(">>>>>>>>>> CustomAuthenticationProvider authenticate <<<<<<<<<<");
		// nvl turns a missing name or credential into an empty string instead of null.
		String username = CommonUtil.nvl(authentication.getName());
		String password = CommonUtil.nvl(authentication.getCredentials());

		LinkedHashMap<String, Object> loginMap = memberDao.selectLoginIncorrect(username);
		// 토큰 발급기는 UsernameNotFoundException 의 메시지를 감추므로 BadCredentialsException 으로 전달
		if (loginMap == null) {
			throw new BadCredentialsException("-2:등록되지 않은 아이디입니다.");
		}
		// Checked before the password, so a locked account is refused even with the right
		// password, and its failure count doesn't rise.
		if ("Y".equals(CommonUtil.nvl(loginMap.get("lockAt")))) {
			throw new LockedException(MSG_LOCKED);
		}
		if (!passwordEncoder.matches(password, CommonUtil.nvl(loginMap.get("password")))) {
			// The count is raised in the database first and the row is read again, so the lock
			// decision is the one the DAO update made. If this attempt locked the account, the
			// caller gets the lock message instead of -3.
			memberDao.updateLoginLockAdd(username);
			if ("Y".equals(CommonUtil.nvl(memberDao.selectLoginIncorrect(username).get("lockAt")))) {
				throw new LockedException(MSG_LOCKED);
			}
			throw new BadCredentialsException("-3:비밀번호가 일치하지 않습니다.");
		}
		// Reached only after the password matches, and clears the failure count.
		memberDao.updateLoginLockCancel(username);

		UserDetails memberVo = userDetailService.loadUserByUsername(username);
		log.info("<<<<<<<<<< CustomAuthenticationProvider authenticate >>>>>>>>>>");
		// The raw password goes in as the credentials, and the authorities come from the loaded
		// member.
		return new UsernamePasswordAuthenticationToken(memberVo, password, memberVo.getAuthorities());
	}

	@Override
	public boolean supports(Class<?> authentication) {
		// Handles only username/password tokens, leaving other kinds to other providers.
		return UsernamePasswordAuthenticationToken.class.isAssignableFrom(authentication);
	}
}
