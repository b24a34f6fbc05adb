package com.solvirel.baseapi.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Data;

/**
 * Null fields are omitted from JSON output, and unknown incoming properties are ignored instead of
 * failing the read.
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TokenInfo {

  private String userName; //회원아이디
  private String clientId;

  private String strMEM_ID; //회원아이디
  private String strPWD; //회원비밀번호
  private String strPWD_HINT; //비밀번호 질문
  private String strPWD_RANS; //비밀번호 답변
  private String strRRNO; //실명번호
  private String strMEM_NM; //회원이름
  private String strZIP_NO; //우편번호
  private String strADDR; //1차 주소
  private String strREGN_NO; //개인사업자등록번호
  private String strMEM_STACD; //회원상태코드
  private String strADDR2; //회원 상세주소
  private String strEND_TELNO; //회원 전화번호
  private String strMOVE_TELNO; //회원 이동전화번호
  private String strGRP_ID; //그룹ID
  private String strMEM_FAX_NO; //회원 팩스 번호
  private String strMEM_EML_ADDR; //회원 이메일 주소
  private String strMDL_TELNO; //중간전화번호
  private String strJOIN_DTM; //회원가입일자
  private String strSEX_CD; //회원 성별 코드
  private String strESNTL_ID; //고유 아이디
  private String strLOCK_AT;
  private String strLOCK_NCNT; //계정잠김 횟수
  private String strLAST_CHG_DTM;
  private String strLAST_PWD_CHG_DTM; //최종변경 날짜

  private String userSe; //회원구분
  private String orgnztId; //기관ID
  private String uniqId; //고유아이디
  private String authorities; //권한
  private String strLastConnectTime;

  //oauth2 정보값, 성공시
  private String access_token;
  private String token_type;
  private String refresh_token;
  private String expires_in;
  private String jti;

  //error결과값 개별 항목, 실패시
  private String error;
  private String error_description;

}
