/*
 * MyBatis mapper for one kind of report and its child rows. It covers search and count, form
 * templates, service and approval options, and reading or writing the report with its assets,
 * approval lines and sharing entries. Each method binds to the mapped statement of the same name.
 * Row results come back as ordered column-to-value maps. Write methods return the affected row
 * count, which ReportCheckService uses to decide whether to delete child rows.
 */
package com.solvirel.itmsapi.srm.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface ReportCheckDao {

	public List<LinkedHashMap<String, Object>> searchReport(LinkedHashMap<String, Object> inMap) throws Exception;
	
	/**
	 * Takes the same filter map as searchReport so callers can show a total. ReportCheckService
	 * passes the map through without the groups entry it adds for searchReport.
	 */
	public int searchReportCount(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public List<LinkedHashMap<String, Object>> getReportForms(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public LinkedHashMap<String, Object> getReportForm(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public List<LinkedHashMap<String, Object>> getServiceCombo(int inServiceCode) throws Exception;
	
	public LinkedHashMap<String, Object> getTaskCategory(int inTemplateSeq) throws Exception;
	
	public List<LinkedHashMap<String, Object>> getSvcApprovalList(int inServiceCode) throws Exception;
	
	public List<LinkedHashMap<String, Object>> getReportMailReciever(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public LinkedHashMap<String, Object> getReportWithBody(int inReportSeq) throws Exception;
	
	public List<LinkedHashMap<String, Object>> getReportSharing(int inReportSeq) throws Exception;
	
	public List<LinkedHashMap<String, Object>> getReportAssets(int inReportSeq) throws Exception;
	
	public List<LinkedHashMap<String, Object>> getReportApproval(int inReportSeq) throws Exception;
	
	
	/**
	 * ReportCheckService reads inReportSeq back from this same map right after the insert, so the
	 * mapped statement has to store the new key there.
	 */
	public int addReport(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int addReportAssets(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int addReportApproval(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int addReportSharing(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int updateReport(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int deleteReportSharing(int inReportSeq) throws Exception;
	
	public int deleteReportAssetAll(int inReportSeq) throws Exception;
	
	public int deleteReportApproval(int inReportSeq) throws Exception;
	
	/**
	 * Takes only the report sequence. The ReportCheckService counterpart of this call runs right
	 * after approval lines are replaced on a report whose status is not 0.
	 */
	public int approvalInit(int inReportSeq) throws Exception;
	
	public int deleteReport(int inReportSeq) throws Exception;
	
	public int procApprovalReport(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int procApproval(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int rejectReport(LinkedHashMap<String, Object> inMap) throws Exception;
	
}
