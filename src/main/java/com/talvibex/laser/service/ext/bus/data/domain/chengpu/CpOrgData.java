/*
 * Wraps a list of CpOrg records; the capitalised field Organizations surfaces as bean property
 * organizations through its accessors.
 */
package com.talvibex.laser.service.ext.bus.data.domain.chengpu;

import java.util.List;

public class CpOrgData {
    private List<CpOrg> Organizations;

    public List<CpOrg> getOrganizations() {
        return Organizations;
    }

    public void setOrganizations(List<CpOrg> organizations) {
        Organizations = organizations;
    }
}
