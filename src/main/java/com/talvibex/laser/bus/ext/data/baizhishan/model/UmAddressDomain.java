/*
 * Holds one delivery address as thirteen string fields with accessors, carrying each region level
 * as a name beside its code and leaving any matching between them to the callers.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.model;

import java.io.Serializable;

/**
 * A delivery address as the app's address api keeps it, in the platform's field names (id kept as the app's text).
 */
public class UmAddressDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A string here, so an id of any form the app sends is kept as is, with no numeric conversion.
	 */
	private String addressId;
	private String addressMember;
	private String addressDetail;
	private String addressPhone;
	/**
	 * Province, city, area and road each come as a name and a code; neither is derived from the
	 * other, so setting one leaves its partner unchanged.
	 */
	private String provinceName;
	private String provinceCode;
	private String cityName;
	private String cityCode;
	/**
	 * Stored as a string, and no fixed set of allowed values is checked here.
	 */
	private String addressDefault;
	private String areaName;
	private String areaCode;
	/**
	 * The road pair is set and read like the others and stays null when never set.
	 */
	private String roadName;
	private String roadCode;

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getAddressMember() {
		return addressMember;
	}

	public void setAddressMember(String addressMember) {
		this.addressMember = addressMember;
	}

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}

	public String getAddressPhone() {
		return addressPhone;
	}

	public void setAddressPhone(String addressPhone) {
		this.addressPhone = addressPhone;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAddressDefault() {
		return addressDefault;
	}

	public void setAddressDefault(String addressDefault) {
		this.addressDefault = addressDefault;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public String getRoadCode() {
		return roadCode;
	}

	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}

}
