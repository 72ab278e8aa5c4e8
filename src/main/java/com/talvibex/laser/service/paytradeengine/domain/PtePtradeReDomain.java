/*
 * Extends PtePtradeDomain with its own ptePtradeInfoDomainList field and overriding accessors, so
 * calls on this type never reach the parent's field of that name.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.util.List;

public class PtePtradeReDomain extends PtePtradeDomain {
    private List<PtePtradeInfoDomain> ptePtradeInfoDomainList;

    public List<PtePtradeInfoDomain> getPtePtradeInfoDomainList() {
        return ptePtradeInfoDomainList;
    }

    public void setPtePtradeInfoDomainList(List<PtePtradeInfoDomain> ptePtradeInfoDomainList) {
        this.ptePtradeInfoDomainList = ptePtradeInfoDomainList;
    }
}
