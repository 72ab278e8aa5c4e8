/*
 * Wraps one list of OcContractGoodsDomain lines, which is kept by reference and stays null until
 * set.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.util.List;

public class OcPackageDomain {
    private List<OcContractGoodsDomain> contractGoodsList;

    public List<OcContractGoodsDomain> getContractGoodsList() {
        return contractGoodsList;
    }

    public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
        this.contractGoodsList = contractGoodsList;
    }
}
