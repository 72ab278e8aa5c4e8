/*
 * Holds a process task record by Integer id and String code, with its tenant and an Integer state.
 * It is Serializable, extends BaseDomain and holds values exactly as set.
 */
package com.talvibex.laser.service.flowable.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * bpm_任务.
 */
public class BpmTaskDomain extends BaseDomain implements Serializable {

	/**
	 * Changing this number stops objects serialized under the old one from deserializing.
	 */
	private static final long serialVersionUID = 1L;

	private Integer bpmTaskId;
	private String bpmTaskCode;
	private String tenantCode;
	/**
	 * Null until set; unboxing it to int without a check throws NullPointerException.
	 */
	private Integer dataState;

	public Integer getBpmTaskId() {
		return bpmTaskId;
	}

	public void setBpmTaskId(Integer bpmTaskId) {
		this.bpmTaskId = bpmTaskId;
	}

	public String getBpmTaskCode() {
		return bpmTaskCode;
	}

	public void setBpmTaskCode(String bpmTaskCode) {
		this.bpmTaskCode = bpmTaskCode;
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
