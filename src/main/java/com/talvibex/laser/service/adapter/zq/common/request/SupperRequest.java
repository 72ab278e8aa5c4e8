package com.talvibex.laser.service.adapter.zq.common.request;

import com.talvibex.laser.service.adapter.zq.common.respone.SupperResponse;
import com.talvibex.laser.service.esb.core.ApiException;

import java.util.Map;

/**
 * A call to the zq integration service: the path after the host (topHttpMethod), the form fields and the
 * class of its answer; check() looks at the fields before the call.
 */
public abstract class SupperRequest<T extends SupperResponse> {

	private String topHttpMethod;

	public String getTopHttpMethod() {
		return topHttpMethod;
	}

	public void setTopHttpMethod(String topHttpMethod) {
		this.topHttpMethod = topHttpMethod;
	}

	public abstract void check() throws ApiException;

	public abstract Map<String, Object> getTextParams();

	public abstract Class<T> getResponseClass();
}
