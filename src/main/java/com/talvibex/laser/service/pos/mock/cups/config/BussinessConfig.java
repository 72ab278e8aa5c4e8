/*
 * Per-transaction configuration keyed by txnNum. configMap gives the field values for each
 * transaction, and tpConfigMap gives an optional processor run on the response.
 * CupsMockServiceImpl passes its instance on to CheckApplyKeyProcess.
 */
package com.talvibex.laser.service.pos.mock.cups.config;

import com.talvibex.laser.service.pos.mock.cups.processor.TxnProcessor;

import java.util.Map;

public class BussinessConfig {
	/**
	 * 报文格式配置
	 */
	private Map<String,BussinessDomainDataConfig> configMap;
	
	/**
	 * 交易处理配置
	 */
	private Map<String,TxnProcessor> tpConfigMap;


	public Map<String, BussinessDomainDataConfig> getConfigMap() {
		return configMap;
	}

	public void setConfigMap(Map<String, BussinessDomainDataConfig> configMap) {
		this.configMap = configMap;
	}

	public Map<String, TxnProcessor> getTpConfigMap() {
		return tpConfigMap;
	}

	public void setTpConfigMap(Map<String, TxnProcessor> tpConfigMap) {
		this.tpConfigMap = tpConfigMap;
	}
	
}
