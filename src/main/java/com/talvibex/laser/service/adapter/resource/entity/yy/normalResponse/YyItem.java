package com.talvibex.laser.service.adapter.resource.entity.yy.normalResponse;

/**
 * The outcome of one goods line: its skuNo, result (1 taken, 2 refused) and why it was refused.
 */
public class YyItem {
    private String skuNo;
    private String result;
    private String note;

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
