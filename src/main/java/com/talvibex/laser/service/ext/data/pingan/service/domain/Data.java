/*
 * Mutable pair of batch number and outer batch number, both Strings that stay null until set;
 * accessors read and write the fields directly.
 */
package com.talvibex.laser.service.ext.data.pingan.service.domain;

public class Data {
    private String batchNo;
    private String outerBatchNo;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getOuterBatchNo() {
        return outerBatchNo;
    }

    public void setOuterBatchNo(String outerBatchNo) {
        this.outerBatchNo = outerBatchNo;
    }
}
