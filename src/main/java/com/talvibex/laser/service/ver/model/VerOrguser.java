/*
 * Model of one organization row with id, code, name, exName and tenant code; it has the same five
 * properties as VerOrguserDomain but does not extend it or BaseDomain, so neither type is
 * assignable to the other.
 */
package com.talvibex.laser.service.ver.model;

import java.io.Serializable;

/**
 * 组织列表（ver_orguser）：组织及其执行升级者。
 */
public class VerOrguser implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private Integer orgId;
	private String orgCode;
	private String orgName;
	private String exName;
	private String tenantCode;

	public Integer getOrgId() {
		return orgId;
	}

	public void setOrgId(Integer orgId) {
		this.orgId = orgId;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getExName() {
		return exName;
	}

	public void setExName(String exName) {
		this.exName = exName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
