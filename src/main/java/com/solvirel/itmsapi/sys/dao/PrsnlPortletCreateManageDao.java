/*
 * MyBatis mapper with list, count and single-row select calls, plus insert, update and delete,
 * reads of a maximum sequence and an order value, and updates that shift order values for one row
 * or for all. None of its methods declare checked exceptions, so callers see only runtime errors
 * from MyBatis.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface PrsnlPortletCreateManageDao {

	List<LinkedHashMap<String, Object>> selectPrsnlPortletCreateList(LinkedHashMap<String, Object> param);

	int selectPrsnlPortletCreateListCnt(LinkedHashMap<String, Object> param);

	LinkedHashMap<String, Object> selectPrsnlPortletCreate(LinkedHashMap<String, Object> param);

	List<Map<String, Object>> selectPortletCreateRegistList(LinkedHashMap<String, Object> param);

	int selectPortletCreateRegistListCnt(LinkedHashMap<String, Object> param);

	int deletePrsnlPortletCreate(LinkedHashMap<String, Object> param);

	int insertPrsnlPortletCreate(LinkedHashMap<String, Object> param);

	/**
	 * A lone String is bound as the only parameter, and the call yields null when no row matches.
	 */
	String getUserId(String esntlId);

	/**
	 * The return type is a primitive int, so if the statement yields no row or a null value,
	 * MyBatis throws instead of giving zero.
	 */
	int getMaxSeq(LinkedHashMap<String, Object> param);

	int selectPrsnlPortletOrdr(LinkedHashMap<String, Object> param);

	int updatePrsnlPortletOrdrUp(LinkedHashMap<String, Object> param);

	int updatePrsnlPortletOrdrDown(LinkedHashMap<String, Object> param);

	int updatePrsnlPortletOrdr(LinkedHashMap<String, Object> param);

	int updatePrsnlPortletOrdrPlusAll(LinkedHashMap<String, Object> param);

	int updatePrsnlPortletOrdrMinusAll(LinkedHashMap<String, Object> param);

	int updatePrsnlPortlet(LinkedHashMap<String, Object> param);

}
