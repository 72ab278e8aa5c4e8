/*
 * Describes the invoice-sending call. It names the outside API path sendOcInvoice, exposes
 * contentJson, taxnum, appKey and appSecret as the text params that the facade serializes into the
 * JSON body, and ties the reply to OcInvoiceResponse. The fields are filled through setters before
 * the request is handed to the facade's execute.
 */
package com.talvibex.laser.service.ext.bus.data.facade.request.inv;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.inv.OcInvoiceResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;

public class OcInvoiceRequest extends SupperRequest<OcInvoiceResponse> {
	private static String SYS_CODE = "OcInvoiceRequest";
    private static final SupperLogUtil logger = new SupperLogUtil(OcInvoiceRequest.class);
    
    private String contentJson;
	
	private String taxnum;
	
	private String appKey;
	
	private String appSecret;

    @Override
    public void intOutsideApiUrl() {
        setOutsideApiUrl("sendOcInvoice");
    }

    @Override
    public void check() throws ApiException {
    }
    
    @Override
	public Map<String, Object> getTextParams() {
		// A new map is built on each call with all four keys present, even when their values are
		// null, so the appSecret key always exists and the facade's log masking always applies to
		// it.
		Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("contentJson", contentJson);
        bodyParams.put("taxnum", taxnum);
        bodyParams.put("appKey",  appKey);
        bodyParams.put("appSecret", appSecret);
		return bodyParams;
	}
    
    @Override
    public Class<OcInvoiceResponse> getResponseClass() {
        return OcInvoiceResponse.class;
    }

	public String getContentJson() {
		return contentJson;
	}

	public void setContentJson(String contentJson) {
		this.contentJson = contentJson;
	}

	public String getTaxnum() {
		return taxnum;
	}

	public void setTaxnum(String taxnum) {
		this.taxnum = taxnum;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}
    
    
}
