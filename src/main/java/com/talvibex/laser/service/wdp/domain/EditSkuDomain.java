/*
 * Carries one EditSku as a BaseDomain subclass with only plain properties: each setter stores its
 * argument unchecked and each getter returns it unchanged. Nothing here ties skuNo, skuCode, skuId
 * and goodsCode to one another, and any of them may be null, so their consistency rests on whoever
 * fills the object.
 */
package com.talvibex.laser.service.wdp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** The EditSku fields as a service call passes them. */
public class EditSkuDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1 so serialized instances stay readable after fields are added, with fields missing
	 * from an older stream deserializing as null.
	 */
	private static final long serialVersionUID = 1L;

	private String skuNo;
	/**
	 * BigDecimal keeps its scale, so 1.0 and 1.00 are not equal under equals even though compareTo
	 * returns 0; compare quantities and prices with compareTo.
	 */
	private BigDecimal goodsNum;
	private String tenantCode;
	private String goodsCode;
	private String skuCode;
	private BigDecimal pricesetAsprice;
	private String memberCode;
	private String memberCcode;
	/**
	 * skuId is an Integer while skuNo and skuCode are strings, and a null skuId throws
	 * NullPointerException when unboxed.
	 */
	private Integer skuId;
	private Integer dataState;
	private String memo;
	/**
	 * Dates are stored and returned by reference, with no copy taken either way.
	 */
	private Date gmtCreate;
	private Date gmtModified;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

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

	public BigDecimal getPricesetAsprice() {
		return pricesetAsprice;
	}

	public void setPricesetAsprice(BigDecimal pricesetAsprice) {
		this.pricesetAsprice = pricesetAsprice;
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

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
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
