/*
 * Links a spec code to an spu code within a tenant, with an Integer id, as a serializable bean on
 * BaseDomain; each accessor only reads or writes its one field, with no checks.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Resources' own copy of the bean its callers fill and read.
 */
public class RsSpecRelationDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so it stays null until set rather than defaulting to 0 as an int would.
	 */
	private Integer specRelationId;

	public Integer getSpecRelationId() {
		return specRelationId;
	}

	public void setSpecRelationId(Integer specRelationId) {
		this.specRelationId = specRelationId;
	}

	private String specCode;

	public String getSpecCode() {
		return specCode;
	}

	public void setSpecCode(String specCode) {
		this.specCode = specCode;
	}

	private String spuCode;

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
