/*
 * Mutable bean for one forecast user row, combining identity codes, several name, number, time and
 * status slots, a free-text field, a JSON string and the shared owner and tenant fields. All
 * fields start null and are read and written only through plain getters and setters with no
 * validation, conversion or derived values. Numbered fields such as fsUserName2 and fsUserNum2 are
 * independent of their unnumbered partners. Equality is Object identity, as equals and hashCode
 * are not overridden.
 */
package com.talvibex.laser.service.potential.model;

import java.math.BigDecimal;
import java.util.Date;
import java.io.Serializable;

/** Model of a PtForecastDemandUser row (table pt_forecast_demand_user). */
public class PtForecastDemandUser implements Serializable {

	/**
	 * Set to 1L so serialized rows stay readable when fields change; fields missing from older
	 * data deserialize as null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer forecastUserId;
	private String forecastUserCode;
	/**
	 * Same name and type as the summary model's forecastSummaryCode; the class stores it without
	 * resolving or checking it.
	 */
	private String forecastSummaryCode;
	private String fsUserCode;
	private String fsUserName;
	private String fsUserName2;
	private String fsUserName3;
	/**
	 * A String, so leading zeros and a leading plus sign survive; no format check is applied.
	 */
	private String fsUserPhone;
	/**
	 * Type, level and status fields are boxed Integers with no enum here, so any value, null
	 * included, is accepted.
	 */
	private Integer fsUserType;
	private Integer fsUserLevel;
	private String fsUserSource;
	/**
	 * BigDecimal values; compareTo treats 1.5 and 1.50 as equal while equals does not, since
	 * equals also compares scale.
	 */
	private BigDecimal fsUserNum;
	private BigDecimal fsUserNum2;
	/**
	 * Dates are stored by reference, so a caller that later changes its Date object also changes
	 * this row's value.
	 */
	private Date fsUserTime;
	private Date fsUserTime2;
	private Integer fsUserStatus;
	private Integer fsUserStatus2;
	/**
	 * Separate from fsUserStatus and fsUserStatus2; no setter updates one from another.
	 */
	private Integer fsFlowStatus;
	private String fsUserMemo;
	/**
	 * From channelCode to memo, apart from fsUserText and extInfoJson, the fields match those of
	 * the other three model classes.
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
	 * Sits among the shared fields but belongs only to this class; it is a plain String with no
	 * length check here.
	 */
	private String fsUserText;
	/**
	 * Kept as an unparsed String; neither setter nor getter checks that it is valid JSON, so
	 * malformed text is stored as given.
	 */
	private String extInfoJson;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getForecastUserId() {
		return forecastUserId;
	}

	public void setForecastUserId(Integer forecastUserId) {
		this.forecastUserId = forecastUserId;
	}

	public String getForecastUserCode() {
		return forecastUserCode;
	}

	public void setForecastUserCode(String forecastUserCode) {
		this.forecastUserCode = forecastUserCode;
	}

	public String getForecastSummaryCode() {
		return forecastSummaryCode;
	}

	public void setForecastSummaryCode(String forecastSummaryCode) {
		this.forecastSummaryCode = forecastSummaryCode;
	}

	public String getFsUserCode() {
		return fsUserCode;
	}

	public void setFsUserCode(String fsUserCode) {
		this.fsUserCode = fsUserCode;
	}

	public String getFsUserName() {
		return fsUserName;
	}

	public void setFsUserName(String fsUserName) {
		this.fsUserName = fsUserName;
	}

	public String getFsUserName2() {
		return fsUserName2;
	}

	public void setFsUserName2(String fsUserName2) {
		this.fsUserName2 = fsUserName2;
	}

	public String getFsUserName3() {
		return fsUserName3;
	}

	public void setFsUserName3(String fsUserName3) {
		this.fsUserName3 = fsUserName3;
	}

	public String getFsUserPhone() {
		return fsUserPhone;
	}

	public void setFsUserPhone(String fsUserPhone) {
		this.fsUserPhone = fsUserPhone;
	}

	public Integer getFsUserType() {
		return fsUserType;
	}

	public void setFsUserType(Integer fsUserType) {
		this.fsUserType = fsUserType;
	}

	public Integer getFsUserLevel() {
		return fsUserLevel;
	}

	public void setFsUserLevel(Integer fsUserLevel) {
		this.fsUserLevel = fsUserLevel;
	}

	public String getFsUserSource() {
		return fsUserSource;
	}

	public void setFsUserSource(String fsUserSource) {
		this.fsUserSource = fsUserSource;
	}

	public BigDecimal getFsUserNum() {
		return fsUserNum;
	}

	public void setFsUserNum(BigDecimal fsUserNum) {
		this.fsUserNum = fsUserNum;
	}

	public BigDecimal getFsUserNum2() {
		return fsUserNum2;
	}

	public void setFsUserNum2(BigDecimal fsUserNum2) {
		this.fsUserNum2 = fsUserNum2;
	}

	public Date getFsUserTime() {
		return fsUserTime;
	}

	public void setFsUserTime(Date fsUserTime) {
		this.fsUserTime = fsUserTime;
	}

	public Date getFsUserTime2() {
		return fsUserTime2;
	}

	public void setFsUserTime2(Date fsUserTime2) {
		this.fsUserTime2 = fsUserTime2;
	}

	public Integer getFsUserStatus() {
		return fsUserStatus;
	}

	public void setFsUserStatus(Integer fsUserStatus) {
		// Accepts any Integer; unboxing the getter's null result into an int throws
		// NullPointerException.
		this.fsUserStatus = fsUserStatus;
	}

	public Integer getFsUserStatus2() {
		return fsUserStatus2;
	}

	public void setFsUserStatus2(Integer fsUserStatus2) {
		this.fsUserStatus2 = fsUserStatus2;
	}

	public Integer getFsFlowStatus() {
		return fsFlowStatus;
	}

	public void setFsFlowStatus(Integer fsFlowStatus) {
		this.fsFlowStatus = fsFlowStatus;
	}

	public String getFsUserMemo() {
		return fsUserMemo;
	}

	public void setFsUserMemo(String fsUserMemo) {
		this.fsUserMemo = fsUserMemo;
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

	public String getFsUserText() {
		return fsUserText;
	}

	public void setFsUserText(String fsUserText) {
		this.fsUserText = fsUserText;
	}

	public String getExtInfoJson() {
		return extInfoJson;
	}

	public void setExtInfoJson(String extInfoJson) {
		this.extInfoJson = extInfoJson;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
