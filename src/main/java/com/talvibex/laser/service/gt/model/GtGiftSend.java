/*
 * Holds one gift send record as a mutable bean: state fields, batch and company codes, the gift it
 * refers to, quantities, a card date window, employee and user fields, and an edit flag, each
 * behind a plain getter and setter. Nothing is validated or derived, and every field starts null.
 * The class defines no equals or hashCode, so two beans with equal fields are still distinct under
 * equals.
 */
package com.talvibex.laser.service.gt.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table gt_gift_send: the properties the gt service reads and writes.
 */
public class GtGiftSend {

	/**
	 * verifyState, dataState and sendState are three separate boxed Integers; each is null until
	 * set, and this class gives their values no meaning or allowed range.
	 */
	private Integer verifyState;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String giftSendCode;
	private String giftSendBatch;
	private String tenantCode;
	private Integer sendState;
	private String companyCode;
	private String companyShortname;
	/**
	 * giftSendAllnum, giftSendNum and employeeNum are independent BigDecimals; giftSendAllnum is
	 * not computed from the other two here, so a caller that changes one must update any related
	 * total itself.
	 */
	private BigDecimal giftSendAllnum;
	private String giftSendName;
	/**
	 * giftCardSdate and giftCardEnddate form a window with no ordering check, so an end before the
	 * start is stored as given.
	 */
	private Date giftCardSdate;
	private Date giftCardEnddate;
	private Integer giftSendId;
	private String memo;
	/**
	 * giftCode and giftName are stored side by side as strings; nothing here keeps the name in
	 * step with the code.
	 */
	private String giftCode;
	private String giftName;
	private String memberCode;
	private String memberName;
	private String memberCcode;
	private String memberCname;
	private BigDecimal giftSendNum;
	private BigDecimal employeeNum;
	private String memberScode;
	private String memberSname;
	/**
	 * employeeName, employeeCode and departCode are unlinked strings; setting the code does not
	 * look up or clear the name.
	 */
	private String employeeName;
	private String departCode;
	private String employeeCode;
	private String userName;
	private String userCode;
	private String userAuname;
	private String userAucode;
	private String appmanageIcode;
	/**
	 * editFlag is a String, not a boolean, so any text or null is accepted, and callers must agree
	 * on its values.
	 */
	private String editFlag;

	public Integer getVerifyState() {
		return verifyState;
	}

	public void setVerifyState(Integer verifyState) {
		this.verifyState = verifyState;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * getGmtCreate and the other Date getters hand back the stored Date itself, so mutating it
	 * alters this bean; the setters keep the caller's instance in the same way.
	 */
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

	public String getGiftSendCode() {
		return giftSendCode;
	}

	public void setGiftSendCode(String giftSendCode) {
		this.giftSendCode = giftSendCode;
	}

	public String getGiftSendBatch() {
		return giftSendBatch;
	}

	public void setGiftSendBatch(String giftSendBatch) {
		this.giftSendBatch = giftSendBatch;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns null, not 0, for an unset state; unboxing it into an int throws
	 * NullPointerException.
	 */
	public Integer getSendState() {
		return sendState;
	}

	public void setSendState(Integer sendState) {
		this.sendState = sendState;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public BigDecimal getGiftSendAllnum() {
		return giftSendAllnum;
	}

	public void setGiftSendAllnum(BigDecimal giftSendAllnum) {
		this.giftSendAllnum = giftSendAllnum;
	}

	public String getGiftSendName() {
		return giftSendName;
	}

	public void setGiftSendName(String giftSendName) {
		this.giftSendName = giftSendName;
	}

	public Date getGiftCardSdate() {
		return giftCardSdate;
	}

	public void setGiftCardSdate(Date giftCardSdate) {
		this.giftCardSdate = giftCardSdate;
	}

	public Date getGiftCardEnddate() {
		return giftCardEnddate;
	}

	public void setGiftCardEnddate(Date giftCardEnddate) {
		this.giftCardEnddate = giftCardEnddate;
	}

	public Integer getGiftSendId() {
		return giftSendId;
	}

	public void setGiftSendId(Integer giftSendId) {
		this.giftSendId = giftSendId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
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

	public BigDecimal getGiftSendNum() {
		return giftSendNum;
	}

	public void setGiftSendNum(BigDecimal giftSendNum) {
		this.giftSendNum = giftSendNum;
	}

	/**
	 * employeeNum is a BigDecimal rather than an integer type, so fractional or negative values
	 * are accepted as given.
	 */
	public BigDecimal getEmployeeNum() {
		return employeeNum;
	}

	public void setEmployeeNum(BigDecimal employeeNum) {
		this.employeeNum = employeeNum;
	}

	public String getMemberScode() {
		return memberScode;
	}

	public void setMemberScode(String memberScode) {
		this.memberScode = memberScode;
	}

	public String getMemberSname() {
		return memberSname;
	}

	public void setMemberSname(String memberSname) {
		this.memberSname = memberSname;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserAuname() {
		return userAuname;
	}

	public void setUserAuname(String userAuname) {
		this.userAuname = userAuname;
	}

	public String getUserAucode() {
		return userAucode;
	}

	public void setUserAucode(String userAucode) {
		this.userAucode = userAucode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * Returns the flag text exactly as stored, with no case folding or trimming.
	 */
	public String getEditFlag() {
		return editFlag;
	}

	public void setEditFlag(String editFlag) {
		this.editFlag = editFlag;
	}
}
