/*
 * Configures the OAuth2 authorization server: who may reach the token-key and check-token
 * endpoints, the single in-memory client, and how tokens are issued. Tokens pass through
 * CustomTokenEnhancer and then a JWT converter whose key pair comes from a classpath keystore. The
 * token and approval stores use JDBC on Hikari pools built from primarydb properties. The username
 * and password for those pools are decrypted with the shared Aes256Cipher.
 */
package com.solvirel.baseauth.config;

import com.solvirel.baseauth.common.crypto.Aes256Cipher;
import com.solvirel.baseauth.service.UserDetailService;
import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

import java.util.Arrays;

import javax.sql.DataSource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;
import org.springframework.core.io.ClassPathResource;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.oauth2.config.annotation.configurers.ClientDetailsServiceConfigurer;
import org.springframework.security.oauth2.config.annotation.web.configuration.AuthorizationServerConfigurerAdapter;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableAuthorizationServer;
import org.springframework.security.oauth2.config.annotation.web.configurers.AuthorizationServerEndpointsConfigurer;
import org.springframework.security.oauth2.config.annotation.web.configurers.AuthorizationServerSecurityConfigurer;
import org.springframework.security.oauth2.provider.approval.ApprovalStore;
import org.springframework.security.oauth2.provider.approval.JdbcApprovalStore;
import org.springframework.security.oauth2.provider.token.TokenEnhancer;
import org.springframework.security.oauth2.provider.token.TokenEnhancerChain;
import org.springframework.security.oauth2.provider.token.TokenStore;
import org.springframework.security.oauth2.provider.token.store.JdbcTokenStore;
import org.springframework.security.oauth2.provider.token.store.JwtAccessTokenConverter;
import org.springframework.security.oauth2.provider.token.store.KeyStoreKeyFactory;

@Slf4j
@EnableAuthorizationServer
@Configuration
public class Oauth2AuthorizationConfig extends AuthorizationServerConfigurerAdapter {

	@Autowired
	private UserDetailService userDetailService;
	
	@Autowired
	private AuthenticationManager authenticationManager;
	
	@Autowired
	private DataSource dataSource;
	
	@Autowired
	private Environment env;
	
	@Autowired
	private Aes256Cipher aes256Cipher;
	
	@Autowired
	private PasswordEncoder passwordEncoder;
	
	@Override
	public void configure(final AuthorizationServerSecurityConfigurer security) throws Exception {
		log.info(">>>>>>>>>> 5. Oauth2AuthorizationConfig | AuthorizationServerSecurityConfigurer | configure | 허용범위설정 <<<<<<<<<<");
		
		// Anyone may fetch the token key, so holders of a token can get the verification key.
		// Checking a token requires an authenticated client, and form authentication lets clients
		// send their id and secret as request parameters.
		security
			.tokenKeyAccess("permitAll()")
			.checkTokenAccess("isAuthenticated()")
			.allowFormAuthenticationForClients();
		
		log.info("<<<<<<<<<< 5. Oauth2AuthorizationConfig | AuthorizationServerSecurityConfigurer | configure | 허용범위설정 >>>>>>>>>>");
	}

    @Override
    public void configure(ClientDetailsServiceConfigurer clients) throws Exception {
        log.info(">>>>>>>>>> 4. Oauth2AuthorizationConfig | ClientDetailsServiceConfigurer | configure | 접근 클라이언트 설정 <<<<<<<<<<");
        
        // The client secret is read from custom.client_secret and BCrypt-encoded once at startup.
        // Access and refresh tokens both last 1*24*60*60 = 86400 seconds, or one day.
        // autoApprove(true) skips the user consent step for the listed scopes.
        clients.inMemory()
        .withClient("clientId")
        .secret(passwordEncoder.encode(env.getProperty("custom.client_secret")))
        .authorizedGrantTypes("authorization_code", "password", "refresh_token", "client_credentials")
        .scopes("read", "write")
        .accessTokenValiditySeconds(1 * 24 * 60 * 60)
        .refreshTokenValiditySeconds(1 * 24 * 60 * 60)
        .redirectUris("http://localhost:9010/callback")
        .autoApprove(true);

        log.info("<<<<<<<<<< 4. Oauth2AuthorizationConfig | ClientDetailsServiceConfigurer | configure | 접근 클라이언트 설정 >>>>>>>>>>");
    }
	
	
	
	@Override
	public void configure(final AuthorizationServerEndpointsConfigurer endpoints) throws Exception {
		log.info(">>>>>>>>>> 3. Oauth2AuthorizationConfig | AuthorizationServerEndpointsConfigurer | configure | 인증, 토큰 설정 <<<<<<<<<<");
		
        // Order matters here: CustomTokenEnhancer must run before the JWT converter, or its
        // additional information would not be there when the token is encoded.
        TokenEnhancerChain tokenEnhancerChain = new TokenEnhancerChain();
        // Inside a @Configuration class, calling jwtAccessTokenConverter() returns the container's
        // single bean. The chain and the accessTokenConverter setting below therefore share one
        // converter.
        tokenEnhancerChain.setTokenEnhancers(Arrays.asList(new TokenEnhancer[]{new CustomTokenEnhancer(), jwtAccessTokenConverter()}));
        
		endpoints
			.authenticationManager(authenticationManager)
            .userDetailsService(userDetailService)
            .tokenEnhancer(tokenEnhancerChain)
            .accessTokenConverter(jwtAccessTokenConverter())
			.approvalStore(approvalStore());
            

		log.info("<<<<<<<<<< 3. Oauth2AuthorizationConfig | AuthorizationServerEndpointsConfigurer | configure | 인증, 토큰 설정 >>>>>>>>>>");
	}
	
	public HikariDataSource oauthDataSource() {
		
		HikariConfig config = new HikariConfig();
		String dataSourceName = "primarydb";
		
		config.setDriverClassName(env.getProperty(dataSourceName + ".driverClassName"));
		config.setJdbcUrl(env.getProperty(dataSourceName + ".jdbcUrl"));
		// The primarydb username and password properties hold encrypted values, which are
		// decrypted before the pool is configured.
		config.setUsername(aes256Cipher.decrypt(env.getProperty(dataSourceName + ".username")));
		config.setPassword(aes256Cipher.decrypt(env.getProperty(dataSourceName + ".password")));
		
		return new HikariDataSource(config);
	}
	
	@Bean
    public TokenStore tokenStore() {
		return new JdbcTokenStore(oauthDataSource());
    }
	
	
    @Bean
	public ApprovalStore approvalStore() {
		return new JdbcApprovalStore(oauthDataSource());
	}
    
    @Bean
    public JwtAccessTokenConverter jwtAccessTokenConverter() {
        // The keystore password comes from custom.jwt_keystore_password. If that property is
        // missing, toCharArray throws a NullPointerException and startup fails.
        KeyStoreKeyFactory keyStoreKeyFactory = new KeyStoreKeyFactory(
                new ClassPathResource("jwtkey.jks"), env.getProperty("custom.jwt_keystore_password").toCharArray());
        JwtAccessTokenConverter converter = new JwtAccessTokenConverter();
        // Tokens are signed with the private key stored under alias jwtkey. The matching public
        // key is what the token-key endpoint serves for verification.
        converter.setKeyPair(keyStoreKeyFactory.getKeyPair("jwtkey"));
        return converter;
    }
}
