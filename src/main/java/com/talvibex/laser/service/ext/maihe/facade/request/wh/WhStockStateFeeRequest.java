/*
 * Asks the "app.exOrder.getNewStockById" endpoint for stock state, with replies typed as
 * WhStockStateResponse. The caller fills sendMap, and getTextParams copies its entries into a new
 * body map through BeanUtils.copyAllPropertys.
 */
package com.talvibex.laser.service.ext.maihe.facade.request.wh;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.maihe.facade.response.wh.WhStockStateResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

public class WhStockStateFeeRequest extends SupperRequest<WhStockStateResponse> {
	private static String SYS_CODE = "WhStockStateFeeRequest";

	private static final SupperLogUtil logger = new SupperLogUtil(WhStockStateFeeRequest.class);

 
	
	@Override
	public void intOutsideApiUrl() {
		setOutsideApiUrl("app.exOrder.getNewStockById");
	}

	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> bodyParams = new HashMap<String, Object>();
		try {
			BeanUtils.copyAllPropertys(bodyParams, sendMap);
		} catch (Exception e) {
			// Errors are logged rather than thrown, so the caller still receives a map, possibly
			// an empty one.
			logger.info(SYS_CODE + ".e", e);
		}
		return bodyParams;
	}

	@Override
	public Class<WhStockStateResponse> getResponseClass() {
		return WhStockStateResponse.class;
	}
	
	@Override
	public void check() throws ApiException {
		
	}

	/**
	 * Empty by default. setSendMap swaps in the caller's map itself, so later edits to that map
	 * show up in the next getTextParams call.
	 */
	Map<String,Object> sendMap = new HashMap<String,Object>();

	public Map<String, Object> getSendMap() {
		return sendMap;
	}

	public void setSendMap(Map<String, Object> sendMap) {
		this.sendMap = sendMap;
	}
	 
}
