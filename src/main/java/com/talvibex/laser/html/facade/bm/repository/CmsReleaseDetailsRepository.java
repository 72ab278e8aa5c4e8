/*
 * Wraps four release-detail calls as Spring repository methods. Each one builds a PostParamMap
 * named by its api code and adds its arguments. Maps and lists go in serialized to JSON, and
 * single Integers go in as plain params. It then hands the map to the inherited htmlIBaseService,
 * whose method decides the reply's shape: a page, a plain list, a single Integer or an
 * HtmlJsonReBean. The methods share only that service, and no order of calls is needed.
 */
package com.talvibex.laser.html.facade.bm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.bean.CmsReleaseDetailsDomain;
import com.talvibex.laser.html.facade.bm.bean.CmsReleaseDetailsReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The adverts released to elevators (cms.releaseDetails.*) as the elevator pages use them: each method sends its api
 * code through HtmlIBaseService.
 */
@Repository
public class CmsReleaseDetailsRepository extends SupperFacade {

	/**
	 * The suppression covers the unchecked conversion of the service's page result to
	 * SupQueryResult<CmsReleaseDetailsReDomain>.
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<CmsReleaseDetailsReDomain> queryReleaseDetailsPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.releaseDetails.queryReleaseDetailsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CmsReleaseDetailsReDomain.class);
	}

	/**
	 * Unlike the paged query, the reply is read through getForList as a plain list of
	 * CmsReleaseDetailsReDomain, with no page wrapper around it.
	 */
	public List<CmsReleaseDetailsReDomain> queryReleaseDetailsList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.releaseDetails.queryReleaseDetailsList");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.getForList(pmap, CmsReleaseDetailsReDomain.class);
	}

	/** saves the release records, answers how many were saved (cms.releaseDetails.saveReleaseDetailsBatch) */
	public Integer saveBatchReleaseDetails(List<CmsReleaseDetailsDomain> list) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.releaseDetails.saveReleaseDetailsBatch");
		pmap.putParamToJson("list", list);
		// senReObject answers Object, so the result is cast to Integer. A null reply passes the
		// cast as null, so callers must check it before unboxing.
		return (Integer) htmlIBaseService.senReObject(pmap, Integer.class);
	}

	/**
	 * Unlike the query methods, the three Integers go as plain params rather than in a
	 * JSON-serialized map.
	 */
	public HtmlJsonReBean updateReleaseDetailsState(Integer releaseDetailsId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cms.releaseDetails.updateReleaseDetailsState");
		pmap.putParam("releaseDetailsId", releaseDetailsId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
