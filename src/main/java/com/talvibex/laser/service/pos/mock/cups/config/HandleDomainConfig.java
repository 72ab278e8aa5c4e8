package com.talvibex.laser.service.pos.mock.cups.config;

import java.util.Map;

/**
 * Field index -> field name in the flat message map (e.g. 39 -> respCode).
 */
public class HandleDomainConfig {
	private Map<Integer, String> configMap;

	public Map<Integer, String> getConfigMap() {
		return configMap;
	}

	public void setConfigMap(Map<Integer, String> configMap) {
		this.configMap = configMap;
	}
}
