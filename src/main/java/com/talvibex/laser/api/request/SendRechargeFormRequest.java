/*
 * Builds the "cp.trade.sendRechargeForm" request, version "1.0", for a recharge. Unlike the flat
 * requests, it sends one RequestObject under the key "requestObject" plus any user-defined
 * parameters. The reply is read as SendRechargeFormResponse, whose htmlStr holds the result.
 */
package com.talvibex.laser.api.request;

import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.domain.RequestObject;
import com.talvibex.laser.api.internal.util.LaserHashMap;
import com.talvibex.laser.api.response.SendRechargeFormResponse;

import java.util.Map;

/**
 * 充值 <br/>
 *
 */
public class SendRechargeFormRequest extends LaserRequest<SendRechargeFormResponse> {

    public String apiVersion = "1.0";
    private String apiMethodName = "cp.trade.sendRechargeForm";
    private RequestObject requestObject;

    public RequestObject getRequestObject() {
		return requestObject;
	}

	public void setRequestObject(RequestObject requestObject) {
		this.requestObject = requestObject;
	}
    
    @Override
    public String getApiMethodName() {
        return apiMethodName;
    }

    @Override
    public String getApiVersion() {
        return apiVersion;
    }

    @Override
    public Map<String, String> getTextParams() {

        // Typed as LaserHashMap rather than Map because Map<String, String>.put would not accept a
        // RequestObject; the put below relies on LaserHashMap's own overload to take it.
        LaserHashMap txtParams = new LaserHashMap();
        txtParams.put("requestObject", this.requestObject);
        if (udfParams != null)
            txtParams.putAll(udfParams);
        return txtParams;
    }

}
