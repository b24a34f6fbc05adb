/*
 * Puts the eGov property service interface over the Spring Environment, so its values come from
 * the property sources Spring already loaded rather than from a separate file.
 */
package com.solvirel.basefront.config;

import org.egovframe.rte.fdl.property.EgovPropertyService;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * propertiesService: front.properties 의 값 (pageUnit, pageSize, Globals.* , posblAtchFileSize)
 */
@Configuration
public class EgovConfigAppProperties {

	@Bean(name = "propertiesService")
	public EgovPropertyService propertiesService(Environment env) {
		return new EgovPropertyService() {
			@Override
			public int getInt(String name) {
				// Integer reads are required: a missing key, or one that cannot convert to an int,
				// throws instead of giving zero.
				return env.getRequiredProperty(name, Integer.class);
			}

			@Override
			public String getString(String name) {
				// String reads give null when the key is absent.
				return env.getProperty(name);
			}
		};
	}
}
