package com.talvibex.laser.html.est.project.bean;

/**
 * The est pages' ProjectBean: the properties of the project service's PtProjectDomain (pt.project.*), as the pages send them.
 */
public class ProjectBean extends com.talvibex.laser.service.project.domain.PtProjectDomain {

	/** the project's province (the broker's release page; the project service keeps none) */
	private String provinceCode;

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	/** the project's area */
	private String areaCode;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	/** longitude */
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
