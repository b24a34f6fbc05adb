/*
 * Transactional pass-through from MainController to MainMenuManageDao: each method forwards the
 * user id unchanged and returns the mapper's rows as they are. Because the class is
 * @Transactional, each call runs inside a Spring-managed transaction.
 */
package com.solvirel.baseapi.main.service;

import com.solvirel.baseapi.main.dao.MainMenuManageDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class MainMenuManageService {

	@Autowired
	MainMenuManageDao menuManageDao;

	public List<LinkedHashMap<String, Object>> selectMainMenuHead(String strVal1) { 
		return menuManageDao.selectMainMenuHead(strVal1);
	}

	public List<LinkedHashMap<String, Object>> selectMainMenuLeft(String strVal1) { 
		return menuManageDao.selectMainMenuLeft(strVal1); 
	}

}
