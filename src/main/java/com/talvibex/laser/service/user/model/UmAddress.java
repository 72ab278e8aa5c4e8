/*
 * Mutable model of one address row. Province, city, area and road each appear as a code field and
 * a separate name field, alongside contact, phone, zip code and the owning user's code and name.
 * Every field has a plain getter and setter that stores the argument unchanged, with no
 * validation, trimming or copying. Nothing ties a name to its code, so a caller that changes
 * provinceCode must also set provinceName itself to keep them matching. The class is neither
 * Serializable nor a BaseDomain subclass.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmAddress {
	private String addressAttribute;
	private String addressCode;
	/**
	 * Held as a String, not a boolean, so a default marker is compared as text and null means
	 * unset.
	 */
	private String addressDefault;
	private String addressDetail;
	/**
	 * Boxed id; null until set, so unboxing it unchecked throws NullPointerException.
	 */
	private Integer addressId;
	private String addressMap;
	private String addressMember;
	private String addressPhone;
	private String addressTel;
	private String appmanageIcode;
	private String areaCode;
	private String cityCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String provinceCode;
	private String tenantCode;
	private String userCode;

	public String getAddressAttribute() {
		return addressAttribute;
	}

	public void setAddressAttribute(String addressAttribute) {
		this.addressAttribute = addressAttribute;
	}

	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	public String getAddressDefault() {
		return addressDefault;
	}

	public void setAddressDefault(String addressDefault) {
		this.addressDefault = addressDefault;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public Integer getAddressId() {
		return addressId;
	}

	public void setAddressId(Integer addressId) {
		this.addressId = addressId;
	}

	public String getAddressMap() {
		return addressMap;
	}

	public void setAddressMap(String addressMap) {
		this.addressMap = addressMap;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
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

	/**
	 * Keeps the caller's Date object itself; later edits to that object show through getGmtCreate.
	 */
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

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * Name companion of provinceCode, set independently of it.
	 */
	private String provinceName;

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	/**
	 * Filled separately from cityCode; changing one leaves the other as it was.
	 */
	private String cityName;

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * areaName pairs with areaCode the same way, and roadName with roadCode below; each is set on
	 * its own.
	 */
	private String areaName;
	private String addressType;
	private String addressZipcode;
	private String roadCode;
	private String roadName;
	private String userName;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getAddressZipcode() {
		return addressZipcode;
	}

	public void setAddressZipcode(String addressZipcode) {
		this.addressZipcode = addressZipcode;
	}

	public String getRoadCode() {
		return roadCode;
	}

	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
