/*
 * Starts the web front as a Spring Boot application. All data-source, JDBC, SQL-init and MyBatis
 * auto-configuration is removed, and only the two front packages are scanned. Settings are read
 * from files named front instead of application, so no database connection is made at startup.
 */
package com.solvirel.basefront;

import org.mybatis.spring.boot.autoconfigure.MybatisAutoConfiguration;
import org.mybatis.spring.boot.autoconfigure.MybatisLanguageDriverAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceTransactionManagerAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.JdbcTemplateAutoConfiguration;
import org.springframework.boot.autoconfigure.sql.init.SqlInitializationAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.annotation.ComponentScan;

/**
 * Web Front: com.solvirel.basefront, com.solvirel.itmsfront 만 스캔하고 설정은 front.properties 를 읽는다.
 * DB 는 쓰지 않는다 (모든 데이터는 API 서버를 거친다).
 */
@SpringBootApplication(exclude = {DataSourceAutoConfiguration.class, DataSourceTransactionManagerAutoConfiguration.class,
		JdbcTemplateAutoConfiguration.class, SqlInitializationAutoConfiguration.class,
		MybatisAutoConfiguration.class, MybatisLanguageDriverAutoConfiguration.class})
@ComponentScan(basePackages = {"com.solvirel.basefront", "com.solvirel.itmsfront"})
public class urpBaseFrontApplication {

	// Starts the application through a builder rather than directly, so a default property can be
	// set before the context is created.
	public static void main(String[] args) {
		// Setting spring.config.name before run makes Boot look for front.properties or front.yml;
		// a file named application is then not read.
		new SpringApplicationBuilder(urpBaseFrontApplication.class).properties("spring.config.name=front").run(args);
	}
}
