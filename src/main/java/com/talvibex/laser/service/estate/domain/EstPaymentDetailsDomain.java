/*
 * Carries one payment-detail record for a reserve unit as a mutable bean. It holds the down
 * payment, loan, provident-fund and shangDynasty amounts, an instalment schedule, the actual
 * payment, an overdue follow-up count, the acceptance states and the loan release date, plus the
 * tenant. Every field is a plain getter and setter pair, so amounts, counts and dates are stored
 * exactly as set, with no rounding, range checks or arithmetic between them. Amounts are boxed
 * Doubles and counts boxed Integers, while dates are mutable java.util.Date values returned by
 * reference. Every field except paymentDetailsId carries a @ColumnName label.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * ClassName:    EstPaymentDetailsDomain
 * Description:   交易明细DOMAIN
 */
public class EstPaymentDetailsDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version; every field declared here is a String, Integer, Double or Date,
	 * all Serializable, and changing this value breaks reading of earlier serialized instances.
	 */
	private static final long serialVersionUID = -1771375473802057738L;

	/**交易明细ID */	
	private Integer paymentDetailsId;

	/**code */	
	@ColumnName("code")
	private String paymentDetailsCode;

	/**购房储备信息 */	
	@ColumnName("购房储备信息")
	private String reserveUnitCode;

	/**交易类型 */	
	@ColumnName("交易类型")
	private Integer paymentDetailsType;

	/**交易主体 */	
	@ColumnName("交易主体")
	private String paymentBody;

	/**首付金额 */	
	@ColumnName("首付金额")
	private Double downPaymentAmount;

	/**首付时间 */	
	@ColumnName("首付时间")
	private Date downPaymentDate;

	/**贷款金额 */	
	@ColumnName("贷款金额")
	private Double loanAmount;

	/**贷款年限 */	
	@ColumnName("贷款年限")
	private Integer loanTerm;

	/**贷款方式 */	
	@ColumnName("贷款方式")
	private String loanWay;

	/**公积金金额 */	
	@ColumnName("公积金金额")
	private Double providentFundAmount;

	/**公积金类型 */	
	@ColumnName("公积金类型")
	private String providentFundType;

	/**商代银行 */	
	@ColumnName("商代银行")
	private String shangDynastyBank;

	/**商代金额 */	
	@ColumnName("商代金额")
	private Double shangDynastyAmount;

	/**总金额 */	
	@ColumnName("总金额")
	private Double totalAmount;

	/**分期起始日 */	
	@ColumnName("分期起始日")
	private Date startDate;

	/**分期截止日 */	
	@ColumnName("分期截止日")
	private Date closingDate;

	/**期数 */	
	@ColumnName("期数")
	private Integer numberOfPeriods;

	/**每期还款金额 */	
	@ColumnName("每期还款金额")
	private Double amountPerRepayment;

	/**付款金额 */	
	@ColumnName("付款金额")
	private Double paymentAmount;

	/**付款日期 */	
	@ColumnName("付款日期")
	private Date paymentDate;

	/**租户ID */	
	@ColumnName("租户ID")
	private String tenantCode;
	
	/**逾期跟进次数*/	
	@ColumnName("逾期跟进次数")
	private Integer followRecordNum;
	
	/**受理状态 见字典表*/
	@ColumnName("受理状态-见字典表")
	private String acceptHandleState;

	/**收材状态 见字典表*/
	@ColumnName("收材状态-见字典表")
	private String acceptMaterialState;

	/**收材受理记录人CODE*/	
	@ColumnName("收材受理记录人CODE")
	private String acceptUserCode;
	
	/**收材受理记录人*/	
	@ColumnName("收材受理记录人")
	private String acceptUserName;
	
	/**受理日期*/	
	@ColumnName("受理日期")
	private Date acceptHandleDate;
	
	/**放款时间*/	
	@ColumnName("放款时间")
	private Date grantMoneyDate;
	
	/**商贷银行CODE*/	
	@ColumnName("商贷银行CODE")
	private String shangDynastyBankCode;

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

	/**
	 * Boxed Double, so an unset amount reads as null rather than 0.0; code that unboxes it must
	 * check for null first.
	 */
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

	/**
	 * Stored as given, not computed: setting a down payment of 300000.0 and a loan of 700000.0
	 * leaves this null until setTotalAmount is called, and nothing keeps it equal to their sum
	 * afterwards.
	 */
	public Double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * The start and closing dates of the instalment period are set independently; nothing here
	 * checks that the start comes before the closing date.
	 */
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

	/**
	 * The period count and per-period amount are not derived from each other or from the dates, so
	 * 12 periods of 5000.0 can sit beside any totalAmount.
	 */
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

	/**
	 * Returns the stored Date itself; mutating it changes this record's payment date.
	 */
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

	/**
	 * The handling state is a String code whose label points to a dictionary table; the allowed
	 * values are not defined in this class.
	 */
	public String getAcceptHandleState() {
		return acceptHandleState;
	}

	public void setAcceptHandleState(String acceptHandleState) {
		this.acceptHandleState = acceptHandleState;
	}

	/**
	 * Like the handling state, this is a String code from a dictionary table, stored without
	 * validation.
	 */
	public String getAcceptMaterialState() {
		return acceptMaterialState;
	}

	public void setAcceptMaterialState(String acceptMaterialState) {
		this.acceptMaterialState = acceptMaterialState;
	}

	/**
	 * The acceptance user code and name are separate fields; setting one leaves the other
	 * unchanged.
	 */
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

	/**
	 * The overdue follow-up count is a boxed Integer that is null, not 0, when never set, so
	 * incrementing it needs a null check.
	 */
	public Integer getFollowRecordNum() {
		return followRecordNum;
	}

	public void setFollowRecordNum(Integer followRecordNum) {
		this.followRecordNum = followRecordNum;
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

	/**
	 * Kept apart from shangDynastyBank: setting the code leaves the bank name unchanged, and
	 * neither setter checks that the two match.
	 */
	public String getShangDynastyBankCode() {
		return shangDynastyBankCode;
	}

	public void setShangDynastyBankCode(String shangDynastyBankCode) {
		this.shangDynastyBankCode = shangDynastyBankCode;
	}
	
}
