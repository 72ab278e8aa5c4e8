/*
 * Forwards a caller-supplied parameter map as the form body and maps the reply to
 * ApplyPriceResponse.
 */
package com.talvibex.laser.service.ext.maihe.facade.request.mpr;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.maihe.facade.response.mpr.ApplyPriceResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;

public class ApplyPriceRequest extends SupperRequest<ApplyPriceResponse>{
    private static String SYS_CODE="ApplyPriceRequest";
    private static final SupperLogUtil logger = new SupperLogUtil(ApplyPriceRequest.class);

    /**
     * Must be set before getTextParams is called; a null map makes putAll throw
     * NullPointerException.
     */
    public Map<String, Object> queryParameter;

    public Map<String, Object> getQueryParameter() {
        return queryParameter;
    }

    public void setQueryParameter(Map<String, Object> queryParameter) {
        this.queryParameter = queryParameter;
    }

    @Override
    public Map<String, Object> getTextParams() {
        // Copies the entries into a new map, so changes to the returned map do not reach
        // queryParameter, though the values themselves are shared.
        Map<String, Object> bodyParams = new HashMap<String, Object>();
        bodyParams.putAll(queryParameter);
        return bodyParams;
    }

	@Override
	public Class<ApplyPriceResponse> getResponseClass() {
		return ApplyPriceResponse.class;
	}

	@Override
	public void check() throws ApiException {
	}

    /**
     * Sets no outside API code and leaves whatever value the request already holds.
     */
    @Override
    protected void intOutsideApiUrl() {
    }

}
