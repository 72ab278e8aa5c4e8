/*
 * Carries an invoice payload for the sendOcInvoice API. The four string fields set by the caller
 * become the form parameters that RestTempfacade posts, and the reply is parsed as
 * EsbInvoiceResponse.
 */
package com.talvibex.laser.service.ext.maihe.facade.request.inv;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.ext.channel.yz.common.SupperRequest;
import com.talvibex.laser.service.ext.maihe.facade.response.inv.EsbInvoiceResponse;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.util.HashMap;
import java.util.Map;

public class EsbInvoiceRequest extends SupperRequest<EsbInvoiceResponse>{
    private static String SYS_CODE="EsbInvoiceRequest";
    private static final SupperLogUtil logger = new SupperLogUtil(EsbInvoiceRequest.class);
    /**
     * Invoice content already serialized as JSON text; it travels as one form value and is not
     * merged into the parameters.
     */
    private String contentJson;
    private String taxnum;
    private String appKey;
    private String appSecret;
    
    /**
     * Sets the code that RestTempfacade puts into the URL's method parameter or its {apiCode}
     * placeholder.
     */
    @Override
    public void intOutsideApiUrl(){                 //接口代码  接口编号
        setOutsideApiUrl("sendOcInvoice"); 
    }
    
	@Override
	public Map<String, Object> getTextParams() {
        // A fresh map is built on each call, so all four keys are always present, and unset fields
        // go in as null values.
        Map<String, Object> bodyParams = new HashMap<String, Object>();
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

	/**
	 * Accepts every combination of fields, including all of them null.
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
