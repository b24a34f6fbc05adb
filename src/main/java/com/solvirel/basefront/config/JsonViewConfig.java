/*
 * Registers a Jackson JSON view bean named jsonView, so a controller can return that view name and
 * have its model rendered as a JSON object.
 */
package com.solvirel.basefront.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.view.json.MappingJackson2JsonView;

/* ===========================================================================
 * 설명    : json 형식 wrapping 자동화 하기
 * 정보    : 내부 로직 View 이름 만들 때 자동으로 {} 를 생성  
 * ===========================================================================
 */
@Configuration
public class JsonViewConfig {
    @Bean
    MappingJackson2JsonView jsonView() {
      // Default settings are kept, so the model attributes become keys of the JSON object.
      return new MappingJackson2JsonView();
    }
}
