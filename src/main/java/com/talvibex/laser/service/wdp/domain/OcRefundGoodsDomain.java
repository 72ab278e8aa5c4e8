/*
 * Carries one goods line of an OcRefund as a BaseDomain subclass; it is the element type of
 * OcRefundDomain.ocRefundGoodsDomainList. It holds refundGoodsNum but no price or amount, and its
 * accessors only store and return fields, so no field is checked against a contract line.
 */
package com.talvibex.laser.service.wdp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** The OcRefundGoods fields as a service call passes them. */
public class OcRefundGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Shares its name and type with OcContractGoodsDomain.contractGoodsCode, and nothing here
	 * checks that the code exists.
	 */
	private String contractGoodsCode;
	/**
	 * A BigDecimal, so 1 and 1.0 differ under equals while compareTo gives 0; it is null when
	 * unset.
	 */
	private BigDecimal refundGoodsNum;
	private String goodsNo;
	private String skuNo;
	private String skuName;
	private String goodsName;
	/**
	 * An Integer wrapper, so null is possible and unboxing it throws.
	 */
	private Integer dataState;
	private String memo;
	/**
	 * Stored by reference, so a caller changing the returned Date changes this line.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
