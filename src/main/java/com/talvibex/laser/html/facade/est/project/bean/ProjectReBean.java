package com.talvibex.laser.html.facade.est.project.bean;

/**
 * A project as the project service lists it (pt.project.queryProjectPage answers PtProject), with the
 * province and area codes and the address the elevator pages read (the project service's PtProject does not
 * carry them yet).
 */
public class ProjectReBean extends com.talvibex.laser.service.project.model.PtProject {

	private String provinceCode;
	private String areaCode;
	private String areaAddress;

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaAddress() {
		return areaAddress;
	}

	public void setAreaAddress(String areaAddress) {
		this.areaAddress = areaAddress;
	}

	/** longitude (the broker app's map; the project service keeps none) */
	private String signLong;

	public String getSignLong() {
		return signLong;
	}

	public void setSignLong(String signLong) {
		this.signLong = signLong;
	}

	/** latitude */
	private String signLat;

	public String getSignLat() {
		return signLat;
	}

	public void setSignLat(String signLat) {
		this.signLat = signLat;
	}
}
