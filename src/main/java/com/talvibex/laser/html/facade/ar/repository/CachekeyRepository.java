/*
 * Sends the cache key setting operations to am.appmanage api codes through the htmlIBaseService
 * inherited from SupperFacade, using one new PostParamMap per call. Save and update put the whole
 * AmCachekeyDomain under the key "amCachekeyDomain", while delete and the state change send the id
 * alone. Reads come back typed as AmCachekeyDomain, both for the single get and for each row of
 * the page query, so one class serves both directions.
 */
package com.talvibex.laser.html.facade.ar.repository;

import com.talvibex.laser.html.facade.ar.domain.AmCachekeyDomain;
import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Cache key settings (am.appmanage.*Cachekey*; no built service serves these codes yet): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class CachekeyRepository extends SupperFacade {

	public HtmlJsonReBean saveCachekey(AmCachekeyDomain amCachekeyDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.saveCachekey");
		pmap.putParamToJson("amCachekeyDomain", amCachekeyDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateCachekey(AmCachekeyDomain amCachekeyDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.updateCachekey");
		pmap.putParamToJson("amCachekeyDomain", amCachekeyDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteCachekey(String cachekeyId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.deleteCachekey");
		pmap.putParam("cachekeyId", cachekeyId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Integer.valueOf parses each string, so a null or non-numeric value throws
	 * NumberFormatException before the request is sent. For example "12", "1" and "0" go as 12, 1
	 * and 0.
	 */
	public HtmlJsonReBean updateCachekeyState(String cachekeyId, String dataState, String oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.updateCachekeyState");
		pmap.putParam("cachekeyId", Integer.valueOf(cachekeyId));
		pmap.putParam("dataState", Integer.valueOf(dataState));
		pmap.putParam("oldDataState", Integer.valueOf(oldDataState));
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public AmCachekeyDomain getCachekey(String cachekeyId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.getCachekey");
		pmap.putParam("cachekeyId", cachekeyId);
		return (AmCachekeyDomain) htmlIBaseService.senReObject(pmap, AmCachekeyDomain.class);
	}

	/**
	 * The filter map goes under the key "map" through putParamToJson, and the rows of the answered
	 * page are read as AmCachekeyDomain.
	 */
	public SupQueryResult<AmCachekeyDomain> queryCachekeyPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("am.appmanage.queryCachekeyPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, AmCachekeyDomain.class);
	}
}
