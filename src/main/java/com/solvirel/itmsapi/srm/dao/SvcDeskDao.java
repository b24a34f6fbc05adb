/*
 * MyBatis mapper for service-desk incidents. It searches and counts incidents, loads one incident
 * with its sharing, linked reports, approvals and transfer rows, and writes incidents, approval
 * lines and sharing. Each method binds to the mapped statement of the same name. Lists hold one
 * ordered column map per row, and write methods return the affected row count. deleteSharing is
 * declared twice, once taking a parameter map and once an incident sequence.
 */
package com.solvirel.itmsapi.srm.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface SvcDeskDao {

	public List<LinkedHashMap<String, Object>> searchIncident(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int searchIncidentCount(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public LinkedHashMap<String, Object> getIncidentBySeq(int inIncidentSeq) throws Exception;
	
	public List<LinkedHashMap<String, Object>> getIncidentSharing(int inIncidentSeq) throws Exception;
	
	public List<LinkedHashMap<String, Object>> getReportByIncident(int inIncidentSeq) throws Exception;
	
	public List<LinkedHashMap<String, Object>> getApproval(int inIncidentSeq) throws Exception;
	
	public List<LinkedHashMap<String, Object>> getTransgerInfo(int inIncidentSeq) throws Exception;
	
	public LinkedHashMap<String, Object> getIncidentBySeqWithBody(int inIncidentSeq) throws Exception;
	
	public List<LinkedHashMap<String, Object>> getIncidentMailReciever(LinkedHashMap<String, Object> inMap) throws Exception;
	
	
	public List<LinkedHashMap<String, Object>> getServiceCombo(int inServiceCode) throws Exception;
	
	/**
	 * Returns a primitive int rather than a row map, so the mapped query has to yield one numeric
	 * value. A null result makes MyBatis throw, because null cannot be returned as int.
	 */
	public int getinIncidentSeq(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int addIncident(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int updateIncident(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int addApproval(LinkedHashMap<String, Object> inMap) throws Exception;
		
	public int deleteApproval(int inIncidentSeq) throws Exception;
	
	public int updateIncidentApprovalInit(int inIncidentSeq) throws Exception;
	
	public int procApprovalIncident(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int completedIncident(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int deleteIncident(int inIncidentSeq) throws Exception;
	
	public int deleteIncidentApproval(int inIncidentSeq) throws Exception;
	
	public int updateReportIncidentSeq(int inDeleteIncidentSeq) throws Exception;
	
	public int procApproval(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int rejectIncident(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int deleteSharing(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public int deleteSharing(int inIncidentSeq) throws Exception;
	
}
