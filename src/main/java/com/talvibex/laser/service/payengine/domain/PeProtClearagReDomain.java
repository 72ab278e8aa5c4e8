/*
 * Extends PeProtClearagDomain by grouping two lists under one id, one of PeProtClearagFaReDomain
 * entries and one of PeProtClearagCycleReDomain entries.
 */
package com.talvibex.laser.service.payengine.domain;

import java.util.List;

public class PeProtClearagReDomain extends PeProtClearagDomain {
    /**
     * Both lists are stored by reference and stay null until set, so callers must check for null
     * before iterating.
     */
    private List<PeProtClearagFaReDomain> faReDomainList;
    private List<PeProtClearagCycleReDomain> cycleReDomainList;

    public List<PeProtClearagFaReDomain> getFaReDomainList() {
        return faReDomainList;
    }

    public void setFaReDomainList(List<PeProtClearagFaReDomain> faReDomainList) {
        this.faReDomainList = faReDomainList;
    }

    public List<PeProtClearagCycleReDomain> getCycleReDomainList() {
        return cycleReDomainList;
    }

    public void setCycleReDomainList(List<PeProtClearagCycleReDomain> cycleReDomainList) {
        this.cycleReDomainList = cycleReDomainList;
    }
}
