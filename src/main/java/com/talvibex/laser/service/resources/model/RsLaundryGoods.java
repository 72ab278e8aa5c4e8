/*
 * Holds one laundry-goods row that ties goods and SKU identifiers to a province, city and area and
 * to a price. It is a mutable bean with no behavior beyond plain accessors. Every field is a
 * wrapper or reference type without an initializer, so all values start null. Each setter writes
 * only its own field. Equality is identity, because equals and hashCode are not overridden.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_laundry_goods; properties are its columns.
 */
public class RsLaundryGoods {

	private Integer laundryId;

	private String laundryCode;

	private String goodsCode;

	private String goodsNo;

	private String goodsName;

	private String skuCode;

	private String skuNo;

	private String skuName;

	/**
	 * The province, city and area codes and names are six independent strings. Nothing checks that
	 * a city lies in the province or that a name matches its code, so callers must keep them
	 * consistent.
	 */
	private String provinceCode;

	private String provinceName;

	private String cityCode;

	private String cityName;

	private String areaCode;

	private String areaName;

	/**
	 * pricesetNprice is a BigDecimal, so an amount such as 12.30 is kept exactly. However, equals
	 * treats 12.3 and 12.30 as different because scale counts, while compareTo returns 0 for them.
	 */
	private BigDecimal pricesetNprice;

	/**
	 * remark and memo are two separate free-text fields; setting one leaves the other untouched.
	 */
	private String remark;

	private String memberCode;

	private String memberName;

	private String memo;

	/**
	 * dataState is an Integer, so compare it with equals rather than ==, since boxed values
	 * outside -128 to 127 are distinct objects.
	 */
	private Integer dataState;

	private String tenantCode;

	/**
	 * Date values are stored by reference: the setter keeps the caller's object and the getter
	 * returns it, so later mutation shows up here.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	public Integer getLaundryId() {
		return laundryId;
	}

	public void setLaundryId(Integer laundryId) {
		this.laundryId = laundryId;
	}

	public String getLaundryCode() {
		return laundryCode;
	}

	public void setLaundryCode(String laundryCode) {
		this.laundryCode = laundryCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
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

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
}
