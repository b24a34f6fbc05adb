/*
 * Defines named ID generator beans. Each is backed by the primary data source and keyed by its own
 * sequence name in one table. Every bean is built through idGnr, which fixes the fill character to
 * '0'. Callers pick a generator by its bean name, so renaming a bean breaks those lookups.
 */
package com.solvirel.baseapi.config;

import javax.sql.DataSource;

import org.egovframe.rte.fdl.idgnr.EgovIdGnrService;
import org.egovframe.rte.fdl.idgnr.impl.EgovTableIdGnrServiceImpl;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * ID 생성 서비스 (COMTECOPSEQ 테이블의 이름별 일련번호)
 */
@Configuration
public class IdGnrConfig {

	/**
	 * Shared by every generator. The qualifier picks the primary DB bean when more than one
	 * DataSource is defined.
	 */
	private final DataSource dataSource;

	public IdGnrConfig(@Qualifier("primaryDataSource") DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Passes the sequence name, prefix and cipers straight to EgovTableIdGnrServiceImpl, with '0'
	 * as the fill character.
	 */
	private EgovIdGnrService idGnr(String tableName, String prefix, int cipers) {
		return new EgovTableIdGnrServiceImpl(dataSource, tableName, prefix, cipers, '0');
	}

	@Bean(name = "egovUsrCnfrmIdGnrService")	// 시스템 사용자 확인키 (uniqId)
	public EgovIdGnrService egovUsrCnfrmIdGnrService() {
		// Each bean uses a distinct sequence name, so its counter never advances another bean's
		// counter.
		return idGnr("USRCNFRM_ID", "USRCNFRM_", 20);
	}

	@Bean(name = "egovDeptManageIdGnrService")	// 부서 ID
	public EgovIdGnrService egovDeptManageIdGnrService() {
		return idGnr("ORGNZT_ID", "ORGNZT_", 20);
	}

	@Bean(name = "egovGroupIdGnrService")	// 그룹 ID
	public EgovIdGnrService egovGroupIdGnrService() {
		return idGnr("GROUP_ID", "GROUP_", 20);
	}

	@Bean(name = "egovBBSMstrIdGnrService")	// 게시판 ID
	public EgovIdGnrService egovBBSMstrIdGnrService() {
		return idGnr("BBS_ID", "BBSMSTR_", 20);
	}

	@Bean(name = "egovFileIdGnrService")	// 첨부파일 ID
	public EgovIdGnrService egovFileIdGnrService() {
		return idGnr("FILE_ID", "FILE_", 20);
	}

	@Bean(name = "egovRoleIdGnrService")	// 롤 코드 (web-/mtd-/pct- 뒤)
	public EgovIdGnrService egovRoleIdGnrService() {
		// The prefix is empty, so callers put their own role prefix in front of the generated
		// value.
		return idGnr("ROLE_ID", "", 6);
	}

	@Bean(name = "prsnlPortletIdGnrService")	// 개인 포틀릿 ID
	public EgovIdGnrService prsnlPortletIdGnrService() {
		return idGnr("PRSNL_ID", "PRSNL_", 20);
	}

	@Bean(name = "portletImgIdGnrService")	// 포틀릿 이미지 저장명
	public EgovIdGnrService portletImgIdGnrService() {
		return idGnr("PORTLET_IMG_ID", "PORTLETIMG_", 20);
	}

	@Bean(name = "egovAnswerNoGnrService")	// 댓글 번호
	public EgovIdGnrService egovAnswerNoGnrService() {
		// Empty prefix and a cipers of 0, unlike the generators around it.
		return idGnr("ANSWER_NO", "", 0);
	}

	@Bean(name = "egovLoginLogIdGnrService")	// 접속로그 ID
	public EgovIdGnrService egovLoginLogIdGnrService() {
		return idGnr("LOGIN_LOG_ID", "LOGIN_", 20);
	}

	@Bean(name = "egovIncidentIdGnrService")	// 인시던트 번호 (yy-MMdd- 뒤)
	public EgovIdGnrService egovIncidentIdGnrService() {
		// Incident and report numbers use separate sequence names, so each counts on its own even
		// though both follow a date part.
		return idGnr("INCIDENT_ID", "", 4);
	}

	@Bean(name = "egovRptIdGnrService")	// 보고서 번호 (yy-MMdd- 뒤, 점검/장애/이슈 공통)
	public EgovIdGnrService egovRptIdGnrService() {
		return idGnr("REPORT_ID", "", 4);
	}
}
