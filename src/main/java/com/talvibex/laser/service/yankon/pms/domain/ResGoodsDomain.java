/*
 * Carries one goods record as plain mutable properties, each with a getter and setter and no other
 * logic. Nothing is validated, trimmed, converted or defaulted, so a getter returns exactly the
 * reference its setter last received, or null if it was never set. With no equals or hashCode, two
 * instances compare by identity, so collections treat equal-looking rows as distinct.
 */
package com.talvibex.laser.service.yankon.pms.domain;

/**
 * A goods row as 544's pmsTiming.resGoods answers the PMS side, which no part holds; its properties are
 * those the job sets.
 */
public class ResGoodsDomain {
    //商品编号
    private String goodsNo;
    //商品名称
    private String goodsName;
    //销售组织
    private String orgCode;
    //销售组织名称
    private String orgName;
    //渠道编码
    private String channelCode;
    //渠道名称
    private String channelName;
    //销售类型
    private String goodsSaleType;
    //商品详情
    private String goodsRemark;
    //详情图
    private String goodsPic;
    //品牌型号
    private String goodsVariant;
    //投标类型
    private String bidType;
    //厂家id
    private String factoryCode;
    //产品分类
    private String classTreeName;
    //供货仓库号
    private String wareHouseCode;
    //供货仓库名称
    private String wareHouseName;
    //标准有效期
    private String goodsStanDate;
    //标准成本
    private String goodsStanCost;
    //商品状态
    private Integer goodsState;
    //商品性质
    private String goodsNature;
    //单位
    private String goodsUnit;

    /**
     * goodsNo is not checked for blank or duplicate values, so any key role it plays rests with
     * the caller.
     */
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

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * channelCode and channelName are independent fields, and setting one does not update the
     * other. The same holds for orgCode with orgName and wareHouseCode with wareHouseName.
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsSaleType() {
        return goodsSaleType;
    }

    public void setGoodsSaleType(String goodsSaleType) {
        this.goodsSaleType = goodsSaleType;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    /**
     * goodsPic is held as plain text, with no URL or path form enforced.
     */
    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getGoodsVariant() {
        return goodsVariant;
    }

    public void setGoodsVariant(String goodsVariant) {
        this.goodsVariant = goodsVariant;
    }

    public String getBidType() {
        return bidType;
    }

    public void setBidType(String bidType) {
        this.bidType = bidType;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public String getClassTreeName() {
        return classTreeName;
    }

    public void setClassTreeName(String classTreeName) {
        this.classTreeName = classTreeName;
    }

    public String getWareHouseCode() {
        return wareHouseCode;
    }

    public void setWareHouseCode(String wareHouseCode) {
        this.wareHouseCode = wareHouseCode;
    }

    public String getWareHouseName() {
        return wareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        this.wareHouseName = wareHouseName;
    }

    public String getGoodsStanDate() {
        return goodsStanDate;
    }

    /**
     * goodsStanDate stays text, so no date format is checked and any string, including an empty
     * one, round-trips unchanged.
     */
    public void setGoodsStanDate(String goodsStanDate) {
        this.goodsStanDate = goodsStanDate;
    }

    public String getGoodsStanCost() {
        return goodsStanCost;
    }

    /**
     * goodsStanCost is also text rather than BigDecimal. A caller needing arithmetic must parse
     * it, and a value such as 12.50 keeps its trailing zero as written.
     */
    public void setGoodsStanCost(String goodsStanCost) {
        this.goodsStanCost = goodsStanCost;
    }

    /**
     * goodsState is a boxed Integer, so an unset state reads as null, and unboxing it into an int
     * throws NullPointerException.
     */
    public Integer getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(Integer goodsState) {
        this.goodsState = goodsState;
    }

    public String getGoodsNature() {
        return goodsNature;
    }

    public void setGoodsNature(String goodsNature) {
        this.goodsNature = goodsNature;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    /**
     * Nothing is generated in this class, so a new property needs its own hand-written getter and
     * setter like this one.
     */
    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }
}
