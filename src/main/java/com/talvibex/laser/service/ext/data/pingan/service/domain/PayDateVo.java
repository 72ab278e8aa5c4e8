/*
 * Batch wrapper holding a request id and outer batch number plus the PayDateList entries, all
 * mutable with plain accessors.
 */
package com.talvibex.laser.service.ext.data.pingan.service.domain;

import java.util.List;

public class PayDateVo {
    private String requestId;
    private String outerBatchNo;
    /**
     * Null until set; the setter keeps the caller's list rather than a copy.
     */
    private List<PayDateList> payList;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getOuterBatchNo() {
        return outerBatchNo;
    }

    public void setOuterBatchNo(String outerBatchNo) {
        this.outerBatchNo = outerBatchNo;
    }

    public List<PayDateList> getPayList() {
        return payList;
    }

    public void setPayList(List<PayDateList> payList) {
        this.payList = payList;
    }
}
