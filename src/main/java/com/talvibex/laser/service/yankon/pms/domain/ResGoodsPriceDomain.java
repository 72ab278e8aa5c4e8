/*
 * Carries one goods price record as plain mutable properties, each with a getter and setter and no
 * other logic. Values are neither validated nor defaulted, so an unset field reads as null.
 */
package com.talvibex.laser.service.yankon.pms.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A goods price as 544's pmsTiming.resGoodsPrice answers the PMS side, which no part holds; its properties
 * are those the job sets.
 */
public class ResGoodsPriceDomain {
    //商品编号
    private String goodsNo;
    //组织编码
    private String orgCode;
    //组织名称
    private String orgName;
    //渠道编码
    private String channelCode;
    //渠道名称
    private String channelName;
    //客户类型
    private Integer custType;
    //价格1
    private BigDecimal price1;
    //价格2
    private BigDecimal price2;
    //价格3
    private BigDecimal price3;
    //价格4
    private BigDecimal price4;
    //开始时间
    private Date startTime;
    //结束时间
    private Date endTime;

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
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

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * custType is Integer here while ResUserInfoDomain keeps custType as String, so matching the
     * two needs an explicit conversion.
     */
    public Integer getCustType() {
        return custType;
    }

    public void setCustType(Integer custType) {
        this.custType = custType;
    }

    /**
     * The four prices are separate BigDecimal fields with no rule between them. Compare them with
     * compareTo, since equals treats 1.0 and 1.00 as different.
     */
    public BigDecimal getPrice1() {
        return price1;
    }

    public void setPrice1(BigDecimal price1) {
        this.price1 = price1;
    }

    public BigDecimal getPrice2() {
        return price2;
    }

    public void setPrice2(BigDecimal price2) {
        this.price2 = price2;
    }

    public BigDecimal getPrice3() {
        return price3;
    }

    public void setPrice3(BigDecimal price3) {
        this.price3 = price3;
    }

    public BigDecimal getPrice4() {
        return price4;
    }

    public void setPrice4(BigDecimal price4) {
        this.price4 = price4;
    }

    /**
     * The getter hands back the stored Date object itself, so a caller that changes it also
     * changes this record. The setter likewise keeps the caller's object.
     */
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    /**
     * No check keeps endTime after startTime, and either may be null.
     */
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
