/*
 * Spring service that passes author list, count, detail, insert and update calls straight to
 * AuthorManageDao, all under the class-level transaction. The two bulk methods split a
 * semicolon-separated code string and call the DAO once per code.
 */
package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.AuthorManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AuthorManageService {

	@Autowired
	AuthorManageDao authorManageDao;
	
	/**
	 * 권한관리 조회
	 * 
	 * @param inMap(LinkedHashMap)
	 * @return List<LinkedHashMap<String, Object>>
	 * @exception Exception
	 * @see 
	 */
	public List<LinkedHashMap<String, Object>> selectAuthorAllList(LinkedHashMap<String, Object> inMap) throws Exception{
		return authorManageDao.selectAuthorAllList(inMap);
	}
	
	public List<LinkedHashMap<String, Object>> selectAuthorList(LinkedHashMap<String, Object> inMap) throws Exception{
		return authorManageDao.selectAuthorList(inMap);
	}

	public int selectAuthorListTotCnt(LinkedHashMap<String, Object> inMap) throws Exception{
		return authorManageDao.selectAuthorListTotCnt(inMap);
	}
	public LinkedHashMap<String, Object> selectAuthor(LinkedHashMap<String, Object> inMap) throws Exception{
		return authorManageDao.selectAuthor(inMap);
	}	
	
	public int insertAuthor(LinkedHashMap<String, Object> inMap) throws Exception {
		return authorManageDao.insertAuthor(inMap);
	}
	
	public int updateAuthor(LinkedHashMap<String, Object> inMap) throws Exception{
		return authorManageDao.updateAuthor(inMap);
	}
	
	/**
	 * Splits on ";" and reuses one map, overwriting "authorCode" on each pass, then sums the DAO's
	 * counts. For example, "A01;A02" gives two delete calls and returns 2 if each removes one row.
	 * Trailing separators are dropped by split, an empty string still yields one call with an
	 * empty code, and a null argument throws before any delete.
	 */
	public int deleteAuthor(String strAuthorCodes) throws Exception{
		// ;으로 나눠진 권한코드 배열처리
		String[] srAuthorCodes = strAuthorCodes.split(";");
		LinkedHashMap<String, Object> inMap = new LinkedHashMap<String, Object>();
		int iDel = 0;
		for (int i = 0; i < srAuthorCodes.length; i++) {
			inMap.put("authorCode",srAuthorCodes[i]);
			iDel += authorManageDao.deleteAuthor(inMap);
		}
		return iDel;
	}
	
	/**
	 * Passes each code to the DAO as a plain String and returns the sum of the DAO's results over
	 * all codes, so any nonzero code makes the total nonzero.
	 */
	public int deleteAuthorCheck(String strAuthorCodes) throws Exception{
		// 해당권한이 사용중인 부서가 있는지 확인.
		String[] srAuthorCodes = strAuthorCodes.split(";");
		LinkedHashMap<String, Object> inMap = new LinkedHashMap<String, Object>();
		int iDel = 0;
		for (int i = 0; i < srAuthorCodes.length; i++) {
			iDel += authorManageDao.deleteAuthorCheck(srAuthorCodes[i]);
		}
		return iDel;
	}
	
	
}
