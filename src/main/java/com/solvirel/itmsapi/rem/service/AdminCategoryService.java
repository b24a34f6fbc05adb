package com.solvirel.itmsapi.rem.service;

import com.solvirel.itmsapi.rem.dao.AdminCategoryDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 자산 유형 관리 서비스
 */
@Service
@Transactional
public class AdminCategoryService {
	@Autowired
	AdminCategoryDao adminCategoryDao;

    /**
	 * 자산 유형 리스트 조회하기
	 * @return List<LinkedHashMap<String, Object>>
	 */
	public List<LinkedHashMap<String, Object>> searchAdminCategory(LinkedHashMap<String, Object> inMap) throws Exception{
		return adminCategoryDao.searchAdminCategory(inMap);
	}	

    /**
	 * 자산 유형 리스트 등록하기
	 * @param inMap
	 * @return
	 * @throws Exception
	 */
    public int regAssetCategory(LinkedHashMap<String, Object> inMap) throws Exception{
        // The new cate3 value is fetched first and stored in inMap under "inCate3" so the insert
        // can read it. The caller's map keeps this key afterwards.
        int inCate3 = adminCategoryDao.getNewCate3(inMap);
        inMap.put("inCate3", inCate3);
		return adminCategoryDao.regAssetCategory(inMap);
	}

    /**
     * 자산 유형 수정하기
     * @param inMap
     * @return
     * @throws Exception
     */
    public int editAssetCategory(LinkedHashMap<String, Object> inMap) throws Exception{
        int iSucc =  adminCategoryDao.editAssetCategory(inMap);
        // The depreciation rate update runs after the edit with the same inMap. Its count is
        // discarded, so the result reflects editAssetCategory only.
        adminCategoryDao.updateDepreicationRate(inMap);
        return iSucc;
    }

    /**
     * 자산 유형 삭제하기
     * @param inMap
     * @return
     * @throws Exception
     */
    public int deleteCategory(LinkedHashMap<String, Object> inMap) throws Exception{
        int iSucc = adminCategoryDao.deleteCategory(inMap);
        // changeCategoryToEtc runs after the delete with the same inMap. Only the delete count is
        // returned.
        adminCategoryDao.changeCategoryToEtc(inMap);
        return iSucc;
    }

}
