package com.talvibex.laser.service.regular.domain;

/**
 * Bean of the regular service; the properties its callers get and set.
 */
public class OcRegularReDomain extends OcRegularDomain {


}
