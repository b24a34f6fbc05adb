/*
 * Holds one report record as a mutable JavaBean of thirty-one String properties, each with a
 * getter that returns its field and a setter that assigns it, with no conversion, defaults or
 * checks. The class has no logic of its own, so any rule between fields, such as date order or
 * numeric format, is up to the code that fills or reads it. Under the JavaBeans convention the
 * property names come from the accessor names, so renaming an accessor changes the key that any
 * bean-based mapper sees.
 */
package com.solvirel.itmsfront.srm.domain;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter runs, and without equals or hashCode two instances compare by identity.
 */
public class ReportIssueVo {
	private String inReportSeq; // 보고서 아이디
	private String inReportStatus; // 보고서 상태
	/**
	 * Kept apart from inReportSeq, and nothing here links or derives one from the other.
	 */
	private String vcReportId;
	private String inIncidentSeq; // 인시던트 아이디
	private String vcIncidentNum; // 인시던트 번호
	private String inServiceCode; // 서비스코드
	private String vcServiceName; // 서비스명
	/**
	 * The start and finish values are plain text, so a finish earlier than the start, or a value
	 * in any date format, is stored unchanged.
	 */
	private String dtStartDatetime; // 작업시작일시
	private String dtFinishDatetime; // 작업종료일시
	private String inTaskUser; // 담당 사용자아이디
	private String vcTaskUser; // 담당 이름
	private String inRegUser; // 등록 사용자아이디
	private String vcRegUser; // 등록 이름
	private String dtLastUpdate; // 최종업데이트 시간
	/**
	 * Held as Strings and never computed from the start, finish or down date pairs, so these
	 * values can disagree with those dates unless the caller keeps them in step.
	 */
	private String inTask; // 업무시간
	private String inDowntime; // 장애시간
	private String dtDownstartDatetime; // 장애시작 일시
	private String dtDownfinishDatetime; // 장애종료 일시
	private String vcReportTitle; // 보고서 제목
	/**
	 * Separate from inReportStatus, and setting one never updates the other.
	 */
	private String vcReportStatus; // 장애요약
	private String txReportBody; // 보고 내용
	private String vcTask; // 작업 명
	private String inReqApprovalUser; // 결재 요청 자 사용자아이디
	private String vcReqApprovalUser; // 결재 요청 자 이름
	private String dtReqApprovalDatetime; // 결재 요청 일시
	private String txReqApprovalComment; // 의견
	private String vcTaskCompany; // 작업업체명
	/**
	 * The count and the unit price are text, so non-numeric input is accepted here and each reader
	 * must parse it and handle failure, and no total is worked out from them.
	 */
	private String inAssetCount; // 자산 수
	private String inPercallPrice; // 단가
	/**
	 * The attachment id and its upload value are independent fields, and either may be null while
	 * the other is set.
	 */
	private String atchFileId; // 첨부파일 아이디
	private String atchFileInUpGb; // 파일업로드시 요청구분

	public String getInReportSeq() {
		return inReportSeq;
	}

	/**
	 * Like every setter in this class, this stores the given reference as is, including null or an
	 * empty string.
	 */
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
