package com.talvibex.laser.service.esb.core.spring;

import com.talvibex.laser.service.suppercore.SupperSysException;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.ClassUtils;

/**
 * Finds the object that serves a call: a Spring bean by name ("SPRING", the default) or an
 * instance of a class by name ("JAVA", created once with its no-argument constructor and kept).
 */
public class ApplicationContextUtil {

	public static final String TYPE_SPRING = "SPRING";
	public static final String TYPE_JAVA = "JAVA";

	private static final SupperLogUtil logger = new SupperLogUtil(ApplicationContextUtil.class);

	private static final Map<String, Object> javaObjects = new ConcurrentHashMap<String, Object>();

	/**
	 * The Spring bean of that name, or null.
	 */
	public static Object getService(String name) {
		return getService(name, TYPE_SPRING);
	}

	/**
	 * @param type "SPRING" (also blank) or "JAVA"
	 * @return the object, or null when there is none
	 */
	public static Object getService(String name, String type) {
		if (null == name || name.trim().isEmpty()) {
			return null;
		}
		if (TYPE_JAVA.equals(type)) {
			return getJavaObject(name.trim());
		}
		if (!SpringApplicationContextUtil.containsBean(name)) {
			return null;
		}
		return SpringApplicationContextUtil.getBean(name);
	}

	private static Object getJavaObject(String className) {
		Object obj = javaObjects.get(className);
		if (null != obj) {
			return obj;
		}
		try {
			Class<?> clazz = ClassUtils.forName(className, ClassUtils.getDefaultClassLoader());
			obj = clazz.getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException e) {
			logger.error("ApplicationContextUtil.getJavaObject.class", className, e);
			return null;
		} catch (Exception e) {
			throw new SupperSysException("ApplicationContextUtil.getJavaObject", "cannot create " + className, e);
		}
		Object old = ((ConcurrentHashMap<String, Object>) javaObjects).putIfAbsent(className, obj);
		return null == old ? obj : old;
	}
}
