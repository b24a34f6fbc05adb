/*
 * Spring service that passes each common lookup or notification insert straight to the CmmUseDao
 * mapper and returns its result unchanged. The class-level @Transactional runs every public call
 * inside a transaction, so the DAO statement joins any transaction the caller already holds.
 */
package com.solvirel.itmsapi.cmm.service;

import com.solvirel.itmsapi.cmm.dao.CmmUseDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 타입명  : CmmUseService
 * 설명    : 공통 Service
 */
@Service
@Transactional
public class CmmUseService {

	@Autowired
	CmmUseDao cmmUseDao;

	/**
	 * The map is forwarded unchanged, so the caller must supply whatever keys the mapped query
	 * reads.
	 */
	public List<LinkedHashMap<String,Object>> selectCmmCodeDetail(LinkedHashMap<String, Object> inMaps) throws Exception {
		return cmmUseDao.selectCmmCodeDetail(inMaps);
	}

	public List<LinkedHashMap<String,Object>> selectOgrnztIdDetail(LinkedHashMap<String, Object> inMaps) throws Exception {
		return cmmUseDao.selectOgrnztIdDetail(inMaps);
	}

	public List<LinkedHashMap<String,Object>> selectGroupIdDetail(LinkedHashMap<String, Object> inMaps) throws Exception {
		return cmmUseDao.selectGroupIdDetail(inMaps);
	}

	public LinkedHashMap<String,Object> selectCmmCodeDetailAsCd(LinkedHashMap<String, Object> inMaps) throws Exception {
		return cmmUseDao.selectCmmCodeDetailAsCd(inMaps);
	}

    public int insertNtcnProcSndInfo(LinkedHashMap<String, Object> inMaps) throws Exception {
    	return cmmUseDao.insertNtcnProcSndInfo(inMaps);
    }

}
