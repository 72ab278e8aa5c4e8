/*
 * Input holder for a BaBalancea: thirteen private fields, each with a getter and setter that store
 * and return the value unchanged, with no validation. It carries amounts and counts in pairs
 * (balanceaAmount with balanceaBamount, balanceaNum with balanceaBnum) and the same three
 * clear-state Integers as BaBalanceaClearDomain.
 */
package com.talvibex.laser.service.balanceaccount.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A BaBalancea as the service takes it in (save and update).
 */
public class BaBalanceaDomain extends BaseDomain implements Serializable {
	/**
	 * Held at 1 so that streams written before fields were only added or removed still load.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Both amounts are BigDecimal, so a check of balanceaAmount against balanceaBamount should use
	 * compareTo: 10.50 and 10.5 compare as 0 but are not equal under equals.
	 */
	private BigDecimal balanceaAmount;
	private BigDecimal balanceaBamount;
	/**
	 * Counts are boxed Integer, so unboxing a null one in arithmetic throws NullPointerException;
	 * for example, balanceaNum - balanceaBnum throws when either is unset.
	 */
	private Integer balanceaBnum;
	private Integer balanceaClearCallstate;
	private Integer balanceaClearOnstate;
	private Integer balanceaClearState;
	private Integer balanceaId;
	private Integer balanceaNum;
	private String balanceaSeqno;
	/**
	 * A String, not a Date, so its format is whatever the caller puts in; BaBalanceaFilelistDomain
	 * holds its time as a Date instead.
	 */
	private String balanceaTime;
	private String dicPayType;
	private String fchannelCode;
	private String tenantCode;

	public BigDecimal getBalanceaAmount() {
		return balanceaAmount;
	}

	public void setBalanceaAmount(BigDecimal balanceaAmount) {
		this.balanceaAmount = balanceaAmount;
	}

	public BigDecimal getBalanceaBamount() {
		return balanceaBamount;
	}

	public void setBalanceaBamount(BigDecimal balanceaBamount) {
		this.balanceaBamount = balanceaBamount;
	}

	public Integer getBalanceaBnum() {
		return balanceaBnum;
	}

	public void setBalanceaBnum(Integer balanceaBnum) {
		this.balanceaBnum = balanceaBnum;
	}

	public Integer getBalanceaClearCallstate() {
		return balanceaClearCallstate;
	}

	public void setBalanceaClearCallstate(Integer balanceaClearCallstate) {
		this.balanceaClearCallstate = balanceaClearCallstate;
	}

	public Integer getBalanceaClearOnstate() {
		return balanceaClearOnstate;
	}

	public void setBalanceaClearOnstate(Integer balanceaClearOnstate) {
		this.balanceaClearOnstate = balanceaClearOnstate;
	}

	public Integer getBalanceaClearState() {
		return balanceaClearState;
	}

	public void setBalanceaClearState(Integer balanceaClearState) {
		this.balanceaClearState = balanceaClearState;
	}

	public Integer getBalanceaId() {
		return balanceaId;
	}

	public void setBalanceaId(Integer balanceaId) {
		this.balanceaId = balanceaId;
	}

	public Integer getBalanceaNum() {
		return balanceaNum;
	}

	public void setBalanceaNum(Integer balanceaNum) {
		this.balanceaNum = balanceaNum;
	}

	public String getBalanceaSeqno() {
		return balanceaSeqno;
	}

	public void setBalanceaSeqno(String balanceaSeqno) {
		this.balanceaSeqno = balanceaSeqno;
	}

	public String getBalanceaTime() {
		return balanceaTime;
	}

	public void setBalanceaTime(String balanceaTime) {
		this.balanceaTime = balanceaTime;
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
