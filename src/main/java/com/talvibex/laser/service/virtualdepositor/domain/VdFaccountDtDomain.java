/*
 * Records one detail entry tied to an order and an account: the order's sequence number, amount,
 * portion, price, currency and orderDc, the account's id, number, name and title code, pairs of Bf
 * and Af figures for amount, portion, price and currency direction, an accounting date kept as a
 * String, a creation Date and a tenant code. The cont flag can be read two ways, raw through
 * getCont and null-safe through isCont, and a faccountTitleRange string sits apart from the rest
 * at the end. Nothing is derived or checked; every value is whatever the caller set.
 */
package com.talvibex.laser.service.virtualdepositor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountDtDomain extends BaseDomain {

	private String clearOrderSeqno;
	/**
	 * Boxed Boolean with three states, null when never set, TRUE or FALSE; the two getters below
	 * treat null differently.
	 */
	private Boolean cont;
	private String currencyAfdirection;
	private String currencyBfdirection;
	private String currencyCode;
	/**
	 * The Bf and Af amounts, portions and prices are stored independently; nothing here derives an
	 * Af value from a Bf value or from the order figures.
	 */
	private BigDecimal faccountAfamount;
	private BigDecimal faccountAfportion;
	private BigDecimal faccountAfprice;
	private BigDecimal faccountBfamount;
	private BigDecimal faccountBfportion;
	private BigDecimal faccountBfprice;
	private String faccountDtOsqeno;
	private String faccountId;
	private String faccountName;
	private String faccountNo;
	private String faccountTitileCode;
	/**
	 * Kept as a String rather than a Date, so its format is whatever the caller supplies and no
	 * parsing happens in this bean.
	 */
	private String faccountingDate;
	private String fchannelClassifyCode;
	private String fundType;
	private Date gmtCreate;
	private BigDecimal orderAmount;
	private String orderCurrency;
	private String orderDc;
	private BigDecimal orderPortion;
	private BigDecimal orderPrice;
	private String tenantCode;

	public String getClearOrderSeqno() {
		return clearOrderSeqno;
	}

	public void setClearOrderSeqno(String clearOrderSeqno) {
		this.clearOrderSeqno = clearOrderSeqno;
	}

	/**
	 * Returns the field as is, so it can be null; unboxing the result straight into a boolean
	 * condition throws NullPointerException when cont was never set.
	 */
	public Boolean getCont() {
		return cont;
	}

	public void setCont(Boolean cont) {
		this.cont = cont;
	}

	public String getCurrencyAfdirection() {
		return currencyAfdirection;
	}

	public void setCurrencyAfdirection(String currencyAfdirection) {
		this.currencyAfdirection = currencyAfdirection;
	}

	public String getCurrencyBfdirection() {
		return currencyBfdirection;
	}

	public void setCurrencyBfdirection(String currencyBfdirection) {
		this.currencyBfdirection = currencyBfdirection;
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

	public BigDecimal getFaccountAfprice() {
		return faccountAfprice;
	}

	public void setFaccountAfprice(BigDecimal faccountAfprice) {
		this.faccountAfprice = faccountAfprice;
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

	public BigDecimal getFaccountBfprice() {
		return faccountBfprice;
	}

	public void setFaccountBfprice(BigDecimal faccountBfprice) {
		this.faccountBfprice = faccountBfprice;
	}

	public String getFaccountDtOsqeno() {
		return faccountDtOsqeno;
	}

	public void setFaccountDtOsqeno(String faccountDtOsqeno) {
		this.faccountDtOsqeno = faccountDtOsqeno;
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

	public String getFaccountNo() {
		return faccountNo;
	}

	public void setFaccountNo(String faccountNo) {
		this.faccountNo = faccountNo;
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

	/**
	 * Returns the stored Date object itself, so mutating it through the result changes this
	 * detail's creation time.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getOrderCurrency() {
		return orderCurrency;
	}

	public void setOrderCurrency(String orderCurrency) {
		this.orderCurrency = orderCurrency;
	}

	public String getOrderDc() {
		return orderDc;
	}

	public void setOrderDc(String orderDc) {
		this.orderDc = orderDc;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Null-safe view of cont: Boolean.TRUE.equals yields true only for TRUE, so null and FALSE
	 * both give false. Example: after setCont(null), getCont() returns null while isCont() returns
	 * false.
	 */
	public boolean isCont() {
		return Boolean.TRUE.equals(cont);
	}

	// 325_impl: the range of the detail's finance title (inner or outer account)
	private String faccountTitleRange;

	/**
	 * Plain String with no default, so it is null until set; like the other fields it is not
	 * cross-checked against faccountTitileCode.
	 */
	public String getFaccountTitleRange() {
		return faccountTitleRange;
	}

	public void setFaccountTitleRange(String faccountTitleRange) {
		this.faccountTitleRange = faccountTitleRange;
	}
}
