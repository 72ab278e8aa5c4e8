package com.talvibex.laser.service.adapter.sso.common.request;

import com.talvibex.laser.service.adapter.sso.common.respone.SupperResponse;

import java.util.Map;

/**
 * A call to the sign-in service: the path after the host (topHttpMethod), the form fields and the
 * class of its answer.
 */
public abstract class SupperRequest<T extends SupperResponse> {

	private String topHttpMethod;

	public String getTopHttpMethod() {
		return topHttpMethod;
	}

	public void setTopHttpMethod(String topHttpMethod) {
		this.topHttpMethod = topHttpMethod;
	}

	public abstract Map<String, Object> getTextParams();

	public abstract Class<T> getResponseClass();
}
