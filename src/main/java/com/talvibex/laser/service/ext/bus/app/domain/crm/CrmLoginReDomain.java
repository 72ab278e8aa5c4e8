package com.talvibex.laser.service.ext.bus.app.domain.crm;

import java.io.Serializable;

/**
 * The CRM's answer to a domain account's login (BusCrmService.crmUserLogin); 214_app's BusCrmService names it, which no part implements: no caller reads or sets
 * a field of it.
 */
public class CrmLoginReDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
