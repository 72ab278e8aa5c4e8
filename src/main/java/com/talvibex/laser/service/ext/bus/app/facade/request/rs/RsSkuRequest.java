/*
 * Wraps a caller-filled map as the body of a SKU request. The outside API name comes from
 * intOutsideApiUrl, the body params come from sendMap via getTextParams, and RsSkuResponse is
 * named as the reply type.
 */
package com.talvibex.laser.service.ext.bus.app.facade.request.rs;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.app.facade.response.rs.RsSkuResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

public class RsSkuRequest extends SupperRequest<RsSkuResponse>{
	private static String SYS_CODE ="RsSkuRequest";

    private static final SupperLogUtil logger = new SupperLogUtil(RsSkuRequest.class);

    
    
	@Override
	public void intOutsideApiUrl() {
		setOutsideApiUrl("sendSaveExSku");
	}
	@Override
	public Map<String, Object> getTextParams() {
		// A fresh map on each call; a copy failure is logged at info level and swallowed, so an
		// empty or partial map can be returned without any exception.
		Map<String, Object> bodyParams = new HashMap<>();
		try {
			BeanUtils.copyAllPropertys(bodyParams, this.sendMap);
		} catch (Exception e) {
			logger.info(SYS_CODE+".e",e );
		}
		return bodyParams;
	}
	@Override
	public Class<RsSkuResponse> getResponseClass() {
		//根据接口类型更改
		return RsSkuResponse.class;
	}
	/**
	 * No precondition is enforced; any map is accepted.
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
