/*
 * Holds only an Integer id, null until set; PeProtClearagReDomain extends it with two lists.
 */
package com.talvibex.laser.service.payengine.domain;

public class PeProtClearagDomain {
    private Integer protClearagId;

    public Integer getProtClearagId() {
        return protClearagId;
    }

    public void setProtClearagId(Integer protClearagId) {
        this.protClearagId = protClearagId;
    }
}
