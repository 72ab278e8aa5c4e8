/*
 * One product record in which every value, including cost, sale price and weight, is held as
 * unparsed text.
 */
package com.talvibex.laser.service.adapter.resource.entity;

import lombok.Data;

@Data
public class Item {
    /**
     * Without aliases, XStream uses field names as element names, so these capitalized names set
     * the expected tags.
     */
    private String VendorCode;
    private String GoodsBn;
    private String GoodsName;
    private String SkuNo;
    private String SkuName;
    private String BrandName;
    private String Spec;
    private String Cost;
    private String SalePrice;
    private String Weight;
    private String Unit;
    private String GoodsType;
    private String GoodsCat;
    private String BarCode;

}
