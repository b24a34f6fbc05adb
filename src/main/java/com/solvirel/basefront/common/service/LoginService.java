/*
 * Spring Security user lookup that authenticates a login string of the form "id,password" against
 * the configured OAuth server with the password grant. The server's client id and secret come from
 * custom.* properties. An error description in the token response becomes
 * UsernameNotFoundException. Otherwise it returns a MemberVO holding the token and the authorities
 * listed in it.
 */
package com.solvirel.basefront.common.service;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvirel.basefront.domain.MemberVO;
import com.solvirel.basefront.domain.TokenInfo;

import java.util.ArrayList;
import java.util.List;

import kong.unirest.HttpResponse;
import kong.unirest.Unirest;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class LoginService implements UserDetailsService{

	@Value("${custom.auth_server}")
	private String strAuthServer;	//인증 서버 주소
	
	@Value("${custom.auth_client_id}")
	private String strAuthClientId;		//인증 클라이언트아이디
	
	@Value("${custom.auth_client_secret}")
	private String strAuthClientSecret;	//인증 시크릿
	
	@Override
	public UserDetails loadUserByUsername(String strLoginInfo) throws UsernameNotFoundException {
		log.info(">>>>>>>>>> loadUserByUsername <<<<<<<<<<");		
		
		// 로그인 정보 형식: "아이디,비밀번호"
		String[] 	srLogin =  strLoginInfo.split(",", 2);	// 비밀번호에 쉼표가 들어갈 수 있다: 첫 쉼표에서만 나눈다
		
		// Input without a comma gives a single element, and the method returns null instead of
		// throwing. "kim,pa,ss" gives ["kim","pa,ss"].
		if(srLogin.length != 2) return null;
		log.info("srLogin 0 [{}]", srLogin[0]);
		
		String strAuthServerUrl		= strAuthServer + "/oauth/token";				//인증 호출 url
		
		
		// The client credentials go in an HTTP Basic header. asString returns the body whatever
		// the status, so an error response is still parsed below.
		HttpResponse<String> resAuth = Unirest.post(strAuthServerUrl)
								  .basicAuth(strAuthClientId, strAuthClientSecret)
								  .field("grant_type", "password")		// 폼 본문으로 보낸다 (URL 에 비밀번호를 싣지 않는다)
								  .field("username", srLogin[0])
								  .field("password", srLogin[1])
								  .asString();
		String returnAuth = resAuth.getBody();
		
		// With IDENTITY naming, the JSON keys must match the TokenInfo field names exactly, such
		// as error_description.
		Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).create();
		TokenInfo tokenInfo = gson.fromJson(returnAuth, TokenInfo.class);

		MemberVO memberVo = null;
		
		if(tokenInfo.getError_description() != null && !tokenInfo.getError_description().equals("")) {
			throw new UsernameNotFoundException(tokenInfo.getError_description());
		}else {
			memberVo = new MemberVO();
			String strAuthor = tokenInfo.getAuthorities();
			// Authorities arrive dash-separated, so "ROLE_A-ROLE_B" yields two. An empty string
			// splits to [""], which the loop skips, leaving an empty list.
			String[] srAuthor = strAuthor.split("-");
			
		
			List<GrantedAuthority> authorities = new ArrayList<>();
			for (String strAuth : srAuthor) {
				log.info("권한확인 strAuth [{}]", strAuth);
				if (strAuth.isEmpty()) continue;	// 권한이 없는 사용자 ("")
				authorities.add(new SimpleGrantedAuthority(strAuth));
			}
			
			memberVo.setAuthorities(authorities);
			memberVo.setTokenInfo(tokenInfo);
			
		}
		
		log.info("<<<<<<<<<< loadUserByUsername >>>>>>>>>>");
		return memberVo;
	}
	
}
