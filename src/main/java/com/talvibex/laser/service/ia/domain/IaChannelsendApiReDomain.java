package com.talvibex.laser.service.ia.domain;

/**
 * Bean of the insurance service; the properties its callers get and set.
 */
public class IaChannelsendApiReDomain extends IaChannelsendApiDomain {

}
