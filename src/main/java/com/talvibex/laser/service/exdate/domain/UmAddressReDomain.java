/*
 * Extends UmAddressDomain with five extra String fields: province, city and area names, and a road
 * name and code. The inherited fields come from the parent unchanged.
 */
package com.talvibex.laser.service.exdate.domain;

import com.talvibex.laser.service.user.domain.UmAddressDomain;

import java.io.Serializable;

/** A UmAddress with what a query answers besides. */
public class UmAddressReDomain extends UmAddressDomain implements Serializable {

	/**
	 * These names are plain text set by the caller; nothing here derives them from any code.
	 */
	private String provinceName;
	private String cityName;
	private String areaName;

	private static final long serialVersionUID = 1L;


	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/**
	 * Declared below the earlier accessors; field position has no effect on the bean.
	 */
	private String roadName;

	public String getRoadName() {
		return roadName;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	/** the road (fourth level) code of the address */
	private String roadCode;

	public String getRoadCode() {
		return roadCode;
	}

	public void setRoadCode(String roadCode) {
		this.roadCode = roadCode;
	}
}
