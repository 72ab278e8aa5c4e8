/*
 * Holds one record of string and date fields, keyed by an Integer id and two string codes, with a
 * getter and setter for each field and no other logic. Every String setter trims its argument and
 * passes null through unchanged. The Date and Integer setters store exactly what they receive.
 * Getters return the stored value with no default, so a field that was never set reads back as
 * null. No field is checked against another, and the setters can be called in any order.
 */
package com.talvibex.laser.service.wa.model;

import java.util.Date;

public class WaWaiteruserIt {
    /**
     * 服务器id;表wa_waiteruser的主键
     */
    private Integer waiteruserId;

    /**
     * 子表编码;waiterUserItCode
     */
    private String waiteruserItCode;

    /**
     * 服务器编码;表wa_waiteruser的waiterUserCode
     */
    private String waiteruserCode;

    /**
     * 排序;sort
     */
    private String waiteruserItSort;

    /**
     * 类型;type
     */
    private String waiteruserItType;

    /**
     * 值;value
     */
    private String waiteruserItValue;

    /**
     * 开始值;start
     */
    private String waiteruserItStart;

    /**
     * 结束值;end
     */
    private String waiteruserItEnd;

    /**
     * 开始文本;startt
     */
    private String waiteruserItStartt;

    /**
     * 结束文本;endt
     */
    private String waiteruserItEndt;

    /** 创建时间 */
    private Date gmtCreate;
    /** 修改时间 */
    private Date gmtModified;
    /** 开始使用时间 */
    private Date gmtUse;
    /** 失效时间 */
    private Date gmtVaild;
    /** 备注 */
    private String memo;
    /** 状态 */
    private Integer dataState;
    /** 应用编号 */
    private String appmanageIcode;
    /** 租户 ID */
    private String tenantCode;

    /**
     * Returns the boxed Integer as stored. It is null until setWaiteruserId is called, so unboxing
     * the result into an int would throw NullPointerException.
     */
    public Integer getWaiteruserId() {
        return waiteruserId;
    }

    public void setWaiteruserId(Integer waiteruserId) {
        this.waiteruserId = waiteruserId;
    }

    public String getWaiteruserItCode() {
        return waiteruserItCode;
    }

    /**
     * A null argument stays null; otherwise leading and trailing whitespace is cut, so " A01 " is
     * stored as "A01", and a value made only of spaces is stored as an empty string rather than
     * null. Every String setter in this class follows the same rule.
     */
    public void setWaiteruserItCode(String waiteruserItCode) {
        this.waiteruserItCode = waiteruserItCode == null ? null : waiteruserItCode.trim();
    }

    public String getWaiteruserCode() {
        return waiteruserCode;
    }

    public void setWaiteruserCode(String waiteruserCode) {
        this.waiteruserCode = waiteruserCode == null ? null : waiteruserCode.trim();
    }

    public String getWaiteruserItSort() {
        return waiteruserItSort;
    }

    /**
     * The sort value is kept as text and trimmed like the other strings; no numeric conversion or
     * range check happens here.
     */
    public void setWaiteruserItSort(String waiteruserItSort) {
        this.waiteruserItSort = waiteruserItSort == null ? null : waiteruserItSort.trim();
    }

    public String getWaiteruserItType() {
        return waiteruserItType;
    }

    public void setWaiteruserItType(String waiteruserItType) {
        this.waiteruserItType = waiteruserItType == null ? null : waiteruserItType.trim();
    }

    public String getWaiteruserItValue() {
        return waiteruserItValue;
    }

    public void setWaiteruserItValue(String waiteruserItValue) {
        this.waiteruserItValue = waiteruserItValue == null ? null : waiteruserItValue.trim();
    }

    public String getWaiteruserItStart() {
        return waiteruserItStart;
    }

    /**
     * The start and end values are set independently and neither setter reads the other field, so
     * any pair can be held, including both null.
     */
    public void setWaiteruserItStart(String waiteruserItStart) {
        this.waiteruserItStart = waiteruserItStart == null ? null : waiteruserItStart.trim();
    }

    public String getWaiteruserItEnd() {
        return waiteruserItEnd;
    }

    public void setWaiteruserItEnd(String waiteruserItEnd) {
        this.waiteruserItEnd = waiteruserItEnd == null ? null : waiteruserItEnd.trim();
    }

    public String getWaiteruserItStartt() {
        return waiteruserItStartt;
    }

    public void setWaiteruserItStartt(String waiteruserItStartt) {
        this.waiteruserItStartt = waiteruserItStartt == null ? null : waiteruserItStartt.trim();
    }

    public String getWaiteruserItEndt() {
        return waiteruserItEndt;
    }

    public void setWaiteruserItEndt(String waiteruserItEndt) {
        this.waiteruserItEndt = waiteruserItEndt == null ? null : waiteruserItEndt.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Stores the caller's Date reference without copying it, so later changes to that Date object
     * show through getGmtCreate. The other three Date setters behave the same way.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Date getGmtUse() {
        return gmtUse;
    }

    public void setGmtUse(Date gmtUse) {
        this.gmtUse = gmtUse;
    }

    public Date getGmtVaild() {
        return gmtVaild;
    }

    public void setGmtVaild(Date gmtVaild) {
        this.gmtVaild = gmtVaild;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    /**
     * Stored as given, with no check of range or allowed values; null is accepted.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
