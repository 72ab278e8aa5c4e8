/*
 * Carries one SKU line through the promotion service: its cart, SKU and goods codes,
 * classification, quantity, weight, price, points, seller, supplier and tenant, plus slots for a
 * promotion list, order domains keyed by String, a check bean and nested SkuBeans. It is a plain
 * mutable bean on BaseDomain. Each getter returns its field and each setter overwrites it, with no
 * validation, copying or default, so every instance field is null until a caller sets it. The
 * @ColumnName annotations only attach a text label to a field, and unlabelled fields are still
 * ordinary properties.
 */
package com.talvibex.laser.service.pm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Because the class is Serializable, every non-transient field is written when an instance is
 * serialized, including the lists, the map and PmCheckBean, so the objects they hold must also be
 * serializable at run time.
 */
public class SkuBean  extends BaseDomain implements Serializable {

    /**
     * Fixed version id: while it stays the same, instances serialized earlier can still be read
     * after compatible field changes; changing it makes reading them fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 787709025077180966L;
    /**
     * Package-private, like pmOrderDomainMap, pmCheckBean and skuBeanList, so code in this package
     * can read or replace it without the accessor. The setter keeps the caller's list itself, so
     * later changes to that list show through the getter.
     */
    List<PmPromotionInDomain> pmlist;
    @ColumnName("购物车代码")
    private String shoppingCode;
    @ColumnName("SKU编号")
    private String skuCode;
    @ColumnName("SKU货品编号")
    private String skuNo;
    private String goodsNo;
    /**
     * Nothing here ties this list to skuNo; the two are set independently, and the bean never
     * fills one from the other.
     */
    private List<String> skuNoList;
    /**
     * The bean neither creates this map nor checks its keys, so the getter returns null until
     * setPmOrderDomainMap is called.
     */
    Map<String,PmOrderDomain> pmOrderDomainMap;
    /**
     * Boxed Integer, so an unset value is null and unboxing it into an int throws
     * NullPointerException; the label pairs the values 0 and 1 with checked states.
     */
    @ColumnName("选择0选择1未选择")
    private Integer shoppingGoodsCheck;
    @ColumnName("分类代码")
    private String classtreeCode;
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;
    /**
     * BigDecimal keeps quantities exact, but compare with compareTo, not equals: 2 and 2.0 are
     * equal by compareTo and unequal by equals because their scales differ.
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
     * No scale or rounding is applied on set, so the price keeps whatever scale the caller gave,
     * and the same holds for the points value below.
     */
    @ColumnName("当前价/挂牌价")
    private BigDecimal pricesetNprice;
    @ColumnName("积分")
    private BigDecimal pricesetRefrice;
    @ColumnName("卖家/商家代码")
    private String memberCode;
    PmCheckBean pmCheckBean;
    private String channelCode;
    @ColumnName("供应商代码")
    private String memberCcode;
    /**
     * These check and name fields are unlabelled Strings, and no set of allowed values is enforced
     * here.
     */
    private String checkSku;
    private String checkBargain;
    private String checkMemberCode;
    private String ginfoCode;
    private String mschannelName;
    private String classtreeShopname;
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * A SkuBean can hold further SkuBeans, so instances can nest to any depth; the bean itself
     * never walks or sizes this list.
     */
    List<SkuBean> skuBeanList;
    @ColumnName("订单单据号")
    private String contractBillcode;

    public List<PmPromotionInDomain> getPmlist() {
        return pmlist;
    }

    public void setPmlist(List<PmPromotionInDomain> pmlist) {
        this.pmlist = pmlist;
    }

    public String getShoppingCode() {
        return shoppingCode;
    }

    public void setShoppingCode(String shoppingCode) {
        this.shoppingCode = shoppingCode;
    }

    public List<String> getSkuNoList() {
        return skuNoList;
    }

    public void setSkuNoList(List<String> skuNoList) {
        this.skuNoList = skuNoList;
    }

    public Map<String, PmOrderDomain> getPmOrderDomainMap() {
        return pmOrderDomainMap;
    }

    public void setPmOrderDomainMap(Map<String, PmOrderDomain> pmOrderDomainMap) {
        this.pmOrderDomainMap = pmOrderDomainMap;
    }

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
