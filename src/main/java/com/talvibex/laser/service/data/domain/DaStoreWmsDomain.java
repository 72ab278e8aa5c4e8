/*
 * Holds one record made of an id, a code, a type, a memo, a state and time fields, with no
 * quantity or amount fields. Getters return fields as held and setters replace them unchecked;
 * every field starts null, and instances compare by identity because equals is not overridden.
 */
package com.talvibex.laser.service.data.domain;

import java.util.Date;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class DaStoreWmsDomain {

    /**
     * storeWmsEtime and storeWmsStime are Dates and storeWmsTime a String, the same split as in
     * DaStoreSkuDomain; no order between the two Dates is enforced.
     */
    private Date storeWmsEtime;

    private Date storeWmsStime;

    private String storeWmsType;

    private String storeWmsTime;

    private String tenantCode;

    private Integer dataState;

    /**
     * memo is free text with no length limit here, null included.
     */
    private String memo;

    private Date gmtCreate;

    private Date gmtModified;

    private String storeWmsCode;

    /**
     * An Integer id, null until set; compare it with equals, since == on boxed values above 127
     * can report equal ids as different.
     */
    private Integer storeWmsId;

    public Date getStoreWmsEtime() {
        return storeWmsEtime;
    }

    public void setStoreWmsEtime(Date storeWmsEtime) {
        this.storeWmsEtime = storeWmsEtime;
    }

    public Date getStoreWmsStime() {
        return storeWmsStime;
    }

    public void setStoreWmsStime(Date storeWmsStime) {
        this.storeWmsStime = storeWmsStime;
    }

    public String getStoreWmsType() {
        return storeWmsType;
    }

    public void setStoreWmsType(String storeWmsType) {
        this.storeWmsType = storeWmsType;
    }

    public String getStoreWmsTime() {
        return storeWmsTime;
    }

    public void setStoreWmsTime(String storeWmsTime) {
        this.storeWmsTime = storeWmsTime;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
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

    public String getStoreWmsCode() {
        return storeWmsCode;
    }

    public void setStoreWmsCode(String storeWmsCode) {
        this.storeWmsCode = storeWmsCode;
    }

    public Integer getStoreWmsId() {
        return storeWmsId;
    }

    public void setStoreWmsId(Integer storeWmsId) {
        this.storeWmsId = storeWmsId;
    }
}
