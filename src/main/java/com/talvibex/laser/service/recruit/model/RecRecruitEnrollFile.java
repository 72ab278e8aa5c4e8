/*
 * Holds one enrollment attachment record as a plain mutable bean, with private fields reached only
 * through getters and setters. Every String setter trims surrounding whitespace and passes null
 * through unchanged. The Integer, BigDecimal and Date setters store the argument exactly as given.
 * Getters return the stored field directly, and no method checks ranges, formats or required
 * fields.
 */
package com.talvibex.laser.service.recruit.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Each String field is held already trimmed, so a value read back can differ from the one passed
 * in. For example, setRecruitName("  Spring hire ") followed by getRecruitName() yields "Spring
 * hire".
 */
public class RecRecruitEnrollFile {

	/**
	 * The Integer identifier matches the recruitEnrollfileId argument that
	 * RecRecruitEnrollFileService uses for its ID-based get, delete and state-update calls.
	 */
	private Integer recruitEnrollfileId;

	/**
	 * The service's code-based lookup, delete and state update take this code together with
	 * tenantCode.
	 */
	private String recruitEnrollfileCode;

	/**
	 * Shares its name with the recruitEnrollCode argument of RecRecruitEnrollService's code-based
	 * methods. Here it is only a trimmed string, with no check that a matching enrollment exists.
	 */
	private String recruitEnrollCode;

	private String recruitCode;

	private String recruitName;

	private String recruitType;

	/**
	 * The member code and name fields, including memberCcode, memberCname, memberBcode and
	 * memberBname, are separate strings; nothing here keeps a code consistent with its name.
	 */
	private String memberCode;

	private String memberName;

	private String memberCcode;

	private String memberCname;

	private String memberBcode;

	private String memberBname;

	private Integer recruitEnrollfileInput;

	private String recruitEnrollfileType;

	private String recruitEnrollfileName;

	/**
	 * The three BigDecimal values are stored with no scale, sign or range rule applied. BigDecimal
	 * is immutable, so the stored instance cannot change after the setter returns.
	 */
	private BigDecimal recruitEnrollfileValue;

	/**
	 * The Url, Url1 and Url2 strings, like the Name, Name1 and Name2 strings, are only trimmed; no
	 * format is checked.
	 */
	private String recruitEnrollfileUrl;

	private String recruitEnrollfileUrl1;

	private String recruitEnrollfileUrl2;

	private String recruitEnrollfileName1;

	private BigDecimal recruitEnrollfileValue2;

	private BigDecimal recruitEnrollfileValue1;

	private String recruitEnrollfileName2;

	private String userCode;

	private String userName;

	private String auctionAuremark;

	/**
	 * The Date fields are held by reference: the setter stores the caller's object and the getter
	 * returns that same object. Mutating the Date afterwards therefore changes this bean too, and
	 * the same holds for gmtCreate and gmtModified.
	 */
	private Date auctionAudit;

	private String memberContact;

	private String memberContactPhone;

	private String memberContactQq;

	private Date gmtCreate;

	private Date gmtModified;

	private String memo;

	/**
	 * The services pass dataState alongside an oldDataState when changing state, but this bean
	 * holds only a single dataState value.
	 */
	private Integer dataState;

	/**
	 * Pairs with recruitEnrollfileCode in the service's code-based calls.
	 */
	private String tenantCode;

	private String appmanageIcode;

	public Integer getRecruitEnrollfileId() {
		return recruitEnrollfileId;
	}

	/**
	 * Stores the ID as passed, so null is accepted and no sign or uniqueness check happens here.
	 */
	public void setRecruitEnrollfileId(Integer recruitEnrollfileId) {
		this.recruitEnrollfileId = recruitEnrollfileId;
	}

	public String getRecruitEnrollfileCode() {
		return recruitEnrollfileCode;
	}

	public void setRecruitEnrollfileCode(String recruitEnrollfileCode) {
		// Trimming makes "  F01 " and "F01" end up equal. Null is kept as null instead of calling
		// trim on it, which would throw a NullPointerException.
		this.recruitEnrollfileCode = recruitEnrollfileCode == null ? null : recruitEnrollfileCode.trim();
	}

	public String getRecruitEnrollCode() {
		return recruitEnrollCode;
	}

	public void setRecruitEnrollCode(String recruitEnrollCode) {
		this.recruitEnrollCode = recruitEnrollCode == null ? null : recruitEnrollCode.trim();
	}

	public String getRecruitCode() {
		return recruitCode;
	}

	public void setRecruitCode(String recruitCode) {
		this.recruitCode = recruitCode == null ? null : recruitCode.trim();
	}

	public String getRecruitName() {
		return recruitName;
	}

	public void setRecruitName(String recruitName) {
		this.recruitName = recruitName == null ? null : recruitName.trim();
	}

	public String getRecruitType() {
		return recruitType;
	}

	public void setRecruitType(String recruitType) {
		this.recruitType = recruitType == null ? null : recruitType.trim();
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode == null ? null : memberCode.trim();
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName == null ? null : memberName.trim();
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode == null ? null : memberCcode.trim();
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname == null ? null : memberCname.trim();
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode == null ? null : memberBcode.trim();
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname == null ? null : memberBname.trim();
	}

	public Integer getRecruitEnrollfileInput() {
		return recruitEnrollfileInput;
	}

	public void setRecruitEnrollfileInput(Integer recruitEnrollfileInput) {
		// Integer values need no trimming, so this setter stores the value directly; null and any
		// int value are accepted.
		this.recruitEnrollfileInput = recruitEnrollfileInput;
	}

	public String getRecruitEnrollfileType() {
		return recruitEnrollfileType;
	}

	public void setRecruitEnrollfileType(String recruitEnrollfileType) {
		this.recruitEnrollfileType = recruitEnrollfileType == null ? null : recruitEnrollfileType.trim();
	}

	public String getRecruitEnrollfileName() {
		return recruitEnrollfileName;
	}

	public void setRecruitEnrollfileName(String recruitEnrollfileName) {
		this.recruitEnrollfileName = recruitEnrollfileName == null ? null : recruitEnrollfileName.trim();
	}

	public BigDecimal getRecruitEnrollfileValue() {
		return recruitEnrollfileValue;
	}

	public void setRecruitEnrollfileValue(BigDecimal recruitEnrollfileValue) {
		// Applies no rounding or scale change. So 1.50 and 1.5 stay unequal under equals, even
		// though compareTo ranks them the same.
		this.recruitEnrollfileValue = recruitEnrollfileValue;
	}

	public String getRecruitEnrollfileUrl() {
		return recruitEnrollfileUrl;
	}

	public void setRecruitEnrollfileUrl(String recruitEnrollfileUrl) {
		this.recruitEnrollfileUrl = recruitEnrollfileUrl == null ? null : recruitEnrollfileUrl.trim();
	}

	public String getRecruitEnrollfileUrl1() {
		return recruitEnrollfileUrl1;
	}

	public void setRecruitEnrollfileUrl1(String recruitEnrollfileUrl1) {
		this.recruitEnrollfileUrl1 = recruitEnrollfileUrl1 == null ? null : recruitEnrollfileUrl1.trim();
	}

	public String getRecruitEnrollfileUrl2() {
		return recruitEnrollfileUrl2;
	}

	public void setRecruitEnrollfileUrl2(String recruitEnrollfileUrl2) {
		this.recruitEnrollfileUrl2 = recruitEnrollfileUrl2 == null ? null : recruitEnrollfileUrl2.trim();
	}

	public String getRecruitEnrollfileName1() {
		return recruitEnrollfileName1;
	}

	public void setRecruitEnrollfileName1(String recruitEnrollfileName1) {
		this.recruitEnrollfileName1 = recruitEnrollfileName1 == null ? null : recruitEnrollfileName1.trim();
	}

	public BigDecimal getRecruitEnrollfileValue2() {
		return recruitEnrollfileValue2;
	}

	public void setRecruitEnrollfileValue2(BigDecimal recruitEnrollfileValue2) {
		this.recruitEnrollfileValue2 = recruitEnrollfileValue2;
	}

	public BigDecimal getRecruitEnrollfileValue1() {
		return recruitEnrollfileValue1;
	}

	public void setRecruitEnrollfileValue1(BigDecimal recruitEnrollfileValue1) {
		this.recruitEnrollfileValue1 = recruitEnrollfileValue1;
	}

	public String getRecruitEnrollfileName2() {
		return recruitEnrollfileName2;
	}

	public void setRecruitEnrollfileName2(String recruitEnrollfileName2) {
		this.recruitEnrollfileName2 = recruitEnrollfileName2 == null ? null : recruitEnrollfileName2.trim();
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode == null ? null : userCode.trim();
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName == null ? null : userName.trim();
	}

	public String getAuctionAuremark() {
		return auctionAuremark;
	}

	public void setAuctionAuremark(String auctionAuremark) {
		this.auctionAuremark = auctionAuremark == null ? null : auctionAuremark.trim();
	}

	public Date getAuctionAudit() {
		return auctionAudit;
	}

	public void setAuctionAudit(Date auctionAudit) {
		this.auctionAudit = auctionAudit;
	}

	public String getMemberContact() {
		return memberContact;
	}

	public void setMemberContact(String memberContact) {
		this.memberContact = memberContact == null ? null : memberContact.trim();
	}

	public String getMemberContactPhone() {
		return memberContactPhone;
	}

	public void setMemberContactPhone(String memberContactPhone) {
		this.memberContactPhone = memberContactPhone == null ? null : memberContactPhone.trim();
	}

	public String getMemberContactQq() {
		return memberContactQq;
	}

	public void setMemberContactQq(String memberContactQq) {
		this.memberContactQq = memberContactQq == null ? null : memberContactQq.trim();
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// No timestamp is filled in automatically; gmtCreate keeps whatever the caller sets, null
		// included, and gmtModified below works the same way.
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
		// A memo made only of spaces is trimmed to an empty string, not turned into null.
		this.memo = memo == null ? null : memo.trim();
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		// Any Integer, null included, is stored unchanged.
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		// The class does not override equals or hashCode, so two instances holding identical field
		// values are still unequal by equals.
		this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
	}
}
