/*
 * Builds a warehouse stock query body by putting the Material, Plant, Sloc, Batch and Period
 * values under keys named the same as the fields, then overlaying any entries from the inherited
 * getParamMap.
 */
package com.talvibex.laser.service.sap.facade.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.request.SupperRequest;
import com.talvibex.laser.service.sap.facade.response.JbsSapQueryWhResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JbsSapQueryWhRequest extends SupperRequest<JbsSapQueryWhResponse>{
	
	/**
	 * Material, Plant and Batch hold lists of maps, while Sloc and Period hold a single map each,
	 * and they are sent with that same shape.
	 */
	private List<Map<String,Object>> Material;
	private List<Map<String,Object>> Plant;
	private Map<String,Object> Sloc;
	private List<Map<String,Object>> Batch;
	private Map<String,Object> Period;
	
	public List<Map<String,Object>> getMaterial() {
		return Material;
	}
	public void setMaterial(List<Map<String,Object>> material) {
		Material = material;
	}
	public List<Map<String,Object>> getPlant() {
		return Plant;
	}
	public void setPlant(List<Map<String,Object>> plant) {
		Plant = plant;
	}
	public List<Map<String,Object>> getBatch() {
		return Batch;
	}
	public void setBatch(List<Map<String,Object>> batch) {
		Batch = batch;
	}

	
	
	public Map<String,Object> getSloc() {
		return Sloc;
	}
	public void setSloc(Map<String,Object> sloc) {
		Sloc = sloc;
	}
	public Map<String,Object> getPeriod() {
		return Period;
	}
	public void setPeriod(Map<String,Object> period) {
		Period = period;
	}
	@Override
	public Map<String, Object> getTextParams() {
		// 构造请求实体
		Map<String, Object> bodyParam = new HashMap<>();
		bodyParam.put("Material", getMaterial());
		bodyParam.put("Plant", getPlant());
		bodyParam.put("Sloc", getSloc());
		bodyParam.put("Batch", getBatch());
		bodyParam.put("Period", getPeriod());
		// putAll runs after the five puts, so an entry in the param map with a matching key, e.g.
		// "Plant", replaces the value set from the field.
		if (null != getParamMap()) {
			bodyParam.putAll(getParamMap());
		}
		return bodyParam;

	}

	@Override
	public Class<JbsSapQueryWhResponse> getResponseClass() {
		return JbsSapQueryWhResponse.class;
	}

	/**
	 * Empty body: no exception is thrown whatever the field values.
	 */
	@Override
	public void check() throws ApiException {
		
	}

}
