/*
 * Describes one goods line of a contract, the element type of the goodsList in OcContractDomain,
 * with identifiers, a money amount and a count.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class OcContractGoodsDomain extends BaseDomain {
	private String contractGoodsCode;
	/**
	 * BigDecimal equals also weighs scale, so 5.0 and 5.00 differ under equals; use compareTo to
	 * test amounts for equality.
	 */
	private BigDecimal contractGoodsMoney;
	private String ginfoCode;
	private String goodsName;
	/**
	 * An Integer that stays null until set; unboxing it while unset, as in int n = getGoodsNum(),
	 * throws NullPointerException.
	 */
	private Integer goodsNum;
	private String goodsType;
	/**
	 * memberBcode and tenantCode repeat fields of the parent OcContractDomain; nothing here keeps
	 * the copies in step, so any match with the parent depends on whoever fills them.
	 */
	private String memberBcode;
	private String skuNo;
	private String tenantCode;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Integer getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(Integer goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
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
}
