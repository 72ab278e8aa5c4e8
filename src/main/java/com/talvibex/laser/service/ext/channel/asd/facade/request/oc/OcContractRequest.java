/*
 * Builds the outgoing request for the API key app.exOrder.sendSaveExOrder from a caller-supplied
 * map: each getTextParams call copies sendMap into a fresh map, and getResponseClass has the reply
 * read as OcContractResponse.
 */
package com.talvibex.laser.service.ext.channel.asd.facade.request.oc;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.asd.facade.response.oc.OcContractResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;

import java.util.HashMap;
import java.util.Map;

public class OcContractRequest extends SupperRequest<OcContractResponse> {
	
	private static String SYS_CODE = "OcContractRequest";

	private static final SupperLogUtil logger = new SupperLogUtil(OcContractRequest.class);
	
	 @Override
	    public void intOutsideApiUrl() {
	    	setOutsideApiUrl("app.exOrder.sendSaveExOrder");
	   }

	  @Override
	    public Map<String, Object> getTextParams() {
	    	Map<String, Object> bodyParams = new HashMap<>();
	    	try {
				// A failure here is logged at info level and swallowed, so the caller may get an
				// empty or partly filled map instead of an exception.
				BeanUtils.copyAllPropertys(bodyParams, sendMap);
			} catch (Exception e) {
				logger.info(SYS_CODE + ".e", e);
			}
	        return  bodyParams;
	    }

	    @Override
	    public Class<OcContractResponse> getResponseClass() {
	        return OcContractResponse.class;
	    }

	    @Override
	    public void check() throws ApiException {
	    }

	   /**
	    * Held by reference, so changes the caller makes to a map passed to setSendMap show up in
	    * the next getTextParams call.
	    */
	   Map<String, Object> sendMap = new HashMap<>();

	public Map<String, Object> getSendMap() {
		return sendMap;
	}

	public void setSendMap(Map<String, Object> sendMap) {
		this.sendMap = sendMap;
	}


}
