/*
 * Builds the database access chain. createDataSource makes a Hikari pool from properties under a
 * name prefix and decrypts the credentials with Aes256Cipher. The resulting DataSource is then
 * handed to createSqlSessionFactory for MyBatis and to createTxManager for Spring transactions, so
 * both should receive the same instance.
 */
package com.solvirel.baseauth.common;

import com.solvirel.baseauth.common.crypto.Aes256Cipher;
import com.solvirel.baseauth.common.exception.CustomException;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.springframework.core.env.Environment;
import org.springframework.core.io.Resource;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;

public class DataSourceUtil {
    public static DataSource createDataSource(String dataSourceName, Environment env, Aes256Cipher cipher) {
        // DataSource 생성
        HikariConfig config = new HikariConfig();
        // Keys are prefixed with the name, so "db1" reads "db1.jdbcUrl". A missing numeric
        // property makes parseInt or parseLong throw NumberFormatException.
        config.setDriverClassName(env.getProperty(dataSourceName + ".driverClassName"));
        config.setJdbcUrl(env.getProperty(dataSourceName + ".jdbcUrl"));
        // The username and password properties hold Base64 AES ciphertext, and decrypt returns
        // null if it fails.
        config.setUsername(cipher.decrypt(env.getProperty(dataSourceName + ".username")));
        config.setPassword(cipher.decrypt(env.getProperty(dataSourceName + ".password")));
        // Connections start with auto-commit off, so commits come from the transaction manager or
        // the session.
        config.setAutoCommit(false);
        config.setMaximumPoolSize(Integer.parseInt(env.getProperty(dataSourceName + ".maximumPoolSize")));
        config.setMinimumIdle(Integer.parseInt(env.getProperty(dataSourceName + ".minimumIdle")));
        // Hikari reads both timeouts in milliseconds.
        config.setConnectionTimeout(Long.parseLong(env.getProperty(dataSourceName + ".connectionTimeout")));
        config.setIdleTimeout(Long.parseLong(env.getProperty(dataSourceName + ".idleTimeout")));
        // Prepared Statement 캐시 설정
        config.addDataSourceProperty("cachePrepStmts" , "true");
        config.addDataSourceProperty("prepStmtCacheSize" , "250");
        config.addDataSourceProperty("prepStmtCacheSqlLimit" , "2048");

        return new HikariDataSource(config);
    }

    public static SqlSessionFactory createSqlSessionFactory(DataSource dataSource, Resource configLocation, Resource[] mapperLocation) throws CustomException {
        try {
            //SQL Session Factory 생성
            SqlSessionFactoryBean sessionFactoryBean = new SqlSessionFactoryBean();
            sessionFactoryBean.setDataSource(dataSource);
            sessionFactoryBean.setConfigLocation(configLocation);
            sessionFactoryBean.setMapperLocations(mapperLocation);
            // getObject builds the factory. Any failure becomes a CustomException carrying only
            // the original message.
            return sessionFactoryBean.getObject();
        } catch (Exception ex) {
            throw new CustomException(ex.getMessage());
        }
    }

    public static DataSourceTransactionManager createTxManager(DataSource dataSource) {
        //TX Manager 생성
        DataSourceTransactionManager txManager = new DataSourceTransactionManager(dataSource);
        // A failure inside a participating transaction does not mark the whole outer transaction
        // rollback-only, so the outer code decides.
        txManager.setGlobalRollbackOnParticipationFailure(false);
        return txManager;
    }

}
