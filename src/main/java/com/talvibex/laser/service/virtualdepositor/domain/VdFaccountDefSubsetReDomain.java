package com.talvibex.laser.service.virtualdepositor.domain;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountDefSubsetReDomain extends VdFaccountDefSubsetDomain {


}
