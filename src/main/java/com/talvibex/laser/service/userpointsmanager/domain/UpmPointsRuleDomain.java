/*
 * Holds one record's values in private fields exposed only through getter and setter pairs, with
 * no validation, defaults or derived values. The values are strings for codes, names and types,
 * one Integer id, two BigDecimal amounts and two Date stamps. Several fields have the same names
 * and types as in UpmPointsDomain, but nothing here links an instance of one class to the other.
 * The fields declared here are separate from whatever BaseDomain declares.
 */
package com.talvibex.laser.service.userpointsmanager.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class UpmPointsRuleDomain extends BaseDomain {
	private String channelCode;
	private String channelName;
	private Integer dataState;
	/**
	 * fundOuttype and fundType are two independent strings; setting one leaves the other as it
	 * was.
	 */
	private String fundOuttype;
	private String fundType;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClass;
	private String levelUserqua;
	private String memberMcode;
	private String memberMname;
	/**
	 * pointsRuleApi is an unparsed string stored as given, with no format check.
	 */
	private String pointsRuleApi;
	private String pointsRuleCode;
	/**
	 * This id is null on a new instance. Comparing it with == against another Integer tests object
	 * identity rather than value, so equals or intValue is the value check.
	 */
	private Integer pointsRuleId;
	private String pointsRuleName;
	/**
	 * pointsRuleNum and pointsRuleRatio are held as BigDecimal with their given scale, and no
	 * arithmetic is done on them here. For example, a ratio set as 0.5 is not equal() to one set
	 * as 0.50, although compareTo returns 0.
	 */
	private BigDecimal pointsRuleNum;
	private BigDecimal pointsRuleRatio;
	private String tenantCode;
	private String upointsType;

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

	public String getFundOuttype() {
		return fundOuttype;
	}

	public void setFundOuttype(String fundOuttype) {
		this.fundOuttype = fundOuttype;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getLevelUserqua() {
		return levelUserqua;
	}

	public void setLevelUserqua(String levelUserqua) {
		this.levelUserqua = levelUserqua;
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

	public String getPointsRuleApi() {
		return pointsRuleApi;
	}

	public void setPointsRuleApi(String pointsRuleApi) {
		this.pointsRuleApi = pointsRuleApi;
	}

	public String getPointsRuleCode() {
		return pointsRuleCode;
	}

	public void setPointsRuleCode(String pointsRuleCode) {
		this.pointsRuleCode = pointsRuleCode;
	}

	public Integer getPointsRuleId() {
		return pointsRuleId;
	}

	public void setPointsRuleId(Integer pointsRuleId) {
		this.pointsRuleId = pointsRuleId;
	}

	public String getPointsRuleName() {
		return pointsRuleName;
	}

	public void setPointsRuleName(String pointsRuleName) {
		this.pointsRuleName = pointsRuleName;
	}

	public BigDecimal getPointsRuleNum() {
		return pointsRuleNum;
	}

	public void setPointsRuleNum(BigDecimal pointsRuleNum) {
		this.pointsRuleNum = pointsRuleNum;
	}

	public BigDecimal getPointsRuleRatio() {
		return pointsRuleRatio;
	}

	/**
	 * The setter accepts null and any sign or scale unchanged.
	 */
	public void setPointsRuleRatio(BigDecimal pointsRuleRatio) {
		this.pointsRuleRatio = pointsRuleRatio;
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

	/**
	 * upointsType is stored verbatim; no list of allowed values is checked.
	 */
	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}
}
