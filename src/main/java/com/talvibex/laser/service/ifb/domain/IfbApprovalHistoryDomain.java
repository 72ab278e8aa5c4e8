/*
 * Carries an approval history's id, code and tenant as a plain bean; IfbApprovalHistoryReDomain
 * extends it with the audit fields.
 */
package com.talvibex.laser.service.ifb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean of IfbApprovalHistory as the api codes take it.
 */
public class IfbApprovalHistoryDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed like the mapper's selectByPrimaryKey argument, so an unset id stays null rather than
	 * 0.
	 */
	private Integer historyId;
	private String historyCode;
	private String tenantCode;

	public Integer getHistoryId() {
		return historyId;
	}

	public void setHistoryId(Integer historyId) {
		this.historyId = historyId;
	}

	public String getHistoryCode() {
		return historyCode;
	}

	public void setHistoryCode(String historyCode) {
		this.historyCode = historyCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
