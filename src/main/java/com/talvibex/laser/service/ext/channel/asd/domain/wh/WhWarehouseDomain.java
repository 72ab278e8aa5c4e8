/*
 * Holds one warehouse record and its member, tenant and pickup details as plain get/set pairs, on
 * top of what BaseDomain supplies, and is Serializable. Every field except warehouseId carries a
 * @ColumnName label describing that column in Chinese. No accessor validates, trims or converts
 * anything, so nulls and any string pass straight through.
 */
package com.talvibex.laser.service.ext.channel.asd.domain.wh;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class WhWarehouseDomain extends BaseDomain implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization from deriving one from the class shape, so
     * streams stay readable after compatible field changes as long as this value is left alone.
     */
    private static final long serialVersionUID = 5019529178638248023L;
    private Integer warehouseId;//仓库Id
    @ColumnName(value = "仓库代码")
    private String warehouseCode;
    @ColumnName(value = "外系统代码  ")
    private String warehouseOcode;
    @ColumnName(value = "仓库名称")
    private String warehouseName;
    /**
     * Kept as a String, not a boolean. The label describes "0" as off and "1" as on, but the
     * setter accepts any value, so readers must compare the text themselves.
     */
    @ColumnName(value = "接口：0：不启用---1：启用")
    private String warehouseInterface;
    /**
     * Both type fields are free strings. The labels list the dropdown choices (indoor/outdoor
     * here, designated/non-designated below), but nothing here restricts the value to them.
     */
    @ColumnName(value = "仓库类型（下拉选择可编辑：室内、室外）")
    private String warehouseCtype;
    @ColumnName(value = "仓库类型（下拉选择可编辑：指定、非指定）")
    private String warehouseBtype;
    @ColumnName(value = "地区代码")
    private String areaCode;
    @ColumnName(value = "地区代码")
    private String areaName;
    @ColumnName(value = "电话")
    private String warehousePhone    ;
    @ColumnName(value = "地址")
    private String warehouseAddr    ;
    @ColumnName(value = "手机")
    private String warehouseMobile   ;
    @ColumnName(value = "照片URL")
    private String warehouseUrl      ;
    @ColumnName(value = "备注")
    private String warehouseRemark   ;
    /**
     * The label forbids Chinese characters in this code, yet setMemberCode stores whatever it is
     * given, so that rule must be enforced by whoever fills the object.
     */
    @ColumnName(value = "代码(禁止输入汉字)")
    private String memberCode;
    @ColumnName(value = "全称")
    private String memberName;
    @ColumnName(value = "会员主页URL")
    private String memberUrl;
    /**
     * Per its label, an empty value here means the second-level domain is used instead. This class
     * applies no such fallback itself.
     */
    @ColumnName(value = "公司域名（为空==二级域名）")
    private String tginfoCompanyurl;
    @ColumnName(value = "appcode")
    private String appmanageIcode;
    @ColumnName(value = "租户ID")
    private String tenantCode;
    @ColumnName(value = "提货方式")
    private String takeType;

    /**
     * The accessors below only read or write their field, with no side effects, so they can be
     * called in any order.
     */
    public String getWarehouseOcode() {
        return warehouseOcode;
    }

    public void setWarehouseOcode(String warehouseOcode) {
        this.warehouseOcode = warehouseOcode;
    }

    public Integer getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Integer warehouseId) {
        this.warehouseId = warehouseId;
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

    public String getWarehouseInterface() {
        return warehouseInterface;
    }

    public void setWarehouseInterface(String warehouseInterface) {
        this.warehouseInterface = warehouseInterface;
    }

    public String getWarehouseCtype() {
        return warehouseCtype;
    }

    public void setWarehouseCtype(String warehouseCtype) {
        this.warehouseCtype = warehouseCtype;
    }

    public String getWarehouseBtype() {
        return warehouseBtype;
    }

    public void setWarehouseBtype(String warehouseBtype) {
        this.warehouseBtype = warehouseBtype;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getWarehousePhone() {
        return warehousePhone;
    }

    public void setWarehousePhone(String warehousePhone) {
        this.warehousePhone = warehousePhone;
    }

    public String getWarehouseAddr() {
        return warehouseAddr;
    }

    public void setWarehouseAddr(String warehouseAddr) {
        this.warehouseAddr = warehouseAddr;
    }

    public String getWarehouseMobile() {
        return warehouseMobile;
    }

    public void setWarehouseMobile(String warehouseMobile) {
        this.warehouseMobile = warehouseMobile;
    }

    public String getWarehouseUrl() {
        return warehouseUrl;
    }

    public void setWarehouseUrl(String warehouseUrl) {
        this.warehouseUrl = warehouseUrl;
    }

    public String getWarehouseRemark() {
        return warehouseRemark;
    }

    public void setWarehouseRemark(String warehouseRemark) {
        this.warehouseRemark = warehouseRemark;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberUrl() {
        return memberUrl;
    }

    public void setMemberUrl(String memberUrl) {
        this.memberUrl = memberUrl;
    }

    public String getTginfoCompanyurl() {
        return tginfoCompanyurl;
    }

    public void setTginfoCompanyurl(String tginfoCompanyurl) {
        this.tginfoCompanyurl = tginfoCompanyurl;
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

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getTakeType() {
        return takeType;
    }

    public void setTakeType(String takeType) {
        this.takeType = takeType;
    }
}
