package com.talvibex.laser.service.distribution.domain;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisContractReDomain extends DisContractDomain {
}
