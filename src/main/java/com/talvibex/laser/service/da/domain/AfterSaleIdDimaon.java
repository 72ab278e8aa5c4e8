/*
 * Carries a single aftersale_id, which stays null until it is set.
 */
package com.talvibex.laser.service.da.domain;

public class AfterSaleIdDimaon {
    private Long aftersale_id;

    public Long getAftersale_id() {
        return aftersale_id;
    }

    public void setAftersale_id(Long aftersale_id) {
        this.aftersale_id = aftersale_id;
    }
}
