/*
 * Wraps the project-release calls of the pt.project api. Queries and the lookup send a map as JSON
 * under the key param. Save and update send the domain object. The state change sends three plain
 * parameters. Writes return the service's HtmlJsonReBean message bean, and reads return the typed
 * page or object. Only the inherited htmlIBaseService is shared between calls.
 */
package com.talvibex.laser.html.facade.pt.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.pt.bean.PtProjectRelationDomain;
import com.talvibex.laser.html.facade.pt.bean.PtProjectRelationReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Projects released to tenants (pt.project.*ProjectRelation*) as the broker pages use them: each method sends its api
 * code through HtmlIBaseService.
 */
@Repository
public class PtProjectRelationRepository extends SupperFacade {

	/** the page of releases map picks, in order and fuzzily as the flags say (pt.project.queryProjectRelationPage) */
	public SupQueryResult<PtProjectRelationReDomain> queryProjectRelationPage(Map<String, Object> map, boolean order, boolean fuzzy) {
		// A null map is replaced so the flags below always have somewhere to go.
		if (null == map) {
			map = new HashMap<String, Object>();
		}
		// A non-null caller map is changed in place, so reusing it afterwards carries order and
		// fuzzy into the next query.
		map.put("order", order);
		map.put("fuzzy", fuzzy);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.queryProjectRelationPage");
		pmap.putParamToJson("param", map);
		return htmlIBaseService.sendReSupObject(pmap, PtProjectRelationReDomain.class);
	}

	/** a release by its code (pt.project.getProjectRelationByCode); the tenant only where given */
	public PtProjectRelationReDomain getProjectRelationByCode(String relationCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("relationCode", relationCode);
		// A null tenantCode still goes in as a key with a null value.
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.getProjectRelationByCode");
		pmap.putParamToJson("param", map);
		return (PtProjectRelationReDomain) htmlIBaseService.senReObject(pmap, PtProjectRelationReDomain.class);
	}

	public HtmlJsonReBean saveProjectRelation(PtProjectRelationDomain ptProjectRelationDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.saveProjectRelation");
		// This uses the same parameter key as updateProjectRelation below, which sends the Re
		// domain type instead.
		pmap.putParamToJson("ptProjectRelationDomain", ptProjectRelationDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateProjectRelation(PtProjectRelationReDomain ptProjectRelation) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateProjectRelation");
		pmap.putParamToJson("ptProjectRelationDomain", ptProjectRelation);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateProjectRelationState(Integer relationId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pt.project.updateProjectRelationState");
		// The three values are sent as separate plain parameters, not as JSON. The old state
		// travels alongside the new one, so the service receives both.
		pmap.putParam("relationId", relationId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
