/*
 * Spring service for one kind of report, wrapping ReportCheckDao. Most reads pass straight
 * through. addReport and updateReport write the report row, then its asset and approval child
 * rows, register attached files through FileManageService, and can request approval. Helper calls
 * go through this, so the child writes and the approval request share the caller's transaction.
 * searchReport uses HomeService to add the requester's groups before querying.
 */
package com.solvirel.itmsapi.srm.service;

import com.solvirel.baseapi.common.util.CommonUtil;
import com.solvirel.itmsapi.cmm.service.FileManageService;
import com.solvirel.itmsapi.srm.dao.ReportCheckDao;

import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.egovframe.rte.fdl.idgnr.EgovIdGnrService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
@Slf4j
public class ReportCheckService{
	
	@Autowired
	ReportCheckDao reportCheckDao;
	
	@Autowired
	HomeService homeService;
	
	@Autowired
	FileManageService fileManageService;
	
	/**
	 * Injected by bean name, so a bean named egovRptIdGnrService must exist. It supplies the
	 * running part of each report ID.
	 */
	@Resource(name = "egovRptIdGnrService")
	private EgovIdGnrService egovRptIdGnrService;
	
	public List<LinkedHashMap<String, Object>> searchReport(LinkedHashMap<String, Object> inMap) throws Exception {
		
		// reqUser must be a String or null. The groups entry lands in the caller's map.
		inMap.put("groups", homeService.getMyUserGroups((String)inMap.get("reqUser")));
		
		return reportCheckDao.searchReport(inMap);
	}
	
	public int searchReportCount(LinkedHashMap<String, Object> inMap) throws Exception {
		
		return reportCheckDao.searchReportCount(inMap);
	}
	
	public List<LinkedHashMap<String, Object>> getReportForms(LinkedHashMap<String, Object> inMap) throws Exception {
		
		return reportCheckDao.getReportForms(inMap);
	}
	
	public LinkedHashMap<String, Object> getReportForm(LinkedHashMap<String, Object> inMap) throws Exception {
		
		return reportCheckDao.getReportForm(inMap);
	}
	
	public List<LinkedHashMap<String, Object>> getServiceCombo(int inServiceCode) throws Exception {
		
		return reportCheckDao.getServiceCombo(inServiceCode);
	}
	
	public LinkedHashMap<String, Object> getTaskCategory(int inTemplateSeq) throws Exception {
		
		return reportCheckDao.getTaskCategory(inTemplateSeq);
	}
	
	public List<LinkedHashMap<String, Object>> getSvcApprovalList(int inServiceCode) throws Exception {
		
		return reportCheckDao.getSvcApprovalList(inServiceCode);
	}
	
	public LinkedHashMap<String, Object> getReportWithBody(int inReportSeq) throws Exception {
		
		return reportCheckDao.getReportWithBody(inReportSeq);
	}
	
	public List<LinkedHashMap<String, Object>> getReportAssets(int inReportSeq) throws Exception {
		
		return reportCheckDao.getReportAssets(inReportSeq);
	}
	
	public List<LinkedHashMap<String, Object>> getReportApproval(int inReportSeq) throws Exception {
		
		return reportCheckDao.getReportApproval(inReportSeq);
	}
	
	public List<LinkedHashMap<String, Object>> getReportSharing(int inReportSeq) throws Exception {
		
		return reportCheckDao.getReportSharing(inReportSeq);
	}
	
	public List<LinkedHashMap<String, Object>> getReportMailReciever(LinkedHashMap<String, Object> inMap) throws Exception {
		
		return reportCheckDao.getReportMailReciever(inMap);
	}
	
	
	public LinkedHashMap<String, Object> addReport(
					LinkedHashMap<String, Object> inMap,
					List<LinkedHashMap<String, Object>> assetList,
					List<LinkedHashMap<String, Object>> approvalsList,
					List<LinkedHashMap<String, Object>> fileList,
					LinkedHashMap<String, Object> reqApprovalMap
							) throws Exception {
		
		String strReportId = this.generateRptId();
		inMap.put("vcReportId", strReportId);
		// The new key is read from inMap under inReportSeq and copied into each child map, so this
		// insert must write it back into inMap.
		int iSucc = reportCheckDao.addReport(inMap);
		
		
		// Null and empty lists are both skipped. Each asset map is modified in place by adding
		// inReportSeq before its insert.
		if(assetList != null && assetList.size() > 0) {
			for(LinkedHashMap<String, Object> tempMap : assetList) {
				tempMap.put("inReportSeq", inMap.get("inReportSeq"));
				reportCheckDao.addReportAssets(tempMap);
			}
		}
		
		if(approvalsList != null && approvalsList.size() > 0) {
			for(LinkedHashMap<String, Object> approvalMap : approvalsList) {
				approvalMap.put("inReportSeq", inMap.get("inReportSeq"));
				reportCheckDao.addReportApproval(approvalMap);
			}
		}
		
		if(fileList != null && fileList.size() > 0) {
			fileManageService.insertFileInfs(fileList);
		}
		
		// reqApprovalMap must not be null. Only the String "Y" triggers procApprovalReport. "N",
		// null, or a Character 'Y' all skip it.
		if(reqApprovalMap.get("reqApprovalYn") != null && reqApprovalMap.get("reqApprovalYn").equals("Y")) {
			reqApprovalMap.put("inReportSeq", inMap.get("inReportSeq"));
			this.procApprovalReport(reqApprovalMap);
		}
		
		LinkedHashMap<String, Object> returnMap = new LinkedHashMap<String, Object>();
		returnMap.put("iSucc", iSucc);
		returnMap.put("inReportSeq",  inMap.get("inReportSeq"));
		
		return returnMap;
		
	}
	
	
	public int updateReport(LinkedHashMap<String, Object> inMap,
						List<LinkedHashMap<String, Object>> assetList,
						List<LinkedHashMap<String, Object>> approvalsList,
						List<LinkedHashMap<String, Object>> fileList,
						LinkedHashMap<String, Object> reqApprovalMap
						) throws Exception {
		
		// Both values go through CommonUtil.zeroConvert. When tagging child maps, the raw
		// inReportSeq object from inMap is used instead.
		int inReportStatus = CommonUtil.zeroConvert(inMap.get("inReportStatus"));
		int inReportSeq = CommonUtil.zeroConvert(inMap.get("inReportSeq"));
		
		int iSucc = reportCheckDao.updateReport(inMap);
		
		// Assets are always replaced. Old ones are deleted even when assetList is null or empty,
		// which leaves the report with none.
		reportCheckDao.deleteReportAssetAll(inReportSeq);
		
		if(assetList != null && assetList.size() > 0) {
			for(LinkedHashMap<String, Object> tempMap : assetList) {
				tempMap.put("inReportSeq", inMap.get("inReportSeq"));
				reportCheckDao.addReportAssets(tempMap);
			}
		}
		
		
		// Status 0 always replaces approval lines, so an empty list clears them. Any other status
		// keeps the old lines unless a non-empty list arrives. In that case the lines are replaced
		// and approvalInit runs. For example, status 2 with an empty list leaves approvals
		// untouched.
		if(inReportStatus == 0) {
			
			reportCheckDao.deleteReportApproval(inReportSeq);
			
			if(approvalsList != null && approvalsList.size() > 0) {
				for(LinkedHashMap<String, Object> approvalMap : approvalsList) {
					approvalMap.put("inReportSeq", inMap.get("inReportSeq"));
					reportCheckDao.addReportApproval(approvalMap);
				}
			}
		} else {
			
			if(approvalsList != null && approvalsList.size() > 0) {
				reportCheckDao.deleteReportApproval(inReportSeq);
				for(LinkedHashMap<String, Object> approvalMap : approvalsList) {
					approvalMap.put("inReportSeq", inMap.get("inReportSeq"));
					reportCheckDao.addReportApproval(approvalMap);
				}
				reportCheckDao.approvalInit(inReportSeq);
			}
		}
		
		if(fileList != null && fileList.size() > 0) {
			
			// atchFileInUpGb must be present whenever fileList is non-empty. "U" updates the file
			// records, and any other value inserts them.
			if(inMap.get("atchFileInUpGb").equals("U")) {
				fileManageService.updateFileInfs(fileList);
			} else {
				fileManageService.insertFileInfs(fileList);
			}
		}
		
		// Unlike addReport, this does not copy inReportSeq into reqApprovalMap, so the caller must
		// supply it.
		if(reqApprovalMap.get("reqApprovalYn") != null && reqApprovalMap.get("reqApprovalYn").equals("Y")) {
			this.procApprovalReport(reqApprovalMap);
		}
		
		return iSucc;
		
	}
	
	public int deleteReport(LinkedHashMap<String, Object> inMap) throws Exception {
		
		int inReportSeq = CommonUtil.zeroConvert(inMap.get("inReportSeq"));
		
		int iSucc = reportCheckDao.deleteReport(inReportSeq);
		
		// Approval lines and assets are removed only when the report delete affected a row.
		// Sharing rows are not touched here.
		if(iSucc > 0) {
			reportCheckDao.deleteReportApproval(inReportSeq);
			reportCheckDao.deleteReportAssetAll(inReportSeq);
		}
		
		return iSucc;
	}
	
	public int procApprovalReport(LinkedHashMap<String, Object> inMap) throws Exception {
		
		return reportCheckDao.procApprovalReport(inMap);
	}
	
	public int procApproval(LinkedHashMap<String, Object> inMap) throws Exception {
		
		return reportCheckDao.procApproval(inMap);
	}
	
	public int rejectReport(LinkedHashMap<String, Object> inMap) throws Exception {
		
		return reportCheckDao.rejectReport(inMap);
	}
	
	/**
	 * The ID is the KST date formatted "yy-MMdd-" followed by the generator's next string ID. It
	 * has a two-digit year, then month and day, each part ending in a hyphen.
	 */
	private String generateRptId() throws Exception {
		
		String strReportId = CommonUtil.getKST("yy-MMdd-") + egovRptIdGnrService.getNextStringId();
		
		return strReportId;
	}
	
	
}
