/*
 * Carries one SKU's item, SKU and platform identifiers plus a name, property text and shop id as a
 * plain mutable bean with one getter and setter per field. Unlike the other domains here it
 * neither extends BaseDomain nor implements Serializable, and no setter trims or checks its input.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.domain;

/**
 * Fields and accessors keep snake_case names. Standard JavaBeans decapitalization turns getSku_id
 * into the property sku_id, so bean-based mappers see names identical to the fields, and renaming
 * a field without its accessors would change that.
 */
public class ShopGoodsUploadDomain {
    //商品款式id
    private String sku_id;
    //商品款号id
    private String i_id;
    //商品款式编码
    private String sku_code;
    //平台款号id
    private String shop_i_id;
    //平台sku编码
    private String shop_sku_id;
    //SKU外部编码
    private String original_sku_id;
    //商品名称
    private String name;
    //平台属性值
    private String shop_properties_value;
    //商品款式其他信息
    private String sku_sign;
    //店铺Id
    private Integer shop_id;

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getI_id() {
        return i_id;
    }

    public void setI_id(String i_id) {
        this.i_id = i_id;
    }

    public String getSku_code() {
        return sku_code;
    }

    public void setSku_code(String sku_code) {
        this.sku_code = sku_code;
    }

    public String getShop_i_id() {
        return shop_i_id;
    }

    public void setShop_i_id(String shop_i_id) {
        this.shop_i_id = shop_i_id;
    }

    public String getShop_sku_id() {
        return shop_sku_id;
    }

    public void setShop_sku_id(String shop_sku_id) {
        this.shop_sku_id = shop_sku_id;
    }

    public String getOriginal_sku_id() {
        return original_sku_id;
    }

    public void setOriginal_sku_id(String original_sku_id) {
        this.original_sku_id = original_sku_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShop_properties_value() {
        return shop_properties_value;
    }

    public void setShop_properties_value(String shop_properties_value) {
        this.shop_properties_value = shop_properties_value;
    }

    public String getSku_sign() {
        return sku_sign;
    }

    public void setSku_sign(String sku_sign) {
        this.sku_sign = sku_sign;
    }

    /**
     * shop_id is the only boxed Integer here and reads as null when never set.
     */
    public Integer getShop_id() {
        return shop_id;
    }

    public void setShop_id(Integer shop_id) {
        this.shop_id = shop_id;
    }
}
