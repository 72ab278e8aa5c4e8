/*
 * Carries one warehouse record's values between callers as plain fields, each with a getter that
 * returns the field and a setter that stores its argument unchanged. No accessor validates, trims
 * or copies anything, so an empty string, a null or a malformed value passes through exactly as
 * given. Equality and hashing are whatever BaseDomain or Object supply, since none are declared in
 * this class.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The WhWarehouse fields as a service call passes them. */
public class WhWarehouseDomain extends BaseDomain implements Serializable {

	/**
	 * Serialization id held at 1; while it stays the same, older streams still deserialize after
	 * fields change, and a field missing from the stream is left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer id; unboxing it while it is null throws NullPointerException.
	 */
	private Integer warehouseId;
	/**
	 * Plain text, with no format or length check in the setter.
	 */
	private String warehouseCode;
	private String warehouseOcode;
	private String warehouseName;
	private String warehouseInterface;
	private String warehouseCtype;
	private String warehouseBtype;
	private String areaCode;
	private String areaName;
	/**
	 * Phone and mobile are both free text, so no digit or length check happens here.
	 */
	private String warehousePhone;
	private String warehouseAddr;
	private String warehouseMobile;
	/**
	 * Stored as a String rather than a URL object, so nothing checks that it parses as a web
	 * address.
	 */
	private String warehouseUrl;
	private String warehouseRemark;
	private String memberCode;
	private String memberName;
	private String memberUrl;
	private String tginfoCompanyurl;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * Free text; the setter does not restrict it to any set of values.
	 */
	private String takeType;
	/**
	 * Boxed Integer with no range applied by the class, so any integer or null is accepted.
	 */
	private Integer dataState;
	/**
	 * Both Date fields hold the caller's mutable Date reference, so changing that object after
	 * setting it changes the value read back.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Kept as a String rather than a boolean, so any text can be stored here, and code reading it
	 * must compare strings.
	 */
	private String izDefault;
	private String ad1;
	private String memo;

	public Integer getWarehouseId() {
		return warehouseId;
	}

	/**
	 * Accepts null, which clears any id set before.
	 */
	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseOcode() {
		return warehouseOcode;
	}

	public void setWarehouseOcode(String warehouseOcode) {
		this.warehouseOcode = warehouseOcode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getWarehouseInterface() {
		return warehouseInterface;
	}

	public void setWarehouseInterface(String warehouseInterface) {
		this.warehouseInterface = warehouseInterface;
	}

	public String getWarehouseCtype() {
		return warehouseCtype;
	}

	public void setWarehouseCtype(String warehouseCtype) {
		this.warehouseCtype = warehouseCtype;
	}

	public String getWarehouseBtype() {
		return warehouseBtype;
	}

	public void setWarehouseBtype(String warehouseBtype) {
		this.warehouseBtype = warehouseBtype;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getWarehousePhone() {
		return warehousePhone;
	}

	public void setWarehousePhone(String warehousePhone) {
		this.warehousePhone = warehousePhone;
	}

	public String getWarehouseAddr() {
		return warehouseAddr;
	}

	public void setWarehouseAddr(String warehouseAddr) {
		this.warehouseAddr = warehouseAddr;
	}

	public String getWarehouseMobile() {
		return warehouseMobile;
	}

	public void setWarehouseMobile(String warehouseMobile) {
		this.warehouseMobile = warehouseMobile;
	}

	public String getWarehouseUrl() {
		return warehouseUrl;
	}

	public void setWarehouseUrl(String warehouseUrl) {
		this.warehouseUrl = warehouseUrl;
	}

	public String getWarehouseRemark() {
		return warehouseRemark;
	}

	public void setWarehouseRemark(String warehouseRemark) {
		this.warehouseRemark = warehouseRemark;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberUrl() {
		return memberUrl;
	}

	public void setMemberUrl(String memberUrl) {
		this.memberUrl = memberUrl;
	}

	public String getTginfoCompanyurl() {
		return tginfoCompanyurl;
	}

	public void setTginfoCompanyurl(String tginfoCompanyurl) {
		this.tginfoCompanyurl = tginfoCompanyurl;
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

	public String getTakeType() {
		return takeType;
	}

	public void setTakeType(String takeType) {
		this.takeType = takeType;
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

	public String getIzDefault() {
		return izDefault;
	}

	public void setIzDefault(String izDefault) {
		this.izDefault = izDefault;
	}

	public String getAd1() {
		return ad1;
	}

	public void setAd1(String ad1) {
		this.ad1 = ad1;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
