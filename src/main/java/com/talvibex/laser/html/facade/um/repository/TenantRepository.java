package com.talvibex.laser.html.facade.um.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.um.domain.TmTenantReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Tenants (tm.tenant.*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class TenantRepository extends SupperFacade {

	public SupQueryResult<TmTenantReDomain> queryTenantPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("tm.tenant.queryTenantPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, TmTenantReDomain.class);
	}
}
