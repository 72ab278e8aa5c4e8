package com.talvibex.laser.html.facade.esclient.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.service.suppercore.es.AccurateQueryDomain;
import com.talvibex.laser.service.suppercore.es.SearchDomain;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Searches of the pages in the search engine (es.searchengine.find). */
@Repository
public class SearchRepository extends SupperFacade {

	/** the field of the hits the keyword is looked for in */
	public static final String KEYWORD_FIELD = "goodsName";

	/**
	 * The hits of the search: the keyword (when given) is looked for in the hits' goods name, the tenant is the
	 * search's own or its exact condition on "tenantCode". Answers the total count (as text) to the list of hits,
	 * or null without a search or when the engine finds nothing; type is not sent on.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> tosearch(String keyword, String type, SearchDomain searchDomain) {
		if (null == searchDomain) {
			return null;
		}
		if (StringUtils.isNotBlank(keyword)) {
			Map<String, Object> boolMap = new HashMap<String, Object>();
			boolMap.put(KEYWORD_FIELD, keyword);
			searchDomain.setBoolMap(boolMap);
		}
		if (StringUtils.isBlank(searchDomain.getTenantCode()) && null != searchDomain.getAccurateQueryList()) {
			for (AccurateQueryDomain accurateQueryDomain : searchDomain.getAccurateQueryList()) {
				if ("tenantCode".equals(accurateQueryDomain.getAccurateField())) {
					searchDomain.setTenantCode(accurateQueryDomain.getAccurateFieldValue());
				}
			}
		}
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("es.searchengine.find");
		pmap.putParamToJson("searchDomain", searchDomain);
		String json = htmlIBaseService.sendMesReJson(pmap);
		if (StringUtils.isBlank(json)) {
			return null;
		}
		Map<String, Object> found = (Map<String, Object>) JsonUtil.buildNormalBinder().getJsonToMap(json, String.class,
				Object.class);
		if (null == found) {
			return null;
		}
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put(String.valueOf(found.get("count")), (List<Object>) found.get("sourcelist"));
		return result;
	}
}
