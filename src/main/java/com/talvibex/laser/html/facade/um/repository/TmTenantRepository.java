package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.um.domain.TmTenantReDomain;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;

import org.springframework.stereotype.Repository;

/**
 * Tenants as the tenant service caches them: the service writes each saved or changed tenant, as JSON,
 * under the map "tmtenant-code" by its tenant code.
 */
@Repository
public class TmTenantRepository extends SupperFacade {

	public TmTenantReDomain getTenantByCache(String tenantCode) {
		return SupDisUtil.getMapJson("tmtenant-code", tenantCode, TmTenantReDomain.class);
	}
}
