package com.talvibex.laser.service.ext.bus.data.domain.mp;

/**
 * One member of a price sync request (busdata.exPrice.sendDiscountedPrice): its type
 * ("userPcode", ...) and value.
 */
public class MpriceMemReq {
    private String mpriceMemType;
    private String mpriceMemValue;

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
}
