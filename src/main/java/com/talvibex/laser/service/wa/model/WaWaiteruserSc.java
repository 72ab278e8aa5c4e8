/*
 * Holds one record of text fields keyed by an Integer id and two string codes. It carries a type,
 * a name, three value slots, three URL slots and a remark, plus shared date, state, memo,
 * application and tenant fields. Each field has a plain getter and setter, and there is no other
 * behaviour. String setters trim their argument and keep null as null, while Date and Integer
 * setters store the argument unchanged. Unset fields read back as null, and no setter checks one
 * field against another.
 */
package com.talvibex.laser.service.wa.model;

import java.util.Date;

public class WaWaiteruserSc {
    /**
     * 服务器id;表wa_waiteruser的主键
     */
    private Integer waiteruserId;

    /**
     * 子表编码;waiterUserScCode
     */
    private String waiteruserScCode;

    /**
     * 服务器编码;表wa_waiteruser的waiterUserCode
     */
    private String waiteruserCode;

    /**
     * 资源类型;type
     */
    private String waiteruserScType;

    /**
     * 资源文本;tname
     */
    private String waiteruserScTname;

    /**
     * 资源值;tvalue
     */
    private String waiteruserScTvalue;

    /**
     * 资源值1;tvalue1
     */
    private String waiteruserScTvalue1;

    /**
     * 资源值2;tvalue2
     */
    private String waiteruserScTvalue2;

    /**
     * 拼音URL;tURl
     */
    private String waiteruserScTurl;

    /**
     * 拼音URL1;tURl1
     */
    private String waiteruserScTurl1;

    /**
     * 拼音URL2;tURl2
     */
    private String waiteruserScTurl2;

    /**
     * 备注;remark
     */
    private String waiteruserScTremark;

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
     * Returns the boxed id as stored. It is null until the setter runs, so unboxing it into an int
     * would throw NullPointerException.
     */
    public Integer getWaiteruserId() {
        return waiteruserId;
    }

    public void setWaiteruserId(Integer waiteruserId) {
        this.waiteruserId = waiteruserId;
    }

    public String getWaiteruserScCode() {
        return waiteruserScCode;
    }

    /**
     * Null is kept as null; otherwise surrounding whitespace is removed, so " X9 " becomes "X9",
     * and a value of only spaces becomes an empty string, not null. All String setters here apply
     * this rule.
     */
    public void setWaiteruserScCode(String waiteruserScCode) {
        this.waiteruserScCode = waiteruserScCode == null ? null : waiteruserScCode.trim();
    }

    public String getWaiteruserCode() {
        return waiteruserCode;
    }

    public void setWaiteruserCode(String waiteruserCode) {
        this.waiteruserCode = waiteruserCode == null ? null : waiteruserCode.trim();
    }

    public String getWaiteruserScType() {
        return waiteruserScType;
    }

    public void setWaiteruserScType(String waiteruserScType) {
        this.waiteruserScType = waiteruserScType == null ? null : waiteruserScType.trim();
    }

    public String getWaiteruserScTname() {
        return waiteruserScTname;
    }

    public void setWaiteruserScTname(String waiteruserScTname) {
        this.waiteruserScTname = waiteruserScTname == null ? null : waiteruserScTname.trim();
    }

    public String getWaiteruserScTvalue() {
        return waiteruserScTvalue;
    }

    /**
     * The value, value1 and value2 fields are separate, each trimmed the same way. Setting one
     * never clears or fills another.
     */
    public void setWaiteruserScTvalue(String waiteruserScTvalue) {
        this.waiteruserScTvalue = waiteruserScTvalue == null ? null : waiteruserScTvalue.trim();
    }

    public String getWaiteruserScTvalue1() {
        return waiteruserScTvalue1;
    }

    public void setWaiteruserScTvalue1(String waiteruserScTvalue1) {
        this.waiteruserScTvalue1 = waiteruserScTvalue1 == null ? null : waiteruserScTvalue1.trim();
    }

    public String getWaiteruserScTvalue2() {
        return waiteruserScTvalue2;
    }

    public void setWaiteruserScTvalue2(String waiteruserScTvalue2) {
        this.waiteruserScTvalue2 = waiteruserScTvalue2 == null ? null : waiteruserScTvalue2.trim();
    }

    public String getWaiteruserScTurl() {
        return waiteruserScTurl;
    }

    /**
     * Only leading and trailing whitespace is removed, so "a b " is stored as "a b". No format or
     * encoding check is made on the URL text, and the same holds for the other two URL setters.
     */
    public void setWaiteruserScTurl(String waiteruserScTurl) {
        this.waiteruserScTurl = waiteruserScTurl == null ? null : waiteruserScTurl.trim();
    }

    public String getWaiteruserScTurl1() {
        return waiteruserScTurl1;
    }

    public void setWaiteruserScTurl1(String waiteruserScTurl1) {
        this.waiteruserScTurl1 = waiteruserScTurl1 == null ? null : waiteruserScTurl1.trim();
    }

    public String getWaiteruserScTurl2() {
        return waiteruserScTurl2;
    }

    public void setWaiteruserScTurl2(String waiteruserScTurl2) {
        this.waiteruserScTurl2 = waiteruserScTurl2 == null ? null : waiteruserScTurl2.trim();
    }

    public String getWaiteruserScTremark() {
        return waiteruserScTremark;
    }

    public void setWaiteruserScTremark(String waiteruserScTremark) {
        // The remark and memo fields are stored separately and both are trimmed. Setting one
        // leaves the other unchanged.
        this.waiteruserScTremark = waiteruserScTremark == null ? null : waiteruserScTremark.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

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

    /**
     * Keeps the caller's Date object itself rather than a copy, so later changes to it are seen by
     * getGmtUse. The other Date setters work the same way.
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
     * Accepts any Integer, including null, with no check of allowed states.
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
     * Because the value is trimmed, " t1" and "t1" passed to this setter end up stored as the same
     * string.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
