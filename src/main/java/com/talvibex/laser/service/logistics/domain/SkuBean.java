/*
 * Describes one SKU line for promotion and freight work. It holds shopping and SKU identifiers,
 * classification and brand codes, quantity and weight, price and points, seller, supplier and
 * tenant codes, check flags and the order bill code. It can carry a PmCheckBean and nest further
 * SkuBean objects through skuBeanList, so callers can build a tree of lines. Every accessor stores
 * or returns the reference as it is, and none validates, so a bean holds exactly what its last
 * writer put in.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SkuBean extends BaseDomain implements Serializable {

    /**
     * Same number as several other beans in this package. Serialization checks the id for each
     * class separately, so sharing the value has no effect across classes. Changing it stops older
     * serialized forms of this class from being read.
     */
    private static final long serialVersionUID = 787709025077180966L;
    //购物车代码
    @ColumnName("购物车代码")
    private String shoppingCode;
	/**
	 *@param
	 *@return String
	 *@throws
	 *@see SKU编号
	 */
	@ColumnName("SKU编号")
    private String skuCode;
	@ColumnName("SKU货品编号")
    private String skuNo;
	private String goodsNo;
	/**
	 * A list of SKU numbers kept beside the single skuNo. The bean does not keep the two in step.
	 */
	private List<String> skuNoList;
	//0、选择 1、选择、-1、未选择
	@ColumnName("选择0选择1未选择")
	private Integer shoppingGoodsCheck;
	//分类代码
	@ColumnName("分类代码")
	private String classtreeCode;
	//商铺分类代码
	@ColumnName("商铺分类代码")
	private String classtreeShopcode;
	
	/**
	 *@param
	 *@return BigDecimal
	 *@throws
	 *@see 商品数量
	 */
	@ColumnName("购买数量")
	private BigDecimal goodsNum;
	/**
	 *@param
	 *@return BigDecimal
	 *@throws
	 *@see 商品重量
	 */
	@ColumnName("购买重量")
	private BigDecimal goodsWeight;
	//品牌CODE
	@ColumnName("品牌CODE")
	private String brandCode;
	@ColumnName("类型代码")
	private String pntreeCode;
	
	/**
	 *@param
	 *@return BigDecimal
	 *@throws
	 *@see 商品SKU原价
	 */
	@ColumnName("当前价/挂牌价")
	private BigDecimal pricesetNprice;
	/**
	 * Stored as BigDecimal like the price, so fractional point values are kept exactly.
	 */
	@ColumnName("积分")
	private BigDecimal pricesetRefrice;
	
	/**
	 *@param
	 *@return String
	 *@throws
	 *@see 用户userbean --memberCode 卖家
	 */
	@ColumnName("卖家/商家代码")
	private String memberCode;
	/**
	 * Package-private, like skuBeanList, so code in this package can assign it directly. The
	 * referenced PmCheckBean is shared with whoever set it, not copied.
	 */
	PmCheckBean pmCheckBean;
    private String channelCode;
	@ColumnName("供应商代码")
    private String memberCcode;
    //2、正在改变,1、是,0、否，-1，初始状态
    private String checkSku;
    /**
     * A text flag with the same name as the one in PmCheckBean. This bean never reads or copies
     * the other one.
     */
    private String checkBargain;
    private String checkMemberCode;
	public String getGinfoCode() {
		return ginfoCode;
	}
	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}
	public String getCheckMemberCode() {
		return checkMemberCode;
	}
	public void setCheckMemberCode(String checkMemberCode) {
		this.checkMemberCode = checkMemberCode;
	}
	/**
	 * Declared after its accessors above. Field order in the class body makes no difference to
	 * Java.
	 */
	private String ginfoCode;
    
    
	public String getMschannelName() {
		return mschannelName;
	}
	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}
	public String getClasstreeShopname() {
		return classtreeShopname;
	}
	public void setClasstreeShopname(String classtreeShopname) {
		this.classtreeShopname = classtreeShopname;
	}
	private String mschannelName;
	private String classtreeShopname;
	//sku品牌
	private String goodsPp;
	/**
	 *@param
	 *@return String
	 *@throws
	 *@see 租户ID
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	/**
	 * Lets one SkuBean hold other SkuBeans. The getter returns the stored list itself, so adding
	 * to it changes this bean. Code that walks nested lists recursively must be ready for any
	 * depth.
	 */
	List<SkuBean> skuBeanList;
	/**
	 *@param
	 *@return String
	 *@throws
	 *@see 供应商代码
	 */
	public String getMemberCcode() {
		return memberCcode;
	}
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	@ColumnName("订单单据号")
	private String contractBillcode;
	public PmCheckBean getPmCheckBean() {
		return pmCheckBean;
	}
	public void setPmCheckBean(PmCheckBean pmCheckBean) {
		this.pmCheckBean = pmCheckBean;
	} 
    /**
     * The setter sits here and getContractBillcode sits further down. Both work on the same
     * contractBillcode field.
     */
    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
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
	/**
	 * Quantity is a BigDecimal rather than an integer, so amounts such as 1.5 are stored exactly.
	 */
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
	public void setSkuBeanList(List<SkuBean> skuBeanList) {
		this.skuBeanList = skuBeanList;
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
	public String getContractBillcode() {
		return contractBillcode;
	}
	public String getGoodsNo() {
		return goodsNo;
	}
	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}
	public String getGoodsPp() {
		return goodsPp;
	}
	public void setGoodsPp(String goodsPp) {
		this.goodsPp = goodsPp;
	}
	public List<String> getSkuNoList() {
		return skuNoList;
	}
	public void setSkuNoList(List<String> skuNoList) {
		this.skuNoList = skuNoList;
	}
	/**
	 *@param 
	 *@return String
	 *@throws 
	 *@see 购物车代码
	 */
	public String getShoppingCode() {
		return shoppingCode;
	}
	public void setShoppingCode(String shoppingCode) {
		this.shoppingCode = shoppingCode;
	}

	
}
