/*
 * Carries a dictionary entry's id, code and tenant code between the api layer and the services;
 * PgDictReDomain extends it with audit fields.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean of PgDict as the api codes take it.
 */
public class PgDictDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer, so a missing id stays null instead of zero.
	 */
	private Integer dictId;
	private String dictCode;
	private String tenantCode;

	public Integer getDictId() {
		return dictId;
	}

	public void setDictId(Integer dictId) {
		this.dictId = dictId;
	}

	public String getDictCode() {
		return dictCode;
	}

	public void setDictCode(String dictCode) {
		this.dictCode = dictCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
