/*
 * Serializable holder for one transaction's customer payment status. It holds amounts owed, paid
 * and pre-tax as BigDecimal, the transaction and adviser codes, a count of receipt records, an
 * overdue-days value, the next batch update time and a capital type. Getters and setters read and
 * write each field directly, with no checks or derived values, so whoever sets the amounts must
 * keep them consistent.
 */
package com.talvibex.laser.service.estate.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class EstCustomerCapitalDomain extends BaseDomain implements Serializable{

	/**
	 * Fixes the serialization version; a different value breaks deserializing earlier serialized
	 * instances.
	 */
	private static final long serialVersionUID = -2844420515764011002L;
	
	private Integer customerCapitalId; //customer_capital_id(主键ID)
    @ColumnName("代码")
    private String customerCapitalCode; //customer_capital_code(代码)
    /**
     * The outstanding balance is not stored, so callers derive it. For example, 1000.00 owed minus
     * 400.00 paid leaves 600.00; use BigDecimal.subtract rather than double arithmetic to stay
     * exact.
     */
    @ColumnName("应付金额")
    private BigDecimal shouldReceivables; //should_receivables(应付金额)
    @ColumnName("已付金额")
    private BigDecimal alreadyReceivables; //already_receivables(已付金额)
    @ColumnName("税前金额")
    private BigDecimal preTaxAmount;//pre_tax_amount(税前金额)
    @ColumnName("交易主表CODE")
    private String reserveUnitCode; //reserve_unit_code(交易主表CODE)
    @ColumnName("审核流程类型")
    private String flowLinkType; //flow_link_type(审核流程类型)
    @ColumnName("置业顾问CODE")
    private String userCode; //user_code(置业顾问CODE)
    @ColumnName("置业顾问")
    private String userName; //user_name(置业顾问)
    @ColumnName("交易类型")
    private String reserveUnitType; //reserve_unit_type(交易类型)
    /**
     * Boxed Integer, so null means unset rather than zero, and unboxing null throws
     * NullPointerException.
     */
    @ColumnName("资金到账记录次数")
    private Integer receivablesRecordNum; //资金到账记录次数
    @ColumnName("租户ID")
    private String tenantCode;//tenant_code(租户ID)
    @ColumnName("单据编号-预留字段")
    private String otherCode;//other_code(单据编号-预留字段)
    /**
     * Holds the day count as text, so any arithmetic needs Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric input.
     */
    @ColumnName("超期天数")
    private String beyondDay;//beyond_day(超期天数)
    /**
     * Date is mutable, and the getter returns the same instance the setter received, so changing
     * it through either path changes this object's value.
     */
    @ColumnName("下次批量更新时间")
    private Date nextBatchUpdateDate;//next_batch_update_date(下次批量更新时间)
    @ColumnName("资金类型")
    private Integer capitalType;//capital_type(资金类型)
	
    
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
	public void setShouldReceivables(BigDecimal shouldReceivables) {
		this.shouldReceivables = shouldReceivables;
	}
	public BigDecimal getAlreadyReceivables() {
		return alreadyReceivables;
	}
	public void setAlreadyReceivables(BigDecimal alreadyReceivables) {
		this.alreadyReceivables = alreadyReceivables;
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

	public BigDecimal getPreTaxAmount() {
		return preTaxAmount;
	}
	public void setPreTaxAmount(BigDecimal preTaxAmount) {
		this.preTaxAmount = preTaxAmount;
	}	
}
