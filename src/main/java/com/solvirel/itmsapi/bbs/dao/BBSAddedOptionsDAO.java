/*
 * MyBatis mapper that stores and reads a board's added options, the commentAt and stsfdgAt flags
 * that BBSAttributeManageService reads.
 */
package com.solvirel.itmsapi.bbs.dao;

import java.util.LinkedHashMap;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface BBSAddedOptionsDAO {
    public int insertAddedOptionsInf(LinkedHashMap<String, Object> requestMap);

    /**
     * A single-row select gives null when nothing matches, and the service treats null as no
     * options row.
     */
    public LinkedHashMap<String, Object> selectAddedOptionsInf(LinkedHashMap<String, Object> requestMap);
}
