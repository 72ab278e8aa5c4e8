/*
 * Holds one address as a serializable bean extending BaseDomain: detail, map, member, phone, tel,
 * attribute, type and default strings, province, city, area and road codes with some names, a zip
 * code, owning user code and name, tenant and appmanageIcode, plus id, state and timestamps. Every
 * field is null until set and each accessor is a plain read or write with no validation or
 * derivation. The fields cityName, roadCode, roadName and addressZipcode are declared among the
 * accessors near the end, which has no effect on behavior.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

public class UmAddressDomain extends BaseDomain implements Serializable {

	/**
	 * Java serialization checks this value on reading, so instances written before any change to
	 * it fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String addressAttribute;
	private String addressCode;
	/**
	 * Held as a String, not a boolean; this class applies no rule on its value or on how many
	 * addresses carry it.
	 */
	private String addressDefault;
	private String addressDetail;
	/**
	 * Boxed Integer ids and states stay null until set; unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer addressId;
	private String addressMap;
	private String addressMember;
	private String addressPhone;
	private String addressTel;
	private String appmanageIcode;
	/**
	 * areaCode has no name field here, while provinceCode, cityCode and roadCode each have one;
	 * codes and names are set separately and never checked against each other.
	 */
	private String areaCode;
	private String cityCode;
	private Integer dataState;
	/**
	 * Dates are returned and stored by reference, so changing a Date obtained from a getter
	 * changes this bean too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String provinceCode;
	private String tenantCode;
	/**
	 * userCode and userName are independent fields; setting one does not fill the other.
	 */
	private String userCode;
	private String addressType;
	private String provinceName;
	private String userName;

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

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	private String cityName;

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	private String roadCode;

	public String getRoadCode() {
		return roadCode;
	}

	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}

	private String roadName;

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	/**
	 * Held as a String, which keeps leading zeros, for example 01234, that a numeric type would
	 * drop.
	 */
	private String addressZipcode;

	public String getAddressZipcode() {
		return addressZipcode;
	}

	public void setAddressZipcode(String addressZipcode) {
		this.addressZipcode = addressZipcode;
	}
}
