/*
 * Holds a caller-filled key/value map as the body of a request and supplies the outside API name,
 * the body params and the reply type to SupperRequest. getTextParams builds the body from sendMap,
 * and getResponseClass names DisChannelResponse.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.dis;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.app.facade.response.dis.DisChannelResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

public class DisChannelRequest extends SupperRequest<DisChannelResponse>{
	private static String SYS_CODE ="DisChannelRequest";

    private static final SupperLogUtil logger = new SupperLogUtil(DisChannelRequest.class);

	@Override
	public void intOutsideApiUrl() {
		setOutsideApiUrl("sendSaveExDisChannel");
	}
	@Override
	public Map<String, Object> getTextParams() {
		// A new map is built on each call. Any exception from the copy is only logged at info
		// level, so the caller gets this map as it stands, possibly empty, and no error.
		Map<String, Object> bodyParams = new HashMap<>();
		try {
			BeanUtils.copyAllPropertys(bodyParams, this.sendMap);
		} catch (Exception e) {
			logger.info(SYS_CODE+".e",e );
		}
		return bodyParams;
	}
	@Override
	public Class<DisChannelResponse> getResponseClass() {
		//根据接口类型更改
		return DisChannelResponse.class;
	}
	/**
	 * Accepts any sendMap content and never throws.
	 */
	@Override
	public void check() throws ApiException {
		
		
	}
	public Map<String, Object> getSendMap() {
		return sendMap;
	}
	public void setSendMap(Map<String, Object> sendMap) {
		this.sendMap = sendMap;
	}
	
	
	Map<String, Object> sendMap = new HashMap<String,Object>();


}
