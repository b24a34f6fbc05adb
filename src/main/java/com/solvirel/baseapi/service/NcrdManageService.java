/*
 * Transactional layer between the REST controller and NcrdManageDao: the list and count methods
 * pass the caller's map to the mapper unchanged and let any exception propagate. The controller
 * calls them separately, so each call runs in its own transaction.
 */
package com.solvirel.baseapi.service;

import com.solvirel.baseapi.dao.NcrdManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class NcrdManageService {

	@Autowired
	NcrdManageDao ncrdManageDao;

	public List<LinkedHashMap<String, Object>> selectNcrdItemList(LinkedHashMap<String, Object> inMap) throws Exception {
		return ncrdManageDao.selectNcrdItemList(inMap);
	}

	public int selectNcrdItemListCnt(LinkedHashMap<String, Object> inMap) throws Exception {
		return ncrdManageDao.selectNcrdItemListCnt(inMap);
	}

}
