/*
 * Mutable bean holding member record fields, all as Strings; Lombok generates the no-argument
 * constructor, getters, setters, equals, hashCode and toString.
 */
package com.solvirel.baseauth.domain;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class TbGnlMemInfoVO {

  /**
   * Lombok only capitalizes the first letter, so this is read through getStrMEM_ID and written
   * through setStrMEM_ID.
   */
  private String strMEM_ID;

  private String strPWD;

  private String strPWD_HINT;

  private String strPWD_RANS;

  private String strRRNO;

  private String strMEM_NM;

  private String strZIP_NO;

  private String strADDR;

  private String strREGN_NO;

  private String strMEM_STACD;

  private String strADDR2;

  private String strEND_TELNO;

  private String strMOVE_TELNO;

  private String strGRP_ID;

  private String strMEM_FAX_NO;

  private String strMEM_EML_ADDR;

  private String strMDL_TELNO;

  private String strJOIN_DTM;

  private String strSEX_CD;

  private String strESNTL_ID;

  private String strLOCK_AT;

  /**
   * A count stored as text, so callers must parse it before doing arithmetic.
   */
  private String strLOCK_NCNT;

  private String strLAST_CHG_DTM;

  private String strLAST_PWD_CHG_DTM;


  private String userSe;
  private String orgnztId;
  private String uniqId;
  private String strAuthCd;
  private String strLastConnectTime;

}
