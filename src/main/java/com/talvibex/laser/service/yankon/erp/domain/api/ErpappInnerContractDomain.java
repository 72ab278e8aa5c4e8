/*
 * Carries a single goods record with its customer, warehouse, order codes and operation date as a
 * flat mutable bean. It holds no line list and no logic: it has one getter and one setter per
 * field, and each field stays null until set. Every field except goodsType has a same-named field
 * in ErpRefundGoods, which adds ids, refund and company codes and bookkeeping fields.
 */
package com.talvibex.laser.service.yankon.erp.domain.api;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * An ERP inner order (a return or replacement) as the ERP sends it (544_yankon's YankonErpServiceImpl.appInnerContract,
 * in no part): the properties it reads and sets.
 */
public class ErpappInnerContractDomain extends BaseDomain {

	private static final long serialVersionUID = 1L;
	private String custCode;
	private String goodsCode;
	private String goodsName;
	/**
	 * The setter accepts any BigDecimal, including zero, a negative value, any scale or null,
	 * because nothing here checks the quantity.
	 */
	private BigDecimal goodsNum;
	private String goodsUnit;
	private String goodsType;
	private String warehouseCode;
	private String warehouseName;
	private String orderType;
	private String orderOcode;
	/**
	 * operationDate keeps the Date object it is given. Date is mutable, so a later setTime on that
	 * object also changes what getOperationDate returns.
	 */
	private Date operationDate;

	public String getCustCode() {
		return custCode;
	}

	public void setCustCode(String custCode) {
		this.custCode = custCode;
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

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderOcode() {
		return orderOcode;
	}

	public void setOrderOcode(String orderOcode) {
		this.orderOcode = orderOcode;
	}

	public Date getOperationDate() {
		return operationDate;
	}

	public void setOperationDate(Date operationDate) {
		this.operationDate = operationDate;
	}
}
