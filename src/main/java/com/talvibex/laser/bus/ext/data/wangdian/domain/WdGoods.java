/*
 * Carries one goods line of an order as a mutable bean: underscore-named fields, each exposed
 * through a getter and setter that store and return the value unchanged, with no checks or derived
 * values.
 */
package com.talvibex.laser.bus.ext.data.wangdian.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class WdGoods extends BaseDomain implements Serializable {
    /**
     * Accessor names keep the underscores, e.g. getSrc_oid and setSrc_oid, so renaming a field
     * means renaming its pair of accessors too.
     */
    private String src_oid;
    private BigDecimal price;
    /**
     * Quantity is a BigDecimal rather than an integer, so fractional amounts such as 1.5 are held
     * exactly; no line total of price times num is computed here.
     */
    private BigDecimal num;
    /**
     * Integer status code whose values this class does not define; null when unset.
     */
    private Integer refund_status;
    private String platform_goods_id;
    private String platform_spec_id;
    private String spec_no;
    private String api_goods_name;
    /**
     * Stored as given; nothing here applies it to price or num.
     */
    private BigDecimal discount;

    public String getSrc_oid() {
        return src_oid;
    }

    public void setSrc_oid(String src_oid) {
        this.src_oid = src_oid;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public Integer getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(Integer refund_status) {
        this.refund_status = refund_status;
    }

    public String getPlatform_goods_id() {
        return platform_goods_id;
    }

    public void setPlatform_goods_id(String platform_goods_id) {
        this.platform_goods_id = platform_goods_id;
    }

    public String getPlatform_spec_id() {
        return platform_spec_id;
    }

    public void setPlatform_spec_id(String platform_spec_id) {
        this.platform_spec_id = platform_spec_id;
    }

    public String getSpec_no() {
        return spec_no;
    }

    public void setSpec_no(String spec_no) {
        this.spec_no = spec_no;
    }

    public String getApi_goods_name() {
        return api_goods_name;
    }

    public void setApi_goods_name(String api_goods_name) {
        this.api_goods_name = api_goods_name;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }
}
