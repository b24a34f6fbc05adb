/*
 * Wires Spring MVC in two ways. Files from a directory named in configuration are served under a
 * URL prefix that is also configured. UrpPortalFrontInterceptor runs on every request path that
 * ends in .do.
 */
package com.solvirel.basefront.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebConfig implements WebMvcConfigurer {

    @Autowired
    UrpPortalFrontInterceptor urpPortalFrontInterceptor;

    // ======================================================================
    // 사업별 경로
    // ----------------------------------------------------------------------
    @Value("${custom.path.phy_svy}")
    private String resourcesLocationSvy;

    @Value("${custom.path.loc_svy}")
    private String resourcesUriPathSvy;

    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
        registry.addResourceHandler(resourcesUriPathSvy + "**")
                .addResourceLocations("file:///" + resourcesLocationSvy)
                .setCachePeriod(0);
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(urpPortalFrontInterceptor)
                .addPathPatterns("/**/*.do");
    }
}
