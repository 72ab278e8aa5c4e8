package com.talvibex.laser.service.dm.domain;

/**
 * Bean of the statistics (dm) service; the properties its callers get and set.
 */
public class DmGoodsSaleStatReDomain extends DmGoodsSaleStatDomain {
}
