/*
 * Loads Tiles definitions from one XML file and puts the Tiles resolver early in the view resolver
 * chain, so a view name that matches a definition renders through its layout.
 */
package com.solvirel.basefront.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.view.UrlBasedViewResolver;
import org.springframework.web.servlet.view.tiles3.TilesConfigurer;
import org.springframework.web.servlet.view.tiles3.TilesView;
import org.springframework.web.servlet.view.tiles3.TilesViewResolver;

/**
 * Tiles 3: /WEB-INF/tiles/tiles.xml 의 정의를 먼저 찾고, 정의가 없는 이름은 JSP (/WEB-INF/jsp/ + 이름 + .jsp, front.properties)
 */
@Configuration
public class TilesConfig {

	@Bean
	public TilesConfigurer tilesConfigurer() {
		TilesConfigurer configurer = new TilesConfigurer();
		configurer.setDefinitions("/WEB-INF/tiles/tiles.xml");
		// Check-refresh makes Tiles reread the definition file when it changes, so layout edits
		// take effect without a restart.
		configurer.setCheckRefresh(true);
		return configurer;
	}

	@Bean
	public UrlBasedViewResolver tilesViewResolver() {
		TilesViewResolver resolver = new TilesViewResolver();
		resolver.setViewClass(TilesView.class);
		// Order 1 places this resolver ahead of any resolver that has a higher order value.
		resolver.setOrder(1);
		return resolver;
	}
}
