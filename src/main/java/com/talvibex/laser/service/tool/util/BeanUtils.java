package com.talvibex.laser.service.tool.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.SimpleTypeConverter;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

/**
 * Property copy and access by reflection. Beans are read and written through their properties
 * (getters / setters, superclasses included); the "force" methods fall back to the fields
 * themselves, private ones included. Maps take part as beans whose properties are their keys.
 * Values of another type are converted when Spring's conversion can (e.g. "12" into an Integer
 * property); properties that cannot be written are skipped. Nothing here throws for a missing
 * property.
 */
public class BeanUtils {

	private static final Logger logger = LoggerFactory.getLogger(BeanUtils.class);

	/** the beans being copied into a map on this thread (by identity) */
	private static final ThreadLocal<java.util.Set<Object>> COPYING = ThreadLocal
			.withInitial(() -> java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<Object, Boolean>()));

	private BeanUtils() {
	}

	/**
	 * Copies every readable property of source onto the writable property of the same name of
	 * target, null values included (except into primitive properties).
	 */
	public static void copyAllPropertys(Object target, Object source) {
		copy(target, source, false);
	}

	/**
	 * As {@link #copyAllPropertys(Object, Object)}, but properties whose source value is null
	 * leave the target's value as it is.
	 */
	public static void copyAllPropertysNotNull(Object target, Object source) {
		copy(target, source, true);
	}

	/**
	 * The value of the property: a map's entry, a list's element (numeric name), else the
	 * bean's getter, else its field of that name (any visibility, superclasses included); null
	 * when the object is null or has no such property.
	 */
	public static Object forceGetProperty(Object object, String propertyName) {
		if (null == object || null == propertyName) {
			return null;
		}
		if (object instanceof Map) {
			// a path "a.b" in a map of maps (the channel parameters' "param.x", "config.y")
			int dot = propertyName.indexOf('.');
			if (dot > 0 && !((Map<?, ?>) object).containsKey(propertyName)) {
				return forceGetProperty(((Map<?, ?>) object).get(propertyName.substring(0, dot)), propertyName.substring(dot + 1));
			}
			return ((Map<?, ?>) object).get(propertyName);
		}
		if (object instanceof List) {
			List<?> list = (List<?>) object;
			if (DoubleUtil.isNumber(propertyName) && propertyName.indexOf('.') < 0) {
				int index = Integer.parseInt(propertyName.trim());
				return index >= 0 && index < list.size() ? list.get(index) : null;
			}
			return null;
		}
		if (isSimpleName(propertyName)) {
			BeanWrapper bw = new BeanWrapperImpl(object);
			if (bw.isReadableProperty(propertyName)) {
				try {
					return bw.getPropertyValue(propertyName);
				} catch (RuntimeException e) {
					logger.debug("BeanUtils.forceGetProperty getter " + propertyName, e);
				}
			}
		}
		Field field = findField(object.getClass(), propertyName);
		if (null == field) {
			return null;
		}
		return ReflectionUtils.getField(field, object);
	}

	/**
	 * Sets the named property to the text (as forceSetProperty), as the frame decoders fill
	 * MsgContext.
	 */
	public static void setNameProperty(Object object, String propertyName, String value) throws NoSuchFieldException {
		forceSetProperty(object, propertyName, value);
	}

	/**
	 * Sets the property: a map's entry, else the bean's setter, else its field of that name (any
	 * visibility); the value is converted to the property's type when needed. Does nothing when
	 * the object is null, has no such property or the value cannot be converted.
	 */
	@SuppressWarnings("unchecked")
	public static void forceSetProperty(Object object, String propertyName, Object value) {
		if (null == object || null == propertyName) {
			return;
		}
		if (object instanceof Map) {
			((Map<Object, Object>) object).put(propertyName, value);
			return;
		}
		if (isSimpleName(propertyName)) {
			BeanWrapper bw = wrapper(object);
			if (bw.isWritableProperty(propertyName)) {
				try {
					bw.setPropertyValue(propertyName, value);
					return;
				} catch (RuntimeException e) {
					logger.debug("BeanUtils.forceSetProperty setter " + propertyName, e);
				}
			}
		}
		Field field = findField(object.getClass(), propertyName);
		if (null == field || Modifier.isFinal(field.getModifiers())) {
			logger.debug("BeanUtils.forceSetProperty no property " + propertyName + " on " + object.getClass());
			return;
		}
		try {
			Object converted = value;
			if (null != value && !ClassUtils.isAssignableValue(field.getType(), value)) {
				SimpleTypeConverter converter = new SimpleTypeConverter();
				converter.setConversionService(DefaultConversionService.getSharedInstance());
				converted = converter.convertIfNecessary(value, field.getType());
			}
			if (null == converted && field.getType().isPrimitive()) {
				return;
			}
			ReflectionUtils.setField(field, object, converted);
		} catch (RuntimeException e) {
			logger.debug("BeanUtils.forceSetProperty field " + propertyName, e);
		}
	}

	/**
	 * The instance fields of the object's class and its superclasses (static and synthetic ones
	 * left out), subclass fields first; an empty array for null.
	 */
	public static Field[] getObjAllOpProperty(Object object) {
		if (null == object) {
			return new Field[0];
		}
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = object.getClass(); null != c && Object.class != c; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
					fields.add(field);
				}
			}
		}
		return fields.toArray(new Field[0]);
	}

	/**
	 * The property's value as {@link #forceGetProperty(Object, String)} reads it, or
	 * defaultValue when that is null.
	 */
	public static Object getObjValue(Object object, String propertyName, Object defaultValue) {
		Object value = forceGetProperty(object, propertyName);
		return null == value ? defaultValue : value;
	}

	/** Sets the property as {@link #forceSetProperty(Object, String, Object)} does. */
	public static void setObjValue(Object object, String propertyName, Object value) {
		forceSetProperty(object, propertyName, value);
	}

	@SuppressWarnings("unchecked")
	private static void copy(Object target, Object source, boolean skipNull) {
		if (null == target || null == source) {
			return;
		}
		if (source instanceof Map) {
			Map<?, ?> sourceMap = (Map<?, ?>) source;
			if (target instanceof Map) {
				for (Map.Entry<?, ?> entry : sourceMap.entrySet()) {
					if (!skipNull || null != entry.getValue()) {
						((Map<Object, Object>) target).put(entry.getKey(), entry.getValue());
					}
				}
				return;
			}
			BeanWrapper tw = wrapper(target);
			for (Map.Entry<?, ?> entry : sourceMap.entrySet()) {
				if (entry.getKey() instanceof String) {
					write(tw, (String) entry.getKey(), entry.getValue(), skipNull);
				}
			}
			return;
		}
		BeanWrapper sw = new BeanWrapperImpl(source);
		if (target instanceof Map) {
			Map<Object, Object> targetMap = (Map<Object, Object>) target;
			// a getter that copies its own bean into a map (a request's getTextParams) is not read
			// again from inside itself
			if (!COPYING.get().add(source)) {
				return;
			}
			try {
			for (PropertyDescriptor pd : sw.getPropertyDescriptors()) {
				String name = pd.getName();
				if ("class".equals(name) || null == pd.getReadMethod()) {
					continue;
				}
				Object value = read(sw, name);
				if (!skipNull || null != value) {
					targetMap.put(name, value);
				}
			}
			} finally {
				COPYING.get().remove(source);
			}
			return;
		}
		BeanWrapper tw = wrapper(target);
		for (PropertyDescriptor pd : sw.getPropertyDescriptors()) {
			String name = pd.getName();
			if ("class".equals(name) || null == pd.getReadMethod() || !tw.isWritableProperty(name)) {
				continue;
			}
			write(tw, name, read(sw, name), skipNull);
		}
	}

	private static Object read(BeanWrapper bw, String name) {
		try {
			return bw.getPropertyValue(name);
		} catch (RuntimeException e) {
			logger.debug("BeanUtils read " + name, e);
			return null;
		}
	}

	private static void write(BeanWrapper tw, String name, Object value, boolean skipNull) {
		if (null == value && skipNull) {
			return;
		}
		if (!isSimpleName(name) || !tw.isWritableProperty(name)) {
			return;
		}
		PropertyDescriptor pd = tw.getPropertyDescriptor(name);
		Class<?> type = pd.getPropertyType();
		if (null == value && null != type && type.isPrimitive()) {
			return;
		}
		try {
			if (null != type && null != pd.getWriteMethod() && (null == value || ClassUtils.isAssignableValue(type, value))) {
				// same type (or null): set as it is, as a plain bean copy does
				Method setter = pd.getWriteMethod();
				ReflectionUtils.makeAccessible(setter);
				setter.invoke(tw.getWrappedInstance(), value);
			} else {
				tw.setPropertyValue(name, value);
			}
		} catch (ReflectiveOperationException | RuntimeException e) {
			logger.debug("BeanUtils copy skips " + name, e);
		}
	}

	private static BeanWrapper wrapper(Object object) {
		BeanWrapperImpl bw = new BeanWrapperImpl(object);
		bw.setConversionService(DefaultConversionService.getSharedInstance());
		return bw;
	}

	/** A plain property name (no nested path or index, which BeanWrapper would follow). */
	private static boolean isSimpleName(String name) {
		return !name.isEmpty() && name.indexOf('.') < 0 && name.indexOf('[') < 0;
	}

	private static Field findField(Class<?> clazz, String name) {
		Field field = ReflectionUtils.findField(clazz, name);
		if (null == field || Modifier.isStatic(field.getModifiers())) {
			return null;
		}
		return field.trySetAccessible() ? field : null;
	}

	/**
	 * The field of that name declared by the class or one of its superclasses; null when there is
	 * none.
	 */
	public static Field getDeclaredField(Class<?> clazz, String propertyName) {
		for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(propertyName);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}

	/**
	 * The value at a dotted path ("a.b.c"): each step is read with forceGetProperty from the
	 * value of the step before; null as soon as a step is missing.
	 */
	public static Object newForceGetProperty(Object object, String propertyPath) {
		if (null == object || null == propertyPath) {
			return null;
		}
		Object value = object;
		for (String name : propertyPath.split("\\.")) {
			value = forceGetProperty(value, name);
			if (null == value) {
				return null;
			}
		}
		return value;
	}

	/**
	 * Copies the properties of source (those its class and its superclasses implement) onto
	 * target, as {@link #copyAllPropertys(Object, Object)}.
	 */
	public static void copyImplPropertys(Object target, Object source) {
		copy(target, source, false);
	}
}
