/*
 * Carries three string properties of a package as a mutable bean; each getter returns exactly what
 * its setter stored, with no trimming or checks, so an unset value reads as null.
 */
package com.talvibex.laser.service.data.domain;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class OcPackageDomain {

    private String expressName;

    private String expressCode;

    private String packageBillno;


    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }
}
