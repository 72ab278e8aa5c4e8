/*
 * Binds one price-group request into fields: text for names, codes, dates and kinds, an Integer
 * weight and a BigDecimal price. Members arrive either as the single mpriceMemType/mpriceMemValue
 * pair or as mpriceMemList, whose MpriceMemReq entries carry the same two fields. Nothing in this
 * bean chooses between the two forms or checks that only one is set, so a reader must handle both.
 */
package com.talvibex.laser.service.ext.bus.data.domain.mp;

import java.math.BigDecimal;
import java.util.List;

/**
 * A price sync request from outside (busdata.exPrice.sendChannePrice, sendDiscountedPrice): the
 * price group's name, code, dates ("yyyy-MM-dd HH:mm:ss"), weight and kind, its one goods scope
 * (type classtree/skuNo, value, price) and its members (one type/value, or a list).
 */
public class DiscountedPriceReq {
    private String mpriceName;
    private String mpriceOpcode;
    /**
     * Both dates stay Strings, so their format is not enforced here; code that parses them must
     * handle malformed text itself.
     */
    private String mpriceSydate;
    private String mpriceEydate;
    /**
     * Integer rather than int, so an absent weight stays null instead of becoming 0; readers must
     * check for null before unboxing.
     */
    private Integer mpriceWeight;
    private String mpricePro;
    private String mpriceConfType;
    private String mpriceConfValue;
    /**
     * BigDecimal keeps the price exact, so 9.90 stays 9.90 with scale 2 rather than a binary
     * approximation; it is null when not sent.
     */
    private BigDecimal mpriceConfPrice;
    private String mpriceMemType;
    private String mpriceMemValue;
    private List<MpriceMemReq> mpriceMemList;

    public String getMpriceName() {
        return mpriceName;
    }

    public void setMpriceName(String mpriceName) {
        this.mpriceName = mpriceName;
    }

    public String getMpriceOpcode() {
        return mpriceOpcode;
    }

    public void setMpriceOpcode(String mpriceOpcode) {
        this.mpriceOpcode = mpriceOpcode;
    }

    public String getMpriceSydate() {
        return mpriceSydate;
    }

    public void setMpriceSydate(String mpriceSydate) {
        this.mpriceSydate = mpriceSydate;
    }

    public String getMpriceEydate() {
        return mpriceEydate;
    }

    public void setMpriceEydate(String mpriceEydate) {
        this.mpriceEydate = mpriceEydate;
    }

    public Integer getMpriceWeight() {
        return mpriceWeight;
    }

    public void setMpriceWeight(Integer mpriceWeight) {
        this.mpriceWeight = mpriceWeight;
    }

    public String getMpricePro() {
        return mpricePro;
    }

    public void setMpricePro(String mpricePro) {
        this.mpricePro = mpricePro;
    }

    public String getMpriceConfType() {
        return mpriceConfType;
    }

    public void setMpriceConfType(String mpriceConfType) {
        this.mpriceConfType = mpriceConfType;
    }

    public String getMpriceConfValue() {
        return mpriceConfValue;
    }

    public void setMpriceConfValue(String mpriceConfValue) {
        this.mpriceConfValue = mpriceConfValue;
    }

    public BigDecimal getMpriceConfPrice() {
        return mpriceConfPrice;
    }

    public void setMpriceConfPrice(BigDecimal mpriceConfPrice) {
        this.mpriceConfPrice = mpriceConfPrice;
    }

    public String getMpriceMemType() {
        return mpriceMemType;
    }

    public void setMpriceMemType(String mpriceMemType) {
        this.mpriceMemType = mpriceMemType;
    }

    public String getMpriceMemValue() {
        return mpriceMemValue;
    }

    public void setMpriceMemValue(String mpriceMemValue) {
        this.mpriceMemValue = mpriceMemValue;
    }

    public List<MpriceMemReq> getMpriceMemList() {
        return mpriceMemList;
    }

    public void setMpriceMemList(List<MpriceMemReq> mpriceMemList) {
        this.mpriceMemList = mpriceMemList;
    }
}
