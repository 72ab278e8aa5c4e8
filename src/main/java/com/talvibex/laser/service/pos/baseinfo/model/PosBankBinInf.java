/*
 * Holds one record of account, BIN and card fields with a getter and setter per field and no other
 * logic. Each String setter maps null to null and otherwise stores the trimmed value, while the
 * Integer, Double and Date setters store the argument as given. Offsets, lengths and BIN bounds
 * are kept as text rather than numbers. Two timestamp pairs coexist, recCrtTs/recUpdTs as text and
 * gmtCreate/gmtModified as Date, and no code keeps them in step.
 */
package com.talvibex.laser.service.pos.baseinfo.model;

import java.util.Date;

/**
 * Has no equals or hashCode, so two records with identical fields still compare unequal and hash
 * apart in collections.
 */
public class PosBankBinInf {
    private Integer bankBinInfId;

    /**
     * Boxed Double stored without any check; it is null until set, and unboxing it then throws
     * NullPointerException.
     */
    private Double ind;

    private String insIdCd;

    private String acc1Offset;

    /**
     * Lengths and offsets are text; their setters trim, so " 6" is stored as "6", which
     * Integer.parseInt accepts while the untrimmed form would throw NumberFormatException.
     */
    private String acc1Len;

    private String acc1Tnum;

    private String acc2Offset;

    private String acc2Len;

    private String acc2Tnum;

    private String binOffset;

    private String binLen;

    private String binStaNo;

    /**
     * Held as text with leading zeros kept, so "0123" and "123" remain distinct values; nothing
     * here checks it against binStaNo.
     */
    private String binEndNo;

    private String binTnum;

    private String cardTp;

    private String cardDis;

    private String recOprId;

    private String recUpdOpr;

    /**
     * Text timestamp set independently of gmtCreate; updating one never changes the other.
     */
    private String recCrtTs;

    private String recUpdTs;

    /**
     * Stored by reference: setGmtCreate keeps the caller's mutable Date and getGmtCreate returns
     * that same object, so changing it afterwards changes this record.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getBankBinInfId() {
        return bankBinInfId;
    }

    public void setBankBinInfId(Integer bankBinInfId) {
        this.bankBinInfId = bankBinInfId;
    }

    public Double getInd() {
        return ind;
    }

    public void setInd(Double ind) {
        this.ind = ind;
    }

    public String getInsIdCd() {
        return insIdCd;
    }

    public void setInsIdCd(String insIdCd) {
        // Null stays null; any other value is trimmed, so "  ab " is stored as "ab" and an
        // all-blank string becomes empty.
        this.insIdCd = insIdCd == null ? null : insIdCd.trim();
    }

    public String getAcc1Offset() {
        return acc1Offset;
    }

    public void setAcc1Offset(String acc1Offset) {
        this.acc1Offset = acc1Offset == null ? null : acc1Offset.trim();
    }

    public String getAcc1Len() {
        return acc1Len;
    }

    public void setAcc1Len(String acc1Len) {
        this.acc1Len = acc1Len == null ? null : acc1Len.trim();
    }

    public String getAcc1Tnum() {
        return acc1Tnum;
    }

    public void setAcc1Tnum(String acc1Tnum) {
        this.acc1Tnum = acc1Tnum == null ? null : acc1Tnum.trim();
    }

    public String getAcc2Offset() {
        return acc2Offset;
    }

    public void setAcc2Offset(String acc2Offset) {
        this.acc2Offset = acc2Offset == null ? null : acc2Offset.trim();
    }

    public String getAcc2Len() {
        return acc2Len;
    }

    public void setAcc2Len(String acc2Len) {
        this.acc2Len = acc2Len == null ? null : acc2Len.trim();
    }

    public String getAcc2Tnum() {
        return acc2Tnum;
    }

    public void setAcc2Tnum(String acc2Tnum) {
        this.acc2Tnum = acc2Tnum == null ? null : acc2Tnum.trim();
    }

    public String getBinOffset() {
        return binOffset;
    }

    public void setBinOffset(String binOffset) {
        this.binOffset = binOffset == null ? null : binOffset.trim();
    }

    public String getBinLen() {
        return binLen;
    }

    public void setBinLen(String binLen) {
        this.binLen = binLen == null ? null : binLen.trim();
    }

    public String getBinStaNo() {
        return binStaNo;
    }

    public void setBinStaNo(String binStaNo) {
        this.binStaNo = binStaNo == null ? null : binStaNo.trim();
    }

    public String getBinEndNo() {
        return binEndNo;
    }

    public void setBinEndNo(String binEndNo) {
        this.binEndNo = binEndNo == null ? null : binEndNo.trim();
    }

    public String getBinTnum() {
        return binTnum;
    }

    public void setBinTnum(String binTnum) {
        this.binTnum = binTnum == null ? null : binTnum.trim();
    }

    public String getCardTp() {
        return cardTp;
    }

    public void setCardTp(String cardTp) {
        this.cardTp = cardTp == null ? null : cardTp.trim();
    }

    public String getCardDis() {
        return cardDis;
    }

    public void setCardDis(String cardDis) {
        this.cardDis = cardDis == null ? null : cardDis.trim();
    }

    public String getRecOprId() {
        return recOprId;
    }

    public void setRecOprId(String recOprId) {
        this.recOprId = recOprId == null ? null : recOprId.trim();
    }

    public String getRecUpdOpr() {
        return recUpdOpr;
    }

    public void setRecUpdOpr(String recUpdOpr) {
        this.recUpdOpr = recUpdOpr == null ? null : recUpdOpr.trim();
    }

    public String getRecCrtTs() {
        return recCrtTs;
    }

    public void setRecCrtTs(String recCrtTs) {
        this.recCrtTs = recCrtTs == null ? null : recCrtTs.trim();
    }

    public String getRecUpdTs() {
        return recUpdTs;
    }

    public void setRecUpdTs(String recUpdTs) {
        this.recUpdTs = recUpdTs == null ? null : recUpdTs.trim();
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
        // Stored as given, including null; no range of states is enforced here.
        this.dataState = dataState;
    }
}
