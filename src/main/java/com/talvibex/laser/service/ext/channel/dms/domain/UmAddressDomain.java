package com.talvibex.laser.service.ext.channel.dms.domain;

/**
 * com.talvibex.laser.service.user.domain.UmAddressDomain as the DMS adapter (253_dms) builds it from the DMS master data, with the
 * fields it sets besides.
 */
public class UmAddressDomain extends com.talvibex.laser.service.user.domain.UmAddressDomain {

	private static final long serialVersionUID = 1L;

	/** 区名称 */
	private String areaName;
	/** 市名称 */
	private String cityName;
	/** 省名称 */
	private String provinceName;
	/** 街道名称 */
	private String roadName;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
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
