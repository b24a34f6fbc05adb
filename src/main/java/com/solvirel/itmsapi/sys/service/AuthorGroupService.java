package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.AuthorGroupDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AuthorGroupService {
	/**
	 * Spring sets this field after construction, so it stays null in an instance created with new.
	 */
	@Autowired
	AuthorGroupDao authorGroupDao;

	/**
	 * 권한그룹 목록 조회
	 * 
	 * @param inMap (LinkedHashMap}
	 * @return List<LinkedHashMap<String, Object>>
	 * @exception Exception
	 * @see
	 */
	public List<LinkedHashMap<String, Object>> selectAuthorGroupList(LinkedHashMap<String, Object> inMap) throws Exception {
		return authorGroupDao.selectAuthorGroupList(inMap);
	}

	/**
	 * 권한그룹 목록 전체 건수
	 * 
	 * @param inMap (LinkedHashMap}
	 * @return int
	 * @exception Exception
	 * @see
	 */
	public int selectAuthorGroupListTotCnt(LinkedHashMap<String, Object> inMap) throws Exception {
		// Give it the same condition map as selectAuthorGroupList so the total and the list
		// describe the same rows.
		return authorGroupDao.selectAuthorGroupListTotCnt(inMap);
	}

	/**
	 * 권한그룹 등록
	 * 
	 * @param inMap (LinkedHashMap}
	 * @return int
	 * @exception Exception
	 * @see
	 */
	public int insertAuthorGroup(LinkedHashMap<String, Object> inMap) throws Exception {
		return authorGroupDao.insertAuthorGroup(inMap);
	}

	/**
	 * 권한그룹 수정
	 * 
	 * @param inMap (LinkedHashMap}
	 * @return int
	 * @exception Exception
	 * @see
	 */
	public int updateAuthorGroup(LinkedHashMap<String, Object> inMap) throws Exception {
		return authorGroupDao.updateAuthorGroup(inMap);
	}

	/**
	 * 권한그룹 삭제
	 * 
	 * @param inMap (LinkedHashMap}
	 * @return int
	 * @exception Exception
	 * @see
	 */
	public int deleteAuthorGroup(LinkedHashMap<String, Object> inMap) throws Exception {
		return authorGroupDao.deleteAuthorGroup(inMap);
	}
}
