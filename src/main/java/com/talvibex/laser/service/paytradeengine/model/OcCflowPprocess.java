/*
 * Mutable record holding codes that tie it to a contract, a flow and a node, plus the acting user,
 * a service code, an operation time, a description, tenant, audit times, memo and data state.
 * Values go in through setters and come out through getters, with no shared state and no required
 * call order. Most String setters trim their input and keep null as null. The flow name, user code
 * and user name are stored exactly as given.
 */
package com.talvibex.laser.service.paytradeengine.model;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.util.Date;

public class OcCflowPprocess {
    //编号
    private Integer cflowPprocessId;

    //服务记录编号
    private String cflowPprocessCode;

    //合约标识
    private String contractCtrlSeqno;

    //合约单号
    private String contractBillcode;

    //关联编号
    private String contractBbillcode;

    //流程编号
    private String cflowCode;

    //节点编号
    private String cflowNodeCode;

    /**
     * The three ColumnName-annotated fields carry their labels as annotations rather than
     * comments, and their setters store values untrimmed.
     */
    @ColumnName("流程名称")
    private String cflowName;

    @ColumnName("用户代码")
    private String userCode;

    @ColumnName("用户名称")
    private String userName;

    //合约服务
    private String cflowPserviceCode;

    //操作日期
    private Date cflowPprocessTime;

    //描述
    private String cflowPprocessCon;

    //租户
    private String tenantCode;

    //添加时间
    private Date gmtCreate;

    //修改时间
    private Date gmtModified;

    //备注
    private String memo;

    //数据状态
    private Integer dataState;

    public String getCflowName() {
        return cflowName;
    }

    /**
     * Stores the name untrimmed, so setCflowName(" A ") keeps both spaces, unlike the trimming
     * setters below.
     */
    public void setCflowName(String cflowName) {
        this.cflowName = cflowName;
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * Untrimmed like setCflowName, so a code with stray spaces will not equal its trimmed form.
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getCflowPprocessId() {
        return cflowPprocessId;
    }

    public void setCflowPprocessId(Integer cflowPprocessId) {
        this.cflowPprocessId = cflowPprocessId;
    }

    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    public void setCflowPprocessCode(String cflowPprocessCode) {
        // Trims before storing: " P001 " becomes "P001", an all-space string becomes empty, and
        // null stays null without a NullPointerException.
        this.cflowPprocessCode = cflowPprocessCode == null ? null : cflowPprocessCode.trim();
    }

    public String getContractCtrlSeqno() {
        return contractCtrlSeqno;
    }

    public void setContractCtrlSeqno(String contractCtrlSeqno) {
        this.contractCtrlSeqno = contractCtrlSeqno == null ? null : contractCtrlSeqno.trim();
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode == null ? null : contractBillcode.trim();
    }

    public String getContractBbillcode() {
        return contractBbillcode;
    }

    public void setContractBbillcode(String contractBbillcode) {
        this.contractBbillcode = contractBbillcode == null ? null : contractBbillcode.trim();
    }

    public String getCflowCode() {
        return cflowCode;
    }

    public void setCflowCode(String cflowCode) {
        this.cflowCode = cflowCode == null ? null : cflowCode.trim();
    }

    public String getCflowNodeCode() {
        return cflowNodeCode;
    }

    public void setCflowNodeCode(String cflowNodeCode) {
        this.cflowNodeCode = cflowNodeCode == null ? null : cflowNodeCode.trim();
    }

    public String getCflowPserviceCode() {
        return cflowPserviceCode;
    }

    public void setCflowPserviceCode(String cflowPserviceCode) {
        this.cflowPserviceCode = cflowPserviceCode == null ? null : cflowPserviceCode.trim();
    }

    public Date getCflowPprocessTime() {
        return cflowPprocessTime;
    }

    /**
     * Stores the caller's Date object itself, not a copy, so later changes to that Date show up
     * through getCflowPprocessTime.
     */
    public void setCflowPprocessTime(Date cflowPprocessTime) {
        this.cflowPprocessTime = cflowPprocessTime;
    }

    public String getCflowPprocessCon() {
        return cflowPprocessCon;
    }

    public void setCflowPprocessCon(String cflowPprocessCon) {
        // Description text is trimmed at both ends only; inner spaces and line breaks are kept.
        this.cflowPprocessCon = cflowPprocessCon == null ? null : cflowPprocessCon.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trimmed like the other codes, so " T1" and "T1" end up stored the same.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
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

    /**
     * Integer rather than int, so a record can hold null here when the state was never set.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
