/*
 * A serializable bean of eleven nullable properties: a String id, two Dates, a BigDecimal price
 * and seven other Strings. Each setter stores its argument as given and each getter returns the
 * stored field, so the Date getters hand out the same mutable object the bean holds. No setter
 * validates its argument.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/**
 * SksFactoryPrice as the service takes it (the properties its callers set and read).
 */
public class SksFactoryPriceDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String appmanageIcode;
	/**
	 * Both Dates are stored as given; nothing here requires effectime to come before invalidtime
	 * or either to be set.
	 */
	private Date effectime;
	private Date invalidtime;
	private String material;
	private String materialname;
	/**
	 * Compare prices with compareTo, since BigDecimal equals also checks scale and treats 5.0 and
	 * 5.00 as different.
	 */
	private BigDecimal price;
	private String requestid;
	private String suppliername;
	private String supplierno;
	private String tenantCode;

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

	public Date getEffectime() {
		return effectime;
	}

	public void setEffectime(Date effectime) {
		this.effectime = effectime;
	}

	public Date getInvalidtime() {
		return invalidtime;
	}

	public void setInvalidtime(Date invalidtime) {
		this.invalidtime = invalidtime;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getMaterialname() {
		return materialname;
	}

	public void setMaterialname(String materialname) {
		this.materialname = materialname;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public String getRequestid() {
		return requestid;
	}

	public void setRequestid(String requestid) {
		this.requestid = requestid;
	}

	public String getSuppliername() {
		return suppliername;
	}

	public void setSuppliername(String suppliername) {
		this.suppliername = suppliername;
	}

	public String getSupplierno() {
		return supplierno;
	}

	public void setSupplierno(String supplierno) {
		this.supplierno = supplierno;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
