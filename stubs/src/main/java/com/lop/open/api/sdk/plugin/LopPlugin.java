// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the credentials a request carries.
package com.lop.open.api.sdk.plugin;

public class LopPlugin {

	private final String appKey;

	private final String appSecret;

	private final String accessToken;

	public LopPlugin(String appKey, String appSecret, String accessToken) {
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.accessToken = accessToken;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public String getAccessToken() {
		return accessToken;
	}
}
