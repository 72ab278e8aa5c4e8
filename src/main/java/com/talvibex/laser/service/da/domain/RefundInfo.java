/*
 * Wraps a single list of refund entries; the getter returns the same list reference that was set,
 * or null.
 */
package com.talvibex.laser.service.da.domain;

import java.util.List;

public class RefundInfo {
    
    private List<RefundListDomain> refund_list;

    public List<RefundListDomain> getRefund_list() {
        return refund_list;
    }

    public void setRefund_list(List<RefundListDomain> refund_list) {
        this.refund_list = refund_list;
    }
}
