/*
 * Looks up, saves and deletes mappings held per tenant, system and type. Lookups send their keys
 * as plain parameters and get back either a list or one mapping. The save sends the whole domain
 * as JSON, and the delete sends only the id. No state is kept between calls.
 */
package com.talvibex.laser.html.facade.bm.serviceflow.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.serviceflow.bean.SfMappingDomain;
import com.talvibex.laser.html.facade.bm.serviceflow.bean.SfMappingReDomain;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Mappings (sf.serviceflow.*Mapping*) as the mapping pages use them: each method sends its api code
 * through HtmlIBaseService.
 */
@Repository
public class MappingRepository extends SupperFacade {

	/**
	 * Narrows only by tenant, system and type, so every mapping of that type comes back;
	 * getForList builds SfMappingReDomain items from the answer.
	 */
	public List<SfMappingReDomain> getSfMappingRecords(String tenantCode, String mappingSystem, String mappingType) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.serviceflow.queryMappingByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("mappingSystem", mappingSystem);
		pmap.putParam("mappingType", mappingType);
		return htmlIBaseService.getForList(pmap, SfMappingReDomain.class);
	}

	/**
	 * Adds mappingLocal to the same three keys to pick out a single mapping.
	 */
	public SfMappingReDomain getMappingOutside(String tenantCode, String mappingSystem, String mappingType,
			String mappingLocal) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.serviceflow.getMappingOutside");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("mappingSystem", mappingSystem);
		pmap.putParam("mappingType", mappingType);
		pmap.putParam("mappingLocal", mappingLocal);
		// The cast holds because senReObject is asked to build an SfMappingReDomain.
		return (SfMappingReDomain) htmlIBaseService.senReObject(pmap, SfMappingReDomain.class);
	}

	public HtmlJsonReBean saveMapping(SfMappingDomain sfMappingDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.serviceflow.saveMapping");
		// The domain is sent whole as JSON under sfMappingDomain, unlike the lookups' plain
		// parameters.
		pmap.putParamToJson("sfMappingDomain", sfMappingDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteMapping(Integer mappingId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sf.serviceflow.deleteMapping");
		// Only the id is sent; no tenant goes with this call.
		pmap.putParam("mappingId", mappingId);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
