/*
 * Input holder for one BaBalanceaFilelist line: ten private fields with getters and setters that
 * store and return values as given. Besides the amount and id, it carries the line's No, Opno and
 * Seqno, a String state, and pay type, channel and tenant.
 */
package com.talvibex.laser.service.balanceaccount.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * A BaBalanceaFilelist as the service takes it in (save and update).
 */
public class BaBalanceaFilelistDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * A java.util.Date, not a String. The getter and setter hand over the same mutable instance,
	 * so changing a returned Date also changes the value held here.
	 */
	private Date balanceaFileTime;
	private BigDecimal balanceaFilelistAmount;
	private Integer balanceaFilelistId;
	private String balanceaFilelistNo;
	private String balanceaFilelistOpno;
	private String balanceaFilelistSeqno;
	/**
	 * A String, unlike the Integer state fields of the clear and balancea classes, so an Integer
	 * code such as those of BaBalanceaStateEnum must be turned into text, for example with
	 * String.valueOf, before it can be stored here.
	 */
	private String balanceaFilelistState;
	private String dicPayType;
	private String fchannelCode;
	private String tenantCode;

	public Date getBalanceaFileTime() {
		return balanceaFileTime;
	}

	public void setBalanceaFileTime(Date balanceaFileTime) {
		this.balanceaFileTime = balanceaFileTime;
	}

	public BigDecimal getBalanceaFilelistAmount() {
		return balanceaFilelistAmount;
	}

	public void setBalanceaFilelistAmount(BigDecimal balanceaFilelistAmount) {
		this.balanceaFilelistAmount = balanceaFilelistAmount;
	}

	public Integer getBalanceaFilelistId() {
		return balanceaFilelistId;
	}

	public void setBalanceaFilelistId(Integer balanceaFilelistId) {
		this.balanceaFilelistId = balanceaFilelistId;
	}

	public String getBalanceaFilelistNo() {
		return balanceaFilelistNo;
	}

	public void setBalanceaFilelistNo(String balanceaFilelistNo) {
		this.balanceaFilelistNo = balanceaFilelistNo;
	}

	public String getBalanceaFilelistOpno() {
		return balanceaFilelistOpno;
	}

	public void setBalanceaFilelistOpno(String balanceaFilelistOpno) {
		this.balanceaFilelistOpno = balanceaFilelistOpno;
	}

	public String getBalanceaFilelistSeqno() {
		return balanceaFilelistSeqno;
	}

	public void setBalanceaFilelistSeqno(String balanceaFilelistSeqno) {
		this.balanceaFilelistSeqno = balanceaFilelistSeqno;
	}

	public String getBalanceaFilelistState() {
		return balanceaFilelistState;
	}

	public void setBalanceaFilelistState(String balanceaFilelistState) {
		this.balanceaFilelistState = balanceaFilelistState;
	}

	public String getDicPayType() {
		return dicPayType;
	}

	public void setDicPayType(String dicPayType) {
		this.dicPayType = dicPayType;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
