/*
 * Holds one row of table wh_userwh as a mutable JavaBean of eighteen fields. Each field has a
 * getter and setter that pass the value through unchanged and without checks. Beside the common
 * id, code, state, timestamp, tenant and memo fields, it carries warehouse, channel and company
 * codes, a warehouse name, a scope and the userwhRpro and userwhUpro strings with their name and
 * value companions. The last of these is an Integer weight.
 */
package com.talvibex.laser.service.warehouse.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** Model of a WhUserwh row (table wh_userwh). */
public class WhUserwh implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userwhRpro;
	private String userwhUprovalue;
	/**
	 * The warehouse code and warehouseName are stored as two independent strings. Nothing here
	 * looks up the name from the code, so setting one leaves the other unchanged.
	 */
	private String warehouseCode;
	private String userwhUpro;
	private String userwhUproname;
	private String tenantCode;
	private Integer userwhId;
	private String channelCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * A userwhCode field with this same name and String type also appears in WhUserWh,
	 * WhUserwhConf and WhUserwhMem.
	 */
	private String userwhCode;
	private String userwhScope;
	private String userwhRproname;
	private String warehouseName;
	private String companyCode;
	/**
	 * This weight is a boxed Integer, so it is null until it is set. Unboxing it into an int while
	 * it is null throws NullPointerException.
	 */
	private Integer userwhWeight;
	private String memo;

	public String getUserwhRpro() {
		return userwhRpro;
	}

	public void setUserwhRpro(String userwhRpro) {
		this.userwhRpro = userwhRpro;
	}

	public String getUserwhUprovalue() {
		return userwhUprovalue;
	}

	public void setUserwhUprovalue(String userwhUprovalue) {
		this.userwhUprovalue = userwhUprovalue;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getUserwhUpro() {
		return userwhUpro;
	}

	public void setUserwhUpro(String userwhUpro) {
		this.userwhUpro = userwhUpro;
	}

	public String getUserwhUproname() {
		return userwhUproname;
	}

	public void setUserwhUproname(String userwhUproname) {
		this.userwhUproname = userwhUproname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getUserwhId() {
		return userwhId;
	}

	public void setUserwhId(Integer userwhId) {
		this.userwhId = userwhId;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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

	public String getUserwhCode() {
		return userwhCode;
	}

	public void setUserwhCode(String userwhCode) {
		this.userwhCode = userwhCode;
	}

	public String getUserwhScope() {
		return userwhScope;
	}

	public void setUserwhScope(String userwhScope) {
		this.userwhScope = userwhScope;
	}

	public String getUserwhRproname() {
		return userwhRproname;
	}

	public void setUserwhRproname(String userwhRproname) {
		this.userwhRproname = userwhRproname;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public Integer getUserwhWeight() {
		return userwhWeight;
	}

	public void setUserwhWeight(Integer userwhWeight) {
		this.userwhWeight = userwhWeight;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
