/*
 * Holds one account detail row as a plain mutable bean with no base type and no logic: each of its
 * 24 fields has a getter and a setter only. It shares tenantCode, dataState, gmtCreate and
 * gmtModified with the other model beans here, orderOcode and custCode with ErpOrder, profitCode
 * with ErpOrgBase and companyCode with ErpRefundGoods. A copy by property name between those beans
 * therefore moves exactly those shared fields.
 */
package com.talvibex.laser.service.yankon.erp.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the Yankon ERP link (543_yankon); the properties its callers get and set.
 */
public class ErpFaccountDt {
	/**
	 * faccountDtId is an Integer, so a freshly built bean reads null here until a caller sets it,
	 * and code that unboxes it to int must check for null first.
	 */
	private Integer faccountDtId;
	private String faccountDtCode;
	/**
	 * orderNcode, orderOcode and orderScode are three separate strings. Setting one leaves the
	 * other two as they were, and nothing here ties them together.
	 */
	private String orderNcode;
	private String orderOcode;
	private String orderScode;
	private String custCode;
	private String channelOname;
	private String companyCode;
	private String profitCode;
	private String faccountMode;
	private String faccountType;
	private String faccountCurrency;
	private String faccountSubjecttxt;
	/**
	 * faccountMoney and faccountNmoney are independent BigDecimal fields. No code keeps them in
	 * step or fixes their scale, so 10.5 and 10.50 are both stored as given and differ under
	 * equals while compareTo returns 0.
	 */
	private BigDecimal faccountMoney;
	private BigDecimal faccountNmoney;
	/**
	 * kaccountPeriod accepts any Integer, including null, zero and negative values, since the
	 * setter does no range check.
	 */
	private Integer kaccountPeriod;
	/**
	 * The five Date fields (operationDate, createDate, paccountDate, gmtCreate, gmtModified) are
	 * set independently with no ordering enforced between them. Each setter stores the given
	 * mutable Date object itself.
	 */
	private Date operationDate;
	private Date createDate;
	private Date paccountDate;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String channelOcode;

	public Integer getFaccountDtId() {
		return faccountDtId;
	}

	public void setFaccountDtId(Integer faccountDtId) {
		this.faccountDtId = faccountDtId;
	}

	public String getFaccountDtCode() {
		return faccountDtCode;
	}

	public void setFaccountDtCode(String faccountDtCode) {
		this.faccountDtCode = faccountDtCode;
	}

	public String getOrderNcode() {
		return orderNcode;
	}

	public void setOrderNcode(String orderNcode) {
		this.orderNcode = orderNcode;
	}

	public String getOrderOcode() {
		return orderOcode;
	}

	public void setOrderOcode(String orderOcode) {
		this.orderOcode = orderOcode;
	}

	public String getOrderScode() {
		return orderScode;
	}

	public void setOrderScode(String orderScode) {
		this.orderScode = orderScode;
	}

	public String getCustCode() {
		return custCode;
	}

	public void setCustCode(String custCode) {
		this.custCode = custCode;
	}

	public String getChannelOname() {
		return channelOname;
	}

	public void setChannelOname(String channelOname) {
		this.channelOname = channelOname;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getProfitCode() {
		return profitCode;
	}

	public void setProfitCode(String profitCode) {
		this.profitCode = profitCode;
	}

	public String getFaccountMode() {
		return faccountMode;
	}

	public void setFaccountMode(String faccountMode) {
		this.faccountMode = faccountMode;
	}

	public String getFaccountType() {
		return faccountType;
	}

	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}

	public String getFaccountCurrency() {
		return faccountCurrency;
	}

	public void setFaccountCurrency(String faccountCurrency) {
		this.faccountCurrency = faccountCurrency;
	}

	public String getFaccountSubjecttxt() {
		return faccountSubjecttxt;
	}

	public void setFaccountSubjecttxt(String faccountSubjecttxt) {
		this.faccountSubjecttxt = faccountSubjecttxt;
	}

	public BigDecimal getFaccountMoney() {
		return faccountMoney;
	}

	public void setFaccountMoney(BigDecimal faccountMoney) {
		this.faccountMoney = faccountMoney;
	}

	public BigDecimal getFaccountNmoney() {
		return faccountNmoney;
	}

	public void setFaccountNmoney(BigDecimal faccountNmoney) {
		this.faccountNmoney = faccountNmoney;
	}

	public Integer getKaccountPeriod() {
		return kaccountPeriod;
	}

	public void setKaccountPeriod(Integer kaccountPeriod) {
		this.kaccountPeriod = kaccountPeriod;
	}

	public Date getOperationDate() {
		return operationDate;
	}

	public void setOperationDate(Date operationDate) {
		this.operationDate = operationDate;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getPaccountDate() {
		return paccountDate;
	}

	public void setPaccountDate(Date paccountDate) {
		this.paccountDate = paccountDate;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * channelOcode and channelOname are separate fields, so setting one never changes the other.
	 */
	public String getChannelOcode() {
		return channelOcode;
	}

	public void setChannelOcode(String channelOcode) {
		this.channelOcode = channelOcode;
	}
}
