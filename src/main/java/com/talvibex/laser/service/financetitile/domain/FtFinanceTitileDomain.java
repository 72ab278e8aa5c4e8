/*
 * Holds the finance titile fields a caller supplies to save or update: range, code, id, level,
 * name and tenant code. Each has a plain getter and setter with no checks, so any of them may be
 * null. It declares no dataState, gmtCreate, gmtModified or memo, which FtFinanceTitile carries.
 */
package com.talvibex.laser.service.financetitile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * A FtFinanceTitile as the service takes it in (save and update).
 */
public class FtFinanceTitileDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1 so a serialized copy still reads back after compatible field changes; without it
	 * Java would derive the value from the shape of the class.
	 */
	private static final long serialVersionUID = 1L;

	private String faccountTitileRange;
	private String financeTitileCode;
	private Integer financeTitileId;
	private Integer financeTitileLevel;
	private String financeTitileName;
	private String tenantCode;

	public String getFaccountTitileRange() {
		return faccountTitileRange;
	}

	public void setFaccountTitileRange(String faccountTitileRange) {
		this.faccountTitileRange = faccountTitileRange;
	}

	public String getFinanceTitileCode() {
		return financeTitileCode;
	}

	public void setFinanceTitileCode(String financeTitileCode) {
		this.financeTitileCode = financeTitileCode;
	}

	public Integer getFinanceTitileId() {
		return financeTitileId;
	}

	public void setFinanceTitileId(Integer financeTitileId) {
		this.financeTitileId = financeTitileId;
	}

	public Integer getFinanceTitileLevel() {
		return financeTitileLevel;
	}

	public void setFinanceTitileLevel(Integer financeTitileLevel) {
		this.financeTitileLevel = financeTitileLevel;
	}

	public String getFinanceTitileName() {
		return financeTitileName;
	}

	public void setFinanceTitileName(String financeTitileName) {
		this.financeTitileName = financeTitileName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
