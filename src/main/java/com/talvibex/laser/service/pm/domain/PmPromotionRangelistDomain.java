/*
 * Holds one promotion range row as a plain serializable bean: the promotion it belongs to, the
 * goods, SKU, category, channel or seller it covers, the discount quantities and coupon counts
 * tied to it, and weight, unit and price details for the goods. Every field is private and reached
 * through a getter and setter that return or store the value as given, with no validation,
 * defaults or derived values. Most fields carry a @ColumnName label. The two nested lists, of
 * PmPromotionSavgDomain and PmPromotionRulesDomain entries, let callers hang child records under
 * the range. The class itself requires no order of calls.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import com.talvibex.laser.service.ext.skshu.domain.pm.PmPromotionRulesDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The class declares Serializable, so for an instance to be written by Java serialization every
 * non-transient field must hold serializable values, including the elements of both lists.
 */
public class PmPromotionRangelistDomain extends BaseDomain implements Serializable {

	/**
	 * This serialVersionUID is fixed. Keep it unchanged when fields are added or removed if
	 * instances serialized earlier must still be read back; a different value makes Java
	 * serialization reject them with InvalidClassException.
	 */
	private static final long serialVersionUID = 4986895191110927152L;

	/**
	 * This key is a boxed Integer and stays null until it is set, so unboxing it to int on a fresh
	 * instance throws NullPointerException.
	 */
	@ColumnName("主键")
	private Integer pprlId;

	@ColumnName("营销范围组编号")
	private String pprlCode;

	/**
	 * The range links to its promotion only through this code string; the class holds no reference
	 * to a promotion object.
	 */
	@ColumnName("营销编号")
	private String promotionCode;

	@ColumnName("指定范围编号")
	private String rangeCode;

	/**
	 * This field is an Integer, unlike the BigDecimal fields discountAmount1 to discountAmount4
	 * below, so it holds only whole numbers. Moving a value such as 2.5 from one of those fields
	 * into it needs explicit rounding.
	 */
	@ColumnName("数量")
	private Integer discountAmount;

	/**
	 * BigDecimal equality depends on scale: new BigDecimal("1.0").equals(new BigDecimal("1.00"))
	 * is false. Compare these amounts with compareTo, which returns 0 for that pair.
	 */
	@ColumnName("数量1")
	private BigDecimal discountAmount1;

	@ColumnName("数量1")
	private BigDecimal discountAmount2;

	@ColumnName("数量1")
	private BigDecimal discountAmount3;

	@ColumnName("数量1")
	private BigDecimal discountAmount4;

	@ColumnName("业务图片")
	private String pprlOpurl;

	@ColumnName("业务图片")
	private String pprlOpurl2;

	@ColumnName("业务图片")
	private String pprlOpurl3;

	@ColumnName("业务代码")
	private String pprlOpcode;

	@ColumnName("业务代码")
	private String pprlOpcode2;

	@ColumnName("业务代码")
	private String pprlOpcode3;

	@ColumnName("业务名称")
	private String pprlOpname;

	@ColumnName("分销渠道代码")
	private String channelCode;

	@ColumnName("分销渠道名称")
	private String channelName;

	/**
	 * Platform category and shop category are kept as separate code and name pairs: classtreeCode
	 * with classtreeName, and classtreeShopcode with classtreeShopname. Setting a code does not
	 * update its name.
	 */
	@ColumnName("分类代码")
	private String classtreeCode;

	@ColumnName("商铺分类代码")
	private String classtreeShopcode;

	@ColumnName("商品分类名称")
	private String classtreeName;

	@ColumnName("商铺分类名称")
	private String classtreeShopname;

	/**
	 * Goods and SKU identifiers are independent strings, and nothing here checks that skuCode
	 * belongs to goodsCode.
	 */
	@ColumnName("商品代码")
	private String goodsCode;
	
	@ColumnName("SKU代码")
	private String skuCode;

	@ColumnName("货号/商品编码")
	private String goodsNo;
	
	@ColumnName("货号")
	private String skuNo;
	
	@ColumnName("显示货号")
	private String skuShowno;

	@ColumnName("显示货号/商品编码")
	private String goodsShowno;

	@ColumnName("卖家CODE")
	private String memberCode;

	@ColumnName("卖家名称")
	private String memberName;

	@ColumnName("三方营销编号")
	private String promotionOcode;

	/**
	 * This status is a boxed Integer and is null until it is set, so check for null before
	 * unboxing it.
	 */
	@ColumnName("下级业务状态")
	private Integer dataOpnextbillstate;

	@ColumnName("APPCODE")
	private String appmanageIcode;

	@ColumnName("租户CODE")
	private String tenantCode;

	private List<PmPromotionSavgDomain> pmPromotionSavgDomainList;
	
	/**
	 * The label gives two codes, 0 and 1, for the range type. The field is a boxed Integer that
	 * may be null, so check for null before unboxing it.
	 */
	@ColumnName("营销范围类型0使用1必选")
	private Integer pprlType;
	

	/**
	 * The total, per-user and used coupon counts (couponOnceNums, couponOnceUnum, couponOnceAnums)
	 * are stored separately. This class does not derive one from another and does not check that
	 * the used count stays within the total.
	 */
	@ColumnName("总数量")
	private Integer couponOnceNums;
	
	@ColumnName("单个用户可以使用数量")
	private Integer couponOnceUnum;
	
	/**
	 * The comparison operator is stored as text. Its label lists =, <, > and !=, with = as the
	 * default, and nothing here checks that the stored string is one of those.
	 */
	@ColumnName("条件 默认=   < >  !=")
	private String pprlTerm;
	
	@ColumnName("已使用数量")
	private Integer couponOnceAnums;
	
	@ColumnName("最小购买量")
	private BigDecimal goodsMinnum;
	
	@ColumnName("单重")
	private BigDecimal goodsOneweight;
	
	/**
	 * The weight is stored on its own. Setting goodsOneweight or goodsNum does not recompute
	 * goodsWeight, so a caller that changes one must set the others too if they are meant to
	 * agree.
	 */
	@ColumnName("重量")
	private BigDecimal goodsWeight;
	
	@ColumnName("数量")
	private BigDecimal goodsNum;
	
	@ColumnName("辅助商品数量1")
	private BigDecimal goodsNum1;
	
	@ColumnName("重量单位")
	private String partsnameWeightunit;
	
	/**
	 * This unit pairs with goodsNum1, while partsnameNumunit pairs with goodsNum; the class does
	 * not link the pairs.
	 */
	@ColumnName("辅助数量单位")
	private String partsnameNumunit1;
	
	@ColumnName("数量单位")
	private String partsnameNumunit;
	
	/**
	 * This field is a String even though its label describes 0 for the main unit and 1 for the
	 * auxiliary unit. Checks must compare text, as in "1".equals(pricesetType), not numbers.
	 */
	@ColumnName("dd属性,销售方式0主单位1辅单位")
	private String pricesetType;
	
	@ColumnName("基础价")
	private BigDecimal pricesetAllprice;
	
	@ColumnName("采购价")
	private BigDecimal pricesetNprice1;
	
	@ColumnName("渠道采购价")
	private BigDecimal pricesetChannenprice;
	
	/**
	 * The label uses 1 for taking part in rebates and 2 for not taking part, so a test for
	 * non-participation should check 2, not 0.
	 */
	@ColumnName("是否参与返利：1：参与；2：不参与")
	private Integer partRebate;

	private String skuName;
	
	/**
	 * Returns the stored list itself rather than a copy, so additions through the returned list
	 * change this object. Returns null if the list was never set.
	 */
	public List<PmPromotionSavgDomain> getPmPromotionSavgDomainList() {
		return pmPromotionSavgDomainList;
	}

	/**
	 * Stores the caller's list reference as is, so later changes the caller makes to that list
	 * also show up here.
	 */
	public void setPmPromotionSavgDomainList(List<PmPromotionSavgDomain> pmPromotionSavgDomainList) {
		this.pmPromotionSavgDomainList = pmPromotionSavgDomainList;
	}

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	public Integer getPprlId() {
		return pprlId;
	}

	public void setPprlId(Integer pprlId) {
		this.pprlId = pprlId;
	}

	public String getPprlCode() {
		return pprlCode;
	}

	public void setPprlCode(String pprlCode) {
		this.pprlCode = pprlCode;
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

	public String getPprlOpurl() {
		return pprlOpurl;
	}

	public void setPprlOpurl(String pprlOpurl) {
		this.pprlOpurl = pprlOpurl;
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

	public String getPprlOpcode() {
		return pprlOpcode;
	}

	public void setPprlOpcode(String pprlOpcode) {
		this.pprlOpcode = pprlOpcode;
	}

	public String getPprlOpcode2() {
		return pprlOpcode2;
	}

	public void setPprlOpcode2(String pprlOpcode2) {
		this.pprlOpcode2 = pprlOpcode2;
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

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}

	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuShowno() {
		return skuShowno;
	}

	public void setSkuShowno(String skuShowno) {
		this.skuShowno = skuShowno;
	}

	public String getGoodsShowno() {
		return goodsShowno;
	}

	public void setGoodsShowno(String goodsShowno) {
		this.goodsShowno = goodsShowno;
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

	public String getPromotionOcode() {
		return promotionOcode;
	}

	public void setPromotionOcode(String promotionOcode) {
		this.promotionOcode = promotionOcode;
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

	public Integer getPprlType() {
		return pprlType;
	}

	public void setPprlType(Integer pprlType) {
		this.pprlType = pprlType;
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

	public String getPprlTerm() {
		return pprlTerm;
	}

	public void setPprlTerm(String pprlTerm) {
		this.pprlTerm = pprlTerm;
	}

	public Integer getCouponOnceAnums() {
		return couponOnceAnums;
	}

	public void setCouponOnceAnums(Integer couponOnceAnums) {
		this.couponOnceAnums = couponOnceAnums;
	}

	public Integer getPartRebate() {
		return partRebate;
	}

	public void setPartRebate(Integer partRebate) {
		this.partRebate = partRebate;
	}

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	public BigDecimal getGoodsOneweight() {
		return goodsOneweight;
	}

	public void setGoodsOneweight(BigDecimal goodsOneweight) {
		this.goodsOneweight = goodsOneweight;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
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

	public String getPartsnameWeightunit() {
		return partsnameWeightunit;
	}

	public void setPartsnameWeightunit(String partsnameWeightunit) {
		this.partsnameWeightunit = partsnameWeightunit;
	}

	public String getPartsnameNumunit1() {
		return partsnameNumunit1;
	}

	public void setPartsnameNumunit1(String partsnameNumunit1) {
		this.partsnameNumunit1 = partsnameNumunit1;
	}

	public String getPartsnameNumunit() {
		return partsnameNumunit;
	}

	public void setPartsnameNumunit(String partsnameNumunit) {
		this.partsnameNumunit = partsnameNumunit;
	}

	public String getPricesetType() {
		return pricesetType;
	}

	public void setPricesetType(String pricesetType) {
		this.pricesetType = pricesetType;
	}

	public BigDecimal getPricesetAllprice() {
		return pricesetAllprice;
	}

	public void setPricesetAllprice(BigDecimal pricesetAllprice) {
		this.pricesetAllprice = pricesetAllprice;
	}

	public BigDecimal getPricesetNprice1() {
		return pricesetNprice1;
	}

	public void setPricesetNprice1(BigDecimal pricesetNprice1) {
		this.pricesetNprice1 = pricesetNprice1;
	}

	public BigDecimal getPricesetChannenprice() {
		return pricesetChannenprice;
	}

	public void setPricesetChannenprice(BigDecimal pricesetChannenprice) {
		this.pricesetChannenprice = pricesetChannenprice;
	}

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}
	

	/** the rules the skshu bridge sends under a range (ExRsGoodsServiceImpl) */
	private List<PmPromotionRulesDomain> pmPromotionRulesDomainList;

	/**
	 * Returns the stored rules list directly, or null if it was never set. Changes made through
	 * the returned list alter this range's rules.
	 */
	public List<PmPromotionRulesDomain> getPmPromotionRulesDomainList() {
		return pmPromotionRulesDomainList;
	}

	/**
	 * Keeps the caller's list reference without copying it, so the caller and this object share
	 * one list.
	 */
	public void setPmPromotionRulesDomainList(List<PmPromotionRulesDomain> pmPromotionRulesDomainList) {
		this.pmPromotionRulesDomainList = pmPromotionRulesDomainList;
	}
}
