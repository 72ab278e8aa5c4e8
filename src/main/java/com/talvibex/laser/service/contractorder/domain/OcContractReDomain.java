package com.talvibex.laser.service.contractorder.domain;

/**
 * The contract read back from oc.contract.getContractByCode; the contract service's own bean.
 */
public class OcContractReDomain extends com.talvibex.laser.service.contract.domain.OcContractReDomain {

}
