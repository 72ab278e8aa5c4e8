/*
 * Holds one shsettl user log record: twelve private fields with plain getter and setter pairs and
 * no other logic, so every property may be null and setters may run in any order.
 * ShShsettlUserLogReDomain extends it without adding members.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class ShShsettlUserLogDomain extends BaseDomain {
	private Integer dataState;
	/**
	 * Date is mutable and is passed by reference both ways, so editing a Date after handing it to
	 * the setter changes the stored value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberBcode;
	/**
	 * These shsettl strings are copied in by the caller; the bean does not load or check them
	 * against any shsettl record.
	 */
	private String shsettlCode;
	private String shsettlStype;
	/**
	 * An Integer, so an unset shsettlSvalue is null; unboxing it to int throws
	 * NullPointerException.
	 */
	private Integer shsettlSvalue;
	private String shsettlType;
	/**
	 * A third Date, independent of gmtCreate and gmtModified; nothing here sets it from either or
	 * checks their order.
	 */
	private Date shsettlUserDate;
	private String shsettlUserlogCode;
	/**
	 * The Integer id and the string code are separate; the bean never derives one from the other.
	 */
	private Integer shsettlUserlogId;
	private String tenantCode;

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

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getShsettlCode() {
		return shsettlCode;
	}

	public void setShsettlCode(String shsettlCode) {
		this.shsettlCode = shsettlCode;
	}

	public String getShsettlStype() {
		return shsettlStype;
	}

	public void setShsettlStype(String shsettlStype) {
		this.shsettlStype = shsettlStype;
	}

	public Integer getShsettlSvalue() {
		return shsettlSvalue;
	}

	public void setShsettlSvalue(Integer shsettlSvalue) {
		this.shsettlSvalue = shsettlSvalue;
	}

	public String getShsettlType() {
		return shsettlType;
	}

	public void setShsettlType(String shsettlType) {
		this.shsettlType = shsettlType;
	}

	public Date getShsettlUserDate() {
		return shsettlUserDate;
	}

	public void setShsettlUserDate(Date shsettlUserDate) {
		this.shsettlUserDate = shsettlUserDate;
	}

	public String getShsettlUserlogCode() {
		return shsettlUserlogCode;
	}

	public void setShsettlUserlogCode(String shsettlUserlogCode) {
		this.shsettlUserlogCode = shsettlUserlogCode;
	}

	public Integer getShsettlUserlogId() {
		return shsettlUserlogId;
	}

	public void setShsettlUserlogId(Integer shsettlUserlogId) {
		this.shsettlUserlogId = shsettlUserlogId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
