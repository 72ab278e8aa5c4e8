// Stand-in for the JD Digits open gateway SDK (com.jddglobal.open, a vendor download, not on Maven Central):
// the HTTP settings of DefaultJddClient (an optional proxy), made with its Builder.
package com.jddglobal.open.support.http;

public class HttpClientConfig {

	private String proxyHost;
	private Integer proxyPort;

	public String getProxyHost() {
		return proxyHost;
	}

	public Integer getProxyPort() {
		return proxyPort;
	}

	public static class Builder {

		private final HttpClientConfig config = new HttpClientConfig();

		public Builder proxyHost(String proxyHost) {
			config.proxyHost = proxyHost;
			return this;
		}

		public Builder proxyPort(Integer proxyPort) {
			config.proxyPort = proxyPort;
			return this;
		}

		public HttpClientConfig build() {
			return config;
		}
	}
}
