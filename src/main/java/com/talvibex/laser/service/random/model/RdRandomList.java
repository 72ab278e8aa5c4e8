/*
 * Holds one issued random-code row as plain mutable state, the type RdRandomListMapper reads and
 * writes. Every String setter trims leading and trailing whitespace before storing and passes null
 * through, while Integer and Date setters store their arguments unchanged. Besides the code
 * itself, it records business and message types, host, app key, tenant, a validity Date, creation
 * and modification Dates, a memo and an extension string.
 */
package com.talvibex.laser.service.random.model;

import java.util.Date;

public class RdRandomList {
    /**
     * Boxed Integer id, null until set; unboxing it while null throws NullPointerException.
     */
    private Integer randomlistId;

    private String randomlistCode;

    private String randomlistBustype;

    private String randomlistBusname;

    private String randomlistRandom;

    private Date randomlistValidtime;

    private String randomlistHost;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String mnsconfigBustype;

    private String mnsconfigBusname;

    private String appmanageAppkey;

    private String tenantCode;

    private String mnslistExp;

    public Integer getRandomlistId() {
        return randomlistId;
    }

    public void setRandomlistId(Integer randomlistId) {
        this.randomlistId = randomlistId;
    }

    public String getRandomlistCode() {
        return randomlistCode;
    }

    public void setRandomlistCode(String randomlistCode) {
        this.randomlistCode = randomlistCode == null ? null : randomlistCode.trim();
    }

    public String getRandomlistBustype() {
        return randomlistBustype;
    }

    public void setRandomlistBustype(String randomlistBustype) {
        this.randomlistBustype = randomlistBustype == null ? null : randomlistBustype.trim();
    }

    public String getRandomlistBusname() {
        return randomlistBusname;
    }

    public void setRandomlistBusname(String randomlistBusname) {
        this.randomlistBusname = randomlistBusname == null ? null : randomlistBusname.trim();
    }

    public String getRandomlistRandom() {
        return randomlistRandom;
    }

    public void setRandomlistRandom(String randomlistRandom) {
        // Trims the code value, so " 4821 " is stored as "4821" and the stored value can differ
        // from the raw input; only null stays null.
        this.randomlistRandom = randomlistRandom == null ? null : randomlistRandom.trim();
    }

    public Date getRandomlistValidtime() {
        return randomlistValidtime;
    }

    public void setRandomlistValidtime(Date randomlistValidtime) {
        // Stores the given Date object itself, not a copy, so the caller and this row share it;
        // nothing here compares it with the current time.
        this.randomlistValidtime = randomlistValidtime;
    }

    public String getRandomlistHost() {
        return randomlistHost;
    }

    public void setRandomlistHost(String randomlistHost) {
        // Host is trimmed but not otherwise validated.
        this.randomlistHost = randomlistHost == null ? null : randomlistHost.trim();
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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getMnsconfigBustype() {
        return mnsconfigBustype;
    }

    public void setMnsconfigBustype(String mnsconfigBustype) {
        this.mnsconfigBustype = mnsconfigBustype == null ? null : mnsconfigBustype.trim();
    }

    public String getMnsconfigBusname() {
        return mnsconfigBusname;
    }

    public void setMnsconfigBusname(String mnsconfigBusname) {
        this.mnsconfigBusname = mnsconfigBusname == null ? null : mnsconfigBusname.trim();
    }

    public String getAppmanageAppkey() {
        return appmanageAppkey;
    }

    public void setAppmanageAppkey(String appmanageAppkey) {
        // The app key is trimmed as well, so keys that differ only by surrounding spaces are
        // stored identically.
        this.appmanageAppkey = appmanageAppkey == null ? null : appmanageAppkey.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getMnslistExp() {
        return mnslistExp;
    }

    public void setMnslistExp(String mnslistExp) {
        // The extension string is trimmed too, which removes whitespace at both ends of the stored
        // text but leaves its inner content untouched.
        this.mnslistExp = mnslistExp == null ? null : mnslistExp.trim();
    }
}
