/*
 * Holds one detail line of a promotion report: the channel, contract, supplier, goods and amounts
 * of a single item. Its setters store every value unchanged, with no trimming or checks.
 */
package com.talvibex.laser.service.pm.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The channel, supplier and two goods-class fields are independent, and setting one never fills
 * another. Like PromotionReport, this class is not Serializable.
 */
public class PromotionReportSon {

    /**
     * 渠道名称
     */
    private String memberName;
    /**
     * 合同中的渠道字段
     */
    private String channelName;
    /**
     * 资源分类
     */
    private String goodsClass;

    /**
     * 合同编码
     */
    private String contractBillcode;

    /**
     * 打标资源分类
     */
    private String goodsClass1;

    /**
     * 打标供应商
     */
    private String memberBname;
    /**
     * 商品名称
     */
    private String goodsName;
    /**
     * 数量
     */
    private Integer goodsNum;
    /**
     * 政策结算
     */
    private BigDecimal dateBmoney;

    /**
     * 商品金额
     */
    private BigDecimal goodsPmoney;

    /**
     * 时间
     */
    private Date gmtCreate;

    /**
     * 状态
     */
    private Integer dataState;

    public String getGoodsClass1() {
        return goodsClass1;
    }

    public void setGoodsClass1(String goodsClass1) {
        // goodsClass1 has its own setter and is not derived from goodsClass. The two can differ,
        // including only by spaces.
        this.goodsClass1 = goodsClass1;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        // The quantity is a boxed Integer, so it stays null until set. Unboxing it before that
        // throws NullPointerException.
        this.goodsNum = goodsNum;
    }

    public BigDecimal getDateBmoney() {
        return dateBmoney;
    }

    public void setDateBmoney(BigDecimal dateBmoney) {
        // dateBmoney and goodsPmoney are set separately, and no relation between them is enforced.
        // Compare them with compareTo, since equals also checks scale.
        this.dateBmoney = dateBmoney;
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // The Date is stored by reference. Mutating it after the call changes this line's time
        // too.
        this.gmtCreate = gmtCreate;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
