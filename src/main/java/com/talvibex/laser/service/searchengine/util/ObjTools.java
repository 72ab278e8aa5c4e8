/*
 * Reads object properties by reflection into maps keyed by field name, taking each declared field
 * whose modifier bits are at most 2 and calling its public get-prefixed getter. Lists yield one
 * map per element; the query variant drops null and empty values.
 */
package com.talvibex.laser.service.searchengine.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjTools {
	/**
	 * 获取传进来对象或者是集合所有修饰符为默认、public 或 private 的属性名跟属性值
	 */
	public static List<Map<Object, Object>> getFiledsInfo(Object o) {
		try {
			List<Map<Object, Object>> list = new ArrayList<Map<Object, Object>>();
			if (o instanceof List) {
				List<Object> objList = (List<Object>) o;
				// A null element throws, and the outer catch then returns null for the whole list.
				for (Object object : objList) {
					Field filed[] = object.getClass().getDeclaredFields();
					Map<Object, Object> infoMap = new HashMap<Object, Object>();
					for (Field field : filed) {
						// Public is 1 and private is 2, so a static, final or protected field
						// fails; private final gives 18.
						if (field.getModifiers() <= 2)
							infoMap.put(field.getName(),
									getFieldValueByName(field.getName(), object));
					}
					list.add(infoMap);
				}
				return list;
			} else {
				Field filed[] = o.getClass().getDeclaredFields();
				Map<Object, Object> infoMap = new HashMap<Object, Object>();
				for (Field field : filed) {
					if (field.getModifiers() <= 2)
						infoMap.put(field.getName(),
								getFieldValueByName(field.getName(), o));
				}
				list.add(infoMap);
				return list;
			}

		} catch (Exception e) {

			return null;
		}

	}
	/**
	 * 获取传进来对象所有修饰符为默认、public 或 private 且值不为空的属性名跟属性值
	 */
	public static Map<String,Object> getQueryFiledsInfo(Object o) {
		// This is outside the try, so a null argument throws instead of returning null.
		Field filed[] = o.getClass().getDeclaredFields();
		Map<String,Object> infoMap = new HashMap<String,Object>();
		try {
			for (Field field : filed) {
				if (field.getModifiers() <= 2&&(getFieldValueByName(field.getName(), o)!=null&&!getFieldValueByName(field.getName(), o).equals("")))
					infoMap.put(field.getName(),
						getFieldValueByName(field.getName(), o));
			}
		}catch(Exception e) {
			return null;
		}
		
		return infoMap;

		
	}

	/* 根据属性名获取属性值 */
	private static Object getFieldValueByName(String fieldName, Object o) {
		try {
			String firstLetter = fieldName.substring(0, 1).toUpperCase();
			// For a field named name this gives getName; with no such public method the catch
			// returns null.
			String getter = "get" + firstLetter + fieldName.substring(1);
			Method method = o.getClass().getMethod(getter);
			Object value = method.invoke(o);
			return value;
		} catch (Exception e) {
			return null;
		}
	}

}
