package com.solvirel.itmsapi.srm.service;

import com.solvirel.baseapi.common.util.CommonUtil;
import com.solvirel.itmsapi.cmm.service.FileManageService;
import com.solvirel.itmsapi.srm.dao.SvcDeskDao;

import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.egovframe.rte.fdl.idgnr.EgovIdGnrService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in one Spring transaction, so an incident and its approvals and files
 * are written together. By Spring's default rules, an unchecked exception rolls all of them back.
 */
@Slf4j
@Service
@Transactional
public class SvcDeskService {

	// === [ 주요 서비스 ] ===

	@Autowired SvcDeskDao svcDeskDao;

	@Autowired HomeService homeService;
	@Autowired FileManageService fileManageService;

	// [ID Gen 서비스]
	@Resource(name="egovIncidentIdGnrService") private EgovIdGnrService egovIncidentIdGnrService;


	// === [ 서비스 Methods ] ===

	// [서비스 목록 조회]
	public List<LinkedHashMap<String, Object>> searchIncident(LinkedHashMap<String,Object> inMap)  throws Exception
	{
		// The caller's groups are looked up from reqUser and written into inMap before the query,
		// so the caller's map is changed.
		inMap.put("groups", homeService.getMyUserGroups((String) inMap.get("reqUser")));
		return svcDeskDao.searchIncident(inMap);
	}

	// [서비스 목록 조회 카운트]
	public int searchIncidentCount(LinkedHashMap<String,Object> inMap)  throws Exception
	{
		// Unlike searchIncident, groups is not added here; the map goes to the count query exactly
		// as given.
		return svcDeskDao.searchIncidentCount(inMap);
	}

	// [서비스 조회]
	public LinkedHashMap<String, Object> getIncidentBySeq(int inInt) throws Exception
	{
		return svcDeskDao.getIncidentBySeq(inInt);
	}

	// [서비스 수신자 조회]
	public List<LinkedHashMap<String, Object>> getIncidentSharing(int inInt) throws Exception
	{
		return svcDeskDao.getIncidentSharing(inInt);
	}

	// [연관 장애 보고서 조회]
	public List<LinkedHashMap<String, Object>> getReportByIncident(int inInt) throws Exception
	{
		return svcDeskDao.getReportByIncident(inInt);
	}

	// [서비스 결재 조회]
	public List<LinkedHashMap<String, Object>> getApproval(int inInt) throws Exception
	{
		return svcDeskDao.getApproval(inInt);
	}

	// [이관 정보 조회]
	public List<LinkedHashMap<String, Object>> getTransgerInfo(int inInt) throws Exception
	{
		return svcDeskDao.getTransgerInfo(inInt);
	}

	// [서비스 콤보 조회]
	public List<LinkedHashMap<String, Object>> getServiceCombo(int inInt) throws Exception
	{
		return svcDeskDao.getServiceCombo(inInt);
	}

	// [서비스 조회 + 본문]
	public LinkedHashMap<String, Object> getIncidentBySeqWithBody(int inInt) throws Exception
	{
		return svcDeskDao.getIncidentBySeqWithBody(inInt);
	}

	// [서비스 이메일 수신자 목록 조회]
	public List<LinkedHashMap<String, Object>> getIncidentMailReciever(LinkedHashMap<String, Object> inMap) throws Exception
	{
		return svcDeskDao.getIncidentMailReciever(inMap);
	}

	// [서비스 추가]
	public LinkedHashMap<String, Object> addIncident(LinkedHashMap<String, Object> incidentMap,
			List<LinkedHashMap<String, Object>> approvalsList,
			List<LinkedHashMap<String, Object>> fileList,
			LinkedHashMap<String, Object> reqApprovalMap) throws Exception
	{
		// INCIDENT Id 생성
		String strIncidentNum = generateIncidentId();
		// svcDeskDao.addIncident must leave the new inIncidentSeq in incidentMap. The approval
		// rows below read that key after the insert, so the insert has to stay first.
		incidentMap.put("vcIncidentNum", strIncidentNum);

		LinkedHashMap<String, Object> returnMap = new LinkedHashMap<String, Object>();

		// [서비스 추가]
		int iSucc = svcDeskDao.addIncident(incidentMap);

		// [서비스 결재 추가]
		if (approvalsList != null && approvalsList.size() > 0)
		{				
			for (LinkedHashMap<String, Object> approvalMap : approvalsList)
			{
				// Each approval map is tagged in place with the new key, so the caller's list is
				// changed too.
				approvalMap.put("inIncidentSeq", incidentMap.get("inIncidentSeq"));
				svcDeskDao.addApproval(approvalMap);
			}
		}

		// [파일] 추가 
		if (fileList != null && fileList.size() > 0)
		{
			fileManageService.insertFileInfs(fileList);
		}

		// [서비스 승인 요청]
		if (reqApprovalMap.get("reqApprovalYn") != null && reqApprovalMap.get("reqApprovalYn").equals("Y"))
		{
			// Reached only when reqApprovalYn is exactly "Y". The check reads reqApprovalMap, so
			// callers must always pass a map, never null.
			reqApprovalMap.put("inIncidentSeq", incidentMap.get("inIncidentSeq"));
			procApprovalIncident(reqApprovalMap);
		}

		returnMap.put("inIncidentSeq", incidentMap.get("inIncidentSeq"));
		returnMap.put("iSucc", iSucc);

		return returnMap;
	}

	// [서비스 업데이트]
	public int updateIncident(LinkedHashMap<String, Object> incidentMap,
			List<LinkedHashMap<String, Object>> approvalsList,
			List<LinkedHashMap<String, Object>> fileList,
			LinkedHashMap<String, Object> reqApprovalMap) throws Exception
	{
		// INCIDENT Status
		int approvalStatus = CommonUtil.zeroConvert(incidentMap.get("inIncidentStatus"));
		// The approval rows below get this parsed int, not the raw value from incidentMap.
		int inIncidentSeq = CommonUtil.zeroConvert(incidentMap.get("inIncidentSeq"));

		// [서비스 업데이트]
		int iSucc = svcDeskDao.updateIncident(incidentMap);

		//미결재 
		if(approvalStatus == 0)
		{
			// 기 결재삭제
			svcDeskDao.deleteApproval(inIncidentSeq);
			// At status 0, old approvals are always removed first, so a null or empty list leaves
			// no approval line.
			if (approvalsList != null && approvalsList.size() > 0)
			{				
				for (LinkedHashMap<String, Object> approvalMap : approvalsList)
				{
					approvalMap.put("inIncidentSeq", inIncidentSeq);
					svcDeskDao.addApproval(approvalMap);
				}
			}
		}

		//반려결재 
		if(approvalStatus > 0)
		{
			// 결재 초기화
			svcDeskDao.updateIncidentApprovalInit(inIncidentSeq);
			// 기 결재삭제
			svcDeskDao.deleteApproval(inIncidentSeq);

			// For any status above 0, approval state is reset and old approvals are removed even
			// without a new list. A negative status matches neither branch and leaves approvals
			// untouched.
			if (approvalsList != null && approvalsList.size() > 0)
			{				
				for (LinkedHashMap<String, Object> approvalMap : approvalsList)
				{
					approvalMap.put("inIncidentSeq", inIncidentSeq);
					svcDeskDao.addApproval(approvalMap);
				}
			}
		}

		// [파일] 추가 or 업데이트 
		if (fileList != null && fileList.size() > 0)
		{
			// atchFileInUpGb must be set whenever files are sent. "U" updates the file records;
			// any other value inserts them.
			if (incidentMap.get("atchFileInUpGb").equals("U"))
				fileManageService.updateFileInfs(fileList);
			else
				fileManageService.insertFileInfs(fileList);
		}

		// [서비스 승인 요청]
		if (reqApprovalMap.get("reqApprovalYn") != null && reqApprovalMap.get("reqApprovalYn").equals("Y"))
		{
			// Unlike addIncident, the key is not copied in here, so reqApprovalMap must already
			// carry inIncidentSeq.
			procApprovalIncident(reqApprovalMap);
		}

		return iSucc;
	}

	// [장애 서비스 삭제]
	public int deleteIncident(int inInt) throws Exception
	{
		// [장애 서비스 삭제]
		int iSucc = svcDeskDao.deleteIncident(inInt);

		// Approvals and report links are touched only when the incident row was deleted. Related
		// reports are updated rather than deleted.
		if (iSucc > 0)
		{
			// [장애 서비스 결재 삭제]
			svcDeskDao.deleteIncidentApproval(inInt);

			// [연관 보고서 시퀀스 삭제]
			svcDeskDao.updateReportIncidentSeq(inInt);
		}

		return iSucc;
	}

	// [서비스 승인 요청]
	public int procApprovalIncident(LinkedHashMap<String, Object> inMap) throws Exception
	{
		return svcDeskDao.procApprovalIncident(inMap);
	}

	// [서비스 완료 처리]
	public int completedIncident(LinkedHashMap<String, Object> inMap) throws Exception
	{
		return svcDeskDao.completedIncident(inMap);
	}

	// [승인/반려 처리]
	public int procApproval(LinkedHashMap<String, Object> inMap) throws Exception
	{
		return svcDeskDao.procApproval(inMap);
	}

	// [서비스 반려]
	public int rejectIncident(LinkedHashMap<String, Object> inMap) throws Exception
	{
		return svcDeskDao.rejectIncident(inMap);
	}

	// === [ ID 생성 ] ===

	// 서비스코드 넘버링
	private String generateIncidentId() throws Exception
	{
		// The incident number is the date from getKST in the form yy-MMdd-, followed by the next
		// serial from egovIncidentIdGnrService. That sequence is separate from the one the report
		// services use.
		String strIncidentId = CommonUtil.getKST("yy-MMdd-") + egovIncidentIdGnrService.getNextStringId();
		return strIncidentId;
	}
}
