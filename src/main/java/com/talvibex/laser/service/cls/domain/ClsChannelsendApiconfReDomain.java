package com.talvibex.laser.service.cls.domain;

/**
 * Bean of the claims service; the properties its callers get and set.
 */
public class ClsChannelsendApiconfReDomain extends ClsChannelsendApiconfDomain {

}
