/*
 * Holds one POS terminal sign-in record as a mutable bean: institution, merchant and terminal
 * codes, the signed and download flags, batch number, terminal parameters, response code, error
 * count and a device code. Every field is a boxed or String reference that stays null until its
 * setter runs. The accessors only read and write the fields, with no validation, trimming or
 * conversion, so any consistency between the flags, the sign time and the batch number is left to
 * the code that fills the record.
 */
package com.talvibex.laser.service.pos.term.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * Pos管理签到信息表
 */
public class PosTermSignInfDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization id; changing it makes Java reject instances serialized under the old
     * value with an InvalidClassException.
     */
    private static final long serialVersionUID = -2453015966606476024L;
    /** 主键 */
    private Integer signInfId;
    /** 合作商编码 */
    private String instId;
    /** 合作商名称 */
    private String instName;
    /** 商户编码 */
    private String mchtId;
    /** 终端编码 */
    private String termId;
    /** 签到标识[0-未签到,1-已签到] */
    private String signedFlag;
    /** 签到时间 */
    private String signTime;
    /** 终端号有效 */
    private String termidValid;
    /** 批次号 */
    private String batchno;
    /** 终端参数 */
    private String termParam;
    /** 下载状态[0-未下载,1-已下载] */
    private String downStatus;
    /** 应答码 */
    private String respCode;
    /** 错误次数 */
    private Double errCount;
    /** 设备组件二维码ID */
    private String evidNum;

    public Integer getSignInfId() {
        return signInfId;
    }

    public void setSignInfId(Integer signInfId) {
        this.signInfId = signInfId;
    }

    public String getInstId() {
        return instId;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public String getInstName() {
        return instName;
    }

    public void setInstName(String instName) {
	this.instName = instName;
    }
    public String getMchtId() {
        return mchtId;
    }

    public void setMchtId(String mchtId) {
        this.mchtId = mchtId;
    }

    public String getTermId() {
        return termId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public String getSignedFlag() {
        return signedFlag;
    }

    /**
     * Stores any string unchanged, so a value other than the documented 0 and 1 is kept as is.
     */
    public void setSignedFlag(String signedFlag) {
        this.signedFlag = signedFlag;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getTermidValid() {
        return termidValid;
    }

    public void setTermidValid(String termidValid) {
        this.termidValid = termidValid;
    }

    public String getBatchno() {
        return batchno;
    }

    public void setBatchno(String batchno) {
        this.batchno = batchno;
    }

    public String getTermParam() {
        return termParam;
    }

    public void setTermParam(String termParam) {
        this.termParam = termParam;
    }

    public String getDownStatus() {
        return downStatus;
    }

    /**
     * Like the signed flag, the download status is free text here; only 0 and 1 are documented,
     * and nothing checks the value.
     */
    public void setDownStatus(String downStatus) {
        this.downStatus = downStatus;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    /**
     * The error count is a boxed Double, so it reads null until set, and unboxing it to a double
     * before then throws a NullPointerException.
     */
    public Double getErrCount() {
        return errCount;
    }

    public void setErrCount(Double errCount) {
        this.errCount = errCount;
    }

    public String getEvidNum() {
        return evidNum;
    }

    public void setEvidNum(String evidNum) {
        this.evidNum = evidNum;
    }
}
