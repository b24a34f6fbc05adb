/*
 * MyBatis mapper with two lookups that each take one string; each method name selects its mapped
 * statement.
 */
package com.solvirel.baseapi.dao;

import com.solvirel.baseapi.domain.CommonVO;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface CommonDao {

	public String selectTest1(String strVal1); 
	public CommonVO selectTest2(String strVal1); 
	
	
}
