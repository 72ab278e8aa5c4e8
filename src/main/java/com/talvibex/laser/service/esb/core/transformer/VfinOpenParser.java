/*
 * Defines the contract for parsers that turn a flat string parameter map and its ApiParam
 * definitions into a RetParam. TransUtil picks an implementation bean by input format and calls
 * parse, or parseMapToObject when a target class name is given.
 */
package com.talvibex.laser.service.esb.core.transformer;

import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.ApiParam;
import com.talvibex.laser.service.suppercore.transformer.RetParam;

import java.util.List;
import java.util.Map;

public interface VfinOpenParser {

	public RetParam parse(Map<String, String> param, List<ApiParam> apiParamList, Map<String, Object> retParam) throws SupperApiException;
	
	public RetParam parseMapToObject(Map<String, String> param, List<ApiParam> apiParamList, String objClassname,Map<String, Object> retParam) throws SupperApiException;


    public Class<?> getResponseClass() throws SupperApiException;
}
