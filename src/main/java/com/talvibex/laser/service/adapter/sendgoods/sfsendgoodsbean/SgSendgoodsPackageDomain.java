/*
 * Holds one delivery package record with these parts: codes tying it to a delivery and an order,
 * waybill and carrier, money, weight and count with their units, warehouse and area, use and
 * validity dates, and app and tenant codes. Each field carries a ColumnName label. Getters and
 * setters only read and assign, with no validation, so any value is accepted, null included.
 */
package com.talvibex.laser.service.adapter.sendgoods.sfsendgoodsbean;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Because the class implements Serializable, every field declared here must itself be
 * serializable. String, Integer, BigDecimal and Date all are.
 */
public class SgSendgoodsPackageDomain extends BaseDomain implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across compatible changes, such
	 * as added fields. Without it, the JVM derives an ID from the class shape, and any change
	 * breaks deserialization.
	 */
	private static final long serialVersionUID = -1462968245793251567L;
	// 字段：自增列
    @ColumnName(value = "自增列") 
	private Integer sendgoodsPackageId;
    // 字段：发货包裹代码
    @ColumnName(value = "发货包裹代码") 
	private String sendgoodsPackageCode;
    // 字段：发货代码
    @ColumnName(value = "发货代码") 
	private String sendgoodsCode;
    // 字段：订单单据号
    @ColumnName(value = "订单单据号") 
	private String contractBillcode;
    // 字段：包裹名称
    @ColumnName(value = "包裹名称") 
	private String packageName;
    // 字段：包裹运单号
    @ColumnName(value = "包裹运单号") 
	private String packageBillno;
    // 字段：配送方式（物流方代码）
    @ColumnName(value = "配送方式（物流方代码）") 
	private String packageMode;
    // 字段：运费
    @ColumnName(value = "运费") 
	private String packageFare;
    // 字段：总价格
    @ColumnName(value = "总价格") 
	private BigDecimal goodsMoney;
    // 字段：重量
    @ColumnName(value = "重量") 
	private BigDecimal goodsWeight;
    // 字段：数量
    @ColumnName(value = "数量") 
	private BigDecimal goodsNum;
    // 字段：数量单位
    @ColumnName(value = "数量单位") 
	private String partsnameNumunit;
    // 字段：重量单位
    @ColumnName(value = "重量单位") 
	private String partsnameWeightunit;
    // 字段：仓库代码
    @ColumnName(value = "仓库代码") 
	private String warehouseCode;
    // 字段：仓库名称
    @ColumnName(value = "仓库名称") 
	private String warehouseName;
    // 字段：地区名称
    @ColumnName(value = "地区名称") 
	private String areaName;
    // 字段：地区代码
    @ColumnName(value = "地区代码") 
	private String areaCode;
    // 字段：备注说明
    @ColumnName(value = "备注说明") 
	private BigDecimal packageRemark;
    // 字段：使用时间
    @ColumnName(value = "使用时间") 
	private Date gmtUse;
    // 字段：有效时间
    @ColumnName(value = "有效时间") 
	private Date gmtVaild;
    // 字段：appmanageIcode
    @ColumnName(value = "appcode") 
	private String appmanageIcode;
    // 字段：租户ID
    @ColumnName(value = "租户ID") 
	private String tenantCode;
	/**
	 * The id is an Integer, so it stays null until set rather than defaulting to 0.
	 */
	public Integer getSendgoodsPackageId() {
		return sendgoodsPackageId;
	}
	public void setSendgoodsPackageId(Integer sendgoodsPackageId) {
		this.sendgoodsPackageId=sendgoodsPackageId;
	}
	public String getSendgoodsPackageCode() {
		return sendgoodsPackageCode;
	}
	public void setSendgoodsPackageCode(String sendgoodsPackageCode) {
		this.sendgoodsPackageCode=sendgoodsPackageCode;
	}
	public String getSendgoodsCode() {
		return sendgoodsCode;
	}
	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode=sendgoodsCode;
	}
	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode=contractBillcode;
	}
	public String getPackageName() {
		return packageName;
	}
	public void setPackageName(String packageName) {
		this.packageName=packageName;
	}
	public String getPackageBillno() {
		return packageBillno;
	}
	public void setPackageBillno(String packageBillno) {
		this.packageBillno=packageBillno;
	}
	public String getPackageMode() {
		return packageMode;
	}
	public void setPackageMode(String packageMode) {
		this.packageMode=packageMode;
	}
	/**
	 * The fare is a String while goodsMoney is a BigDecimal, so combining the two requires parsing
	 * the fare first.
	 */
	public String getPackageFare() {
		return packageFare;
	}
	public void setPackageFare(String packageFare) {
		this.packageFare=packageFare;
	}
	/**
	 * Money, weight and count are BigDecimal, which keeps decimal values exact instead of rounding
	 * them in binary as double would.
	 */
	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}
	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney=goodsMoney;
	}
	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight=goodsWeight;
	}
	/**
	 * goodsNum carries no unit itself; its unit is held in partsnameNumunit. goodsWeight pairs
	 * with partsnameWeightunit in the same way, and nothing keeps each pair consistent.
	 */
	public BigDecimal getGoodsNum() {
		return goodsNum;
	}
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum=goodsNum;
	}
	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}
	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit=partsnameNumunit;
	}
	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}
	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit=partsnameWeightunit;
	}
	/**
	 * Warehouse code and name are set independently, so this class does not keep them in step with
	 * each other.
	 */
	public String getWarehouseCode() {
		return warehouseCode;
	}
	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode=warehouseCode;
	}
	public String getWarehouseName() {
		return warehouseName;
	}
	public void setWarehouseName(String warehouseName) {
		this.warehouseName=warehouseName;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName=areaName;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode=areaCode;
	}
	public BigDecimal getPackageRemark() {
		return packageRemark;
	}
	public void setPackageRemark(BigDecimal packageRemark) {
		this.packageRemark=packageRemark;
	}
	/**
	 * Date is mutable, and this getter returns the stored reference, so changing the returned Date
	 * changes this record. The Date setters likewise keep the caller's object rather than a copy.
	 */
	public Date getGmtUse() {
		return gmtUse;
	}
	public void setGmtUse(Date gmtUse) {
		this.gmtUse=gmtUse;
	}
	public Date getGmtVaild() {
		return gmtVaild;
	}
	public void setGmtVaild(Date gmtVaild) {
		this.gmtVaild=gmtVaild;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode=appmanageIcode;
	}
	/**
	 * The tenant code is stored and returned as given; nothing in this class fills it in or checks
	 * it.
	 */
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode=tenantCode;
	}
   
}
