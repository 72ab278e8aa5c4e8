/*
 * Holds one line of a payable list as a plain bean. It carries order and SKU identifiers, store
 * and batch, quantity and weight with their units, tax-inclusive amounts before and after
 * discount, the discounted unit price, spec text, a type flag, and tenant and app codes. Every
 * field is private and reached only through a getter and setter pair. Those methods store and
 * return values as given, with no validation, defaults or derived values. Every field except
 * tenantCode carries a @ColumnName label, and the class extends BaseDomain and is marked
 * Serializable.
 */
package com.talvibex.laser.service.data.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 汇缴单<bean>DaPayableListDomain</bean>
 */
public class DaPayableListDomain extends BaseDomain implements Serializable {
	/**
     * 主键id
     */
	@ColumnName("列表id")
    private Integer payableListId;
    /**
     * 汇缴单列表code
     */
	@ColumnName("汇缴单列表code")
    private String payableListCode;
    /**
     * 汇缴单号
     */
	@ColumnName("单据号")
    private String payableCode;
    /**
     * 订单号
     */
	@ColumnName("订单号")
    private String contractBillCode;
    /**
     * 物料号（SKU）
     */
	@ColumnName("物料号（商品编码）")
    private String skuCode;
    /**
     * 门店编码
     */
	@ColumnName("门店编码")
    private String storeCode;
    /**
     * SKU条码
     */
	@ColumnName("条码")
    private String skuBarCode;
    /**
     * 批次（WMS批次）
     */
	@ColumnName("批次（WMS批次）")
    private String batch;
    /**
     * 数量
     */
	@ColumnName("数量")
    private BigDecimal goodsNum;
    /**
     * 数量单位
     */
	@ColumnName("数量单位")
    private String partsNameNumUnit;
    /**
     * 重量
     */
	@ColumnName("重量")
    private BigDecimal goodsWeight;
    /**
     * 重量单位
     */
	@ColumnName("重量单位")
    private String partsNameWeightUnit;
    /**
     * 原价销售含税金额
     */
	@ColumnName("原价销售含税金额")
    private BigDecimal contractGoodsInmoney;
    /**
     * 优惠后含税金额
     */
	@ColumnName("优惠后含税金额")
    private BigDecimal contractGoodsMoney;
    /**
     * 优惠后单价
     */
	@ColumnName("优惠后单价")
    private BigDecimal contractGoodsPrice;
    /**
     * 商品规格信息
     */
	@ColumnName("规格信息")
    private String goodsSpec;
    /**
     * 类型1:订单，2：退单
     */
	@ColumnName("类型1:订单，2：退单")
    private String type;
	/**
	 * 租户码
	 */
	private String tenantCode;

	/**
	 * The label here is "appcode" rather than the field name, so renaming the field and renaming
	 * its label are separate changes.
	 */
	@ColumnName("appcode")
	private String appmanageIcode;

    /**
     * Returns the boxed Integer, which is null until set; assigning it straight to an int then
     * throws NullPointerException.
     */
    public Integer getPayableListId() {
		return payableListId;
	}
	public void setPayableListId(Integer payableListId) {
		this.payableListId = payableListId;
	}
	public String getPayableListCode() {
        return payableListCode;
    }
    public void setPayableListCode(String payableListCode) {
        this.payableListCode = payableListCode;
    }
    public String getPayableCode() {
        return payableCode;
    }
    public void setPayableCode(String payableCode) {
        this.payableCode = payableCode;
    }
    public String getContractBillCode() {
        return contractBillCode;
    }
    public void setContractBillCode(String contractBillCode) {
        this.contractBillCode = contractBillCode;
    }
    public String getSkuCode() {
        return skuCode;
    }
    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }
    public String getStoreCode() {
        return storeCode;
    }
    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
    public String getSkuBarCode() {
        return skuBarCode;
    }
    public void setSkuBarCode(String skuBarCode) {
        this.skuBarCode = skuBarCode;
    }
    public String getBatch() {
        return batch;
    }
    public void setBatch(String batch) {
        this.batch = batch;
    }

    /**
     * The quantity unit is free text kept apart from goodsNum, and no setter ties the two
     * together, so a caller changing one must update the other itself.
     */
    public String getPartsNameNumUnit() {
        return partsNameNumUnit;
    }
    public void setPartsNameNumUnit(String partsNameNumUnit) {
        this.partsNameNumUnit = partsNameNumUnit;
    }

    /**
     * The weight unit is likewise separate from goodsWeight and is never checked against it.
     */
    public String getPartsNameWeightUnit() {
        return partsNameWeightUnit;
    }
    public void setPartsNameWeightUnit(String partsNameWeightUnit) {
        this.partsNameWeightUnit = partsNameWeightUnit;
    }
    
    public String getGoodsSpec() {
		return goodsSpec;
	}
	public void setGoodsSpec(String goodsSpec) {
		this.goodsSpec = goodsSpec;
	}

	/**
	 * The type is a String, and its label gives "1" for an order and "2" for a return; the setter
	 * accepts any string or null, so callers must compare against "1" or "2" as strings, not
	 * numbers.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Quantities are BigDecimal, so compare them with compareTo rather than equals: 2.0 and 2.00
	 * differ under equals because of scale, while compareTo returns 0.
	 */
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
	/**
	 * The pre-discount amount and contractGoodsMoney are stored independently, and no code here
	 * derives the discount; with 100.00 and 90.00 the 10.00 difference exists only if a caller
	 * computes it.
	 */
	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}
	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}
	/**
	 * Nothing checks that the discounted amount stays at or below contractGoodsInmoney; each
	 * setter accepts any value, including null.
	 */
	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}
	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}
	/**
	 * The unit price is not recomputed from goodsNum and contractGoodsMoney; for 3 units at 30.00
	 * to match a 90.00 amount, the caller must keep all three in step.
	 */
	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}
	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns the value stored under the "appcode" label, unchanged.
	 */
	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
}
