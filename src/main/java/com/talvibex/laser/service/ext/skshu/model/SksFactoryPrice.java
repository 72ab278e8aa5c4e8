/*
 * Carries one record in a mutable, serializable bean. The fields are a String id, app code,
 * effectime and invalidtime dates, material, materialname, a BigDecimal price, request id,
 * suppliername, supplierno, tenant code, integer state, creation and modification times and memo.
 * Each getter returns its field and each setter assigns it without checks or copies.
 */
package com.talvibex.laser.service.ext.skshu.model;

import java.math.BigDecimal;
import java.io.Serializable;
import java.util.Date;

/**
 * A row of table sks_factory_price: SksFactoryPriceDomain's fields with the state, times and memo the service sets.
 */
public class SksFactoryPrice implements Serializable {

	/**
	 * Kept at 1L so instances serialized with this value still load; changing it makes them fail.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String appmanageIcode;
	/**
	 * Nothing here ties effectime to invalidtime. The setters accept them in any order or null, so
	 * a caller that relies on one preceding the other must check it.
	 */
	private Date effectime;
	private Date invalidtime;
	private String material;
	private String materialname;
	/**
	 * BigDecimal equality counts scale: 12.5 and 12.50 are unequal by equals, but compareTo gives
	 * 0, so compare prices with compareTo.
	 */
	private BigDecimal price;
	private String requestid;
	private String suppliername;
	private String supplierno;
	private String tenantCode;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Date getEffectime() {
		return effectime;
	}

	/**
	 * The Date is kept by reference, so a caller that mutates it later also moves this bean's
	 * effectime.
	 */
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
