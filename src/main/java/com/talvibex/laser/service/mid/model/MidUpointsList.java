/*
 * Holds thirty values for one upointsList entry as a serializable bean. These cover identity and
 * member fields, a points rule code and name, operation and channel fields, a direction, and two
 * groups of three BigDecimal amounts, the Bf and Af groups, beside a single upointsListNum. Every
 * accessor only stores or returns its own field, so nothing here ties upointsListNum to either
 * group or ties the groups to each other; whatever fills the bean must set them all consistently.
 * Fields start as null, and no setter rejects null, empty or negative values.
 */
package com.talvibex.laser.service.mid.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * MidUpointsList: the properties its callers get and set.
 */
public class MidUpointsList implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer upointsListId;
	private String upointsListCode;
	private String memberCode;
	private String memberName;
	/**
	 * Integer type code with no allowed values listed here; null is accepted.
	 */
	private Integer userinfoType;
	private String pointsRuleCode;
	private String pointsRuleName;
	private String upointsListOpcode;
	/**
	 * The Bf and Af amounts pair up by suffix: Bflnum with Aflnum, Bfnum with Afnum, and Bfonum
	 * with Afonum. Each is a separate BigDecimal, with no arithmetic between them here.
	 */
	private BigDecimal upointsBflnum;
	private BigDecimal upointsBfnum;
	private BigDecimal upointsBfonum;
	/**
	 * memberCcode and memberCname sit alongside memberCode and memberName as separate fields;
	 * setting one pair leaves the other pair untouched.
	 */
	private String memberCcode;
	private String memberCname;
	private String upointsListExcode;
	private String upointsListExname;
	private String upointsListRemark;
	private String upointsListOpmem;
	/**
	 * Held as free text, with no accepted values defined here, so matching on it depends on the
	 * exact strings callers store, including case.
	 */
	private String upointsListDirection;
	/**
	 * BigDecimal equality depends on scale: new BigDecimal("5") does not equal new
	 * BigDecimal("5.0"), while compareTo returns 0, so use compareTo when checking this amount.
	 */
	private BigDecimal upointsListNum;
	private String upointsListOpmark;
	private BigDecimal upointsAflnum;
	private BigDecimal upointsAfnum;
	private BigDecimal upointsAfonum;
	private String tenantCode;
	private String channelCode;
	private String channelName;
	/**
	 * Integer, so null means never set, and unboxing it to int throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getUpointsListId() {
		return upointsListId;
	}

	public void setUpointsListId(Integer upointsListId) {
		this.upointsListId = upointsListId;
	}

	public String getUpointsListCode() {
		return upointsListCode;
	}

	public void setUpointsListCode(String upointsListCode) {
		this.upointsListCode = upointsListCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getPointsRuleCode() {
		return pointsRuleCode;
	}

	public void setPointsRuleCode(String pointsRuleCode) {
		this.pointsRuleCode = pointsRuleCode;
	}

	public String getPointsRuleName() {
		return pointsRuleName;
	}

	public void setPointsRuleName(String pointsRuleName) {
		this.pointsRuleName = pointsRuleName;
	}

	public String getUpointsListOpcode() {
		return upointsListOpcode;
	}

	public void setUpointsListOpcode(String upointsListOpcode) {
		this.upointsListOpcode = upointsListOpcode;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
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

	public String getUpointsListRemark() {
		return upointsListRemark;
	}

	public void setUpointsListRemark(String upointsListRemark) {
		this.upointsListRemark = upointsListRemark;
	}

	public String getUpointsListOpmem() {
		return upointsListOpmem;
	}

	public void setUpointsListOpmem(String upointsListOpmem) {
		this.upointsListOpmem = upointsListOpmem;
	}

	public String getUpointsListDirection() {
		return upointsListDirection;
	}

	public void setUpointsListDirection(String upointsListDirection) {
		this.upointsListDirection = upointsListDirection;
	}

	public BigDecimal getUpointsListNum() {
		return upointsListNum;
	}

	/**
	 * Stores the reference as given; since BigDecimal is immutable, sharing it with the caller
	 * cannot change this value later.
	 */
	public void setUpointsListNum(BigDecimal upointsListNum) {
		this.upointsListNum = upointsListNum;
	}

	public String getUpointsListOpmark() {
		return upointsListOpmark;
	}

	public void setUpointsListOpmark(String upointsListOpmark) {
		this.upointsListOpmark = upointsListOpmark;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Date is mutable and stored without copying, so a caller that later calls setTime on the
	 * passed object changes this entry's gmtCreate as well.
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

	public String getMemo() {
		return memo;
	}

	/**
	 * Accepts any String, including null and empty text, and nothing limits its length here.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
}
