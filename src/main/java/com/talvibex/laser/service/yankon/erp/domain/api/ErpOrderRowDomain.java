/*
 * Holds one order line as a mutable bean with a getter and a setter per private field and no other
 * logic, so an unset field reads as null. Its orderOhcode, goods, factory, warehouse, price and
 * ifRebate properties have same-named fields in ErpOrderGoods, so a copy by property name between
 * the two carries all of them except goodsType, which ErpOrderGoods does not declare.
 */
package com.talvibex.laser.service.yankon.erp.domain.api;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * A line of an ERP sales order (ErpOrderBranchDomain.rowDomainList; 544_yankon's YankonErpServiceImpl, in no part): the
 * properties it reads and sets.
 */
public class ErpOrderRowDomain extends BaseDomain {

	private static final long serialVersionUID = 1L;
	private String orderOhcode;
	private String goodsCode;
	private String goodsName;
	/**
	 * goodsNum and the two price fields are BigDecimal, whose equals also compares scale: 2.0 and
	 * 2.00 are unequal by equals, but compareTo returns 0 for them, so compare amounts with
	 * compareTo.
	 */
	private BigDecimal goodsNum;
	private String goodsUnit;
	private String goodsType;
	private String factoryCode;
	private String warehouseCode;
	private BigDecimal priceNprice;
	private BigDecimal priceTprice;
	/**
	 * ifRebate is an Integer and may be null, so unboxing it, as in getIfRebate() == 1, throws
	 * NullPointerException when it was never set.
	 */
	private Integer ifRebate;

	public String getOrderOhcode() {
		return orderOhcode;
	}

	public void setOrderOhcode(String orderOhcode) {
		this.orderOhcode = orderOhcode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public String getGoodsUnit() {
		return goodsUnit;
	}

	public void setGoodsUnit(String goodsUnit) {
		this.goodsUnit = goodsUnit;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getFactoryCode() {
		return factoryCode;
	}

	public void setFactoryCode(String factoryCode) {
		this.factoryCode = factoryCode;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public BigDecimal getPriceNprice() {
		return priceNprice;
	}

	public void setPriceNprice(BigDecimal priceNprice) {
		this.priceNprice = priceNprice;
	}

	public BigDecimal getPriceTprice() {
		return priceTprice;
	}

	public void setPriceTprice(BigDecimal priceTprice) {
		this.priceTprice = priceTprice;
	}

	public Integer getIfRebate() {
		return ifRebate;
	}

	public void setIfRebate(Integer ifRebate) {
		this.ifRebate = ifRebate;
	}
}
