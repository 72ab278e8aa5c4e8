/*
 * Holds one payment-details record as a mutable, serializable JavaBean. It covers down payment,
 * loan, fund and bank amounts, repayment schedule figures, and acceptance-handling fields. Each
 * private field has a getter and a setter that pass the value through unchanged. No method
 * computes one field from another or checks them against each other, so totals, period counts and
 * per-period amounts are whatever callers set. Monetary values here are Double, while
 * EstPropertyMgmt uses BigDecimal.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstPaymentDetailsDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstPaymentDetails: row of the estate service's table (properties of EstPaymentDetailsDomain plus the row's own dates, memo and state).
 */
public class EstPaymentDetails implements Serializable {

	/**
	 * Fixed at 1L, so older serialized streams still load after fields change. Fields absent from
	 * a stream come back null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer paymentDetailsId;
	private String paymentDetailsCode;
	private String reserveUnitCode;
	private Integer paymentDetailsType;
	private String paymentBody;
	/**
	 * Each amount is a boxed Double that may be null. Unboxing a null amount in arithmetic, such
	 * as downPaymentAmount + loanAmount, throws NullPointerException.
	 */
	private Double downPaymentAmount;
	private Date downPaymentDate;
	private Double loanAmount;
	/**
	 * loanTerm is a bare Integer. This class stores no unit for it and does not tie it to
	 * numberOfPeriods.
	 */
	private Integer loanTerm;
	private String loanWay;
	private Double providentFundAmount;
	private String providentFundType;
	/**
	 * shangDynastyBank and shangDynastyBankCode are independent Strings. Setting one does not fill
	 * in or check the other.
	 */
	private String shangDynastyBank;
	private Double shangDynastyAmount;
	/**
	 * Not computed. With downPaymentAmount 100000.0 and loanAmount 400000.0 set, getTotalAmount()
	 * still returns null until setTotalAmount is called.
	 */
	private Double totalAmount;
	private Date startDate;
	private Date closingDate;
	/**
	 * numberOfPeriods and amountPerRepayment are stored independently. Setting 12 and 1000.0 does
	 * not make paymentAmount 12000.0. Nor does anything here check startDate against closingDate.
	 */
	private Integer numberOfPeriods;
	private Double amountPerRepayment;
	private Double paymentAmount;
	private Date paymentDate;
	private String tenantCode;
	/**
	 * A stored number, not a count kept by this class. It does not change as follow records are
	 * made elsewhere.
	 */
	private Integer followRecordNum;
	/**
	 * The acceptance states are Strings, so callers compare them with equals. "1" and " 1" are
	 * different values, and no trimming happens here.
	 */
	private String acceptHandleState;
	private String acceptMaterialState;
	private String acceptUserCode;
	private String acceptUserName;
	/**
	 * These Dates are held by reference. Mutating an object passed to a setter, or returned by a
	 * getter, changes the record.
	 */
	private Date acceptHandleDate;
	private Date grantMoneyDate;
	private String shangDynastyBankCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getPaymentDetailsId() {
		return paymentDetailsId;
	}

	public void setPaymentDetailsId(Integer paymentDetailsId) {
		this.paymentDetailsId = paymentDetailsId;
	}

	public String getPaymentDetailsCode() {
		return paymentDetailsCode;
	}

	public void setPaymentDetailsCode(String paymentDetailsCode) {
		this.paymentDetailsCode = paymentDetailsCode;
	}

	public String getReserveUnitCode() {
		return reserveUnitCode;
	}

	public void setReserveUnitCode(String reserveUnitCode) {
		this.reserveUnitCode = reserveUnitCode;
	}

	public Integer getPaymentDetailsType() {
		return paymentDetailsType;
	}

	public void setPaymentDetailsType(Integer paymentDetailsType) {
		this.paymentDetailsType = paymentDetailsType;
	}

	public String getPaymentBody() {
		return paymentBody;
	}

	public void setPaymentBody(String paymentBody) {
		this.paymentBody = paymentBody;
	}

	public Double getDownPaymentAmount() {
		return downPaymentAmount;
	}

	public void setDownPaymentAmount(Double downPaymentAmount) {
		this.downPaymentAmount = downPaymentAmount;
	}

	public Date getDownPaymentDate() {
		return downPaymentDate;
	}

	public void setDownPaymentDate(Date downPaymentDate) {
		this.downPaymentDate = downPaymentDate;
	}

	public Double getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(Double loanAmount) {
		this.loanAmount = loanAmount;
	}

	public Integer getLoanTerm() {
		return loanTerm;
	}

	public void setLoanTerm(Integer loanTerm) {
		this.loanTerm = loanTerm;
	}

	public String getLoanWay() {
		return loanWay;
	}

	public void setLoanWay(String loanWay) {
		this.loanWay = loanWay;
	}

	public Double getProvidentFundAmount() {
		return providentFundAmount;
	}

	public void setProvidentFundAmount(Double providentFundAmount) {
		this.providentFundAmount = providentFundAmount;
	}

	public String getProvidentFundType() {
		return providentFundType;
	}

	public void setProvidentFundType(String providentFundType) {
		this.providentFundType = providentFundType;
	}

	public String getShangDynastyBank() {
		return shangDynastyBank;
	}

	public void setShangDynastyBank(String shangDynastyBank) {
		this.shangDynastyBank = shangDynastyBank;
	}

	public Double getShangDynastyAmount() {
		return shangDynastyAmount;
	}

	public void setShangDynastyAmount(Double shangDynastyAmount) {
		this.shangDynastyAmount = shangDynastyAmount;
	}

	public Double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getClosingDate() {
		return closingDate;
	}

	public void setClosingDate(Date closingDate) {
		this.closingDate = closingDate;
	}

	public Integer getNumberOfPeriods() {
		return numberOfPeriods;
	}

	public void setNumberOfPeriods(Integer numberOfPeriods) {
		this.numberOfPeriods = numberOfPeriods;
	}

	public Double getAmountPerRepayment() {
		return amountPerRepayment;
	}

	public void setAmountPerRepayment(Double amountPerRepayment) {
		this.amountPerRepayment = amountPerRepayment;
	}

	public Double getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(Double paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public Date getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getFollowRecordNum() {
		return followRecordNum;
	}

	public void setFollowRecordNum(Integer followRecordNum) {
		this.followRecordNum = followRecordNum;
	}

	public String getAcceptHandleState() {
		return acceptHandleState;
	}

	public void setAcceptHandleState(String acceptHandleState) {
		this.acceptHandleState = acceptHandleState;
	}

	public String getAcceptMaterialState() {
		return acceptMaterialState;
	}

	public void setAcceptMaterialState(String acceptMaterialState) {
		this.acceptMaterialState = acceptMaterialState;
	}

	public String getAcceptUserCode() {
		return acceptUserCode;
	}

	public void setAcceptUserCode(String acceptUserCode) {
		this.acceptUserCode = acceptUserCode;
	}

	public String getAcceptUserName() {
		return acceptUserName;
	}

	public void setAcceptUserName(String acceptUserName) {
		this.acceptUserName = acceptUserName;
	}

	public Date getAcceptHandleDate() {
		return acceptHandleDate;
	}

	public void setAcceptHandleDate(Date acceptHandleDate) {
		this.acceptHandleDate = acceptHandleDate;
	}

	public Date getGrantMoneyDate() {
		return grantMoneyDate;
	}

	public void setGrantMoneyDate(Date grantMoneyDate) {
		this.grantMoneyDate = grantMoneyDate;
	}

	public String getShangDynastyBankCode() {
		return shangDynastyBankCode;
	}

	public void setShangDynastyBankCode(String shangDynastyBankCode) {
		this.shangDynastyBankCode = shangDynastyBankCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Accepts any Integer or null without checks, like every other setter in this class.
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
