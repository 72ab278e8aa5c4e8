/*
 * Holds one warehouse stock record as a plain serializable bean that extends BaseDomain from the
 * esb transformer package, with a @ColumnName label on each field. Its only state is the fields
 * below. The getters and setters read and write them directly with no checks, so any value,
 * including null, is stored as given and no call order is required.
 */
package com.talvibex.laser.service.ims.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DaStoreWmsDomain extends BaseDomain implements Serializable{
	/**
	 * The fixed serialVersionUID keeps earlier serialized instances readable after compatible
	 * edits to the class; changing it makes Java serialization reject old streams with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -5170402093397232052L;
	/**
	 * Integer rather than int, so an id that was never set stays null instead of defaulting to
	 * zero.
	 */
	@ColumnName("id")
	private Integer storeWmsId;// ID  id
	
	@ColumnName("流水代码")
	private String storeWmsCode;// 流水代码
	
	@ColumnName("类型SAP")
	private String storeWmsType;// 类型SAP
	
	/**
	 * The batch marker is held as a String, while the pull start and end times below are Date
	 * objects, so no parsing links the batch to those times.
	 */
	@ColumnName("拉取批次")
	private String storeWmsTime;// 拉取批次
	
	@ColumnName("拉取开始时间")
	private Date storeWmsStime;// 拉取开始时间
	
	@ColumnName("拉取结束时间")
	private Date storeWmsEtime;// 拉取结束时间
	
	@ColumnName("商品代码")
	private String goodsCode;// 商品代码
	
	@ColumnName("SKUCODE")
	private String skuCode;// SKUCODE
	
	@ColumnName("库存状态")
	private String storeType;// 库存状态
	
	@ColumnName("库区")
	private String storeWhlocal;// 库区
	
	@ColumnName("SKU名称")
	private String skuName;// SKU名称
	
	/**
	 * The annotation label here is the production date heading, and the value is kept as a String,
	 * so this class does no date parsing or format check.
	 */
	@ColumnName("生产日期")
	private String skuBarcode;// 生产日期
	
	@ColumnName("产品码")
	private String skuNo;// 产品码
	
	@ColumnName("母产品码")
	private String goodsNo;// 母产品码
	
	@ColumnName("仓库代码")
	private String warehouseCode;// 仓库代码
	
	@ColumnName("仓库名称")
	private String warehouseName;// 仓库名称
	
	/**
	 * Quantities and weights use BigDecimal so decimal amounts keep their exact scale; nothing
	 * here relates locked stock to total stock or rejects negative values.
	 */
	@ColumnName("商品数量")
	private BigDecimal goodsNum;// 商品数量
	
	@ColumnName("重量")
	private BigDecimal goodsWeight;// 重量
	
	@ColumnName("锁定库存")
	private BigDecimal goodsSnum;// 锁定库存
	
	@ColumnName("锁定重量")
	private BigDecimal goodsSweight;// 锁定重量
	
	@ColumnName("数量单位")
	private String partsnameNumunit;//数量单位
	
	@ColumnName("重量单位")
	private String partsnameWeightunit;// 重量单位
	
	/**
	 * The tenant value is kept as a String even though its label names an ID.
	 */
	@ColumnName("租户ID")
	private String tenantCode;// 租户ID
	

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
	 * Returns the stored Date itself; because Date is mutable, a caller that changes it also
	 * changes this record, and the same holds for a Date passed to the setter.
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

	/**
	 * May return null if the value was never set; BigDecimal is immutable, so a caller cannot
	 * alter this record's amount through the returned reference.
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

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
