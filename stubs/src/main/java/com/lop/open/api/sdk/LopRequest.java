// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the base of the api requests: its path, its body, its plugins and its answer type.
package com.lop.open.api.sdk;

import com.lop.open.api.sdk.plugin.LopPlugin;
import java.util.ArrayList;
import java.util.List;

public abstract class LopRequest<T extends LopResponse> {

	private final List<LopPlugin> lopPlugins = new ArrayList<LopPlugin>();

	public void addLopPlugin(LopPlugin lopPlugin) {
		lopPlugins.add(lopPlugin);
	}

	public List<LopPlugin> getLopPlugins() {
		return lopPlugins;
	}

	/** the api's path under the server address */
	public abstract String getApiMethod();

	/** what the request sends, as JSON */
	public abstract Object getBody();

	public abstract Class<T> getResponseClass();
}
