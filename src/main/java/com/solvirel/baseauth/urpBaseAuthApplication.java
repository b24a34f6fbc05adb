/*
 * Spring Boot entry point that prints a banner naming the active profile and then starts the
 * application context. The banner reads only the spring.profiles.active system property. A profile
 * set by environment variable or program argument still reaches Spring through its own resolution,
 * but the banner prints No Define. Only the banner depends on the check below.
 */
package com.solvirel.baseauth;

import com.solvirel.baseauth.common.CommonUtil;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;

/**
 * Only com.solvirel.baseauth is scanned, so beans in other packages are not picked up by this app.
 */
@SpringBootApplication
@ComponentScan(basePackages="com.solvirel.baseauth")
public class urpBaseAuthApplication {

	// 활성 프로파일을 콘솔에 표시한 후 기동
	public static void main(String[] args) {
		// The result is compared with equals() right away, so nvl must return a non-null value
		// when the property is unset.
		String activeProfile = CommonUtil.nvl(System.getProperty("spring.profiles.active"));

		// Matching is exact and case-sensitive: a comma-separated profile list, or any name not
		// listed here, falls through to the No Define banner.
		if (activeProfile.equals("local") ) {
			System.out.println("################################################");
			System.out.println("############# local Env ########################");
			System.out.println("################################################");
		} else if (activeProfile.equals("hpnote") ) {
			System.out.println("################################################");
			System.out.println("############# hpnote Env ########################");
			System.out.println("################################################");
		} else if (activeProfile.equals("vmware") ) {
			System.out.println("################################################");
			System.out.println("############# vmware Env ########################");
			System.out.println("################################################");
		} else if (activeProfile.equals("infra_server") ) {
			System.out.println("################################################");
			System.out.println("############# infra_server Env #################");
			System.out.println("################################################");
		}  else if (activeProfile.equals("kic_dev") ) {
			System.out.println("################################################");
			System.out.println("############# kic_dev Env ######################");
			System.out.println("################################################");
		}  else if (activeProfile.equals("kic_rel") ) {
			System.out.println("################################################");
			System.out.println("############# kic_rel Env ######################");
			System.out.println("################################################");
		} else {
			System.out.println("################################################");
			System.out.println("############# No Define ########################");
			System.out.println("################################################");
		}

		// Startup follows the banner whichever branch printed, so an unrecognised profile never
		// stops the application from starting.
		SpringApplication.run(urpBaseAuthApplication.class, args);
	}
}
