/*
 * Describes one sold-goods price line for a project: goods number and name, the outbound date as a
 * string, a BigDecimal unit sale price and a BigDecimal outbound quantity. The accessors store and
 * return the fields unchanged.
 */
package com.talvibex.laser.service.yankon.pms.domain;

import java.math.BigDecimal;

public class ResSendGoodsPriceDomain {
    //项目编码
    private String projectOcode;
    //商品编码
    private String goodsNo;
    //商品名称
    private String goodsName;
    //出库日期
    private String paccountDate;
    //销售单价
    private BigDecimal goodsMoney;
    //出库数量
    private BigDecimal goodsNum;

    public String getProjectOcode() {
        return projectOcode;
    }

    public void setProjectOcode(String projectOcode) {
        this.projectOcode = projectOcode;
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

    public String getPaccountDate() {
        return paccountDate;
    }

    /**
     * paccountDate is a String here, while ResInOrderInfoDomain keeps a field of the same name as
     * a Date, so copying between the two by name needs a conversion.
     */
    public void setPaccountDate(String paccountDate) {
        this.paccountDate = paccountDate;
    }

    /**
     * goodsMoney holds the unit price, per its field comment; nothing in this class multiplies it
     * by goodsNum to give a line total.
     */
    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }
}
