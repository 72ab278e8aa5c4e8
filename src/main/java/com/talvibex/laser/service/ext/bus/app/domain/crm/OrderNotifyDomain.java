package com.talvibex.laser.service.ext.bus.app.domain.crm;

import java.io.Serializable;
import java.util.Map;

/**
 * The CRM's order notice (sany.exCrm.orderNotify): its module and method (delivery or aftersales),
 * the caller's token and the notice's params (a delivery or after-sales notice, by method).
 */
public class OrderNotifyDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String module;
	private String method;
	private String token;
	private Map<String, Object> params;

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}
}
