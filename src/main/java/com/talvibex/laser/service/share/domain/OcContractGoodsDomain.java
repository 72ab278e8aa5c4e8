/*
 * Carries one goods line of a contract between share service layers as a plain bean that inherits
 * its base behaviour from BaseDomain. Every property is an unchecked field with a getter and a
 * setter, and all start as null.
 */
package com.talvibex.laser.service.share.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class OcContractGoodsDomain extends BaseDomain {
	/**
	 * BigDecimal keeps monetary values exact and avoids the rounding errors of binary floating
	 * point.
	 */
	private BigDecimal contractGoodsMoney;
	private String goodsCode;
	private String goodsNo;
	/**
	 * A BigDecimal rather than an integer, so fractional quantities fit.
	 */
	private BigDecimal goodsNum;
	private String memberBcode;
	private String skuCode;
	private String skuNo;

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	/**
	 * Setters store values as given without validation, so null or empty codes pass through.
	 */
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
}
