/*
 * Carries one product's packaging weight, volume and package quantity as read by
 * SfcProductMapper.getSfcProductWeight. SfcProductServiceImpl returns it to API callers and copies
 * its fields into the goods-update request.
 */
package com.talvibex.laser.service.ext.channel.unv.sfc.model;

/**
 * 原型机体积和重量
 */
public class SfcProductWeight {
    /**
     * 原型机型号（产品物料）
     */
    private String productCode;

    /**
     * 一次包装重量
     */
    private Double firstPkgWeight;

    /**
     * 一次包装体积
     */
    private Double firstPkgVolume;

    /**
     * 二次包装数量
     */
    private Integer packageQty;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Boxed Double and Integer types let a missing value stay null, and the update request passes
     * such nulls on unchanged.
     */
    public Double getFirstPkgWeight() {
        return firstPkgWeight;
    }

    public void setFirstPkgWeight(Double firstPkgWeight) {
        this.firstPkgWeight = firstPkgWeight;
    }

    public Double getFirstPkgVolume() {
        return firstPkgVolume;
    }

    public void setFirstPkgVolume(Double firstPkgVolume) {
        this.firstPkgVolume = firstPkgVolume;
    }

    public Integer getPackageQty() {
        return packageQty;
    }

    public void setPackageQty(Integer packageQty) {
        this.packageQty = packageQty;
    }
}
