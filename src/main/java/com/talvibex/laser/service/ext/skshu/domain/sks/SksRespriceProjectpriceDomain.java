/*
 * Holds one SksRespriceProjectprice record as sixteen properties with plain accessors: two
 * BigDecimals, price and tpcntc, two Dates, begindate and enddate, and twelve strings, memo among
 * them. No value is derived or checked, so each getter returns the last value set or null.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/**
 * SksRespriceProjectprice as the service takes it (the properties its callers set and read).
 */
public class SksRespriceProjectpriceDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String appmanageIcode;
	/**
	 * begindate and enddate are kept by reference with no ordering check, so an end before the
	 * start, or either left null, is accepted.
	 */
	private Date begindate;
	private Date enddate;
	/**
	 * price and tpcntc are separate BigDecimals. Neither is computed from the other, and both keep
	 * the caller's scale and sign.
	 */
	private BigDecimal price;
	private String productname;
	private String productno;
	private String proname;
	private String prono;
	private String requestid;
	private String syb;
	private String tenantCode;
	private BigDecimal tpcntc;
	private String tpcode;
	private String tptypenm;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Date getBegindate() {
		return begindate;
	}

	public void setBegindate(Date begindate) {
		this.begindate = begindate;
	}

	public Date getEnddate() {
		return enddate;
	}

	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public String getProductname() {
		return productname;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public String getProductno() {
		return productno;
	}

	public void setProductno(String productno) {
		this.productno = productno;
	}

	public String getProname() {
		return proname;
	}

	public void setProname(String proname) {
		this.proname = proname;
	}

	public String getProno() {
		return prono;
	}

	public void setProno(String prono) {
		this.prono = prono;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getSyb() {
		return syb;
	}

	public void setSyb(String syb) {
		this.syb = syb;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getTpcntc() {
		return tpcntc;
	}

	public void setTpcntc(BigDecimal tpcntc) {
		this.tpcntc = tpcntc;
	}

	public String getTpcode() {
		return tpcode;
	}

	public void setTpcode(String tpcode) {
		this.tpcode = tpcode;
	}

	public String getTptypenm() {
		return tptypenm;
	}

	public void setTptypenm(String tptypenm) {
		this.tptypenm = tptypenm;
	}

	/**
	 * Declared here as well as in SksRespriceProjectpriceReDomain. On a ReDomain instance the
	 * subclass's getMemo and setMemo override these, so calls on it reach the subclass field, and
	 * this one stays null unless set through super.
	 */
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
