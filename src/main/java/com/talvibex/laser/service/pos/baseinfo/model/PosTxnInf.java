/*
 * Holds one transaction-type record: the sixteen fields of PosTxnInfDomain plus gmtCreate,
 * gmtModified, memo and dataState. Unlike that class, each String setter here keeps null as null
 * and otherwise trims, so "  01 " is stored as "01"; Integer and Date values are stored as given.
 * There is no other logic, and nothing here checks that flags, counts or timeout text hold allowed
 * values.
 */
package com.talvibex.laser.service.pos.baseinfo.model;

import java.util.Date;

/**
 * Neither Serializable nor a BaseDomain subclass, unlike PosTxnInfDomain; with no equals or
 * hashCode, equality is object identity.
 */
public class PosTxnInf {
    private Integer txnInfId;

    private String txnNum;

    private String msgSrcId;

    private String supportFlag;

    private String rspType;

    private String msgTo;

    private String toTxnNum;

    private String msgDest1;

    private String safCount1;

    private String msgDest2;

    private String safCount2;

    private String rspDestSrvId;

    private String rspTxnNum;

    private String pinFlag;

    private String miscFlag;

    private String txnDsp;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getTxnInfId() {
        return txnInfId;
    }

    public void setTxnInfId(Integer txnInfId) {
        // Stored as given; the boxed id may be null.
        this.txnInfId = txnInfId;
    }

    public String getTxnNum() {
        return txnNum;
    }

    public void setTxnNum(String txnNum) {
        // Trimmed before storing, so a value padded with spaces equals its unpadded form under
        // equals; null passes through untouched.
        this.txnNum = txnNum == null ? null : txnNum.trim();
    }

    public String getMsgSrcId() {
        return msgSrcId;
    }

    public void setMsgSrcId(String msgSrcId) {
        this.msgSrcId = msgSrcId == null ? null : msgSrcId.trim();
    }

    public String getSupportFlag() {
        return supportFlag;
    }

    public void setSupportFlag(String supportFlag) {
        this.supportFlag = supportFlag == null ? null : supportFlag.trim();
    }

    public String getRspType() {
        return rspType;
    }

    public void setRspType(String rspType) {
        this.rspType = rspType == null ? null : rspType.trim();
    }

    public String getMsgTo() {
        return msgTo;
    }

    public void setMsgTo(String msgTo) {
        // Trims but does not normalise digits: " 000" becomes "000", while "0" stays "0", so the
        // two remain different strings.
        this.msgTo = msgTo == null ? null : msgTo.trim();
    }

    public String getToTxnNum() {
        return toTxnNum;
    }

    public void setToTxnNum(String toTxnNum) {
        this.toTxnNum = toTxnNum == null ? null : toTxnNum.trim();
    }

    public String getMsgDest1() {
        return msgDest1;
    }

    public void setMsgDest1(String msgDest1) {
        this.msgDest1 = msgDest1 == null ? null : msgDest1.trim();
    }

    public String getSafCount1() {
        return safCount1;
    }

    public void setSafCount1(String safCount1) {
        // Count kept as text; nothing parses it or limits its range, and a blank input is stored
        // as an empty string, not null.
        this.safCount1 = safCount1 == null ? null : safCount1.trim();
    }

    public String getMsgDest2() {
        return msgDest2;
    }

    public void setMsgDest2(String msgDest2) {
        this.msgDest2 = msgDest2 == null ? null : msgDest2.trim();
    }

    public String getSafCount2() {
        return safCount2;
    }

    public void setSafCount2(String safCount2) {
        this.safCount2 = safCount2 == null ? null : safCount2.trim();
    }

    public String getRspDestSrvId() {
        return rspDestSrvId;
    }

    public void setRspDestSrvId(String rspDestSrvId) {
        this.rspDestSrvId = rspDestSrvId == null ? null : rspDestSrvId.trim();
    }

    public String getRspTxnNum() {
        return rspTxnNum;
    }

    public void setRspTxnNum(String rspTxnNum) {
        this.rspTxnNum = rspTxnNum == null ? null : rspTxnNum.trim();
    }

    public String getPinFlag() {
        return pinFlag;
    }

    public void setPinFlag(String pinFlag) {
        this.pinFlag = pinFlag == null ? null : pinFlag.trim();
    }

    public String getMiscFlag() {
        return miscFlag;
    }

    public void setMiscFlag(String miscFlag) {
        this.miscFlag = miscFlag == null ? null : miscFlag.trim();
    }

    public String getTxnDsp() {
        return txnDsp;
    }

    public void setTxnDsp(String txnDsp) {
        this.txnDsp = txnDsp == null ? null : txnDsp.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Keeps the caller's mutable Date; changing that Date later alters this record, and
        // getGmtCreate returns the same object.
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
        // Null stays null; other text is trimmed like the other String fields.
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Stored as given, including null.
        this.dataState = dataState;
    }
}
