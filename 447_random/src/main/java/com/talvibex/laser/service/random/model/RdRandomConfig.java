/*
 * Holds one random-code configuration row as plain mutable state: a numeric id, several String
 * labels, Integer settings, two Date stamps, a memo, a state flag and a tenant code. Every String
 * setter strips leading and trailing whitespace before storing and passes null through, while
 * Integer and Date setters store their argument unchanged. There is no constructor logic,
 * validation or default, so any field never set stays null. RdRandomConfigMapper reads and writes
 * this type, and RdRandomConfigDomain carries the same settings without the two dates or the memo.
 */
package com.talvibex.laser.service.random.model;

import java.util.Date;

public class RdRandomConfig {
    /**
     * Boxed Integer, so it stays null until set; unboxing it while null throws
     * NullPointerException.
     */
    private Integer randomconfigId;

    private String randomconfigCode;

    private String randomconfigName;

    private String randomconfigBustype;

    private String randomconfigBusname;

    /**
     * These Integer settings are stored exactly as given, with no range check, so any int or null
     * is accepted.
     */
    private Integer randomconfigHosttype;

    private Integer randomconfigGentype;

    private Integer randomconfigLength;

    private Integer randomconfigValid;

    private Integer randomconfigTime;

    private Integer randomconfigEncrypt;

    /**
     * The getters for both dates return the stored Date object itself, so a caller that mutates
     * the returned Date changes this record.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String mnsconfigBustype;

    private String mnsconfigBusname;

    private String tenantCode;

    public Integer getRandomconfigId() {
        return randomconfigId;
    }

    public void setRandomconfigId(Integer randomconfigId) {
        this.randomconfigId = randomconfigId;
    }

    public String getRandomconfigCode() {
        return randomconfigCode;
    }

    public void setRandomconfigCode(String randomconfigCode) {
        // Trims before storing, so " AB1 " is kept as "AB1", and whitespace-only input is trimmed
        // rather than rejected; only null stays null. Every other String setter here follows the
        // same rule.
        this.randomconfigCode = randomconfigCode == null ? null : randomconfigCode.trim();
    }

    public String getRandomconfigName() {
        return randomconfigName;
    }

    public void setRandomconfigName(String randomconfigName) {
        this.randomconfigName = randomconfigName == null ? null : randomconfigName.trim();
    }

    public String getRandomconfigBustype() {
        return randomconfigBustype;
    }

    public void setRandomconfigBustype(String randomconfigBustype) {
        this.randomconfigBustype = randomconfigBustype == null ? null : randomconfigBustype.trim();
    }

    public String getRandomconfigBusname() {
        return randomconfigBusname;
    }

    public void setRandomconfigBusname(String randomconfigBusname) {
        this.randomconfigBusname = randomconfigBusname == null ? null : randomconfigBusname.trim();
    }

    public Integer getRandomconfigHosttype() {
        return randomconfigHosttype;
    }

    public void setRandomconfigHosttype(Integer randomconfigHosttype) {
        this.randomconfigHosttype = randomconfigHosttype;
    }

    public Integer getRandomconfigGentype() {
        return randomconfigGentype;
    }

    public void setRandomconfigGentype(Integer randomconfigGentype) {
        this.randomconfigGentype = randomconfigGentype;
    }

    public Integer getRandomconfigLength() {
        return randomconfigLength;
    }

    public void setRandomconfigLength(Integer randomconfigLength) {
        // Length is taken as-is, so zero, negative or null values are not rejected here.
        this.randomconfigLength = randomconfigLength;
    }

    public Integer getRandomconfigValid() {
        return randomconfigValid;
    }

    public void setRandomconfigValid(Integer randomconfigValid) {
        this.randomconfigValid = randomconfigValid;
    }

    public Integer getRandomconfigTime() {
        return randomconfigTime;
    }

    public void setRandomconfigTime(Integer randomconfigTime) {
        this.randomconfigTime = randomconfigTime;
    }

    public Integer getRandomconfigEncrypt() {
        return randomconfigEncrypt;
    }

    public void setRandomconfigEncrypt(Integer randomconfigEncrypt) {
        this.randomconfigEncrypt = randomconfigEncrypt;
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
        // The memo is trimmed like the other strings, so surrounding whitespace in free text is
        // lost on every set.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // dataState is stored unchecked; nothing here limits it to particular values.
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed like the other strings, so a tenant code read back can differ from the raw value
        // passed in by its surrounding spaces.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
}
