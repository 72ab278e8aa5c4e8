/*
 * Holds a process definition record by Integer id and String code, with its tenant and an Integer
 * state. It is Serializable, extends BaseDomain and has only getters and setters, each value null
 * until set.
 */
package com.talvibex.laser.service.flowable.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * bpm_流程定义.
 */
public class BpmProcessDefinitionDomain extends BaseDomain implements Serializable {

	/**
	 * Changing this value makes objects serialized under the old value fail to deserialize with
	 * InvalidClassException; keeping it lets added or removed fields still load.
	 */
	private static final long serialVersionUID = 1L;

	private Integer bpmProcessDefinitionId;
	private String bpmProcessDefinitionCode;
	private String tenantCode;
	/**
	 * Integer, so compare with equals rather than ==, which tests identity for boxed values.
	 */
	private Integer dataState;

	public Integer getBpmProcessDefinitionId() {
		return bpmProcessDefinitionId;
	}

	public void setBpmProcessDefinitionId(Integer bpmProcessDefinitionId) {
		this.bpmProcessDefinitionId = bpmProcessDefinitionId;
	}

	public String getBpmProcessDefinitionCode() {
		return bpmProcessDefinitionCode;
	}

	public void setBpmProcessDefinitionCode(String bpmProcessDefinitionCode) {
		this.bpmProcessDefinitionCode = bpmProcessDefinitionCode;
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
