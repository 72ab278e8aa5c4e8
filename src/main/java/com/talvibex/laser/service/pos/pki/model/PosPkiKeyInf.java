/*
 * Holds one row of key information as a plain mutable bean: every field is private and reached
 * only through its getter and setter, with no validation, defaults or logic linking one field to
 * another. Each String setter trims surrounding whitespace before storing and keeps null as null.
 * Integer and Date setters store the argument unchanged. So a value read back differs from the one
 * written only by that trimming.
 */
package com.talvibex.laser.service.pos.pki.model;

import java.util.Date;

public class PosPkiKeyInf {
    /**
     * The Integer fields, this one included, accept null and any int value; nothing here checks
     * range, sign or uniqueness, so those rules must be enforced by whoever fills or persists the
     * bean.
     */
    private Integer keyInfId;

    private String keyIdx;

    private Integer hsmIdx;

    /**
     * modLen is held as a String, not a number, so it goes through the same trimming as the other
     * text fields and is never parsed or range-checked here.
     */
    private String modLen;

    private String keyFormat;

    private String passwd;

    private String pubKey;

    private String priKey;

    private Integer keyType;

    private Integer keySrc;

    private Integer storage;

    /**
     * pri1Key, pri1Len and pri1Idx form the first of three parallel groups (pri1, pri2, pri3) with
     * the same Key/Len/Idx shape; no code here ties a Len value to the actual length of its Key
     * string, so keeping them consistent is up to the caller.
     */
    private String pri1Key;

    private Integer pri1Len;

    private String pri1Idx;

    private String pri2Key;

    private Integer pri2Len;

    private String pri2Idx;

    private String pri3Key;

    private Integer pri3Len;

    private String pri3Idx;

    private String reserved;

    private String description;

    private Integer keyLevel;

    /**
     * gmtCreate and gmtModified are never filled automatically; they stay null until a caller sets
     * them.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getKeyInfId() {
        return keyInfId;
    }

    public void setKeyInfId(Integer keyInfId) {
        this.keyInfId = keyInfId;
    }

    public String getKeyIdx() {
        return keyIdx;
    }

    public void setKeyIdx(String keyIdx) {
        // Trimming example: setKeyIdx("  01 ") stores "01", an all-blank argument such as "   "
        // becomes the empty string rather than null, and null stays null. Every other String
        // setter follows the same rule.
        this.keyIdx = keyIdx == null ? null : keyIdx.trim();
    }

    public Integer getHsmIdx() {
        return hsmIdx;
    }

    public void setHsmIdx(Integer hsmIdx) {
        this.hsmIdx = hsmIdx;
    }

    public String getModLen() {
        return modLen;
    }

    public void setModLen(String modLen) {
        this.modLen = modLen == null ? null : modLen.trim();
    }

    public String getKeyFormat() {
        return keyFormat;
    }

    public void setKeyFormat(String keyFormat) {
        this.keyFormat = keyFormat == null ? null : keyFormat.trim();
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        // The password text is trimmed like every other String field, so any leading or trailing
        // spaces that are part of it are lost when stored.
        this.passwd = passwd == null ? null : passwd.trim();
    }

    public String getPubKey() {
        return pubKey;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey == null ? null : pubKey.trim();
    }

    public String getPriKey() {
        return priKey;
    }

    public void setPriKey(String priKey) {
        this.priKey = priKey == null ? null : priKey.trim();
    }

    public Integer getKeyType() {
        return keyType;
    }

    public void setKeyType(Integer keyType) {
        this.keyType = keyType;
    }

    public Integer getKeySrc() {
        return keySrc;
    }

    public void setKeySrc(Integer keySrc) {
        this.keySrc = keySrc;
    }

    public Integer getStorage() {
        return storage;
    }

    public void setStorage(Integer storage) {
        this.storage = storage;
    }

    public String getPri1Key() {
        return pri1Key;
    }

    public void setPri1Key(String pri1Key) {
        this.pri1Key = pri1Key == null ? null : pri1Key.trim();
    }

    public Integer getPri1Len() {
        return pri1Len;
    }

    public void setPri1Len(Integer pri1Len) {
        this.pri1Len = pri1Len;
    }

    public String getPri1Idx() {
        return pri1Idx;
    }

    public void setPri1Idx(String pri1Idx) {
        this.pri1Idx = pri1Idx == null ? null : pri1Idx.trim();
    }

    public String getPri2Key() {
        return pri2Key;
    }

    public void setPri2Key(String pri2Key) {
        this.pri2Key = pri2Key == null ? null : pri2Key.trim();
    }

    public Integer getPri2Len() {
        return pri2Len;
    }

    public void setPri2Len(Integer pri2Len) {
        this.pri2Len = pri2Len;
    }

    public String getPri2Idx() {
        return pri2Idx;
    }

    public void setPri2Idx(String pri2Idx) {
        this.pri2Idx = pri2Idx == null ? null : pri2Idx.trim();
    }

    public String getPri3Key() {
        return pri3Key;
    }

    public void setPri3Key(String pri3Key) {
        this.pri3Key = pri3Key == null ? null : pri3Key.trim();
    }

    public Integer getPri3Len() {
        return pri3Len;
    }

    public void setPri3Len(Integer pri3Len) {
        this.pri3Len = pri3Len;
    }

    public String getPri3Idx() {
        return pri3Idx;
    }

    public void setPri3Idx(String pri3Idx) {
        this.pri3Idx = pri3Idx == null ? null : pri3Idx.trim();
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved == null ? null : reserved.trim();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description == null ? null : description.trim();
    }

    public Integer getKeyLevel() {
        return keyLevel;
    }

    public void setKeyLevel(Integer keyLevel) {
        this.keyLevel = keyLevel;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // The caller's Date object itself is stored, not a copy, so changing that object
        // afterwards also changes this bean's value, and the getter hands back the same object.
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
        // dataState is stored exactly as given; no allowed set of values is enforced here.
        this.dataState = dataState;
    }
}
