// Stands in for com.baiwang.open.client.BWRestClient of the Baiwang open-platform SDK (not served by Maven
// Central): the REST client of the platform at an address, for an app key and secret.
package com.baiwang.open.client;

public class BWRestClient implements IBWClient {

	private final String url;
	private final String appKey;
	private final String appSecret;

	public BWRestClient(String url, String appKey, String appSecret) {
		this.url = url;
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	@Override
	public OutputInvoiceGroup outputInvoice() {
		return new OutputInvoiceGroup(this);
	}

	String getUrl() {
		return url;
	}

	String getAppKey() {
		return appKey;
	}

	String getAppSecret() {
		return appSecret;
	}
}
