/*
 * Batch summary holder: batch and outer batch numbers, a batch status, total and failed amounts
 * and counts, and a list of PayList entries, all set and read through plain accessors.
 */
package com.talvibex.laser.service.ext.data.pingan.service.domain;

import java.util.List;

public class PayInfoVo {
    /**
     * Amounts and counts here are Strings, so arithmetic such as comparing failTotalAmount with
     * totalAmount needs parsing first; nothing here keeps them consistent with payList.
     */
    private String totalAmount;
    private String batchNo;
    private String failTotalAmount;
    private String totalNo;
    private String outerBatchNo;
    private String batchStatus;
    private String failTotalNo;
    /**
     * Element type is PayList, not the PayDateList used by PayDateVo; the list is null until set
     * and is stored by reference.
     */
    private List<PayList> payList;


    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getFailTotalAmount() {
        return failTotalAmount;
    }

    public void setFailTotalAmount(String failTotalAmount) {
        this.failTotalAmount = failTotalAmount;
    }

    public String getTotalNo() {
        return totalNo;
    }

    public void setTotalNo(String totalNo) {
        this.totalNo = totalNo;
    }

    public String getOuterBatchNo() {
        return outerBatchNo;
    }

    public void setOuterBatchNo(String outerBatchNo) {
        this.outerBatchNo = outerBatchNo;
    }

    public String getBatchStatus() {
        return batchStatus;
    }

    public void setBatchStatus(String batchStatus) {
        this.batchStatus = batchStatus;
    }

    public String getFailTotalNo() {
        return failTotalNo;
    }

    public void setFailTotalNo(String failTotalNo) {
        this.failTotalNo = failTotalNo;
    }

    public List<PayList> getPayList() {
        return payList;
    }

    public void setPayList(List<PayList> payList) {
        this.payList = payList;
    }
}
