/*
 * Carries one property value between service calls: the property code and name, the value's type
 * and text, the tenant, and state, memo and timestamps. The type and the value are both Strings,
 * so any number or date kept here has to be parsed by whoever reads it.
 */
package com.talvibex.laser.service.wdp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The RsPropertiesValue fields as a service call passes them. */
public class RsPropertiesValueDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String propertiesCode;
	private String propertiesName;
	private String propertiesValueType;
	/**
	 * The value is kept as text whatever propertiesValueType says. Nothing here checks the two
	 * against each other, so readers must handle a value that does not parse as its stated type.
	 */
	private String propertiesValueValue;
	private String tenantCode;
	/**
	 * This starts as null. A comparison with an int literal unboxes it and throws
	 * NullPointerException until it is set.
	 */
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;

	public String getPropertiesCode() {
		return propertiesCode;
	}

	public void setPropertiesCode(String propertiesCode) {
		this.propertiesCode = propertiesCode;
	}

	public String getPropertiesName() {
		return propertiesName;
	}

	public void setPropertiesName(String propertiesName) {
		this.propertiesName = propertiesName;
	}

	public String getPropertiesValueType() {
		return propertiesValueType;
	}

	public void setPropertiesValueType(String propertiesValueType) {
		this.propertiesValueType = propertiesValueType;
	}

	public String getPropertiesValueValue() {
		return propertiesValueValue;
	}

	public void setPropertiesValueValue(String propertiesValueValue) {
		this.propertiesValueValue = propertiesValueValue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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
}
