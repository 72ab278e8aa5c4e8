/*
 * Carries one ptasklist entry as a flat set of mutable properties: promotion, channel, member,
 * user and coupon-batch codes and names, and descriptive ptask attributes. It also holds four
 * numeric quantities, four opcode and opname pairs with one opdate, and state and timestamps.
 * Nothing is derived, checked or defaulted, so every getter yields null until its setter has run.
 * PmPtaskDomain types its ptasklist child list as this class and shares many property names with
 * it. PmPtasklistReDomain extends it with no extra members.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPtasklistDomain extends BaseDomain {
	private String appmanageIcode;
	private String channelCode;
	private String channelName;
	private String couponBatchCode;
	/**
	 * Boxed Integer, so it is null when unset, and unboxing null into an int throws
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * This and gmtModified are java.util.Date objects held by reference. The setter does not copy,
	 * so later changes to the caller's Date show through the getter.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * The member fields come as code and name pairs: Bcode with Bname, Mcode with Mname, and Code
	 * with Name. Nothing keeps a code and its name consistent, so setting one leaves the other
	 * unchanged.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberMcode;
	private String memberMname;
	private String memberName;
	private String memo;
	private String pbCode;
	private String proappCode;
	private String promotionCode;
	private String promotionName;
	/**
	 * An Integer, while promotionType is a String. Both are stored as passed, with no range or
	 * value check.
	 */
	private Integer promotionOrgin;
	private String promotionType;
	private String ptaskCode;
	/**
	 * ptaskCon, ptaskGroup, ptaskLevel, ptaskSort and ptaskType are all Strings. A numeric-looking
	 * sort or level therefore compares as text if a caller orders by it, so "10" sorts before "9".
	 */
	private String ptaskCon;
	private String ptaskGroup;
	private String ptaskLevel;
	private String ptaskName;
	private String ptaskRemark;
	private String ptaskSort;
	private String ptaskType;
	private String ptasklistCode;
	/**
	 * Boxed and null until set, so a new entry without an id reads as null rather than 0.
	 */
	private Integer ptasklistId;
	/**
	 * The four Num fields are independent BigDecimals. None is a total or derived from the others,
	 * and each is null until set.
	 */
	private BigDecimal ptasklistNum;
	private BigDecimal ptasklistNum1;
	private BigDecimal ptasklistNum2;
	private BigDecimal ptasklistNum3;
	/**
	 * Opcode slots run unsuffixed and then 1 to 3, matching the Opname slots below index for
	 * index. The class pairs them only by name, and nothing enforces that Opcode2 is set together
	 * with Opname2.
	 */
	private String ptasklistOpcode;
	private String ptasklistOpcode1;
	private String ptasklistOpcode2;
	private String ptasklistOpcode3;
	/**
	 * One date is shared across all four opcode and opname slots; there is no per-slot date.
	 */
	private Date ptasklistOpdate;
	private String ptasklistOpname;
	private String ptasklistOpname1;
	private String ptasklistOpname2;
	private String ptasklistOpname3;
	private String tenantCode;
	/**
	 * userCode and userName form one more code and name pair, independent of the member pairs
	 * above.
	 */
	private String userCode;
	private String userName;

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

	public String getCouponBatchCode() {
		return couponBatchCode;
	}

	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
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

	public String getMemo() {
		return memo;
	}

	/**
	 * Any String, including null or empty, is kept as given, with no length limit here.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	public String getProappCode() {
		return proappCode;
	}

	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public Integer getPromotionOrgin() {
		return promotionOrgin;
	}

	public void setPromotionOrgin(Integer promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
	}

	public String getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	public String getPtaskCode() {
		return ptaskCode;
	}

	public void setPtaskCode(String ptaskCode) {
		this.ptaskCode = ptaskCode;
	}

	public String getPtaskCon() {
		return ptaskCon;
	}

	public void setPtaskCon(String ptaskCon) {
		this.ptaskCon = ptaskCon;
	}

	public String getPtaskGroup() {
		return ptaskGroup;
	}

	public void setPtaskGroup(String ptaskGroup) {
		this.ptaskGroup = ptaskGroup;
	}

	public String getPtaskLevel() {
		return ptaskLevel;
	}

	public void setPtaskLevel(String ptaskLevel) {
		this.ptaskLevel = ptaskLevel;
	}

	public String getPtaskName() {
		return ptaskName;
	}

	public void setPtaskName(String ptaskName) {
		this.ptaskName = ptaskName;
	}

	public String getPtaskRemark() {
		return ptaskRemark;
	}

	public void setPtaskRemark(String ptaskRemark) {
		this.ptaskRemark = ptaskRemark;
	}

	public String getPtaskSort() {
		return ptaskSort;
	}

	public void setPtaskSort(String ptaskSort) {
		this.ptaskSort = ptaskSort;
	}

	public String getPtaskType() {
		return ptaskType;
	}

	public void setPtaskType(String ptaskType) {
		this.ptaskType = ptaskType;
	}

	public String getPtasklistCode() {
		return ptasklistCode;
	}

	/**
	 * Replaces the code outright. The class holds no index or map keyed by it, so changing it
	 * affects no other object.
	 */
	public void setPtasklistCode(String ptasklistCode) {
		this.ptasklistCode = ptasklistCode;
	}

	public Integer getPtasklistId() {
		return ptasklistId;
	}

	public void setPtasklistId(Integer ptasklistId) {
		this.ptasklistId = ptasklistId;
	}

	/**
	 * Returns the stored BigDecimal unchanged. Compare values with compareTo, since equals also
	 * checks scale and treats 3.0 and 3.00 as different.
	 */
	public BigDecimal getPtasklistNum() {
		return ptasklistNum;
	}

	public void setPtasklistNum(BigDecimal ptasklistNum) {
		this.ptasklistNum = ptasklistNum;
	}

	public BigDecimal getPtasklistNum1() {
		return ptasklistNum1;
	}

	public void setPtasklistNum1(BigDecimal ptasklistNum1) {
		this.ptasklistNum1 = ptasklistNum1;
	}

	public BigDecimal getPtasklistNum2() {
		return ptasklistNum2;
	}

	public void setPtasklistNum2(BigDecimal ptasklistNum2) {
		this.ptasklistNum2 = ptasklistNum2;
	}

	public BigDecimal getPtasklistNum3() {
		return ptasklistNum3;
	}

	public void setPtasklistNum3(BigDecimal ptasklistNum3) {
		this.ptasklistNum3 = ptasklistNum3;
	}

	public String getPtasklistOpcode() {
		return ptasklistOpcode;
	}

	public void setPtasklistOpcode(String ptasklistOpcode) {
		this.ptasklistOpcode = ptasklistOpcode;
	}

	public String getPtasklistOpcode1() {
		return ptasklistOpcode1;
	}

	public void setPtasklistOpcode1(String ptasklistOpcode1) {
		this.ptasklistOpcode1 = ptasklistOpcode1;
	}

	public String getPtasklistOpcode2() {
		return ptasklistOpcode2;
	}

	public void setPtasklistOpcode2(String ptasklistOpcode2) {
		this.ptasklistOpcode2 = ptasklistOpcode2;
	}

	public String getPtasklistOpcode3() {
		return ptasklistOpcode3;
	}

	public void setPtasklistOpcode3(String ptasklistOpcode3) {
		this.ptasklistOpcode3 = ptasklistOpcode3;
	}

	/**
	 * Hands back the internal Date itself, so a caller that calls setTime on it rewrites this
	 * entry's opdate.
	 */
	public Date getPtasklistOpdate() {
		return ptasklistOpdate;
	}

	public void setPtasklistOpdate(Date ptasklistOpdate) {
		this.ptasklistOpdate = ptasklistOpdate;
	}

	public String getPtasklistOpname() {
		return ptasklistOpname;
	}

	public void setPtasklistOpname(String ptasklistOpname) {
		this.ptasklistOpname = ptasklistOpname;
	}

	public String getPtasklistOpname1() {
		return ptasklistOpname1;
	}

	public void setPtasklistOpname1(String ptasklistOpname1) {
		this.ptasklistOpname1 = ptasklistOpname1;
	}

	public String getPtasklistOpname2() {
		return ptasklistOpname2;
	}

	public void setPtasklistOpname2(String ptasklistOpname2) {
		this.ptasklistOpname2 = ptasklistOpname2;
	}

	public String getPtasklistOpname3() {
		return ptasklistOpname3;
	}

	public void setPtasklistOpname3(String ptasklistOpname3) {
		this.ptasklistOpname3 = ptasklistOpname3;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
}
