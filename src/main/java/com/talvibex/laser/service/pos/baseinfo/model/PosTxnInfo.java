/*
 * Mutable bean for one record: an Integer id, the string fields acctDate through errMsg, two Date
 * timestamps, a memo and dataState. All String setters trim and pass null through, and no field is
 * parsed or validated.
 */
package com.talvibex.laser.service.pos.baseinfo.model;

import java.util.Date;

public class PosTxnInfo {
    private Integer txnInfoId;

    /**
     * acctDate, txnDate and txnTime are plain text, so the bean never checks their format; only
     * surrounding whitespace is cut.
     */
    private String acctDate;

    private String txnSeqNo;

    private String txnDate;

    private String txnTime;

    private String txnCode;

    /**
     * subTxnCode is independent of txnCode, and either may be set or left null on its own.
     */
    private String subTxnCode;

    private String oprId;

    private String orgCode;

    private String ipAddr;

    private String txnName;

    /**
     * txnSta is free text with no allowed values enforced.
     */
    private String txnSta;

    /**
     * errMsg is trimmed too, so a trailing newline is lost: "timeout\n" becomes "timeout".
     */
    private String errMsg;

    /**
     * gmtCreate and gmtModified are Date objects, separate from the string date and time fields,
     * and their setters store the given object untrimmed.
     */
    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getTxnInfoId() {
        return txnInfoId;
    }

    public void setTxnInfoId(Integer txnInfoId) {
        this.txnInfoId = txnInfoId;
    }

    public String getAcctDate() {
        return acctDate;
    }

    public void setAcctDate(String acctDate) {
        this.acctDate = acctDate == null ? null : acctDate.trim();
    }

    public String getTxnSeqNo() {
        return txnSeqNo;
    }

    public void setTxnSeqNo(String txnSeqNo) {
        this.txnSeqNo = txnSeqNo == null ? null : txnSeqNo.trim();
    }

    public String getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate == null ? null : txnDate.trim();
    }

    public String getTxnTime() {
        return txnTime;
    }

    public void setTxnTime(String txnTime) {
        this.txnTime = txnTime == null ? null : txnTime.trim();
    }

    public String getTxnCode() {
        return txnCode;
    }

    public void setTxnCode(String txnCode) {
        this.txnCode = txnCode == null ? null : txnCode.trim();
    }

    public String getSubTxnCode() {
        return subTxnCode;
    }

    public void setSubTxnCode(String subTxnCode) {
        this.subTxnCode = subTxnCode == null ? null : subTxnCode.trim();
    }

    public String getOprId() {
        return oprId;
    }

    public void setOprId(String oprId) {
        this.oprId = oprId == null ? null : oprId.trim();
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode == null ? null : orgCode.trim();
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr == null ? null : ipAddr.trim();
    }

    public String getTxnName() {
        return txnName;
    }

    public void setTxnName(String txnName) {
        this.txnName = txnName == null ? null : txnName.trim();
    }

    public String getTxnSta() {
        return txnSta;
    }

    public void setTxnSta(String txnSta) {
        this.txnSta = txnSta == null ? null : txnSta.trim();
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg == null ? null : errMsg.trim();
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
        // Any Integer, null included, is stored as is.
        this.dataState = dataState;
    }
}
