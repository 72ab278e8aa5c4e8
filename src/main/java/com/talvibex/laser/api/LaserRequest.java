package com.talvibex.laser.api;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * A request of the open-api client: the api code it calls (method), its version, and its fields
 * as text parameters. T, the request's type argument, is the response the answer maps into.
 */
public abstract class LaserRequest<T extends LaserResponse> implements Serializable {

	private static final long serialVersionUID = -6385629201573820563L;

	/** the caller's own parameters, sent after the request's fields (they replace a field of the same name) */
	protected Map<String, String> udfParams;

	public abstract String getApiMethodName();

	public abstract String getApiVersion();

	public abstract Map<String, String> getTextParams();

	/**
	 * The response class: the type argument the request's class gives LaserRequest (or
	 * NoticeRequest).
	 */
	@SuppressWarnings("unchecked")
	public Class<T> getResponseClass() {
		for (Class<?> c = getClass(); null != c && LaserRequest.class.isAssignableFrom(c); c = c.getSuperclass()) {
			Type type = c.getGenericSuperclass();
			if (type instanceof ParameterizedType) {
				Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
				if (arg instanceof Class) {
					return (Class<T>) arg;
				}
			}
		}
		return null;
	}
}
