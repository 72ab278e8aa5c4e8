/*
 * Plain bean for one finance titile record: ten private properties, each with a getter and a
 * setter, and no logic, so every setter accepts null and nothing ties the fields together. It has
 * the six properties of FtFinanceTitileDomain plus dataState, gmtCreate, gmtModified and memo.
 */
package com.talvibex.laser.service.financetitile.model;

import java.util.Date;

/**
 * One row of table ft_finance_titile; the properties its service reads and writes.
 */
public class FtFinanceTitile {
	/**
	 * Boxed Integer, so an unset state reads back as null rather than 0.
	 */
	private Integer dataState;
	private String faccountTitileRange;
	private String financeTitileCode;
	private Integer financeTitileId;
	private Integer financeTitileLevel;
	private String financeTitileName;
	/**
	 * The Date getters and setters pass the object itself, not a copy, so changing a Date after
	 * setting or getting it also changes this record; the same holds for gmtModified.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
