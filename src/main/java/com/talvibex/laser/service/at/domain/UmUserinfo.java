/*
 * A plain bean of nine properties: an id and codes, a phone, a memo, a tenant code, dataState, and
 * create and modify times. It has no logic; each getter returns what its setter last stored.
 */
package com.talvibex.laser.service.at.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class UmUserinfo extends BaseDomain {
	private Integer dataState;
	/**
	 * Date is mutable and is stored and returned by reference. Changing a Date obtained from the
	 * getter therefore changes this object's value too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	private String umUserinfoCode;
	/**
	 * The id and dataState are boxed Integers that start null. Unboxing either before it is set
	 * throws NullPointerException.
	 */
	private Integer umUserinfoId;
	private String userinfoOcode;
	private String userinfoPhone;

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

	public String getUmUserinfoCode() {
		return umUserinfoCode;
	}

	public void setUmUserinfoCode(String umUserinfoCode) {
		this.umUserinfoCode = umUserinfoCode;
	}

	public Integer getUmUserinfoId() {
		return umUserinfoId;
	}

	public void setUmUserinfoId(Integer umUserinfoId) {
		this.umUserinfoId = umUserinfoId;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}
}
