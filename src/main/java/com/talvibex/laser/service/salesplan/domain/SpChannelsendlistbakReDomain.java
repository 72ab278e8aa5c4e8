package com.talvibex.laser.service.salesplan.domain;

/**
 * Bean of the sales plan service; the properties its callers get and set.
 */
public class SpChannelsendlistbakReDomain extends SpChannelsendlistbakDomain {

}
