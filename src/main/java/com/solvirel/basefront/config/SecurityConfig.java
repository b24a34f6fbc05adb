/*
 * Configures Spring Security. Static resources, "/", the main page and the logout URLs are open to
 * everyone, and every other request needs an authenticated user. Form login uses "/" as its page
 * and reads the user id from the userId parameter. Its outcome goes to the custom success and
 * failure handlers. HTTP Basic is also accepted. Every credential check is delegated to the
 * injected CustomAuthenticationProvider.
 */
package com.solvirel.basefront.config;

import com.solvirel.basefront.config.handler.CustomFailHandler;
import com.solvirel.basefront.config.handler.CustomSuccessHandler;
import com.solvirel.basefront.config.provider.CustomAuthenticationProvider;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.security.servlet.PathRequest;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.web.authentication.AuthenticationFailureHandler;
import org.springframework.security.web.authentication.AuthenticationSuccessHandler;

/* ===========================================================================
 * 설명    : 인증 설정
 * 정보    : 첫 메인은 익명사용자 및 아이디 비밀번호입력 페이지 호출
 * ===========================================================================
 */
@Configuration
@Slf4j
@EnableWebSecurity
public class SecurityConfig extends WebSecurityConfigurerAdapter {

    @Autowired
    private CustomAuthenticationProvider customAuthenticationProvider;

	@Override
    public void configure(HttpSecurity http) throws Exception {
    http.csrf()                                 // CSRF 토큰 확인: 화면의 폼은 _csrf, 스크립트는 X-CSRF-TOKEN 헤더로 보낸다
        .and()
        .authorizeRequests()
        .requestMatchers(PathRequest.toStaticResources().atCommonLocations()).permitAll()    // common static location 모두 허용
        // permitAll()은 '모두 허용'
        .antMatchers("/main/actionMain.do").permitAll()                 // 메인
        .antMatchers("/logout*.do").permitAll()                         // 로그아웃
        .antMatchers("/main/logout.do").permitAll()
        .antMatchers("/").permitAll()                                   // 메인
        .and()
        .headers().frameOptions().disable() // X-Frame-Options 헤더 미사용
        .and()
        .formLogin().loginPage("/") // 로그인 폼
        .defaultSuccessUrl("/main/actionMain.do")
        .usernameParameter("userId")    // 로그인 페이지 username(id) 에 해당 하는 input name
        .failureHandler(failureHandler())
        .successHandler(successHandler())
        .and()
        .logout()                              // 로그아웃 처리
        .invalidateHttpSession(true)
        .and()
        .authorizeRequests()                //보호된 리소스 URI에 접근할 수 있는 권한을 설정
        .anyRequest()                       // 설정된 리소스의 요청에 대해서
        .authenticated()                    // 인증된 사용자의 접근을 허용
        .and()
        .httpBasic();                       // basic 인증 허용
    }

    @Override
    protected void configure(AuthenticationManagerBuilder auth) throws Exception {
        log.info(">>>>>>>>>> 2.SecurityConfig configure AuthenticationManagerBuilder <<<<<<<<<<");
        // This is the only registered provider, so form and Basic logins are both authenticated by
        // it.
        auth.authenticationProvider(customAuthenticationProvider);
        log.info("<<<<<<<<<< 2.SecurityConfig configure AuthenticationManagerBuilder >>>>>>>>>>");
    }

    /**
     * configure calls this through the configuration proxy and gets the same singleton, so this
     * log line runs once when the bean is created, not on each failed login.
     */
    @Bean
	public AuthenticationFailureHandler failureHandler(){
		log.info("========== 로그인 실패 failureHandler ==========");
		return new CustomFailHandler(); // 생성해 놓은 failure핸들러 등록
	}
	
	/**
	 * As with failureHandler, this runs once at bean creation, not on each successful login.
	 */
	@Bean
	public AuthenticationSuccessHandler successHandler(){
		log.info("========== 로그인 성공 successHandler() ==========");
		return new CustomSuccessHandler(); // 생성해 놓은 success핸들러 등록
	}
}
