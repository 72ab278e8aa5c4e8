/*
 * Request bean that links a department to a dealer within a tenant, keyed by a numeric id and its
 * own code. It extends BaseDomain and is the parent of OrgDepartdealerReDomain, which adds the
 * read-side fields.
 */
package com.talvibex.laser.service.organize.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 部门经销商的请求 bean（api 参数）。
 */
public class OrgDepartdealerDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer rather than int, so a request without an id leaves it null rather than zero.
	 */
	private Integer departdealerId;
	private String departdealerCode;
	private String tenantCode;
	private String departCode;
	private String dealerCode;

	public Integer getDepartdealerId() {
		return departdealerId;
	}

	public void setDepartdealerId(Integer departdealerId) {
		this.departdealerId = departdealerId;
	}

	public String getDepartdealerCode() {
		return departdealerCode;
	}

	public void setDepartdealerCode(String departdealerCode) {
		this.departdealerCode = departdealerCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDealerCode() {
		return dealerCode;
	}

	public void setDealerCode(String dealerCode) {
		this.dealerCode = dealerCode;
	}

}
