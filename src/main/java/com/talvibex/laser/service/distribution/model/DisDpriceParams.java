/*
 * Holds twenty-one parameter values, including four BigDecimal rates, with one getter and one
 * setter per field and no logic between them. The class does not compute with the rates, default
 * them or check their range, so a null rate reaches any code that reads it. Codes and names, such
 * as channelCode and channelName or tradeCode and tradeName, are separate fields that callers must
 * set together.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDpriceParams {
	private String appmanageIcode;
	private String channelCode;
	private String channelName;
	private Integer dataState;
	private String dpriceParamsCode;
	/**
	 * Boxed id that is null until set; unboxing it into an int before then throws
	 * NullPointerException.
	 */
	private Integer dpriceParamsId;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsTypeCode;
	private String goodsTypeName;
	/**
	 * memberBcode and memberBname are independent; setting the code does not look up or fill the
	 * name.
	 */
	private String memberBcode;
	private String memberBname;
	/**
	 * Any BigDecimal is accepted, including zero, negatives and null; none of the four rates is
	 * tied to another.
	 */
	private BigDecimal priceRateForeign;
	private BigDecimal priceRateFreight;
	private BigDecimal priceRateReturn;
	/**
	 * Passing a null rate from here into BigDecimal.multiply throws NullPointerException, so
	 * readers of these four getters must handle null.
	 */
	private BigDecimal priceRateTariff;
	/**
	 * tempFieild1 and tempFieild2 are plain Strings with no format of their own; this class never
	 * reads them.
	 */
	private String tempFieild1;
	private String tempFieild2;
	private String tenantCode;
	private String tradeCode;
	private String tradeName;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDpriceParamsCode() {
		return dpriceParamsCode;
	}

	public void setDpriceParamsCode(String dpriceParamsCode) {
		this.dpriceParamsCode = dpriceParamsCode;
	}

	public Integer getDpriceParamsId() {
		return dpriceParamsId;
	}

	public void setDpriceParamsId(Integer dpriceParamsId) {
		this.dpriceParamsId = dpriceParamsId;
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

	public String getGoodsTypeCode() {
		return goodsTypeCode;
	}

	public void setGoodsTypeCode(String goodsTypeCode) {
		this.goodsTypeCode = goodsTypeCode;
	}

	public String getGoodsTypeName() {
		return goodsTypeName;
	}

	public void setGoodsTypeName(String goodsTypeName) {
		this.goodsTypeName = goodsTypeName;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public BigDecimal getPriceRateForeign() {
		return priceRateForeign;
	}

	public void setPriceRateForeign(BigDecimal priceRateForeign) {
		// Stores the caller's BigDecimal as is, keeping its scale: a rate set as 0.10 keeps two
		// decimal places, while 0.1 keeps one.
		this.priceRateForeign = priceRateForeign;
	}

	public BigDecimal getPriceRateFreight() {
		return priceRateFreight;
	}

	public void setPriceRateFreight(BigDecimal priceRateFreight) {
		this.priceRateFreight = priceRateFreight;
	}

	public BigDecimal getPriceRateReturn() {
		return priceRateReturn;
	}

	public void setPriceRateReturn(BigDecimal priceRateReturn) {
		this.priceRateReturn = priceRateReturn;
	}

	public BigDecimal getPriceRateTariff() {
		return priceRateTariff;
	}

	public void setPriceRateTariff(BigDecimal priceRateTariff) {
		this.priceRateTariff = priceRateTariff;
	}

	public String getTempFieild1() {
		return tempFieild1;
	}

	public void setTempFieild1(String tempFieild1) {
		this.tempFieild1 = tempFieild1;
	}

	public String getTempFieild2() {
		return tempFieild2;
	}

	public void setTempFieild2(String tempFieild2) {
		this.tempFieild2 = tempFieild2;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTradeCode() {
		return tradeCode;
	}

	public void setTradeCode(String tradeCode) {
		// Sets tradeCode only; tradeName keeps its prior value until setTradeName is called.
		this.tradeCode = tradeCode;
	}

	public String getTradeName() {
		return tradeName;
	}

	public void setTradeName(String tradeName) {
		this.tradeName = tradeName;
	}
}
