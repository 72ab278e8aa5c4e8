/*
 * Sends the security list operations to sm.security api codes through the htmlIBaseService
 * inherited from SupperFacade, using one new PostParamMap per call. Single entries go as an
 * SmSeclistDomain under "smSeclistDomain", and a batch goes as a list together with a cache flag.
 * The page query answers rows typed as SmSeclistReDomain, a different class from the one written.
 * The class has no delete or single-get method.
 */
package com.talvibex.laser.html.facade.ar.repository;

import com.talvibex.laser.html.facade.ar.domain.SmSeclistDomain;
import com.talvibex.laser.html.facade.ar.domain.SmSeclistReDomain;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Security lists (sm.security.*Seclist*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class SeclistRepository extends SupperFacade {

	/**
	 * The id and both states pass through Integer.valueOf, so each must be a decimal integer
	 * string: "5", "1", "0" go as 5, 1 and 0. A null throws NumberFormatException before sending.
	 */
	public HtmlJsonReBean updateSeclistState(String seclistId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sm.security.updateSeclistState");
		pmap.putParam("seclistId", Integer.valueOf(seclistId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Filters go under the key "map", and the rows come back as SmSeclistReDomain rather than
	 * SmSeclistDomain.
	 */
	public SupQueryResult<SmSeclistReDomain> querySeclistPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sm.security.querySeclistPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SmSeclistReDomain.class);
	}

	public HtmlJsonReBean saveSeclist(SmSeclistDomain smSeclistDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sm.security.saveSeclist");
		pmap.putParamToJson("smSeclistDomain", smSeclistDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateSeclist(SmSeclistDomain smSeclistDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sm.security.updateSeclist");
		pmap.putParamToJson("smSeclistDomain", smSeclistDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** saves the entries at once; cacheFlag "0" leaves the security cache as it is */
	public HtmlJsonReBean saveSeclistLot(List<SmSeclistDomain> smSeclistDomainList, String cacheFlag) {
		// The list is put in as one JSON parameter with cacheFlag as a plain string beside it, so
		// the whole batch travels in a single request.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("sm.security.saveSeclistLot");
		pmap.putParamToJson("smSeclistDomainList", smSeclistDomainList);
		pmap.putParam("cacheFlag", cacheFlag);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
