/*
 * Represents one entry of a points list as a set of independent properties read and written
 * through getters and setters. The class stores only what callers give it. It computes no amounts,
 * does not reconcile the several numeric fields and checks no values. A fresh instance has every
 * field null.
 */
package com.talvibex.laser.service.userpointsmanager.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class UpmUpointsList {
	private String channelCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String levelUserqua;
	private String memberCode;
	private String memberMcode;
	private String pointsRuleApi;
	private String tenantCode;
	/**
	 * The six upoints BigDecimal fields are stored independently. The class computes no total or
	 * difference among them and does not check them against upointsListNum, so whoever fills the
	 * bean must set each one so that they agree.
	 */
	private BigDecimal upointsAflnum;
	private BigDecimal upointsAfnum;
	private BigDecimal upointsAfonum;
	private BigDecimal upointsBflnum;
	private BigDecimal upointsBfnum;
	private BigDecimal upointsBfonum;
	private String upointsListCode;
	/**
	 * String with no allowed values checked here; any text, empty or null, is accepted.
	 */
	private String upointsListDirection;
	/**
	 * Holds the caller's Date reference, like gmtCreate and gmtModified, so mutating that object
	 * after the call changes what the getter returns.
	 */
	private Date upointsListEdate;
	private String upointsListExcode;
	private String upointsListExname;
	private Integer upointsListId;
	/**
	 * upointsListNum and upointsListUnum are BigDecimal; compare them with compareTo rather than
	 * equals, because equals also compares scale and treats 5 and 5.00 as different.
	 */
	private BigDecimal upointsListNum;
	private String upointsListOpcode;
	private String upointsListOpmark;
	private BigDecimal upointsListUnum;
	private String upointsType;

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

	public String getLevelUserqua() {
		return levelUserqua;
	}

	public void setLevelUserqua(String levelUserqua) {
		this.levelUserqua = levelUserqua;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getPointsRuleApi() {
		return pointsRuleApi;
	}

	public void setPointsRuleApi(String pointsRuleApi) {
		this.pointsRuleApi = pointsRuleApi;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getUpointsAflnum() {
		return upointsAflnum;
	}

	public void setUpointsAflnum(BigDecimal upointsAflnum) {
		this.upointsAflnum = upointsAflnum;
	}

	public BigDecimal getUpointsAfnum() {
		return upointsAfnum;
	}

	public void setUpointsAfnum(BigDecimal upointsAfnum) {
		this.upointsAfnum = upointsAfnum;
	}

	public BigDecimal getUpointsAfonum() {
		return upointsAfonum;
	}

	public void setUpointsAfonum(BigDecimal upointsAfonum) {
		this.upointsAfonum = upointsAfonum;
	}

	public BigDecimal getUpointsBflnum() {
		return upointsBflnum;
	}

	public void setUpointsBflnum(BigDecimal upointsBflnum) {
		this.upointsBflnum = upointsBflnum;
	}

	public BigDecimal getUpointsBfnum() {
		return upointsBfnum;
	}

	public void setUpointsBfnum(BigDecimal upointsBfnum) {
		this.upointsBfnum = upointsBfnum;
	}

	public BigDecimal getUpointsBfonum() {
		return upointsBfonum;
	}

	public void setUpointsBfonum(BigDecimal upointsBfonum) {
		this.upointsBfonum = upointsBfonum;
	}

	public String getUpointsListCode() {
		return upointsListCode;
	}

	public void setUpointsListCode(String upointsListCode) {
		this.upointsListCode = upointsListCode;
	}

	public String getUpointsListDirection() {
		return upointsListDirection;
	}

	public void setUpointsListDirection(String upointsListDirection) {
		this.upointsListDirection = upointsListDirection;
	}

	/**
	 * Returns the stored Date itself, not a copy, so a caller that calls setTime on the result
	 * changes this bean's value.
	 */
	public Date getUpointsListEdate() {
		return upointsListEdate;
	}

	public void setUpointsListEdate(Date upointsListEdate) {
		this.upointsListEdate = upointsListEdate;
	}

	public String getUpointsListExcode() {
		return upointsListExcode;
	}

	public void setUpointsListExcode(String upointsListExcode) {
		this.upointsListExcode = upointsListExcode;
	}

	public String getUpointsListExname() {
		return upointsListExname;
	}

	public void setUpointsListExname(String upointsListExname) {
		this.upointsListExname = upointsListExname;
	}

	public Integer getUpointsListId() {
		return upointsListId;
	}

	public void setUpointsListId(Integer upointsListId) {
		this.upointsListId = upointsListId;
	}

	public BigDecimal getUpointsListNum() {
		return upointsListNum;
	}

	public void setUpointsListNum(BigDecimal upointsListNum) {
		this.upointsListNum = upointsListNum;
	}

	public String getUpointsListOpcode() {
		return upointsListOpcode;
	}

	public void setUpointsListOpcode(String upointsListOpcode) {
		this.upointsListOpcode = upointsListOpcode;
	}

	public String getUpointsListOpmark() {
		return upointsListOpmark;
	}

	public void setUpointsListOpmark(String upointsListOpmark) {
		this.upointsListOpmark = upointsListOpmark;
	}

	public BigDecimal getUpointsListUnum() {
		return upointsListUnum;
	}

	public void setUpointsListUnum(BigDecimal upointsListUnum) {
		this.upointsListUnum = upointsListUnum;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}
}
