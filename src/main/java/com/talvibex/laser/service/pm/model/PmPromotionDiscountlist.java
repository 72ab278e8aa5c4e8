/*
 * Holds one row of a promotion discount list: channel, member and goods details, a sku number,
 * several display fields, an embedded RsSkuDomain reference and five discount amounts. Objects of
 * this class are gathered in the list that PmPromotionDiscount holds. They carry the ppdCode,
 * promotionCode and discSort fields that class also has, but each object's copies are set
 * separately. Every accessor stores or returns its value directly, with no copying, no validation
 * and no conversion between related fields.
 */
package com.talvibex.laser.service.pm.model;

import com.talvibex.laser.service.pm.domain.rs.RsSkuDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPromotionDiscountlist {
	private String appmanageIcode;
	private String channelCode;
	private String channelName;
	private String classtreeShopname;
	private Integer dataState;
	private Integer discSort;
	/**
	 * discountAmount is an Integer while discountAmount1 to discountAmount4 are BigDecimal, so the
	 * first holds only whole numbers and has to be converted before it is combined with the
	 * others.
	 */
	private Integer discountAmount;
	/**
	 * Each numbered amount is a field of its own, and none is computed from discountAmount or from
	 * another numbered amount.
	 */
	private BigDecimal discountAmount1;
	private BigDecimal discountAmount2;
	private BigDecimal discountAmount4;
	private String discountCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsCode;
	private String memberCode;
	private String memberName;
	private String ppdCode;
	private String ppdlCode;
	/**
	 * ppdlId and ppdlCode are set independently and need not agree.
	 */
	private Integer ppdlId;
	private String ppdlOpcode2;
	private String ppdlOpcode3;
	private String ppdlOpname;
	private String ppdlOpurl;
	private String ppdlOpurl2;
	private String ppdlOpurl3;
	private String promotionCode;
	/**
	 * Holds a reference to an RsSkuDomain object, not a copy, so this row and any other holder of
	 * that object see the same instance.
	 */
	private RsSkuDomain rsSku;
	/**
	 * skuNo and goodsCode are plain Strings kept apart from rsSku: setting rsSku does not fill
	 * them, and setting them does not change rsSku.
	 */
	private String skuNo;
	private String tenantCode;
	/**
	 * Although declared last, after the other fields, this is an ordinary field like
	 * discountAmount1, discountAmount2 and discountAmount4, and its accessors likewise sit at the
	 * end of the class.
	 */
	private BigDecimal discountAmount3;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getClasstreeShopname() {
		return classtreeShopname;
	}

	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getDiscSort() {
		return discSort;
	}

	public void setDiscSort(Integer discSort) {
		this.discSort = discSort;
	}

	/**
	 * Returns the boxed Integer as stored, which is null until set; unboxing that null to an int
	 * in calling code throws NullPointerException.
	 */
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

	public BigDecimal getDiscountAmount4() {
		return discountAmount4;
	}

	public void setDiscountAmount4(BigDecimal discountAmount4) {
		this.discountAmount4 = discountAmount4;
	}

	public String getDiscountCode() {
		return discountCode;
	}

	public void setDiscountCode(String discountCode) {
		this.discountCode = discountCode;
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

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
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

	public String getPpdCode() {
		return ppdCode;
	}

	public void setPpdCode(String ppdCode) {
		this.ppdCode = ppdCode;
	}

	public String getPpdlCode() {
		return ppdlCode;
	}

	public void setPpdlCode(String ppdlCode) {
		this.ppdlCode = ppdlCode;
	}

	public Integer getPpdlId() {
		return ppdlId;
	}

	public void setPpdlId(Integer ppdlId) {
		this.ppdlId = ppdlId;
	}

	public String getPpdlOpcode2() {
		return ppdlOpcode2;
	}

	public void setPpdlOpcode2(String ppdlOpcode2) {
		this.ppdlOpcode2 = ppdlOpcode2;
	}

	public String getPpdlOpcode3() {
		return ppdlOpcode3;
	}

	public void setPpdlOpcode3(String ppdlOpcode3) {
		this.ppdlOpcode3 = ppdlOpcode3;
	}

	public String getPpdlOpname() {
		return ppdlOpname;
	}

	public void setPpdlOpname(String ppdlOpname) {
		this.ppdlOpname = ppdlOpname;
	}

	public String getPpdlOpurl() {
		return ppdlOpurl;
	}

	public void setPpdlOpurl(String ppdlOpurl) {
		this.ppdlOpurl = ppdlOpurl;
	}

	public String getPpdlOpurl2() {
		return ppdlOpurl2;
	}

	public void setPpdlOpurl2(String ppdlOpurl2) {
		this.ppdlOpurl2 = ppdlOpurl2;
	}

	public String getPpdlOpurl3() {
		return ppdlOpurl3;
	}

	public void setPpdlOpurl3(String ppdlOpurl3) {
		this.ppdlOpurl3 = ppdlOpurl3;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public RsSkuDomain getRsSku() {
		return rsSku;
	}

	/**
	 * Stores the given reference unchanged, null included, and nothing checks that the sku matches
	 * skuNo or goodsCode.
	 */
	public void setRsSku(RsSkuDomain rsSku) {
		this.rsSku = rsSku;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public BigDecimal getDiscountAmount3() {
		return discountAmount3;
	}

	public void setDiscountAmount3(BigDecimal discountAmount3) {
		this.discountAmount3 = discountAmount3;
	}
}
