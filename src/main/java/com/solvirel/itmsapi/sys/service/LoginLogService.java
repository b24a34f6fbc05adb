/*
 * Spring service whose one method hands the login log map to LoginLogDao.logInsertLoginLog within
 * a transaction and returns the DAO's int result unchanged.
 */
package com.solvirel.itmsapi.sys.service;

import com.solvirel.itmsapi.sys.dao.LoginLogDao;

import java.util.LinkedHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class LoginLogService {
	@Autowired
	LoginLogDao loginLogDao;
	
	/**
	 *	로그인 로그 등록_S
	 * @param inMap	(LinkedHashMap)
	 * @return
	 * @exception Exception
	 * @see
	 */
	public int logInsertLoginLog(LinkedHashMap<String, Object> inMap) throws Exception {
		return loginLogDao.logInsertLoginLog(inMap);
	}

}
