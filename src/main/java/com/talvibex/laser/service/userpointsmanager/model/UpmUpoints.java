/*
 * Holds one points record as separate properties. Every getter returns the field unchanged, and
 * every setter overwrites it without checks. Fields begin as null through the implicit no-argument
 * constructor, and no relation among the member, list and amount fields is maintained here, so
 * callers must fill each one themselves.
 */
package com.talvibex.laser.service.userpointsmanager.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class UpmUpoints {
	private String channelCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String levelUserqua;
	/**
	 * memberCode/memberName and memberMcode/memberMname are two distinct pairs of fields; the
	 * class copies nothing between them, so each pair must be set on its own.
	 */
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String pointsDatacode;
	private String pointsDatatype;
	private String pointsListDes;
	/**
	 * pointsListStart and pointsListEnd are stored without being compared, so an instance can hold
	 * a start of 10 and an end of 5 exactly as set; any ordering between them is up to callers.
	 */
	private Integer pointsListEnd;
	private String pointsListName;
	/**
	 * pointsListPoints is an Integer while the upoints amounts are BigDecimal, so moving a value
	 * between them needs an explicit conversion. BigDecimal.valueOf(int) converts one way, and
	 * intValue() converts the other while dropping any fraction, so 12.7 becomes 12.
	 */
	private Integer pointsListPoints;
	private Integer pointsListStart;
	private String tenantCode;
	private String upointsCode;
	private Integer upointsId;
	/**
	 * upointsLnum, upointsNum and upointsOnum are separate BigDecimal amounts. The class keeps no
	 * sum or difference among them, so after setUpointsNum the other two still hold their old
	 * values.
	 */
	private BigDecimal upointsLnum;
	private BigDecimal upointsNum;
	private BigDecimal upointsOnum;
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

	/**
	 * As with every Date setter here, the reference is stored directly, so the caller and the bean
	 * share one mutable object.
	 */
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

	public String getPointsDatacode() {
		return pointsDatacode;
	}

	public void setPointsDatacode(String pointsDatacode) {
		this.pointsDatacode = pointsDatacode;
	}

	public String getPointsDatatype() {
		return pointsDatatype;
	}

	public void setPointsDatatype(String pointsDatatype) {
		this.pointsDatatype = pointsDatatype;
	}

	public String getPointsListDes() {
		return pointsListDes;
	}

	public void setPointsListDes(String pointsListDes) {
		this.pointsListDes = pointsListDes;
	}

	public Integer getPointsListEnd() {
		return pointsListEnd;
	}

	public void setPointsListEnd(Integer pointsListEnd) {
		this.pointsListEnd = pointsListEnd;
	}

	public String getPointsListName() {
		return pointsListName;
	}

	public void setPointsListName(String pointsListName) {
		this.pointsListName = pointsListName;
	}

	public Integer getPointsListPoints() {
		return pointsListPoints;
	}

	public void setPointsListPoints(Integer pointsListPoints) {
		this.pointsListPoints = pointsListPoints;
	}

	public Integer getPointsListStart() {
		return pointsListStart;
	}

	public void setPointsListStart(Integer pointsListStart) {
		this.pointsListStart = pointsListStart;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUpointsCode() {
		return upointsCode;
	}

	public void setUpointsCode(String upointsCode) {
		this.upointsCode = upointsCode;
	}

	public Integer getUpointsId() {
		return upointsId;
	}

	public void setUpointsId(Integer upointsId) {
		this.upointsId = upointsId;
	}

	public BigDecimal getUpointsLnum() {
		return upointsLnum;
	}

	public void setUpointsLnum(BigDecimal upointsLnum) {
		this.upointsLnum = upointsLnum;
	}

	public BigDecimal getUpointsNum() {
		return upointsNum;
	}

	public void setUpointsNum(BigDecimal upointsNum) {
		this.upointsNum = upointsNum;
	}

	public BigDecimal getUpointsOnum() {
		return upointsOnum;
	}

	public void setUpointsOnum(BigDecimal upointsOnum) {
		this.upointsOnum = upointsOnum;
	}

	public String getUpointsType() {
		return upointsType;
	}

	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}
}
