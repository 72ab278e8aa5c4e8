/*
 * Holds one entry naming an employee, a gift code and name, a quantity, company and department
 * codes and a card date window, as a mutable bean of twenty-three private fields with a getter and
 * setter each. It carries a giftSendCode, a field name also found on GtGiftSend, but nothing here
 * reads from that class. Values that appear on both, such as companyCode or giftCardSdate, are
 * never filled in from there.
 */
package com.talvibex.laser.service.gt.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of table gt_gift_sendlist: the properties the gt service reads and writes.
 */
public class GtGiftSendlist {

	private String employeeCode;
	private String employeeName;
	/**
	 * The phone is a String, kept exactly as set with no format check.
	 */
	private String giftSendlistPhone;
	/**
	 * giftNum is a BigDecimal with no range check; zero, negative or fractional counts are stored
	 * as given.
	 */
	private BigDecimal giftNum;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String giftSendlistCode;
	private Integer giftSendlistId;
	private String tenantCode;
	private String memo;
	/**
	 * giftSendCode is a plain string; nothing in this class verifies a matching GtGiftSend or
	 * keeps giftSendName in step with it.
	 */
	private String giftSendCode;
	private String giftCode;
	private String giftSendName;
	private String giftName;
	/**
	 * memberScode and memberSname are two unlinked strings.
	 */
	private String memberScode;
	private String memberSname;
	private String departCode;
	/**
	 * companyCode and companyShortname are independent strings; setting the code does not fill the
	 * short name.
	 */
	private String companyCode;
	private String companyShortname;
	/**
	 * The card date window has no ordering check, and the Date getters return the stored instances
	 * themselves, so mutating a returned Date changes this entry.
	 */
	private Date giftCardSdate;
	private Date giftCardEnddate;
	private String appmanageIcode;

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getGiftSendlistPhone() {
		return giftSendlistPhone;
	}

	public void setGiftSendlistPhone(String giftSendlistPhone) {
		this.giftSendlistPhone = giftSendlistPhone;
	}

	/**
	 * Returns the stored BigDecimal; because BigDecimal is immutable, callers cannot alter this
	 * entry through it.
	 */
	public BigDecimal getGiftNum() {
		return giftNum;
	}

	public void setGiftNum(BigDecimal giftNum) {
		this.giftNum = giftNum;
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

	public String getGiftSendlistCode() {
		return giftSendlistCode;
	}

	public void setGiftSendlistCode(String giftSendlistCode) {
		this.giftSendlistCode = giftSendlistCode;
	}

	/**
	 * giftSendlistId is a boxed Integer and is null until set.
	 */
	public Integer getGiftSendlistId() {
		return giftSendlistId;
	}

	public void setGiftSendlistId(Integer giftSendlistId) {
		this.giftSendlistId = giftSendlistId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getGiftSendCode() {
		return giftSendCode;
	}

	public void setGiftSendCode(String giftSendCode) {
		this.giftSendCode = giftSendCode;
	}

	public String getGiftCode() {
		return giftCode;
	}

	public void setGiftCode(String giftCode) {
		this.giftCode = giftCode;
	}

	public String getGiftSendName() {
		return giftSendName;
	}

	public void setGiftSendName(String giftSendName) {
		this.giftSendName = giftSendName;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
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

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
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

	/**
	 * Returns the stored start Date instance, not a copy.
	 */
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
