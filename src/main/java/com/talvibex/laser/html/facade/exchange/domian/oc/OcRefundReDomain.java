package com.talvibex.laser.html.facade.exchange.domian.oc;

/**
 * A refund as the order service answers it (oc.refund.getRefundByCode): its domain.
 */
public class OcRefundReDomain extends com.talvibex.laser.service.contract.domain.OcRefundReDomain {
}
