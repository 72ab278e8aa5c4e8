/*
 * Two plain strings, an order bill code and an openid, with no checks.
 */
package com.talvibex.laser.service.da.domain;

/**
 * An order of the video channel with its buyer's openid.
 */
public class SphContractDomain {

    /**
     * Spelled contractBillCode, unlike contractBillcode in OcRefundBean, so copying between the
     * two by property name leaves it unset.
     */
    private String contractBillCode;
    private String openid;

    public String getContractBillCode() {
        return contractBillCode;
    }

    public void setContractBillCode(String contractBillCode) {
        this.contractBillCode = contractBillCode;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
