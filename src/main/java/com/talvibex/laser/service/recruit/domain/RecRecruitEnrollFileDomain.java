/*
 * Holds one recruit enroll file record as a mutable JavaBean: each of its thirty-six instance
 * fields has a plain getter and setter, and nothing else happens. The fields cover recruit and
 * enroll codes and names, several member and user code/name pairs, contact strings, the
 * auctionAudit Date with auctionAuremark, and three parallel slots of name, URL and BigDecimal
 * value. All fields are object types and start null. Any field can be set in any order, and
 * nothing checks that related fields are filled together.
 */
package com.talvibex.laser.service.recruit.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * RecRecruitEnrollFileDomain: the properties its callers get and set.
 */
public class RecRecruitEnrollFileDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so Java deserialization keeps accepting older streams after fields change; any
	 * field absent from the stream stays null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Integer rather than int: a new instance holds null, and unboxing it then throws
	 * NullPointerException.
	 */
	private Integer recruitEnrollfileId;
	private String appmanageIcode;
	/**
	 * A Date held by reference: the setter keeps the caller's instance and the getter returns it,
	 * so mutating it elsewhere changes this record.
	 */
	private Date auctionAudit;
	private String auctionAuremark;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * memberBcode/memberBname, memberCcode/memberCname and memberCode/memberName are three
	 * separate code/name pairs. None is derived from another here, and a code can be set without
	 * its name.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCcode;
	private String memberCname;
	private String memberCode;
	/**
	 * The contact strings are stored as given, with no trimming and no format check on
	 * memberContactPhone or memberContactQq.
	 */
	private String memberContact;
	private String memberContactPhone;
	private String memberContactQq;
	private String memberName;
	private String memo;
	private String recruitCode;
	/**
	 * RecRecruitEnrollDomain has a field of this name and type and holds a list of these items;
	 * nothing here keeps an item's value equal to that of the enroll that lists it.
	 */
	private String recruitEnrollCode;
	private String recruitEnrollfileCode;
	/**
	 * Integer, not int, so null is distinct from 0 here. The == operator between two boxed values
	 * compares identity, which matches by value only inside the Integer cache (-128 to 127 by
	 * default).
	 */
	private Integer recruitEnrollfileInput;
	private String recruitEnrollfileName;
	/**
	 * Name, Name1 and Name2 are independent slots. Only the numeric suffix pairs Name1 with Url1
	 * and Value1, and nothing here enforces that a filled name has a URL or value.
	 */
	private String recruitEnrollfileName1;
	private String recruitEnrollfileName2;
	private String recruitEnrollfileType;
	/**
	 * URL strings are stored unchecked; no parsing, encoding or null test happens in this class.
	 */
	private String recruitEnrollfileUrl;
	private String recruitEnrollfileUrl1;
	private String recruitEnrollfileUrl2;
	/**
	 * BigDecimal is immutable, so unlike the Date fields the shared instance cannot change
	 * underneath this record. Its equals compares scale too: new BigDecimal("1.0") and new
	 * BigDecimal("1.00") are not equal, while compareTo returns 0 for them.
	 */
	private BigDecimal recruitEnrollfileValue;
	private BigDecimal recruitEnrollfileValue1;
	private BigDecimal recruitEnrollfileValue2;
	private String recruitName;
	private String recruitType;
	private String tenantCode;
	/**
	 * userCode and userName form another pair, separate from the member pairs above; setting one
	 * leaves the other as it was.
	 */
	private String userCode;
	private String userName;

	public Integer getRecruitEnrollfileId() {
		return recruitEnrollfileId;
	}

	public void setRecruitEnrollfileId(Integer recruitEnrollfileId) {
		this.recruitEnrollfileId = recruitEnrollfileId;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Date getAuctionAudit() {
		return auctionAudit;
	}

	public void setAuctionAudit(Date auctionAudit) {
		this.auctionAudit = auctionAudit;
	}

	public String getAuctionAuremark() {
		return auctionAuremark;
	}

	public void setAuctionAuremark(String auctionAuremark) {
		this.auctionAuremark = auctionAuremark;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberContact() {
		return memberContact;
	}

	public void setMemberContact(String memberContact) {
		this.memberContact = memberContact;
	}

	public String getMemberContactPhone() {
		return memberContactPhone;
	}

	public void setMemberContactPhone(String memberContactPhone) {
		this.memberContactPhone = memberContactPhone;
	}

	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq;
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

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getRecruitCode() {
		return recruitCode;
	}

	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode;
	}

	public String getRecruitEnrollCode() {
		return recruitEnrollCode;
	}

	public void setRecruitEnrollCode(String recruitEnrollCode) {
		this.recruitEnrollCode = recruitEnrollCode;
	}

	public String getRecruitEnrollfileCode() {
		return recruitEnrollfileCode;
	}

	public void setRecruitEnrollfileCode(String recruitEnrollfileCode) {
		this.recruitEnrollfileCode = recruitEnrollfileCode;
	}

	public Integer getRecruitEnrollfileInput() {
		return recruitEnrollfileInput;
	}

	public void setRecruitEnrollfileInput(Integer recruitEnrollfileInput) {
		this.recruitEnrollfileInput = recruitEnrollfileInput;
	}

	public String getRecruitEnrollfileName() {
		return recruitEnrollfileName;
	}

	public void setRecruitEnrollfileName(String recruitEnrollfileName) {
		this.recruitEnrollfileName = recruitEnrollfileName;
	}

	public String getRecruitEnrollfileName1() {
		return recruitEnrollfileName1;
	}

	public void setRecruitEnrollfileName1(String recruitEnrollfileName1) {
		this.recruitEnrollfileName1 = recruitEnrollfileName1;
	}

	public String getRecruitEnrollfileName2() {
		return recruitEnrollfileName2;
	}

	public void setRecruitEnrollfileName2(String recruitEnrollfileName2) {
		this.recruitEnrollfileName2 = recruitEnrollfileName2;
	}

	public String getRecruitEnrollfileType() {
		return recruitEnrollfileType;
	}

	public void setRecruitEnrollfileType(String recruitEnrollfileType) {
		this.recruitEnrollfileType = recruitEnrollfileType;
	}

	public String getRecruitEnrollfileUrl() {
		return recruitEnrollfileUrl;
	}

	public void setRecruitEnrollfileUrl(String recruitEnrollfileUrl) {
		this.recruitEnrollfileUrl = recruitEnrollfileUrl;
	}

	public String getRecruitEnrollfileUrl1() {
		return recruitEnrollfileUrl1;
	}

	public void setRecruitEnrollfileUrl1(String recruitEnrollfileUrl1) {
		this.recruitEnrollfileUrl1 = recruitEnrollfileUrl1;
	}

	public String getRecruitEnrollfileUrl2() {
		return recruitEnrollfileUrl2;
	}

	public void setRecruitEnrollfileUrl2(String recruitEnrollfileUrl2) {
		this.recruitEnrollfileUrl2 = recruitEnrollfileUrl2;
	}

	public BigDecimal getRecruitEnrollfileValue() {
		return recruitEnrollfileValue;
	}

	/**
	 * Accepts null and any scale or sign; no rounding is applied.
	 */
	public void setRecruitEnrollfileValue(BigDecimal recruitEnrollfileValue) {
		this.recruitEnrollfileValue = recruitEnrollfileValue;
	}

	public BigDecimal getRecruitEnrollfileValue1() {
		return recruitEnrollfileValue1;
	}

	public void setRecruitEnrollfileValue1(BigDecimal recruitEnrollfileValue1) {
		this.recruitEnrollfileValue1 = recruitEnrollfileValue1;
	}

	public BigDecimal getRecruitEnrollfileValue2() {
		return recruitEnrollfileValue2;
	}

	public void setRecruitEnrollfileValue2(BigDecimal recruitEnrollfileValue2) {
		this.recruitEnrollfileValue2 = recruitEnrollfileValue2;
	}

	public String getRecruitName() {
		return recruitName;
	}

	public void setRecruitName(String recruitName) {
		this.recruitName = recruitName;
	}

	public String getRecruitType() {
		return recruitType;
	}

	/**
	 * Stored as given. RecRecruitEnrollDomain pairs its String recruitType with an Integer
	 * recruitPtype, which this class does not carry.
	 */
	public void setRecruitType(String recruitType) {
		this.recruitType = recruitType;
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
