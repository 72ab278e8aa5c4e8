package com.talvibex.laser.html.facade.um.domain;

/**
 * A tenant as the tenant service answers it (tm.tenant.queryTenantPage).
 */
public class TmTenantReDomain extends com.talvibex.laser.service.tenantmanag.model.TmTenant {

	private static final long serialVersionUID = 5403811570283424417L;
}
