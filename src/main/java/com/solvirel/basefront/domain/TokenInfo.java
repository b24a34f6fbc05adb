/*
 * Holds a user's account profile, organization and authority details, and OAuth2 token-response
 * fields, so one object can carry identity and token data together. Lombok @Data generates the
 * accessors, equals, hashCode and toString; Jackson omits null fields when writing JSON and
 * ignores unknown keys when reading.
 */
package com.solvirel.basefront.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import lombok.Data;

@Data

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)

public class TokenInfo implements Serializable{

	private String userName;
	private String clientId;


	private String strMEM_ID;		//아이디
	private String strPWD;		//비밀번호
    private String strPWD_HINT;		//비밀번호 힌트
    private String strPWD_RANS;		//비밀번호 정답
    private String strRRNO;			//주민번호
    private String strMEM_NM;		//성명
    private String strZIP_NO;		//우편번호
    private String strADDR;			//주소
    private String strREGN_NO;		//생년월일
    private String strMEM_STACD;	//회원상태
    private String strADDR2;    	//상세주소
    private String strEND_TELNO;    	//전화번호
    private String strMOVE_TELNO;    	//휴대전화번호
    private String strGRP_ID;
    private String strMEM_FAX_NO;
    private String strMEM_EML_ADDR;
    private String strMDL_TELNO;
    private String strJOIN_DTM;
    private String strSEX_CD;
    private String strESNTL_ID;
    private String strLOCK_AT;
    private String strLOCK_NCNT;
    private String strLAST_CHG_DTM;
    private String strLAST_PWD_CHG_DTM;

    private String userSe;		//사용자구분
    private String orgnztId;	//기관아이디
    private String uniqId;		//고유아이디
    private String authorities;	//권한정보
    private String strLastConnectTime;

    /**
     * These snake_case names are used as the JSON keys as they are. Because expires_in is a
     * String, Jackson turns a numeric JSON value into text.
     */
    private String access_token;
    private String token_type;
    private String refresh_token;
    private String expires_in;
    private String jti;

    /**
     * These stay null unless set, so NON_NULL leaves them out of the written JSON.
     */
    private String error;
    private String error_description;

}
