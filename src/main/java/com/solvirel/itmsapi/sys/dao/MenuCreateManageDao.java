/*
 * MyBatis mapper for creating menus per authority and for the site map. Every method takes one
 * insertion-ordered parameter map, and the mapper statement with the same name binds to it. The
 * list methods return each row as an ordered map of column to value. The int methods return a
 * count or the number of rows changed, and every method declares a checked Exception.
 */
package com.solvirel.itmsapi.sys.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

/**
 * 메뉴생성(권한별 메뉴), 사이트맵 DAO
 */
@Mapper
@Repository
public interface MenuCreateManageDao {

	List<LinkedHashMap<String, Object>> selectMenuCreatManageList_D(LinkedHashMap<String, Object> inMap) throws Exception;

	int selectMenuCreatManageTotCnt_S(LinkedHashMap<String, Object> inMap) throws Exception;

	List<LinkedHashMap<String, Object>> selectMenuCreatList_D(LinkedHashMap<String, Object> inMap) throws Exception;

	List<LinkedHashMap<String, Object>> selectMenuCreatSiteMapList_D(LinkedHashMap<String, Object> inMap) throws Exception;

	int selectSiteMapCnt_S(LinkedHashMap<String, Object> inMap) throws Exception;

	int insertSiteMap_S(LinkedHashMap<String, Object> inMap) throws Exception;

	int updateMenuCreat_S(LinkedHashMap<String, Object> inMap) throws Exception;

	int selectMenuCreatCnt_S(LinkedHashMap<String, Object> inMap) throws Exception;

	int deleteMenuCreat_S(LinkedHashMap<String, Object> inMap) throws Exception;

	int insertMenuCreat_S(LinkedHashMap<String, Object> inMap) throws Exception;
}
