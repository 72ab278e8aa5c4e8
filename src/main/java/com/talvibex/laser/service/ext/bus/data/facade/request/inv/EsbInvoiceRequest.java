package com.talvibex.laser.service.ext.bus.data.facade.request.inv;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.bus.app.common.SupperRequest;
import com.talvibex.laser.service.ext.bus.data.facade.response.inv.EsbInvoiceResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Request for "sendOcInvoice" that 218_data's busInvoice sends through the ESB facade (Esbfacade posts
 * the four fields as the JSON body to the host, with Basic auth from the client id and secret); the
 * answer is an EsbInvoiceResponse, as OcInvoiceRequest's is an OcInvoiceResponse.
 */
public class EsbInvoiceRequest extends SupperRequest<EsbInvoiceResponse> {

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
		Map<String, Object> bodyParams = new HashMap<>();
		bodyParams.put("contentJson", contentJson);
		bodyParams.put("taxnum", taxnum);
		bodyParams.put("appKey", appKey);
		bodyParams.put("appSecret", appSecret);
		return bodyParams;
	}

	@Override
	public Class<EsbInvoiceResponse> getResponseClass() {
		return EsbInvoiceResponse.class;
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
