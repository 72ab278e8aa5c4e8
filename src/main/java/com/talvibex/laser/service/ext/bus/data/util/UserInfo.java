/*
 * Holds one row's twelve text values in private fields, each read and written only through its own
 * getter and setter with no checks, trimming or conversion, so every value starts null and stays
 * exactly as last set.
 */
package com.talvibex.laser.service.ext.bus.data.util;

/**
 * One goods row of the contract document 220_data's Test1 and WordUtil5 fill into their Word template
 * (the template reads each row's properties by name); all text as they set them.
 */
public class UserInfo {

    private String id;
    private String name;
    private String number;
    private String unit;
    /**
     * Price, amount and tax-inclusive amount are plain text, so nothing here parses them or checks
     * that amount equals price times number; any number format is whatever the caller set.
     */
    private String price;
    private String amount;
    private String orderNumber;
    private String amountIncludingTax;
    /**
     * Kept as text rather than a date type, so its format is the caller's choice.
     */
    private String deliveryTime;
    private String materialCode;
    private String remark;
    /**
     * Kept apart from remark; setting either one leaves the other unchanged.
     */
    private String contractGoodsRemark;

    public String getId() {
        return id;
    }

    /**
     * Stores the given reference as is, null included; every other setter here behaves the same
     * way.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getAmountIncludingTax() {
        return amountIncludingTax;
    }

    public void setAmountIncludingTax(String amountIncludingTax) {
        this.amountIncludingTax = amountIncludingTax;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContractGoodsRemark() {
        return contractGoodsRemark;
    }

    public void setContractGoodsRemark(String contractGoodsRemark) {
        this.contractGoodsRemark = contractGoodsRemark;
    }
}
