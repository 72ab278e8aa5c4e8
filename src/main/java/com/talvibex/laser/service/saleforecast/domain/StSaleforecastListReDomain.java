/*
 * Holds nineteen nullable properties in private fields declared in this subclass of
 * StSaleforecastListDomain, each behind a plain getter and setter pair. The getters return the
 * stored references and the setters assign the given ones, with no check, default or copy. The
 * four Date and two BigDecimal values therefore pass through as given. No property is derived from
 * another: saleforecastMoney is not computed from saleforecastNum, and channelName is not looked
 * up from channelCode.
 */
package com.talvibex.laser.service.saleforecast.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the sales forecast service; the properties its callers get and set.
 */
public class StSaleforecastListReDomain extends StSaleforecastListDomain {
	/**
	 * These private fields are reached only through the accessors in this class; Java does not
	 * merge them with any field of the same name in a superclass.
	 */
	private Integer saleforecastListId;
	private String saleforecastListCode;
	private String saleforecastCode;
	private String saleforecastListName;
	private String saleforecastListDes;
	private String saleforecastListType;
	/**
	 * Start and end are kept as given, and nothing here checks that the start precedes the end.
	 * Both setters keep the caller's own Date objects, so later setTime calls on them show
	 * through.
	 */
	private Date saleforecastListStart;
	private Date saleforecastListEnd;
	private String goodsClass;
	/**
	 * saleforecastNum and saleforecastMoney are separate BigDecimal values. BigDecimal.equals
	 * weighs scale, so 3.0 and 3.00 are unequal by equals while compareTo returns 0.
	 */
	private BigDecimal saleforecastNum;
	private BigDecimal saleforecastMoney;
	/**
	 * partsnameNumunit is a free string stored beside the amount; no conversion of saleforecastNum
	 * follows from it here.
	 */
	private String partsnameNumunit;
	private String channelCode;
	private String channelName;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * Boxed Integer: a null state unboxed into int throws NullPointerException, and == on two
	 * boxed values outside -128 to 127 compares objects, not numbers.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;

	public Integer getSaleforecastListId() {
		return saleforecastListId;
	}

	public void setSaleforecastListId(Integer saleforecastListId) {
		this.saleforecastListId = saleforecastListId;
	}

	public String getSaleforecastListCode() {
		return saleforecastListCode;
	}

	public void setSaleforecastListCode(String saleforecastListCode) {
		this.saleforecastListCode = saleforecastListCode;
	}

	public String getSaleforecastCode() {
		return saleforecastCode;
	}

	public void setSaleforecastCode(String saleforecastCode) {
		this.saleforecastCode = saleforecastCode;
	}

	public String getSaleforecastListName() {
		return saleforecastListName;
	}

	public void setSaleforecastListName(String saleforecastListName) {
		this.saleforecastListName = saleforecastListName;
	}

	public String getSaleforecastListDes() {
		return saleforecastListDes;
	}

	public void setSaleforecastListDes(String saleforecastListDes) {
		this.saleforecastListDes = saleforecastListDes;
	}

	public String getSaleforecastListType() {
		return saleforecastListType;
	}

	public void setSaleforecastListType(String saleforecastListType) {
		this.saleforecastListType = saleforecastListType;
	}

	public Date getSaleforecastListStart() {
		return saleforecastListStart;
	}

	public void setSaleforecastListStart(Date saleforecastListStart) {
		this.saleforecastListStart = saleforecastListStart;
	}

	public Date getSaleforecastListEnd() {
		return saleforecastListEnd;
	}

	public void setSaleforecastListEnd(Date saleforecastListEnd) {
		this.saleforecastListEnd = saleforecastListEnd;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public BigDecimal getSaleforecastNum() {
		return saleforecastNum;
	}

	public void setSaleforecastNum(BigDecimal saleforecastNum) {
		this.saleforecastNum = saleforecastNum;
	}

	public BigDecimal getSaleforecastMoney() {
		return saleforecastMoney;
	}

	public void setSaleforecastMoney(BigDecimal saleforecastMoney) {
		this.saleforecastMoney = saleforecastMoney;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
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
