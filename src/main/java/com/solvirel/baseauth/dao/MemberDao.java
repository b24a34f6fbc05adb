/*
 * MyBatis mapper with no code of its own: MyBatis builds the implementation at runtime and binds
 * each method to the mapped statement with the same name.
 */
package com.solvirel.baseauth.dao;

import com.solvirel.baseauth.domain.MemberVO;

import java.util.LinkedHashMap;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Repository;

@Mapper
@Repository
public interface MemberDao {

    MemberVO actionLogin(String id);

    public LinkedHashMap<String, Object> selectLoginIncorrect(String username);

    /**
     * As with the other int-returning update here, the result is the number of rows the statement
     * changed.
     */
    int updateLoginLockAdd(String userName);

    int updateLoginLockCancel(String userName);

    String getLastConnectTime(String userName);
}
