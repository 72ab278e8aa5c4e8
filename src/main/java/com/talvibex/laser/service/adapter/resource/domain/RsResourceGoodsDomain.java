/*
 * Holds one goods record with its spec values and SKU lists as a plain mutable bean: setters store
 * values as given, getters return them, and every field is null until set. No field is checked or
 * derived from another, so names never follow their codes and the goods-level price is not copied
 * onto any SKU by this class.
 */
package com.talvibex.laser.service.adapter.resource.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * A goods with its SKUs and spec values, as rs.resourceGoods.saveResourceGoods takes it (the properties YyTouccInvokeServiceImpl sets).
 */
public class RsResourceGoodsDomain {
    /**
     * memberCode, memberCcode and memberName are three independent texts; setting one leaves the
     * others untouched.
     */
    private String memberCode;
    private String memberCcode;
    private String memberName;
    private String tenantCode;
    private String brandCode;
    private String brandName;
    private String pntreeCode;
    /**
     * Each tree is held as a code and name pair; changing pntreeCode does not update pntreeName,
     * and the same holds for classtreeCode and classtreeName.
     */
    private String pntreeName;
    private String classtreeCode;
    private String classtreeName;
    private String goodsNo;
    private String goodsName;
    /**
     * goodsName and goodsShowname are separate values; nothing fills the show name from the name
     * when it is missing.
     */
    private String goodsShowname;
    private String goodsOrigin;
    private String goodsType;
    /**
     * A single BigDecimal for the whole goods; compare with compareTo, since equals treats 9.9 and
     * 9.90 as different.
     */
    private BigDecimal pricesetNprice;
    /**
     * Both lists are kept by reference: items added through a getter change this goods, and a bean
     * never given a list answers null, not an empty list.
     */
    private List<RsSpecValueDomain> rsSpecValueDomainList;
    private List<RsSkuDomain> rsSkuDomainList;

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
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

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsShowname() {
        return goodsShowname;
    }

    public void setGoodsShowname(String goodsShowname) {
        this.goodsShowname = goodsShowname;
    }

    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public List<RsSpecValueDomain> getRsSpecValueDomainList() {
        return rsSpecValueDomainList;
    }

    public void setRsSpecValueDomainList(List<RsSpecValueDomain> rsSpecValueDomainList) {
        this.rsSpecValueDomainList = rsSpecValueDomainList;
    }

    public List<RsSkuDomain> getRsSkuDomainList() {
        return rsSkuDomainList;
    }

    /**
     * Passing null clears the SKU list, and nothing here checks that SKUs match the spec values
     * list.
     */
    public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
        this.rsSkuDomainList = rsSkuDomainList;
    }
}
