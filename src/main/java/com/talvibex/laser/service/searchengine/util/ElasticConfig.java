package com.talvibex.laser.service.searchengine.util;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * The search cluster EsUtil connects to: its address(es) "scheme://host:port[,...]", the Basic user
 * and password (blank password: no authentication), timeouts and pool sizes; settings
 * elasticsearch.*.
 */
@Component("elasticConfig")
public class ElasticConfig {

	@Value("${elasticsearch.url}")
	private String url;
	@Value("${elasticsearch.username:}")
	private String username;
	@Value("${elasticsearch.password:}")
	private String password;
	@Value("${elasticsearch.connect-timeout-millis:5000}")
	private int connectTimeoutMillis;
	@Value("${elasticsearch.socket-timeout-millis:60000}")
	private int socketTimeoutMillis;
	@Value("${elasticsearch.connection-request-timeout-millis:5000}")
	private int connectionRequestTimeoutMillis;
	// 482's EsUtil (modules/search68): the 6.8 client's retry timeout, its default 30 s
	@Value("${elasticsearch.max-retry-timeout-millis:30000}")
	private int maxRetryTimeoutMillis;
	@Value("${elasticsearch.max-connect-total:30}")
	private int maxConnectTotal;
	@Value("${elasticsearch.max-connect-per-route:10}")
	private int maxConnectPerRoute;

	public String getUrl() {
		return url;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public int getConnectTimeoutMillis() {
		return connectTimeoutMillis;
	}

	public int getSocketTimeoutMillis() {
		return socketTimeoutMillis;
	}

	public int getConnectionRequestTimeoutMillis() {
		return connectionRequestTimeoutMillis;
	}

	public int getMaxConnectTotal() {
		return maxConnectTotal;
	}

	public int getMaxConnectPerRoute() {
		return maxConnectPerRoute;
	}

	public int getMaxRetryTimeoutMillis() {
		return maxRetryTimeoutMillis;
	}
}
