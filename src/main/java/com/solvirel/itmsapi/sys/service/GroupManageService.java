package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.GroupManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class GroupManageService {

	@Autowired
	GroupManageDao groupManageDao;
	
	/**
	 * 그룹정보 목록 조회 
	 * @param inMap(LinkedHashMap)
	 * @return List<LinkedHashMap<String, Object>>
	 * @exception Exception
	 * @see
	 */
	public List<LinkedHashMap<String, Object>> selectGroupList(LinkedHashMap<String, Object> inMap) throws Exception {
		return groupManageDao.selectGroupList(inMap);
	}

	/**
	 * 그룹정보 목록 전체 건수
	 * @param inMap(LinkedHashMap)
	 * @return int
	 * @exception	Exception
	 * @see
	 */
	public int selectGroupListTotCnt(LinkedHashMap<String, Object> inMap) throws Exception{
		return groupManageDao.selectGroupListTotCnt(inMap);
	}

	/**
	 * 그룹정보 하나 조회
	 * @param inMap(LinkedHashMap)
	 * @return LinkedHashMap<String, Object>
	 * @exception	Exception
	 * @see
	 */
	public LinkedHashMap<String, Object> selectGroup(LinkedHashMap<String, Object> inMap) throws Exception{
		return groupManageDao.selectGroup(inMap);
	}

	/**
	 * 그룹정보 등록
	 * @param inMap(LinkedHashMap)
	 * @return LinkedHashMap<String, Object>
	 * @exception	Exception
	 * @see
	 */
	public LinkedHashMap<String, Object> insertGroup(LinkedHashMap<String, Object> inMap) throws Exception{
		// The insert and the re-read share one transaction, so the select sees the new row before
		// commit. It reads using whatever keys inMap holds after insertGroup returns.
		groupManageDao.insertGroup(inMap);
		return groupManageDao.selectGroup(inMap);
	}
	
	/**
	 * 그룹정보 수정
	 * @param inMap(LinkedHashMap)
	 * @return int
	 * @exception	Exception
	 * @see
	 */
	public int updateGroup(LinkedHashMap<String, Object> inMap) throws Exception {
		return groupManageDao.updateGroup(inMap);
	}
	
	/**
	 * 그룹정보 삭제
	 * @param inMap(LinkedHashMap)
	 * @return int
	 * @exception	Exception
	 * @see
	 */
	public int deleteGroup(LinkedHashMap<String, Object> inMap) throws Exception {
		return groupManageDao.deleteGroup(inMap);
	}
	
	/**
	 * 그룹정보 삭제
	 * @param groupIds(String) ;으로 구분된 그룹아이디
	 * @return int
	 * @exception Exception
	 * @see
	 */
	public int deleteGroupList(String groupIds) throws Exception{
		// groupIds is ";"-separated. For example, "G1;G2;" deletes G1 and G2, because split drops
		// trailing empties, and returns the summed counts. A null argument throws
		// NullPointerException.
		int iSuDel = 0;
		String[] strGroupIds = groupIds.split(";");
		for (int i=0;i<strGroupIds.length;i++) {
			// A fresh map per id keeps keys from one iteration out of the next.
			LinkedHashMap<String, Object> inMap = new LinkedHashMap<String, Object>();
			inMap.put("groupId", strGroupIds[i]);
			// This direct call does not pass through the Spring proxy, so every delete joins this
			// method's single transaction.
			iSuDel += deleteGroup(inMap);
		}
		return iSuDel;
	}
}
