/*
 * Row holder for table ba_balancea: seventeen private fields with plain getters and setters and no
 * logic. It has every field of BaBalanceaDomain plus dataState, gmtCreate, gmtModified and memo;
 * the domain class has no source for those four.
 */
package com.talvibex.laser.service.balanceaccount.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of table ba_balancea; the properties its service reads and writes.
 */
public class BaBalancea {
	/**
	 * Amounts use BigDecimal to keep exact decimal values. BigDecimal("0.1") plus
	 * BigDecimal("0.2") gives exactly 0.3, which the same sum in double does not.
	 */
	private BigDecimal balanceaAmount;
	private BigDecimal balanceaBamount;
	private Integer balanceaBnum;
	/**
	 * Three boxed Integer clear states. A null here is distinct from 0, which
	 * BaBalanceaStateEnum.NOTSTARTED and BaBalanceaOnStateEnum.NOT_ON_ACCOUNT_0 both use as their
	 * code.
	 */
	private Integer balanceaClearCallstate;
	private Integer balanceaClearOnstate;
	private Integer balanceaClearState;
	private Integer balanceaId;
	private Integer balanceaNum;
	private String balanceaSeqno;
	/**
	 * The time is a String here, as in BaBalanceaDomain, so no conversion is needed between those
	 * two classes.
	 */
	private String balanceaTime;
	/**
	 * Boxed Integer with no default, so a freshly built object has a null dataState until it is
	 * set.
	 */
	private Integer dataState;
	private String dicPayType;
	private String fchannelCode;
	/**
	 * The getter and setter share the Date reference with the caller; copying it with new
	 * Date(d.getTime()) keeps the caller's later changes out of this object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
