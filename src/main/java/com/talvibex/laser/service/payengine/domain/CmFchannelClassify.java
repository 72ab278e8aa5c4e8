/*
 * Mutable pair of string fields, fchannelCode and fchannelClassifyName, each with a plain getter
 * and setter; both are null until set and are stored without any check.
 */
package com.talvibex.laser.service.payengine.domain;

public class CmFchannelClassify {
    private String fchannelCode;
    private String fchannelClassifyName;

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFchannelClassifyName() {
        return fchannelClassifyName;
    }

    public void setFchannelClassifyName(String fchannelClassifyName) {
        this.fchannelClassifyName = fchannelClassifyName;
    }
}
