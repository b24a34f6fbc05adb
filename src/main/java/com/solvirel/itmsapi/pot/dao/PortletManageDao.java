/*
 * MyBatis mapper for portlet records: each method is bound by name to a mapped statement and takes
 * one parameter map, and the insert, update and delete methods return the number of affected rows.
 */
package com.solvirel.itmsapi.pot.dao;

import java.util.LinkedHashMap;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface PortletManageDao {

    public List<LinkedHashMap<String, Object>> selectPortletList(LinkedHashMap<String, Object> inMap) throws Exception;
    public int selectPortletListCnt(LinkedHashMap<String, Object> inMap) throws Exception;
    public int updatePortletSeq(LinkedHashMap<String, Object> inMap) throws Exception;
    public int deleteUserPortlet(LinkedHashMap<String, Object> inMap) throws Exception;
    public int insertUserPortlet(LinkedHashMap<String, Object> inMap) throws Exception;
    /**
     * Returns one row keyed by column name; MyBatis returns null when no row matches.
     */
    public LinkedHashMap<String, Object> selectPotlSize(LinkedHashMap<String, Object> inMap) throws Exception;

}
