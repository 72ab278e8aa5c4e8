package com.talvibex.laser.service.suppercore.core;

import com.talvibex.laser.service.suppercore.router.ApiProperty;
import com.talvibex.laser.service.suppercore.router.ApiRouterProperty;
import com.talvibex.laser.service.suppercore.transformer.RetParam;

import java.io.Serializable;
import java.util.Map;

/**
 * What a routed message calls: the api and the router chosen for it, the target service bean and
 * method, the parsed arguments (retParam) and the request parameters for adapters.
 */
public class Invoke implements Serializable {

	private static final long serialVersionUID = -5396924585394306047L;

	private ApiProperty apiProperty;
	private ApiRouterProperty apiRouterProperty;
	/** Spring bean id (SPRING) or class name (JAVA) of the target */
	private String routerServiceName;
	/** method of the target */
	private String routerMethodName;
	/** arguments parsed from the request for the target method */
	private RetParam retParam;
	/** request parameters handed to adapters */
	private Map<String, String> params;
	/** signature computed by an adapter for the outgoing call */
	private String sign;

	public Invoke() {
	}

	public Invoke(ApiProperty apiProperty, ApiRouterProperty apiRouterProperty) {
		this.apiProperty = apiProperty;
		this.apiRouterProperty = apiRouterProperty;
	}

	public ApiProperty getApiProperty() {
		return apiProperty;
	}

	public void setApiProperty(ApiProperty apiProperty) {
		this.apiProperty = apiProperty;
	}

	public ApiRouterProperty getApiRouterProperty() {
		return apiRouterProperty;
	}

	public void setApiRouterProperty(ApiRouterProperty apiRouterProperty) {
		this.apiRouterProperty = apiRouterProperty;
	}

	/**
	 * The name set on this invoke, else the router's routerServicename.
	 */
	public String getRouterServiceName() {
		if (null == routerServiceName && null != apiRouterProperty) {
			return apiRouterProperty.getRouterServicename();
		}
		return routerServiceName;
	}

	public void setRouterServiceName(String routerServiceName) {
		this.routerServiceName = routerServiceName;
	}

	/**
	 * The method set on this invoke, else the router's routerMethodname.
	 */
	public String getRouterMethodName() {
		if (null == routerMethodName && null != apiRouterProperty) {
			return apiRouterProperty.getRouterMethodname();
		}
		return routerMethodName;
	}

	public void setRouterMethodName(String routerMethodName) {
		this.routerMethodName = routerMethodName;
	}

	public RetParam getRetParam() {
		return retParam;
	}

	public void setRetParam(RetParam retParam) {
		this.retParam = retParam;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
