package com.talvibex.laser.service.suppercore.router;

/**
 * A tenant record as it is read back from the cache ("tmtenant-code", by tenant code).
 */
public class TmTenantReDomain extends TmTenantDomain {

	private static final long serialVersionUID = -5080434446960702873L;

}
