package com.talvibex.laser.service.dms.domain;

/**
 * Bean of the dms look-ups; the properties its callers get and set.
 */
public class RsResourceGoodsReDomain extends RsResourceGoodsDomain {
}
