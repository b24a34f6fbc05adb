/*
 * Transactional wrapper over CommonDao: both lookups forward their string to the mapper method of
 * the same name and return its result unchanged.
 */
package com.solvirel.baseapi.service;

import com.solvirel.baseapi.dao.CommonDao;
import com.solvirel.baseapi.domain.CommonVO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CommonService {

	@Autowired
	CommonDao commonDao;

	public String selectTest1(String strVal1) {
		return commonDao.selectTest1(strVal1);
	}

	public CommonVO selectTest2(String strVal1) { 
		return commonDao.selectTest2(strVal1);
	}

}
