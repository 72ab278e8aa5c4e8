package com.talvibex.laser.service.sub.domain;

/**
 * Bean of the sub service; the properties its callers get and set.
 */
public class SubChannelsendlistbakReDomain extends SubChannelsendlistbakDomain {

}
