/*
 * Holds twenty-two values for one conf entry, the element type of DisDprice's disDpriceConfList.
 * Each field has one getter and one setter that replace or return it as is. There is no
 * constructor logic, no defaults and no link back to a DisDprice object beyond the dpriceCode
 * string. The one numeric amount, dpriceConfPrice, is a BigDecimal, so its precision is whatever
 * the caller supplies.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDpriceConf {
	private Integer dataState;
	private String dpriceCode;
	private String dpriceConfCode;
	private String dpriceConfDes;
	private Integer dpriceConfId;
	/**
	 * BigDecimal equals counts scale: 10.0 and 10.00 are unequal by equals but equal by compareTo,
	 * so compare prices with compareTo. Null is accepted and stored.
	 */
	private BigDecimal dpriceConfPrice;
	private String dpriceConfPro;
	private String dpriceConfTerm;
	private String dpriceConfType;
	/**
	 * dpriceConfValue, dpriceConfValuen, dpriceConfValuename and dpriceConfValueno are four
	 * separate strings; setting one leaves the others as they were.
	 */
	private String dpriceConfValue;
	private String dpriceConfValuen;
	private String dpriceConfValuename;
	private String dpriceConfValueno;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;
	/**
	 * This class declares Mpricedef fields 1n, 3n, 4n and 5n only, so code that builds accessor
	 * names by number finds no getDpriceConfMpricedef2n.
	 */
	private String dpriceConfMpricedef1n;
	private String dpriceConfMpricedef3n;
	private String dpriceConfMpricedef4n;
	private String dpriceConfMpricedef5n;
	/**
	 * Stored as an arbitrary String; no format or length check is made.
	 */
	private String dpriceConfPicurl;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDpriceCode() {
		return dpriceCode;
	}

	public void setDpriceCode(String dpriceCode) {
		this.dpriceCode = dpriceCode;
	}

	public String getDpriceConfCode() {
		return dpriceConfCode;
	}

	public void setDpriceConfCode(String dpriceConfCode) {
		this.dpriceConfCode = dpriceConfCode;
	}

	public String getDpriceConfDes() {
		return dpriceConfDes;
	}

	public void setDpriceConfDes(String dpriceConfDes) {
		this.dpriceConfDes = dpriceConfDes;
	}

	public Integer getDpriceConfId() {
		return dpriceConfId;
	}

	public void setDpriceConfId(Integer dpriceConfId) {
		this.dpriceConfId = dpriceConfId;
	}

	/**
	 * Returns the same BigDecimal instance that was set; BigDecimal is immutable, so sharing it
	 * cannot change this entry's price.
	 */
	public BigDecimal getDpriceConfPrice() {
		return dpriceConfPrice;
	}

	/**
	 * A price of zero or a negative value is stored unchanged; any range rule belongs to the
	 * caller.
	 */
	public void setDpriceConfPrice(BigDecimal dpriceConfPrice) {
		this.dpriceConfPrice = dpriceConfPrice;
	}

	public String getDpriceConfPro() {
		return dpriceConfPro;
	}

	public void setDpriceConfPro(String dpriceConfPro) {
		this.dpriceConfPro = dpriceConfPro;
	}

	public String getDpriceConfTerm() {
		return dpriceConfTerm;
	}

	public void setDpriceConfTerm(String dpriceConfTerm) {
		this.dpriceConfTerm = dpriceConfTerm;
	}

	public String getDpriceConfType() {
		return dpriceConfType;
	}

	public void setDpriceConfType(String dpriceConfType) {
		this.dpriceConfType = dpriceConfType;
	}

	public String getDpriceConfValue() {
		return dpriceConfValue;
	}

	public void setDpriceConfValue(String dpriceConfValue) {
		this.dpriceConfValue = dpriceConfValue;
	}

	public String getDpriceConfValuen() {
		return dpriceConfValuen;
	}

	public void setDpriceConfValuen(String dpriceConfValuen) {
		this.dpriceConfValuen = dpriceConfValuen;
	}

	public String getDpriceConfValuename() {
		return dpriceConfValuename;
	}

	public void setDpriceConfValuename(String dpriceConfValuename) {
		this.dpriceConfValuename = dpriceConfValuename;
	}

	public String getDpriceConfValueno() {
		return dpriceConfValueno;
	}

	public void setDpriceConfValueno(String dpriceConfValueno) {
		this.dpriceConfValueno = dpriceConfValueno;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * Returns the stored Date itself, so mutating it changes this entry's value.
	 */
	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	/**
	 * Free text with no length limit in this class.
	 */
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

	public String getDpriceConfMpricedef1n() {
		return dpriceConfMpricedef1n;
	}

	public void setDpriceConfMpricedef1n(String dpriceConfMpricedef1n) {
		this.dpriceConfMpricedef1n = dpriceConfMpricedef1n;
	}

	public String getDpriceConfMpricedef3n() {
		return dpriceConfMpricedef3n;
	}

	public void setDpriceConfMpricedef3n(String dpriceConfMpricedef3n) {
		this.dpriceConfMpricedef3n = dpriceConfMpricedef3n;
	}

	public String getDpriceConfMpricedef4n() {
		return dpriceConfMpricedef4n;
	}

	public void setDpriceConfMpricedef4n(String dpriceConfMpricedef4n) {
		this.dpriceConfMpricedef4n = dpriceConfMpricedef4n;
	}

	public String getDpriceConfMpricedef5n() {
		return dpriceConfMpricedef5n;
	}

	public void setDpriceConfMpricedef5n(String dpriceConfMpricedef5n) {
		this.dpriceConfMpricedef5n = dpriceConfMpricedef5n;
	}

	public String getDpriceConfPicurl() {
		return dpriceConfPicurl;
	}

	public void setDpriceConfPicurl(String dpriceConfPicurl) {
		this.dpriceConfPicurl = dpriceConfPicurl;
	}
}
