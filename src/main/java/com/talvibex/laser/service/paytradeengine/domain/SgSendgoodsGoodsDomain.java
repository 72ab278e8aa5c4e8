/*
 * Holds one goods line as two BigDecimal values and a String code, each read and written through a
 * plain getter and setter with no checks, so every field starts null and keeps whatever the caller
 * last set.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;

public class SgSendgoodsGoodsDomain {
    private BigDecimal pricesetNprice1;
    private BigDecimal goodsCamount;
    /**
     * Shares its name with the sendgoodsCode field of SgSendgoodsReDomain, which keeps a list of
     * these objects; nothing here keeps the two values equal.
     */
    private String sendgoodsCode;

    public BigDecimal getPricesetNprice1() {
        return pricesetNprice1;
    }

    public void setPricesetNprice1(BigDecimal pricesetNprice1) {
        this.pricesetNprice1 = pricesetNprice1;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }
}
