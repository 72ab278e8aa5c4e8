package com.talvibex.laser.service.customer.domain;

/**
 * Bean of the customer service; the properties its callers get and set.
 */
public class CtChannelsendBakReDomain extends CtChannelsendBakDomain {

}
