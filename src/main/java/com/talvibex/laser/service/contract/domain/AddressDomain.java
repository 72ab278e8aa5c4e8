/*
 * Holds one address as ten independent String properties: a detail, a member, a phone, code and
 * name pairs for province, city and area, and a road name. Each setter stores its argument as
 * given and each getter returns it, with no checks, trimming or defaults, so any field stays null
 * until it is set.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class AddressDomain extends BaseDomain {
	private String addressDetail;
	private String addressMember;
	private String addressPhone;
	/**
	 * A code and its name are separate fields, and neither is ever filled from the other: setting
	 * areaCode leaves areaName as it was, so a caller changing one must set the other too.
	 */
	private String areaCode;
	private String areaName;
	private String cityCode;
	private String cityName;
	private String provinceCode;
	private String provinceName;
	private String roadName;

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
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

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}
}
