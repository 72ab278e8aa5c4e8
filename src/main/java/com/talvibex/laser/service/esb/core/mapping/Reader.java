package com.talvibex.laser.service.esb.core.mapping;

import com.talvibex.laser.service.suppercore.SupperApiException;

import java.util.List;
import java.util.Map;

/**
 * Read access to the request parameters for Converters; the parsers (JsonConverter,
 * XmlConverter) implement it over the flat parameter map, with the dispatch parameters as
 * fallback.
 */
public interface Reader {

	/** the parameter is present */
	boolean hasReturnField(Object name);

	/** the raw value (text of the request, or an object of the dispatch parameters) */
	Object getPrimitiveObject(Object name);

	/** the value bound into type */
	Object getObject(Object name, Class<?> type) throws SupperApiException;

	/** the value as a list of subType */
	List<?> getListObjects(Object listName, Object itemName, Class<?> subType);

	/** the value as a map of subType keys and valueType values */
	Map<?, ?> getMapObjects(Object listName, Object itemName, Class<?> subType, Class<?> valueType);

	/** the value as an array of type */
	Object[] getArray(Object name, Class<?> type) throws SupperApiException;

	/** the value as bytes */
	byte[] getByteArray(Object name) throws SupperApiException;

	/** the whole parameter map */
	Map<?, ?> getjsonMap();
}
