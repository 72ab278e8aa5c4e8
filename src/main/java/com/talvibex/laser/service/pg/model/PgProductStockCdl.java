/*
 * Plain mutable holder for one pg_product_stock_cdl record, eight private fields with direct
 * getters and setters and no validation or defaults; unlike the other product records it has no
 * code field, only fpcCode and tenantCode besides its Integer id.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of pg_product_stock_cdl.
 */
public class PgProductStockCdl {

	private Integer id;
	private String fpcCode;
	/**
	 * inventoryFlag is a nullable Integer; any value is accepted, and an unset flag reads as null,
	 * not 0.
	 */
	private Integer inventoryFlag;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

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
