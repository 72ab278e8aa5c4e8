package com.talvibex.laser.service.lt.domain;

/**
 * Bean of the lottery service; the properties its callers get and set.
 */
public class LtLtinfoLevelReDomain extends LtLtinfoLevelDomain {

}
