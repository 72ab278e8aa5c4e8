/*
 * Extends BaseDomain with eighteen properties, thirteen Strings and five BigDecimals; the four
 * faccount Bf and Af amount and portion values and orderAmount are stored independently, so
 * nothing here checks that one equals another plus or minus the order amount, and callers must
 * fill and reconcile them.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class VdFaccountOuterDtDomain extends BaseDomain {
	private String businessOrderno;
	private String businessType;
	private String currencyCode;
	/**
	 * The Af and Bf values have no link in this class; for example, setting faccountBfamount to
	 * 100.00 and orderAmount to 30.00 leaves faccountAfamount null until a caller sets it.
	 */
	private BigDecimal faccountAfamount;
	/**
	 * The portion pair matches the amount pair in type only; compare any of these values with
	 * compareTo, because equals treats 1.0 and 1.00 as different.
	 */
	private BigDecimal faccountAfportion;
	private BigDecimal faccountBfamount;
	private BigDecimal faccountBfportion;
	private String faccountOuterName;
	private String faccountOuterNo;
	/**
	 * Keep the spelling Titile: the getter and setter names follow it, and bean mapping matches on
	 * those names.
	 */
	private String faccountTitileCode;
	/**
	 * A String, so the class neither parses nor checks any date format; callers that sort or
	 * compare these values as text must agree on one fixed format.
	 */
	private String faccountingDate;
	private String fundType;
	private String memberCode;
	private String memberName;
	private BigDecimal orderAmount;
	/**
	 * A free String with no allowed set enforced here; any value, including null, is kept as
	 * given.
	 */
	private String orderDc;
	private String tenantCode;
	private String txnDscpt;

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public BigDecimal getFaccountAfamount() {
		return faccountAfamount;
	}

	public void setFaccountAfamount(BigDecimal faccountAfamount) {
		this.faccountAfamount = faccountAfamount;
	}

	public BigDecimal getFaccountAfportion() {
		return faccountAfportion;
	}

	public void setFaccountAfportion(BigDecimal faccountAfportion) {
		this.faccountAfportion = faccountAfportion;
	}

	public BigDecimal getFaccountBfamount() {
		return faccountBfamount;
	}

	public void setFaccountBfamount(BigDecimal faccountBfamount) {
		this.faccountBfamount = faccountBfamount;
	}

	public BigDecimal getFaccountBfportion() {
		return faccountBfportion;
	}

	public void setFaccountBfportion(BigDecimal faccountBfportion) {
		this.faccountBfportion = faccountBfportion;
	}

	public String getFaccountOuterName() {
		return faccountOuterName;
	}

	public void setFaccountOuterName(String faccountOuterName) {
		this.faccountOuterName = faccountOuterName;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getFaccountTitileCode() {
		return faccountTitileCode;
	}

	public void setFaccountTitileCode(String faccountTitileCode) {
		this.faccountTitileCode = faccountTitileCode;
	}

	public String getFaccountingDate() {
		return faccountingDate;
	}

	public void setFaccountingDate(String faccountingDate) {
		this.faccountingDate = faccountingDate;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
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

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getOrderDc() {
		return orderDc;
	}

	public void setOrderDc(String orderDc) {
		this.orderDc = orderDc;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTxnDscpt() {
		return txnDscpt;
	}

	public void setTxnDscpt(String txnDscpt) {
		this.txnDscpt = txnDscpt;
	}
}
