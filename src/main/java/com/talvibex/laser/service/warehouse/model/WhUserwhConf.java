/*
 * Holds one row of table wh_userwh_conf as a mutable JavaBean of twenty-six fields with
 * pass-through getters and setters. Besides its own id and code, it carries a userwhCode string of
 * the same name and type as in WhUserwh, a version, a sync string, type and term strings, several
 * value strings, a description, a picture URL string and a pro string. It also holds six
 * BigDecimal amounts, including a minimum and a maximum. Nothing here validates, defaults or links
 * these fields, because each setter only stores its argument.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Model of a WhUserwhConf row (table wh_userwh_conf). */
public class WhUserwhConf implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer userwhConfId;
	private String userwhCode;
	private String userwhConfCode;
	/**
	 * This version is a boxed Integer with no increment logic in this class. It changes only when
	 * setUserwhConfVer is called.
	 */
	private Integer userwhConfVer;
	/**
	 * This value is kept as a String, not a boolean, so any text, including null, is stored as
	 * given.
	 */
	private String userwhConfSync;
	private String userwhConfType;
	private String userwhConfTerm;
	/**
	 * The plain, 1-suffixed and n-suffixed value strings, together with valuename and valueno, are
	 * independent fields. Setting one never alters another.
	 */
	private String userwhConfValue;
	private String userwhConfValue1;
	private String userwhConfValuen;
	private String userwhConfDes;
	private String userwhConfValuename;
	private String userwhConfValueno;
	private String userwhConfPicurl;
	private String userwhConfPro;
	private BigDecimal userwhConfPrice;
	private BigDecimal userwhConfUserwh;
	/**
	 * The def-suffixed amounts sit beside userwhConfPrice and userwhConfUserwh as separate
	 * BigDecimals. No getter here falls back to a def value when its counterpart is null.
	 */
	private BigDecimal userwhConfPricedef;
	private BigDecimal userwhConfUserwhdef;
	/**
	 * Min and max are independent BigDecimals that are held exactly as set. For example, setting
	 * min to 10 while max is 5 is accepted unchanged.
	 */
	private BigDecimal userwhConfMin;
	private BigDecimal userwhConfMax;
	private String tenantCode;
	private Integer dataState;
	/**
	 * The Date accessors pass the same reference in and out, so mutating a returned Date alters
	 * this object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getUserwhConfId() {
		return userwhConfId;
	}

	public void setUserwhConfId(Integer userwhConfId) {
		this.userwhConfId = userwhConfId;
	}

	public String getUserwhCode() {
		return userwhCode;
	}

	public void setUserwhCode(String userwhCode) {
		this.userwhCode = userwhCode;
	}

	public String getUserwhConfCode() {
		return userwhConfCode;
	}

	public void setUserwhConfCode(String userwhConfCode) {
		this.userwhConfCode = userwhConfCode;
	}

	public Integer getUserwhConfVer() {
		return userwhConfVer;
	}

	public void setUserwhConfVer(Integer userwhConfVer) {
		this.userwhConfVer = userwhConfVer;
	}

	public String getUserwhConfSync() {
		return userwhConfSync;
	}

	public void setUserwhConfSync(String userwhConfSync) {
		this.userwhConfSync = userwhConfSync;
	}

	public String getUserwhConfType() {
		return userwhConfType;
	}

	public void setUserwhConfType(String userwhConfType) {
		this.userwhConfType = userwhConfType;
	}

	public String getUserwhConfTerm() {
		return userwhConfTerm;
	}

	public void setUserwhConfTerm(String userwhConfTerm) {
		this.userwhConfTerm = userwhConfTerm;
	}

	public String getUserwhConfValue() {
		return userwhConfValue;
	}

	public void setUserwhConfValue(String userwhConfValue) {
		this.userwhConfValue = userwhConfValue;
	}

	public String getUserwhConfValue1() {
		return userwhConfValue1;
	}

	public void setUserwhConfValue1(String userwhConfValue1) {
		this.userwhConfValue1 = userwhConfValue1;
	}

	public String getUserwhConfValuen() {
		return userwhConfValuen;
	}

	public void setUserwhConfValuen(String userwhConfValuen) {
		this.userwhConfValuen = userwhConfValuen;
	}

	public String getUserwhConfDes() {
		return userwhConfDes;
	}

	public void setUserwhConfDes(String userwhConfDes) {
		this.userwhConfDes = userwhConfDes;
	}

	public String getUserwhConfValuename() {
		return userwhConfValuename;
	}

	public void setUserwhConfValuename(String userwhConfValuename) {
		this.userwhConfValuename = userwhConfValuename;
	}

	public String getUserwhConfValueno() {
		return userwhConfValueno;
	}

	public void setUserwhConfValueno(String userwhConfValueno) {
		this.userwhConfValueno = userwhConfValueno;
	}

	public String getUserwhConfPicurl() {
		return userwhConfPicurl;
	}

	public void setUserwhConfPicurl(String userwhConfPicurl) {
		this.userwhConfPicurl = userwhConfPicurl;
	}

	public String getUserwhConfPro() {
		return userwhConfPro;
	}

	public void setUserwhConfPro(String userwhConfPro) {
		this.userwhConfPro = userwhConfPro;
	}

	public BigDecimal getUserwhConfPrice() {
		return userwhConfPrice;
	}

	public void setUserwhConfPrice(BigDecimal userwhConfPrice) {
		this.userwhConfPrice = userwhConfPrice;
	}

	public BigDecimal getUserwhConfUserwh() {
		return userwhConfUserwh;
	}

	public void setUserwhConfUserwh(BigDecimal userwhConfUserwh) {
		this.userwhConfUserwh = userwhConfUserwh;
	}

	public BigDecimal getUserwhConfPricedef() {
		return userwhConfPricedef;
	}

	public void setUserwhConfPricedef(BigDecimal userwhConfPricedef) {
		this.userwhConfPricedef = userwhConfPricedef;
	}

	public BigDecimal getUserwhConfUserwhdef() {
		return userwhConfUserwhdef;
	}

	public void setUserwhConfUserwhdef(BigDecimal userwhConfUserwhdef) {
		this.userwhConfUserwhdef = userwhConfUserwhdef;
	}

	public BigDecimal getUserwhConfMin() {
		return userwhConfMin;
	}

	public void setUserwhConfMin(BigDecimal userwhConfMin) {
		this.userwhConfMin = userwhConfMin;
	}

	public BigDecimal getUserwhConfMax() {
		return userwhConfMax;
	}

	public void setUserwhConfMax(BigDecimal userwhConfMax) {
		this.userwhConfMax = userwhConfMax;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
