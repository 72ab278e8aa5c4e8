/*
 * Holds one stock row as a serializable bean with the same field names and types as its sibling
 * stock beans, but several @ColumnName labels give those fields different meanings here: stock
 * status, storage area, production date, product code and parent product code. Getters and setters
 * only read or replace a field, with no validation or copying, and can be used in any order. It
 * extends BaseDomain for anything beyond these fields.
 */
package com.talvibex.laser.service.sap.domian;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DaStoreWmsDomain extends BaseDomain implements Serializable{

	/**
	 * Serialized instances are read back only while this number matches, so leave it unchanged
	 * unless old serialized data may be rejected.
	 */
	private static final long serialVersionUID = -5859377871558511182L;
	
	@ColumnName(value = "id")
	private Integer storeWmsId;
	@ColumnName(value = "流水代码")
	private String storeWmsCode;
	/**
	 * The type, batch and pull-window fields mirror the other stock beans, with a storeWms prefix.
	 */
	@ColumnName(value = "类型SAP")
	private String storeWmsType;
	@ColumnName(value = "拉取批次")
	private String storeWmsTime;
	@ColumnName(value = "拉取开始时间")
	private Date	 storeWmsStime;
	@ColumnName(value = "拉取结束时间")
	private Date storeWmsEtime;
	@ColumnName(value = "商品代码")
	private String goodsCode;
	@ColumnName(value = "SKUCODE")
	private String skuCode;
	/**
	 * In this bean storeType holds the stock status, not the special-stock flag.
	 */
	@ColumnName(value = "库存状态")
	private String storeType;
	/**
	 * storeWhlocal holds the storage area per its label, not a bin location.
	 */
	@ColumnName(value = "库区")
	private String storeWhlocal;
	@ColumnName(value = "SKU名称")
	private String skuName;
	/**
	 * skuBarcode holds the production date as a String, so no date parsing or ordering happens
	 * here.
	 */
	@ColumnName(value = "生产日期")
	private String skuBarcode;
	/**
	 * skuNo is the product code and goodsNo the parent product code.
	 */
	@ColumnName(value = "产品码")
	private String skuNo;
	@ColumnName(value = "母产品码")
	private String goodsNo;
	@ColumnName(value = "仓库代码")
	private String warehouseCode;
	@ColumnName(value = "仓库名称")
	private String warehouseName;
	/**
	 * Quantity, weight and their locked counterparts are BigDecimal, exact and possibly null;
	 * units stay in the two String fields below and are never applied.
	 */
	@ColumnName(value = "商品数量")
	private BigDecimal goodsNum;
	@ColumnName(value = "重量")
	private BigDecimal goodsWeight;
	@ColumnName(value = "锁定库存")
	private BigDecimal goodsSnum;
	@ColumnName(value = "锁定重量")
	private BigDecimal goodsSweight;
	@ColumnName(value = "数量单位")
	private String partsnameNumunit;
	@ColumnName(value = "重量单位")
	private String partsnameWeightunit;
	@ColumnName(value = "租户ID")
	private String tenantCode;
	
	public Integer getStoreWmsId() {
		return storeWmsId;
	}
	public void setStoreWmsId(Integer storeWmsId) {
		this.storeWmsId = storeWmsId;
	}
	public String getStoreWmsCode() {
		return storeWmsCode;
	}
	public void setStoreWmsCode(String storeWmsCode) {
		this.storeWmsCode = storeWmsCode;
	}
	public String getStoreWmsType() {
		return storeWmsType;
	}
	public void setStoreWmsType(String storeWmsType) {
		this.storeWmsType = storeWmsType;
	}
	public String getStoreWmsTime() {
		return storeWmsTime;
	}
	public void setStoreWmsTime(String storeWmsTime) {
		this.storeWmsTime = storeWmsTime;
	}
	/**
	 * The pull-window getters return the stored Date reference, so mutating the result changes
	 * this bean.
	 */
	public Date getStoreWmsStime() {
		return storeWmsStime;
	}
	public void setStoreWmsStime(Date storeWmsStime) {
		this.storeWmsStime = storeWmsStime;
	}
	public Date getStoreWmsEtime() {
		return storeWmsEtime;
	}
	public void setStoreWmsEtime(Date storeWmsEtime) {
		this.storeWmsEtime = storeWmsEtime;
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
	public String getStoreType() {
		return storeType;
	}
	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}
	public String getStoreWhlocal() {
		return storeWhlocal;
	}
	public void setStoreWhlocal(String storeWhlocal) {
		this.storeWhlocal = storeWhlocal;
	}
	public String getSkuName() {
		return skuName;
	}
	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}
	public String getSkuBarcode() {
		return skuBarcode;
	}
	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}
	public String getSkuNo() {
		return skuNo;
	}
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
	public String getGoodsNo() {
		return goodsNo;
	}
	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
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
	public BigDecimal getGoodsSnum() {
		return goodsSnum;
	}
	public void setGoodsSnum(BigDecimal goodsSnum) {
		this.goodsSnum = goodsSnum;
	}
	public BigDecimal getGoodsSweight() {
		return goodsSweight;
	}
	public void setGoodsSweight(BigDecimal goodsSweight) {
		this.goodsSweight = goodsSweight;
	}
	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}
	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}
	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}
	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	/**
	 * Setters, this one included, store whatever they receive, null included.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
