/*
 * Holds one invoice line item with every field kept as a String, so no numeric parsing, rounding
 * or validation happens here and callers must convert amounts and rates themselves. The getters
 * and setters only read and write their field.
 */
package com.talvibex.laser.bus.ext.data.wangdian.inv;

/**
 * @功能 发票单
 */

/**
 * <price>
 * 45.28
 * </price>
 * <withTaxFlag>
 * 0
 * </withTaxFlag>
 * <goodsName>
 * 布袋白菜
 * </goodsName>
 * <taxExcludedAmount>
 * 43.13
 * </taxExcludedAmount>
 * <taxRate>
 * 0.05
 * </taxRate>
 * <num>
 * 1
 * </num>
 * <taxIncludedAmount>
 * 45.28
 * </taxIncludedAmount>
 */
public class InvoiceDetail {

    /**
     * In the sample above, price is 45.28 and num is 1, the same as taxIncludedAmount 45.28.
     */
    private String price;//单价

    private String withTaxFlag;//标志

    private String goodsName;//商品名称

    /**
     * Stored separately from taxIncludedAmount and never derived from it here, so the caller must
     * set both.
     */
    private String taxExcludedAmount;//金额

    /**
     * A decimal fraction string, such as "0.05" in the sample.
     */
    private String taxRate;//税率

    private String num;//数量

    private String taxIncludedAmount;//含税金额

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
