package com.talvibex.laser.service.esb.core.mapping;

import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.ApiParam;
import com.talvibex.laser.service.suppercore.transformer.RetParam;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.time.temporal.Temporal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.core.convert.ConversionException;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.util.ClassUtils;
import org.springframework.util.ReflectionUtils;

/**
 * Builds the arguments of a service method from the request parameters read through a Reader.
 * <p>
 * Each ApiParam names a request parameter (paramName) and the class of the method parameter
 * (paramClassname, as the method declares it). Text values become that class: String as is;
 * numbers, booleans, characters and enums by conversion; dates in the JSON binder's forms; a
 * List/Set, Map, array or any other class from its JSON text. The element class of a list comes
 * from paramListtype, else from a generic paramType such as "java.util.List&lt;a.b.C&gt;", else
 * it stays Object (maps); map keys and values likewise. A value the dispatch parameters already
 * hold as an object of the class is used as it is. A missing parameter takes paramDvalue when
 * set, else null (0/false for primitives). A value that cannot be converted raises a
 * SupperApiException "ecore.ESB.CORE.Converters.param".
 */
public class Converters {

	private static final String SYS_CODE = "ecore.ESB.CORE.Converters";

	private static final DefaultConversionService CONVERSION = new DefaultConversionService();

	/**
	 * The arguments described by apiParamList, in its order.
	 */
	public static RetParam convert(List<ApiParam> apiParamList, Reader reader) throws SupperApiException {
		if (null == apiParamList || apiParamList.isEmpty()) {
			return new RetParam(new Object[0], new Object[0], apiParamList);
		}
		Object[] values = new Object[apiParamList.size()];
		Object[] names = new Object[apiParamList.size()];
		for (int i = 0; i < apiParamList.size(); i++) {
			ApiParam apiParam = apiParamList.get(i);
			names[i] = apiParam.getParamName();
			values[i] = readParam(apiParam, reader);
		}
		return new RetParam(values, names, apiParamList);
	}

	/**
	 * One object of clazz: a map of all parameters, or a bean whose writable properties are set
	 * from the parameters of the same name.
	 */
	public static Object convert(Class<?> clazz, Reader reader) throws SupperApiException {
		if (null == clazz) {
			return null;
		}
		if (Map.class.isAssignableFrom(clazz)) {
			@SuppressWarnings("unchecked")
			Map<Object, Object> map = clazz.isInterface() ? new LinkedHashMap<Object, Object>()
					: (Map<Object, Object>) BeanUtils.instantiateClass(clazz);
			if (null != reader.getjsonMap()) {
				map.putAll(reader.getjsonMap());
			}
			return map;
		}
		if (isSimple(clazz)) {
			throw new SupperApiException(SYS_CODE + ".class", clazz.getName() + " cannot take a parameter map");
		}
		Object obj;
		try {
			obj = BeanUtils.instantiateClass(clazz);
		} catch (Exception e) {
			throw new SupperApiException(SYS_CODE + ".class", "cannot create " + clazz.getName(), e);
		}
		for (PropertyDescriptor pd : BeanUtils.getPropertyDescriptors(clazz)) {
			Method writer = pd.getWriteMethod();
			if (null == writer || !reader.hasReturnField(pd.getName())) {
				continue;
			}
			Type type = writer.getGenericParameterTypes()[0];
			Object value = readValue(pd.getName(), pd.getPropertyType(), typeArguments(type), reader);
			if (null != value) {
				ReflectionUtils.makeAccessible(writer);
				ReflectionUtils.invokeMethod(writer, obj, value);
			}
		}
		return obj;
	}

	/**
	 * The arguments where the whole parameter map is bound into objClassname: the parameter of
	 * that class gets the bound object, the others are read as in convert. Without a parameter
	 * of that class the object is the only argument.
	 */
	public static RetParam convertMapToObject(List<ApiParam> apiParamList, String objClassname, Reader reader)
			throws SupperApiException {
		if (null == objClassname || objClassname.trim().isEmpty()) {
			throw new SupperApiException(SYS_CODE + ".objClassname", "objClassname is null");
		}
		Class<?> objClass = resolveClass(objClassname);
		Object obj = convert(objClass, reader);
		if (null != apiParamList && !apiParamList.isEmpty()) {
			Object[] values = new Object[apiParamList.size()];
			Object[] names = new Object[apiParamList.size()];
			boolean bound = false;
			for (int i = 0; i < apiParamList.size(); i++) {
				ApiParam apiParam = apiParamList.get(i);
				names[i] = apiParam.getParamName();
				if (!bound && isClass(apiParam.getParamClassname(), objClass)) {
					values[i] = obj;
					bound = true;
				} else {
					values[i] = readParam(apiParam, reader);
				}
			}
			if (bound) {
				return new RetParam(values, names, apiParamList);
			}
		}
		ApiParam apiParam = new ApiParam();
		String name = ClassUtils.getShortNameAsProperty(objClass);
		apiParam.setParamName(name);
		apiParam.setParamClassname(objClass.getName());
		apiParam.setParamType(objClass.getName());
		List<ApiParam> list = new ArrayList<ApiParam>();
		list.add(apiParam);
		return new RetParam(new Object[] { obj }, new Object[] { name }, list);
	}

	private static boolean isClass(String classname, Class<?> clazz) {
		if (null == classname) {
			return false;
		}
		String raw = rawName(classname);
		return raw.equals(clazz.getName()) || raw.equals(clazz.getSimpleName());
	}

	private static Object readParam(ApiParam apiParam, Reader reader) throws SupperApiException {
		String name = apiParam.getParamName();
		Class<?> clazz = null == apiParam.getParamClassname() || apiParam.getParamClassname().trim().isEmpty()
				? String.class : resolveClass(apiParam.getParamClassname());
		Class<?>[] typeArgs = typeArguments(apiParam, clazz);
		if (null == name || !reader.hasReturnField(name)) {
			String dvalue = apiParam.getParamDvalue();
			if (null != dvalue && !dvalue.isEmpty()) {
				return fromText(name, dvalue, clazz, typeArgs);
			}
			return defaultValue(clazz);
		}
		return readValue(name, clazz, typeArgs, reader);
	}

	/**
	 * The parameter name read as clazz (typeArgs: element class of a collection, key and value
	 * class of a map).
	 */
	private static Object readValue(String name, Class<?> clazz, Class<?>[] typeArgs, Reader reader)
			throws SupperApiException {
		Object raw = reader.getPrimitiveObject(name);
		if (null == raw) {
			return defaultValue(clazz);
		}
		Class<?> boxed = ClassUtils.resolvePrimitiveIfNecessary(clazz);
		if (boxed.isInstance(raw) && Object.class != clazz) {
			return raw;
		}
		if (Object.class == clazz) {
			return raw;
		}
		if (isSimple(clazz)) {
			return toSimple(name, raw, clazz);
		}
		Object value;
		if (byte[].class == clazz) {
			value = reader.getByteArray(name);
		} else if (clazz.isArray()) {
			value = clazz.getComponentType().isPrimitive() ? reader.getObject(name, clazz)
					: reader.getArray(name, clazz.getComponentType());
		} else if (Collection.class.isAssignableFrom(clazz)) {
			List<?> list = reader.getListObjects(name, name, typeArgs[0]);
			value = null != list && Set.class.isAssignableFrom(clazz) ? new LinkedHashSet<Object>(list) : list;
		} else if (Map.class.isAssignableFrom(clazz)) {
			value = reader.getMapObjects(name, name, typeArgs[0], typeArgs[1]);
		} else {
			value = reader.getObject(name, clazz);
		}
		if (null == value && !isBlank(raw) && !"null".equals(String.valueOf(raw).trim())) {
			throw invalid(name, null);
		}
		return value;
	}

	/**
	 * A default value (paramDvalue) read as clazz.
	 */
	private static Object fromText(String name, String text, Class<?> clazz, Class<?>[] typeArgs) {
		if (Object.class == clazz || String.class == clazz) {
			return text;
		}
		if (isSimple(clazz)) {
			return toSimple(name, text, clazz);
		}
		Object value;
		JsonUtil binder = JsonUtil.buildNormalBinder();
		if (Collection.class.isAssignableFrom(clazz)) {
			List<?> list = binder.getJsonToList(text, typeArgs[0]);
			value = null != list && Set.class.isAssignableFrom(clazz) ? new LinkedHashSet<Object>(list) : list;
		} else if (Map.class.isAssignableFrom(clazz)) {
			value = binder.getJsonToMap(text, typeArgs[0], typeArgs[1]);
		} else {
			value = binder.getJsonToObject(text, clazz);
		}
		if (null == value && !text.trim().isEmpty()) {
			throw invalid(name, null);
		}
		return value;
	}

	private static Object toSimple(String name, Object raw, Class<?> clazz) {
		if (String.class == clazz) {
			if (raw instanceof String || raw instanceof Number || raw instanceof Boolean
					|| raw instanceof Character) {
				return String.valueOf(raw);
			}
			return JsonUtil.buildNormalBinder().toJson(raw);
		}
		if (isBlank(raw)) {
			return defaultValue(clazz);
		}
		if (isDate(clazz)) {
			if (raw instanceof Number && Date.class.isAssignableFrom(clazz)) {
				return BeanUtils.instantiateClass(ClassUtils.getConstructorIfAvailable(clazz, long.class),
						((Number) raw).longValue());
			}
			String text = raw instanceof String ? ((String) raw).trim() : JsonUtil.buildNormalBinder().toJson(raw);
			if (!text.startsWith("\"") && !text.matches("-?\\d+")) {
				text = JsonUtil.buildNormalBinder().toJson(text);
			}
			Object date = JsonUtil.buildNormalBinder().getJsonToObject(text, clazz);
			if (null == date) {
				throw invalid(name, null);
			}
			return date;
		}
		try {
			Object source = raw instanceof String ? ((String) raw).trim() : raw;
			return CONVERSION.convert(source, clazz);
		} catch (ConversionException e) {
			throw invalid(name, e);
		}
	}

	private static SupperApiException invalid(String name, Throwable e) {
		return new SupperApiException(SYS_CODE + ".param", name + " is invalid", e);
	}

	private static boolean isBlank(Object raw) {
		return null == raw || (raw instanceof String && ((String) raw).trim().isEmpty());
	}

	private static boolean isDate(Class<?> clazz) {
		return Date.class.isAssignableFrom(clazz) || Calendar.class.isAssignableFrom(clazz)
				|| Temporal.class.isAssignableFrom(clazz);
	}

	/**
	 * Types converted from one text value (not JSON).
	 */
	private static boolean isSimple(Class<?> clazz) {
		return ClassUtils.isPrimitiveOrWrapper(clazz) || CharSequence.class.isAssignableFrom(clazz)
				|| Number.class.isAssignableFrom(clazz) || clazz.isEnum() || isDate(clazz);
	}

	private static Object defaultValue(Class<?> clazz) {
		if (clazz.isPrimitive() && void.class != clazz) {
			return Array.get(Array.newInstance(clazz, 1), 0);
		}
		return null;
	}

	/**
	 * Element class of a collection ([0]) or key and value class of a map ([0], [1]).
	 */
	private static Class<?>[] typeArguments(ApiParam apiParam, Class<?> clazz) {
		Class<?>[] args = defaultTypeArguments(clazz);
		String listtype = apiParam.getParamListtype();
		if (null != listtype && !listtype.trim().isEmpty()) {
			Class<?> elem = resolveQuietly(listtype);
			if (Map.class.isAssignableFrom(clazz)) {
				args[1] = elem;
			} else {
				args[0] = elem;
			}
			return args;
		}
		String type = apiParam.getParamType();
		if (null != type && type.indexOf('<') > 0 && type.endsWith(">")) {
			List<String> parts = splitTopLevel(type.substring(type.indexOf('<') + 1, type.length() - 1));
			for (int i = 0; i < parts.size() && i < args.length; i++) {
				args[i] = resolveQuietly(parts.get(i));
			}
		}
		return args;
	}

	private static Class<?>[] typeArguments(Type type) {
		Class<?> raw = type instanceof Class ? (Class<?>) type
				: type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : Object.class;
		Class<?>[] args = defaultTypeArguments(raw);
		if (type instanceof ParameterizedType) {
			Type[] actual = ((ParameterizedType) type).getActualTypeArguments();
			for (int i = 0; i < actual.length && i < args.length; i++) {
				args[i] = rawClass(actual[i]);
			}
		}
		return args;
	}

	private static Class<?>[] defaultTypeArguments(Class<?> clazz) {
		if (Map.class.isAssignableFrom(clazz)) {
			return new Class<?>[] { String.class, Object.class };
		}
		return new Class<?>[] { Object.class, Object.class };
	}

	private static Class<?> rawClass(Type type) {
		if (type instanceof Class) {
			return (Class<?>) type;
		}
		if (type instanceof ParameterizedType) {
			return rawClass(((ParameterizedType) type).getRawType());
		}
		if (type instanceof WildcardType) {
			Type[] upper = ((WildcardType) type).getUpperBounds();
			return upper.length > 0 ? rawClass(upper[0]) : Object.class;
		}
		return Object.class;
	}

	/**
	 * Splits "A, B<C, D>" into "A" and "B<C, D>".
	 */
	private static List<String> splitTopLevel(String text) {
		List<String> parts = new ArrayList<String>();
		int depth = 0;
		int start = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '<') {
				depth++;
			} else if (c == '>') {
				depth--;
			} else if (c == ',' && depth == 0) {
				parts.add(text.substring(start, i).trim());
				start = i + 1;
			}
		}
		parts.add(text.substring(start).trim());
		return parts;
	}

	private static String rawName(String name) {
		String raw = name.trim();
		if (raw.startsWith("?")) {
			int ext = raw.indexOf("extends ");
			raw = ext > 0 ? raw.substring(ext + 8).trim() : "java.lang.Object";
		}
		int lt = raw.indexOf('<');
		if (lt > 0) {
			int gt = raw.lastIndexOf('>');
			raw = raw.substring(0, lt) + (gt > 0 ? raw.substring(gt + 1) : "");
		}
		return raw.trim();
	}

	private static Class<?> resolveQuietly(String name) {
		try {
			return resolveClass(name);
		} catch (SupperApiException e) {
			return Object.class;
		}
	}

	/**
	 * A class by name: full names, primitives, arrays ("a.B[]"), and the short names of java.lang
	 * and java.util ("String", "Map").
	 */
	public static Class<?> resolveClass(String name) throws SupperApiException {
		String raw = rawName(name);
		ClassLoader loader = ClassUtils.getDefaultClassLoader();
		try {
			return ClassUtils.forName(raw, loader);
		} catch (ClassNotFoundException | LinkageError e) {
			if (raw.indexOf('.') < 0) {
				for (String pkg : new String[] { "java.lang.", "java.util." }) {
					try {
						return ClassUtils.forName(pkg + raw, loader);
					} catch (ClassNotFoundException | LinkageError e1) {
						// try the next package
					}
				}
			}
			throw new SupperApiException(SYS_CODE + ".class", "class not found:" + name, e);
		}
	}
}
