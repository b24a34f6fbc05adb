/*
 * Adds the signed-in member's profile fields and a joined authority string to an OAuth2 access
 * token's additional information. Tokens whose principal is not a MemberVO are returned untouched.
 * The authorization server config runs this enhancer before the JWT converter, so the converter
 * sees these entries when it builds the token.
 */
package com.solvirel.baseauth.config;

import com.solvirel.baseauth.domain.MemberVO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.oauth2.common.DefaultOAuth2AccessToken;
import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.token.TokenEnhancer;

public class CustomTokenEnhancer implements TokenEnhancer {
	@Override
	public OAuth2AccessToken enhance(OAuth2AccessToken accessToken, OAuth2Authentication authentication) {
		// client_credentials 의 principal 은 클라이언트 아이디(회원 아님)
		if (!(authentication.getPrincipal() instanceof MemberVO)) return accessToken;
		MemberVO memberVo = (MemberVO)authentication.getPrincipal();
		
		// A fresh map is built, so it replaces any additional information already on the token
		// rather than merging with it.
		Map<String, Object> additionalInfo = new HashMap<>();
		additionalInfo.put("strMEM_ID", memberVo.getStrMEM_ID());
		additionalInfo.put("strMEM_NM", memberVo.getStrMEM_NM());
		additionalInfo.put("strMEM_STACD", memberVo.getStrMEM_STACD());
		additionalInfo.put("strGRP_ID", memberVo.getStrGRP_ID());
		additionalInfo.put("strJOIN_DTM", memberVo.getStrJOIN_DTM());
		additionalInfo.put("strSEX_CD", memberVo.getStrSEX_CD());
		additionalInfo.put("strESNTL_ID", memberVo.getStrESNTL_ID());
		additionalInfo.put("strLOCK_AT", memberVo.getStrLOCK_AT());
		additionalInfo.put("strLOCK_NCNT", memberVo.getStrLOCK_NCNT());
		additionalInfo.put("strLAST_CHG_DTM", memberVo.getStrLAST_CHG_DTM());
		additionalInfo.put("strLAST_PWD_CHG_DTM", memberVo.getStrLAST_PWD_CHG_DTM());
		
		additionalInfo.put("userSe", memberVo.getUserSe());
		additionalInfo.put("orgnztId", memberVo.getOrgnztId());
		additionalInfo.put("uniqId", memberVo.getUniqId());
		// The member name goes in twice: under strMEM_NM above and again under userName.
		additionalInfo.put("userName", memberVo.getStrMEM_NM());
		additionalInfo.put("strLastConnectTime", memberVo.getStrLastConnectTime());
		
		// authorities joined as "AUTH1-AUTH2-..."
		String strAuthority = "";
		// Each authority is followed by a dash, so authorities A and B give "A-B-" with a trailing
		// dash, and a member with no authorities gives "".
		for(GrantedAuthority grAuth : memberVo.getAuthorities()) {
			strAuthority += grAuth.getAuthority() + "-";
		}
		
		additionalInfo.put("authorities",strAuthority);
		
		((DefaultOAuth2AccessToken) accessToken).setAdditionalInformation(additionalInfo);
		
		// The same token instance is returned after being changed in place.
		return accessToken;
	}

}
