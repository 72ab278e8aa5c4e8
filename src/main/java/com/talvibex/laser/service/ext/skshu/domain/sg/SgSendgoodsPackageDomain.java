/*
 * Holds one shipped-package record as a plain serializable bean: every field carries a @ColumnName
 * label and is read and written only through its own getter and setter pair. No method validates,
 * converts or copies its argument, and none depends on another, so the setters may be called in
 * any order and any field may stay null. The fixed serialVersionUID lets serialized instances be
 * read back across builds as long as the field set stays compatible with it.
 */
package com.talvibex.laser.service.ext.skshu.domain.sg;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 发货包裹 
 *
 */
public class SgSendgoodsPackageDomain  extends BaseDomain implements Serializable {
	 	 
	/** 版本号: */
	private static final long serialVersionUID = 5023248693599848842L;
	/** 自增列 **/
	@ColumnName("自增列")
	private Integer sendgoodsPackageId;
	/** 发货包裹代码 **/
	@ColumnName("发货包裹代码")
	private String sendgoodsPackageCode;
	/** 发货代码 **/
	@ColumnName("发货代码")
	private String sendgoodsCode;
	/** 订单单据号 **/
	@ColumnName("订单单据号")
	private String contractBillcode;
	/** 包裹类型 **/
	@ColumnName("包裹类型")
	private String packageType;
	/** 包裹名称 **/
	@ColumnName("包裹名称")
	private String packageName;
	/** 包裹运单号 **/
	@ColumnName("包裹运单号")
	private String packageBillno;
	/** 配送方式（物流方代码） **/
	@ColumnName("配送方式（物流方代码）")
	private String packageMode;
	/** 物流代码 **/
	@ColumnName("物流代码")
	private String expressCode;
	/** 物流名称 **/
	@ColumnName("物流名称")
	private String expressName;
	/** 运费 **/
	@ColumnName("运费")
	private String packageFare;
	/** 收货联系方式 **/
	@ColumnName("收货联系方式")
	private String goodsReceiptPhone;
	/** 收货地址 **/
	@ColumnName("收货地址")
	private String goodsReceiptArrdess;
	/** 收货人 **/
	@ColumnName("收货人")
	private String goodsReceiptMem;
	/** 总价格 **/
	@ColumnName("总价格")
	private BigDecimal goodsMoney;
	/** 重量 **/
	@ColumnName("重量")
	private BigDecimal goodsWeight;
	/** 数量 **/
	@ColumnName("数量")
	private BigDecimal goodsNum;
	/** 打包金额 **/
	@ColumnName("打包金额")
	private BigDecimal goodsPacgemoney;
	/** 原总金额 **/
	@ColumnName("原总金额")
	private BigDecimal goodsInmoney;
	/** 结算辅单位金额 **/
	@ColumnName("结算辅单位金额")
	private BigDecimal pricesetRefrice;
	/** 总额优惠额 **/
	@ColumnName("总额优惠额")
	private BigDecimal goodsPmoney;
	/** 总额优惠说明 **/
	@ColumnName("总额优惠说明")
	private String goodsPmbillno;
	/** 数量单位 **/
	@ColumnName("数量单位")
	private String partsnameNumunit;
	/** 重量单位 **/
	@ColumnName("重量单位")
	private String partsnameWeightunit;
	/** 仓库代码 **/
	@ColumnName("仓库代码")
	private String warehouseCode;
	/** 仓库名称 **/
	@ColumnName("仓库名称")
	private String warehouseName;
	/** 地区名称 **/
	@ColumnName("地区名称")
	private String areaName;
	/** 地区代码 **/
	@ColumnName("地区代码")
	private String areaCode;
	/** 备注说明 **/
	@ColumnName("备注说明")
	private String packageRemark;
	/** 使用时间 **/
	@ColumnName("使用时间")
	private Date gmtUse;
	/** 有效时间 **/
	@ColumnName("有效时间")
	private Date gmtVaild;
	/** appcode **/
	@ColumnName("appcode")
	private String appmanageIcode;
	/** 租户ID **/
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Returns the boxed Integer, which is null until the setter is called; unboxing it into an int
	 * at that point throws NullPointerException.
	 */
	public Integer getSendgoodsPackageId(){
		return sendgoodsPackageId;
	}

	/**
	 * Accepts null or any number; nothing here checks that the value is positive or unique across
	 * records.
	 */
	public void setSendgoodsPackageId(Integer sendgoodsPackageId){
		this.sendgoodsPackageId = sendgoodsPackageId;
	}

	public String getSendgoodsPackageCode(){
		return sendgoodsPackageCode;
	}

	/**
	 * Stores the code as given, with no trimming, format check or link to sendgoodsCode, so the
	 * two codes can disagree.
	 */
	public void setSendgoodsPackageCode(String sendgoodsPackageCode){
		this.sendgoodsPackageCode = sendgoodsPackageCode;
	}

	public String getSendgoodsCode(){
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode){
		this.sendgoodsCode = sendgoodsCode;
	}

	/**
	 * The order bill code is an independent string; nothing here ties it to the shipment code or
	 * checks that the order exists.
	 */
	public String getContractBillcode(){
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode){
		this.contractBillcode = contractBillcode;
	}

	public String getPackageType(){
		return packageType;
	}

	public void setPackageType(String packageType){
		this.packageType = packageType;
	}

	public String getPackageName(){
		return packageName;
	}

	public void setPackageName(String packageName){
		this.packageName = packageName;
	}

	public String getPackageBillno(){
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno){
		this.packageBillno = packageBillno;
	}

	public String getPackageMode(){
		return packageMode;
	}

	public void setPackageMode(String packageMode){
		this.packageMode = packageMode;
	}

	public String getExpressCode(){
		return expressCode;
	}

	public void setExpressCode(String expressCode){
		this.expressCode = expressCode;
	}

	public String getExpressName(){
		return expressName;
	}

	public void setExpressName(String expressName){
		this.expressName = expressName;
	}

	/**
	 * Unlike the other amounts in this class, the fare is kept as text, so callers must parse it
	 * before any arithmetic.
	 */
	public String getPackageFare(){
		return packageFare;
	}

	/**
	 * Stores the text unchanged, so a value that is not a number is accepted here and only fails
	 * when a caller later parses it.
	 */
	public void setPackageFare(String packageFare){
		this.packageFare = packageFare;
	}

	public String getGoodsReceiptPhone(){
		return goodsReceiptPhone;
	}

	public void setGoodsReceiptPhone(String goodsReceiptPhone){
		this.goodsReceiptPhone = goodsReceiptPhone;
	}

	public String getGoodsReceiptArrdess(){
		return goodsReceiptArrdess;
	}

	public void setGoodsReceiptArrdess(String goodsReceiptArrdess){
		this.goodsReceiptArrdess = goodsReceiptArrdess;
	}

	public String getGoodsReceiptMem(){
		return goodsReceiptMem;
	}

	public void setGoodsReceiptMem(String goodsReceiptMem){
		this.goodsReceiptMem = goodsReceiptMem;
	}

	/**
	 * BigDecimal equals compares scale as well as value, so 10.0 and 10.00 are unequal; compare
	 * amounts from this getter with compareTo, which returns 0 for that pair.
	 */
	public BigDecimal getGoodsMoney(){
		return goodsMoney;
	}

	/**
	 * Keeps the caller's BigDecimal reference; because BigDecimal is immutable, the stored amount
	 * cannot change after the call.
	 */
	public void setGoodsMoney(BigDecimal goodsMoney){
		this.goodsMoney = goodsMoney;
	}

	public BigDecimal getGoodsWeight(){
		return goodsWeight;
	}

	/**
	 * The weight is a bare number; its unit is held separately in partsnameWeightunit, so both
	 * must be set together for the value to be read correctly.
	 */
	public void setGoodsWeight(BigDecimal goodsWeight){
		this.goodsWeight = goodsWeight;
	}

	/**
	 * A BigDecimal quantity can hold fractions such as 2.5; the unit lives in partsnameNumunit, so
	 * the number alone does not say what is counted.
	 */
	public BigDecimal getGoodsNum(){
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum){
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsPacgemoney(){
		return goodsPacgemoney;
	}

	public void setGoodsPacgemoney(BigDecimal goodsPacgemoney){
		this.goodsPacgemoney = goodsPacgemoney;
	}

	public BigDecimal getGoodsInmoney(){
		return goodsInmoney;
	}

	public void setGoodsInmoney(BigDecimal goodsInmoney){
		this.goodsInmoney = goodsInmoney;
	}

	public BigDecimal getPricesetRefrice(){
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice){
		this.pricesetRefrice = pricesetRefrice;
	}

	/**
	 * The class does not compute or check any relation among goodsMoney, goodsInmoney,
	 * goodsPacgemoney and this discount; each amount is stored independently.
	 */
	public BigDecimal getGoodsPmoney(){
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney){
		this.goodsPmoney = goodsPmoney;
	}

	public String getGoodsPmbillno(){
		return goodsPmbillno;
	}

	public void setGoodsPmbillno(String goodsPmbillno){
		this.goodsPmbillno = goodsPmbillno;
	}

	public String getPartsnameNumunit(){
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit){
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameWeightunit(){
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit){
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public String getWarehouseCode(){
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode){
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName(){
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName){
		this.warehouseName = warehouseName;
	}

	public String getAreaName(){
		return areaName;
	}

	public void setAreaName(String areaName){
		this.areaName = areaName;
	}

	public String getAreaCode(){
		return areaCode;
	}

	public void setAreaCode(String areaCode){
		this.areaCode = areaCode;
	}

	public String getPackageRemark(){
		return packageRemark;
	}

	public void setPackageRemark(String packageRemark){
		this.packageRemark = packageRemark;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so a caller that mutates it with setTime
	 * also changes the value held here.
	 */
	public Date getGmtUse(){
		return gmtUse;
	}

	/**
	 * Keeps the caller's Date reference; because java.util.Date is mutable, changing that object
	 * afterwards changes this record too.
	 */
	public void setGmtUse(Date gmtUse){
		this.gmtUse = gmtUse;
	}

	public Date getGmtVaild(){
		return gmtVaild;
	}

	/**
	 * Stored independently of gmtUse; nothing checks that one time falls before or after the
	 * other.
	 */
	public void setGmtVaild(Date gmtVaild){
		this.gmtVaild = gmtVaild;
	}

	public String getAppmanageIcode(){
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode){
		this.appmanageIcode = appmanageIcode;
	}

	/**
	 * tenantCode and appmanageIcode have no default, so a record built without calling their
	 * setters carries null for both.
	 */
	public String getTenantCode(){
		return tenantCode;
	}
	
	public void setTenantCode(String tenantCode){
		this.tenantCode = tenantCode;
	}
	
	
}
