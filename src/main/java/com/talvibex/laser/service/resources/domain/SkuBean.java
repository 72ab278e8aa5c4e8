/*
 * Carries one SKU line as mutable state: codes, quantity and weight, price, classification, owner
 * and tenant. It also holds nested data: the SKU numbers in skuNoList, a PmCheckBean, a list of
 * PmPromotionInDomain and a list of further SkuBean objects. Getters return the stored list or
 * object reference itself and setters store what they are given, so changes made through a
 * reference are visible in the bean. It extends BaseDomain and implements Serializable with a
 * fixed serialVersionUID.
 */
package com.talvibex.laser.service.resources.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serializing an instance also serializes every non-null referenced object, so PmCheckBean,
 * PmPromotionInDomain and the List implementations used must be serializable or writing fails with
 * NotSerializableException.
 */
public class SkuBean extends BaseDomain implements Serializable{
    private static final long serialVersionUID = 787709025077180966L;

    @ColumnName("SKU编号")
    private String skuCode;
    @ColumnName("SKU货品编号")
    private String skuNo;
    /**
     * Unlabelled and separate from skuNo; setting one does not update the other.
     */
    private List<String> skuNoList;
    /**
     * The label gives 0 for selected and 1 for not selected; as an Integer it can also be null,
     * which unboxes to a NullPointerException.
     */
    @ColumnName("选择0选择1未选择")
    private Integer shoppingGoodsCheck;
    @ColumnName("分类代码")
    private String classtreeCode;
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;
    
    /**
     * goodsNum and goodsWeight are BigDecimal, so compare them with compareTo, since equals treats
     * 2.0 and 2.00 as different.
     */
    @ColumnName("购买数量")
    private BigDecimal goodsNum;
    @ColumnName("购买重量")
    private BigDecimal goodsWeight;
    @ColumnName("品牌CODE")
    private String brandCode;
    @ColumnName("类型代码")
    private String pntreeCode;
    
    /**
     * pricesetNprice and pricesetRefrice are stored as given; no price is computed from goodsNum
     * or goodsWeight in this class.
     */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;
    
    @ColumnName("卖家/商家代码")
    private String memberCode;
    
    /**
     * Package-private, not private, so classes in this package can read and assign it directly
     * without going through the accessors.
     */
    PmCheckBean pmCheckBean;
    private String channelCode;
    @ColumnName("供应商代码")
    private String memberCcode;
    /**
     * Unlabelled String with no check on its content.
     */
    private String checkSku;
    @ColumnName("租户ID")
    private String tenantCode;
    
    /**
     * Holds beans of this same type, so SkuBean objects can nest; serialization walks the whole
     * tree, and a bean reachable twice is written once and restored as one shared object.
     */
    List<SkuBean> skuBeanList;
    @ColumnName("订单单据号")
    private String contractBillcode;

    /**
     * Package-private like pmCheckBean; getPmlist hands back this list itself, so adding to the
     * result changes the bean.
     */
    List<PmPromotionInDomain>pmlist;
    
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

    public void setSkuBeanList(List<SkuBean> skuBeanList) {
        this.skuBeanList = skuBeanList;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }
    
}
