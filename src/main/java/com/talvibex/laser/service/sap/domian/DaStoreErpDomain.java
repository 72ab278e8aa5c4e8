/*
 * Holds one stock row as a plain serializable bean whose fields carry @ColumnName labels: pull
 * batch and pull window, goods and SKU codes, storage location, warehouse, quantities, locked
 * stock and weights with their units, and tenant. Each getter returns its field as stored and each
 * setter overwrites it with no checks, conversion or copying, so calls can come in any order and
 * none depends on another. Anything further comes from BaseDomain, which it extends.
 */
package com.talvibex.laser.service.sap.domian;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DaStoreErpDomain extends BaseDomain implements Serializable {

    /**
     * Java serialization compares this number when reading an instance back, so changing it makes
     * earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 5141963612905479843L;
	
	@ColumnName(value = "id")
	private Integer storeErpId;
	@ColumnName(value = "流水代码")
	private String storeErpCode;
	@ColumnName(value = "类型SAP")
	private String storeErpType;
	/**
	 * Labelled as the pull batch and typed as a String, so it holds a batch value, not a time; the
	 * pull window is the two Date fields below.
	 */
	@ColumnName(value = "拉取批次")
	private String storeErpTime;
	@ColumnName(value = "拉取开始时间")
	private Date	 storeErpStime;
	@ColumnName(value = "拉取结束时间")
	private Date	 storeErpEtime;
	@ColumnName(value = "商品代码")
	private String goodsCode;
	@ColumnName(value = "SKUCODE")
	private String skuCode;
	/**
	 * Despite its name, storeType is labelled as the special-stock flag.
	 */
	@ColumnName(value = "特殊库存标志位")
	private String storeType;
	@ColumnName(value = "库位")
	private String storeWhlocal;
	@ColumnName(value = "SKU名称")
	private String skuName;
	/**
	 * skuBarcode is labelled as the batch number, not a barcode.
	 */
	@ColumnName(value = "批次号")
	private String skuBarcode;
	@ColumnName(value = "商品编码")
	private String skuNo;
	@ColumnName(value = "母商品编码")
	private String goodsNo;
	@ColumnName(value = "仓库代码")
	private String warehouseCode;
	@ColumnName(value = "仓库名称")
	private String warehouseName;
	/**
	 * Amounts are BigDecimal so decimal quantities and weights keep their exact scale; their units
	 * live separately in partsnameNumunit and partsnameWeightunit, and nothing here converts
	 * between units or checks that locked figures stay within the totals.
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
	/**
	 * The tenant ID is kept as a String.
	 */
	@ColumnName(value = "租户ID")
	private String tenantCode;

	
	public Integer getStoreErpId() {
		return storeErpId;
	}
	public void setStoreErpId(Integer storeErpId) {
		this.storeErpId = storeErpId;
	}
	public String getStoreErpCode() {
		return storeErpCode;
	}
	public void setStoreErpCode(String storeErpCode) {
		this.storeErpCode = storeErpCode;
	}
	public String getStoreErpType() {
		return storeErpType;
	}
	public void setStoreErpType(String storeErpType) {
		this.storeErpType = storeErpType;
	}
	public String getStoreErpTime() {
		return storeErpTime;
	}
	public void setStoreErpTime(String storeErpTime) {
		this.storeErpTime = storeErpTime;
	}
	/**
	 * Returns the stored Date object itself, so a caller that mutates it changes this record; the
	 * setter likewise keeps the caller's instance.
	 */
	public Date getStoreErpStime() {
		return storeErpStime;
	}
	public void setStoreErpStime(Date storeErpStime) {
		this.storeErpStime = storeErpStime;
	}
	public Date getStoreErpEtime() {
		return storeErpEtime;
	}
	public void setStoreErpEtime(Date storeErpEtime) {
		this.storeErpEtime = storeErpEtime;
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
	/**
	 * BigDecimal is immutable, so handing out the stored reference lets no caller alter this
	 * record's amount.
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
	 * Like every setter here, it accepts null and overwrites the previous value.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
