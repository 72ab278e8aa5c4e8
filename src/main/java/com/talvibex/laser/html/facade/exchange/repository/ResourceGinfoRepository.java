package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.exchange.domian.RsResourceGinfoReDomain;
import com.talvibex.laser.html.facade.exchange.domian.RsResourceGinfolistReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Group buys (rs.resourceGinfo.*, rs.resourceGinfolist.*) as the cart pages use them: each method sends its api code through HtmlIBaseService.
 */
@Repository
public class ResourceGinfoRepository extends SupperFacade {

	/** the group buy of the code (rs.resourceGinfo.getResourceGinfoByCode) */
	public RsResourceGinfoReDomain getResourceGinfoByCode(String ginfoCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ginfoCode", ginfoCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGinfo.getResourceGinfoByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, RsResourceGinfoReDomain.class);
	}

	/** the entries of a group buy, with paging (rs.resourceGinfolist.queryResourceGinfolistPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<RsResourceGinfolistReDomain> queryRsResourceGinfolistPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("rs.resourceGinfolist.queryResourceGinfolistPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsResourceGinfolistReDomain.class);
	}
}
