package com.talvibex.laser.service.sap.common.request;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.sap.common.response.SupperResponse;

import java.util.Map;

/**
 * A call to SAP: the interface id (apiMethod, sent in the message header), an optional path
 * after the host, the data (getTextParams) and the answer's class.
 */
public abstract class SupperRequest<T extends SupperResponse> {

	/** SAP interface id, e.g. os_mpf_if_sc_006 */
	protected String apiMethod;

	protected String topHttpMethod;

	/** the query's conditions, where a request is built from a map */
	protected Map<String, Object> paramMap;

	public Map<String, Object> getParamMap() {
		return paramMap;
	}

	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}

	public String getApiMethod() {
		return apiMethod;
	}

	public void setApiMethod(String apiMethod) {
		this.apiMethod = apiMethod;
	}

	public String getTopHttpMethod() {
		return topHttpMethod;
	}

	public void setTopHttpMethod(String topHttpMethod) {
		this.topHttpMethod = topHttpMethod;
	}

	public abstract Map<String, Object> getTextParams();

	public abstract Class<T> getResponseClass();

	public abstract void check() throws ApiException;
}
