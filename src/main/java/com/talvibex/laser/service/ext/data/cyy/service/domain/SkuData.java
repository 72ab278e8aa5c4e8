/*
 * Gathers the data for one SKU in a single mutable bean: category, brand, product names and codes,
 * weight and quantities, three price levels, picture and file references, freight template,
 * tenant, product classification and the channel. Every setter assigns its argument directly, with
 * no trimming, defaults or checks, so fields that were never set read as null. Object values such
 * as the file list and the channel are shared with the caller rather than copied.
 */
package com.talvibex.laser.service.ext.data.cyy.service.domain;

import com.talvibex.laser.service.distribution.model.DisChannel;
import java.math.BigDecimal;
import java.util.List;

public class SkuData {

    private String classtreeName;//基础品类名称

    private String classtreeCode;//基础品类编号

    private String brandName;//品牌名称

    private String goodsName;//商品名称

    private String goodsProperty;//商品编码

    private String goodsNo;//商品编号

    /**
     * Weight, minimum order quantity and count are BigDecimal, so fractional values such as 0.25
     * or 2.5 are kept exactly, with the scale the caller gave. Nothing here checks that goodsNum
     * is at least goodsMinnum.
     */
    private BigDecimal goodsOneweight;//单品重量

    private BigDecimal goodsMinnum;//最小起订量

    private BigDecimal goodsNum;//商品数

    private String goodsProperty5;//商品标签

    /**
     * Yes/no attributes such as this one and goodsProperty2 are held as free text, so readers must
     * compare strings. Any value, including null, is accepted.
     */
    private String goodsProperty1;//是否备案

    private String goodsProperty2;//是否跨境

    private String dataPic;//商品图片地址

    /**
     * The three price fields are set independently and no order between them is enforced: a sale
     * price of 8 with a supply price of 10 is stored as given. Compare prices with compareTo,
     * because equals sees 10.0 and 10.00 as different.
     */
    private BigDecimal pricesetNprice;//市场价

    private BigDecimal pricesetMakeprice;//供货价

    private BigDecimal pricesetAsprice;//销售价

    private String skuName;//规格名称

    private String goodsRemark;//商品描述

    /**
     * Only the template's code is held here; this class carries no freight rules of its own.
     */
    private String freightTemCode;//运费模板编码

    private String tenantCode;//租户编码

    private String pntreeCode;//产品分类编码

    private String pntreeName;//产品分类名称

    /**
     * Stored as the caller's own list reference, so items added to that list after
     * setGoodsFileList appear through getGoodsFileList, and a null list stays null.
     */
    private List<String> goodsFileList;

    /**
     * The whole DisChannel object is kept by reference rather than as a code, so changes made to
     * that object elsewhere are seen through getDisChannel.
     */
    private DisChannel disChannel;//渠道信息

    private String goodsType;

    private String goodsSpec1;

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsProperty() {
        return goodsProperty;
    }

    public void setGoodsProperty(String goodsProperty) {
        this.goodsProperty = goodsProperty;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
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

    public String getGoodsProperty5() {
        return goodsProperty5;
    }

    public void setGoodsProperty5(String goodsProperty5) {
        this.goodsProperty5 = goodsProperty5;
    }

    public String getGoodsProperty1() {
        return goodsProperty1;
    }

    public void setGoodsProperty1(String goodsProperty1) {
        this.goodsProperty1 = goodsProperty1;
    }

    public String getGoodsProperty2() {
        return goodsProperty2;
    }

    public void setGoodsProperty2(String goodsProperty2) {
        this.goodsProperty2 = goodsProperty2;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public String getFreightTemCode() {
        return freightTemCode;
    }

    public void setFreightTemCode(String freightTemCode) {
        this.freightTemCode = freightTemCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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

    public DisChannel getDisChannel() {
        return disChannel;
    }

    public void setDisChannel(DisChannel disChannel) {
        this.disChannel = disChannel;
    }

    public List<String> getGoodsFileList() {
        return goodsFileList;
    }

    public void setGoodsFileList(List<String> goodsFileList) {
        this.goodsFileList = goodsFileList;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsSpec1() {
        return goodsSpec1;
    }

    public void setGoodsSpec1(String goodsSpec1) {
        this.goodsSpec1 = goodsSpec1;
    }
}
