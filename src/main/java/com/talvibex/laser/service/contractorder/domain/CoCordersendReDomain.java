package com.talvibex.laser.service.contractorder.domain;

/**
 * Bean of the contract order service; the properties its callers get and set.
 */
public class CoCordersendReDomain extends CoCordersendDomain {

}
