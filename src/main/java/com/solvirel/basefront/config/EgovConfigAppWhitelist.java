/*
 * Publishes a fixed list of page paths, written without leading slashes or extensions, as a
 * mutable ArrayList bean named egovPageLinkWhitelist that other components can inject.
 */
package com.solvirel.basefront.config;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class EgovConfigAppWhitelist {

    @Bean
    public List<String> egovPageLinkWhitelist() {
        List<String> whiteList = new ArrayList<>();
        // 링크 경로화이트 리스트
        whiteList.add("main/inc/IncHeader");
        whiteList.add("main/inc/IncTopnav");
        whiteList.add("main/inc/IncLeftmenu");
        whiteList.add("main/inc/IncFooter");

        // The same sample page is listed twice, once bare and once under the portal-tiles2/
        // prefix.
        whiteList.add("main/sample_menu/Sample");
        whiteList.add("portal-tiles2/main/sample_menu/Sample");

        return whiteList;
    }
}
