package com.talvibex.laser.service.crms.domain;

/**
 * Bean of the CRM service; the properties its callers get and set.
 */
public class CrmsStockSlaesGoodsReDomain extends CrmsStockSlaesGoodsDomain {

}
