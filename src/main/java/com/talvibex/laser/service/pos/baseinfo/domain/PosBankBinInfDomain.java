/*
 * Mutable, serializable bean for one PosBankBinInf record: an Integer id, a Double ind, a block of
 * String fields for the acc1, acc2 and bin groups and the card, operator and timestamp values, and
 * an Integer state. It extends BaseDomain and adds no logic beyond getters and setters that store
 * and return values unchanged.
 */
package com.talvibex.laser.service.pos.baseinfo.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class PosBankBinInfDomain extends BaseDomain implements Serializable {
    /**
     * Fixed at 1, so Java serialization keeps accepting streams written before a field was added
     * or removed; newly added fields read back as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * All numeric fields are boxed, so an unset value is null rather than 0 and must be
     * null-checked before unboxing.
     */
    private Integer bankBinInfId;
    /**
     * A Double, so equality on computed values is subject to binary floating-point rounding, e.g.
     * 0.1 + 0.2 is not exactly 0.3.
     */
    private Double ind;
    private String insIdCd;
    /**
     * The offset, length and count fields of each group are Strings, so this bean neither parses
     * nor range-checks them; any numeric use falls to the caller, which must handle non-numeric or
     * empty text.
     */
    private String acc1Offset;
    private String acc1Len;
    private String acc1Tnum;
    private String acc2Offset;
    private String acc2Len;
    private String acc2Tnum;
    private String binOffset;
    private String binLen;
    /**
     * Start and end numbers are Strings too, so comparing them with compareTo orders by
     * characters: 9 sorts after 10 unless both have the same length.
     */
    private String binStaNo;
    private String binEndNo;
    private String binTnum;
    private String cardTp;
    private String cardDis;
    private String recOprId;
    private String recUpdOpr;
    /**
     * Creation and update timestamps are plain Strings, unlike the Date fields of CmsTrain, so
     * their format is whatever the setter was given.
     */
    private String recCrtTs;
    private String recUpdTs;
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
        this.insIdCd = insIdCd;
    }

    public String getAcc1Offset() {
        return acc1Offset;
    }

    public void setAcc1Offset(String acc1Offset) {
        this.acc1Offset = acc1Offset;
    }

    public String getAcc1Len() {
        return acc1Len;
    }

    public void setAcc1Len(String acc1Len) {
        this.acc1Len = acc1Len;
    }

    public String getAcc1Tnum() {
        return acc1Tnum;
    }

    public void setAcc1Tnum(String acc1Tnum) {
        this.acc1Tnum = acc1Tnum;
    }

    public String getAcc2Offset() {
        return acc2Offset;
    }

    public void setAcc2Offset(String acc2Offset) {
        this.acc2Offset = acc2Offset;
    }

    public String getAcc2Len() {
        return acc2Len;
    }

    public void setAcc2Len(String acc2Len) {
        this.acc2Len = acc2Len;
    }

    public String getAcc2Tnum() {
        return acc2Tnum;
    }

    public void setAcc2Tnum(String acc2Tnum) {
        this.acc2Tnum = acc2Tnum;
    }

    public String getBinOffset() {
        return binOffset;
    }

    public void setBinOffset(String binOffset) {
        this.binOffset = binOffset;
    }

    public String getBinLen() {
        return binLen;
    }

    public void setBinLen(String binLen) {
        this.binLen = binLen;
    }

    public String getBinStaNo() {
        return binStaNo;
    }

    public void setBinStaNo(String binStaNo) {
        this.binStaNo = binStaNo;
    }

    public String getBinEndNo() {
        return binEndNo;
    }

    public void setBinEndNo(String binEndNo) {
        this.binEndNo = binEndNo;
    }

    public String getBinTnum() {
        return binTnum;
    }

    public void setBinTnum(String binTnum) {
        this.binTnum = binTnum;
    }

    public String getCardTp() {
        return cardTp;
    }

    public void setCardTp(String cardTp) {
        this.cardTp = cardTp;
    }

    public String getCardDis() {
        return cardDis;
    }

    public void setCardDis(String cardDis) {
        this.cardDis = cardDis;
    }

    public String getRecOprId() {
        return recOprId;
    }

    public void setRecOprId(String recOprId) {
        this.recOprId = recOprId;
    }

    public String getRecUpdOpr() {
        return recUpdOpr;
    }

    public void setRecUpdOpr(String recUpdOpr) {
        this.recUpdOpr = recUpdOpr;
    }

    public String getRecCrtTs() {
        return recCrtTs;
    }

    public void setRecCrtTs(String recCrtTs) {
        this.recCrtTs = recCrtTs;
    }

    public String getRecUpdTs() {
        return recUpdTs;
    }

    public void setRecUpdTs(String recUpdTs) {
        this.recUpdTs = recUpdTs;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
