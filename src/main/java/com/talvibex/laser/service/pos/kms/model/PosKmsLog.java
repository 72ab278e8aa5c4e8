/*
 * Holds one log entry as plain fields (merchant, terminal and institution ids, hsmIdx, two key
 * index strings, a card id, a MAC code, a result, a type, an arithmetic number, a block string and
 * audit fields); the String setters trim and keep null, while the Integer and Date setters store
 * values unchanged.
 */
package com.talvibex.laser.service.pos.kms.model;

import java.util.Date;

public class PosKmsLog {
    private Integer kmsLogId;

    private String merchId;

    private String termId;

    private String instId;

    /**
     * hsmIdx is an Integer, but the two key indexes below are Strings, so they keep any leading
     * zeros they are given.
     */
    private Integer hsmIdx;

    private String keyIdx0;

    private String keyIdx1;

    /**
     * cardId is trimmed like every other String here, and nothing checks its format or length.
     */
    private String cardId;

    private String kmsLogMacCode;

    private String kmsLogResult;

    /**
     * kmsLogType holds a number whose values this class neither defines nor checks.
     */
    private Integer kmsLogType;

    /**
     * The field and its accessors are spelled kmsLogArighmetic, so code that maps it by name has
     * to use that spelling.
     */
    private Integer kmsLogArighmetic;

    private String reserved;

    /**
     * kmsLogBlock is trimmed on set, so whitespace at its ends is not kept.
     */
    private String kmsLogBlock;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getKmsLogId() {
        return kmsLogId;
    }

    public void setKmsLogId(Integer kmsLogId) {
        this.kmsLogId = kmsLogId;
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId == null ? null : merchId.trim();
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId == null ? null : termId.trim();
    }

    public String getInstId() {
        return instId;
    }

    public void setInstId(String instId) {
        this.instId = instId == null ? null : instId.trim();
    }

    public Integer getHsmIdx() {
        return hsmIdx;
    }

    public void setHsmIdx(Integer hsmIdx) {
        this.hsmIdx = hsmIdx;
    }

    public String getKeyIdx0() {
        return keyIdx0;
    }

    public void setKeyIdx0(String keyIdx0) {
        this.keyIdx0 = keyIdx0 == null ? null : keyIdx0.trim();
    }

    public String getKeyIdx1() {
        return keyIdx1;
    }

    public void setKeyIdx1(String keyIdx1) {
        this.keyIdx1 = keyIdx1 == null ? null : keyIdx1.trim();
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId == null ? null : cardId.trim();
    }

    public String getKmsLogMacCode() {
        return kmsLogMacCode;
    }

    public void setKmsLogMacCode(String kmsLogMacCode) {
        // Example: " 1A2B " becomes "1A2B", and a string of only spaces becomes "" rather than
        // null.
        this.kmsLogMacCode = kmsLogMacCode == null ? null : kmsLogMacCode.trim();
    }

    public String getKmsLogResult() {
        return kmsLogResult;
    }

    public void setKmsLogResult(String kmsLogResult) {
        this.kmsLogResult = kmsLogResult == null ? null : kmsLogResult.trim();
    }

    public Integer getKmsLogType() {
        return kmsLogType;
    }

    public void setKmsLogType(Integer kmsLogType) {
        this.kmsLogType = kmsLogType;
    }

    public Integer getKmsLogArighmetic() {
        return kmsLogArighmetic;
    }

    public void setKmsLogArighmetic(Integer kmsLogArighmetic) {
        this.kmsLogArighmetic = kmsLogArighmetic;
    }

    public String getReserved() {
        return reserved;
    }

    public void setReserved(String reserved) {
        this.reserved = reserved == null ? null : reserved.trim();
    }

    public String getKmsLogBlock() {
        return kmsLogBlock;
    }

    public void setKmsLogBlock(String kmsLogBlock) {
        this.kmsLogBlock = kmsLogBlock == null ? null : kmsLogBlock.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * The Date is stored by reference, so later changes to the passed object show here too.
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
}
