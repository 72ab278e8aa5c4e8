/*
 * Wraps one list of after-sale entries; the field has package access, so same-package code can
 * bypass the accessors.
 */
package com.talvibex.laser.service.da.domain;

import java.util.List;

public class RelatedAftersaleInfo {
    List<AftersaleList> aftersale_list;

    public List<AftersaleList> getAftersale_list() {
        return aftersale_list;
    }

    public void setAftersale_list(List<AftersaleList> aftersale_list) {
        this.aftersale_list = aftersale_list;
    }
}
