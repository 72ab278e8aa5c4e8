/*
 * JAXB binding for one Item element under Items. With FIELD access, each private field maps to the
 * element named in its @XmlElement, and the getters and setters only pass values through. No
 * propOrder is given, so child order follows JAXB's default for the class rather than a declared
 * list. Numeric-looking values such as Cost, SalePrice and Weight stay as raw text, so
 * unmarshalling raises no number parse error, and any conversion is left to the code that reads
 * them.
 */
package com.talvibex.laser.service.adapter.resource.entity.yy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One goods line of a goods request; every value, prices and weight too, is kept as text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Item")
public class Item {
    /**
     * Element names are capitalised in the XML while fields are camel case; the name attribute
     * keeps the mapping, so renaming a field alone does not change the XML.
     */
    @XmlElement(name = "VendorCode")
    private String vendorCode;
    @XmlElement(name = "GoodsBn")
    private String goodsBn;
    @XmlElement(name = "GoodsName")
    private String goodsName;
    /**
     * ResponseItem also has a SkuNo element, the one value shared by a goods line and its answer.
     */
    @XmlElement(name = "SkuNo")
    private String skuNo;
    @XmlElement(name = "SkuName")
    private String skuName;
    @XmlElement(name = "BrandName")
    private String brandName;
    /**
     * Spec is a single string here, not a list of spec values, so all specs of a line must fit in
     * one text value.
     */
    @XmlElement(name = "Spec")
    private String spec;
    /**
     * Cost, SalePrice and Weight are strings, so an empty or non-numeric value unmarshals without
     * error and stays as text.
     */
    @XmlElement(name = "Cost")
    private String cost;
    @XmlElement(name = "SalePrice")
    private String salePrice;
    @XmlElement(name = "Weight")
    private String weight;
    @XmlElement(name = "Unit")
    private String unit;
    @XmlElement(name = "GoodsType")
    private String goodsType;
    @XmlElement(name = "GoodsCat")
    private String goodsCat;
    @XmlElement(name = "BarCode")
    private String barCode;

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }

    public String getGoodsBn() {
        return goodsBn;
    }

    public void setGoodsBn(String goodsBn) {
        this.goodsBn = goodsBn;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsCat() {
        return goodsCat;
    }

    public void setGoodsCat(String goodsCat) {
        this.goodsCat = goodsCat;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }
}
