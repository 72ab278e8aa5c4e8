/*
 * Holds one rule-queue record as a serializable bean: an Integer id, several String codes and
 * contents, a date kept as text, two Date timestamps, a memo and an Integer data state. Every
 * accessor reads or writes its field directly, with no checks, conversion or defaults, so every
 * field is null until its setter runs.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstRuleQueueDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstRuleQueue: row of the estate service's table (properties of EstRuleQueueDomain plus the row's own dates, memo and state).
 */
public class EstRuleQueue implements Serializable {

	/**
	 * Kept at 1 so that Java serialization treats the class as the same version after fields are
	 * added or removed: added fields read back as defaults and removed ones are skipped, instead
	 * of the read failing on a version mismatch.
	 */
	private static final long serialVersionUID = 1L;

	private Integer ruleQueueId;
	private String ruleQueueCode;
	private String ruleCode;
	/**
	 * Held as a String, unlike gmtCreate and gmtModified, so its format is whatever text the
	 * setter was given.
	 */
	private String ruleQueueDate;
	private String tenantCode;
	private String ruleQueueContent;
	private String ruleQueueOcontent;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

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

	/**
	 * Returns the stored Date object itself rather than a copy, so a caller that changes it also
	 * changes this record; the setter likewise keeps the caller's object.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
