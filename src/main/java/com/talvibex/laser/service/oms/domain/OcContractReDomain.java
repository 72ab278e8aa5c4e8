package com.talvibex.laser.service.oms.domain;

/**
 * An order as the order service (OMS) hands it out; the contract service's own bean.
 */
public class OcContractReDomain extends com.talvibex.laser.service.contract.domain.OcContractReDomain {

}
