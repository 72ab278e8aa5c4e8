/*
 * Plain data holder with distprice and baseprice per prodid and channeltype, plus requestid and
 * oaRequestid; accessors store and return values unchanged and nothing relates the two prices.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_resprice_exfactoryprice: SksRespriceExfactorypriceDomain's fields with the state, times and memo the service sets.
 */
public class SksRespriceExfactoryprice implements Serializable {

	/**
	 * Explicit UID 1L, so adding a field keeps older serialized streams readable, with the new
	 * field null.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * requestid and oaRequestid are two separate Strings; setting one never fills the other.
	 */
	private String requestid;
	private String oaRequestid;
	/**
	 * rn is an Integer and may be null; unboxing it into int throws NullPointerException.
	 */
	private Integer rn;
	private String changetype;
	private String channeltype;
	private String prodid;
	/**
	 * distprice and baseprice are BigDecimal with scale kept: equals on 8.0 and 8.00 is false,
	 * while compareTo returns 0.
	 */
	private BigDecimal distprice;
	private BigDecimal baseprice;
	/**
	 * effectivedate and enddate are stored without any ordering check; a null enddate is accepted
	 * like any other value.
	 */
	private Date effectivedate;
	private Date enddate;
	private String state;
	/**
	 * version is text, so "10" sorts before "9" if compared as a String.
	 */
	private String version;
	private String tenantCode;
	/**
	 * dataState is a nullable Integer, kept apart from the String state.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getOaRequestid() {
		return oaRequestid;
	}

	public void setOaRequestid(String oaRequestid) {
		this.oaRequestid = oaRequestid;
	}

	public Integer getRn() {
		return rn;
	}

	public void setRn(Integer rn) {
		this.rn = rn;
	}

	public String getChangetype() {
		return changetype;
	}

	public void setChangetype(String changetype) {
		this.changetype = changetype;
	}

	public String getChanneltype() {
		return channeltype;
	}

	public void setChanneltype(String channeltype) {
		this.channeltype = channeltype;
	}

	public String getProdid() {
		return prodid;
	}

	public void setProdid(String prodid) {
		this.prodid = prodid;
	}

	public BigDecimal getDistprice() {
		return distprice;
	}

	public void setDistprice(BigDecimal distprice) {
		this.distprice = distprice;
	}

	public BigDecimal getBaseprice() {
		return baseprice;
	}

	public void setBaseprice(BigDecimal baseprice) {
		this.baseprice = baseprice;
	}

	/**
	 * Returns the stored Date object, not a copy, so setTime on the result changes this row.
	 */
	public Date getEffectivedate() {
		return effectivedate;
	}

	public void setEffectivedate(Date effectivedate) {
		this.effectivedate = effectivedate;
	}

	public Date getEnddate() {
		return enddate;
	}

	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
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
