/*
 * Boots the API server and scans components in both the baseapi and itmsapi packages.
 */
package com.solvirel.baseapi;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.annotation.ComponentScan;

/**
 * API 서버: com.solvirel.baseapi, com.solvirel.itmsapi 만 스캔하고 설정은 api.properties 를 읽는다.
 */
@SpringBootApplication
@ComponentScan(basePackages = {"com.solvirel.baseapi", "com.solvirel.itmsapi"})
public class urpBaseApiApplication {

	public static void main(String[] args) {
		// spring.config.name=api makes Spring Boot load api.properties instead of
		// application.properties.
		new SpringApplicationBuilder(urpBaseApiApplication.class).properties("spring.config.name=api").run(args);
	}
}
