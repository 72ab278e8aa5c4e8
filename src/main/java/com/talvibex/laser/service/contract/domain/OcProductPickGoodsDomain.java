/*
 * Holds one goods line of a stock-preparation order (备货单) as sixteen private fields, each exposed
 * through a plain getter and setter with no validation, conversion or derived value. Every field
 * carries a @ColumnName label that repeats its Javadoc text. The class extends the esb transformer
 * BaseDomain. Values enter only through the setters and leave only through the getters. Nothing
 * here keeps the count fields or the ratio consistent with one another, so any such rule has to be
 * kept by the code that fills the object.
 */
package com.talvibex.laser.service.contract.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implements Serializable without declaring a serialVersionUID, so the stream version is computed
 * from the class's members. Adding or removing a field or method changes that version, and copies
 * serialized before such a change no longer deserialize.
 */
public class OcProductPickGoodsDomain extends BaseDomain implements Serializable {
    /**
     * 自增列
     */
    @ColumnName(value="自增列")
    private Integer productPickGoodsId;

    /**
     * 备货单商品明细标识
     */
    @ColumnName(value="备货单商品明细标识")
    private String productPickGoodsCode;

    /**
     * 备货单号标识
     */
    @ColumnName(value="备货单号标识")
    private String productPickCode;

    /**
     * 商品代码
     */
    @ColumnName(value="商品代码")
    private String goodsCode;

    /**
     * 商品名称
     */
    @ColumnName(value="商品名称")
    private String goodsName;

    /**
     * 商品数量
     */
    @ColumnName(value="商品数量")
    private Integer goodsNum;

    /**
     * 销售编码
     */
    @ColumnName(value="销售编码")
    private String skuEocode;

    /**
     * 物料编码
     */
    @ColumnName(value="物料编码")
    private String skuNo;

    /**
     * 物料编码名称
     */
    @ColumnName(value="物料编码名称")
    private String skuName;

    /**
     * 可发货比例
     */
    @ColumnName(value="可发货比例")
    private BigDecimal canSendRatio;

    /**
     * 可发货数量
     */
    @ColumnName(value="可发货数量")
    private Integer canSendNum;

    /**
     * 已发送数量
     */
    @ColumnName(value="已发送数量")
    private Integer sendNum;

    /**
     * 未发送数量
     */
    @ColumnName(value="未发送数量")
    private Integer unsendNum;

    /**
     * 租户ID
     */
    @ColumnName(value="租户ID")
    private String tenantCode;

    /**
     * 渠道代码
     */
    @ColumnName(value="渠道代码")
    private String channelCode;

    /**
     * 渠道名称
     */
    @ColumnName(value="渠道名称")
    private String channelName;

    /**
     * The field is a boxed Integer with no initializer, so this returns null until the setter has
     * run. Unboxing that result into an int throws NullPointerException.
     */
    public Integer getProductPickGoodsId() {
        return productPickGoodsId;
    }

    public void setProductPickGoodsId(Integer productPickGoodsId) {
        this.productPickGoodsId = productPickGoodsId;
    }

    public String getProductPickGoodsCode() {
        return productPickGoodsCode;
    }

    public void setProductPickGoodsCode(String productPickGoodsCode) {
        this.productPickGoodsCode = productPickGoodsCode;
    }

    /**
     * Holds the order-level code, which is kept apart from productPickGoodsCode, the code of this
     * line. UpdateOcProductPickNumDomain has a field with that same productPickGoodsCode name.
     */
    public String getProductPickCode() {
        return productPickCode;
    }

    public void setProductPickCode(String productPickCode) {
        this.productPickCode = productPickCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * goodsNum, canSendNum, sendNum and unsendNum are independent Integer fields, and no setter
     * touches another field. For example, raising sendNum from 3 to 5 leaves unsendNum at whatever
     * it held before.
     */
    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getSkuEocode() {
        return skuEocode;
    }

    public void setSkuEocode(String skuEocode) {
        this.skuEocode = skuEocode;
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

    public BigDecimal getCanSendRatio() {
        return canSendRatio;
    }

    /**
     * Stores the BigDecimal as given, keeping its scale. As a result 0.5 and 0.50 are unequal
     * under equals, although compareTo reports them as equal.
     */
    public void setCanSendRatio(BigDecimal canSendRatio) {
        this.canSendRatio = canSendRatio;
    }

    public Integer getCanSendNum() {
        return canSendNum;
    }

    public void setCanSendNum(Integer canSendNum) {
        this.canSendNum = canSendNum;
    }

    public Integer getSendNum() {
        return sendNum;
    }

    public void setSendNum(Integer sendNum) {
        this.sendNum = sendNum;
    }

    public Integer getUnsendNum() {
        return unsendNum;
    }

    public void setUnsendNum(Integer unsendNum) {
        this.unsendNum = unsendNum;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
