/*
 * Carries one shipment package record as a plain mutable bean. It holds the identifiers that link
 * it to a shipment and an order, carrier and waybill data, receiver details, money, weight and
 * quantity totals with their units, warehouse and area, two timestamps, and the app and tenant
 * codes. Each field has a ColumnName label, and the class extends BaseDomain and is Serializable,
 * so instances can be passed to code that works with those types. Getters return fields directly
 * and setters store arguments without checks, so null or any string is accepted and no field is
 * derived from another.
 */
package com.talvibex.laser.service.ext.channel.dms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SgSendgoodsPackageDomain extends BaseDomain implements Serializable {


    /**
     * This fixed serialization id keeps serialized instances readable after compatible field
     * additions. Changing the value makes earlier serialized forms fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 5023248693599848842L;


    /**
     * This is a boxed Integer, so it stays null until set, and nothing here generates or checks
     * it.
     */
    @ColumnName("自增列")
    private Integer sendgoodsPackageId;
    /**
     * These codes are plain strings. Nothing in this class ties a package to its shipment or its
     * order, so the callers that fill these three codes must keep them consistent.
     */
    @ColumnName("发货包裹代码")
    private String sendgoodsPackageCode;
    @ColumnName("发货代码")
    private String sendgoodsCode;

    @ColumnName("订单单据号")
    private String contractBillcode;
    @ColumnName("包裹类型")
    private String packageType;
    @ColumnName("包裹名称")
    private String packageName;
    @ColumnName("包裹运单号")
    private String packageBillno;
    @ColumnName("配送方式（物流方代码）")
    private String packageMode;
    @ColumnName("物流代码")
    private String expressCode;
    @ColumnName("物流名称")
    private String expressName;
    /**
     * This is held as a String while the other money fields are BigDecimal, so it has no numeric
     * scale or check. Code that combines it with the BigDecimal totals must parse it first and
     * handle blank or non-numeric text.
     */
    @ColumnName("运费")
    private String packageFare;
    @ColumnName("收货联系方式")
    private String goodsReceiptPhone;
    @ColumnName("收货地址")
    private String goodsReceiptArrdess;
    @ColumnName("收货人")
    private String goodsReceiptMem;
    /**
     * BigDecimal fields keep the scale they are given. BigDecimal.equals treats 5.0 and 5.00 as
     * different, so compare these fields with compareTo. No total is computed here from amounts,
     * discounts or quantities.
     */
    @ColumnName("总价格")
    private BigDecimal goodsMoney;
    /**
     * Weight and quantity are bare numbers, and their units are kept separately in
     * partsnameWeightunit and partsnameNumunit. A weight of 2.5 only has meaning together with its
     * unit string.
     */
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    @ColumnName("数量")
    private BigDecimal goodsNum;
    @ColumnName("打包金额")
    private BigDecimal goodsPacgemoney;
    @ColumnName("原总金额")
    private BigDecimal goodsInmoney;
    @ColumnName("结算辅单位金额")
    private BigDecimal pricesetRefrice;
    @ColumnName("总额优惠额")
    private BigDecimal goodsPmoney;
    @ColumnName("总额优惠说明")
    private String goodsPmbillno;
    @ColumnName("数量单位")
    private String partsnameNumunit;
    @ColumnName("重量单位")
    private String partsnameWeightunit;
    @ColumnName("仓库代码")
    private String warehouseCode;
    @ColumnName("仓库名称")
    private String warehouseName;
    @ColumnName("地区名称")
    private String areaName;
    @ColumnName("地区代码")
    private String areaCode;
    @ColumnName("备注说明")
    private String packageRemark;
    /**
     * java.util.Date is mutable, and the getter hands back the stored reference itself, so
     * changing the returned object also changes this bean's value.
     */
    @ColumnName("使用时间")
    private Date gmtUse;
    @ColumnName("有效时间")
    private Date gmtVaild;
    /**
     * App and tenant codes have no default, so a bean built without setting them holds null for
     * both.
     */
    @ColumnName( "appcode" )
    private String appmanageIcode;
    @ColumnName( "租户ID" )
    private String tenantCode;


    public Integer getSendgoodsPackageId() {
        return sendgoodsPackageId;
    }

    /**
     * Accepts null, which clears an id that was already set.
     */
    public void setSendgoodsPackageId(Integer sendgoodsPackageId) {
        this.sendgoodsPackageId = sendgoodsPackageId;
    }

    public String getSendgoodsPackageCode() {
        return sendgoodsPackageCode;
    }

    public void setSendgoodsPackageCode(String sendgoodsPackageCode) {
        this.sendgoodsPackageCode = sendgoodsPackageCode;
    }

    public String getSendgoodsCode() {
        return sendgoodsCode;
    }

    public void setSendgoodsCode(String sendgoodsCode) {
        this.sendgoodsCode = sendgoodsCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }

    public String getPackageMode() {
        return packageMode;
    }

    public void setPackageMode(String packageMode) {
        this.packageMode = packageMode;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getPackageFare() {
        return packageFare;
    }

    /**
     * Stores the text as given without parsing, so both 12.50 and abc are accepted here.
     */
    public void setPackageFare(String packageFare) {
        this.packageFare = packageFare;
    }

    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone = goodsReceiptPhone;
    }

    public String getGoodsReceiptArrdess() {
        return goodsReceiptArrdess;
    }

    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess = goodsReceiptArrdess;
    }

    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem;
    }

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }


    public BigDecimal getGoodsPacgemoney() {
        return goodsPacgemoney;
    }

    public void setGoodsPacgemoney(BigDecimal goodsPacgemoney) {
        this.goodsPacgemoney = goodsPacgemoney;
    }
    public BigDecimal getGoodsInmoney() {
        return goodsInmoney;
    }

    public void setGoodsInmoney(BigDecimal goodsInmoney) {
        this.goodsInmoney = goodsInmoney;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public String getGoodsPmbillno() {
        return goodsPmbillno;
    }

    public void setGoodsPmbillno(String goodsPmbillno) {
        this.goodsPmbillno = goodsPmbillno;
    }

    public String getPartsnameNumunit() {
        return partsnameNumunit;
    }

    public void setPartsnameNumunit(String partsnameNumunit) {
        this.partsnameNumunit = partsnameNumunit;
    }

    public String getPartsnameWeightunit() {
        return partsnameWeightunit;
    }

    public void setPartsnameWeightunit(String partsnameWeightunit) {
        this.partsnameWeightunit = partsnameWeightunit;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPackageRemark() {
        return packageRemark;
    }

    public void setPackageRemark(String packageRemark) {
        this.packageRemark = packageRemark;
    }

    public Date getGmtUse() {
        return gmtUse;
    }

    /**
     * Keeps the caller's Date object rather than a copy, so later changes the caller makes to that
     * object appear in this bean.
     */
    public void setGmtUse(Date gmtUse) {
        this.gmtUse = gmtUse;
    }

    public Date getGmtVaild() {
        return gmtVaild;
    }

    public void setGmtVaild(Date gmtVaild) {
        this.gmtVaild = gmtVaild;
    }
    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    /**
     * Like every setter here, this overwrites the value without validation, so an empty string is
     * stored as is.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
