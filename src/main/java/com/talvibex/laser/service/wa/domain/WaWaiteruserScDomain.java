/*
 * Carries twenty properties of one record: two boxed integers, fourteen strings and four dates.
 * Every getter returns the stored reference and every setter replaces it, with no checks, defaults
 * or rules between fields, so an empty or null value is kept as set.
 */
package com.talvibex.laser.service.wa.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * WaWaiteruserScDomain: the properties its callers get and set.
 */
public class WaWaiteruserScDomain extends BaseDomain implements Serializable {

	/**
	 * The id is fixed at 1, so Java serialization keeps accepting older streams after compatible
	 * changes. Fields missing from a stream are left at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The id is boxed and may be null. Unboxing a null into an int throws NullPointerException.
	 */
	private Integer waiteruserId;
	private String waiteruserScCode;
	private String waiteruserCode;
	private String waiteruserScType;
	private String waiteruserScTname;
	private String waiteruserScTvalue;
	/**
	 * The numbered value fields are independent of the base one. Setting waiteruserScTvalue does
	 * not fill or clear waiteruserScTvalue1 or waiteruserScTvalue2.
	 */
	private String waiteruserScTvalue1;
	private String waiteruserScTvalue2;
	/**
	 * The URL fields are plain strings stored as given. Nothing here parses or validates them, and
	 * the numbered ones are independent of each other.
	 */
	private String waiteruserScTurl;
	private String waiteruserScTurl1;
	private String waiteruserScTurl2;
	private String waiteruserScTremark;
	/**
	 * The four Date fields are shared by reference with callers, so changing a returned Date
	 * changes this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private Date gmtUse;
	private Date gmtVaild;
	private String memo;
	/**
	 * The data state is a boxed Integer, so null stays distinct from any state number.
	 */
	private Integer dataState;
	private String appmanageIcode;
	private String tenantCode;

	public Integer getWaiteruserId() {
		return waiteruserId;
	}

	public void setWaiteruserId(Integer waiteruserId) {
		this.waiteruserId = waiteruserId;
	}

	public String getWaiteruserScCode() {
		return waiteruserScCode;
	}

	public void setWaiteruserScCode(String waiteruserScCode) {
		this.waiteruserScCode = waiteruserScCode;
	}

	public String getWaiteruserCode() {
		return waiteruserCode;
	}

	public void setWaiteruserCode(String waiteruserCode) {
		this.waiteruserCode = waiteruserCode;
	}

	public String getWaiteruserScType() {
		return waiteruserScType;
	}

	public void setWaiteruserScType(String waiteruserScType) {
		this.waiteruserScType = waiteruserScType;
	}

	public String getWaiteruserScTname() {
		return waiteruserScTname;
	}

	public void setWaiteruserScTname(String waiteruserScTname) {
		this.waiteruserScTname = waiteruserScTname;
	}

	public String getWaiteruserScTvalue() {
		return waiteruserScTvalue;
	}

	public void setWaiteruserScTvalue(String waiteruserScTvalue) {
		this.waiteruserScTvalue = waiteruserScTvalue;
	}

	public String getWaiteruserScTvalue1() {
		return waiteruserScTvalue1;
	}

	public void setWaiteruserScTvalue1(String waiteruserScTvalue1) {
		this.waiteruserScTvalue1 = waiteruserScTvalue1;
	}

	public String getWaiteruserScTvalue2() {
		return waiteruserScTvalue2;
	}

	public void setWaiteruserScTvalue2(String waiteruserScTvalue2) {
		this.waiteruserScTvalue2 = waiteruserScTvalue2;
	}

	public String getWaiteruserScTurl() {
		return waiteruserScTurl;
	}

	public void setWaiteruserScTurl(String waiteruserScTurl) {
		this.waiteruserScTurl = waiteruserScTurl;
	}

	public String getWaiteruserScTurl1() {
		return waiteruserScTurl1;
	}

	public void setWaiteruserScTurl1(String waiteruserScTurl1) {
		this.waiteruserScTurl1 = waiteruserScTurl1;
	}

	public String getWaiteruserScTurl2() {
		return waiteruserScTurl2;
	}

	public void setWaiteruserScTurl2(String waiteruserScTurl2) {
		this.waiteruserScTurl2 = waiteruserScTurl2;
	}

	public String getWaiteruserScTremark() {
		return waiteruserScTremark;
	}

	public void setWaiteruserScTremark(String waiteruserScTremark) {
		this.waiteruserScTremark = waiteruserScTremark;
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

	public Date getGmtUse() {
		return gmtUse;
	}

	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
	}

	public Date getGmtVaild() {
		return gmtVaild;
	}

	public void setGmtVaild(Date gmtVaild) {
		this.gmtVaild = gmtVaild;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
