/*
 * Mutable holder filled by DisGoodsServiceImpl.getAddress from a contrast row's slash-separated
 * paths. Codes and names are set separately, so one object may carry codes without names or the
 * reverse. Its callers read provinceCode and cityCode, and the delivery-date query also reads
 * areaCode.
 */
package com.talvibex.laser.service.ext.channel.xfs.domain;

/**
 * An address as the platform's four levels: province, city, area and road (code and name of each) and the detail.
 */
public class XfsAddressDomian {

	/**
	 * Stays null when the code path splits into neither three nor four parts.
	 */
	private String provinceCode;

	private String provinceName;

	private String cityCode;

	private String cityName;

	private String areaCode;

	private String areaName;

	/**
	 * Set only when the code path has four parts; with three parts it stays null.
	 */
	private String roadCode;

	/**
	 * Follows the name path's own part count, which may differ from the code path's.
	 */
	private String roadName;

	/**
	 * getAddress never sets this, so it stays null on the objects that method builds.
	 */
	private String addressDetail;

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

	public String getAddressDetail() {
		return addressDetail;
	}

	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}
}
