// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): makes the OAuth2 credentials plugin.
package com.lop.open.api.sdk.plugin.factory;

import com.lop.open.api.sdk.plugin.LopPlugin;

public class OAuth2PluginFactory {

	public static LopPlugin produceLopPlugin(String appKey, String appSecret, String accessToken) {
		return new LopPlugin(appKey, appSecret, accessToken);
	}
}
