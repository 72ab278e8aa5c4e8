/*
 * Carries one contract goods entry: sku, goods contract, ginfo and tenant codes, plus two
 * BigDecimal amounts. Setters store values without checks, so goodsNum and refundGoodsNum keep
 * whatever scale and sign they are given, and every field reads null until it is set.
 */
package com.talvibex.laser.service.salesplan.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Bean of the sales plan service; the properties its callers get and set.
 */
public class OcContractGoodsDomain extends BaseDomain implements Serializable {
	/**
	 * A fixed value lets serialized instances stay readable while the field layout stays
	 * compatible. Changing it makes earlier serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String skuCode;
	private String goodsContract;
	private String ginfoCode;
	private String tenantCode;
	private BigDecimal goodsNum;
	private BigDecimal refundGoodsNum;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getRefundGoodsNum() {
		return refundGoodsNum;
	}

	public void setRefundGoodsNum(BigDecimal refundGoodsNum) {
		this.refundGoodsNum = refundGoodsNum;
	}
}
