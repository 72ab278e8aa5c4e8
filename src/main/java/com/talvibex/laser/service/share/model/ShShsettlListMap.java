/*
 * Groups five share-service properties, including two Integer states and a tenant code, in a
 * mutable bean whose getters and setters store and return each value unchanged. Every field starts
 * null, and none is derived from another.
 */
package com.talvibex.laser.service.share.model;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class ShShsettlListMap {
	private Integer dataState;
	/**
	 * Set independently of dataState; the bean does not copy one into the other.
	 */
	private Integer oldDataState;
	private String shsettlOplistOp;
	private String shsettlType;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getOldDataState() {
		return oldDataState;
	}

	public void setOldDataState(Integer oldDataState) {
		this.oldDataState = oldDataState;
	}

	public String getShsettlOplistOp() {
		return shsettlOplistOp;
	}

	public void setShsettlOplistOp(String shsettlOplistOp) {
		this.shsettlOplistOp = shsettlOplistOp;
	}

	public String getShsettlType() {
		return shsettlType;
	}

	public void setShsettlType(String shsettlType) {
		this.shsettlType = shsettlType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
