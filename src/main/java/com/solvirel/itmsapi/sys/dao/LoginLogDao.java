/*
 * MyBatis mapper with one write that runs its statement with the given map and returns how many
 * rows it changed.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@SuppressWarnings("unused")
@Mapper
@Repository
public interface LoginLogDao {

	int logInsertLoginLog(LinkedHashMap<String, Object> params) throws Exception;
}
