/*
 * Holds one payment-plan row for a subscription order: down payment, loan, provident fund and
 * commercial loan parts, instalment terms and a single payment amount. Money values are
 * BigDecimal, so amounts keep exact decimal precision, while every date and the loan term are
 * plain Strings with no parsing. The class stores each value independently and derives nothing:
 * totalAmount, amountPerRepayment and numberOfPeriods are never computed from the other fields. It
 * implements Serializable but does not extend HtmlInBean, unlike most beans in this package.
 */
package com.talvibex.laser.html.est.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
*付款明细表
*/
public class PaymentDetails implements Serializable{
	/**
	 * Fixed serialization id so stored or transferred instances stay readable while the fields
	 * remain compatible.
	 */
	private static final long serialVersionUID = 5529492827614556961L;
	// 付款明细ID
	private Integer paymentDetailsId;
    // 付款明细编号
    private String paymentDetailsCode;
    // 认购单编号
    private String reserveUnitCode;
    // 明细类型
    private Integer paymentDetailsType;
    // 付款主体
    private String paymentBody;
    // 首付金额
    private BigDecimal downPaymentAmount;
    // 首付日期
    private String downPaymentDate;
    // 贷款金额
    private BigDecimal loanAmount;
    // 贷款期限
    private String loanTerm;
    // 贷款方式
    private String loanWay;
    // 公积金金额
    private BigDecimal providentFundAmount;
    // 公积金贷款类型
    private String providentFundType;
    // 商业贷款银行
    private String shangDynastyBank;
    // 商业贷款金额
    private BigDecimal shangDynastyAmount;
    // 总额
    private BigDecimal totalAmount;
    // 开始时间
    private String startDate;
    // 结束时间
    private String closingDate;
    // 分期期数
    private Integer numberOfPeriods;
    // 每次还款额度
    private BigDecimal amountPerRepayment;
    // 款项金额
    private BigDecimal paymentAmount;
    // 款项日期
    private String paymentDate;
    // 租户编号
    private String tenantCode;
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
	/**
	 * Links the row to its subscription order by code; the class does not check that the code
	 * exists.
	 */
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
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	/**
	 * BigDecimal keeps amounts exact; for example 0.1 plus 0.2 stays 0.3, which float or double
	 * cannot guarantee.
	 */
	public BigDecimal getDownPaymentAmount() {
		return downPaymentAmount;
	}
	public void setDownPaymentAmount(BigDecimal downPaymentAmount) {
		this.downPaymentAmount = downPaymentAmount;
	}
	/**
	 * Dates are Strings in this class, so any format is accepted and ordering or comparison is up
	 * to the caller.
	 */
	public String getDownPaymentDate() {
		return downPaymentDate;
	}
	public void setDownPaymentDate(String downPaymentDate) {
		this.downPaymentDate = downPaymentDate;
	}
	public BigDecimal getLoanAmount() {
		return loanAmount;
	}
	public void setLoanAmount(BigDecimal loanAmount) {
		this.loanAmount = loanAmount;
	}
	/**
	 * The term is a String, so it is not treated as a number of months or years here.
	 */
	public String getLoanTerm() {
		return loanTerm;
	}
	public void setLoanTerm(String loanTerm) {
		this.loanTerm = loanTerm;
	}
	public String getLoanWay() {
		return loanWay;
	}
	public void setLoanWay(String loanWay) {
		this.loanWay = loanWay;
	}
	/**
	 * The provident fund amount and type are stored separately and nothing ties one to the other.
	 */
	public BigDecimal getProvidentFundAmount() {
		return providentFundAmount;
	}
	public void setProvidentFundAmount(BigDecimal providentFundAmount) {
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
	/**
	 * The commercial loan bank and amount are plain fields; setting the amount does not require a
	 * bank.
	 */
	public BigDecimal getShangDynastyAmount() {
		return shangDynastyAmount;
	}
	public void setShangDynastyAmount(BigDecimal shangDynastyAmount) {
		this.shangDynastyAmount = shangDynastyAmount;
	}
	/**
	 * Stored as given and not recomputed: after setting downPaymentAmount to 300000 and loanAmount
	 * to 700000, this still returns null until setTotalAmount(1000000) is called.
	 */
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getClosingDate() {
		return closingDate;
	}
	public void setClosingDate(String closingDate) {
		this.closingDate = closingDate;
	}
	/**
	 * Independent of amountPerRepayment; 12 periods of 5000 does not set any total, and the class
	 * does not check that the two agree with totalAmount.
	 */
	public Integer getNumberOfPeriods() {
		return numberOfPeriods;
	}
	public void setNumberOfPeriods(Integer numberOfPeriods) {
		this.numberOfPeriods = numberOfPeriods;
	}
	public BigDecimal getAmountPerRepayment() {
		return amountPerRepayment;
	}
	public void setAmountPerRepayment(BigDecimal amountPerRepayment) {
		this.amountPerRepayment = amountPerRepayment;
	}
	/**
	 * A single payment's amount and date, stored alongside the loan fields with no check on which
	 * fields a given paymentDetailsType needs.
	 */
	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}
	public void setPaymentAmount(BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}
	public String getPaymentDate() {
		return paymentDate;
	}
	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}
    
}
