package com.talvibex.laser.service.yankon.erp.domain;

/**
 * Bean of the Yankon ERP link (543_yankon); the properties its callers get and set.
 */
public class ErpOrgBaseReDomain extends ErpOrgBaseDomain {

}
