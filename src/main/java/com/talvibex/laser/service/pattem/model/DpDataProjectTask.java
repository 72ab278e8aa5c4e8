/*
 * Mutable bean linking a dataProjectCode to a dataPropertyCode and a dataPparamsCode, with Integer
 * status, index and type fields, a primitive countNum, and tenant, timestamp, memo and state
 * fields. Plain getters and setters are its only members, so nothing constrains status or type to
 * particular numbers. Instances compare by identity because equals and hashCode are not
 * overridden.
 */
package com.talvibex.laser.service.pattem.model;

import java.util.Date;

public class DpDataProjectTask {
    private Integer dataProjectTaskId;

    private String dataProjectCode;

    private String dataPropertyCode;

    private String dataPparamsCode;

    /**
     * Status, index and type are Integer and so may be null. Unboxing any of them into an int
     * before it is set throws NullPointerException.
     */
    private Integer dataProjectTaskStatus;

    private Integer dataProjectTaskIndex;

    private Integer dataProjectTaskType;

    /**
     * Unlike the other numeric fields, this is a primitive int: it starts at 0 and can never be
     * null. A fresh bean therefore cannot tell an unset count from a real count of zero.
     */
    private int countNum;

    private String tenantCode;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    public Integer getDataProjectTaskId() {
        return dataProjectTaskId;
    }

    public void setDataProjectTaskId(Integer dataProjectTaskId) {
        this.dataProjectTaskId = dataProjectTaskId;
    }

    public String getDataProjectCode() {
        return dataProjectCode;
    }

    public void setDataProjectCode(String dataProjectCode) {
        this.dataProjectCode = dataProjectCode;
    }

    public String getDataPropertyCode() {
        return dataPropertyCode;
    }

    public void setDataPropertyCode(String dataPropertyCode) {
        this.dataPropertyCode = dataPropertyCode;
    }

    public String getDataPparamsCode() {
        return dataPparamsCode;
    }

    public void setDataPparamsCode(String dataPparamsCode) {
        this.dataPparamsCode = dataPparamsCode;
    }

    public Integer getDataProjectTaskStatus() {
        return dataProjectTaskStatus;
    }

    public void setDataProjectTaskStatus(Integer dataProjectTaskStatus) {
        this.dataProjectTaskStatus = dataProjectTaskStatus;
    }

    public Integer getDataProjectTaskIndex() {
        return dataProjectTaskIndex;
    }

    public void setDataProjectTaskIndex(Integer dataProjectTaskIndex) {
        this.dataProjectTaskIndex = dataProjectTaskIndex;
    }

    public Integer getDataProjectTaskType() {
        return dataProjectTaskType;
    }

    public void setDataProjectTaskType(Integer dataProjectTaskType) {
        this.dataProjectTaskType = dataProjectTaskType;
    }

    /**
     * Returns 0 on a new instance, never null.
     */
    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * Returns the stored Date itself, not a copy, so mutating the result changes this task's
     * creation time.
     */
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
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

}
