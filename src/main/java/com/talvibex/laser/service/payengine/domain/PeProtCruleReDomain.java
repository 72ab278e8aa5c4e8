/*
 * Adds to PeProtCruleDomain a list of PeProtCruleInfoReDomain entries, held by reference and
 * separate from the inherited peProtCruleInfo list.
 */
package com.talvibex.laser.service.payengine.domain;

import java.util.List;

public class PeProtCruleReDomain extends PeProtCruleDomain {
    private List<PeProtCruleInfoReDomain> infoReDomainList;

    public List<PeProtCruleInfoReDomain> getInfoReDomainList() {
        return infoReDomainList;
    }

    public void setInfoReDomainList(List<PeProtCruleInfoReDomain> infoReDomainList) {
        this.infoReDomainList = infoReDomainList;
    }
}
