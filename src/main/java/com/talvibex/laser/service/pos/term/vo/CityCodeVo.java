/*
 * Holds one code and its description as a serializable pair of strings; both stay null until set,
 * and nothing checks that the description matches the code.
 */
package com.talvibex.laser.service.pos.term.vo;

import java.io.Serializable;

/**
 * 省市区代码与名称 (cached lists read by PosTermServiceImpl)
 */
public class CityCodeVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cityCode;
	private String cityDes;

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityDes() {
		return cityDes;
	}

	public void setCityDes(String cityDes) {
		this.cityDes = cityDes;
	}

}
