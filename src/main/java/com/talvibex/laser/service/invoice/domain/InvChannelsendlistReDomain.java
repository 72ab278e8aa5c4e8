package com.talvibex.laser.service.invoice.domain;

/**
 * Bean of the invoice service; the properties its callers get and set.
 */
public class InvChannelsendlistReDomain extends InvChannelsendlistDomain {

}
