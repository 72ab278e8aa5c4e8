/*
 * Holds the four inputs of an invoice-sending call and hands them out as a flat map keyed by field
 * name. Setters fill the fields, and each getTextParams call copies them into a fresh map.
 * intOutsideApiUrl fixes the endpoint name to "sendOcInvoice", and getResponseClass names
 * EsbInvoiceResponse as the reply type. The check override is empty, so fields that were never set
 * travel as null values.
 */
package com.talvibex.laser.service.ext.skshu.facade.request.inv;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.skshu.common.SupperRequest;
import com.talvibex.laser.service.ext.skshu.facade.response.inv.EsbInvoiceResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;

public class EsbInvoiceRequest extends SupperRequest<EsbInvoiceResponse> {
	
	private static String SYS_CODE="EsbInvoiceRequest";
	
	private static final SupperLogUtil logger = new SupperLogUtil(EsbInvoiceRequest.class);
	
	private  String contentJson;
    private  String taxnum;
    private  String appKey;

    private  String appSecret;

	@Override
	public void intOutsideApiUrl() {
		this.setOutsideApiUrl("sendOcInvoice");
	}
	
	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> bodyParams = new HashMap<String, Object>();
		bodyParams.put( "contentJson", contentJson);
		bodyParams.put( "taxnum", taxnum);
		bodyParams.put("appKey", appKey);
		bodyParams.put("appSecret", appSecret);
		return bodyParams;
	}
    
	public Class<EsbInvoiceResponse> getResponseClass() {
        return EsbInvoiceResponse.class;
    }

	@Override
	public void check() throws ApiException {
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
