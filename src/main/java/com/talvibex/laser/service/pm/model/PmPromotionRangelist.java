/*
 * Carries a wide record: strings for codes and names, Integer counts, BigDecimal amounts, two
 * Dates and a nested list of PmPromotionSavg beans. Each property is a private field behind a
 * plain getter and setter, with no computation between properties, so related values such as
 * goodsNum and goodsNum1, or the several pprlOpcode and pprlOpurl fields, are never kept in step
 * here. Fields are declared in two blocks, the second after the first set of accessors. Since no
 * field has an initializer, this placement has no effect on construction, and every property
 * starts as null.
 */
package com.talvibex.laser.service.pm.model;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPromotionRangelist {
	/**
	 * Declared first, but its getter and setter sit after the tenantCode accessors, further down
	 * the class.
	 */
	private Integer dataOpnextbillstate;
	private String appmanageIcode;
	private String channelCode;
	private String channelName;
	private String classtreeShopname;
	/**
	 * couponOnceAnums, couponOnceNums and couponOnceUnum are separate Integer fields; setting one
	 * leaves the other two unchanged, and each is null until set.
	 */
	private Integer couponOnceAnums;
	private Integer couponOnceNums;
	private Integer couponOnceUnum;
	private Integer dataState;
	/**
	 * This is an Integer, while discountAmount1 to discountAmount4 are BigDecimal, so moving a
	 * value between them needs an explicit conversion, and an Integer cannot hold a fractional
	 * part.
	 */
	private Integer discountAmount;
	/**
	 * BigDecimal equals also compares scale, so 1.0 and 1.00 are not equal that way; compareTo
	 * compares the numeric value alone and returns 0 for them.
	 */
	private BigDecimal discountAmount1;
	private BigDecimal discountAmount2;
	private BigDecimal discountAmount3;
	private BigDecimal discountAmount4;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsCode;
	private String goodsNo;
	private String memberCode;
	private String memberName;
	/**
	 * Boxed Integer, so it is null when unset and unboxing it in arithmetic throws a
	 * NullPointerException.
	 */
	private Integer partRebate;
	/**
	 * Holds the list the caller passed in, not a copy, so adding to or removing from that list
	 * elsewhere changes this bean's contents too.
	 */
	private List<PmPromotionSavg> pmPromotionSavgList;
	private String pprlCode;
	private Integer pprlId;
	private String pprlOpcode;
	private String pprlOpcode3;
	private String pprlOpname;
	private String pprlOpurl;
	private String pprlTerm;
	/**
	 * Integer here, while the similarly named pptlType on PmPromotionTargetlist is a String.
	 */
	private Integer pprlType;
	private String promotionCode;
	private String rangeCode;
	private String skuCode;
	private String skuNo;
	private String tenantCode;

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

	public Integer getCouponOnceAnums() {
		return couponOnceAnums;
	}

	public void setCouponOnceAnums(Integer couponOnceAnums) {
		this.couponOnceAnums = couponOnceAnums;
	}

	public Integer getCouponOnceNums() {
		return couponOnceNums;
	}

	public void setCouponOnceNums(Integer couponOnceNums) {
		this.couponOnceNums = couponOnceNums;
	}

	public Integer getCouponOnceUnum() {
		return couponOnceUnum;
	}

	public void setCouponOnceUnum(Integer couponOnceUnum) {
		this.couponOnceUnum = couponOnceUnum;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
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

	public Integer getPartRebate() {
		return partRebate;
	}

	public void setPartRebate(Integer partRebate) {
		this.partRebate = partRebate;
	}

	/**
	 * Returns null, not an empty list, when setPmPromotionSavgList was never called, so callers
	 * that iterate must check for null first.
	 */
	public List<PmPromotionSavg> getPmPromotionSavgList() {
		return pmPromotionSavgList;
	}

	/**
	 * Stores the reference as given, null included; no element is checked, and each child keeps
	 * its own pprlCode and promotionCode values, with nothing here copying the parent's codes into
	 * them.
	 */
	public void setPmPromotionSavgList(List<PmPromotionSavg> pmPromotionSavgList) {
		this.pmPromotionSavgList = pmPromotionSavgList;
	}

	public String getPprlCode() {
		return pprlCode;
	}

	public void setPprlCode(String pprlCode) {
		this.pprlCode = pprlCode;
	}

	public Integer getPprlId() {
		return pprlId;
	}

	public void setPprlId(Integer pprlId) {
		this.pprlId = pprlId;
	}

	public String getPprlOpcode() {
		return pprlOpcode;
	}

	public void setPprlOpcode(String pprlOpcode) {
		this.pprlOpcode = pprlOpcode;
	}

	public String getPprlOpcode3() {
		return pprlOpcode3;
	}

	public void setPprlOpcode3(String pprlOpcode3) {
		this.pprlOpcode3 = pprlOpcode3;
	}

	public String getPprlOpname() {
		return pprlOpname;
	}

	public void setPprlOpname(String pprlOpname) {
		this.pprlOpname = pprlOpname;
	}

	public String getPprlOpurl() {
		return pprlOpurl;
	}

	public void setPprlOpurl(String pprlOpurl) {
		this.pprlOpurl = pprlOpurl;
	}

	public String getPprlTerm() {
		return pprlTerm;
	}

	public void setPprlTerm(String pprlTerm) {
		this.pprlTerm = pprlTerm;
	}

	public Integer getPprlType() {
		return pprlType;
	}

	public void setPprlType(Integer pprlType) {
		this.pprlType = pprlType;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getRangeCode() {
		return rangeCode;
	}

	public void setRangeCode(String rangeCode) {
		this.rangeCode = rangeCode;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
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

	/**
	 * Last accessor pair of the first block; the fields and accessors that follow form the second
	 * block.
	 */
	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	/**
	 * Second field block; Java lets fields be declared after methods, and with no initializers
	 * their order does not change any behaviour.
	 */
	private String promotionOcode;
	private String classtreeCode;
	private String classtreeName;
	private String classtreeShopcode;
	/**
	 * goodsMinnum, goodsNum and goodsNum1 are independent BigDecimal values; nothing here checks
	 * that one is at least another.
	 */
	private BigDecimal goodsMinnum;
	private BigDecimal goodsNum;
	private BigDecimal goodsNum1;
	/**
	 * goodsOneweight and goodsWeight are stored separately, and no method derives one from the
	 * other and a quantity.
	 */
	private BigDecimal goodsOneweight;
	private String goodsShowno;
	private BigDecimal goodsWeight;
	/**
	 * Unit names are plain strings held beside the quantities; no method pairs a unit with its
	 * number.
	 */
	private String partsnameNumunit;
	private String partsnameNumunit1;
	private String partsnameWeightunit;
	/**
	 * pprlOpcode, pprlOpcode2 and pprlOpcode3 are three unrelated fields, declared in different
	 * blocks; setting one never fills the others.
	 */
	private String pprlOpcode2;
	private String pprlOpurl2;
	private String pprlOpurl3;
	/**
	 * These price fields are BigDecimal and may be null; arithmetic on an unset one throws a
	 * NullPointerException.
	 */
	private BigDecimal pricesetAllprice;
	private BigDecimal pricesetChannenprice;
	private BigDecimal pricesetNprice1;
	/**
	 * Stored as a String, with no parsing or check of its content.
	 */
	private String pricesetType;
	private String skuName;
	private String skuShowno;

	public String getPromotionOcode() {
		return promotionOcode;
	}

	public void setPromotionOcode(String promotionOcode) {
		this.promotionOcode = promotionOcode;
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

	public String getClasstreeShopcode() {
		return classtreeShopcode;
	}

	public void setClasstreeShopcode(String classtreeShopcode) {
		this.classtreeShopcode = classtreeShopcode;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsNum1() {
		return goodsNum1;
	}

	public void setGoodsNum1(BigDecimal goodsNum1) {
		this.goodsNum1 = goodsNum1;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPartsnameNumunit1() {
		return partsnameNumunit1;
	}

	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public String getPprlOpcode2() {
		return pprlOpcode2;
	}

	public void setPprlOpcode2(String pprlOpcode2) {
		this.pprlOpcode2 = pprlOpcode2;
	}

	public String getPprlOpurl2() {
		return pprlOpurl2;
	}

	public void setPprlOpurl2(String pprlOpurl2) {
		this.pprlOpurl2 = pprlOpurl2;
	}

	public String getPprlOpurl3() {
		return pprlOpurl3;
	}

	public void setPprlOpurl3(String pprlOpurl3) {
		this.pprlOpurl3 = pprlOpurl3;
	}

	public BigDecimal getPricesetAllprice() {
		return pricesetAllprice;
	}

	public void setPricesetAllprice(BigDecimal pricesetAllprice) {
		this.pricesetAllprice = pricesetAllprice;
	}

	public BigDecimal getPricesetChannenprice() {
		return pricesetChannenprice;
	}

	public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
		this.pricesetChannenprice = pricesetChannenprice;
	}

	public BigDecimal getPricesetNprice1() {
		return pricesetNprice1;
	}

	public void setPricesetNprice1(BigDecimal pricesetNprice1) {
		this.pricesetNprice1 = pricesetNprice1;
	}

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}
}
