/*
 * Spring service that hands the user list and user count queries straight to UserSearchDao inside
 * a class-level transaction; each method returns the mapper's result unchanged and performs no
 * checks on the map.
 */
package com.solvirel.itmsapi.cmm.service;

import com.solvirel.itmsapi.cmm.dao.UserSearchDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 타입명  : UserSearchService
 * 설명    : 사용자 관리 Service
 */
@Service
@Transactional
public class UserSearchService {

	@Autowired
	UserSearchDao userSearchDao;

	public List<LinkedHashMap<String,Object>> selectUserList(LinkedHashMap<String, Object> inMaps) throws Exception {
		return userSearchDao.selectUserList(inMaps);
	}
	public int selectUserListCnt(LinkedHashMap<String, Object> inMaps) throws Exception {
		return userSearchDao.selectUserListCnt(inMaps);
	}
}
