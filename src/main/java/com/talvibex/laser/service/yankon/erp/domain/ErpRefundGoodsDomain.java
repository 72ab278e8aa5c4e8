/*
 * Holds one line-level record as a mutable bean that extends BaseDomain. Its private fields cover
 * codes, names, a BigDecimal quantity, warehouse details, a Date and free-form properties, each
 * behind a getter and a setter. No value is validated, defaulted or computed, so an unset field
 * reads as null and a set one comes back unchanged.
 */
package com.talvibex.laser.service.yankon.erp.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the Yankon ERP link (543_yankon); the properties its callers get and set.
 */
public class ErpRefundGoodsDomain extends BaseDomain {
	private Integer refundGoodsId;
	private String refundGoodsCode;
	/**
	 * refundCode has the same name as the field in ErpRefundDomain, but this bean holds only the
	 * string and no reference to a refund object.
	 */
	private String refundCode;
	private String orderOcode;
	private String orderType;
	private String companyCode;
	private String custCode;
	private String goodsCode;
	private String goodsName;
	/**
	 * The quantity is kept as a BigDecimal exactly as passed in, so fractional values survive and
	 * no rounding is applied.
	 */
	private BigDecimal goodsNum;
	private String goodsUnit;
	/**
	 * warehouseCode and warehouseName are stored separately, and neither is looked up from the
	 * other.
	 */
	private String warehouseCode;
	private String warehouseName;
	private String operationData1;
	/**
	 * operationDate is a Date and is distinct from the String field operationData1 above. The
	 * getter returns the stored Date object itself, not a copy.
	 */
	private Date operationDate;
	/**
	 * This class holds orgProperty and orgProperty1, whereas the order beans use orgProperty1 and
	 * orgProperty2. Each is an independent string.
	 */
	private String orgProperty;
	private String orgProperty1;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getRefundGoodsId() {
		return refundGoodsId;
	}

	public void setRefundGoodsId(Integer refundGoodsId) {
		this.refundGoodsId = refundGoodsId;
	}

	public String getRefundGoodsCode() {
		return refundGoodsCode;
	}

	public void setRefundGoodsCode(String refundGoodsCode) {
		this.refundGoodsCode = refundGoodsCode;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getOrderOcode() {
		return orderOcode;
	}

	public void setOrderOcode(String orderOcode) {
		this.orderOcode = orderOcode;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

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

	public String getOperationData1() {
		return operationData1;
	}

	public void setOperationData1(String operationData1) {
		this.operationData1 = operationData1;
	}

	public Date getOperationDate() {
		return operationDate;
	}

	public void setOperationDate(Date operationDate) {
		this.operationDate = operationDate;
	}

	public String getOrgProperty() {
		return orgProperty;
	}

	public void setOrgProperty(String orgProperty) {
		this.orgProperty = orgProperty;
	}

	public String getOrgProperty1() {
		return orgProperty1;
	}

	public void setOrgProperty1(String orgProperty1) {
		this.orgProperty1 = orgProperty1;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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
