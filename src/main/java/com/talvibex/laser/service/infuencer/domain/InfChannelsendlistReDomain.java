package com.talvibex.laser.service.infuencer.domain;

/**
 * Bean of the infuencer service; the properties its callers get and set.
 */
public class InfChannelsendlistReDomain extends InfChannelsendlistDomain {

}
