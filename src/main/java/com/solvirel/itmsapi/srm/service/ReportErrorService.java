package com.solvirel.itmsapi.srm.service;

import com.solvirel.baseapi.common.util.CommonUtil;
import com.solvirel.itmsapi.cmm.service.FileManageService;
import com.solvirel.itmsapi.srm.dao.ReportErrorDao;

import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Resource;

import org.egovframe.rte.fdl.idgnr.EgovIdGnrService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs in one Spring transaction, so a report row and its assets, approvals
 * and files are written together. By Spring's default rules, an unchecked exception rolls all of
 * them back.
 */
@Service
@Transactional
public class ReportErrorService {

	// === [ 주요 서비스 ] ===

	@Autowired ReportErrorDao reportErrorDao;

	@Autowired HomeService homeService;
	@Autowired FileManageService fileManageService;

	// [ID Gen 서비스]
	@Resource(name="egovRptIdGnrService") private EgovIdGnrService egovRptIdGnrService;


	// === [ 서비스 Methods ] ===

	// [장애 보고 목록 조회]
	public List<LinkedHashMap<String, Object>> searchReport(LinkedHashMap<String, Object> inMap) throws Exception
	{
		// The caller's groups are looked up from reqUser and written into inMap before the query,
		// so the caller's map is changed.
		inMap.put("groups", homeService.getMyUserGroups((String) inMap.get("reqUser")));
		return reportErrorDao.searchReport(inMap);
	}

	/**
	 * Unlike searchReport, groups is not added here; the map goes to the count query exactly as
	 * given.
	 */
	public int searchReportCount(LinkedHashMap<String, Object> inMap) throws Exception
	{
		return reportErrorDao.searchReportCount(inMap);
	}

	// [장애 보고 폼 조회]
	public List<LinkedHashMap<String, Object>> getReportForms(LinkedHashMap<String, Object> inMap) throws Exception
	{		
		return reportErrorDao.getReportForms(inMap);
	}

	// [장애 보고 폼 조회 by Seq]
	public LinkedHashMap<String, Object> getReportForm(LinkedHashMap<String, Object> inMap) throws Exception
	{		
		return reportErrorDao.getReportForm(inMap);
	}

	// [서비스 목록 조회]
	public List<LinkedHashMap<String, Object>> getServiceCombo(int inInt) throws Exception
	{		
		return reportErrorDao.getServiceCombo(inInt);
	}

	// [대상업무(팀) 조회]
	public LinkedHashMap<String, Object> getTaskCategory(int inInt) throws Exception
	{		
		return reportErrorDao.getTaskCategory(inInt);
	}

	// [보고서 승인 목록 조회]
	public List<LinkedHashMap<String, Object>> getSvcApprovalList(int inInt) throws Exception
	{		
		return reportErrorDao.getSvcApprovalList(inInt);
	}

	// [장애 보고 조회]
	public LinkedHashMap<String, Object> getReportWithBody(int inInt) throws Exception
	{
		return reportErrorDao.getReportWithBody(inInt);
	}

	// [장애 보고 피해 IT 자원 목록 조회]
	public List<LinkedHashMap<String, Object>> getReportAssets(int inInt) throws Exception
	{
		return reportErrorDao.getReportAssets(inInt);
	}

	// [장애 보고 결재 조회]
	public List<LinkedHashMap<String, Object>> getReportApproval(int inInt) throws Exception
	{
		return reportErrorDao.getReportApproval(inInt);
	}

	// [장애 보고 수신자 조회]
	public List<LinkedHashMap<String, Object>> getReportSharing(int inInt) throws Exception
	{
		return reportErrorDao.getReportSharing(inInt);
	}

	// [장애 보고 이메일 수신자 목록 조회]
	public List<LinkedHashMap<String, Object>> getReportMailReciever(LinkedHashMap<String, Object> inMap) throws Exception
	{
		return reportErrorDao.getReportMailReciever(inMap);
	}

	// [장애 보고 추가]
	public LinkedHashMap<String, Object> addReport(LinkedHashMap<String, Object> inMap,
			List<LinkedHashMap<String, Object>> assetList,
			List<LinkedHashMap<String, Object>> approvalsList,
			List<LinkedHashMap<String, Object>> fileList,
			LinkedHashMap<String, Object> reqApprovalMap) throws Exception
	{
		// Report Id 생성
		String strReportId = generateRptId();
		// reportErrorDao.addReport must leave the new inReportSeq in inMap. Every child row below
		// reads that key after the insert, so the insert has to stay first.
		inMap.put("vcReportId", strReportId);

		// [장애 보고 추가]
		int iSucc = reportErrorDao.addReport(inMap);

		// [장애 보고 피해 IT 자원 추가]
		if (assetList != null && assetList.size() > 0)
		{
			// Each asset and approval map is tagged in place with the new report key, so the
			// caller's lists are changed too.
			for (LinkedHashMap<String, Object> tempMap : assetList)
			{
				tempMap.put("inReportSeq", inMap.get("inReportSeq"));
				reportErrorDao.addReportAssets(tempMap);
			}
		}

		// [보고서 결재/수신 추가]
		if (approvalsList != null && approvalsList.size() > 0)
		{				
			for (LinkedHashMap<String, Object> approvalMap : approvalsList)
			{
				approvalMap.put("inReportSeq", inMap.get("inReportSeq"));
				reportErrorDao.addReportApproval(approvalMap);
			}
		}

		// [파일] 추가 
		if (fileList != null && fileList.size() > 0)
		{
			fileManageService.insertFileInfs(fileList);
		}

		// [보고서 승인 요청]
		if (reqApprovalMap.get("reqApprovalYn") != null && reqApprovalMap.get("reqApprovalYn").equals("Y"))
		{
			// Reached only when reqApprovalYn is exactly "Y". The check itself reads
			// reqApprovalMap, so callers must always pass a map, never null.
			reqApprovalMap.put("inReportSeq", inMap.get("inReportSeq"));
			procApprovalReport(reqApprovalMap);
		}

		LinkedHashMap<String, Object> returnMap = new LinkedHashMap<String, Object>();
		returnMap.put("iSucc", iSucc);
		// The generated key is returned so the caller can reach the new report.
		returnMap.put("inReportSeq", inMap.get("inReportSeq"));

		return returnMap;
	}

	// [장애 보고 업데이트]
	public int updateReport(LinkedHashMap<String, Object> inMap,
			List<LinkedHashMap<String, Object>> assetList,
			List<LinkedHashMap<String, Object>> approvalsList,
			List<LinkedHashMap<String, Object>> fileList,
			LinkedHashMap<String, Object> reqApprovalMap) throws Exception 
	{
		// Report Status
		int inReportStatus = CommonUtil.zeroConvert(inMap.get("inReportStatus"));
		// Assets are always deleted and re-added below, so a null or empty assetList leaves the
		// report with no assets.
		int inReportSeq = CommonUtil.zeroConvert(inMap.get("inReportSeq"));

		// [장애 보고 업데이트]
		int iSucc = reportErrorDao.updateReport(inMap);

		// [장애 보고 피해 IT 자원 모두 삭제] - Report SEQ
		reportErrorDao.deleteReportAssetAll(inReportSeq);

		// [장애 보고 피해 IT 자원 추가]
		if (assetList != null && assetList.size() > 0)
		{
			for (LinkedHashMap<String, Object> tempMap : assetList)
			{
				tempMap.put("inReportSeq", inMap.get("inReportSeq"));
				reportErrorDao.addReportAssets(tempMap);
			}
		}

		// [보고서 결재 업데이트]
		// 미결재 업데이트
		if (inReportStatus == 0)
		{
			// 기 결재삭제
			reportErrorDao.deleteReportApproval(inReportSeq);

			// At status 0, old approvals are always removed first, so a null or empty list leaves
			// the report with no approval line.
			if (approvalsList != null && approvalsList.size() > 0)
			{
				for (LinkedHashMap<String, Object> approvalMap : approvalsList)
				{
					approvalMap.put("inReportSeq", inMap.get("inReportSeq"));
					reportErrorDao.addReportApproval(approvalMap);
				}
			}
		}
		// 반려결재 재요청(결재 초기화) -> 기 결재삭제 -> 신규 추가 
		else if (approvalsList != null && approvalsList.size() > 0)
		{				
			// 기 결재삭제
			reportErrorDao.deleteReportApproval(inReportSeq);

			// At any other status, approvals change only when a list is sent. They are then
			// replaced and approvalInit resets their state; with no list, the existing approvals
			// stay as they are.
			for (LinkedHashMap<String, Object> approvalMap : approvalsList) 
			{
				approvalMap.put("inReportSeq", inMap.get("inReportSeq"));
				reportErrorDao.addReportApproval(approvalMap);
			}
			// 결재 초기화
			reportErrorDao.approvalInit(inReportSeq);
		}

		// [파일] 추가 or 업데이트 
		if (fileList != null && fileList.size() > 0)
		{
			// atchFileInUpGb must be set whenever files are sent. "U" updates the file records;
			// any other value inserts them.
			if (inMap.get("atchFileInUpGb").equals("U"))
				fileManageService.updateFileInfs(fileList);
			else
				fileManageService.insertFileInfs(fileList);
		}

		// [보고서 승인 요청]
		if (reqApprovalMap.get("reqApprovalYn") != null && reqApprovalMap.get("reqApprovalYn").equals("Y"))
		{
			// Unlike addReport, inReportSeq is not copied in here, so reqApprovalMap must already
			// carry it.
			procApprovalReport(reqApprovalMap);
		}

		return iSucc;
	}

	// [장애 보고 삭제]
	public int deleteReport(LinkedHashMap<String, Object> inMap) throws Exception
	{
		int inReportSeq = CommonUtil.zeroConvert(inMap.get("inReportSeq"));
		int iSucc = reportErrorDao.deleteReport(inReportSeq);

		// Approvals and assets are removed only when the report row was deleted. An unknown
		// sequence changes nothing and returns 0.
		if (iSucc > 0)
		{
			reportErrorDao.deleteReportApproval(inReportSeq);
			reportErrorDao.deleteReportAssetAll(inReportSeq);
		}

		return iSucc;
	}

	// [장애 보고서 - 승인 요청]
	public int procApprovalReport(LinkedHashMap<String, Object> inMap) throws Exception
	{
		return reportErrorDao.procApprovalReport(inMap);
	}

	// [승인/반려 처리]
	public int procApproval(LinkedHashMap<String, Object> inMap) throws Exception
	{
		return reportErrorDao.procApproval(inMap);
	}

	// [보고서 반려]
	public int rejectReport(LinkedHashMap<String, Object> inMap) throws Exception
	{
		return reportErrorDao.rejectReport(inMap);
	}

	// === [ ID 생성 ] ===

	// 날짜(yy-MMdd-) + 일련번호
	private String generateRptId() throws Exception
	{
		// The ID is the date from getKST in the form yy-MMdd-, followed by the next serial. The
		// serial comes from egovRptIdGnrService, the same bean ReportIssueService uses, so both
		// report kinds share one numbering sequence.
		String strReportId = CommonUtil.getKST("yy-MMdd-") + egovRptIdGnrService.getNextStringId();
		return strReportId;
	}
}
