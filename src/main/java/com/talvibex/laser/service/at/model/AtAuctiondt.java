/*
 * Plain serializable bean for one deposit row of an auction. Each getter returns its field and
 * each setter stores its argument unchanged, with no checks, defaults or copying, so null is kept
 * and a Date passed in is the same object later returned. The enrolment service reads a row by
 * auctionDtId and checks its tenantCode and auctionEnrollCode against the caller and the
 * enrolment. It then sets dataState, auctionDtType, the operator's userCode and userName, memo and
 * gmtModified, and writes the row back through its mapper.
 */
package com.talvibex.laser.service.at.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class AtAuctiondt implements Serializable {
	private static final long serialVersionUID = 1L;
	private String auctionCode;
	private String auctionDtCode;
	private BigDecimal auctionDtDpnum;
	/**
	 * Primary key that the enrolment service passes to selectByPrimaryKey. It arrives there as a
	 * string and is parsed with Integer.valueOf.
	 */
	private Integer auctionDtId;
	private String auctionDtRemark;
	private BigDecimal auctionDtSdpnum;
	/**
	 * Type code. Releasing a deposit overwrites it with the string "1", whatever it held before.
	 */
	private String auctionDtType;
	/**
	 * Links the row to its enrolment. The deposit audit updates this row only when this code and
	 * tenantCode equal the enrolment's, and a release uses this code to set that enrolment's
	 * deposit state to 2.
	 */
	private String auctionEnrollCode;
	private String auctionName;
	private Integer auctionWinId;
	private Long auctionruleDpnum;
	/**
	 * Row state written by the enrolment service: 1 when the deposit audit passes, 4 when the
	 * deposit is released.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	/**
	 * A release replaces this only when it is given a non-blank memo; otherwise the stored value
	 * stays.
	 */
	private String memo;
	private String tenantCode;
	/**
	 * Together with userName, records who last audited or released the deposit. Both are
	 * overwritten on each of those updates, even with null.
	 */
	private String userCode;
	private String userName;

	public String getAuctionCode() {
		return auctionCode;
	}

	public void setAuctionCode(String auctionCode) {
		this.auctionCode = auctionCode;
	}

	public String getAuctionDtCode() {
		return auctionDtCode;
	}

	public void setAuctionDtCode(String auctionDtCode) {
		this.auctionDtCode = auctionDtCode;
	}

	public BigDecimal getAuctionDtDpnum() {
		return auctionDtDpnum;
	}

	public void setAuctionDtDpnum(BigDecimal auctionDtDpnum) {
		this.auctionDtDpnum = auctionDtDpnum;
	}

	public Integer getAuctionDtId() {
		return auctionDtId;
	}

	public void setAuctionDtId(Integer auctionDtId) {
		this.auctionDtId = auctionDtId;
	}

	public String getAuctionDtRemark() {
		return auctionDtRemark;
	}

	public void setAuctionDtRemark(String auctionDtRemark) {
		this.auctionDtRemark = auctionDtRemark;
	}

	public BigDecimal getAuctionDtSdpnum() {
		return auctionDtSdpnum;
	}

	public void setAuctionDtSdpnum(BigDecimal auctionDtSdpnum) {
		this.auctionDtSdpnum = auctionDtSdpnum;
	}

	public String getAuctionDtType() {
		return auctionDtType;
	}

	public void setAuctionDtType(String auctionDtType) {
		this.auctionDtType = auctionDtType;
	}

	public String getAuctionEnrollCode() {
		return auctionEnrollCode;
	}

	public void setAuctionEnrollCode(String auctionEnrollCode) {
		this.auctionEnrollCode = auctionEnrollCode;
	}

	public String getAuctionName() {
		return auctionName;
	}

	public void setAuctionName(String auctionName) {
		this.auctionName = auctionName;
	}

	public Integer getAuctionWinId() {
		return auctionWinId;
	}

	public void setAuctionWinId(Integer auctionWinId) {
		this.auctionWinId = auctionWinId;
	}

	public Long getAuctionruleDpnum() {
		return auctionruleDpnum;
	}

	public void setAuctionruleDpnum(Long auctionruleDpnum) {
		this.auctionruleDpnum = auctionruleDpnum;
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
