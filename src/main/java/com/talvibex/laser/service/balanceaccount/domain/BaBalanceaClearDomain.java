/*
 * Plain data holder for one clear record's input: twelve private fields, each read and written
 * through its own getter and setter with no checks, so any value, null included, is stored as
 * given. Amounts are BigDecimal, and the states and id are boxed Integer, so an unset value is
 * null rather than zero.
 */
package com.talvibex.laser.service.balanceaccount.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A BaBalanceaClear as the service takes it in (save and update).
 */
public class BaBalanceaClearDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1 so that serialized instances stay readable after compatible changes such as
	 * adding a field. Changing a field's type is still an incompatible change, even with this
	 * value fixed.
	 */
	private static final long serialVersionUID = 1L;

	private Integer balanceaClearCallstate;
	private Integer balanceaClearId;
	/**
	 * Boxed, so null means not set. BaBalanceaOnStateEnum.getCode() returns its codes 0 and 1 as
	 * Integer, the same type as this field.
	 */
	private Integer balanceaClearOnstate;
	private String balanceaClearSeqno;
	/**
	 * Same boxed form. BaBalanceaStateEnum codes are 0 and 1.
	 */
	private Integer balanceaClearState;
	private String balanceaClearType;
	private String clearOrderSeqno;
	private String dicPayType;
	private String fchannelClassifyCode;
	/**
	 * Compare amounts with compareTo, not equals: new BigDecimal("1.0").equals(new
	 * BigDecimal("1.00")) is false because the scales differ, while compareTo returns 0.
	 */
	private BigDecimal orderAmount;
	private String orderBankseq;
	private String tenantCode;

	public Integer getBalanceaClearCallstate() {
		return balanceaClearCallstate;
	}

	public void setBalanceaClearCallstate(Integer balanceaClearCallstate) {
		this.balanceaClearCallstate = balanceaClearCallstate;
	}

	public Integer getBalanceaClearId() {
		return balanceaClearId;
	}

	public void setBalanceaClearId(Integer balanceaClearId) {
		this.balanceaClearId = balanceaClearId;
	}

	public Integer getBalanceaClearOnstate() {
		return balanceaClearOnstate;
	}

	public void setBalanceaClearOnstate(Integer balanceaClearOnstate) {
		this.balanceaClearOnstate = balanceaClearOnstate;
	}

	public String getBalanceaClearSeqno() {
		return balanceaClearSeqno;
	}

	public void setBalanceaClearSeqno(String balanceaClearSeqno) {
		this.balanceaClearSeqno = balanceaClearSeqno;
	}

	public Integer getBalanceaClearState() {
		return balanceaClearState;
	}

	public void setBalanceaClearState(Integer balanceaClearState) {
		this.balanceaClearState = balanceaClearState;
	}

	public String getBalanceaClearType() {
		return balanceaClearType;
	}

	public void setBalanceaClearType(String balanceaClearType) {
		this.balanceaClearType = balanceaClearType;
	}

	public String getClearOrderSeqno() {
		return clearOrderSeqno;
	}

	public void setClearOrderSeqno(String clearOrderSeqno) {
		this.clearOrderSeqno = clearOrderSeqno;
	}

	public String getDicPayType() {
		return dicPayType;
	}

	public void setDicPayType(String dicPayType) {
		this.dicPayType = dicPayType;
	}

	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}

	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public String getOrderBankseq() {
		return orderBankseq;
	}

	public void setOrderBankseq(String orderBankseq) {
		this.orderBankseq = orderBankseq;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
