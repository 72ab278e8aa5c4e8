/*
 * Mutable bean holding one material line with its quantities, dates, two push statuses and the
 * owner and tenant fields that the other model classes here also carry. It has only the implicit
 * no-argument constructor and plain getters and setters, so every field starts as null and nothing
 * is validated, computed or defaulted. Callers fill it field by field; the class keeps no state
 * beyond its fields and needs no call order. It inherits identity-based equals and hashCode, so
 * two instances with equal fields are still unequal.
 */
package com.talvibex.laser.service.potential.model;

import java.math.BigDecimal;
import java.util.Date;
import java.io.Serializable;

/** Model of a PtForecastDemandMaterial row (table pt_forecast_demand_material). */
public class PtForecastDemandMaterial implements Serializable {

	/**
	 * Fixed, so serialized instances keep the same version id after fields are added or removed;
	 * fields missing from older data read back as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer so an unsaved row can hold null instead of 0; unboxing it to int while null
	 * throws NullPointerException.
	 */
	private java.lang.Integer forecastMaterialId;
	private String forecastMaterialCode;
	/**
	 * Same name and String type as the summary model's forecastSummaryCode; this class neither
	 * checks nor resolves it.
	 */
	private String forecastSummaryCode;
	private String materialCode;
	private String materialName;
	/**
	 * Quantities are BigDecimal and may be null; compare them with compareTo, since equals also
	 * compares scale and treats 5.0 and 5.00 as different.
	 */
	private java.math.BigDecimal materialNum;
	private java.math.BigDecimal materialChangedNum;
	/**
	 * Dates are mutable and the setters keep the caller's object itself, so changing it afterwards
	 * also changes what the getter returns.
	 */
	private java.util.Date orderdpDeliveryTime;
	private String batchNumber;
	private java.util.Date confirmDeliveryDate;
	/**
	 * satisfiedQty, monthlyStockinQty, followupProductionQty and closedQty are stored
	 * independently; no method here derives one from another or from materialNum.
	 */
	private java.math.BigDecimal satisfiedQty;
	private java.math.BigDecimal monthlyStockinQty;
	private java.math.BigDecimal followupProductionQty;
	private String productionSite;
	/**
	 * Both push statuses are free Integers; no enum in this code limits their values.
	 */
	private java.lang.Integer platformPushStatus;
	private java.lang.Integer erpPushStatus;
	private java.math.BigDecimal closedQty;
	/**
	 * From here down the fields repeat in PtForecastDemandSummary, PtForecastDemandUser and
	 * PtOpContract with the same names and types.
	 */
	private String channelCode;
	private String channelName;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	private String userCode;
	private String userName;
	private String userEcode;
	private String userEname;
	private String tenantCode;
	/**
	 * Boxed, so null stays distinct from any numeric state; no value is set here.
	 */
	private Integer dataState;
	/**
	 * Nothing in this class fills either timestamp; they stay null until a setter is called.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public java.lang.Integer getForecastMaterialId() {
		return forecastMaterialId;
	}

	public void setForecastMaterialId(java.lang.Integer forecastMaterialId) {
		this.forecastMaterialId = forecastMaterialId;
	}

	public String getForecastMaterialCode() {
		return forecastMaterialCode;
	}

	public void setForecastMaterialCode(String forecastMaterialCode) {
		this.forecastMaterialCode = forecastMaterialCode;
	}

	public String getForecastSummaryCode() {
		return forecastSummaryCode;
	}

	public void setForecastSummaryCode(String forecastSummaryCode) {
		this.forecastSummaryCode = forecastSummaryCode;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public java.math.BigDecimal getMaterialNum() {
		return materialNum;
	}

	/**
	 * Stores the reference as given, null included; no scale or sign check is made, so a negative
	 * quantity is accepted.
	 */
	public void setMaterialNum(java.math.BigDecimal materialNum) {
		this.materialNum = materialNum;
	}

	public java.math.BigDecimal getMaterialChangedNum() {
		return materialChangedNum;
	}

	public void setMaterialChangedNum(java.math.BigDecimal materialChangedNum) {
		this.materialChangedNum = materialChangedNum;
	}

	public java.util.Date getOrderdpDeliveryTime() {
		return orderdpDeliveryTime;
	}

	public void setOrderdpDeliveryTime(java.util.Date orderdpDeliveryTime) {
		this.orderdpDeliveryTime = orderdpDeliveryTime;
	}

	public String getBatchNumber() {
		return batchNumber;
	}

	public void setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
	}

	public java.util.Date getConfirmDeliveryDate() {
		return confirmDeliveryDate;
	}

	public void setConfirmDeliveryDate(java.util.Date confirmDeliveryDate) {
		this.confirmDeliveryDate = confirmDeliveryDate;
	}

	public java.math.BigDecimal getSatisfiedQty() {
		return satisfiedQty;
	}

	public void setSatisfiedQty(java.math.BigDecimal satisfiedQty) {
		this.satisfiedQty = satisfiedQty;
	}

	public java.math.BigDecimal getMonthlyStockinQty() {
		return monthlyStockinQty;
	}

	public void setMonthlyStockinQty(java.math.BigDecimal monthlyStockinQty) {
		this.monthlyStockinQty = monthlyStockinQty;
	}

	public java.math.BigDecimal getFollowupProductionQty() {
		return followupProductionQty;
	}

	public void setFollowupProductionQty(java.math.BigDecimal followupProductionQty) {
		this.followupProductionQty = followupProductionQty;
	}

	public String getProductionSite() {
		return productionSite;
	}

	public void setProductionSite(String productionSite) {
		this.productionSite = productionSite;
	}

	public java.lang.Integer getPlatformPushStatus() {
		return platformPushStatus;
	}

	public void setPlatformPushStatus(java.lang.Integer platformPushStatus) {
		this.platformPushStatus = platformPushStatus;
	}

	public java.lang.Integer getErpPushStatus() {
		return erpPushStatus;
	}

	public void setErpPushStatus(java.lang.Integer erpPushStatus) {
		this.erpPushStatus = erpPushStatus;
	}

	public java.math.BigDecimal getClosedQty() {
		return closedQty;
	}

	public void setClosedQty(java.math.BigDecimal closedQty) {
		this.closedQty = closedQty;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserEcode() {
		return userEcode;
	}

	public void setUserEcode(String userEcode) {
		this.userEcode = userEcode;
	}

	public String getUserEname() {
		return userEname;
	}

	public void setUserEname(String userEname) {
		this.userEname = userEname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		// Returns the boxed value, so a caller comparing it with == against an int unboxes it and
		// throws on null.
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
