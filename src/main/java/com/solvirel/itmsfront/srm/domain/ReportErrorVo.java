/*
 * Holds one report record as a mutable JavaBean of String fields with plain getters and setters,
 * and no logic, validation or equality of its own. Its fields match ReportCheckVo's name for name,
 * so a copy by property name between the two transfers every field. They remain unrelated types,
 * though, so one cannot be passed where the other is expected. Unset fields stay null, and each
 * setter keeps exactly the reference it receives.
 */
package com.solvirel.itmsfront.srm.domain;

public class ReportErrorVo {
	// Report 
	private String inReportSeq;
	/**
	 * inReportStatus here and vcReportStatus further down are separate fields; setting one leaves
	 * the other unchanged.
	 */
	private String inReportStatus;
	private String vcReportId; //보고서 번호
	
	// Incident
	private String inIncidentSeq;
	/**
	 * The incident and service fields are plain copies with no link to an IncidentVo; they hold
	 * only what the caller sets.
	 */
	private String vcIncidentNum;
	
	private String inServiceCode;
	private String vcServiceName;
	
	// 작업 일시
	private String dtStartDatetime;
	/**
	 * Nothing checks that the finish comes after the start; both are unparsed Strings and stay
	 * null until set.
	 */
	private String dtFinishDatetime;
	
	// 작업자
	private String inTaskUser;
	private String vcTaskUser;
	
	// 등록자 
	private String inRegUser;
	private String vcRegUser;
	
	// 최종 수정일
	private String dtLastUpdate;
	
	// 작업 구분
	private String inTask;
	/**
	 * inTask and vcTask are stored independently, so changing the task means setting both if both
	 * are read later.
	 */
	private String vcTask;
	
	// 다운 여부
	private String inDowntime;
	/**
	 * The downtime start and finish are stored whatever inDowntime holds, since no accessor reads
	 * one field to decide another.
	 */
	private String dtDownstartDatetime;
	private String dtDownfinishDatetime;
	/**
	 * Although declared in the downtime group, this field's accessors sit beside the title's; it
	 * is read and written only through them.
	 */
	private String vcReportStatus;
	
	// 장애 보고명 (제목)
	private String vcReportTitle; 
	
	// 장애 내용 
	private String txReportBody;
	
	// 결재자
	private String inReqApprovalUser;
	private String vcReqApprovalUser;
	
	// 결재 요청/승인 일시
	private String dtReqApprovalDatetime;
	
	/**
	 * The approval comment is set apart from the approval user and date-time, and none of the
	 * three is filled in when another is.
	 */
	private String txReqApprovalComment;
	
	
	private String vcTaskCompany;
	/**
	 * Both are Strings, so any arithmetic needs parsing by the caller. Integer.parseInt, for
	 * example, throws NumberFormatException on null, an empty string or text such as "1,000".
	 */
	private String inAssetCount;
	private String inPercallPrice;
	
	/**
	 * The attachment id and atchFileInUpGb are set separately; neither setter touches the other
	 * field.
	 */
	private String atchFileId;
	private String atchFileInUpGb;
	
	
	/**
	 * Each getter returns the stored value directly, null included, and each setter overwrites
	 * without trimming or checks.
	 */
	public String getInReportSeq() {
		return inReportSeq;
	}
	public void setInReportSeq(String inReportSeq) {
		this.inReportSeq = inReportSeq;
	}
	public String getInReportStatus() {
		return inReportStatus;
	}
	public void setInReportStatus(String inReportStatus) {
		this.inReportStatus = inReportStatus;
	}
	public String getVcReportId() {
		return vcReportId;
	}
	public void setVcReportId(String vcReportId) {
		this.vcReportId = vcReportId;
	}
	public String getInIncidentSeq() {
		return inIncidentSeq;
	}
	public void setInIncidentSeq(String inIncidentSeq) {
		this.inIncidentSeq = inIncidentSeq;
	}
	public String getVcIncidentNum() {
		return vcIncidentNum;
	}
	public void setVcIncidentNum(String vcIncidentNum) {
		this.vcIncidentNum = vcIncidentNum;
	}
	public String getInServiceCode() {
		return inServiceCode;
	}
	public void setInServiceCode(String inServiceCode) {
		this.inServiceCode = inServiceCode;
	}
	public String getVcServiceName() {
		return vcServiceName;
	}
	public void setVcServiceName(String vcServiceName) {
		this.vcServiceName = vcServiceName;
	}
	public String getDtStartDatetime() {
		return dtStartDatetime;
	}
	public void setDtStartDatetime(String dtStartDatetime) {
		this.dtStartDatetime = dtStartDatetime;
	}
	public String getDtFinishDatetime() {
		return dtFinishDatetime;
	}
	public void setDtFinishDatetime(String dtFinishDatetime) {
		this.dtFinishDatetime = dtFinishDatetime;
	}
	public String getInTaskUser() {
		return inTaskUser;
	}
	public void setInTaskUser(String inTaskUser) {
		this.inTaskUser = inTaskUser;
	}
	public String getVcTaskUser() {
		return vcTaskUser;
	}
	public void setVcTaskUser(String vcTaskUser) {
		this.vcTaskUser = vcTaskUser;
	}
	public String getInRegUser() {
		return inRegUser;
	}
	public void setInRegUser(String inRegUser) {
		this.inRegUser = inRegUser;
	}
	public String getVcRegUser() {
		return vcRegUser;
	}
	public void setVcRegUser(String vcRegUser) {
		this.vcRegUser = vcRegUser;
	}
	public String getDtLastUpdate() {
		return dtLastUpdate;
	}
	public void setDtLastUpdate(String dtLastUpdate) {
		this.dtLastUpdate = dtLastUpdate;
	}
	public String getInTask() {
		return inTask;
	}
	public void setInTask(String inTask) {
		this.inTask = inTask;
	}
	public String getInDowntime() {
		return inDowntime;
	}
	public void setInDowntime(String inDowntime) {
		this.inDowntime = inDowntime;
	}
	public String getDtDownstartDatetime() {
		return dtDownstartDatetime;
	}
	public void setDtDownstartDatetime(String dtDownstartDatetime) {
		this.dtDownstartDatetime = dtDownstartDatetime;
	}
	public String getDtDownfinishDatetime() {
		return dtDownfinishDatetime;
	}
	public void setDtDownfinishDatetime(String dtDownfinishDatetime) {
		this.dtDownfinishDatetime = dtDownfinishDatetime;
	}
	public String getVcReportTitle() {
		return vcReportTitle;
	}
	public void setVcReportTitle(String vcReportTitle) {
		this.vcReportTitle = vcReportTitle;
	}
	public String getVcReportStatus() {
		return vcReportStatus;
	}
	public void setVcReportStatus(String vcReportStatus) {
		this.vcReportStatus = vcReportStatus;
	}
	public String getTxReportBody() {
		return txReportBody;
	}
	public void setTxReportBody(String txReportBody) {
		this.txReportBody = txReportBody;
	}
	public String getVcTask() {
		return vcTask;
	}
	public void setVcTask(String vcTask) {
		this.vcTask = vcTask;
	}
	public String getInReqApprovalUser() {
		return inReqApprovalUser;
	}
	public void setInReqApprovalUser(String inReqApprovalUser) {
		this.inReqApprovalUser = inReqApprovalUser;
	}
	public String getVcReqApprovalUser() {
		return vcReqApprovalUser;
	}
	public void setVcReqApprovalUser(String vcReqApprovalUser) {
		this.vcReqApprovalUser = vcReqApprovalUser;
	}
	public String getDtReqApprovalDatetime() {
		return dtReqApprovalDatetime;
	}
	public void setDtReqApprovalDatetime(String dtReqApprovalDatetime) {
		this.dtReqApprovalDatetime = dtReqApprovalDatetime;
	}
	public String getTxReqApprovalComment() {
		return txReqApprovalComment;
	}
	public void setTxReqApprovalComment(String txReqApprovalComment) {
		this.txReqApprovalComment = txReqApprovalComment;
	}
	public String getVcTaskCompany() {
		return vcTaskCompany;
	}
	public void setVcTaskCompany(String vcTaskCompany) {
		this.vcTaskCompany = vcTaskCompany;
	}
	public String getInAssetCount() {
		return inAssetCount;
	}
	public void setInAssetCount(String inAssetCount) {
		this.inAssetCount = inAssetCount;
	}
	public String getInPercallPrice() {
		return inPercallPrice;
	}
	public void setInPercallPrice(String inPercallPrice) {
		this.inPercallPrice = inPercallPrice;
	}
	public String getAtchFileId() {
		return atchFileId;
	}
	public void setAtchFileId(String atchFileId) {
		this.atchFileId = atchFileId;
	}
	public String getAtchFileInUpGb() {
		return atchFileInUpGb;
	}
	public void setAtchFileInUpGb(String atchFileInUpGb) {
		this.atchFileInUpGb = atchFileInUpGb;
	}
	
	
	

}
