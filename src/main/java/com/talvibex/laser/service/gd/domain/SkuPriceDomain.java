/*
 * Carries a price together with a channel code, a class-tree name and province and city codes and
 * names as a mutable, serializable bean. All fields start null and each setter only stores its
 * argument, so nothing checks that a city code and city name, or a province code and name, belong
 * together.
 */
package com.talvibex.laser.service.gd.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean passed through the router; its properties are those its callers get and set.
 */
public class SkuPriceDomain extends BaseDomain implements Serializable {

	/**
	 * Held at 1 so serialized instances stay readable after fields are added or removed; fields
	 * added since the stream was written read back as null.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String channelCode;
	/**
	 * Stored exactly as given, scale included; nothing here rounds it or rejects a negative or
	 * null price.
	 */
	private BigDecimal price;
	private String classtreeName;
	private String provinceCode;
	private String provinceName;
	private String cityCode;
	private String cityName;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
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
}
