// Stands in for BOCOM's open-platform SDK (com.bocom.api, not on Maven Central): a request to one
// service of the bank's gateway, its URL, its business content and the class its answer binds to.
package com.bocom.api;

public abstract class BocomRequest<T extends BocomResponse> {

	private String serviceUrl;
	private Object bizContent;

	public abstract Class<T> getResponseClass();

	public String getServiceUrl() {
		return serviceUrl;
	}

	public void setServiceUrl(String serviceUrl) {
		this.serviceUrl = serviceUrl;
	}

	public Object getBizContent() {
		return bizContent;
	}

	public void setBizContent(Object bizContent) {
		this.bizContent = bizContent;
	}
}
