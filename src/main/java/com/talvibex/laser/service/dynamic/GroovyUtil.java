package com.talvibex.laser.service.dynamic;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import groovy.lang.GroovyClassLoader;

/**
 * Compiles Groovy text (a class implementing one of the callers' script interfaces) and returns a
 * new instance of it; null when the text is blank or does not compile. Compiled classes are kept
 * by text, so the same script is compiled once.
 */
public class GroovyUtil {

	private static final SupperLogUtil logger = new SupperLogUtil(GroovyUtil.class);

	private static final Map<String, Class<?>> classMap = new ConcurrentHashMap<String, Class<?>>();

	public static Object executeCalculate(String content) {
		if (null == content || content.trim().isEmpty()) {
			return null;
		}
		try {
			Class<?> clazz = classMap.get(content);
			if (null == clazz) {
				GroovyClassLoader loader = new GroovyClassLoader(GroovyUtil.class.getClassLoader());
				clazz = loader.parseClass(content);
				classMap.put(content, clazz);
			}
			return clazz.getDeclaredConstructor().newInstance();
		} catch (Throwable e) {
			logger.error("GroovyUtil.executeCalculate", e);
			return null;
		}
	}
}
