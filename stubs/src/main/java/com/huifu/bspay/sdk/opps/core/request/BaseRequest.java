// Stands in for Huifu's bspay (dg-java-sdk) SDK (not on Maven Central): 
// a request to one function of the gateway, its path and its extend_info fields sent beside the
// request's own.
package com.huifu.bspay.sdk.opps.core.request;

import java.util.Map;

public abstract class BaseRequest {

	private Map<String, Object> extendInfo;

	public abstract String getFunctionCode();

	public Map<String, Object> getExtendInfo() {
		return extendInfo;
	}

	public void setExtendInfo(Map<String, Object> extendInfo) {
		this.extendInfo = extendInfo;
	}
}
