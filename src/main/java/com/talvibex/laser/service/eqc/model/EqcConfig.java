/*
 * Holds one retry configuration row as a plain bean whose setters store each argument unchanged.
 */
package com.talvibex.laser.service.eqc.model;

/**
 * 异常队列处理配置 (table eqc_config): the retry rule of one queue (configCode = the queue service's class name).
 */
public class EqcConfig {

	/**
	 * Boxed id, null until set.
	 */
	private Integer configId;
	private String apiCode;
	private String appmanageIcode;
	private String callRule;
	/**
	 * EqcTask has a configCode of the same name and type. Because both are Strings, matching them
	 * takes equals, and case and spaces count.
	 */
	private String configCode;
	/**
	 * Nullable Integer with no lower bound here. Whoever reads it must handle a null or zero
	 * count.
	 */
	private Integer consumerCount;
	private Integer dataState;
	private String parameterKey;
	/**
	 * callRule and ruleInfo are free-form Strings. Nothing here parses or validates them.
	 */
	private String ruleInfo;

	public Integer getConfigId() {
		return configId;
	}

	public void setConfigId(Integer configId) {
		this.configId = configId;
	}

	public String getApiCode() {
		return apiCode;
	}

	public void setApiCode(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getCallRule() {
		return callRule;
	}

	public void setCallRule(String callRule) {
		this.callRule = callRule;
	}

	public String getConfigCode() {
		return configCode;
	}

	public void setConfigCode(String configCode) {
		this.configCode = configCode;
	}

	public Integer getConsumerCount() {
		return consumerCount;
	}

	public void setConsumerCount(Integer consumerCount) {
		this.consumerCount = consumerCount;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getParameterKey() {
		return parameterKey;
	}

	public void setParameterKey(String parameterKey) {
		this.parameterKey = parameterKey;
	}

	public String getRuleInfo() {
		return ruleInfo;
	}

	/**
	 * Stores the text unchanged, including null.
	 */
	public void setRuleInfo(String ruleInfo) {
		this.ruleInfo = ruleInfo;
	}
}
