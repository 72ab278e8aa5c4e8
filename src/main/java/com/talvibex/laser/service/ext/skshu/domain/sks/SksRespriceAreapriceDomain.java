/*
 * Holds one SksRespriceAreaprice record as fifteen properties with plain accessors: three
 * BigDecimal amounts, two Dates and ten strings. The class computes nothing. In particular, sprice
 * is stored on its own and is not derived from baseprice or arearate here.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/**
 * SksRespriceAreaprice as the service takes it (the properties its callers set and read).
 */
public class SksRespriceAreapriceDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String appmanageIcode;
	private String areaid;
	/**
	 * No scale or range is enforced. BigDecimal equals compares scale, so 0.1 and 0.10 are unequal
	 * there, while compareTo treats them as the same.
	 */
	private BigDecimal arearate;
	private BigDecimal baseprice;
	private String channeltype;
	private String deptid;
	/**
	 * Both Dates are stored by reference: the setter keeps the caller's object and the getter
	 * returns it, so mutating either side changes the value held here. No check keeps
	 * effectivedate before enddate, and either may be null.
	 */
	private Date effectivedate;
	private Date enddate;
	private String prodid;
	private String requestid;
	private BigDecimal sprice;
	/**
	 * state and version are free-form strings, and no allowed values are enforced here.
	 */
	private String state;
	private String tenantCode;
	private String version;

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

	public String getAreaid() {
		return areaid;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}

	public BigDecimal getArearate() {
		return arearate;
	}

	public void setArearate(BigDecimal arearate) {
		this.arearate = arearate;
	}

	public BigDecimal getBaseprice() {
		return baseprice;
	}

	public void setBaseprice(BigDecimal baseprice) {
		this.baseprice = baseprice;
	}

	public String getChanneltype() {
		return channeltype;
	}

	public void setChanneltype(String channeltype) {
		this.channeltype = channeltype;
	}

	public String getDeptid() {
		return deptid;
	}

	public void setDeptid(String deptid) {
		this.deptid = deptid;
	}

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

	public String getProdid() {
		return prodid;
	}

	public void setProdid(String prodid) {
		this.prodid = prodid;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public BigDecimal getSprice() {
		return sprice;
	}

	public void setSprice(BigDecimal sprice) {
		this.sprice = sprice;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
