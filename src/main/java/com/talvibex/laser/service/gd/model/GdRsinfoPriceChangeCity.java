/*
 * Holds one gd_rsinfo_price_change_city row as a mutable bean: a BigDecimal price, an Integer
 * priceChange and a BigDecimal priceChangeValue, tied to a channel, a province and a city by code
 * and name, plus a class-tree name, member code-and-name pairs, an app-manage code, a statistical
 * time and five spare string slots. Every field is null until its setter runs and no method
 * computes, rounds or cross-checks a value, so any relation between the three price fields must be
 * kept by callers.
 */
package com.talvibex.laser.service.gd.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table gd_rsinfo_price_change_city: the properties the gd service reads and writes.
 */
public class GdRsinfoPriceChangeCity {

	/**
	 * BigDecimal keeps scale: 3.20 and 3.2 differ under equals but compareTo returns 0, so compare
	 * prices with compareTo; nothing here rounds or rejects negatives.
	 */
	private BigDecimal price;
	/**
	 * priceChange is an Integer and priceChangeValue a BigDecimal; neither is derived from price,
	 * so setting one leaves the other two unchanged, and calling setPrice with 12.5 does not
	 * update priceChangeValue.
	 */
	private Integer priceChange;
	private BigDecimal priceChangeValue;
	private Date gmtCreate;
	private String rsinfoCityCode;
	private String tenantCode;
	private Integer dataState;
	private String channelCode;
	/**
	 * provinceCode and provinceName, and cityCode and cityName, are stored independently; nothing
	 * checks that a code and its name agree or that the two pairs are consistent.
	 */
	private String provinceCode;
	private String provinceName;
	private String cityCode;
	private String cityName;
	private Date gmtModified;
	/**
	 * Boxed Integer id, null until set; nothing here generates it, and rsinfoCityCode is a
	 * separate field.
	 */
	private Integer rsinfoCityId;
	private String memo;
	private String classtreeName;
	/**
	 * The five rdd slots are plain independent Strings, null until set, with no meaning assigned
	 * in this class.
	 */
	private String rsinfoCityRdd1;
	private String rsinfoCityRdd2;
	private String rsinfoCityRdd3;
	private String rsinfoCityRdd4;
	private String rsinfoCityRdd5;
	private String channelName;
	private String appmanageIcode;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	/**
	 * A Date kept alongside gmtCreate and gmtModified with no link to either; the getter returns
	 * the stored object, so changing it with setTime alters this row.
	 */
	private Date statisticalTime;

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Integer getPriceChange() {
		return priceChange;
	}

	public void setPriceChange(Integer priceChange) {
		this.priceChange = priceChange;
	}

	public BigDecimal getPriceChangeValue() {
		return priceChangeValue;
	}

	public void setPriceChangeValue(BigDecimal priceChangeValue) {
		this.priceChangeValue = priceChangeValue;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getRsinfoCityCode() {
		return rsinfoCityCode;
	}

	public void setRsinfoCityCode(String rsinfoCityCode) {
		this.rsinfoCityCode = rsinfoCityCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public Integer getRsinfoCityId() {
		return rsinfoCityId;
	}

	public void setRsinfoCityId(Integer rsinfoCityId) {
		this.rsinfoCityId = rsinfoCityId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getRsinfoCityRdd1() {
		return rsinfoCityRdd1;
	}

	public void setRsinfoCityRdd1(String rsinfoCityRdd1) {
		this.rsinfoCityRdd1 = rsinfoCityRdd1;
	}

	public String getRsinfoCityRdd2() {
		return rsinfoCityRdd2;
	}

	public void setRsinfoCityRdd2(String rsinfoCityRdd2) {
		this.rsinfoCityRdd2 = rsinfoCityRdd2;
	}

	public String getRsinfoCityRdd3() {
		return rsinfoCityRdd3;
	}

	public void setRsinfoCityRdd3(String rsinfoCityRdd3) {
		this.rsinfoCityRdd3 = rsinfoCityRdd3;
	}

	public String getRsinfoCityRdd4() {
		return rsinfoCityRdd4;
	}

	public void setRsinfoCityRdd4(String rsinfoCityRdd4) {
		this.rsinfoCityRdd4 = rsinfoCityRdd4;
	}

	public String getRsinfoCityRdd5() {
		return rsinfoCityRdd5;
	}

	public void setRsinfoCityRdd5(String rsinfoCityRdd5) {
		this.rsinfoCityRdd5 = rsinfoCityRdd5;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public Date getStatisticalTime() {
		return statisticalTime;
	}

	public void setStatisticalTime(Date statisticalTime) {
		this.statisticalTime = statisticalTime;
	}
}
