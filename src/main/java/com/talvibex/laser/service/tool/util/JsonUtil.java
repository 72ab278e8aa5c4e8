package com.talvibex.laser.service.tool.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedClass;
import com.fasterxml.jackson.databind.introspect.JacksonAnnotationIntrospector;
import com.fasterxml.jackson.databind.json.JsonMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.databind.util.StdDateFormat;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.ClassUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON binder of the platform, backed by Jackson. A binder is got from one of the static builders
 * ({@link #buildNormalBinder()} writes every property, {@link #buildNonNullBinder()} leaves out
 * null ones, {@link #buildNonDefaultBinder()} leaves out default values) and is thread-safe.
 * <p>
 * Dates are written as "yyyy-MM-dd HH:mm:ss" in the local time zone; on reading, that form, the
 * ISO-8601 forms, "yyyy-MM-dd", "yyyy/MM/dd [HH:mm:ss]" and epoch milliseconds are accepted.
 * Unknown properties are ignored on reading. The getJsonTo* methods return null for blank text or
 * text that cannot be read into the requested type (the failure is logged).
 */
public class JsonUtil {

	private static final Logger logger = LoggerFactory.getLogger(JsonUtil.class);

	/** The form dates are written in. */
	private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

	private static final String[] READ_DATE_PATTERNS = { DATE_PATTERN, "yyyy-MM-dd HH:mm:ss.SSS",
			"yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd",
			"yyyyMMddHHmmss", "yyyyMMdd" };

	private static final JsonUtil NORMAL_BINDER = new JsonUtil(Include.ALWAYS);
	private static final JsonUtil NON_NULL_BINDER = new JsonUtil(Include.NON_NULL);
	private static final JsonUtil NON_DEFAULT_BINDER = new JsonUtil(Include.NON_DEFAULT);
	private static final JsonUtil NON_EMPTY_BINDER = new JsonUtil(Include.NON_EMPTY);

	private final ObjectMapper mapper;

	private JsonUtil(Include include) {
		mapper = JsonMapper.builder()
				.enable(JsonReadFeature.ALLOW_SINGLE_QUOTES, JsonReadFeature.ALLOW_UNESCAPED_CONTROL_CHARS).build();
		mapper.setSerializationInclusion(include);
		if (Include.NON_DEFAULT == include) {
			// a bean's property is left out when it holds what the bean's no-argument constructor gives it
			// (an Integer property's 0 is written: its default is null)
			mapper.setAnnotationIntrospector(new JacksonAnnotationIntrospector() {
				private static final long serialVersionUID = 1L;

				@Override
				public JsonInclude.Value findPropertyInclusion(Annotated a) {
					JsonInclude.Value value = super.findPropertyInclusion(a);
					return a instanceof AnnotatedClass && Include.USE_DEFAULTS == value.getValueInclusion()
							? value.withValueInclusion(Include.NON_DEFAULT) : value;
				}
			});
		}
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);
		mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
		mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
		mapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
		mapper.setTimeZone(TimeZone.getDefault());
		mapper.setDateFormat(new SimpleDateFormat(DATE_PATTERN));
		SimpleModule dates = new SimpleModule("laserDates");
		dates.addDeserializer(Date.class, new LenientDateDeserializer());
		mapper.registerModule(dates);
		mapper.registerModule(new JavaTimeModule());
	}

	/** Binder that writes every property, null ones included. */
	public static JsonUtil buildNormalBinder() {
		return NORMAL_BINDER;
	}

	/** Binder that leaves null properties out of the JSON it writes. */
	public static JsonUtil buildNonNullBinder() {
		return NON_NULL_BINDER;
	}

	/** Binder that leaves out bean properties holding the bean's default value (as constructed), and null, 0, false, empty map entries. */
	public static JsonUtil buildNonDefaultBinder() {
		return NON_DEFAULT_BINDER;
	}

	/** Binder that leaves null and empty properties ("", empty collections and maps) out. */
	public static JsonUtil buildNonEmptyBinder() {
		return NON_EMPTY_BINDER;
	}

	/** Binder that keeps all properties; the same as {@link #buildNormalBinder()}. */
	public static JsonUtil getAllJsonUtil() {
		return NORMAL_BINDER;
	}

	/**
	 * The result object of an internal call's answer: the dataObj of an answer in the
	 * HtmlJsonReBean form ({"success":..,"dataObj":..}), else the answer text itself (a service
	 * returning a String answers with the plain text); null for blank text.
	 */
	public static Object getResultObject(String json) {
		if (isBlank(json)) {
			return null;
		}
		String text = json.trim();
		if (text.startsWith("{")) {
			Map<String, Object> values = NORMAL_BINDER.getJsonToMap(text, String.class, Object.class);
			if (null != values && values.containsKey("dataObj")) {
				return values.get("dataObj");
			}
		}
		return json;
	}

	/**
	 * Reads a JSON object into a map of texts (numbers and booleans become their text, nested
	 * objects and arrays their JSON text, as 375_miniprogramservice reads a platform answer); null
	 * for blank or unreadable text.
	 */
	public static Map<String, String> getJsonToMap(String json) {
		Map<String, String> map = NORMAL_BINDER.getJsonToMap(json, String.class, String.class);
		if (null != map || isBlank(json)) {
			return map;
		}
		Map<String, Object> values = NORMAL_BINDER.getJsonToMap(json, String.class, Object.class);
		if (null == values) {
			return null;
		}
		map = new LinkedHashMap<String, String>();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = entry.getValue();
			map.put(entry.getKey(), null == value ? null
					: (value instanceof Map || value instanceof java.util.Collection) ? NORMAL_BINDER.toJson(value)
							: String.valueOf(value));
		}
		return map;
	}

	/**
	 * Writes the object as JSON; null when it cannot be written.
	 */
	public String toJson(Object object) {
		try {
			return mapper.writeValueAsString(object);
		} catch (IOException e) {
			logger.warn("JsonUtil.toJson write error: " + (null == object ? null : object.getClass()), e);
			return null;
		}
	}

	/**
	 * Reads the JSON into an object of the class. A text that is not JSON read into String gives
	 * the text itself.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getJsonToObject(String json, Class<T> clazz) {
		if (isBlank(json) || null == clazz) {
			return null;
		}
		if ((String.class == clazz || Object.class == clazz || CharSequence.class == clazz) && !looksLikeJson(json)) {
			return (T) json;
		}
		return read(json, mapper.getTypeFactory().constructType(clazz));
	}

	/** Reads the JSON into the class with the given type parameters (e.g. a bean of String values). */
	public <T> T getJsonToObject(String json, Class<T> clazz, Class<?>... parameterClasses) {
		if (null == parameterClasses || parameterClasses.length == 0 || clazz.getTypeParameters().length != parameterClasses.length) {
			return getJsonToObject(json, clazz);
		}
		if (isBlank(json)) {
			return null;
		}
		return read(json, mapper.getTypeFactory().constructParametricType(clazz, parameterClasses));
	}

	/**
	 * Reads the JSON into the generic type the reference names, e.g.
	 * {@code new TypeReference<Map<String, ComUtil>>(){}}.
	 */
	public <T> T getJsonToObject(String json, TypeReference<T> typeReference) {
		if (isBlank(json) || null == typeReference) {
			return null;
		}
		return read(json, mapper.getTypeFactory().constructType(typeReference));
	}

	/** Reads a JSON array into a list of the class (a plain List, as callers cast it to the list type they need). */
	@SuppressWarnings("rawtypes")
	public List getJsonToList(String json, Class<?> clazz) {
		if (isBlank(json) || null == clazz) {
			return null;
		}
		return read(json, types().constructCollectionType(List.class, wrap(clazz)));
	}

	/** Reads a JSON array of objects into a list of maps whose values are of the class. */
	public <V> List<Map<String, V>> getJsonToListByMap(String json, Class<V> valueClazz) {
		if (isBlank(json) || null == valueClazz) {
			return null;
		}
		JavaType item = types().constructMapType(LinkedHashMap.class, String.class, wrap(valueClazz));
		return read(json, types().constructCollectionType(List.class, item));
	}

	/** Reads a JSON object into a map with keys and values of the classes. */
	public <K, V> Map<K, V> getJsonToMap(String json, Class<K> keyClazz, Class<V> valueClazz) {
		if (isBlank(json) || null == keyClazz || null == valueClazz) {
			return null;
		}
		return read(json, types().constructMapType(LinkedHashMap.class, wrap(keyClazz), wrap(valueClazz)));
	}

	/**
	 * Reads a JSON object into a ConcurrentHashMap; entries whose value is null are left out,
	 * since that map cannot hold them.
	 */
	public <K, V> ConcurrentHashMap<K, V> getJsonToConcMap(String json, Class<K> keyClazz, Class<V> valueClazz) {
		Map<K, V> map = getJsonToMap(json, keyClazz, valueClazz);
		if (null == map) {
			return null;
		}
		ConcurrentHashMap<K, V> conc = new ConcurrentHashMap<K, V>();
		for (Map.Entry<K, V> entry : map.entrySet()) {
			if (null != entry.getKey() && null != entry.getValue()) {
				conc.put(entry.getKey(), entry.getValue());
			}
		}
		return conc;
	}

	/** Reads a JSON object whose values are arrays into a map of lists of the value class. */
	public <K, V> Map<K, List<V>> getJsonToMapByList(String json, Class<K> keyClazz, Class<V> valueClazz) {
		if (isBlank(json) || null == keyClazz || null == valueClazz) {
			return null;
		}
		JavaType value = types().constructCollectionType(List.class, wrap(valueClazz));
		return read(json, types().constructMapType(LinkedHashMap.class, types().constructType(wrap(keyClazz)), value));
	}

	/** Reads a JSON object whose values are objects into a map of maps (same key class). */
	public <K, V> Map<K, Map<K, V>> getJsonToMapByMap(String json, Class<K> keyClazz, Class<V> valueClazz) {
		if (isBlank(json) || null == keyClazz || null == valueClazz) {
			return null;
		}
		JavaType value = types().constructMapType(LinkedHashMap.class, wrap(keyClazz), wrap(valueClazz));
		return read(json, types().constructMapType(LinkedHashMap.class, types().constructType(wrap(keyClazz)), value));
	}

	/** Reads a JSON array into an array of the class (primitive classes give their wrapper). */
	@SuppressWarnings("unchecked")
	public <T> T[] getJsonToArray(String json, Class<T> clazz) {
		if (isBlank(json) || null == clazz) {
			return null;
		}
		return (T[]) read(json, types().constructArrayType(wrap(clazz)));
	}

	/**
	 * Reads bytes: a JSON array of numbers or a JSON string in Base64; a bare (unquoted) text is
	 * taken as Base64 itself.
	 */
	public byte[] getJsonTobyteArray(String json) {
		if (isBlank(json)) {
			return null;
		}
		String text = json.trim();
		if (text.startsWith("[") || text.startsWith("\"")) {
			return read(text, types().constructType(byte[].class));
		}
		try {
			return java.util.Base64.getMimeDecoder().decode(text);
		} catch (IllegalArgumentException e) {
			logger.warn("JsonUtil.getJsonTobyteArray not Base64: " + text, e);
			return null;
		}
	}

	private <T> T read(String json, JavaType type) {
		try {
			return mapper.readValue(json, type);
		} catch (IOException | RuntimeException e) {
			logger.warn("JsonUtil read error, type " + type + ": " + e.getMessage() + ", json: " + json);
			logger.debug("JsonUtil read error", e);
			return null;
		}
	}

	private TypeFactory types() {
		return mapper.getTypeFactory();
	}

	@SuppressWarnings("unchecked")
	private static <T> Class<T> wrap(Class<T> clazz) {
		return (Class<T>) ClassUtils.primitiveToWrapper(clazz);
	}

	private static boolean isBlank(String text) {
		return null == text || text.trim().isEmpty();
	}

	/** True when the text starts like a JSON value other than a bare word. */
	private static boolean looksLikeJson(String text) {
		String t = text.trim();
		char c = t.charAt(0);
		return c == '{' || c == '[' || c == '"' || "null".equals(t) || "true".equals(t) || "false".equals(t)
				|| c == '-' || Character.isDigit(c) && isNumber(t);
	}

	private static boolean isNumber(String t) {
		try {
			Double.parseDouble(t);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** Reads dates given as epoch milliseconds or as text in the usual local and ISO forms. */
	private static class LenientDateDeserializer extends StdDeserializer<Date> {

		private static final long serialVersionUID = 1L;

		LenientDateDeserializer() {
			super(Date.class);
		}

		@Override
		public Date deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
			JsonToken token = p.currentToken();
			if (token == JsonToken.VALUE_NUMBER_INT) {
				return new Date(p.getLongValue());
			}
			if (token == JsonToken.VALUE_NULL) {
				return null;
			}
			if (token != JsonToken.VALUE_STRING) {
				return (Date) ctxt.handleUnexpectedToken(Date.class, p);
			}
			String text = p.getText().trim();
			if (text.isEmpty()) {
				return null;
			}
			for (String pattern : READ_DATE_PATTERNS) {
				if (pattern.length() != text.length()) {
					continue;
				}
				SimpleDateFormat format = new SimpleDateFormat(pattern);
				format.setLenient(false);
				try {
					return format.parse(text);
				} catch (ParseException e) {
					// next pattern
				}
			}
			if (text.matches("-?\\d+")) {
				return new Date(Long.parseLong(text));
			}
			try {
				return new StdDateFormat().withTimeZone(TimeZone.getDefault()).withLenient(false).parse(text);
			} catch (ParseException e) {
				return (Date) ctxt.handleWeirdStringValue(Date.class, text, "not a known date form");
			}
		}
	}

	/** Reads a JSON array into a collection of the given class whose items are of the element class, answered as a list (373_merbermanage). */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public <T> List<T> getList(String json, Class<? extends java.util.Collection> collectionClazz, Class<T> clazz) {
		if (isBlank(json) || null == collectionClazz || null == clazz) {
			return null;
		}
		Object result = read(json, types().constructCollectionType((Class) collectionClazz, wrap(clazz)));
		return null == result || result instanceof List ? (List<T>) result
				: new java.util.ArrayList<T>((java.util.Collection<T>) result);
	}

	/**
	 * The object written as JSON, as {@link #toJson(Object)}.
	 */
	public String jsonObject(Object object) {
		return toJson(object);
	}

	/** Binder that leaves properties holding their default value out; the same as {@link #buildNonDefaultBinder()}. */
	public static JsonUtil getNotDefJsonUtil() {
		return NON_DEFAULT_BINDER;
	}

	/** Reads a JSON object into a map that keeps the order of its keys. */
	public <K, V> Map<K, V> getJsonToLinkedMap(String json, Class<K> keyClazz, Class<V> valueClazz) {
		return getJsonToMap(json, keyClazz, valueClazz);
	}
}
