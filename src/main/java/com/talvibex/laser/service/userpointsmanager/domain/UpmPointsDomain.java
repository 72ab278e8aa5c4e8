/*
 * Holds one record's values in private fields exposed only through getter and setter pairs. The
 * values are codes and names as strings, two Integer counts, two BigDecimal amounts and two Date
 * stamps. The class holds these values without validating them or deriving one from another. Its
 * fields shared with UpmPointsRuleDomain (channelCode, channelName, dataState, the two Date
 * stamps, goodsClass, levelUserqua, memberMcode, memberMname, tenantCode and upointsType) have the
 * same names and types there. The fields declared here are separate from those of BaseDomain.
 */
package com.talvibex.laser.service.userpointsmanager.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class UpmPointsDomain extends BaseDomain {
	private String channelCode;
	private String channelName;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClass;
	private String levelUserqua;
	private String memberMcode;
	private String memberMname;
	private String pointsCode;
	private String pointsDatatype;
	/**
	 * This is a boxed Integer, so it is null until set. Unboxing it into an int before then throws
	 * NullPointerException.
	 */
	private Integer pointsDatenum;
	private Integer pointsId;
	/**
	 * pointsLimit and pointsRatio keep the scale they were given. BigDecimal.equals treats 1.0 and
	 * 1.00 as different, while compareTo returns 0 for them, so compareTo is the check that
	 * ignores scale.
	 */
	private BigDecimal pointsLimit;
	private BigDecimal pointsRatio;
	/**
	 * pointsStart and pointsUstart are plain strings, not dates or numbers, and nothing here
	 * parses them.
	 */
	private String pointsStart;
	private String pointsUstart;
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

	public Integer getPointsId() {
		return pointsId;
	}

	public void setPointsId(Integer pointsId) {
		this.pointsId = pointsId;
	}

	public BigDecimal getPointsLimit() {
		return pointsLimit;
	}

	/**
	 * The setter accepts null, zero or a negative BigDecimal without checking.
	 */
	public void setPointsLimit(BigDecimal pointsLimit) {
		this.pointsLimit = pointsLimit;
	}

	public BigDecimal getPointsRatio() {
		return pointsRatio;
	}

	public void setPointsRatio(BigDecimal pointsRatio) {
		this.pointsRatio = pointsRatio;
	}

	public String getPointsStart() {
		return pointsStart;
	}

	public void setPointsStart(String pointsStart) {
		this.pointsStart = pointsStart;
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

	/**
	 * upointsType is stored as any string, with no fixed set of values enforced here.
	 */
	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}
}
