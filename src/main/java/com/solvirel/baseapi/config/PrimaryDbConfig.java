package com.solvirel.baseapi.config;

import com.solvirel.baseauth.config.EncryptConfig;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * <PRE>
 * 1. FileName : PrimaryDbConfig.java
 * 2. 프로그램개요 : DataSource 설정(MyBatis) - 인증서버의 설정(primarydb.*)을 그대로 사용하고
 *    baseapi, itmsapi 의 DAO 를 매퍼로 등록
 * </PRE>
 */
@Configuration
@Import({EncryptConfig.class, com.solvirel.baseauth.config.PrimaryDbConfig.class})
@MapperScan(basePackages = {"com.solvirel.baseapi.dao", "com.solvirel.baseapi.main.dao", "com.solvirel.itmsapi.*.dao"},
		sqlSessionFactoryRef = "primarySqlSessionFactory")
public class PrimaryDbConfig {
}
