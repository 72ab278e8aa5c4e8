/*
 * Holds one record as eleven private properties, each reached only through its own getter and
 * setter, with no logic between them. A setter stores exactly what it is given, null included, and
 * performs no check, trim or conversion. The matching getter returns that same reference. Every
 * field is a wrapper or reference type with no initializer, so a new instance reports null for
 * each property until it is set.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPromotionEditlist {
	/**
	 * Integer rather than int, so an unset value reads as null; a caller that unboxes it into an
	 * int gets a NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Date is mutable and the setter keeps the caller's object, so any later change to that Date,
	 * made through the caller's copy or through a getter's result, also changes what this bean
	 * holds.
	 */
	private Date gmtCreate;
	/**
	 * Nothing here updates this when other setters run; it changes only through setGmtModified.
	 */
	private Date gmtModified;
	private String promotionEditCode;
	private String promotionEditlistCode;
	/**
	 * Compare two of these ids with equals, not ==: == compares the Integer objects themselves and
	 * only matches reliably for small cached values.
	 */
	private Integer promotionEditlistId;
	private String promotionEditlistNvalue;
	private String promotionEditlistPro;
	private String promotionEditlistTable;
	private Integer promotionEditlistType;
	private String tenantCode;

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

	public String getPromotionEditCode() {
		return promotionEditCode;
	}

	public void setPromotionEditCode(String promotionEditCode) {
		this.promotionEditCode = promotionEditCode;
	}

	public String getPromotionEditlistCode() {
		return promotionEditlistCode;
	}

	public void setPromotionEditlistCode(String promotionEditlistCode) {
		this.promotionEditlistCode = promotionEditlistCode;
	}

	public Integer getPromotionEditlistId() {
		return promotionEditlistId;
	}

	public void setPromotionEditlistId(Integer promotionEditlistId) {
		this.promotionEditlistId = promotionEditlistId;
	}

	public String getPromotionEditlistNvalue() {
		return promotionEditlistNvalue;
	}

	public void setPromotionEditlistNvalue(String promotionEditlistNvalue) {
		this.promotionEditlistNvalue = promotionEditlistNvalue;
	}

	public String getPromotionEditlistPro() {
		return promotionEditlistPro;
	}

	public void setPromotionEditlistPro(String promotionEditlistPro) {
		this.promotionEditlistPro = promotionEditlistPro;
	}

	public String getPromotionEditlistTable() {
		return promotionEditlistTable;
	}

	public void setPromotionEditlistTable(String promotionEditlistTable) {
		this.promotionEditlistTable = promotionEditlistTable;
	}

	public Integer getPromotionEditlistType() {
		return promotionEditlistType;
	}

	public void setPromotionEditlistType(Integer promotionEditlistType) {
		this.promotionEditlistType = promotionEditlistType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
