/*
 * Holds a single record as plain mutable state. An object is made with the implicit no-argument
 * constructor, filled through setters and read back through getters, and the calls may come in any
 * order. Every property is a boxed or reference type, so each one starts as null and stays null
 * until it is set, and a null passed to a setter is stored as given. No method validates, trims,
 * copies or derives a value, and no property depends on another. equals and hashCode come from
 * Object, so two instances with identical values are still unequal, and a HashSet merges them only
 * when they are the same object.
 */
package com.talvibex.laser.service.resources.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of the table rs_channl_sku; properties are its columns.
 */
public class RsChannlSku {
	/**
	 * Integer rather than int, so an unset id is null; unboxing it, as in int id =
	 * getChannlSkuId(), throws NullPointerException while it is null.
	 */
	private Integer channlSkuId;
	private String channlSkuCode;
	private String channlGoodsCode;
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	private String channelCode;
	private String channelName;
	private String goodsCode;
	private String spuCode;
	private String skuCode;
	private String dataPic;
	private String tenantCode;
	private String memberMcode;
	private String memberMname;
	private String skuShowno;
	/**
	 * Null until set; sorting with Comparator.comparing(RsChannlSku::getSkuSort) throws
	 * NullPointerException once it compares an instance whose skuSort is null, so such sorts need
	 * Comparator.nullsFirst or nullsLast.
	 */
	private Integer skuSort;
	private String skuCodeOld;
	private String skuEocode;
	private String goodsSp;
	private String goodsPp;
	/**
	 * BigDecimal equals compares scale as well as value, so 1.0 and 1.00 stored here are not equal
	 * by equals, while compareTo returns 0 for them.
	 */
	private BigDecimal goodsOneweight;
	private BigDecimal goodsMinnum;
	private String mschannelCode;
	private String mschannelName;
	private String classtreeShopcode;
	private String classtreeShopname;
	private String goodsOrigin;
	private String goodsClass;
	private String goodsShowname;
	/**
	 * channelVer and channelTver are independent Integer fields; comparing their getters with ==
	 * compares Integer objects and can give false for equal values outside -128 to 127, so compare
	 * them with equals.
	 */
	private Integer channelVer;
	private Integer channelTver;
	private BigDecimal goodsSenum;
	private BigDecimal goodsSeweight;
	/**
	 * goodsSenum and goodsSenum1 are separate fields; setting one leaves the other unchanged.
	 */
	private BigDecimal goodsSenum1;
	private String druleCode;
	private String druleName;
	private Integer druleSort;
	private String disListCode;
	/**
	 * starDate and endDate are set independently and never compared, so an object can hold an
	 * endDate earlier than its starDate, or only one of the two.
	 */
	private Date starDate;
	private Date endDate;
	private String skuNo;
	private String classtreeCode;
	private String classtreeName;
	private String brandCode;
	private String brandName;

	public Integer getChannlSkuId() {
		return channlSkuId;
	}

	/**
	 * Accepts any value, including null and negative numbers; nothing ties the id to
	 * channlSkuCode.
	 */
	public void setChannlSkuId(Integer channlSkuId) {
		this.channlSkuId = channlSkuId;
	}

	public String getChannlSkuCode() {
		return channlSkuCode;
	}

	public void setChannlSkuCode(String channlSkuCode) {
		this.channlSkuCode = channlSkuCode;
	}

	public String getChannlGoodsCode() {
		return channlGoodsCode;
	}

	public void setChannlGoodsCode(String channlGoodsCode) {
		this.channlGoodsCode = channlGoodsCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getSpuCode() {
		return spuCode;
	}

	public void setSpuCode(String spuCode) {
		this.spuCode = spuCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	public Integer getSkuSort() {
		return skuSort;
	}

	public void setSkuSort(Integer skuSort) {
		this.skuSort = skuSort;
	}

	public String getSkuCodeOld() {
		return skuCodeOld;
	}

	public void setSkuCodeOld(String skuCodeOld) {
		this.skuCodeOld = skuCodeOld;
	}

	public String getSkuEocode() {
		return skuEocode;
	}

	public void setSkuEocode(String skuEocode) {
		this.skuEocode = skuEocode;
	}

	public String getGoodsSp() {
		return goodsSp;
	}

	public void setGoodsSp(String goodsSp) {
		this.goodsSp = goodsSp;
	}

	public String getGoodsPp() {
		return goodsPp;
	}

	public void setGoodsPp(String goodsPp) {
		this.goodsPp = goodsPp;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	/**
	 * Stores the BigDecimal as passed; because BigDecimal is immutable, sharing it with the caller
	 * cannot change this value later, unlike the Date properties.
	 */
	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getGoodsShowname() {
		return goodsShowname;
	}

	public void setGoodsShowname(String goodsShowname) {
		this.goodsShowname = goodsShowname;
	}

	public Integer getChannelVer() {
		return channelVer;
	}

	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	public Integer getChannelTver() {
		return channelTver;
	}

	public void setChannelTver(Integer channelTver) {
		this.channelTver = channelTver;
	}

	public BigDecimal getGoodsSenum() {
		return goodsSenum;
	}

	public void setGoodsSenum(BigDecimal goodsSenum) {
		this.goodsSenum = goodsSenum;
	}

	public BigDecimal getGoodsSeweight() {
		return goodsSeweight;
	}

	public void setGoodsSeweight(BigDecimal goodsSeweight) {
		this.goodsSeweight = goodsSeweight;
	}

	public BigDecimal getGoodsSenum1() {
		return goodsSenum1;
	}

	public void setGoodsSenum1(BigDecimal goodsSenum1) {
		this.goodsSenum1 = goodsSenum1;
	}

	public String getDruleCode() {
		return druleCode;
	}

	public void setDruleCode(String druleCode) {
		this.druleCode = druleCode;
	}

	public String getDruleName() {
		return druleName;
	}

	public void setDruleName(String druleName) {
		this.druleName = druleName;
	}

	public Integer getDruleSort() {
		return druleSort;
	}

	public void setDruleSort(Integer druleSort) {
		this.druleSort = druleSort;
	}

	public String getDisListCode() {
		return disListCode;
	}

	public void setDisListCode(String disListCode) {
		this.disListCode = disListCode;
	}

	public Date getStarDate() {
		return starDate;
	}

	/**
	 * Stores the caller's Date reference itself, so a later setTime on that Date, or on the one
	 * getStarDate returns, changes this object's value too.
	 */
	public void setStarDate(Date starDate) {
		this.starDate = starDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	/**
	 * These fields come after the accessors above, and their place in the class has no effect on
	 * behaviour; dataState is an Integer, so any code that unboxes it must handle null first.
	 */
	private Integer dataState;
	/**
	 * Neither timestamp is filled automatically; both stay null until their setter is called, and
	 * no other setter here touches gmtModified.
	 */
	private Date gmtCreate;
	private Date gmtModified;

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

}
