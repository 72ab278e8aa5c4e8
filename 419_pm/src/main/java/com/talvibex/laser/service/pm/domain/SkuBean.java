/*
 * Holds the purchase data for one SKU in a promotion request: its identifiers, category and brand
 * codes, quantity and weight, listed price and points, seller, supplier and tenant codes, and
 * discounted and original-price totals. It has no logic of its own. Each method reads or replaces
 * exactly one field, so a value is whatever the caller last set, and null until then; the one
 * exception is userCoupFlag, which starts as false. Lists are stored and returned as the same
 * reference, so changing a list obtained from a getter also changes the bean. Through skuBeanList
 * a bean can carry nested beans of its own type.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SkuBean extends BaseDomain  implements Serializable {
	/**
	 * This fixed serial version must stay unchanged, or instances serialized earlier will fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 787709025077180966L;
	//是否筛选了优惠券 
	private boolean userCoupFlag;
	@ColumnName("优惠后单价") 
	private BigDecimal contractGoodsPrice;//优惠后单价
	@ColumnName("优惠销售含税金额") 
	private BigDecimal contractGoodsMoney;//优惠销售含税金额
	@ColumnName("原价销售含税金额")
	private BigDecimal contractGoodsInmoney;//原价销售含税金额
	
	/**
	 * This is a single promotion object, kept apart from the pmlist list further down.
	 */
	private PmPromotionInDomain NewPmPromotionInDomain;//用户存在最大优惠券
	@ColumnName("SKU编号") 
	private String skuCode;
	@ColumnName("SKU货品编号") 
	private String skuNo;//货品编号
	private String goodsNo;//品编号
	/**
	 * This list is independent of skuNo, and the bean does not check that the list contains it.
	 */
	private List<String> skuNoList;
	@ColumnName("选择0选择1未选择") 
	private Integer shoppingGoodsCheck;//标记选择状态
	@ColumnName("分类代码")
	private String classtreeCode;
	@ColumnName("商铺分类代码")
	private String classtreeShopcode;	
	@ColumnName("购买数量")
	private BigDecimal goodsNum;
	@ColumnName("购买重量")
	private BigDecimal goodsWeight;
	@ColumnName("品牌CODE")
	private String brandCode;
	@ColumnName("类型代码")
	private String pntreeCode;
	@ColumnName("当前价/挂牌价")
	private BigDecimal pricesetNprice;	
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;	 
	@ColumnName("卖家/商家代码")
	private String memberCode;	
	/**
	 * This field is package-private, so classes in the same package can assign it directly without
	 * calling setPmCheckBean.
	 */
	PmCheckBean pmCheckBean;
    private String channelCode;
	@ColumnName("供应商代码")
	private String memberCcode;//供应商代码
    private String checkSku;
    private String checkBargain;
    private String checkMemberCode;
    private String buyType;//购买方式
    @ColumnName("租户ID")
	private String tenantCode;
    
	/**
	 * This list and skuBeanList are package-private, like pmCheckBean, so same-package code can
	 * reach them without the accessors.
	 */
	List<PmPromotionInDomain> pmlist;
	List<SkuBean> skuBeanList;
	@ColumnName("订单单据号")
	private String contractBillcode;
	/**
	 * This returns the stored list itself, not a copy; a caller that adds to it changes this
	 * bean's promotions.
	 */
	public List<PmPromotionInDomain> getPmlist() {
		return pmlist;
	}
	public void setPmlist(List<PmPromotionInDomain> pmlist) {
		this.pmlist = pmlist;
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
		// The field name starts with a capital letter, so it differs from the parameter and no
		// "this." qualifier is needed.
		NewPmPromotionInDomain = newPmPromotionInDomain;
	}
	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}
	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}
	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}
	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}
	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}
	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}
	public List<String> getSkuNoList() {
		return skuNoList;
	}
	public void setSkuNoList(List<String> skuNoList) {
		this.skuNoList = skuNoList;
	}
	public String getBuyType() {
		return buyType;
	}
	public void setBuyType(String buyType) {
		this.buyType = buyType;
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
	public List<SkuBean> getSkuBeanList() {
		return skuBeanList;
	}
	/**
	 * If the list contains this same bean, any code that walks the nested beans recursively will
	 * never stop.
	 */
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
}
