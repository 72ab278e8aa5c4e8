/*
 * Holds one record of BigDecimal amounts, String codes, Integers and Dates in private fields, with
 * plain getters and setters and no logic joining them. Four groups of BigDecimal amounts (num,
 * supply, ord and se) each have a count, a second count suffixed 1 and a weight. Three String unit
 * fields sit beside them, and nothing converts between these values or keeps their totals in step.
 * The last three fields are declared after the other accessors, which changes nothing at runtime.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_channelsku_num; properties are its columns.
 */
public class RsChannelskuNum {
	/**
	 * Null until set, since the implicit constructor leaves every field at its default; this
	 * includes all the BigDecimal amounts, which do not start at zero.
	 */
	private Integer channelskuNumId;
	private String channelskuNumCode;
	private String channelskuNumType;
	/**
	 * dgnumCode and dgnumOcode are two independent Strings; no method links one to the other.
	 */
	private String dgnumCode;
	private String dgnumOcode;
	private String goodsCode;
	private String skuCode;
	private String skuNo;
	private String goodsNo;
	/**
	 * Declared before goodsNum but independent of it: setting goodsNum to 10 leaves goodsNum1
	 * unchanged, still null on a new instance.
	 */
	private BigDecimal goodsNum1;
	private BigDecimal goodsNum;
	/**
	 * BigDecimal values cannot change once created, so keeping the caller's reference cannot let
	 * later caller code alter the stored amount. Compare amounts with compareTo, because equals
	 * treats 5.0 and 5.00 as different.
	 */
	private BigDecimal goodsWeight;
	private BigDecimal goodsSupplynum;
	private BigDecimal goodsSupplynum1;
	private BigDecimal goodsSupplyweight;
	private BigDecimal goodsOrdnum;
	private BigDecimal goodsOrdnum1;
	private BigDecimal goodsOrdweight;
	private BigDecimal goodsSenum;
	private BigDecimal goodsSenum1;
	private BigDecimal goodsSeweight;
	/**
	 * The unit Strings are not tied to any amount by code here; partsnameNumunit,
	 * partsnameNumunit1 and partsnameWeightunit are set and read separately, so a caller pairing
	 * an amount with its unit must do so itself.
	 */
	private String partsnameNumunit;
	private String partsnameWeightunit;
	private String partsnameNumunit1;
	/**
	 * channelVer and channelTver are separate boxed Integers with no ordering or increment logic
	 * here; a caller doing arithmetic on them must handle null first.
	 */
	private Integer channelVer;
	private Integer channelTver;
	private String appmanageIcode;
	private String tenantCode;
	private String druleCode;
	private String druleName;
	/**
	 * Unlike the String sort field on RsChannelskuPricelist, this is an Integer, so once unboxed,
	 * numeric ordering puts 9 before 10.
	 */
	private Integer druleSort;
	private String disListCode;
	private String channelCode;
	private String channelName;
	/**
	 * Spelled starDate, with accessors getStarDate and setStarDate. Nothing here checks that
	 * starDate precedes endDate or that either is set.
	 */
	private Date starDate;
	private Date endDate;

	public Integer getChannelskuNumId() {
		return channelskuNumId;
	}

	public void setChannelskuNumId(Integer channelskuNumId) {
		this.channelskuNumId = channelskuNumId;
	}

	public String getChannelskuNumCode() {
		return channelskuNumCode;
	}

	public void setChannelskuNumCode(String channelskuNumCode) {
		this.channelskuNumCode = channelskuNumCode;
	}

	public String getChannelskuNumType() {
		return channelskuNumType;
	}

	public void setChannelskuNumType(String channelskuNumType) {
		this.channelskuNumType = channelskuNumType;
	}

	public String getDgnumCode() {
		return dgnumCode;
	}

	public void setDgnumCode(String dgnumCode) {
		this.dgnumCode = dgnumCode;
	}

	public String getDgnumOcode() {
		return dgnumOcode;
	}

	public void setDgnumOcode(String dgnumOcode) {
		this.dgnumOcode = dgnumOcode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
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

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}

	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public BigDecimal getGoodsSupplynum1() {
		return goodsSupplynum1;
	}

	public void setGoodsSupplynum1(BigDecimal goodsSupplynum1) {
		this.goodsSupplynum1 = goodsSupplynum1;
	}

	public BigDecimal getGoodsSupplyweight() {
		return goodsSupplyweight;
	}

	public void setGoodsSupplyweight(BigDecimal goodsSupplyweight) {
		this.goodsSupplyweight = goodsSupplyweight;
	}

	public BigDecimal getGoodsOrdnum() {
		return goodsOrdnum;
	}

	public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
		this.goodsOrdnum = goodsOrdnum;
	}

	public BigDecimal getGoodsOrdnum1() {
		return goodsOrdnum1;
	}

	public void setGoodsOrdnum1(BigDecimal goodsOrdnum1) {
		this.goodsOrdnum1 = goodsOrdnum1;
	}

	public BigDecimal getGoodsOrdweight() {
		return goodsOrdweight;
	}

	public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
		this.goodsOrdweight = goodsOrdweight;
	}

	public BigDecimal getGoodsSenum() {
		return goodsSenum;
	}

	public void setGoodsSenum(BigDecimal goodsSenum) {
		this.goodsSenum = goodsSenum;
	}

	public BigDecimal getGoodsSenum1() {
		return goodsSenum1;
	}

	public void setGoodsSenum1(BigDecimal goodsSenum1) {
		this.goodsSenum1 = goodsSenum1;
	}

	public BigDecimal getGoodsSeweight() {
		return goodsSeweight;
	}

	public void setGoodsSeweight(BigDecimal goodsSeweight) {
		this.goodsSeweight = goodsSeweight;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public String getPartsnameNumunit1() {
		return partsnameNumunit1;
	}

	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}

	public Integer getChannelVer() {
		return channelVer;
	}

	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	public Integer getChannelTver() {
		return channelTver;
	}

	public void setChannelTver(Integer channelTver) {
		this.channelTver = channelTver;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDruleCode() {
		return druleCode;
	}

	public void setDruleCode(String druleCode) {
		this.druleCode = druleCode;
	}

	public String getDruleName() {
		return druleName;
	}

	public void setDruleName(String druleName) {
		this.druleName = druleName;
	}

	public Integer getDruleSort() {
		return druleSort;
	}

	public void setDruleSort(Integer druleSort) {
		this.druleSort = druleSort;
	}

	public String getDisListCode() {
		return disListCode;
	}

	public void setDisListCode(String disListCode) {
		this.disListCode = disListCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * Returns the stored Date itself, so calling setTime on the result moves the record's start as
	 * well.
	 */
	public Date getStarDate() {
		return starDate;
	}

	public void setStarDate(Date starDate) {
		this.starDate = starDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * Declared after the accessors above; placement does not matter, and like every other field
	 * these start null.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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
