/*
 * Asks the "app.exOrder.getFreight" endpoint for freight, with replies typed as
 * WhFreightFeeResponse. The caller puts the parameters into sendMap, and getTextParams copies them
 * into a new body map through BeanUtils.copyAllPropertys.
 */
package com.talvibex.laser.service.ext.maihe.facade.request.wh;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.maihe.facade.response.wh.WhFreightFeeResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

public class WhFreightFeeRequest extends SupperRequest<WhFreightFeeResponse> {
	private static String SYS_CODE = "WhFreightFeeRequest";

	private static final SupperLogUtil logger = new SupperLogUtil(WhFreightFeeRequest.class);

	
 
	@Override
	public void intOutsideApiUrl() {
		setOutsideApiUrl("app.exOrder.getFreight");
	}

	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> bodyParams = new HashMap<String, Object>();
		try {
			BeanUtils.copyAllPropertys(bodyParams, sendMap);
		} catch (Exception e) {
			// A copy failure is only logged. The body map is still returned and may be empty.
			logger.info(SYS_CODE + ".e", e);
		}
		return bodyParams;
	}

	@Override
	public Class<WhFreightFeeResponse> getResponseClass() {
		return WhFreightFeeResponse.class;
	}
	
	@Override
	public void check() throws ApiException {
		
	}

	/**
	 * Starts as an empty map, so a request sent without set-up has an empty body. setSendMap
	 * replaces it with the caller's own map, not a copy.
	 */
	Map<String,Object> sendMap = new HashMap<String,Object>();

	public Map<String, Object> getSendMap() {
		return sendMap;
	}

	public void setSendMap(Map<String, Object> sendMap) {
		this.sendMap = sendMap;
	}
	 
}
