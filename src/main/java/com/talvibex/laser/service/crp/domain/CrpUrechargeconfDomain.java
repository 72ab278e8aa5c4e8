/*
 * Carries a tenant code and a boxed Integer id, each kept by a plain getter and setter with no
 * validation or defaults, alongside whatever BaseDomain holds.
 */
package com.talvibex.laser.service.crp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * CrpUrechargeconfDomain: the properties its callers get and set.
 */
public class CrpUrechargeconfDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * Null until set; read it as Integer, not int.
	 */
	private Integer urechargeConfId;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUrechargeConfId() {
		return urechargeConfId;
	}

	public void setUrechargeConfId(Integer urechargeConfId) {
		this.urechargeConfId = urechargeConfId;
	}
}
