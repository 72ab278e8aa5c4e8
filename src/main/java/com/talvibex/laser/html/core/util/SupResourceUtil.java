package com.talvibex.laser.html.core.util;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * The web layer's settings. A setting of resource "laser" and key "api.version" is the program's
 * setting "laser.api.version" (application.properties); the path argument of getOut/getAll (a
 * resource file of the old layout) is not needed, every setting is read from the one environment.
 */
@Component
public class SupResourceUtil implements ApplicationContextAware {

	private static Environment environment;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		environment = applicationContext.getEnvironment();
	}

	/** the setting rename.key, or null */
	public static String getIn(String rename, String key) {
		String name = rename + "." + key;
		if (null == environment) {
			return System.getProperty(name);
		}
		return environment.getProperty(name);
	}

	/** the setting rename.key, or null */
	public static String getOut(String rename, String path, String key) {
		return getIn(rename, key);
	}

	/** the setting rename.key, or null */
	public static String getAll(String rename, String path, String key) {
		return getIn(rename, key);
	}
}
