/*
 * Holds one goods record as a plain mutable bean with no logic of its own. Lombok's @Data
 * generates the getters, setters, toString, equals and hashCode from the fields below. With
 * callSuper set to false, equals and hashCode use only these fields, since the class extends only
 * Object.
 */
package com.talvibex.laser.service.searchengine.entities;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品信息表
 * */
@Data
@EqualsAndHashCode(callSuper = false)
public class RsResourceGoods {
    /**
     * Every field is a reference type, so an unset value is null rather than zero, and the
     * generated equals and hashCode compare every field, this one included.
     */
    private Integer goodsId;

    private String goodsBillbatch;

    private String memberCode;

    private String memberName;

    private String goodsCode;

    private String goodsName;

    /**
     * Date is mutable, and the generated getter and setter pass the same instance through, so
     * changing the object later also changes this bean.
     */
    private Date goodsHdate;

    private String goodsOrigin;

    private String goodsPro;

    private String goodsType;

    private String pntreeName;

    private String partsnameName;

    private String productareaName;

    private String goodsMaterial;

    private String goodsRemark;

    private String goodsSpec;

    private String goodsSpec1;

    private String goodsSpec2;

    private String goodsSpec3;

    private String goodsSpec4;

    private String goodsSpec5;

    private String goodsProperty;

    private String goodsProperty1;

    private String goodsProperty2;

    private String goodsProperty3;

    private String goodsProperty4;

    private String goodsProperty5;

    /**
     * The generated equals compares BigDecimal with equals, which also checks scale, so beans
     * holding 1.0 and 1.00 here are not equal.
     */
    private BigDecimal goodsOneweight;

    private BigDecimal goodsMinnum;

    private BigDecimal goodsWeight;

    private BigDecimal goodsNum;

    private BigDecimal goodsSupplynum;

    private BigDecimal goodsSupplyweight;

    private BigDecimal goodsAhnum;

    private BigDecimal goodsAhweight;

    private BigDecimal goodsHangnum;

    private BigDecimal goodsHangweight;

    private BigDecimal goodsTopnum;

    private BigDecimal goodsTopweight;

    private BigDecimal goodsOrdnum;

    private BigDecimal goodsOrdweight;

    private String partsnameNumunit;

    private String partsnameWeightunit;

    private BigDecimal pricesetNprice;

    private BigDecimal pricesetMakeprice;

    private BigDecimal pricesetBaseprice;

    private BigDecimal pricesetAsprice;

    private String pricesetType;

    private BigDecimal pricesetRefrice;

    private BigDecimal pricesetPrefprice;

    private BigDecimal pricesetInsideprice;

    private String areaCode;

    private String areaName;

    private String warehouseCode;

    private String warehouseName;

    private String goodsContract;

    private String dataPic;

    private String dataPicpath;

    private String memberContact;

    private String memberContactPhone;

    private Integer dataOpbillstate;

    private String memberContactQq;

    /**
     * These timestamps have no default and stay null unless a caller sets them.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String appmanageIcode;

    private String tenantCode;


}
