/*
 * Holds one TMK log record as a mutable bean: batch, terminal, merchant and branch codes, a state,
 * operator and time pairs for request, check, last update and printing, plus a print counter.
 * Every field is a boxed or String reference left null until set, and the accessors store and
 * return values without validation or conversion. Unlike the stock record's last-update time,
 * recUpdTs carries no date format annotation.
 */
package com.talvibex.laser.service.pos.term.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * tmk记录
 */
public class PosTermTmkLogDomain extends BaseDomain implements Serializable{
    /**
     * Fixed serialization id; changing it stops instances serialized under the current value from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;


    private Integer termTmkLogId;
    /** 批次号 */
    private String batchNo;
    /** 终端号 */
    private String termIdId;
    /** 商户号 */
    private String mchnNo;
    /** 终端分配机构 */
    private String termBranch;
    /** 状态 */
    private String state;
    /** 申请操作员 */
    private String reqOpr;
    /** 申请时间 */
    private String reqDate;
    /** 审核操作员 */
    private String chkOpr;
    /** 审核时间 */
    private String chkDate;
    /** 备注 */
    private String misc;
    /** 上一次更新操作员 */
    private String recUpdOpr;
    /** 上一次更新日期时间 */
    private String recUpdTs;
    /** 打印日期 */
    private String prtDate;
    /** 打印操作员 */
    private String prtOpr;
    /** 打印序号 */
    private Integer prtCount;

    public Integer getTermTmkLogId() {
        return termTmkLogId;
    }

    /**
     * The record id has no field comment; it is a boxed Integer, so it reads null until this
     * setter runs.
     */
    public void setTermTmkLogId(Integer termTmkLogId) {
        this.termTmkLogId = termTmkLogId;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getTermIdId() {
        return termIdId;
    }

    /**
     * Stores the terminal number; the accessors keep the field's name termIdId as it stands.
     */
    public void setTermIdId(String termIdId) {
        this.termIdId = termIdId;
    }

    public String getMchnNo() {
        return mchnNo;
    }

    public void setMchnNo(String mchnNo) {
        this.mchnNo = mchnNo;
    }

    public String getTermBranch() {
        return termBranch;
    }

    public void setTermBranch(String termBranch) {
        this.termBranch = termBranch;
    }

    public String getState() {
        return state;
    }

    /**
     * The state is a free-form string here; no values are documented or checked.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getReqOpr() {
        return reqOpr;
    }

    public void setReqOpr(String reqOpr) {
        this.reqOpr = reqOpr;
    }

    public String getReqDate() {
        return reqDate;
    }

    public void setReqDate(String reqDate) {
        this.reqDate = reqDate;
    }

    public String getChkOpr() {
        return chkOpr;
    }

    public void setChkOpr(String chkOpr) {
        this.chkOpr = chkOpr;
    }

    public String getChkDate() {
        return chkDate;
    }

    public void setChkDate(String chkDate) {
        this.chkDate = chkDate;
    }

    public String getMisc() {
        return misc;
    }

    public void setMisc(String misc) {
        this.misc = misc;
    }

    public String getRecUpdOpr() {
        return recUpdOpr;
    }

    public void setRecUpdOpr(String recUpdOpr) {
        this.recUpdOpr = recUpdOpr;
    }

    public String getRecUpdTs() {
        return recUpdTs;
    }

    /**
     * Stored as text without a declared pattern, so the caller decides its layout.
     */
    public void setRecUpdTs(String recUpdTs) {
        this.recUpdTs = recUpdTs;
    }

    public String getPrtDate() {
        return prtDate;
    }

    public void setPrtDate(String prtDate) {
        this.prtDate = prtDate;
    }

    public String getPrtOpr() {
        return prtOpr;
    }

    public void setPrtOpr(String prtOpr) {
        this.prtOpr = prtOpr;
    }

    /**
     * The print count is a boxed Integer; reading it before it is set yields null, and unboxing it
     * to an int then throws a NullPointerException.
     */
    public Integer getPrtCount() {
        return prtCount;
    }

    public void setPrtCount(Integer prtCount) {
        this.prtCount = prtCount;
    }

}
