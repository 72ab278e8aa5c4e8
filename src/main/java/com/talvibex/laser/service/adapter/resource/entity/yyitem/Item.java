/*
 * Holds one goods record at SKU level: vendor, goods and SKU identifiers, names, brand, spec,
 * prices, weight, unit, type, category and barcode. All values are kept as plain strings, set and
 * read back unchanged with no validation, trimming or defaulting, so unset fields stay null.
 * ItemRequest refers to an Items type in the same package that sits above this record.
 */
package com.talvibex.laser.service.adapter.resource.entity.yyitem;

public class Item {

    /**
     * Field names start with uppercase, but the accessors follow bean naming, so tools that go
     * through getters see properties such as vendorCode. Tools that read fields see names such as
     * VendorCode.
     */
    private String VendorCode;
    private String GoodsBn;
    private String GoodsName;
    private String SkuNo;
    private String SkuName;
    private String BrandName;
    private String Spec;
    /**
     * Cost, SalePrice and Weight are strings, so a value like "12.50" or any non-numeric text
     * passes through as is; parsing and units are left to callers.
     */
    private String Cost;
    private String SalePrice;
    private String Weight;
    private String Unit;
    private String GoodsType;
    private String GoodsCat;
    private String BarCode;

    public String getVendorCode() {
        return VendorCode;
    }

    public void setVendorCode(String vendorCode) {
        VendorCode = vendorCode;
    }

    public String getGoodsBn() {
        return GoodsBn;
    }

    public void setGoodsBn(String goodsBn) {
        GoodsBn = goodsBn;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getSkuNo() {
        return SkuNo;
    }

    public void setSkuNo(String skuNo) {
        SkuNo = skuNo;
    }

    public String getSkuName() {
        return SkuName;
    }

    public void setSkuName(String skuName) {
        SkuName = skuName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public String getSpec() {
        return Spec;
    }

    public void setSpec(String spec) {
        Spec = spec;
    }

    public String getCost() {
        return Cost;
    }

    public void setCost(String cost) {
        Cost = cost;
    }

    public String getSalePrice() {
        return SalePrice;
    }

    public void setSalePrice(String salePrice) {
        SalePrice = salePrice;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getGoodsType() {
        return GoodsType;
    }

    public void setGoodsType(String goodsType) {
        GoodsType = goodsType;
    }

    public String getGoodsCat() {
        return GoodsCat;
    }

    public void setGoodsCat(String goodsCat) {
        GoodsCat = goodsCat;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }
}
