/*
 * Holds one gift-to-goods relation record as a plain mutable bean: the gift code it belongs to,
 * the related goods and SKU identifiers, prices, quantities, units, classification codes and
 * seller and tenant codes. Nothing is computed or checked here; each getter returns its field as
 * stored and each setter overwrites it, so any field left unset reads back as null. Most fields
 * carry a ColumnName label that some unshown code can read, while goodsSeNum and goodsMinNum carry
 * none. Callers may set fields in any order.
 */
package com.talvibex.laser.service.gt.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it, and bytes serialized before such a change no longer deserialize
 * into the new class.
 */
public class GtGiftRelDomain extends BaseDomain implements Serializable {

    // columns START

    /**
     * 主键ID
     */
    private Integer giftRelId;
    /**
     * 代码
     */
    @ColumnName("代码")
    private String giftRelCode;
    /**
     * 礼品主code
     */
    @ColumnName("代码")
    private String giftCode;
    /**
     * 关联商品代码
     */
    @ColumnName("关联商品代码")
    private String goodsCode;
    @ColumnName("商品名称")
    private String goodsName;
    @ColumnName("SKU代码")
    private String skuCode;
    @ColumnName("SKU名称")
    private String skuName;
    /**
     * Kept apart from memberCode: this pair carries the supplier labels, while memberCode and
     * memberName carry the seller labels. Setting one pair never fills in the other.
     */
    @ColumnName("供应商CODE")
    private String memberCcode;
    @ColumnName("供应商名字")
    private String memberCname;
    /**
     * The label mentions the goods number, but the value lives in skuNo; goodsShowno is a separate
     * field with its own label.
     */
    @ColumnName("货号商品goodsNo")
    private String skuNo;
    @ColumnName("显示货号")
    private String skuShowno;
    /**
     * The three prices are BigDecimal and may be null. BigDecimal.equals also compares scale, so
     * 10.0 and 10.00 are unequal; compareTo treats them as the same price.
     */
    @ColumnName("销售价")
    private BigDecimal pricesetNprice;
    @ColumnName("市场价")
    private BigDecimal pricesetMakeprice;
    @ColumnName("销售底价")
    private BigDecimal pricesetBaseprice;
    /**
     * Boxed Integer, so an unset sort value is null, and unboxing it into an int throws
     * NullPointerException.
     */
    @ColumnName("排序")
    private Integer dataSort;
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    /**
     * Quantities are BigDecimal, so fractional amounts such as 1.5 can be stored; nothing here
     * limits the sign or the scale.
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;
    /**
     * 图片地址URL
     */
    @ColumnName("图片地址URL")
    private String dataPic;
    /**
     * 图片物理地址
     */
    @ColumnName("图片物理地址")
    private String dataPicpath;

    /**
     * 卖家代码
     */
    @ColumnName("卖家代码")
    private String memberCode;
    /**
     * 卖家名称
     */
    @ColumnName("卖家名称")
    private String memberName;
    /**
     * appcode
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     * goodsMinnum and goodsMinNum, on the line with the lower-case n versus the upper-case N, are
     * two separate fields. Setting one leaves the other unchanged, and only this one carries a
     * label.
     */
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;
    @ColumnName("数量单位")
    private String partsnameNumunit;
    @ColumnName("重量单位")
    private String partsnameWeightunit;
    /**
     * Stored as text: by its label the value is 0 or 1, so compare it against the strings "0" and
     * "1", not against numbers.
     */
    @ColumnName("是否标品0不是1是")
    private String goodsSp;
    /**
     * Also text; by its label, 0 means ordinary and 1 means virtual.
     */
    @ColumnName("资源属性0普通1虚拟")
    private String goodsPro;
    @ColumnName("资源类别")
    private String goodsClass;
    @ColumnName("资源类型0")
    private String goodsType;
    @ColumnName("渠道名称")
    private String channelName;
    @ColumnName("显示货号/商品编码")
    private String goodsShowno;
    @ColumnName("品类代码")
    private String pntreeCode;
    @ColumnName("大类")
    private String pntreeName;
    @ColumnName("分类代码")
    private String classtreeCode;
    @ColumnName("商品分类名称")
    private String classtreeName;
    @ColumnName("商铺分类代码")
    private String classtreeShopcode;
    @ColumnName("商铺分类名称")
    private String classtreeShopname;
    @ColumnName("销售渠道代码")
    private String channelCode;

    /**
     * No ColumnName label here or on the next field, so anything driven by labels passes over
     * them.
     */
    private BigDecimal goodsSeNum;
    private BigDecimal goodsMinNum;


    // columns END

    public Integer getGiftRelId() {
        return this.giftRelId;
    }

    public void setGiftRelId(Integer giftRelId) {
        this.giftRelId = giftRelId;
    }

    public String getGiftRelCode() {
        return this.giftRelCode;
    }

    public void setGiftRelCode(String giftRelCode) {
        this.giftRelCode = giftRelCode;
    }

    /**
     * giftCode shares its label with giftRelCode, so the label alone does not identify which of
     * the two fields is meant; use the field or accessor names.
     */
    public String getGiftCode() {
        return this.giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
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

    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    /**
     * Returns the boxed value, possibly null; a caller that sorts on it must handle null before it
     * compares.
     */
    public Integer getDataSort() {
        return dataSort;
    }

    public void setDataSort(Integer dataSort) {
        this.dataSort = dataSort;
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

    public String getDataPic() {
        return this.dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getDataPicpath() {
        return this.dataPicpath;
    }

    public void setDataPicpath(String dataPicpath) {
        this.dataPicpath = dataPicpath;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAppmanageIcode() {
        return this.appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Reads the labelled minimum-purchase field; getGoodsMinNum below reads the unlabelled one,
     * and neither accessor falls back to the other.
     */
    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public String getPartsnameNumunit() {
        return partsnameNumunit;
    }

    public void setPartsnameNumunit(String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit;
    }

    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
    }

    public String getGoodsSp() {
        return goodsSp;
    }

    public void setGoodsSp(String goodsSp) {
        this.goodsSp = goodsSp;
    }

    public String getGoodsPro() {
        return goodsPro;
    }

    public void setGoodsPro(String goodsPro) {
        this.goodsPro = goodsPro;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsShowno() {
        return goodsShowno;
    }

    public void setGoodsShowno(String goodsShowno) {
        this.goodsShowno = goodsShowno;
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

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }

    public String getClasstreeShopname() {
        return classtreeShopname;
    }

    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public BigDecimal getGoodsSeNum() {
        return goodsSeNum;
    }

    public void setGoodsSeNum(BigDecimal goodsSeNum) {
        this.goodsSeNum = goodsSeNum;
    }

    /**
     * Returns null unless setGoodsMinNum was called, even when goodsMinnum holds a value.
     */
    public BigDecimal getGoodsMinNum() {
        return goodsMinNum;
    }

    public void setGoodsMinNum(BigDecimal goodsMinNum) {
        this.goodsMinNum = goodsMinNum;
    }
}
