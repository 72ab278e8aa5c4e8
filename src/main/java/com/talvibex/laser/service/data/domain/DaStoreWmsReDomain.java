/*
 * Adds to DaStoreWmsDomain a store WMS code and a boxed id, each stored and returned as given with
 * no checks.
 */
package com.talvibex.laser.service.data.domain;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class DaStoreWmsReDomain extends DaStoreWmsDomain {

    private String storeWmsCode;

    /**
     * Unset, this is null, and unboxing it to int throws NullPointerException.
     */
    private Integer storeWmsId;

    public String getStoreWmsCode() {
        return storeWmsCode;
    }

    public void setStoreWmsCode(String storeWmsCode) {
        this.storeWmsCode = storeWmsCode;
    }

    public Integer getStoreWmsId() {
        return storeWmsId;
    }

    public void setStoreWmsId(Integer storeWmsId) {
        this.storeWmsId = storeWmsId;
    }
}
