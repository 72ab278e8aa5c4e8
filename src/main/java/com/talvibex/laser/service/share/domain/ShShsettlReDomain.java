package com.talvibex.laser.service.share.domain;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class ShShsettlReDomain extends ShShsettlDomain {

}
