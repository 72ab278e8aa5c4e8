package com.talvibex.laser.service.esb.core.mapping;

import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.ApiParam;
import com.talvibex.laser.service.suppercore.transformer.RetParam;

import java.util.List;
import java.util.Map;

/**
 * Turns a flat request parameter map into call arguments; retParam holds values the map lacks
 * (parameters set by a dispatching channel).
 */
public interface Converter {

	/**
	 * One object of clazz bound from the whole map.
	 */
	Object toResponse(Map<?, ?> json, Class<?> clazz, Map<String, Object> retParam) throws SupperApiException;

	/**
	 * The method arguments described by apiParamList.
	 */
	RetParam toResponse(Map<?, ?> json, List<ApiParam> apiParamList, Map<String, Object> retParam)
			throws SupperApiException;

	/**
	 * The method arguments where the whole map is bound into the class objClassname.
	 */
	RetParam maptoObjectResponse(Map<?, ?> json, List<ApiParam> apiParamList, String objClassname,
			Map<String, Object> retParam) throws SupperApiException;
}
