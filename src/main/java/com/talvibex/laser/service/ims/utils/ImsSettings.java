package com.talvibex.laser.service.ims.utils;

import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

/**
 * The settings of the ims link's outside systems (the IMS goods, POS and store databases, the SAP
 * RFC address), read from application.properties by the static helpers that open them; the bean
 * (applicationContext.xml) hands it the program's environment at start.
 */
public class ImsSettings implements EnvironmentAware {

	private static Environment environment;

	@Override
	public void setEnvironment(Environment environment) {
		ImsSettings.environment = environment;
	}

	public static String get(String key) {
		return environment == null ? null : environment.getProperty(key);
	}
}
