/*
 * MyBatis mapper that returns the header and left menu rows for one user id string, each row as an
 * ordered column map.
 */
package com.solvirel.baseapi.main.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface MainMenuManageDao {

	public List<LinkedHashMap<String, Object>> selectMainMenuHead(String strVal1); 
	public List<LinkedHashMap<String, Object>> selectMainMenuLeft(String strVal1); 

	
}
