/*
 * Holds a city code, city name and nickname from an application, each a plain string with no
 * checks.
 */
package com.talvibex.laser.service.wa.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * UmUserinfoapply: the properties its callers get and set.
 */
public class UmUserinfoapply extends BaseDomain implements Serializable {

	/**
	 * A fixed serialization version id. Change it when fields change incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	private String cityCode;
	private String cityName;
	private String userNickname;

	public String getCityCode() {
		return cityCode;
	}

	/**
	 * The code and the name are set separately, so nothing here keeps them consistent with each
	 * other.
	 */
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}
}
