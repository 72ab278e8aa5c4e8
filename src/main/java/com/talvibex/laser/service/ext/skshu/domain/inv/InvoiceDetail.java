/*
 * Carries one invoice line's goods name, amounts, quantity, price, tax flag and tax rate, all as
 * String with plain accessors. Nothing parses or checks them, so a tax-included amount that
 * disagrees with the tax-excluded amount and rate is stored unchanged.
 */
package com.talvibex.laser.service.ext.skshu.domain.inv;

/**
 * It extends no class and does not implement Serializable, so Java serialization of an instance
 * throws NotSerializableException.
 */
public class InvoiceDetail {
    private String goodsName;
    private String taxIncludedAmount;
    private String num;
    private String price;
    private String taxExcludedAmount;
    private String withTaxFlag;
    private String taxRate;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getTaxIncludedAmount() {
        return taxIncludedAmount;
    }

    public void setTaxIncludedAmount(String taxIncludedAmount) {
        this.taxIncludedAmount = taxIncludedAmount;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTaxExcludedAmount() {
        return taxExcludedAmount;
    }

    public void setTaxExcludedAmount(String taxExcludedAmount) {
        this.taxExcludedAmount = taxExcludedAmount;
    }

    public String getWithTaxFlag() {
        return withTaxFlag;
    }

    public void setWithTaxFlag(String withTaxFlag) {
        this.withTaxFlag = withTaxFlag;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }
}
