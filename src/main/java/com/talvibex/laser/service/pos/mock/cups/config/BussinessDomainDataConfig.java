package com.talvibex.laser.service.pos.mock.cups.config;

import java.util.Map;

/**
 * Reply field template of one txnNum: field index -> value ("-1": echo the request's field).
 */
public class BussinessDomainDataConfig {
	private Map<Integer, String> configMap;

	public Map<Integer, String> getConfigMap() {
		return configMap;
	}

	public void setConfigMap(Map<Integer, String> configMap) {
		this.configMap = configMap;
	}
}
