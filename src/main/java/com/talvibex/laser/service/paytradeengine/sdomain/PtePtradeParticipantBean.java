/*
 * Describes one payment trade participant as plain fields covering role, account identity and
 * location, channel, fund type and amounts. It has no sequence-number fields, so it is not tied to
 * a particular order. Unlike PePaymentParticipantDomain, it neither extends BaseDomain nor
 * implements Serializable.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;

public class PtePtradeParticipantBean {
    @ColumnName("参与角色")
    private String dicActorCode;
    @ColumnName("参与账户类型(先固只能是账号)")
    private String faccountIdType;
    @ColumnName("参与账户ID")
    private String faccountId;
    /**
     * The label reads account name (opening bank), whereas PePaymentParticipantDomain labels
     * faccountName as bank name and keeps the account name in faccountAname.
     */
    @ColumnName("参与账户名称（开户行）")
    private String faccountName;
    /**
     * Branch, province, city and location are four independent Strings; nothing here checks that
     * they agree with each other or with faccountName.
     */
    @ColumnName("参与账户支行")
    private String faccountBranch;
    @ColumnName("参与账户省份")
    private String faccountProvince;
    @ColumnName("参与账户城市")
    private String faccountCity;
    @ColumnName("参与账户地区")
    private String faccountLocation;
    /**
     * Channel code and channel class code are stored as given, and no lookup confirms that the
     * code belongs to the class.
     */
    @ColumnName("支付渠道编码")
    private String fchannelCode;
    @ColumnName("渠道分类编码")
    private String fchannelClassifyCode;
    @ColumnName("资金属性")
    private String fundType;
    /**
     * Amount, share and unit price are independent BigDecimals that stay null until set. A share
     * of 4 at price 2.50 does not fill in an amount of 10.00; the caller must set it.
     */
    @ColumnName("金额")
    private BigDecimal orderAmount;
    @ColumnName("份额")
    private BigDecimal orderPortion;
    @ColumnName("单价")
    private BigDecimal orderPrice;
    @ColumnName("币种")
    private String orderCurrency;
    @ColumnName("租户ID")
    private String tenantCode;

	public String getDicActorCode() {
		return dicActorCode;
	}
	public void setDicActorCode(String dicActorCode) {
		this.dicActorCode = dicActorCode;
	}
	public String getFaccountIdType() {
		return faccountIdType;
	}
	public void setFaccountIdType(String faccountIdType) {
		this.faccountIdType = faccountIdType;
	}
	public String getFaccountId() {
		return faccountId;
	}
	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}
	public String getFaccountName() {
		return faccountName;
	}
	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}
	public String getFaccountBranch() {
		return faccountBranch;
	}
	public void setFaccountBranch(String faccountBranch) {
		this.faccountBranch = faccountBranch;
	}
	public String getFaccountProvince() {
		return faccountProvince;
	}
	public void setFaccountProvince(String faccountProvince) {
		this.faccountProvince = faccountProvince;
	}
	public String getFaccountCity() {
		return faccountCity;
	}
	public void setFaccountCity(String faccountCity) {
		this.faccountCity = faccountCity;
	}
	public String getFaccountLocation() {
		return faccountLocation;
	}
	public void setFaccountLocation(String faccountLocation) {
		this.faccountLocation = faccountLocation;
	}
	public String getFchannelCode() {
		return fchannelCode;
	}
	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}
	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}
	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}
	public String getFundType() {
		return fundType;
	}
	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
	public BigDecimal getOrderAmount() {
		return orderAmount;
	}
	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}
	public BigDecimal getOrderPortion() {
		return orderPortion;
	}
	public void setOrderPortion(BigDecimal orderPortion) {
		this.orderPortion = orderPortion;
	}
	public BigDecimal getOrderPrice() {
		return orderPrice;
	}
	public void setOrderPrice(BigDecimal orderPrice) {
		this.orderPrice = orderPrice;
	}
	public String getOrderCurrency() {
		return orderCurrency;
	}
	public void setOrderCurrency(String orderCurrency) {
		this.orderCurrency = orderCurrency;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
