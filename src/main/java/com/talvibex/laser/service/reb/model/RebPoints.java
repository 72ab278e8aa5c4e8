/*
 * Holds a wide record of mutable values with no behaviour. Each private field is read and written
 * only through its own getter and setter, with no validation, defaulting or derived value. Every
 * property is null on a new instance, since no field has an initializer and only the implicit
 * constructor exists. Fields that look related, such as channelCode and channelName, fchannelCode
 * and fchannelName, the two start dates and the several member fields, are stored independently.
 * Setting one never updates another, so callers keep them consistent. equals and hashCode are not
 * overridden, so instances compare by identity.
 */
package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebPoints {
	private String channelCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String pointsCode;
	private String pointsDatatype;
	/**
	 * pointsDatenum is a boxed Integer while pointsDatetype beside it is a String. Neither setter
	 * checks the other, so one can be stored while the other stays null. Unboxing a null
	 * pointsDatenum to int throws NullPointerException.
	 */
	private Integer pointsDatenum;
	private String pointsDatetype;
	/**
	 * pointsEstartdate and pointsStartdate are separate Date fields with no ordering enforced;
	 * either may be null or later than the other.
	 */
	private Date pointsEstartdate;
	private String pointsGoodsScope;
	/**
	 * Boxed Integer id: compare with equals, since == on two boxed values outside -128 to 127
	 * normally compares distinct objects.
	 */
	private Integer pointsId;
	/**
	 * pointsRatio keeps the scale it was given. A ratio set from new BigDecimal("0.10") is not
	 * equals to one from new BigDecimal("0.1"), though compareTo returns 0, so compare ratios with
	 * compareTo.
	 */
	private BigDecimal pointsRatio;
	private Date pointsStartdate;
	private String pointsUstart;
	private String tenantCode;
	private String upointsType;
	private String channelName;
	private String fchannelClassifyCode;
	private String fchannelClassifyName;
	private String fchannelCode;
	private String fchannelName;
	private String fundType;
	private String goodsClass;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String pointsJobstart;
	/**
	 * Accepts any BigDecimal, including null, zero or negative; no bound is checked here, so
	 * callers must enforce any range rule.
	 */
	private BigDecimal pointsLimit;
	/**
	 * pointsPcvalue and pointsPvalue are plain Strings with no parsing or format check; whatever
	 * text a caller sets is returned unchanged.
	 */
	private String pointsPcvalue;
	private String pointsPtype;
	private String pointsPvalue;
	private String pointsRemark;
	private String pointsStart;
	private String pointsUserqua;
	private String ptradpdeCode;
	private String upointsName;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	public String getPointsCode() {
		return pointsCode;
	}

	public void setPointsCode(String pointsCode) {
		this.pointsCode = pointsCode;
	}

	public String getPointsDatatype() {
		return pointsDatatype;
	}

	public void setPointsDatatype(String pointsDatatype) {
		this.pointsDatatype = pointsDatatype;
	}

	public Integer getPointsDatenum() {
		return pointsDatenum;
	}

	public void setPointsDatenum(Integer pointsDatenum) {
		this.pointsDatenum = pointsDatenum;
	}

	public String getPointsDatetype() {
		return pointsDatetype;
	}

	public void setPointsDatetype(String pointsDatetype) {
		this.pointsDatetype = pointsDatetype;
	}

	public Date getPointsEstartdate() {
		return pointsEstartdate;
	}

	public void setPointsEstartdate(Date pointsEstartdate) {
		// Stores the given Date object itself, so a caller that later mutates it with setTime also
		// moves this bean's value. Clone the Date before setting it if the source is reused.
		this.pointsEstartdate = pointsEstartdate;
	}

	public String getPointsGoodsScope() {
		return pointsGoodsScope;
	}

	public void setPointsGoodsScope(String pointsGoodsScope) {
		this.pointsGoodsScope = pointsGoodsScope;
	}

	public Integer getPointsId() {
		return pointsId;
	}

	public void setPointsId(Integer pointsId) {
		this.pointsId = pointsId;
	}

	public BigDecimal getPointsRatio() {
		return pointsRatio;
	}

	public void setPointsRatio(BigDecimal pointsRatio) {
		this.pointsRatio = pointsRatio;
	}

	public Date getPointsStartdate() {
		return pointsStartdate;
	}

	public void setPointsStartdate(Date pointsStartdate) {
		this.pointsStartdate = pointsStartdate;
	}

	public String getPointsUstart() {
		return pointsUstart;
	}

	public void setPointsUstart(String pointsUstart) {
		this.pointsUstart = pointsUstart;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public String getFchannelClassifyName() {
		return fchannelClassifyName;
	}

	public void setFchannelClassifyName(String fchannelClassifyName) {
		this.fchannelClassifyName = fchannelClassifyName;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getFchannelName() {
		return fchannelName;
	}

	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		// Updates only memberCode; memberName, memberMcode and memberMname keep their old values.
		this.memberCode = memberCode;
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

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPointsJobstart() {
		return pointsJobstart;
	}

	public void setPointsJobstart(String pointsJobstart) {
		this.pointsJobstart = pointsJobstart;
	}

	public BigDecimal getPointsLimit() {
		return pointsLimit;
	}

	public void setPointsLimit(BigDecimal pointsLimit) {
		this.pointsLimit = pointsLimit;
	}

	public String getPointsPcvalue() {
		return pointsPcvalue;
	}

	public void setPointsPcvalue(String pointsPcvalue) {
		this.pointsPcvalue = pointsPcvalue;
	}

	public String getPointsPtype() {
		return pointsPtype;
	}

	public void setPointsPtype(String pointsPtype) {
		this.pointsPtype = pointsPtype;
	}

	public String getPointsPvalue() {
		return pointsPvalue;
	}

	public void setPointsPvalue(String pointsPvalue) {
		this.pointsPvalue = pointsPvalue;
	}

	public String getPointsRemark() {
		return pointsRemark;
	}

	public void setPointsRemark(String pointsRemark) {
		this.pointsRemark = pointsRemark;
	}

	public String getPointsStart() {
		return pointsStart;
	}

	public void setPointsStart(String pointsStart) {
		this.pointsStart = pointsStart;
	}

	public String getPointsUserqua() {
		return pointsUserqua;
	}

	public void setPointsUserqua(String pointsUserqua) {
		this.pointsUserqua = pointsUserqua;
	}

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}

	public String getUpointsName() {
		return upointsName;
	}

	public void setUpointsName(String upointsName) {
		this.upointsName = upointsName;
	}
}
