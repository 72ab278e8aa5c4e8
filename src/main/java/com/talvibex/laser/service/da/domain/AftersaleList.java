/*
 * Pairs an aftersale_id with an Integer version. Both are boxed and stay null until set.
 */
package com.talvibex.laser.service.da.domain;

public class AftersaleList {
    private Long aftersale_id;
    private Integer version;

    public Long getAftersale_id() {
        return aftersale_id;
    }

    public void setAftersale_id(Long aftersale_id) {
        this.aftersale_id = aftersale_id;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }
}
