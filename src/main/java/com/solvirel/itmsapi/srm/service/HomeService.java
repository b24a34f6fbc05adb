/*
 * Spring service that reads a user's home-screen data through HomeDao. For the incident and report
 * lists it first adds the user's group string to the query map. The class-level annotation makes
 * each public call transactional.
 */
package com.solvirel.itmsapi.srm.service;

import com.solvirel.itmsapi.srm.dao.HomeDao;

import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class HomeService{
	
	@Autowired
	HomeDao homeDao;
	
	
	public String getMyUserGroups(String inStr) throws Exception {
		
		return homeDao.getMyUserGroups(inStr);
	}
	
	
	public List<LinkedHashMap<String, Object>> getMyIncidents(LinkedHashMap<String, Object> inMap) throws Exception {
		
		// inUserSeq must be a String or null, or the cast fails. The caller's own map gains the
		// groups entry.
		inMap.put("groups", this.getMyUserGroups((String)inMap.get("inUserSeq")));
		
		return homeDao.getMyIncidents(inMap);
	}
	
	
	public List<LinkedHashMap<String, Object>> getMyReports(LinkedHashMap<String, Object> inMap) throws Exception {
		
		inMap.put("groups", this.getMyUserGroups((String)inMap.get("inUserSeq")));
		
		return homeDao.getMyReports(inMap);
	}
	
	public List<LinkedHashMap<String, Object>> getMyTodo(LinkedHashMap<String, Object> inMap) throws Exception {
		
		return homeDao.getMyTodo(inMap);
	}
}
