/*
 * Holds a process instance record by Integer id and String code, with its tenant and an Integer
 * state. It is Serializable and extends BaseDomain, and its accessors store and return values
 * unchanged.
 */
package com.talvibex.laser.service.flowable.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * bpm_流程实例.
 */
public class BpmProcessInstanceDomain extends BaseDomain implements Serializable {

	/**
	 * Keeping this fixed lets objects written before a field change still be read; a new value
	 * makes older serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;

	private Integer bpmProcessInstanceId;
	private String bpmProcessInstanceCode;
	/**
	 * A plain string with no default, so an unset tenant reads as null.
	 */
	private String tenantCode;
	private Integer dataState;

	public Integer getBpmProcessInstanceId() {
		return bpmProcessInstanceId;
	}

	public void setBpmProcessInstanceId(Integer bpmProcessInstanceId) {
		this.bpmProcessInstanceId = bpmProcessInstanceId;
	}

	public String getBpmProcessInstanceCode() {
		return bpmProcessInstanceCode;
	}

	public void setBpmProcessInstanceCode(String bpmProcessInstanceCode) {
		this.bpmProcessInstanceCode = bpmProcessInstanceCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
