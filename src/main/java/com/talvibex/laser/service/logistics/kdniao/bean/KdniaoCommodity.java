/*
 * Holds one goods line as five boxed fields with plain accessors and no checks.
 */
package com.talvibex.laser.service.logistics.kdniao.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One goods line of a waybill. Getter auto-detection is off, so Jackson binds the annotated fields under the
 * service's capitalised key names.
 */
@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class KdniaoCommodity {

    /**
     * The JSON key comes from the annotation, not from the field or accessor name, so renaming
     * either leaves the key unchanged.
     */
    @JsonProperty("GoodsName")
    private String GoodsName;

    @JsonProperty("GoodsCode")
    private String GoodsCode;

    /**
     * The key keeps the lower-case q of "Goodsquantity"; Jackson matches keys case-sensitively by
     * default, so "GoodsQuantity" in a payload would not bind here.
     */
    @JsonProperty("Goodsquantity")
    private Integer Goodsquantity;

    /**
     * Boxed Double and Integer can hold null, where primitives would default to 0.
     */
    @JsonProperty("GoodsPrice")
    private Double GoodsPrice;

    @JsonProperty("GoodsWeight")
    private Double GoodsWeight;

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        this.GoodsName = goodsName;
    }

    public String getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.GoodsCode = goodsCode;
    }

    public Integer getGoodsquantity() {
        return Goodsquantity;
    }

    public void setGoodsquantity(Integer goodsquantity) {
        this.Goodsquantity = goodsquantity;
    }

    public Double getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.GoodsPrice = goodsPrice;
    }

    public Double getGoodsWeight() {
        return GoodsWeight;
    }

    public void setGoodsWeight(Double goodsWeight) {
        this.GoodsWeight = goodsWeight;
    }

}
