/*
 * Redeclares the config list so that its accessors override the parent's and use this class's own
 * field.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.util.List;

public class PtePtfpmodeReDomain extends PtePtfpmodeDomain {
    private List<PtePtfpmodeConfReDomain> ptePtfpmodeConfDomains;

    public List<PtePtfpmodeConfReDomain> getPtePtfpmodeConfDomains() {
        return ptePtfpmodeConfDomains;
    }

    /**
     * Stores the reference without copying it.
     */
    public void setPtePtfpmodeConfDomains(List<PtePtfpmodeConfReDomain> ptePtfpmodeConfDomains) {
        this.ptePtfpmodeConfDomains = ptePtfpmodeConfDomains;
    }
}
