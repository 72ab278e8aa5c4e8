package com.talvibex.laser.api.internal.parser.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.util.TypeUtils;
import com.talvibex.laser.api.LaserApiException;
import com.talvibex.laser.api.LaserResponse;
import com.talvibex.laser.api.internal.mapping.ApiField;
import com.talvibex.laser.api.internal.mapping.ApiListField;
import com.talvibex.laser.api.internal.mapping.Converter;
import com.talvibex.laser.api.internal.mapping.Reader;
import com.talvibex.laser.api.internal.util.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the router's JSON answer into a response: an error answer is read inside its
 * "error_response", any other object from its top level. A field marked @ApiField("name") takes
 * that key's value; one marked @ApiListField("name") takes that key's array, each item as the
 * list's item class; an empty name takes the answer itself when it is an array. An answer that is
 * no JSON object or array (a service's plain text, such as a new code) maps nothing; the client
 * keeps it as the response's body.
 */
public class JsonConverter implements Converter {

	private static final String ERROR_RESPONSE = "error_response";

	public <T extends LaserResponse> T toResponse(String rsp, Class<T> clazz) throws LaserApiException {
		Object root = null;
		String text = null == rsp ? "" : rsp.trim();
		if (text.startsWith("{") || text.startsWith("[")) {
			try {
				root = JSON.parse(text);
			} catch (RuntimeException e) {
				throw new LaserApiException("not a JSON answer: " + rsp, e);
			}
		}
		if (root instanceof JSONObject && ((JSONObject) root).get(ERROR_RESPONSE) instanceof JSONObject) {
			root = ((JSONObject) root).getJSONObject(ERROR_RESPONSE);
		}
		T response;
		try {
			response = clazz.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new LaserApiException("response " + clazz.getName(), e);
		}
		Reader reader = new JsonReader(root);
		for (Class<?> c = clazz; null != c && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				Object value = read(reader, field);
				if (null != value) {
					try {
						field.setAccessible(true);
						field.set(response, value);
					} catch (IllegalAccessException e) {
						throw new LaserApiException("response field " + field.getName(), e);
					}
				}
			}
		}
		return response;
	}

	private Object read(Reader reader, Field field) throws LaserApiException {
		ApiListField listField = field.getAnnotation(ApiListField.class);
		if (null != listField) {
			Type type = field.getGenericType();
			Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
			return reader.getListObjects(listField.value(), null, item instanceof Class ? (Class<?>) item : Object.class);
		}
		ApiField apiField = field.getAnnotation(ApiField.class);
		if (null == apiField || !reader.hasReturnField(apiField.value())) {
			return null;
		}
		return reader.getObject(apiField.value(), field.getType());
	}

	/**
	 * Reads the keys of one JSON object, or the items of the answer when it is an array.
	 */
	private static class JsonReader implements Reader {

		private final Object root;

		JsonReader(Object root) {
			this.root = root;
		}

		public boolean hasReturnField(Object name) {
			return root instanceof JSONObject && ((JSONObject) root).containsKey(name);
		}

		public Object getPrimitiveObject(Object name) {
			return root instanceof JSONObject ? ((JSONObject) root).get(name) : null;
		}

		public Object getObject(Object name, Class<?> type) throws LaserApiException {
			Object value = getPrimitiveObject(name);
			if (null == value) {
				return null;
			}
			try {
				if (String.class == type && !(value instanceof String)) {
					return value instanceof JSONObject || value instanceof JSONArray ? JSON.toJSONString(value) : String.valueOf(value);
				}
				return TypeUtils.cast(value, type, ParserConfig.getGlobalInstance());
			} catch (RuntimeException e) {
				throw new LaserApiException("field " + name + " as " + type.getName(), e);
			}
		}

		public List<?> getListObjects(Object listName, Object itemName, Class<?> subType) throws LaserApiException {
			Object value = StringUtils.isEmpty((String) listName) ? root : getPrimitiveObject(listName);
			if (!(value instanceof JSONArray)) {
				return null;
			}
			List<Object> list = new ArrayList<Object>();
			try {
				for (Object item : (JSONArray) value) {
					list.add(null == item ? null : TypeUtils.cast(item, subType, ParserConfig.getGlobalInstance()));
				}
			} catch (RuntimeException e) {
				throw new LaserApiException("list " + listName + " of " + subType.getName(), e);
			}
			return list;
		}
	}
}
