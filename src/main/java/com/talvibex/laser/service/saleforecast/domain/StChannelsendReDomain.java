package com.talvibex.laser.service.saleforecast.domain;

/**
 * Bean of the sales forecast service; the properties its callers get and set.
 */
public class StChannelsendReDomain extends StChannelsendDomain {

}
