/*
 * MyBatis mapper that returns rows as ordered column maps plus a count, both driven by the same
 * parameter map.
 */
package com.solvirel.baseapi.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface NcrdManageDao {

	public List<LinkedHashMap<String, Object>> selectNcrdItemList(LinkedHashMap<String, Object> inMap) throws Exception;
	public int selectNcrdItemListCnt(LinkedHashMap<String, Object> inMap) throws Exception;

}
