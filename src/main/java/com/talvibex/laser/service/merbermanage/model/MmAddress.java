/*
 * Maps one member address row. It holds the receiver with mobile and landline numbers, a
 * three-level region given as code and name pairs, the detail line, the postcode, a default flag,
 * and tenancy, state and create and modify times. Every field has a plain getter and setter
 * without checks. The code and name of each region level are separate fields, so setting one never
 * updates the other.
 */
package com.talvibex.laser.service.merbermanage.model;

import java.util.Date;

/**
 * 会员地址（mm_address）。
 */
public class MmAddress {

	/**
	 * Numeric key of the address. It is an Integer so that it can stay null until the row has one.
	 */
	private Integer addressId;
	/** 地址代码 */
	private String addressCode;
	/** 会员代码 */
	private String merberCode;
	/** 收货人 */
	private String addressMember;
	/** 手机 */
	private String addressPhone;
	/** 电话 */
	private String addressTel;
	/** 地址属性（2 不校验地区与详细地址） */
	private String addressAttribute;
	/** 省份代码 */
	private String provinceCode;
	/** 省份 */
	private String provinceName;
	/** 城市代码 */
	private String areaCode;
	/** 城市 */
	private String areaName;
	/** 地区代码 */
	private String cityCode;
	/** 地区 */
	private String cityName;
	/** 详细地址 */
	private String addressDetail;
	/** 邮编 */
	private String addressPostcode;
	/** 默认：1 默认，0 非默认 */
	private String addressDefault;
	/** 应用代码 */
	private String appmanageIcode;
	/** 租户代码 */
	private String tenantCode;
	/** 备注 */
	private String memo;
	/** 状态 */
	private Integer dataState;
	/** 创建时间 */
	private Date gmtCreate;
	/** 修改时间 */
	private Date gmtModified;

	public Integer getAddressId() {
		return addressId;
	}

	public void setAddressId(Integer addressId) {
		this.addressId = addressId;
	}

	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	public String getMerberCode() {
		return merberCode;
	}

	public void setMerberCode(String merberCode) {
		this.merberCode = merberCode;
	}

	public String getAddressMember() {
		return addressMember;
	}

	public void setAddressMember(String addressMember) {
		this.addressMember = addressMember;
	}

	public String getAddressPhone() {
		return addressPhone;
	}

	public void setAddressPhone(String addressPhone) {
		this.addressPhone = addressPhone;
	}

	public String getAddressTel() {
		return addressTel;
	}

	public void setAddressTel(String addressTel) {
		this.addressTel = addressTel;
	}

	public String getAddressAttribute() {
		return addressAttribute;
	}

	/**
	 * The attribute is a String, so the marker value from the field comment is the text "2", not
	 * the number 2. Any other value, including null, is simply stored.
	 */
	public void setAddressAttribute(String addressAttribute) {
		this.addressAttribute = addressAttribute;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	/**
	 * Per the field comments, the area fields hold the city and the city fields hold the district.
	 * Map values by those comments rather than by the field names.
	 */
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	/**
	 * Stored as given. Nothing here checks the detail line against the province, area or city
	 * codes.
	 */
	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public String getAddressPostcode() {
		return addressPostcode;
	}

	public void setAddressPostcode(String addressPostcode) {
		this.addressPostcode = addressPostcode;
	}

	public String getAddressDefault() {
		return addressDefault;
	}

	/**
	 * A String flag, "1" or "0" per the field comment. Setting "1" here does not clear the flag on
	 * the member's other addresses.
	 */
	public void setAddressDefault(String addressDefault) {
		this.addressDefault = addressDefault;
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

	/**
	 * Returns the stored Date itself, so mutating it changes this row's creation time.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Keeps the caller's Date instance, so later changes to that object also change this row's
	 * modification time.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
