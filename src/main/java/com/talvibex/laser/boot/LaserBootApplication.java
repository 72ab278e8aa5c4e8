package com.talvibex.laser.boot;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * The program's start: boots Spring with suppercore's SpringResources, which imports
 * applicationContext.xml (component scan of the router, mapper scan, the api services).
 */
@SpringBootApplication(scanBasePackages = { "com.talvibex.laser.boot",
		"com.talvibex.laser.service.suppercore.spring" })
public class LaserBootApplication {

	public static void main(String[] args) {
		SpringApplication.run(LaserBootApplication.class, args);
	}
}
