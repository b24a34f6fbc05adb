package com.solvirel.itmsapi.rem.service;

import com.solvirel.itmsapi.rem.dao.ReportDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 보고서 관리 서비스
 */
@Service
@Transactional
public class ReportService {
	@Autowired
	ReportDao reportDao;

    /**
	 * 보고서 리스트 조회
	 * @return List<LinkedHashMap<String, Object>> 
	 */
	public List<LinkedHashMap<String, Object>> getReportForms(LinkedHashMap<String, Object> inMap) throws Exception {
		// Takes the same criteria map as getReportFormsCnt. The list and the total agree only when
		// both calls receive identical filters.
		return reportDao.getReportForms(inMap);
	}

     /**
	 * 보고서 리스트 개수 조회
	 * @return int
	 */
	public int getReportFormsCnt(LinkedHashMap<String, Object> inMap) throws Exception {
		// The count must be queried with the same inMap as getReportForms for paging totals to
		// match.
		return reportDao.getReportFormsCnt(inMap);
	}


    /**
     * 보고서 상세 조회
     * @return LinkedHashMap<String, Object>
     */
    public LinkedHashMap<String, Object> getReportFormDetail(int iIn) throws Exception {
        return reportDao.getReportFormDetail(iIn);
    }

    /**
     * 보고서 생성
     * @param inMap
     * @return
     * @throws Exception
     */
    public int addReportForm(LinkedHashMap<String, Object> inMap) throws Exception{
        // Returns the DAO's result directly. No related rows are touched in this service.
        return reportDao.addReportForm(inMap);
    }

    /**
     * 보고서 수정
     * @param inMap
     * @return
     * @throws Exception
     */
    public int updateReportForm(LinkedHashMap<String, Object> inMap) throws Exception{
        return reportDao.updateReportForm(inMap);
    }

    /**
     * 보고서 삭제
     * @param inMap
     * @return
     * @throws Exception
     */
    public int deleteReportForm(LinkedHashMap<String, Object> inMap) throws Exception{
        // Only the report form itself is deleted here. Nothing else is cascaded in this method.
        return reportDao.deleteReportForm(inMap);
    }

}
