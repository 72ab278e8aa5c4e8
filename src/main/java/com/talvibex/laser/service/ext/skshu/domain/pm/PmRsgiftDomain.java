/*
 * Holds one rsgift record as a plain bean that extends BaseDomain and implements Serializable.
 * Each private field carries a @ColumnName label and has a matching getter and setter, and a
 * package-private list holds PmRsgiftFileDomain children. No method does more than return or
 * assign its field, so no call order is needed and every field stays null until set. The child
 * list is kept by reference. The promotion fields also appear on each child, and nothing here
 * copies values between the parent and its children.
 */
package com.talvibex.laser.service.ext.skshu.domain.pm;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PmRsgiftDomain extends BaseDomain  implements Serializable {
	 
	 /**
	  * Fixed stream version for Java serialization. Changing it makes previously serialized
	  * PmRsgiftDomain data fail to deserialize with InvalidClassException.
	  */
	 private static final long serialVersionUID = 7720486259177515352L;
	 /** id*/
	 @ColumnName("id")
	 private Integer rsgiftId;
	 
	 /** 代码 */
	 @ColumnName("代码")
	 private String rsgiftCode;
	    
	 /** no */
	 @ColumnName("no")
	 private String rsgiftNo;
	 
	 /** 名称 */
	 @ColumnName("名称")
	 private String rsgiftName;
	    
	 /** 描述 */
	 @ColumnName("描述")
	 private String rsgiftInfo;
	
		 /** 营销基本编号 */
		@ColumnName("营销基本编号")
		  private String pbCode;

		 /** 营销编号*/
		@ColumnName("营销编号")
		  private String promotionCode;

		 /** 营销活动名字*/
		@ColumnName("营销活动名字")
		  private String promotionName;
		    
		 /** 优惠券批次*/
		@ColumnName("优惠券批次")
		  private String couponBatchCode;

		 /** 0主1子*/
		@ColumnName("0主1子")
		  private String promotionType;

		 /** 0自己发布1.渠道推送2.中间数据*/
		@ColumnName("0自己发布1.渠道推送2.中间数据")
		  private Integer promotionOrgin;
	    
	 /** 创建用户代码 */
	 @ColumnName("创建用户代码")
	 private String memberCode;
	    
	 /** 创建用户名称 */
	 @ColumnName("创建用户名称")
	 private String memberName;
	    
	 /** 供应商代码 */
	 @ColumnName("供应商代码")
	 private String memberCcode;
	    
	 /** 供应商名称 */
	 @ColumnName("供应商名称")
	 private String memberCname;
	    
	 /** 所属用户 */
	 @ColumnName("所属用户")
	 private String memberMcode;
	    
	 /** 所属名称 */
	 @ColumnName("所属名称")
	 private String memberMname;
	    
	 /** SPU代码 */
	 @ColumnName("SPU代码")
	 private String spuCode;
	    
	 /** 是否标品0不是1是 */
	 @ColumnName("是否标品0不是1是")
	 private String goodsSp;
	    
	 /** 资源属性0普通1虚拟 */
	 @ColumnName("资源属性0普通1虚拟")
	 private String goodsPro;
	    
	 /** 资源类别 */
	 @ColumnName("资源类别")
	 private String goodsClass;
	    
	 /** 资源类型0 */
	 @ColumnName("资源类型0")
	 private String goodsType;
	    
	 /** 品牌CODE */
	 @ColumnName("品牌CODE")
	 private String brandCode;
	    
	 /** 品牌名称 */
	 @ColumnName("品牌名称")
	 private String brandName;
	    
	 /** 分类代码 */
	 @ColumnName("分类代码")
	 private String classtreeCode;
	    
	 /** 商品分类名称 */
	 @ColumnName("商品分类名称")
	 private String classtreeName;
	    
	 /** 商铺分类代码 */
	 @ColumnName("商铺分类代码")
	 private String classtreeShopcode;
	    
	 /** 商铺分类名称 */
	 @ColumnName("商铺分类名称")
	 private String classtreeShopname;
	    
	 /** 品类代码 */
	 @ColumnName("品类代码")
	 private String pntreeCode;
	    
	 /** 大类 */
	 @ColumnName("大类")
	 private String pntreeName;
	    
	 /** 最小购买量 */
	 @ColumnName("最小购买量")
	 private BigDecimal goodsMinnum;
	    
	 /** 单重 */
	 @ColumnName("单重")
	 private BigDecimal goodsOneweight;
	    
	 /** 重量 */
	 @ColumnName("重量")
	 private BigDecimal goodsWeight;
	    
	 /** 数量 */
	 @ColumnName("数量")
	 private BigDecimal goodsNum;
	    
	 /** 销售价 */
	 @ColumnName("销售价")
	 private BigDecimal pricesetNprice;
	    
	 /** 市场价 */
	 @ColumnName("市场价")
	 private BigDecimal pricesetMakeprice;
	    
	 /** 销售底价 */
	 @ColumnName("销售底价")
	 private BigDecimal pricesetBaseprice;
	    
	 /** 市场价显示0不1显示 */
	 @ColumnName("市场价显示0不1显示")
	 private String pricesetMakeshow;
	    
	 /** 开始时间 */
	 @ColumnName("开始时间")
	 private Date rsgiftStart;
	    
	 /** 结束时间 */
	 @ColumnName("结束时间")
	 private Date rsgiftEnd;
	    
	 /** 上架商品状态 */
	 @ColumnName("上架商品状态")
	 private Integer rsgiftState;
	    
	 /** 员工名称 */
	 @ColumnName("员工名称")
	 private String userName;
	    
	 /** 员工代码 */
	 @ColumnName("员工代码")
	 private String userCode;
	    
	 /** appcode */
	 @ColumnName("appcode")
	 private String appmanageIcode;
	    
	 /** 租户ID */
	 @ColumnName("租户ID")
	 private String tenantCode;
	    
	 /** 描述 */
	 @ColumnName("描述")
	 private String rsgiftRemark;
	    
	 /** 描述 */
	 @ColumnName("描述")
	 private String rsgiftWebremark;

	List<PmRsgiftFileDomain> pmRsgiftFileDomainList;
	  
	/**
	 * Every accessor in this class only reads or assigns its field, with no checks or copies. A
	 * getter returns null for any field never set, and every setter accepts null.
	 */
	public Integer getRsgiftId(){
		   return this.rsgiftId;
	 }

	  public void setRsgiftId(Integer rsgiftId) {
		    this.rsgiftId = rsgiftId;
	}
	/**
	 * Setting rsgiftCode here does not change the rsgiftCode held by the items in
	 * pmRsgiftFileDomainList; each child keeps its own value.
	 */
	public String getRsgiftCode(){
	    return this.rsgiftCode;
	}
	    public void setRsgiftCode(String rsgiftCode) {
	        this.rsgiftCode = rsgiftCode;
	}
	public String getRsgiftNo(){
	    return this.rsgiftNo;
	}
	    public void setRsgiftNo(String rsgiftNo) {
	        this.rsgiftNo = rsgiftNo;
	}
	public String getRsgiftName(){
	    return this.rsgiftName;
	}
	    public void setRsgiftName(String rsgiftName) {
	        this.rsgiftName = rsgiftName;
	}
	public String getRsgiftInfo(){
	    return this.rsgiftInfo;
	}
	    public void setRsgiftInfo(String rsgiftInfo) {
	        this.rsgiftInfo = rsgiftInfo;
	}
	/**
	 * The six fields from pbCode to promotionOrgin are also declared on PmRsgiftFileDomain with
	 * the same labels. Each object keeps its own copy, and these setters never touch the children.
	 */
	public String getPbCode(){
	    return this.pbCode;
	}
	    public void setPbCode(String pbCode) {
	        this.pbCode = pbCode;
	}
	public String getPromotionCode(){
	    return this.promotionCode;
	}
	    public void setPromotionCode(String promotionCode) {
	        this.promotionCode = promotionCode;
	}
	public String getPromotionName(){
	    return this.promotionName;
	}
	    public void setPromotionName(String promotionName) {
	        this.promotionName = promotionName;
	}
	public String getCouponBatchCode(){
	    return this.couponBatchCode;
	}
	    public void setCouponBatchCode(String couponBatchCode) {
	        this.couponBatchCode = couponBatchCode;
	}
	/**
	 * promotionType holds its code as a String, so compare it with "0".equals(...) rather than
	 * against a number. An unset value is null and matches neither code.
	 */
	public String getPromotionType(){
	    return this.promotionType;
	}
	    public void setPromotionType(String promotionType) {
	        this.promotionType = promotionType;
	}
	/**
	 * Unlike promotionType, promotionOrgin is an Integer, so its code compares numerically.
	 * Unboxing it to int when it was never set throws NullPointerException.
	 */
	public Integer getPromotionOrgin(){
	    return this.promotionOrgin;
	}
	    public void setPromotionOrgin(Integer promotionOrgin) {
	        this.promotionOrgin = promotionOrgin;
	}
	/**
	 * Each code and name pair, such as memberCode with memberName or memberCcode with memberCname,
	 * is set by separate setters, so nothing keeps a name in step with its code.
	 */
	public String getMemberCode(){
	    return this.memberCode;
	}
	    public void setMemberCode(String memberCode) {
	        this.memberCode = memberCode;
	}
	public String getMemberName(){
	    return this.memberName;
	}
	    public void setMemberName(String memberName) {
	        this.memberName = memberName;
	}
	public String getMemberCcode(){
	    return this.memberCcode;
	}
	    public void setMemberCcode(String memberCcode) {
	        this.memberCcode = memberCcode;
	}
	public String getMemberCname(){
	    return this.memberCname;
	}
	    public void setMemberCname(String memberCname) {
	        this.memberCname = memberCname;
	}
	public String getMemberMcode(){
	    return this.memberMcode;
	}
	    public void setMemberMcode(String memberMcode) {
	        this.memberMcode = memberMcode;
	}
	public String getMemberMname(){
	    return this.memberMname;
	}
	    public void setMemberMname(String memberMname) {
	        this.memberMname = memberMname;
	}
	public String getSpuCode(){
	    return this.spuCode;
	}
	    public void setSpuCode(String spuCode) {
	        this.spuCode = spuCode;
	}
	/**
	 * goodsSp and goodsPro, like pricesetMakeshow, hold 0/1 flags as Strings. A null or blank
	 * value is neither flag, and string comparison is needed rather than numeric.
	 */
	public String getGoodsSp(){
	    return this.goodsSp;
	}
	    public void setGoodsSp(String goodsSp) {
	        this.goodsSp = goodsSp;
	}
	public String getGoodsPro(){
	    return this.goodsPro;
	}
	    public void setGoodsPro(String goodsPro) {
	        this.goodsPro = goodsPro;
	}
	public String getGoodsClass(){
	    return this.goodsClass;
	}
	    public void setGoodsClass(String goodsClass) {
	        this.goodsClass = goodsClass;
	}
	public String getGoodsType(){
	    return this.goodsType;
	}
	    public void setGoodsType(String goodsType) {
	        this.goodsType = goodsType;
	}
	public String getBrandCode(){
	    return this.brandCode;
	}
	    public void setBrandCode(String brandCode) {
	        this.brandCode = brandCode;
	}
	public String getBrandName(){
	    return this.brandName;
	}
	    public void setBrandName(String brandName) {
	        this.brandName = brandName;
	}
	public String getClasstreeCode(){
	    return this.classtreeCode;
	}
	    public void setClasstreeCode(String classtreeCode) {
	        this.classtreeCode = classtreeCode;
	}
	public String getClasstreeName(){
	    return this.classtreeName;
	}
	    public void setClasstreeName(String classtreeName) {
	        this.classtreeName = classtreeName;
	}
	public String getClasstreeShopcode(){
	    return this.classtreeShopcode;
	}
	    public void setClasstreeShopcode(String classtreeShopcode) {
	        this.classtreeShopcode = classtreeShopcode;
	}
	public String getClasstreeShopname(){
	    return this.classtreeShopname;
	}
	    public void setClasstreeShopname(String classtreeShopname) {
	        this.classtreeShopname = classtreeShopname;
	}
	public String getPntreeCode(){
	    return this.pntreeCode;
	}
	    public void setPntreeCode(String pntreeCode) {
	        this.pntreeCode = pntreeCode;
	}
	public String getPntreeName(){
	    return this.pntreeName;
	}
	    public void setPntreeName(String pntreeName) {
	        this.pntreeName = pntreeName;
	}
	/**
	 * The quantity, weight and price fields are BigDecimal and null until set, so arithmetic on
	 * them needs a null check. Compare them with compareTo, because equals also compares scale:
	 * new BigDecimal("2.0").equals(new BigDecimal("2.00")) is false, while compareTo returns 0.
	 */
	public BigDecimal getGoodsMinnum(){
	    return this.goodsMinnum;
	}
	    public void setGoodsMinnum(BigDecimal goodsMinnum) {
	        this.goodsMinnum = goodsMinnum;
	}
	public BigDecimal getGoodsOneweight(){
	    return this.goodsOneweight;
	}
	    public void setGoodsOneweight(BigDecimal goodsOneweight) {
	        this.goodsOneweight = goodsOneweight;
	}
	/**
	 * No code here derives goodsWeight from goodsOneweight and goodsNum. Each value is stored
	 * exactly as given, so a caller that changes one must update the others itself.
	 */
	public BigDecimal getGoodsWeight(){
	    return this.goodsWeight;
	}
	    public void setGoodsWeight(BigDecimal goodsWeight) {
	        this.goodsWeight = goodsWeight;
	}
	public BigDecimal getGoodsNum(){
	    return this.goodsNum;
	}
	    public void setGoodsNum(BigDecimal goodsNum) {
	        this.goodsNum = goodsNum;
	}
	/**
	 * pricesetNprice, pricesetMakeprice and pricesetBaseprice are stored independently. No
	 * ordering or sign between them is checked here.
	 */
	public BigDecimal getPricesetNprice(){
	    return this.pricesetNprice;
	}
	    public void setPricesetNprice(BigDecimal pricesetNprice) {
	        this.pricesetNprice = pricesetNprice;
	}
	public BigDecimal getPricesetMakeprice(){
	    return this.pricesetMakeprice;
	}
	    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
	        this.pricesetMakeprice = pricesetMakeprice;
	}
	public BigDecimal getPricesetBaseprice(){
	    return this.pricesetBaseprice;
	}
	    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
	        this.pricesetBaseprice = pricesetBaseprice;
	}
	public String getPricesetMakeshow(){
	    return this.pricesetMakeshow;
	}
	    public void setPricesetMakeshow(String pricesetMakeshow) {
	        this.pricesetMakeshow = pricesetMakeshow;
	}
	/**
	 * The setter keeps, and the getter returns, the same Date object. A caller that mutates it
	 * changes this record's start; the same holds for rsgiftEnd. No check keeps the end after the
	 * start.
	 */
	public Date getRsgiftStart(){
	    return this.rsgiftStart;
	}
	    public void setRsgiftStart(Date rsgiftStart) {
	        this.rsgiftStart = rsgiftStart;
	}
	public Date getRsgiftEnd(){
	    return this.rsgiftEnd;
	}
	    public void setRsgiftEnd(Date rsgiftEnd) {
	        this.rsgiftEnd = rsgiftEnd;
	}
	/**
	 * rsgiftState is an Integer with no range check. Unboxing it to int while unset throws
	 * NullPointerException.
	 */
	public Integer getRsgiftState(){
	    return this.rsgiftState;
	}
	    public void setRsgiftState(Integer rsgiftState) {
	        this.rsgiftState = rsgiftState;
	}
	public String getUserName(){
	    return this.userName;
	}
	    public void setUserName(String userName) {
	        this.userName = userName;
	}
	public String getUserCode(){
	    return this.userCode;
	}
	    public void setUserCode(String userCode) {
	        this.userCode = userCode;
	}
	public String getAppmanageIcode(){
	    return this.appmanageIcode;
	}
	    public void setAppmanageIcode(String appmanageIcode) {
	        this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode(){
	    return this.tenantCode;
	}
	    public void setTenantCode(String tenantCode) {
	        this.tenantCode = tenantCode;
	}
	public String getRsgiftRemark(){
	    return this.rsgiftRemark;
	}
	    public void setRsgiftRemark(String rsgiftRemark) {
	        this.rsgiftRemark = rsgiftRemark;
	}
	public String getRsgiftWebremark(){
	    return this.rsgiftWebremark;
	}
	    public void setRsgiftWebremark(String rsgiftWebremark) {
	        this.rsgiftWebremark = rsgiftWebremark;
	}

	/**
	 * Returns the same list object the setter stored, so adding or removing items through it
	 * changes this record's children. Returns null if the setter was never called.
	 */
	public List<PmRsgiftFileDomain> getPmRsgiftFileDomainList() {
		return pmRsgiftFileDomainList;
	}

	/**
	 * Stores the caller's list reference without copying or checking it, so later changes the
	 * caller makes to that list show up here. The items keep whatever rsgiftCode and promotion
	 * values they already had.
	 */
	public void setPmRsgiftFileDomainList(List<PmRsgiftFileDomain> pmRsgiftFileDomainList) {
		this.pmRsgiftFileDomainList = pmRsgiftFileDomainList;
	}
}
