package com.talvibex.laser.service.yankon.pms.domain;

import java.math.BigDecimal;

/**
 * A goods line of a PMS special-price request (543's AppProGoodsDomain.goodsList), which no part holds;
 * its properties are those 544's pmsTiming.appProGoods reads.
 */
public class GoodsListDomain {
    //商品编号
    private String goodsNo;
    //商品名称
    private String goodsName;
    //商品数量
    private BigDecimal goodsNum;
    //商品单价
    private BigDecimal goodsPrice;
    //是否返利
    private Integer ifRebate;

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

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public Integer getIfRebate() {
        return ifRebate;
    }

    public void setIfRebate(Integer ifRebate) {
        this.ifRebate = ifRebate;
    }
}
