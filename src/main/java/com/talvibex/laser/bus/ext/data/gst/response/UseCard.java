/*
 * Describes one coupon as a plain bean: identifiers, name and face value as strings, type, source
 * and status as ints, and availability as strings. There is no logic beyond getters and setters.
 */
package com.talvibex.laser.bus.ext.data.gst.response;

public class UseCard {
    /**
     * Fields are package-private, so code in this package can set them without going through the
     * setters.
     */
    String stockId ;
    String seriNo ;
    // 优惠券名称
     String stockName;
    /**
     * Primitive int fields default to 0, so an unset type, source or status cannot be told apart
     * from an explicit 0.
     */
    int couponType;
    /**
     * Face value is text, so no numeric format is checked.
     */
    String couponFaceValue;
    int receivedSource;
    int  couponStatus;
    /**
     * availableDayType is a String here but an int in VirtualGoods, so copying between the two
     * needs a conversion.
     */
    String availableDayType;
    String availableDay ;
    String availableFixDate ;

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getSeriNo() {
        return seriNo;
    }

    public void setSeriNo(String seriNo) {
        this.seriNo = seriNo;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCouponFaceValue() {
        return couponFaceValue;
    }

    public void setCouponFaceValue(String couponFaceValue) {
        this.couponFaceValue = couponFaceValue;
    }

    public int getReceivedSource() {
        return receivedSource;
    }

    public void setReceivedSource(int receivedSource) {
        this.receivedSource = receivedSource;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getAvailableDayType() {
        return availableDayType;
    }

    public void setAvailableDayType(String availableDayType) {
        this.availableDayType = availableDayType;
    }

    public String getAvailableDay() {
        return availableDay;
    }

    public void setAvailableDay(String availableDay) {
        this.availableDay = availableDay;
    }

    public String getAvailableFixDate() {
        return availableFixDate;
    }

    public void setAvailableFixDate(String availableFixDate) {
        this.availableFixDate = availableFixDate;
    }
}
