/*
 * Adds six String properties with plain getters and setters to whatever state ComDefaultVO holds.
 * Each stays null until set, and nothing is validated.
 */
package com.solvirel.itmsfront.srm.domain;

import com.solvirel.basefront.domain.ComDefaultVO;

public class ReportIssueListVo extends ComDefaultVO {
	/**
	 * The fields match ReportCheckListVo's and ReportErrorListVo's name for name. The three are
	 * still unrelated types, so one cannot be passed where another is expected.
	 */
	private String status;
	private String reportId; 
	private String incidentNum;
	private String regUser;
	private String reportTitle;
	private String inReportSeq;
	
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getReportId() {
		return reportId;
	}
	public void setReportId(String reportId) {
		this.reportId = reportId;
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
	public String getReportTitle() {
		return reportTitle;
	}
	public void setReportTitle(String reportTitle) {
		this.reportTitle = reportTitle;
	}
	public String getInReportSeq() {
		return inReportSeq;
	}
	public void setInReportSeq(String inReportSeq) {
		this.inReportSeq = inReportSeq;
	} 
}
