/*
 * Holds one row of table wh_userwh_mem as a mutable JavaBean of twenty-four fields with
 * pass-through accessors. Its fields match those of WhUserwhConf by suffix and type, except that
 * it has no version or sync field. A field-by-field copy between the two classes therefore pairs
 * userwhMemX with userwhConfX for every field except those two. Like WhUserwhConf, it holds a
 * userwhCode string of the same name and type as in WhUserwh.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Model of a WhUserwhMem row (table wh_userwh_mem). */
public class WhUserwhMem implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This id is a boxed Integer, so it is null until it is set rather than 0.
	 */
	private Integer userwhMemId;
	private String userwhCode;
	private String userwhMemCode;
	private String userwhMemType;
	private String userwhMemTerm;
	/**
	 * The value, value1, valuen, valuename and valueno strings are separate fields, and none of
	 * them is derived from another.
	 */
	private String userwhMemValue;
	private String userwhMemValue1;
	private String userwhMemValuen;
	private String userwhMemDes;
	private String userwhMemValuename;
	private String userwhMemValueno;
	private String userwhMemPicurl;
	private String userwhMemPro;
	/**
	 * The price and userwh amounts and their def counterparts are four independent BigDecimals.
	 * Nothing here picks a def value when the other one is null.
	 */
	private BigDecimal userwhMemPrice;
	private BigDecimal userwhMemUserwh;
	private BigDecimal userwhMemPricedef;
	private BigDecimal userwhMemUserwhdef;
	/**
	 * Min and max are not compared in this class. Setting min to 10 while max is 5 is accepted and
	 * kept as given.
	 */
	private BigDecimal userwhMemMin;
	private BigDecimal userwhMemMax;
	private String tenantCode;
	private Integer dataState;
	/**
	 * The getters and setters share the Date reference, so changing a returned Date alters the
	 * value this object holds.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getUserwhMemId() {
		return userwhMemId;
	}

	public void setUserwhMemId(Integer userwhMemId) {
		this.userwhMemId = userwhMemId;
	}

	public String getUserwhCode() {
		return userwhCode;
	}

	public void setUserwhCode(String userwhCode) {
		this.userwhCode = userwhCode;
	}

	public String getUserwhMemCode() {
		return userwhMemCode;
	}

	public void setUserwhMemCode(String userwhMemCode) {
		this.userwhMemCode = userwhMemCode;
	}

	public String getUserwhMemType() {
		return userwhMemType;
	}

	public void setUserwhMemType(String userwhMemType) {
		this.userwhMemType = userwhMemType;
	}

	public String getUserwhMemTerm() {
		return userwhMemTerm;
	}

	public void setUserwhMemTerm(String userwhMemTerm) {
		this.userwhMemTerm = userwhMemTerm;
	}

	public String getUserwhMemValue() {
		return userwhMemValue;
	}

	public void setUserwhMemValue(String userwhMemValue) {
		this.userwhMemValue = userwhMemValue;
	}

	public String getUserwhMemValue1() {
		return userwhMemValue1;
	}

	public void setUserwhMemValue1(String userwhMemValue1) {
		this.userwhMemValue1 = userwhMemValue1;
	}

	public String getUserwhMemValuen() {
		return userwhMemValuen;
	}

	public void setUserwhMemValuen(String userwhMemValuen) {
		this.userwhMemValuen = userwhMemValuen;
	}

	public String getUserwhMemDes() {
		return userwhMemDes;
	}

	public void setUserwhMemDes(String userwhMemDes) {
		this.userwhMemDes = userwhMemDes;
	}

	public String getUserwhMemValuename() {
		return userwhMemValuename;
	}

	public void setUserwhMemValuename(String userwhMemValuename) {
		this.userwhMemValuename = userwhMemValuename;
	}

	public String getUserwhMemValueno() {
		return userwhMemValueno;
	}

	public void setUserwhMemValueno(String userwhMemValueno) {
		this.userwhMemValueno = userwhMemValueno;
	}

	public String getUserwhMemPicurl() {
		return userwhMemPicurl;
	}

	public void setUserwhMemPicurl(String userwhMemPicurl) {
		this.userwhMemPicurl = userwhMemPicurl;
	}

	public String getUserwhMemPro() {
		return userwhMemPro;
	}

	public void setUserwhMemPro(String userwhMemPro) {
		this.userwhMemPro = userwhMemPro;
	}

	public BigDecimal getUserwhMemPrice() {
		return userwhMemPrice;
	}

	public void setUserwhMemPrice(BigDecimal userwhMemPrice) {
		this.userwhMemPrice = userwhMemPrice;
	}

	public BigDecimal getUserwhMemUserwh() {
		return userwhMemUserwh;
	}

	public void setUserwhMemUserwh(BigDecimal userwhMemUserwh) {
		this.userwhMemUserwh = userwhMemUserwh;
	}

	public BigDecimal getUserwhMemPricedef() {
		return userwhMemPricedef;
	}

	public void setUserwhMemPricedef(BigDecimal userwhMemPricedef) {
		this.userwhMemPricedef = userwhMemPricedef;
	}

	public BigDecimal getUserwhMemUserwhdef() {
		return userwhMemUserwhdef;
	}

	public void setUserwhMemUserwhdef(BigDecimal userwhMemUserwhdef) {
		this.userwhMemUserwhdef = userwhMemUserwhdef;
	}

	public BigDecimal getUserwhMemMin() {
		return userwhMemMin;
	}

	public void setUserwhMemMin(BigDecimal userwhMemMin) {
		this.userwhMemMin = userwhMemMin;
	}

	public BigDecimal getUserwhMemMax() {
		return userwhMemMax;
	}

	public void setUserwhMemMax(BigDecimal userwhMemMax) {
		this.userwhMemMax = userwhMemMax;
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
