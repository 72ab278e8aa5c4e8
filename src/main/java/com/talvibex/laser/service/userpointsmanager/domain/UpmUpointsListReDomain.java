package com.talvibex.laser.service.userpointsmanager.domain;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class UpmUpointsListReDomain extends UpmUpointsListDomain {

}
