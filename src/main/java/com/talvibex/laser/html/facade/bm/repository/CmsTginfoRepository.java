/*
 * Offers the portal pages save, update, delete, state change, single fetch and paged query of site
 * information. Each is a single call on the inherited htmlIBaseService. Domain beans and query
 * maps are sent as JSON params, and ids and states as plain params. Writes come back as the
 * service's HtmlJsonReBean, and reads come back as CmsTginfoReDomain, either singly or paged.
 */
package com.talvibex.laser.html.facade.bm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.bean.CmsTginfoReDomain;
import com.talvibex.laser.service.portal.domain.CmsTginfoDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The portal's site information (cms.tginfo.*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class CmsTginfoRepository extends SupperFacade {

	public HtmlJsonReBean saveTginfo(CmsTginfoDomain cmsTginfoDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.tginfo.saveTginfo");
		pmap.putParamToJson("cmsTginfoDomain", cmsTginfoDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The bean goes under the same key, "cmsTginfoDomain", that saveTginfo uses; only the api code
	 * differs.
	 */
	public HtmlJsonReBean updateTginfo(CmsTginfoDomain cmsTginfoDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.tginfo.updateTginfo");
		pmap.putParamToJson("cmsTginfoDomain", cmsTginfoDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Calls cms.tginfo.deleteTginfo with the id as a plain Integer param.
	 */
	public HtmlJsonReBean deletTginfo(Integer tginfoId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.tginfo.deleteTginfo");
		pmap.putParam("tginfoId", tginfoId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The id and states arrive as Strings and are sent without conversion.
	 * ScheduleRepository.updateScheduleState differs here: it parses its values to Integers.
	 */
	public HtmlJsonReBean updateTginfoState(String tginfoId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.tginfo.updateTginfoState");
		pmap.putParam("tginfoId", tginfoId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public CmsTginfoReDomain getTginfoById(Integer tginfoId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.tginfo.getTginfo");
		pmap.putParam("tginfoId", tginfoId);
		// The reply is cast to the read-side bean CmsTginfoReDomain, not to the CmsTginfoDomain
		// used for writes.
		return (CmsTginfoReDomain) htmlIBaseService.senReObject(pmap, CmsTginfoReDomain.class);
	}

	@SuppressWarnings("unchecked")
	public SupQueryResult<CmsTginfoReDomain> queryTginfoPage(Map<String, Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.tginfo.queryTginfoPage");
		// The caller's map goes under "map" as given. The suppression above covers the unchecked
		// conversion of the page to SupQueryResult<CmsTginfoReDomain>.
		pmap.putParamToJson("map", param);
		return htmlIBaseService.sendReSupObject(pmap, CmsTginfoReDomain.class);
	}
}
