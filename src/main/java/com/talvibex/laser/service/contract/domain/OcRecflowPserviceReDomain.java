package com.talvibex.laser.service.contract.domain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRecflowPserviceReDomain extends OcRecflowPserviceDomain {
}
