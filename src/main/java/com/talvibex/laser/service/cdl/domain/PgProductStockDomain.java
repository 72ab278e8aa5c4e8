/*
 * Carries one stock record as a mutable bean in which every field has a plain getter and setter
 * and values pass through unchanged. Dates and times such as stateDate, dwCreateTime and
 * dwLastUpdateTime are strings, so no format is enforced. Comparing these strings orders text, not
 * time. The dw-prefixed fields sit beside fpcCode, distributorId, inventoryFlag and tenantCode,
 * and all of them can be set in any order.
 */
package com.talvibex.laser.service.cdl.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PgProductStockDomain extends BaseDomain implements Serializable{

	/**
	 * Only id is a boxed number; it is null on a new instance, so unboxing it before setId is
	 * called throws a NullPointerException.
	 */
	private Integer id;
	private String stateDate;
	private String distributorId;
	private String regionalDistributorNameEn;
	private String fpcCode;
	/**
	 * inventoryFlag is a free string; no allowed values are checked here, so null, empty or any
	 * text is accepted.
	 */
	private String inventoryFlag;
	private String dwBatchNum;
	private String dwCreateTime;
	private String dwLastUpdateTime;
	private String dwSourceSys;
	private String dwSourceTable;
	private String tenantCode;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getStateDate() {
		return stateDate;
	}
	public void setStateDate(String stateDate) {
		this.stateDate = stateDate;
	}
	public String getDistributorId() {
		return distributorId;
	}
	public void setDistributorId(String distributorId) {
		this.distributorId = distributorId;
	}
	public String getRegionalDistributorNameEn() {
		return regionalDistributorNameEn;
	}
	public void setRegionalDistributorNameEn(String regionalDistributorNameEn) {
		this.regionalDistributorNameEn = regionalDistributorNameEn;
	}
	public String getFpcCode() {
		return fpcCode;
	}
	public void setFpcCode(String fpcCode) {
		this.fpcCode = fpcCode;
	}
	public String getInventoryFlag() {
		return inventoryFlag;
	}
	public void setInventoryFlag(String inventoryFlag) {
		this.inventoryFlag = inventoryFlag;
	}
	public String getDwBatchNum() {
		return dwBatchNum;
	}
	public void setDwBatchNum(String dwBatchNum) {
		this.dwBatchNum = dwBatchNum;
	}
	public String getDwCreateTime() {
		return dwCreateTime;
	}
	public void setDwCreateTime(String dwCreateTime) {
		this.dwCreateTime = dwCreateTime;
	}
	public String getDwLastUpdateTime() {
		return dwLastUpdateTime;
	}
	/**
	 * Each setter replaces the field with the given reference, null included; nothing links
	 * dwCreateTime and dwLastUpdateTime, so one can be set without the other.
	 */
	public void setDwLastUpdateTime(String dwLastUpdateTime) {
		this.dwLastUpdateTime = dwLastUpdateTime;
	}
	public String getDwSourceSys() {
		return dwSourceSys;
	}
	public void setDwSourceSys(String dwSourceSys) {
		this.dwSourceSys = dwSourceSys;
	}
	public String getDwSourceTable() {
		return dwSourceTable;
	}
	public void setDwSourceTable(String dwSourceTable) {
		this.dwSourceTable = dwSourceTable;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
}
