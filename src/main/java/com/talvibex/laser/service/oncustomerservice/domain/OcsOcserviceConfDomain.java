/*
 * Mutable, serializable bean for one configuration item of a service, linked to that service only
 * by the ocserviceCode String. Its type, name, value and remark are all Strings, stored and
 * returned unchanged with no parsing or validation. Ids and state are boxed Integers, so unset
 * means null.
 */
package com.talvibex.laser.service.oncustomerservice.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * OcsOcserviceConfDomain: the properties its callers get and set.
 */
public class OcsOcserviceConfDomain extends BaseDomain implements Serializable {

	/**
	 * Explicit, so the serialization id stays 1 as fields change.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	/**
	 * The link to the owning service. It is a code, not an object reference, so nothing here
	 * checks that a service with that code exists.
	 */
	private String ocserviceCode;
	private Integer ocserviceConfId;
	/**
	 * Type, name and value are free Strings. Any typed meaning of ocserviceConfValue, a number for
	 * instance, has to be parsed by whoever reads it.
	 */
	private String ocserviceConfType;
	private String ocserviceConfName;
	private String ocserviceConfValue;
	private String ocserviceConfRemark;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String ocserviceConfCode;
	private String memo;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOcserviceCode() {
		return ocserviceCode;
	}

	public void setOcserviceCode(String ocserviceCode) {
		this.ocserviceCode = ocserviceCode;
	}

	public Integer getOcserviceConfId() {
		return ocserviceConfId;
	}

	public void setOcserviceConfId(Integer ocserviceConfId) {
		this.ocserviceConfId = ocserviceConfId;
	}

	public String getOcserviceConfType() {
		return ocserviceConfType;
	}

	public void setOcserviceConfType(String ocserviceConfType) {
		this.ocserviceConfType = ocserviceConfType;
	}

	public String getOcserviceConfName() {
		return ocserviceConfName;
	}

	public void setOcserviceConfName(String ocserviceConfName) {
		this.ocserviceConfName = ocserviceConfName;
	}

	public String getOcserviceConfValue() {
		return ocserviceConfValue;
	}

	public void setOcserviceConfValue(String ocserviceConfValue) {
		this.ocserviceConfValue = ocserviceConfValue;
	}

	public String getOcserviceConfRemark() {
		return ocserviceConfRemark;
	}

	public void setOcserviceConfRemark(String ocserviceConfRemark) {
		this.ocserviceConfRemark = ocserviceConfRemark;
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

	public String getOcserviceConfCode() {
		return ocserviceConfCode;
	}

	public void setOcserviceConfCode(String ocserviceConfCode) {
		this.ocserviceConfCode = ocserviceConfCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
