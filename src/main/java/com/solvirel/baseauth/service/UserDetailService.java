/*
 * Loads a member by ID for Spring Security. It turns the member's comma-separated authority codes
 * into granted authorities and adds the last connect time. CustomAuthenticationProvider calls it
 * after the password has matched.
 */
package com.solvirel.baseauth.service;

import com.solvirel.baseauth.common.CommonUtil;
import com.solvirel.baseauth.dao.MemberDao;
import com.solvirel.baseauth.domain.MemberVO;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

/**
 * 회원정보, 권한, 직전 접속시각 조회
 */
@Slf4j
@Service
public class UserDetailService implements UserDetailsService {

	@Autowired
	private MemberDao memberDao;

	@Override
	public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
		log.info(">>>>>>>>>> UserDetailService loadUserByUsername <<<<<<<<<<");

		MemberVO memberVo = memberDao.actionLogin(username);
		if (memberVo == null) {
			// The -2 prefix follows the same "code:text" form as the provider's messages.
			throw new UsernameNotFoundException("-2:등록되지 않은 아이디입니다.");
		}

		// 권한코드 (콤마 구분)
		List<GrantedAuthority> authorities = new ArrayList<>();
		// nvl makes a null code list empty. Codes are trimmed and blanks dropped, so "ADMIN,
		// ,USER" yields ADMIN and USER.
		for (String strAuthCd : CommonUtil.nvl(memberVo.getStrAuthCd()).split(",")) {
			if (!strAuthCd.trim().equals("")) {
				authorities.add(new SimpleGrantedAuthority(strAuthCd.trim()));
			}
		}
		memberVo.setAuthorities(authorities);
		// A null from the DAO is stored as an empty string.
		memberVo.setStrLastConnectTime(CommonUtil.nvl(memberDao.getLastConnectTime(username)));

		log.info("<<<<<<<<<< UserDetailService loadUserByUsername >>>>>>>>>>");
		return memberVo;
	}
}
