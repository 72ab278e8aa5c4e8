/*
 * Gives the facade what one invoice call needs: the outside API code, the form params and the
 * response class to build. getTextParams makes a new map from the four fields on every call, and
 * check accepts any values.
 */
package com.talvibex.laser.service.ext.channel.yz.facade.request.inv;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.channel.yz.facade.response.inv.EsbInvoiceResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The bridge's invoice request (BusInvoiceServiceImpl.sendInvoice) to the outside system's
 * "sendOcInvoice": the invoice content as JSON, the seller's tax number and the invoicing app's key
 * and secret.
 */
public class EsbInvoiceRequest extends SupperRequest<EsbInvoiceResponse> {

	private String contentJson;

	private String taxnum;

	private String appKey;

	private String appSecret;

	@Override
	public void intOutsideApiUrl() {
		// This code goes into the facade's URL as the method and into its route log as the API
		// code.
		this.setOutsideApiUrl("sendOcInvoice");
	}

	@Override
	public Map<String, Object> getTextParams() {
		Map<String, Object> bodyParams = new HashMap<String, Object>();
		// Null fields are still put under their keys, so the map always holds all four keys.
		bodyParams.put("contentJson", contentJson);
		bodyParams.put("taxnum", taxnum);
		bodyParams.put("appKey", appKey);
		bodyParams.put("appSecret", appSecret);
		return bodyParams;
	}

	public Class<EsbInvoiceResponse> getResponseClass() {
		return EsbInvoiceResponse.class;
	}

	/**
	 * No checks: null or blank fields are sent as they are.
	 */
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
