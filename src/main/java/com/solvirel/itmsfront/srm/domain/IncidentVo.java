/*
 * Holds one incident record as a mutable JavaBean of String fields, each with a plain getter and
 * setter and no other logic. It extends nothing and overrides neither equals, hashCode nor
 * toString, so two instances with identical values still compare unequal and print only as class
 * name and hash. Every field starts as null, and a setter stores exactly the reference it is
 * given. Empty strings, nulls and malformed values therefore pass through untouched, and any
 * checks or conversions fall to the code that fills or reads the object.
 */
package com.solvirel.itmsfront.srm.domain;

/**
 * Every field is a String, including those named as sequences, codes and date-times, so no numeric
 * range or date format is enforced. A caller that compares or sorts them gets string order, where
 * "10" sorts before "9".
 */
public class IncidentVo {
	/**
	 * SRM INCIDENT
	 * */
	private String inIncidentSeq;
	private String inIncidentStatus;
	private String vcIncidentNum;
	
	private String inServiceCode;
	private String vcServiceName;
	
	/**
	 * Like the other in/vc pairs below, these fields are independent: nothing keeps the two halves
	 * of a pair consistent, so a caller that changes one must set the other itself.
	 */
	private String inChargeUser;
	private String vcChargeUser;
	private String inDevUser;
	private String vcDevUser;
	
	/**
	 * The date-time fields are never parsed, so they keep whatever layout the filler supplies.
	 * Comparing two of them as strings orders them correctly only when both use the same
	 * fixed-width layout.
	 */
	private String dtReceiptDatetime;
	private String dtReqDatetime;
	private String dtCompleteDatetime;
	
	private String vcIncidentTitle;
	private String txIncidentBody;
	/**
	 * vcIncidentStatus and inIncidentStatus are separate fields; setting one never changes the
	 * other.
	 */
	private String vcIncidentStatus;
	
	private String inRegUser;
	private String vcRegUser;
	
	private String inReqApprovalUser;
	private String vcReqApprovalUser;
	private String dtReqApprovalDatetime;
	private String txReqApprovalComment;
	
	/**
	 * vcCompleted, inCompleted and txCompletedComment are stored independently; none is derived
	 * from another.
	 */
	private String vcCompleted;
	private String inCompleted;
	private String txCompletedComment;
	/**
	 * No range is checked, so a difficulty or satisfaction value outside whatever scale the
	 * screens use is stored as given.
	 */
	private String inDifficulty;
	private String inSatisfaction;
	
	private String vcServiceTarget;
	private String vcRequestDept;
	private String vcRequestUser;
	private String dtServiceStartDatetime;
	
	/**
	 * The attachment id and atchFileInUpGb are set separately; setting one leaves the other as it
	 * was.
	 */
	private String atchFileId;
	private String atchFileInUpGb;
	
	
	/**
	 * Each getter returns the stored value directly, null included, so callers must handle null
	 * for any field that was never set.
	 */
	public String getInIncidentSeq() {
		return inIncidentSeq;
	}
	/**
	 * Each setter overwrites without comparing or trimming; calling it twice keeps only the last
	 * value.
	 */
	public void setInIncidentSeq(String inIncidentSeq) {
		this.inIncidentSeq = inIncidentSeq;
	}
	public String getInIncidentStatus() {
		return inIncidentStatus;
	}
	public void setInIncidentStatus(String inIncidentStatus) {
		this.inIncidentStatus = inIncidentStatus;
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
	public String getInChargeUser() {
		return inChargeUser;
	}
	public void setInChargeUser(String inChargeUser) {
		this.inChargeUser = inChargeUser;
	}
	public String getVcChargeUser() {
		return vcChargeUser;
	}
	public void setVcChargeUser(String vcChargeUser) {
		this.vcChargeUser = vcChargeUser;
	}
	public String getInDevUser() {
		return inDevUser;
	}
	public void setInDevUser(String inDevUser) {
		this.inDevUser = inDevUser;
	}
	public String getVcDevUser() {
		return vcDevUser;
	}
	public void setVcDevUser(String vcDevUser) {
		this.vcDevUser = vcDevUser;
	}
	public String getDtReceiptDatetime() {
		return dtReceiptDatetime;
	}
	public void setDtReceiptDatetime(String dtReceiptDatetime) {
		this.dtReceiptDatetime = dtReceiptDatetime;
	}
	public String getDtReqDatetime() {
		return dtReqDatetime;
	}
	public void setDtReqDatetime(String dtReqDatetime) {
		this.dtReqDatetime = dtReqDatetime;
	}
	public String getDtCompleteDatetime() {
		return dtCompleteDatetime;
	}
	public void setDtCompleteDatetime(String dtCompleteDatetime) {
		this.dtCompleteDatetime = dtCompleteDatetime;
	}
	public String getVcIncidentTitle() {
		return vcIncidentTitle;
	}
	public void setVcIncidentTitle(String vcIncidentTitle) {
		this.vcIncidentTitle = vcIncidentTitle;
	}
	public String getTxIncidentBody() {
		return txIncidentBody;
	}
	public void setTxIncidentBody(String txIncidentBody) {
		this.txIncidentBody = txIncidentBody;
	}
	public String getVcIncidentStatus() {
		return vcIncidentStatus;
	}
	public void setVcIncidentStatus(String vcIncidentStatus) {
		this.vcIncidentStatus = vcIncidentStatus;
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
	public String getVcCompleted() {
		return vcCompleted;
	}
	public void setVcCompleted(String vcCompleted) {
		this.vcCompleted = vcCompleted;
	}
	public String getInCompleted() {
		return inCompleted;
	}
	public void setInCompleted(String inCompleted) {
		this.inCompleted = inCompleted;
	}
	public String getTxCompletedComment() {
		return txCompletedComment;
	}
	public void setTxCompletedComment(String txCompletedComment) {
		this.txCompletedComment = txCompletedComment;
	}
	public String getInDifficulty() {
		return inDifficulty;
	}
	public void setInDifficulty(String inDifficulty) {
		this.inDifficulty = inDifficulty;
	}
	public String getInSatisfaction() {
		return inSatisfaction;
	}
	public void setInSatisfaction(String inSatisfaction) {
		this.inSatisfaction = inSatisfaction;
	}
	public String getVcServiceTarget() {
		return vcServiceTarget;
	}
	public void setVcServiceTarget(String vcServiceTarget) {
		this.vcServiceTarget = vcServiceTarget;
	}
	public String getVcRequestDept() {
		return vcRequestDept;
	}
	public void setVcRequestDept(String vcRequestDept) {
		this.vcRequestDept = vcRequestDept;
	}
	public String getVcRequestUser() {
		return vcRequestUser;
	}
	public void setVcRequestUser(String vcRequestUser) {
		this.vcRequestUser = vcRequestUser;
	}
	public String getDtServiceStartDatetime() {
		return dtServiceStartDatetime;
	}
	public void setDtServiceStartDatetime(String dtServiceStartDatetime) {
		this.dtServiceStartDatetime = dtServiceStartDatetime;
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
