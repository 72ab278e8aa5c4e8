package com.talvibex.laser.service.crmServer.domain;

/**
 * Bean of the CRM server service; the properties its callers get and set.
 */
public class CrmsChannelSendListReDomain extends CrmsChannelSendListDomain {

}
