package com.talvibex.laser.service.reb.domain;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class RebUpointsOpReDomain extends RebUpointsOpDomain {

}
