/*
 * Holds a task assignment rule record by Integer id and String code, with its tenant and an
 * Integer state. It is Serializable and extends BaseDomain, with only getters and setters and no
 * checks.
 */
package com.talvibex.laser.service.flowable.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * bpm_任务分配规则.
 */
public class BpmTaskAssignRuleDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed value keeps serialized forms readable across field changes; altering it makes older
	 * streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer id and String code are independent here; setting one does not fill in the other.
	 */
	private Integer bpmTaskAssignRuleId;
	private String bpmTaskAssignRuleCode;
	private String tenantCode;
	private Integer dataState;

	public Integer getBpmTaskAssignRuleId() {
		return bpmTaskAssignRuleId;
	}

	public void setBpmTaskAssignRuleId(Integer bpmTaskAssignRuleId) {
		this.bpmTaskAssignRuleId = bpmTaskAssignRuleId;
	}

	public String getBpmTaskAssignRuleCode() {
		return bpmTaskAssignRuleCode;
	}

	public void setBpmTaskAssignRuleCode(String bpmTaskAssignRuleCode) {
		this.bpmTaskAssignRuleCode = bpmTaskAssignRuleCode;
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
