/*
 * Spring service mapping menu list, count, detail, tree and key lookups plus insert, update and
 * delete onto same-purpose MenuManageDao methods under a class-level transaction.
 * deleteMenuManageList adds bulk deletion over a comma-separated list of menu numbers, reusing the
 * same DAO delete as single deletion.
 */
package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.MenuManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class MenuManageService {

	@Autowired
	MenuManageDao menuManageDao;
	
	/**
	 * 메뉴관리 조회
	 * 
	 * @param inMap(LinkedHashMap)
	 * @return List<LinkedHashMap<String, Object>>
	 * @exception Exception
	 * @see
	 */
	public List<LinkedHashMap<String, Object>> selectMenuManageList(LinkedHashMap<String, Object> inMap) throws Exception{
		return menuManageDao.selectMenuManageList_D(inMap);
	}

	public int selectMenuManageListTotCnt(LinkedHashMap<String, Object> inMap) throws Exception{
		return menuManageDao.selectMenuManageListTotCnt_S(inMap);
	}

	public LinkedHashMap<String, Object> selectMenuManage(LinkedHashMap<String, Object> inMap) throws Exception{
		return menuManageDao.selectMenuManage_D(inMap);
	}

	/**
	 * Takes no filter map and returns whatever selectMenuListT_D yields.
	 */
	public List<LinkedHashMap<String, Object>> selectMenuList() throws Exception{
		return menuManageDao.selectMenuListT_D();
	}

	/**
	 * Both key lookups return the DAO's int as is, with no check added here.
	 */
	public int selectUpperMenuNoByPk(LinkedHashMap<String, Object> inMap) throws Exception{
		return menuManageDao.selectUpperMenuNoByPk(inMap);
	}

	public int selectMenuNoByPk(LinkedHashMap<String, Object> inMap) throws Exception{
		return menuManageDao.selectMenuNoByPk(inMap);
	}

	/**
	 * 메뉴 정보 등록 
	 * @param inMap (LinkedHashMap)
	 * @return
	 * @exception Exception
	 * @see
	 */
	public int insertMenuManage(LinkedHashMap<String, Object> inMap) throws Exception{
		return menuManageDao.insertMenuManage_S(inMap);
	}

	/**
	 * 메뉴 정보 수정
	 * @param inMap (LinkedHashMap)
	 * @return 
	 * @exception Exception
	 * @see
	 */
	public int updateMenuManage(LinkedHashMap<String, Object> inMap) throws Exception{
		return menuManageDao.updateMenuManage_S(inMap);
	}

	/**
	 * 메뉴 정보 삭제
	 * @param inMap (LinkedHashMap)
	 * @return
	 * @exception Exception
	 * @see
	 */
	public int deleteMenuManage(LinkedHashMap<String, Object> inMap) throws Exception{
		return menuManageDao.deleteMenuManage_S(inMap);
	}

	/**
	 * Menu numbers here are comma-separated, unlike the semicolon lists in the author and group
	 * services.
	 */
	public int deleteMenuManageList(String checkedMenuNoForDel) throws Exception{
		// "," 로 나뉜 메뉴번호 배열처리
		LinkedHashMap<String, Object> inMap = new LinkedHashMap<String, Object>();
		String[] delMenuNo = checkedMenuNoForDel.split(",");
		int iSucc = 0;
		// One map is reused with menuNo overwritten each pass, and the per-row counts are summed.
		// For example, "3,5,8" makes three delete calls and returns 3 if each removes one row. An
		// exception on any delete stops the loop before the remaining numbers.
		for(int i = 0; i < delMenuNo.length; i++) {
			inMap.put("menuNo", delMenuNo[i]);
			iSucc += menuManageDao.deleteMenuManage_S(inMap);
		}
		return iSucc;
	}
		
}
