/*
 * Holds one warehouse record as a mutable bean. It has a numeric id plus string fields for codes,
 * names, contact details, type selections, member, tenant and pickup data, each with a plain
 * getter and setter. Every field except the id carries a @ColumnName label, and the class extends
 * BaseDomain and is Serializable. No method validates or transforms values: a getter returns
 * exactly what its setter stored, and fields that are never set stay null.
 */
package com.talvibex.laser.service.basicsetting.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Fields are independent of one another and no setter touches another field, so related pairs such
 * as areaCode and areaName must each be set by the caller.
 */
public class BsWarehouseDomain extends  BaseDomain implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape;
     * changing it makes instances serialized earlier fail to deserialize into this class.
     */
    private static final long serialVersionUID = -1438044443592421438L;

    private Integer warehouseId ;



    /***
    * 仓库代码
    */
    @ColumnName( "仓库代码" )
    private String warehouseCode;
    /***
    * 仓库名称
    */
    @ColumnName( "仓库名称" )
    private String warehouseName;
    /***
    * 接口：0：不启用---1：启用
    */
    @ColumnName( "接口：0：不启用---1：启用" )
    private String warehouseInterface;
    /***
    * 仓库类型（下拉选择可编辑：室内、室外）
    */
    @ColumnName( "仓库类型（下拉选择可编辑：室内、室外）" )
    private String warehouseCtype;
    /***
    * 仓库类型（下拉选择可编辑：指定、非指定）
    */
    @ColumnName( "仓库类型（下拉选择可编辑：指定、非指定）" )
    private String warehouseBtype;
    /***
    * 地区代码
    */
    @ColumnName( "地区代码" )
    private String areaCode;
    /***
     * 地区代码NAME
     */
    @ColumnName( "地区代码" )
    private String areaName;
    /***
    * 电话
    */
    @ColumnName( "电话" )
    private String warehousePhone;
    /***
    * 地址
    */
    @ColumnName( "地址" )
    private String warehouseAddr;
    /***
    * 手机
    */
    @ColumnName( "手机" )
    private String warehouseMobile;
    /***
    * 照片URL
    */
    @ColumnName( "照片URL" )
    private String warehouseUrl;
    /***
    * 备注
    */
    @ColumnName( "备注" )
    private String warehouseRemark;
    /***
    * 代码(禁止输入汉字)
    */
    @ColumnName( "代码(禁止输入汉字)" )
    private String memberCode;
    /***
    * 全称
    */
    @ColumnName( "全称" )
    private String memberName;
    /***
    * 会员主页URL
    */
    @ColumnName( "会员主页URL" )
    private String memberUrl;
    /***
     * 公司域名（为空==二级域名）
     */
    @ColumnName( "公司域名（为空==二级域名）" )
    private String tginfoCompanyurl;
    /***
     * appcode
     */
    @ColumnName( "appcode" )
    private String appmanageIcode;
    /***
     * 租户ID
     */
    @ColumnName( "租户ID" )
    private String tenantCode;

    @ColumnName( "提货方式" )
    private String takeType;

    /**
     * Returns null for a record whose id was never set, so callers that unbox to int must check
     * first.
     */
    public Integer getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Integer warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseCode() {
        return this.warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return this.warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }


    public String getWarehouseInterface() {
        return this.warehouseInterface;
    }

    /**
     * The label describes 0 as disabled and 1 as enabled, but the value is a String, so compare it
     * against "0" and "1" as text; any other string is stored unchanged.
     */
    public void setWarehouseInterface(String warehouseInterface) {
        this.warehouseInterface = warehouseInterface;
    }

    public String getWarehouseCtype() {
        return this.warehouseCtype;
    }

    public void setWarehouseCtype(String warehouseCtype) {
        this.warehouseCtype = warehouseCtype;
    }


    public String getWarehouseBtype() {
        return this.warehouseBtype;
    }

    public void setWarehouseBtype(String warehouseBtype) {
        this.warehouseBtype = warehouseBtype;
    }


    public String getAreaCode() {
        return this.areaCode;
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
        return this.warehousePhone;
    }

    public void setWarehousePhone(String warehousePhone) {
        this.warehousePhone = warehousePhone;
    }

    public String getWarehouseAddr() {
        return this.warehouseAddr;
    }

    public void setWarehouseAddr(String warehouseAddr) {
        this.warehouseAddr = warehouseAddr;
    }

    public String getWarehouseMobile() {
        return this.warehouseMobile;
    }

    public void setWarehouseMobile(String warehouseMobile) {
        this.warehouseMobile = warehouseMobile;
    }


    public String getWarehouseUrl() {
        return this.warehouseUrl;
    }

    public void setWarehouseUrl(String warehouseUrl) {
        this.warehouseUrl = warehouseUrl;
    }

    public String getWarehouseRemark() {
        return this.warehouseRemark;
    }

    public void setWarehouseRemark(String warehouseRemark) {
        this.warehouseRemark = warehouseRemark;
    }

    public String getMemberCode() {
        return this.memberCode;
    }

    /**
     * The label forbids Chinese characters in this code, but the setter stores any string without
     * checking, so callers must enforce that rule.
     */
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return this.memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberUrl() {
        return this.memberUrl;
    }

    public void setMemberUrl(String memberUrl) {
        this.memberUrl = memberUrl;
    }

    public String getTginfoCompanyurl() {
        return tginfoCompanyurl;
    }

    /**
     * Per its label, an empty value means the second-level domain is used; the setter keeps empty
     * and null exactly as given, so telling them apart is left to the caller.
     */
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

    /**
     * Stores the pickup type exactly as passed, with no check against a set of allowed values.
     */
    public void setTakeType(String takeType) {
        this.takeType = takeType;
    }
}
