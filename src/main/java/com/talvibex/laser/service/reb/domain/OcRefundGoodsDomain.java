/*
 * Holds one goods item of OcRefundDomain's list through plain getters and setters with no checks.
 * Every property except applyRebmoney also appears in OcContractGoodsDomain with the same name and
 * type; applyRebmoney is the only addition.
 */
package com.talvibex.laser.service.reb.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class OcRefundGoodsDomain extends BaseDomain {
	/**
	 * Holds whatever value a caller sets, including null, zero or a negative number. It is not
	 * computed from contractGoodsMoney or pricesetNprice.
	 */
	private BigDecimal applyRebmoney;
	private String classtreeCode;
	private String classtreeName;
	private String classtreeShopcode;
	private String classtreeShopname;
	private BigDecimal contractGoodsMoney;
	private String contractGoodsValue;
	/**
	 * A BigDecimal can carry a fractional part. Code that needs an int should use intValueExact,
	 * which throws ArithmeticException for 2.5, rather than intValue, which silently yields 2.
	 */
	private BigDecimal goodsAhnum;
	private String goodsName;
	private BigDecimal pricesetNprice;
	private String skuNo;
	private String tenantCode;

	public BigDecimal getApplyRebmoney() {
		return applyRebmoney;
	}

	public void setApplyRebmoney(BigDecimal applyRebmoney) {
		this.applyRebmoney = applyRebmoney;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public String getContractGoodsValue() {
		return contractGoodsValue;
	}

	public void setContractGoodsValue(String contractGoodsValue) {
		this.contractGoodsValue = contractGoodsValue;
	}

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	/**
	 * The price is stored as given and is not checked against contractGoodsMoney; BigDecimal
	 * comparisons here should use compareTo, since equals also compares scale.
	 */
	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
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
