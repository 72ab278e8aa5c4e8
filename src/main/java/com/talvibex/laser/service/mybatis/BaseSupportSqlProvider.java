package com.talvibex.laser.service.mybatis;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.apache.ibatis.builder.annotation.ProviderContext;

/**
 * Builds BaseSupportDao's statements for the mapper that runs them. A mapper's table is its model
 * (the class selectByPrimaryKey / getByCode returns, or dao.XxxMapper's model.Xxx) in snake_case,
 * its id the model's property "id", else its first property ending in "Id", as in the tables under db/.
 */
public class BaseSupportSqlProvider {

	public static String getMaxCode(ProviderContext context) {
		Class<?> model = modelOf(context.getMapperType());
		return "SELECT IFNULL(MAX(" + snake(idOf(model)) + "),0) FROM " + snake(model.getSimpleName());
	}

	static Class<?> modelOf(Class<?> mapper) {
		for (String name : new String[] { "selectByPrimaryKey", "getByCode" }) {
			for (Method m : mapper.getMethods()) {
				if (m.getName().equals(name) && !m.getReturnType().isPrimitive())
					return m.getReturnType();
			}
		}
		String simple = mapper.getSimpleName().replaceFirst("Mapper$", "");
		String pkg = mapper.getPackage().getName().replaceFirst("\\.dao$", ".model");
		try {
			return Class.forName(pkg + "." + simple, false, mapper.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("no model for mapper " + mapper.getName(), e);
		}
	}

	static String idOf(Class<?> model) {
		for (Class<?> c = model; null != c && Object.class != c; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) && f.getName().equals("id"))
					return "id";
			}
		}
		for (Class<?> c = model; null != c && Object.class != c; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) && f.getName().endsWith("Id"))
					return f.getName();
			}
		}
		throw new IllegalStateException("no id property in " + model.getName());
	}

	/** camelCase / PascalCase to snake_case: AmAppapi -> am_appapi, appapiId -> appapi_id */
	static String snake(String name) {
		return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
	}
}
