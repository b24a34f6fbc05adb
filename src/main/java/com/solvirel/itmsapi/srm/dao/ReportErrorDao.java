/*
 * Declares the same methods with the same signatures as ReportCheckDao, but MyBatis binds them to
 * statements in this interface's own mapping, so the SQL can differ while callers see one shape.
 * Single-row lookups return one column map, list lookups return one map per row, and writes return
 * the affected row count.
 */
package com.solvirel.itmsapi.srm.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface ReportErrorDao {

	public List<LinkedHashMap<String, Object>> searchReport(LinkedHashMap<String, Object> inMap) throws Exception;
	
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
	
	
	public int addReport(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int addReportAssets(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int addReportApproval(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int addReportSharing(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int updateReport(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int deleteReportSharing(int inReportSeq) throws Exception;
	
	public int deleteReportAssetAll(int inReportSeq) throws Exception;
	
	public int deleteReportApproval(int inReportSeq) throws Exception;
	
	public int approvalInit(int inReportSeq) throws Exception;
	
	/**
	 * Returns the affected row count, so 0 means no row matched the given sequence.
	 */
	public int deleteReport(int inReportSeq) throws Exception;
	
	public int procApprovalReport(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int procApproval(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int rejectReport(LinkedHashMap<String, Object> inMap) throws Exception;
	
}
