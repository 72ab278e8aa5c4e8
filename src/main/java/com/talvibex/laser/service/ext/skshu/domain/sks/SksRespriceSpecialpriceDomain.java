/*
 * Holds one special-price record as plain properties: identifiers, a base price and a customer
 * rate as BigDecimal, and an effective and an end Date. Each getter returns the stored reference
 * and each setter replaces it, with no checks and no derived values, so a field stays null until
 * set. The object is Serializable so it can be passed between processes as a whole.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/**
 * SksRespriceSpecialprice as the service takes it (the properties its callers set and read).
 */
public class SksRespriceSpecialpriceDomain implements Serializable {

	/**
	 * The fixed serialVersionUID lets Java serialization read an older stream after a field is
	 * added; the new field is then left null.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String appmanageIcode;
	/**
	 * BigDecimal equals also compares scale, so 2.5 and 2.50 are not equal; use compareTo when
	 * testing baseprice or custrate amounts.
	 */
	private BigDecimal baseprice;
	private String custid;
	private BigDecimal custrate;
	/**
	 * Date is mutable and the getters hand out the stored object, so changing a returned Date
	 * changes this bean; nothing here compares effectivedate with enddate.
	 */
	private Date effectivedate;
	private Date enddate;
	private String identifying;
	private String oaRequestid;
	private String prodid;
	private String requestid;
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

	public BigDecimal getBaseprice() {
		return baseprice;
	}

	public void setBaseprice(BigDecimal baseprice) {
		this.baseprice = baseprice;
	}

	public String getCustid() {
		return custid;
	}

	public void setCustid(String custid) {
		this.custid = custid;
	}

	public BigDecimal getCustrate() {
		return custrate;
	}

	public void setCustrate(BigDecimal custrate) {
		this.custrate = custrate;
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

	public String getIdentifying() {
		return identifying;
	}

	public void setIdentifying(String identifying) {
		this.identifying = identifying;
	}

	public String getOaRequestid() {
		return oaRequestid;
	}

	public void setOaRequestid(String oaRequestid) {
		this.oaRequestid = oaRequestid;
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

	/**
	 * SksRespriceSpecialpriceReDomain declares its own memo and overrides both memo accessors, so
	 * on that subtype these two methods are not reached.
	 */
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
