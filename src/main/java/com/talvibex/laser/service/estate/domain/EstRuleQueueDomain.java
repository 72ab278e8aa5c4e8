/*
 * Holds one rule-queue record as a mutable bean, linked to a rule through ruleCode; its getters
 * and setters pass values through without checks.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class EstRuleQueueDomain extends BaseDomain implements Serializable {

	/**
	 * Explicit serialization version; keep it unchanged while serialized instances of this class
	 * must still be read.
	 */
	private static final long serialVersionUID = 3116168708022129788L;

	private Integer ruleQueueId;//; RULE_QUEUE_ID

	@ColumnName("队列CODE")
	private String ruleQueueCode;//; RULE_QUEUE_CODE

	@ColumnName("规则CODE")
	private String ruleCode;//; RULE_CODE

	/**
	 * The queue date is a plain string labelled with the YYYYMMDD pattern; the bean does not
	 * enforce that format.
	 */
	@ColumnName("YYYYMMDD")
	private String ruleQueueDate;//; RULE_QUEUE_DATE

	@ColumnName("租户ID")
	private String tenantCode;//; TENANT_CODE

	/**
	 * Both content fields are single strings, labelled as all assignees and their current
	 * assignment order; any list encoding inside them is left to callers.
	 */
	@ColumnName("所有分配人")
	private String ruleQueueContent;//; RULE_QUEUE_CONTENT

	@ColumnName("所有分配人当前分配顺序")
	private String ruleQueueOcontent;//; RULE_QUEUE_OCONTENT
	
	public Integer getRuleQueueId() {
		return ruleQueueId;
	}

	public void setRuleQueueId(Integer ruleQueueId) {
		this.ruleQueueId = ruleQueueId;
	}

	public String getRuleQueueCode() {
		return ruleQueueCode;
	}

	public void setRuleQueueCode(String ruleQueueCode) {
		this.ruleQueueCode = ruleQueueCode;
	}

	public String getRuleCode() {
		return ruleCode;
	}

	public void setRuleCode(String ruleCode) {
		this.ruleCode = ruleCode;
	}

	public String getRuleQueueDate() {
		return ruleQueueDate;
	}

	public void setRuleQueueDate(String ruleQueueDate) {
		this.ruleQueueDate = ruleQueueDate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getRuleQueueContent() {
		return ruleQueueContent;
	}

	public void setRuleQueueContent(String ruleQueueContent) {
		this.ruleQueueContent = ruleQueueContent;
	}

	public String getRuleQueueOcontent() {
		return ruleQueueOcontent;
	}

	public void setRuleQueueOcontent(String ruleQueueOcontent) {
		this.ruleQueueOcontent = ruleQueueOcontent;
	}
}
