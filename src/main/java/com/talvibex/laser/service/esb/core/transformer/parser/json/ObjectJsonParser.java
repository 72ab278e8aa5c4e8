/*
 * Spring bean "jsonVfinOpenParser", which TransUtil uses whenever informat is not "xml". Each
 * parse method hands its arguments to the Converter and returns its result: parse calls
 * toResponse, and parseMapToObject calls maptoObjectResponse with the class name.
 */
package com.talvibex.laser.service.esb.core.transformer.parser.json;

import com.talvibex.laser.service.esb.core.mapping.Converter;
import com.talvibex.laser.service.esb.core.transformer.VfinOpenParser;
import com.talvibex.laser.service.suppercore.SupperApiException;
import com.talvibex.laser.service.suppercore.transformer.ApiParam;
import com.talvibex.laser.service.suppercore.transformer.RetParam;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("jsonVfinOpenParser")
public class ObjectJsonParser implements VfinOpenParser {

	/**
	 * Both parse methods depend on this field, so it must be set, by injection or through the
	 * setter, before either is called.
	 */
	@Autowired
	private Converter converter;

	public Converter getConverter() {
		return converter;
	}

	public void setConverter(Converter converter) {
		this.converter = converter;
	}

	@Override
	public RetParam parseMapToObject(Map<String, String> param, List<ApiParam> apiParamList, String objClassname,Map<String, Object> retParam)
			throws SupperApiException {
		RetParam obj = converter.maptoObjectResponse(param, apiParamList,objClassname, retParam);
		return obj;
	}
	
	@Override
	public RetParam parse(Map<String, String> param, List<ApiParam> apiParamList, Map<String, Object> retParam)
			throws SupperApiException {
		RetParam obj = converter.toResponse(param, apiParamList, retParam);
		return obj;
	}

	@Override
	public Class<?> getResponseClass() {
		return RetParam.class;
	}

}
