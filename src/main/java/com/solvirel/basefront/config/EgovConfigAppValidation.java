/*
 * Builds a commons-validator factory from the rules file and the form file, then hands that
 * factory to the bean validator that checks command objects. Both files load from the classpath,
 * so a missing file shows up when the factory bean is created.
 */
package com.solvirel.basefront.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springmodules.validation.commons.DefaultBeanValidator;
import org.springmodules.validation.commons.DefaultValidatorFactory;

/**
 * 입력값 검증 (commons-validator): validator/validator-rules.xml 의 규칙, validator/validator.xml 의 폼.
 * 폼 이름은 검증 객체의 클래스 이름 (첫 글자 소문자).
 */
@Configuration
public class EgovConfigAppValidation {

	@Bean
	public DefaultValidatorFactory validatorFactory() {
		DefaultValidatorFactory factory = new DefaultValidatorFactory();
		factory.setValidationConfigLocations(new Resource[] {
				new ClassPathResource("validator/validator-rules.xml"),
				new ClassPathResource("validator/validator.xml")});
		return factory;
	}

	@Bean
	public DefaultBeanValidator beanValidator(DefaultValidatorFactory validatorFactory) {
		DefaultBeanValidator validator = new DefaultBeanValidator();
		// The validator looks up its form definitions through this factory, so without it there
		// would be nothing to check against.
		validator.setValidatorFactory(validatorFactory);
		return validator;
	}
}
