/*
 * Holds one record's values, including several BigDecimal figures, in private fields whose getters
 * and setters only assign and return. No figure is computed from another, and none is rounded or
 * checked, so each stays null until its own setter runs. Date fields are shared by reference with
 * callers, and equality is object identity because equals and hashCode are not overridden.
 */
package com.talvibex.laser.service.contract.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcShopping {
	/**
	 * This field and goodsMoney are set separately. Setting goodsPmoney to 20.00 leaves goodsMoney
	 * null, or at its last value.
	 */
	private BigDecimal goodsPmoney;
	private String scontractPmode;
	/**
	 * This is a boxed Integer, null until set. Unboxing it then throws NullPointerException.
	 */
	private Integer shoppingId;
	private String shoppingRemark;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private BigDecimal goodsMoney;
	/**
	 * This is a plain String. The class does not build it from other fields, so callers must set
	 * it themselves.
	 */
	private String mapkey;
	private String memberBcode;
	/**
	 * The BigDecimal is kept with the scale it arrives with. For example, 5.0 and 5.00 differ
	 * under equals but match under compareTo.
	 */
	private BigDecimal pricesetRefrice;
	/**
	 * The amount and weight fields are independent, and neither is derived from price or money
	 * fields.
	 */
	private BigDecimal shoppingCamount;
	private String shoppingCode;
	private BigDecimal shoppingCweight;
	/**
	 * Only the Date reference is stored, so mutating it after setting also changes this record.
	 */
	private Date shoppingDate;
	/**
	 * This String is stored verbatim, with no allowed-value check.
	 */
	private String shoppingType;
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

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}

	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public String getMapkey() {
		return mapkey;
	}

	public void setMapkey(String mapkey) {
		this.mapkey = mapkey;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public BigDecimal getShoppingCamount() {
		return shoppingCamount;
	}

	public void setShoppingCamount(BigDecimal shoppingCamount) {
		this.shoppingCamount = shoppingCamount;
	}

	public String getShoppingCode() {
		return shoppingCode;
	}

	public void setShoppingCode(String shoppingCode) {
		this.shoppingCode = shoppingCode;
	}

	public BigDecimal getShoppingCweight() {
		return shoppingCweight;
	}

	public void setShoppingCweight(BigDecimal shoppingCweight) {
		this.shoppingCweight = shoppingCweight;
	}

	public Date getShoppingDate() {
		return shoppingDate;
	}

	public void setShoppingDate(Date shoppingDate) {
		this.shoppingDate = shoppingDate;
	}

	public String getShoppingType() {
		return shoppingType;
	}

	public void setShoppingType(String shoppingType) {
		this.shoppingType = shoppingType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	public String getScontractPmode() {
		return scontractPmode;
	}

	public void setScontractPmode(String scontractPmode) {
		this.scontractPmode = scontractPmode;
	}

	public Integer getShoppingId() {
		return shoppingId;
	}

	public void setShoppingId(Integer shoppingId) {
		this.shoppingId = shoppingId;
	}

	public String getShoppingRemark() {
		return shoppingRemark;
	}

	public void setShoppingRemark(String shoppingRemark) {
		this.shoppingRemark = shoppingRemark;
	}
}
