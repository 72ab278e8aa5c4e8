/*
 * Carries one cordersend API entry as plain properties: an id, a code, an apicode, a name and the
 * tenant, memo, state and timestamp fields. Getters return and setters replace each field with no
 * checks, so every value is null until set.
 */
package com.talvibex.laser.service.contractorder.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the contract order service; the properties its callers get and set.
 */
public class CoCordersendApiDomain extends BaseDomain {

	private static final long serialVersionUID = 1L;
	private Integer cordersendApiId;
	/**
	 * cordersendApiCode and cordersendApiApicode are two separate Strings, and setting one never
	 * changes the other; CoCordersendApiconfDomain holds a property named cordersendApiCode as
	 * well.
	 */
	private String cordersendApiCode;
	private String cordersendApiApicode;
	private String cordersendApiName;
	private String tenantCode;
	private String memo;
	/**
	 * dataState is an unchecked Integer; any value, or null, is stored as given.
	 */
	private Integer dataState;
	/**
	 * The Date getters and setters pass the same mutable instance, so changing a returned Date
	 * changes this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getCordersendApiId() {
		return cordersendApiId;
	}

	public void setCordersendApiId(Integer cordersendApiId) {
		this.cordersendApiId = cordersendApiId;
	}

	public String getCordersendApiCode() {
		return cordersendApiCode;
	}

	public void setCordersendApiCode(String cordersendApiCode) {
		this.cordersendApiCode = cordersendApiCode;
	}

	public String getCordersendApiApicode() {
		return cordersendApiApicode;
	}

	public void setCordersendApiApicode(String cordersendApiApicode) {
		this.cordersendApiApicode = cordersendApiApicode;
	}

	public String getCordersendApiName() {
		return cordersendApiName;
	}

	public void setCordersendApiName(String cordersendApiName) {
		this.cordersendApiName = cordersendApiName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
