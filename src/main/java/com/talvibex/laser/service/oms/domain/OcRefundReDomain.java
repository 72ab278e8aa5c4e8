package com.talvibex.laser.service.oms.domain;

/**
 * An after-sale (refund) as the order service (OMS) hands it out; the contract service's own bean.
 */
public class OcRefundReDomain extends com.talvibex.laser.service.contract.domain.OcRefundReDomain {

}
