/*
 * Asks the service for a page of secondary tenants and hands back only its rows, never null.
 */
package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tenantmanag.model.TmTenantSecondary;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** The secondary tenants of an agent tenant (tm.tenantSecondary.*). */
@Repository
public class TmTenantSecondaryRepository extends SupperFacade {

	@SuppressWarnings("unchecked")
	public List<TmTenantSecondary> querySecondaryTenants(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.tenantSecondary.queryTenantSecondaryPage");
		pmap.putParamToJson("map", map);
		// The paging fields of the result are dropped; only its list is used.
		SupQueryResult<TmTenantSecondary> result = htmlIBaseService.sendReSupObject(pmap, TmTenantSecondary.class);
		// A missing result or missing list becomes a fresh empty ArrayList, so callers can loop
		// without a null check. A present list is returned as the service gave it.
		return null == result || null == result.getList() ? new ArrayList<TmTenantSecondary>() : result.getList();
	}
}
