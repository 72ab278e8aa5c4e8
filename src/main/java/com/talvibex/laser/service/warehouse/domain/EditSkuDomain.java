/*
 * Carries SKU edit values between service calls as a Serializable bean that also inherits whatever
 * BaseDomain declares. Its fields hold goods and SKU identifiers, quantity and weight as
 * BigDecimal, member codes, a type string and a skuEdit flag. Setters assign directly and getters
 * return what was stored, with no checks.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** The EditSku fields as a service call passes them. */
public class EditSkuDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1L so serialized copies stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String goodsCode;
	private String skuCode;
	/**
	 * BigDecimal is immutable, so sharing the instance with the caller cannot change the stored
	 * quantity; it reads null until set.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private String skuNo;
	private String tenantCode;
	private String memberCode;
	private String memberCcode;
	/**
	 * Primitive boolean, so it reads false until setSkuEdit(true) is called, unlike the
	 * wrapper-typed fields here that read null when unset; its getter is named isSkuEdit.
	 */
	private boolean skuEdit;
	private String type;
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public boolean isSkuEdit() {
		return skuEdit;
	}

	public void setSkuEdit(boolean skuEdit) {
		this.skuEdit = skuEdit;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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
}
