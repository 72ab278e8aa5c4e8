/*
 * Describes one virtual goods item as a plain bean: name, validity settings, id and usable
 * quantity, with getters and setters only.
 */
package com.talvibex.laser.bus.ext.data.gst.response;

public class VirtualGoods {

    String stockName;
    // 商品有效期类别:1，天; 2，月; 3，年; 4，固定日期
    int availableDayType;
    // 优惠券有效期天数
    String availableDay ;
    // 优惠券有效截止日期
    String availableFixDate ;
    // id
    private String id;
    //可用数量
    String usableQuantity;


    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public int getAvailableDayType() {
        return availableDayType;
    }

    public void setAvailableDayType(int availableDayType) {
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsableQuantity() {
        return usableQuantity;
    }

    public void setUsableQuantity(String usableQuantity) {
        this.usableQuantity = usableQuantity;
    }
}
