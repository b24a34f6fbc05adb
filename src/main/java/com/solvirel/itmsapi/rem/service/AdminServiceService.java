/*
 * Service layer for service forms and their default approval lines, passing each call on to
 * AdminServiceDao. Reads return the DAO results unchanged. addForm and updateForm write the form
 * row first, then add one default-approval row for each map in the list, stamping each map with
 * the form's inServiceCode. serviceDelete removes the service row and then its approvals. The
 * class-level @Transactional lets the writes of one call commit or roll back together when the
 * call goes through the Spring proxy.
 */
package com.solvirel.itmsapi.rem.service;

import com.solvirel.itmsapi.rem.dao.AdminServiceDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service 관리 서비스
 */
@Service
@Transactional
public class AdminServiceService {
	@Autowired
	AdminServiceDao adminServiceDao;

    /**
	 * searchAdminService 리스트 조회하기
	 * @return List<LinkedHashMap<String, Object>>
	 */
	public List<LinkedHashMap<String, Object>> searchAdminService(LinkedHashMap<String, Object> inMap) throws Exception{
		return adminServiceDao.searchAdminService(inMap);
	}	

    /**
	 * searchAdminServiceCount총 개수 조회하기
	 * @return int 
	 */
	public int searchAdminServiceCount(LinkedHashMap<String, Object> inMap) throws Exception{
		return adminServiceDao.searchAdminServiceCount(inMap);
	}	
    
    /**
	 * 서비스 조회하기
	 * @return LinkedHashMap<String, Object> HashMap 
	 */
	public LinkedHashMap<String, Object> getServiceBySeq(int iInServiceCode) throws Exception{
		return adminServiceDao.getServiceBySeq(iInServiceCode);
	}


    /**
	 * 기본디폴트 결재함 조회하기
	 * @return List<LinkedHashMap<String, Object>>
	 */
	public List<LinkedHashMap<String, Object>> getDefApprovals(int iInServiceCode) throws Exception{
		return adminServiceDao.getDefApprovals(iInServiceCode);
	}	

    /**
	 * 디폴트 서비스 삭제 체크 조회하기
	 * @return int
	 */
	public int checkBeforeDelete(int iInServiceCode) throws Exception{
		return adminServiceDao.checkBeforeDelete(iInServiceCode);
	}	

    /**
     * 기본신고서 추가
     * @param inMap
     * @param approvalsList
     * @return
     * @throws Exception
     */
    public int addForm(LinkedHashMap<String, Object> inMap, List<LinkedHashMap<String, Object>> approvalsList) throws Exception{
        int iSucc = adminServiceDao.addForm(inMap);
        // A null or empty approval list just skips this step, and the returned value still comes
        // only from the form insert.
        if(approvalsList != null && approvalsList.size() > 0) {
            for(LinkedHashMap<String, Object> approvalMap : approvalsList) {
                // inServiceCode is read from inMap after addForm has run. Each approval map is
                // changed in place, so the DAO receives the owning form's code.
                approvalMap.put("inServiceCode", inMap.get("inServiceCode"));
                adminServiceDao.addDefaultApproval(approvalMap);
            }
        }
        return iSucc;
    }


    /**
     * 기본신고서 수정
     * @param inMap
     * @param approvalsList
     * @return
     * @throws Exception
     */
    public int updateForm(LinkedHashMap<String, Object> inMap, List<LinkedHashMap<String, Object>> approvalsList) throws Exception{
        int iSucc = adminServiceDao.updateForm(inMap);
        // Existing default approvals are cleared before the list is re-inserted, so the given list
        // replaces them rather than adding to them. A null or empty list leaves the form with no
        // default approvals.
        adminServiceDao.deleteDefaultApproval(inMap);
        if(approvalsList != null && approvalsList.size() > 0) {
            for(LinkedHashMap<String, Object> approvalMap : approvalsList) {
                approvalMap.put("inServiceCode", inMap.get("inServiceCode"));
                adminServiceDao.addDefaultApproval(approvalMap);
            }
        }
        return iSucc;
    }

    /**
     * 기본신고서 삭제
     * @param iInServiceCode
     * @return
     * @throws Exception
     */
    public int serviceDelete(int iInServiceCode) throws Exception{
        int iSucc = adminServiceDao.serviceDelete(iInServiceCode);
        // The returned count covers only the service row; the number of approval rows removed is
        // not reported.
        adminServiceDao.serviceApprovalDelete(iInServiceCode);
        return iSucc;
    }


}
