/*
 * Looks tenants up through the inherited htmlIBaseService: queryTenantPage sends any conditions
 * for a page, getTenantByCode fetches one tenant, and getTenantByMerberCode reuses the page query
 * with tenantOpuser as its only condition. No state is kept between calls.
 */
package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.um.domain.TmTenantReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Tenants (tm.tenant.*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class TenantRepository extends SupperFacade {

	public SupQueryResult<TmTenantReDomain> queryTenantPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.tenant.queryTenantPage");
		// The caller's conditions travel as one JSON object under the key map.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, TmTenantReDomain.class);
	}

	/** the tenant the member runs (its tenantOpuser) */
	public TmTenantReDomain getTenantByMerberCode(String merberCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantOpuser", merberCode);
		SupQueryResult<TmTenantReDomain> result = queryTenantPage(map);
		// A null result, a null list or an empty list all give null; with two matching rows, the
		// first one the service returned wins.
		List<TmTenantReDomain> list = null == result ? null : result.getList();
		return null == list || list.isEmpty() ? null : list.get(0);
	}

	public TmTenantReDomain getTenantByCode(String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.tenant.getTenantByCode");
		Map<String, Object> map = new HashMap<String, Object>();
		// The code goes inside a JSON map, not as a plain param.
		map.put("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return (TmTenantReDomain) htmlIBaseService.senReObject(pmap, TmTenantReDomain.class);
	}
}
