/*
 * Mutable bean for one record holding cardBin, bussType, txnNum, channel, areaNo and merchId
 * alongside a destInstId, with an Integer id, dataState, two Date timestamps and a memo. The
 * String setters trim and keep null.
 */
package com.talvibex.laser.service.pos.baseinfo.model;

import java.util.Date;

public class PosTxnRouteInf {
    private Integer txnRouteInfId;

    private String cardBin;

    private String bussType;

    private String txnNum;

    private String channel;

    private String areaNo;

    /**
     * merchId is a String here, whereas PosMerchInf keeps merchId as an Integer, so values moving
     * between the two need conversion.
     */
    private String merchId;

    /**
     * destInstId is held as text with no check against any other record.
     */
    private String destInstId;

    private Integer dataState;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    public Integer getTxnRouteInfId() {
        return txnRouteInfId;
    }

    public void setTxnRouteInfId(Integer txnRouteInfId) {
        this.txnRouteInfId = txnRouteInfId;
    }

    public String getCardBin() {
        return cardBin;
    }

    public void setCardBin(String cardBin) {
        // Only whitespace is trimmed: "123456 " is stored as "123456", and the length of cardBin
        // is never checked.
        this.cardBin = cardBin == null ? null : cardBin.trim();
    }

    public String getBussType() {
        return bussType;
    }

    public void setBussType(String bussType) {
        this.bussType = bussType == null ? null : bussType.trim();
    }

    public String getTxnNum() {
        return txnNum;
    }

    public void setTxnNum(String txnNum) {
        this.txnNum = txnNum == null ? null : txnNum.trim();
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel == null ? null : channel.trim();
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo == null ? null : areaNo.trim();
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId == null ? null : merchId.trim();
    }

    public String getDestInstId() {
        return destInstId;
    }

    public void setDestInstId(String destInstId) {
        this.destInstId = destInstId == null ? null : destInstId.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Any Integer is kept, including null.
        this.dataState = dataState;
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
}
