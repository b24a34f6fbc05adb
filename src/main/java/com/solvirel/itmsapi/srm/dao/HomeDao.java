/*
 * MyBatis mapper whose implementation is generated at runtime. Each method runs the mapped
 * statement of the same name to load a user's group string and that user's incident, report and
 * to-do rows.
 */
package com.solvirel.itmsapi.srm.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface HomeDao {

	public String getMyUserGroups(String inStr) throws Exception;
		
	public List<LinkedHashMap<String, Object>> getMyIncidents(LinkedHashMap<String, Object> inMap) throws Exception;
		
	public List<LinkedHashMap<String, Object>> getMyReports(LinkedHashMap<String, Object> inMap) throws Exception;
	
	public List<LinkedHashMap<String, Object>> getMyTodo(LinkedHashMap<String, Object> inMap) throws Exception;
}
