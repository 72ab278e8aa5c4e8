/*
 * Serializable bean for a user info record: its code, company name, ocode, data state, memo,
 * tenant and two timestamps. Each field is read and written only through its own getter and
 * setter, and no field depends on another.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * The platform's UmUserinfoDomainBean as the ext data bridges (service.ext.data) pass it through the router; the
 * built bean of that name, under the package their callers import.
 */
public class UmUserinfoDomainBean implements Serializable {

	/**
	 * Fixed at 1, so instances serialized before a field change still read back, as long as the
	 * change is compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoOcode;
	/**
	 * Boxed Integer, so null means unset and is not the same as 0.
	 */
	private Integer dataState;
	private String memo;
	/**
	 * Dates are stored and returned by reference, so later changes to a passed-in Date show
	 * through the getter.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Only stored and returned here; nothing in this bean filters or checks by tenant.
	 */
	private String tenantCode;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
