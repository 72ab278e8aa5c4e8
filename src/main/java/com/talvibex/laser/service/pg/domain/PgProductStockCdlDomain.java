/*
 * Carries an id, an fpcCode, an inventory flag and a tenant code as a mutable bean whose accessors
 * store and return values unchanged.
 */
package com.talvibex.laser.service.pg.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * Transfer bean of PgProductStockCdl as the api codes take it.
 */
public class PgProductStockCdlDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private String fpcCode;
	/**
	 * An Integer, not a Boolean, so this class accepts any int value or null here; which values
	 * count as set is left to the callers.
	 */
	private Integer inventoryFlag;
	private String tenantCode;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getFpcCode() {
		return fpcCode;
	}

	public void setFpcCode(String fpcCode) {
		this.fpcCode = fpcCode;
	}

	public Integer getInventoryFlag() {
		return inventoryFlag;
	}

	public void setInventoryFlag(Integer inventoryFlag) {
		this.inventoryFlag = inventoryFlag;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
