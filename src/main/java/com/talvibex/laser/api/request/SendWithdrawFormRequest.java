/*
 * Builds the "cp.trade.sendWithdrawForm" request, version "1.0", for a withdrawal. It sends a
 * single RequestObject under "requestObject" plus any user-defined parameters. The reply is read
 * as SendWithdrawFormResponse, which carries the result in dataObj.
 */
package com.talvibex.laser.api.request;

import com.talvibex.laser.api.LaserRequest;
import com.talvibex.laser.api.domain.RequestObject;
import com.talvibex.laser.api.internal.util.LaserHashMap;
import com.talvibex.laser.api.response.SendWithdrawFormResponse;

import java.util.Map;

/**
 * 提现<br/>
 *
 */
public class SendWithdrawFormRequest extends LaserRequest<SendWithdrawFormResponse> {

    public String apiVersion = "1.0";
    private String apiMethodName = "cp.trade.sendWithdrawForm";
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

        // Declared as LaserHashMap, not Map, since only LaserHashMap's own put overload accepts
        // the RequestObject value; a null requestObject is handed to that put unchanged.
        LaserHashMap txtParams = new LaserHashMap();
        txtParams.put("requestObject", this.requestObject);
        
        if (udfParams != null)
            txtParams.putAll(udfParams);
        return txtParams;
    }

}
