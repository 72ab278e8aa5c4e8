/*
 * Holds one customer-capital row as a plain Serializable bean: three BigDecimal amounts, string
 * codes, a record count, a next batch date, a capital type and the usual dates, memo and state.
 * Each getter and setter passes the value through unchanged, so no amount is derived from another
 * here, and nothing reads or fills EstCustomerCapitalDomain.
 */
package com.talvibex.laser.service.estate.model;

import com.talvibex.laser.service.estate.domain.EstCustomerCapitalDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * EstCustomerCapital: row of the estate service's table (properties of EstCustomerCapitalDomain plus the row's own dates, memo and state).
 */
public class EstCustomerCapital implements Serializable {

	/**
	 * An explicit version keeps serialized rows readable after compatible field additions.
	 */
	private static final long serialVersionUID = 1L;

	private Integer customerCapitalId;
	private String customerCapitalCode;
	/**
	 * Each amount is set on its own and no setter recomputes another; compare amounts with
	 * compareTo, because BigDecimal.equals treats 60.0 and 60.00 as different.
	 */
	private BigDecimal shouldReceivables;
	private BigDecimal alreadyReceivables;
	private BigDecimal preTaxAmount;
	private String reserveUnitCode;
	private String flowLinkType;
	private String userCode;
	private String userName;
	private String reserveUnitType;
	/**
	 * An Integer count that is null until set; arithmetic on it, such as adding 1 to a null value,
	 * throws NullPointerException on unboxing.
	 */
	private Integer receivablesRecordNum;
	private String tenantCode;
	private String otherCode;
	/**
	 * beyondDay is held as a String, so any numeric use needs parsing by the caller, and a
	 * non-numeric value fails there, not here.
	 */
	private String beyondDay;
	/**
	 * Like the other Date fields, this is stored by reference, so a caller's later change to the
	 * object shows through.
	 */
	private Date nextBatchUpdateDate;
	/**
	 * capitalType and dataState are Integer codes that are null when unset; compare them with
	 * equals rather than ==.
	 */
	private Integer capitalType;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getCustomerCapitalId() {
		return customerCapitalId;
	}

	public void setCustomerCapitalId(Integer customerCapitalId) {
		this.customerCapitalId = customerCapitalId;
	}

	public String getCustomerCapitalCode() {
		return customerCapitalCode;
	}

	public void setCustomerCapitalCode(String customerCapitalCode) {
		this.customerCapitalCode = customerCapitalCode;
	}

	public BigDecimal getShouldReceivables() {
		return shouldReceivables;
	}

	/**
	 * Accepts null and negative values alike, with no range check.
	 */
	public void setShouldReceivables(BigDecimal shouldReceivables) {
		this.shouldReceivables = shouldReceivables;
	}

	public BigDecimal getAlreadyReceivables() {
		return alreadyReceivables;
	}

	public void setAlreadyReceivables(BigDecimal alreadyReceivables) {
		this.alreadyReceivables = alreadyReceivables;
	}

	public BigDecimal getPreTaxAmount() {
		return preTaxAmount;
	}

	public void setPreTaxAmount(BigDecimal preTaxAmount) {
		this.preTaxAmount = preTaxAmount;
	}

	public String getReserveUnitCode() {
		return reserveUnitCode;
	}

	public void setReserveUnitCode(String reserveUnitCode) {
		this.reserveUnitCode = reserveUnitCode;
	}

	public String getFlowLinkType() {
		return flowLinkType;
	}

	public void setFlowLinkType(String flowLinkType) {
		this.flowLinkType = flowLinkType;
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

	public String getReserveUnitType() {
		return reserveUnitType;
	}

	public void setReserveUnitType(String reserveUnitType) {
		this.reserveUnitType = reserveUnitType;
	}

	public Integer getReceivablesRecordNum() {
		return receivablesRecordNum;
	}

	public void setReceivablesRecordNum(Integer receivablesRecordNum) {
		this.receivablesRecordNum = receivablesRecordNum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getOtherCode() {
		return otherCode;
	}

	public void setOtherCode(String otherCode) {
		this.otherCode = otherCode;
	}

	public String getBeyondDay() {
		return beyondDay;
	}

	public void setBeyondDay(String beyondDay) {
		this.beyondDay = beyondDay;
	}

	public Date getNextBatchUpdateDate() {
		return nextBatchUpdateDate;
	}

	public void setNextBatchUpdateDate(Date nextBatchUpdateDate) {
		this.nextBatchUpdateDate = nextBatchUpdateDate;
	}

	public Integer getCapitalType() {
		return capitalType;
	}

	public void setCapitalType(Integer capitalType) {
		this.capitalType = capitalType;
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

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
