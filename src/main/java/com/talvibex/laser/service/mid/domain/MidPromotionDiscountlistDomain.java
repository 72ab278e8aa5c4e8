/*
 * Carries one entry of a promotion's discount list: the promotion and discount it belongs to, what
 * is granted and how many, and the channel, category, goods, seller and tenant it is tied to. Each
 * private field has a plain getter and setter with no validation and no derived values, so any
 * field may be null and callers must set the ones they rely on. Every field carries a @ColumnName
 * label; the class extends BaseDomain and implements Serializable.
 */
package com.talvibex.laser.service.mid.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Because the class is Serializable and declares no serialVersionUID, its field set shapes the
 * default serial version, and adding, removing or renaming a field changes it.
 */
public class MidPromotionDiscountlistDomain extends BaseDomain implements Serializable {
	/**
	 * Boxed key, null until assigned.
	 */
	@ColumnName("主键")
    private Integer ppdlId;
	/**
	 * The three codes chain this entry to a discount (ppdCode) and that discount to a promotion
	 * (promotionCode); nothing here checks that they agree.
	 */
	@ColumnName("营销优惠列表编号")
    private String ppdlCode;
	@ColumnName("营销优惠编号")
    private String ppdCode;
	@ColumnName("营销编号")
    private String promotionCode;
	/**
	 * What discountCode refers to depends on discType, so read the two together.
	 */
	@ColumnName("优惠内容的CODE(可能是优惠券；赠品；虚拟卡)")
    private String discountCode;
	/**
	 * The count is an Integer while the four further amounts are BigDecimals; they are stored
	 * separately and none is derived from another.
	 */
	@ColumnName("数量")
    private Integer discountAmount;
	@ColumnName("数量1")
    private BigDecimal discountAmount1;
	@ColumnName("数量1")
    private BigDecimal discountAmount2;
	@ColumnName("数量1")
    private BigDecimal discountAmount3;
	@ColumnName("数量1")
    private BigDecimal discountAmount4;
   
	/**
	 * The discount kind is a boxed Integer code from 0 to 8, as listed in the label; switch on it
	 * only after a null check, since unboxing null throws NullPointerException.
	 */
	@ColumnName("优惠类型(一口价-0折扣-1返现-2减现-3包邮-4赠品-5积分-6随机返现-7优惠券-8)")
    private Integer discType;
	@ColumnName("0固定1随机2等比")
    private Integer discSort;
	/**
	 * Channel, category and shop-category codes are stored next to their names, and no code keeps
	 * a name in step with its code.
	 */
	@ColumnName("分销渠道代码")
    private String channelCode;
	@ColumnName("分销渠道名称")
    private String channelName;
	@ColumnName("分类代码")
    private String classtreeCode;
	@ColumnName("商铺分类代码")
    private String classtreeShopcode;
	@ColumnName("商品分类名称")
    private String classtreeName;
	@ColumnName("商铺分类名称")
    private String classtreeShopname;
	/**
	 * Goods code and item number identify the goods this entry is tied to; either may be null.
	 */
	@ColumnName("商品代码")
    private String goodsCode;
	@ColumnName("货号")
    private String skuNo;
	/**
	 * Seller code and name; by contrast, MidContractPmgoodsDomain's memberBcode and memberBname
	 * hold the buyer.
	 */
	@ColumnName("卖家CODE")
    private String memberCode;
	@ColumnName("卖家名称")
    private String memberName;
	@ColumnName("APPCODE")
    private String appmanageIcode;
	/**
	 * The tenant code is a String, the same type as in MidContractPmgoodsDomain.
	 */
	@ColumnName("租户CODE")
    private String tenantCode;
	/**
	 * Accessors store and return values as given, with no copying or validation.
	 */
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
	/**
	 * Like the other setters, it overwrites the value without checks.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	
}
