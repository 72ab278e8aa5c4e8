/*
 * Holds one MidPromotionDiscountlist record as a mutable JavaBean with 28 instance fields, each
 * exposed through a getter and setter that pass the value through unchanged. Every field starts
 * null, nothing is validated, and equality is Object identity. promotionCode, tenantCode,
 * memberCode and memberName have the same names and String type as in MidPromotion, so values can
 * be copied between the two classes directly.
 */
package com.talvibex.laser.service.mid.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * MidPromotionDiscountlist: the properties its callers get and set.
 */
public class MidPromotionDiscountlist implements Serializable {

	/**
	 * Fixed at 1 for Java serialization. Adding fields keeps older serialized instances readable,
	 * while removing fields or changing their types does not.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, null until set. Unboxing it to an int before then throws
	 * NullPointerException.
	 */
	private Integer ppdlId;
	private String ppdlCode;
	private String ppdCode;
	private String promotionCode;
	private String discountCode;
	/**
	 * discountAmount is an Integer, unlike the four numbered BigDecimal fields that follow, so it
	 * cannot hold a fractional value such as 2.5. The five fields are independent, and setting
	 * discountAmount1 never updates discountAmount.
	 */
	private Integer discountAmount;
	/**
	 * BigDecimal equality depends on scale: 0.9 and 0.90 are unequal by equals but compare as 0
	 * with compareTo.
	 */
	private BigDecimal discountAmount1;
	private BigDecimal discountAmount2;
	private BigDecimal discountAmount3;
	private BigDecimal discountAmount4;
	/**
	 * Both are boxed Integers and may be null. This class does no sorting itself, so any ordering
	 * by discSort is up to its callers, and comparing a null discSort throws NullPointerException
	 * when it is unboxed.
	 */
	private Integer discType;
	private Integer discSort;
	private String channelCode;
	private String channelName;
	/**
	 * The classtree code, shop code, name and shop name are four separate strings. Setting a code
	 * never fills in the matching name.
	 */
	private String classtreeCode;
	private String classtreeShopcode;
	private String classtreeName;
	private String classtreeShopname;
	/**
	 * goodsCode and skuNo are independent strings; either may be set without the other.
	 */
	private String goodsCode;
	private String skuNo;
	private String memberCode;
	private String memberName;
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getPpdlId() {
		return ppdlId;
	}

	public void setPpdlId(Integer ppdlId) {
		this.ppdlId = ppdlId;
	}

	public String getPpdlCode() {
		return ppdlCode;
	}

	public void setPpdlCode(String ppdlCode) {
		this.ppdlCode = ppdlCode;
	}

	public String getPpdCode() {
		return ppdCode;
	}

	public void setPpdCode(String ppdCode) {
		this.ppdCode = ppdCode;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getDiscountCode() {
		return discountCode;
	}

	public void setDiscountCode(String discountCode) {
		this.discountCode = discountCode;
	}

	public Integer getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(Integer discountAmount) {
		this.discountAmount = discountAmount;
	}

	public BigDecimal getDiscountAmount1() {
		return discountAmount1;
	}

	public void setDiscountAmount1(BigDecimal discountAmount1) {
		this.discountAmount1 = discountAmount1;
	}

	public BigDecimal getDiscountAmount2() {
		return discountAmount2;
	}

	public void setDiscountAmount2(BigDecimal discountAmount2) {
		this.discountAmount2 = discountAmount2;
	}

	public BigDecimal getDiscountAmount3() {
		return discountAmount3;
	}

	public void setDiscountAmount3(BigDecimal discountAmount3) {
		this.discountAmount3 = discountAmount3;
	}

	public BigDecimal getDiscountAmount4() {
		return discountAmount4;
	}

	public void setDiscountAmount4(BigDecimal discountAmount4) {
		this.discountAmount4 = discountAmount4;
	}

	public Integer getDiscType() {
		return discType;
	}

	public void setDiscType(Integer discType) {
		this.discType = discType;
	}

	public Integer getDiscSort() {
		return discSort;
	}

	public void setDiscSort(Integer discSort) {
		this.discSort = discSort;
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

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public String getClasstreeName() {
		return classtreeName;
	}

	public void setClasstreeName(String classtreeName) {
		this.classtreeName = classtreeName;
	}

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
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

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date object, not a copy, so changes made to it alter this record.
	 */
	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	/**
	 * Keeps the caller's Date reference as is.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	/**
	 * Stores any string unchanged, null included.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
}
