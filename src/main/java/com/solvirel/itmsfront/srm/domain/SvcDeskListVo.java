/*
 * Adds six String properties to those ComDefaultVO provides, and each getter and setter reads or
 * writes its own field directly, with no parsing or validation.
 */
package com.solvirel.itmsfront.srm.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

/**
 * 서비스데스크 목록 조회에 사용하는 VO 클래스를 정의한다.
 */
public class SvcDeskListVo extends ComDefaultVO	{

	/**
	 * Typed as String rather than boolean, so any text, null or empty value is kept as given.
	 */
	private String complete;
	private String status;
	private String incidentNum;
	private String regUser;
	private String incidentTitle;
	/**
	 * Shares its property name with ReportIssueVo's incident field, but the two classes are not
	 * linked here, so a value moves between them only if some caller copies it.
	 */
	private String inIncidentSeq;
	
	
	
	public String getComplete() {
		return complete;
	}
	public void setComplete(String complete) {
		this.complete = complete;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getIncidentNum() {
		return incidentNum;
	}
	public void setIncidentNum(String incidentNum) {
		this.incidentNum = incidentNum;
	}
	public String getRegUser() {
		return regUser;
	}
	public void setRegUser(String regUser) {
		this.regUser = regUser;
	}
	public String getIncidentTitle() {
		return incidentTitle;
	}
	public void setIncidentTitle(String incidentTitle) {
		this.incidentTitle = incidentTitle;
	}
	public String getInIncidentSeq() {
		return inIncidentSeq;
	}
	public void setInIncidentSeq(String inIncidentSeq) {
		this.inIncidentSeq = inIncidentSeq;
	}

	
}
