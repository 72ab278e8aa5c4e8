/*
 * Serializable address bean on the domain side that extends BaseDomain and holds tenant code,
 * address id and code, data state, create and modify timestamps, and a memo. Its seven properties
 * match MidAddress in name and type, so a name-based property copy between the two carries every
 * field. MidAddressReDomain subclasses it without adding any fields.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * MidAddressDomain: the properties its callers get and set.
 */
public class MidAddressDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer addressId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String addressCode;
	private String memo;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getAddressId() {
		return addressId;
	}

	public void setAddressId(Integer addressId) {
		this.addressId = addressId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
