/*
 * Holds one stock row as a serializable bean with the same @ColumnName-labelled fields as the
 * ERP-labelled bean in this package; only the id, flow-code, type, batch and window fields carry a
 * different prefix, here storeSku. Each getter hands back its field unchanged and each setter
 * replaces it with no validation, so fields can be filled and read in any order. It extends
 * BaseDomain, which supplies anything beyond these fields.
 */
package com.talvibex.laser.service.sap.domian;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DaStoreSkuDomain extends BaseDomain implements Serializable  {

	/**
	 * Fixed serialization id; if it changes, instances serialized before the change no longer
	 * deserialize.
	 */
	private static final long serialVersionUID = 2329377115099453935L;
	
	/**
	 * The Integer id stays null until set; like the other wrappers here, null means "not filled",
	 * not zero.
	 */
	@ColumnName(value = "id")
	private Integer storeSkuId;
	@ColumnName(value = "流水代码")
	private String storeSkuCode;
	@ColumnName(value = "类型SAP")
	private String storeSkuType;
	/**
	 * The pull batch is a String, while the pull start and end below are Dates; nothing checks
	 * that the start precedes the end.
	 */
	@ColumnName(value = "拉取批次")
	private String storeSkuTime;
	@ColumnName(value = "拉取开始时间")
	private Date storeSkuStime;
	@ColumnName(value = "拉取结束时间")
	private Date storeSkuEtime;
	@ColumnName(value = "商品代码")
	private String goodsCode;
	@ColumnName(value = "SKUCODE")
	private String skuCode;
	/**
	 * Labelled as the special-stock flag, although the field is called storeType.
	 */
	@ColumnName(value = "特殊库存标志位")
	private String storeType;
	@ColumnName(value = "库位")
	private String storeWhlocal;
	@ColumnName(value = "SKU名称")
	private String skuName;
	/**
	 * Holds the batch number per its label, not a barcode.
	 */
	@ColumnName(value = "批次号")
	private String skuBarcode;
	/**
	 * skuNo carries the product number and goodsNo the parent product number, so one parent can
	 * appear on many rows with different skuNo values.
	 */
	@ColumnName(value = "商品编码")
	private String skuNo;
	@ColumnName(value = "母商品编码")
	private String goodsNo;
	@ColumnName(value = "仓库代码")
	private String warehouseCode;
	@ColumnName(value = "仓库名称")
	private String warehouseName;
	@ColumnName(value = "商品数量")
	private BigDecimal goodsNum;
	/**
	 * Total and locked amounts sit in separate BigDecimal fields, goodsNum with goodsSnum and
	 * goodsWeight with goodsSweight, and the bean keeps no relation between them.
	 */
	@ColumnName(value = "重量")
	private BigDecimal goodsWeight;
	@ColumnName(value = "锁定库存")
	private BigDecimal goodsSnum;
	@ColumnName(value = "锁定重量")
	private BigDecimal goodsSweight;
	/**
	 * Units are plain strings stored beside the amounts; the amounts are never scaled by them.
	 */
	@ColumnName(value = "数量单位")
	private String partsnameNumunit;
	@ColumnName(value = "重量单位")
	private String partsnameWeightunit;
	@ColumnName(value = "租户ID")
	private String tenantCode;
	
	
	public Integer getStoreSkuId() {
		return storeSkuId;
	}
	public void setStoreSkuId(Integer storeSkuId) {
		this.storeSkuId = storeSkuId;
	}
	public String getStoreSkuCode() {
		return storeSkuCode;
	}
	public void setStoreSkuCode(String storeSkuCode) {
		this.storeSkuCode = storeSkuCode;
	}
	public String getStoreSkuType() {
		return storeSkuType;
	}
	public void setStoreSkuType(String storeSkuType) {
		this.storeSkuType = storeSkuType;
	}
	public String getStoreSkuTime() {
		return storeSkuTime;
	}
	public void setStoreSkuTime(String storeSkuTime) {
		this.storeSkuTime = storeSkuTime;
	}
	/**
	 * The Date getters and setters pass the same object in and out, so changes made through either
	 * side after the call are visible in this bean.
	 */
	public Date getStoreSkuStime() {
		return storeSkuStime;
	}
	public void setStoreSkuStime(Date storeSkuStime) {
		this.storeSkuStime = storeSkuStime;
	}
	public Date getStoreSkuEtime() {
		return storeSkuEtime;
	}
	public void setStoreSkuEtime(Date storeSkuEtime) {
		this.storeSkuEtime = storeSkuEtime;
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
	 * The tenant ID is stored as given, including null or blank.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
