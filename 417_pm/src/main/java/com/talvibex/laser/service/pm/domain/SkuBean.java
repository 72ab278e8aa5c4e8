/*
 * Carries one SKU's purchase data, such as bought quantity and weight, listed price, points,
 * brand, category, seller and supplier codes, together with promotion inputs, as a serializable
 * bean extending BaseDomain whose ColumnName labels name the columns. It has no logic beyond plain
 * getters and setters, so callers can fill and read fields in any order and nothing is validated.
 * One bean can nest further SkuBean instances in skuBeanList and hold both a list of
 * PmPromotionInDomain entries and a single one.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SkuBean extends BaseDomain implements Serializable{

	/**
	 * The fixed id keeps the serialized form stable across builds; changing it makes previously
	 * serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 787709025077180966L;
	/**
	 * Package-private, like pmCheckBean and skuBeanList, so classes in this package can read or
	 * replace it without the accessor; it stays null until set.
	 */
	List<PmPromotionInDomain> pmlist;
	@ColumnName("SKU编号")
	private String skuCode;

	// 商品编号
	@ColumnName("SKU货品编号")
	private String skuNo;
	
	// 商品编号
	private String goodsNo;

	/**
	 * Holds several SKU numbers alongside the single skuNo; it has no ColumnName label, and
	 * nothing here keeps the two consistent.
	 */
	private List<String> skuNoList;
	
	/**
	 * Nullable Integer: per the label, 0 marks the goods as selected and 1 as not selected, and
	 * null means neither was set.
	 */
	@ColumnName("选择0选择1未选择")
	private Integer shoppingGoodsCheck;

	@ColumnName("分类代码")
	private String classtreeCode; // 分类代码
	@ColumnName("商铺分类代码")
	private String classtreeShopcode; // 商铺分类代码
	// 商品购买数
	@ColumnName("购买数量")
	private BigDecimal goodsNum;
	// 商品重量
	@ColumnName("购买重量")
	private BigDecimal goodsWeight;
	// 品牌
	@ColumnName("品牌CODE")
	private String brandCode;

	// 价格类型组号
	@ColumnName("类型代码")
	private String pntreeCode;
	// 当前价/挂牌价
	@ColumnName("当前价/挂牌价")
	private BigDecimal pricesetNprice;
	// 积分
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	// 卖家/商家代码
	@ColumnName("卖家/商家代码")
	private String memberCode;
	/**
	 * Stored independently of the checkSku, checkBargain and checkMemberCode strings; setting one
	 * does not touch the others.
	 */
	PmCheckBean pmCheckBean;

	// 渠道代码
	private String channelCode;
	// 供应商编号
	@ColumnName("供应商代码")
	private String memberCcode;

	/**
	 * Plain String with no label and no default, so it is null until a caller sets it.
	 */
	private String checkSku;

	private String checkBargain;

	private String checkMemberCode;

	@ColumnName("租户ID")
	private String tenantCode; // 租户代码
	
	/**
	 * Same type as the enclosing class, so a bean can act as a container for child SKU beans, each
	 * of which may hold its own list.
	 */
	List<SkuBean> skuBeanList;
	

	@ColumnName("订单单据号")
	private String contractBillcode;

	
	/**
	 * Primitive, so it defaults to false (coupon not used) and can never be null, unlike the
	 * Integer and BigDecimal fields.
	 */
	private boolean userCoupFlag;//是否使用优惠券--false不使用
	/**
	 * A single promotion kept apart from pmlist; it is not added to or read from that list by
	 * anything here.
	 */
	private PmPromotionInDomain NewPmPromotionInDomain;
	public List<PmPromotionInDomain> getPmlist() {
		return pmlist;
	}
	public void setPmlist(List<PmPromotionInDomain> pmlist) {
		this.pmlist = pmlist;
	}
	public List<String> getSkuNoList() {
		return skuNoList;
	}
	public void setSkuNoList(List<String> skuNoList) {
		this.skuNoList = skuNoList;
	}
	public String getCheckMemberCode() {
		return checkMemberCode;
	}
	public void setCheckMemberCode(String checkMemberCode) {
		this.checkMemberCode = checkMemberCode;
	}
	public String getCheckBargain() {
		return checkBargain;
	}
	public void setCheckBargain(String checkBargain) {
		this.checkBargain = checkBargain;
	}
	public String getCheckSku() {
		return checkSku;
	}
	public void setCheckSku(String checkSku) {
		this.checkSku = checkSku;
	}
	
	
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	/**
	 * memberCcode (supplier) and memberCode (seller) differ by one letter but are separate fields,
	 * so pick the accessor deliberately.
	 */
	public String getMemberCcode() {
		return memberCcode;
	}
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}
	public PmCheckBean getPmCheckBean() {
		return pmCheckBean;
	}
	public void setPmCheckBean(PmCheckBean pmCheckBean) {
		this.pmCheckBean = pmCheckBean;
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
	public Integer getShoppingGoodsCheck() {
		return shoppingGoodsCheck;
	}
	public void setShoppingGoodsCheck(Integer shoppingGoodsCheck) {
		this.shoppingGoodsCheck = shoppingGoodsCheck;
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
	public String getBrandCode() {
		return brandCode;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	public String getPntreeCode() {
		return pntreeCode;
	}
	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}
	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}
	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}
	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}
	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	/**
	 * Returns the stored list itself, so changes a caller makes to it are seen by this bean and by
	 * every other holder of the reference.
	 */
	public List<SkuBean> getSkuBeanList() {
		return skuBeanList;
	}
	public void setSkuBeanList(List<SkuBean> skuBeanList) {
		this.skuBeanList = skuBeanList;
	}
	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}
	public String getGoodsNo() {
		return goodsNo;
	}
	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}
	public boolean isUserCoupFlag() {
		return userCoupFlag;
	}
	public void setUserCoupFlag(boolean userCoupFlag) {
		this.userCoupFlag = userCoupFlag;
	}
	public PmPromotionInDomain getNewPmPromotionInDomain() {
		return NewPmPromotionInDomain;
	}
	public void setNewPmPromotionInDomain(PmPromotionInDomain newPmPromotionInDomain) {
		// The parameter name differs from the field only in the case of its first letter, so the
		// bare name on the left resolves to the field.
		NewPmPromotionInDomain = newPmPromotionInDomain;
	}
	

	/**
	 * Explicit false matches the primitive default; isFreeFlag returns false for a new bean until
	 * setFreeFlag(true) is called.
	 */
	private boolean freeFlag=false;

	public boolean isFreeFlag() {
		return freeFlag;
	}
	public void setFreeFlag(boolean freeFlag) {
		this.freeFlag = freeFlag;
	}
}
