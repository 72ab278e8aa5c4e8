package com.talvibex.laser.service.contractorder.domain;

/**
 * The contract (order) bean the contract order service receives from the CRM sends; the contract
 * service's own bean.
 */
public class OcContractDomain extends com.talvibex.laser.service.contract.domain.OcContractDomain {

}
