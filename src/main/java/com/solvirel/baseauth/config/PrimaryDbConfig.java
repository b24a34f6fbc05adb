/*
 * Builds the MyBatis stack for the primary database. The data source is made from primarydb
 * properties by DataSourceUtil with the AES cipher and wrapped in a lazy-connection proxy. The
 * session factory is built from the MyBatis config file and mapper XMLs. The template and the
 * transaction manager sit on that same data source. Mapper interfaces under
 * com.solvirel.baseauth.dao are bound to this factory.
 */
package com.solvirel.baseauth.config;

import com.solvirel.baseauth.common.DataSourceUtil;
import com.solvirel.baseauth.common.crypto.Aes256Cipher;
import com.solvirel.baseauth.common.exception.CustomException;

import java.io.IOException;

import javax.sql.DataSource;

import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.datasource.LazyConnectionDataSourceProxy;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * <PRE>
 * 1. FileName : PrimaryDbConfig.java
 * 2. 프로그램개요 : DataSource 설정(MyBatis)
 * </PRE>
 * 
 */
@Configuration
@EnableTransactionManagement
@MapperScan(value = "com.solvirel.baseauth.dao", sqlSessionFactoryRef = "primarySqlSessionFactory")
public class PrimaryDbConfig {

	@Autowired
	private Environment env;

	@Autowired
	private Aes256Cipher aes256Cipher;

	@Bean(name = "primaryDataSource")
	public DataSource primaryDataSource() {
		// The lazy proxy waits to take a physical connection until a statement actually needs one.
		// A transaction that runs no SQL therefore never borrows a pooled connection.
		return new LazyConnectionDataSourceProxy(DataSourceUtil.createDataSource("primarydb", env, aes256Cipher));
	}

	@Bean(name = "primarySqlSessionFactory")
	public SqlSessionFactory primarySqlSessionFactory(@Qualifier("primaryDataSource") DataSource dataSource,
			ApplicationContext applicationContext) throws CustomException, IOException {
		// The pattern loads every XML with "Mapper" in its file name at any depth under sqlmap.
		SqlSessionFactory sqlSessionFactory = DataSourceUtil.createSqlSessionFactory(
				dataSource, applicationContext.getResource("classpath:mapper/primarydb/config/MybatisConfig.xml"),
				applicationContext.getResources("classpath:mapper/primarydb/sqlmap/**/*Mapper*.xml")
		);
		// The SIMPLE executor prepares a new statement for each execution, with no statement reuse
		// or batching.
		sqlSessionFactory.getConfiguration().setDefaultExecutorType(ExecutorType.SIMPLE);
		return sqlSessionFactory;
	}

	@Bean("primarySqlSessionTemplate")
	public SqlSessionTemplate mainSqlSessionTemplate(
			@Qualifier("primarySqlSessionFactory") SqlSessionFactory primarySqlSessionFactory) {
		// SqlSessionTemplate hands out Spring-managed sessions that join the current transaction.
		return new SqlSessionTemplate(primarySqlSessionFactory);
	}

	@Bean(name = "primaryTxManager")
	public PlatformTransactionManager primaryTxManager(@Qualifier("primaryDataSource") DataSource dataSource) {
		// This takes the same primaryDataSource bean as the session factory, picked by its
		// qualifier name.
		return DataSourceUtil.createTxManager(dataSource);
	}
}
