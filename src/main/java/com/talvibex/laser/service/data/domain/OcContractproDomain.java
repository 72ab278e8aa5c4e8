package com.talvibex.laser.service.data.domain;

/**
 * Statistics bean; the properties its callers get and set.
 */
public class OcContractproDomain {

    private Integer contractproId;


    public Integer getContractproId() {
        return contractproId;
    }

    public void setContractproId(Integer contractproId) {
        this.contractproId = contractproId;
    }
}
