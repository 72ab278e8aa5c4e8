/*
 * Represents one row linking a shipping record to a send-goods document: its own key and code, the
 * parent shipping id and code, untaxed unshipped and shipped amounts, apportioned freight, status,
 * tenant and operator fields, and the send-goods document carried as JSON text. Like
 * WhShippingDomain it is a plain bean whose getters and setters store and return values unchanged,
 * with no validation or derived fields.
 */
package com.talvibex.laser.service.warehouse.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * 装车发货关系表
 */
public class WhShippingSendgoodsDomain extends BaseDomain implements Serializable {

    @ColumnName("主键")
    private Integer shippingSendgoodsId;

    @ColumnName("编码")
    private String shippingSendgoodsCode;

    /**
     * Matches WhShippingDomain.shippingId by name and Integer type; nothing here checks that the
     * referenced shipping record exists.
     */
    @ColumnName("wh_shipping主键")
    private Integer shippingId;

    @ColumnName("编码")
    private String shippingCode;

    /**
     * The amount fields are Strings, so their setters accept any text; a caller doing arithmetic
     * must parse them, for example new BigDecimal("12.50"), which throws NumberFormatException on
     * text like "abc".
     */
    @ColumnName("待发货金额(未税)")
    private String unshippedAmount;

    @ColumnName("实际发货金额(未税)")
    private String shippedAmount;

    /**
     * The apportioned freight and freightAmount are separate fields; setting one never copies the
     * value into the other, so the caller keeps them in step.
     */
    @ColumnName("分摊运费金额")
    private String freightAmountApportion;

    @ColumnName("运费同分摊运费金额")
    private String freightAmount;

    @ColumnName("备注")
    private String memo;

    /**
     * Integer status code whose meaning is not defined or checked in this class.
     */
    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("操作员名称")
    private String userName;

    @ColumnName("操作员代码")
    private String userCode;

    @ColumnName("修改操作员名称")
    private String userEname;

    @ColumnName("修改操作员代码")
    private String userEcode;

    /**
     * The send-goods document is kept as raw JSON text and is neither parsed nor checked here, so
     * a malformed string is only noticed by whatever reads it later.
     */
    @ColumnName("发货单Json")
    private String sendgoods;

    public Integer getShippingSendgoodsId() {
        return shippingSendgoodsId;
    }

    public void setShippingSendgoodsId(Integer shippingSendgoodsId) {
        this.shippingSendgoodsId = shippingSendgoodsId;
    }

    public String getShippingSendgoodsCode() {
        return shippingSendgoodsCode;
    }

    public void setShippingSendgoodsCode(String shippingSendgoodsCode) {
        this.shippingSendgoodsCode = shippingSendgoodsCode;
    }

    public String getShippingCode() {
        return shippingCode;
    }

    public void setShippingCode(String shippingCode) {
        this.shippingCode = shippingCode;
    }

    public Integer getShippingId() {
        return shippingId;
    }

    public void setShippingId(Integer shippingId) {
        this.shippingId = shippingId;
    }

    public String getUnshippedAmount() {
        return unshippedAmount;
    }

    public void setUnshippedAmount(String unshippedAmount) {
        this.unshippedAmount = unshippedAmount;
    }

    public String getShippedAmount() {
        return shippedAmount;
    }

    public void setShippedAmount(String shippedAmount) {
        this.shippedAmount = shippedAmount;
    }

    public String getFreightAmountApportion() {
        return freightAmountApportion;
    }

    public void setFreightAmountApportion(String freightAmountApportion) {
        this.freightAmountApportion = freightAmountApportion;
    }

    public String getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserEname() {
        return userEname;
    }

    public void setUserEname(String userEname) {
        this.userEname = userEname;
    }

    public String getUserEcode() {
        return userEcode;
    }

    public void setUserEcode(String userEcode) {
        this.userEcode = userEcode;
    }

    public String getSendgoods() {
        return sendgoods;
    }

    public void setSendgoods(String sendgoods) {
        this.sendgoods = sendgoods;
    }

}
