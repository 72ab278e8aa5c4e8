/*
 * Holds one row of warehouse stock as a plain serializable bean. Each private field carries a
 * ColumnName label and is read and written only through its matching getter and setter, with no
 * validation, defaults or derived values. It extends the transformer BaseDomain from the esb
 * package, so any shared behaviour comes from there. Quantities and weights are BigDecimal and the
 * pull start and end times are Date. Every other attribute, including the pull batch and the
 * production-date column, is a String.
 */
package com.talvibex.laser.service.oms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 库存
 */

public class DaStoreWmsDomain extends BaseDomain  implements Serializable {
	
	/**
	 * Fixed so that serialized instances stay readable across builds as long as fields are not
	 * removed or retyped; change it only when an older stored or transmitted form must be
	 * rejected.
	 */
	private static final long serialVersionUID = -5170402093397232052L;

    @ColumnName("id")
	private Integer storeWmsId;

    @ColumnName("流水代码")
	private String storeWmsCode;

    @ColumnName("类型SAP")
	private String storeWmsType;

    /**
     * The pull batch is kept as free text, apart from the Date pull window in the next two fields;
     * nothing here ties the batch to that window.
     */
    @ColumnName("拉取批次")
	private String storeWmsTime;

    @ColumnName("拉取开始时间")
	private Date storeWmsStime;

    @ColumnName("拉取结束时间")
	private Date storeWmsEtime;

    @ColumnName("商品代码")
	private String goodsCode;

    @ColumnName("SKUCODE")
	private String skuCode;

    @ColumnName("库存状态")
	private String storeType;

    @ColumnName("库区")
	private String storeWhlocal;

    @ColumnName("SKU名称")
	private String skuName;

    /**
     * Despite the field name, the label on this field reads as production date; it is a String, so
     * no date parsing or format check happens here.
     */
    @ColumnName("生产日期")
	private String skuBarcode;

    @ColumnName("产品码")
	private String skuNo;

    @ColumnName("母产品码")
	private String goodsNo;

    @ColumnName("仓库代码")
	private String warehouseCode;

    @ColumnName("仓库名称")
	private String warehouseName;

    /**
     * Count and weight are held side by side, with their units in partsnameNumunit and
     * partsnameWeightunit; no conversion between count and weight happens in this class.
     */
    @ColumnName("商品数量")
	private BigDecimal goodsNum;

    @ColumnName("重量")
	private BigDecimal goodsWeight;

    /**
     * The locked quantity and locked weight sit beside the totals, with no check that they stay at
     * or below goodsNum and goodsWeight.
     */
    @ColumnName("锁定库存")
	private BigDecimal goodsSnum;

    @ColumnName("锁定重量")
	private BigDecimal goodsSweight;

    @ColumnName("数量单位")
	private String partsnameNumunit;

    @ColumnName("重量单位")
	private String partsnameWeightunit;

    @ColumnName("租户ID")
	private String tenantCode;
	/**
	 * An explicit no-argument constructor lets reflection-based tools create an empty instance;
	 * every field starts as null.
	 */
	public DaStoreWmsDomain() {
		super();
	}

	public Integer getStoreWmsId() {
		return this.storeWmsId;
	}

	public void setStoreWmsId(Integer storeWmsId) {
		this.storeWmsId = storeWmsId;
	}

	public String getStoreWmsCode() {
		return this.storeWmsCode;
	}

	public void setStoreWmsCode(String storeWmsCode) {
		this.storeWmsCode = storeWmsCode;
	}

	public String getStoreWmsType() {
		return this.storeWmsType;
	}

	public void setStoreWmsType(String storeWmsType) {
		this.storeWmsType = storeWmsType;
	}

	public String getStoreWmsTime() {
		return this.storeWmsTime;
	}

	public void setStoreWmsTime(String storeWmsTime) {
		this.storeWmsTime = storeWmsTime;
	}

	public Date getStoreWmsStime() {
		return this.storeWmsStime;
	}

	public void setStoreWmsStime(Date storeWmsStime) {
		this.storeWmsStime = storeWmsStime;
	}

	public Date getStoreWmsEtime() {
		return this.storeWmsEtime;
	}

	public void setStoreWmsEtime(Date storeWmsEtime) {
		this.storeWmsEtime = storeWmsEtime;
	}

	public String getGoodsCode() {
		return this.goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getSkuCode() {
		return this.skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getStoreType() {
		return this.storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getStoreWhlocal() {
		return this.storeWhlocal;
	}

	public void setStoreWhlocal(String storeWhlocal) {
		this.storeWhlocal = storeWhlocal;
	}

	public String getSkuName() {
		return this.skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuBarcode() {
		return this.skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	public String getSkuNo() {
		return this.skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getGoodsNo() {
		return this.goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getWarehouseCode() {
		return this.warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return this.warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public BigDecimal getGoodsNum() {
		return this.goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return this.goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsSnum() {
		return this.goodsSnum;
	}

	public void setGoodsSnum(BigDecimal goodsSnum) {
		this.goodsSnum = goodsSnum;
	}

	public BigDecimal getGoodsSweight() {
		return this.goodsSweight;
	}

	public void setGoodsSweight(BigDecimal goodsSweight) {
		this.goodsSweight = goodsSweight;
	}

	public String getPartsnameNumunit() {
		return this.partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameWeightunit() {
		return this.partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public String getTenantCode() {
		return this.tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
