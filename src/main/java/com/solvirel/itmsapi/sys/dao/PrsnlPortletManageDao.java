/*
 * MyBatis mapper with list, count, single-row select and three write calls; it returns plain Map
 * types and declares no checked exceptions.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface PrsnlPortletManageDao {

	List<Map<String, Object>> selectPrsnlPortletList(LinkedHashMap<String, Object> param);

	int selectPrsnlPortletListCnt(LinkedHashMap<String, Object> param);

	Map<String, Object> selectPrsnlPortlet(LinkedHashMap<String, Object> param);

	int insertPrsnlPortlet(LinkedHashMap<String, Object> param);

	/**
	 * It shares its name with a method of another mapper, but it binds to the statement in this
	 * interface's namespace.
	 */
	int updatePrsnlPortlet(LinkedHashMap<String, Object> param);

	int deletePrsnlPortlet(LinkedHashMap<String, Object> param);


}
