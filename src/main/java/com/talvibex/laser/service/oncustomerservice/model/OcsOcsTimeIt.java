/*
 * Holds one OcsOcsTimeIt item as plain mutable state. It carries its own item code, ocstimeId and
 * ocstimeCode fields named like those on OcsOcsTime, and sort, type, value, start/end and
 * start/end-time fields that are all kept as strings, alongside the dates, data state, application
 * and tenant fields. Every String setter trims surrounding whitespace and lets null through, while
 * the Integer and Date setters store the argument unchanged. No method checks how fields relate to
 * one another.
 */
package com.talvibex.laser.service.oncustomerservice.model;

import java.util.Date;

/**
 * There is no equals, hashCode or toString override, so instances compare by identity and print as
 * the class name with an identity hash code.
 */
public class OcsOcsTimeIt {
    /**
     * 模型Id
     *
     * db_column: ocstime_id
     */  
	private Integer ocstimeId;

    /**
     * 模型项编号
     *
     * db_column: ocstime_it_code
     */  
	private String ocstimeItCode;

    /**
     * 模型编号
     *
     * db_column: ocstime_code
     */  
	private String ocstimeCode;

    /**
     * 模型项排序
     *
     * db_column: ocstime_it_sort
     */  
	private String ocstimeItSort;

    /**
     * 总体类型
     *
     * db_column: ocstime_it_type
     */  
	private String ocstimeItType;

    /**
     * 参数值
     *
     * db_column: ocstime_it_value
     */  
	private String ocstimeItValue;

    /**
     * 参数开始值
     *
     * db_column: ocstime_it_start
     */  
	private String ocstimeItStart;

    /**
     * 参数结束值
     *
     * db_column: ocstime_it_end
     */  
	private String ocstimeItEnd;

    /**
     * 开始时间
     *
     * db_column: ocstime_it_startt
     */  
	private String ocstimeItStartt;

    /**
     * 结束时间
     *
     * db_column: ocstime_it_endt
     */  
	private String ocstimeItEndt;

    /**
     * 创建时间
     *
     * db_column: gmt_create
     */  
	private Date gmtCreate;

    /**
     * 修改时间
     *
     * db_column: gmt_modified
     */  
	private Date gmtModified;

    /**
     * 生效时间
     *
     * db_column: gmt_use
     */  
	private Date gmtUse;

    /**
     * 失效时间
     *
     * db_column: gmt_vaild
     */  
	private Date gmtVaild;

    /**
     * 模型备注
     *
     * db_column: memo
     */  
	private String memo;

    /**
     * 数据状态
     *
     * db_column: data_state
     */  
	private Integer dataState;

    /**
     * 应用ID
     *
     * db_column: appmanage_icode
     */  
	private String appmanageIcode;

    /**
     * 租户ID
     *
     * db_column: tenant_code
     */  
	private String tenantCode;

    /**
     * Unset fields read as null; no getter supplies a default value.
     */
    public Integer getOcstimeId() {
        return ocstimeId;
    }

    public void setOcstimeId(Integer ocstimeId) {
        this.ocstimeId = ocstimeId;
    }

    public String getOcstimeItCode() {
        return ocstimeItCode;
    }

    public void setOcstimeItCode(String ocstimeItCode) {
        this.ocstimeItCode = ocstimeItCode == null ? null : ocstimeItCode.trim();
    }

    public String getOcstimeCode() {
        return ocstimeCode;
    }

    /**
     * ocstimeCode is set independently of ocstimeId. Nothing here keeps the two consistent with
     * each other or with any OcsOcsTime record that lists this item.
     */
    public void setOcstimeCode(String ocstimeCode) {
        this.ocstimeCode = ocstimeCode == null ? null : ocstimeCode.trim();
    }

    public String getOcstimeItSort() {
        return ocstimeItSort;
    }

    /**
     * The sort value is text, so " 3 " becomes "3" and no numeric check applies; ordering by this
     * field depends on how callers compare the strings.
     */
    public void setOcstimeItSort(String ocstimeItSort) {
        this.ocstimeItSort = ocstimeItSort == null ? null : ocstimeItSort.trim();
    }

    public String getOcstimeItType() {
        return ocstimeItType;
    }

    public void setOcstimeItType(String ocstimeItType) {
        this.ocstimeItType = ocstimeItType == null ? null : ocstimeItType.trim();
    }

    public String getOcstimeItValue() {
        return ocstimeItValue;
    }

    public void setOcstimeItValue(String ocstimeItValue) {
        this.ocstimeItValue = ocstimeItValue == null ? null : ocstimeItValue.trim();
    }

    public String getOcstimeItStart() {
        return ocstimeItStart;
    }

    /**
     * Start and end values are plain strings. No parsing happens and nothing ensures the start is
     * not past the end; only outer whitespace is removed.
     */
    public void setOcstimeItStart(String ocstimeItStart) {
        this.ocstimeItStart = ocstimeItStart == null ? null : ocstimeItStart.trim();
    }

    public String getOcstimeItEnd() {
        return ocstimeItEnd;
    }

    public void setOcstimeItEnd(String ocstimeItEnd) {
        this.ocstimeItEnd = ocstimeItEnd == null ? null : ocstimeItEnd.trim();
    }

    public String getOcstimeItStartt() {
        return ocstimeItStartt;
    }

    /**
     * The time pair follows the same rule: a whitespace-only argument is stored as an empty
     * string, not null.
     */
    public void setOcstimeItStartt(String ocstimeItStartt) {
        this.ocstimeItStartt = ocstimeItStartt == null ? null : ocstimeItStartt.trim();
    }

    public String getOcstimeItEndt() {
        return ocstimeItEndt;
    }

    public void setOcstimeItEndt(String ocstimeItEndt) {
        this.ocstimeItEndt = ocstimeItEndt == null ? null : ocstimeItEndt.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * The Date reference is kept without copying, so later changes to that same Date object made
     * elsewhere show up here.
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
     * Any Integer, null included, is accepted with no range check.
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

    /**
     * Because of trimming, " T1 " and "T1" end up as the same stored tenantCode.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
