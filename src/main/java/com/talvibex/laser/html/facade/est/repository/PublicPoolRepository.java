package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The public pool's customers (est.estate.*PublicPool*) as the est report pages move them.
 */
@Repository
public class PublicPoolRepository extends SupperFacade {

	/** takes a report's customer out of the public pool (est.estate.removedPublicPoolCustomer) */
	public HtmlJsonReBean removedPublicPoolCustomer(String reportCode, String projectCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("reportCode", reportCode);
		map.put("projectCode", projectCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.removedPublicPoolCustomer");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** puts a report's customer, taken from its user, into the public pool (est.estate.customerRecyclingMember) */
	public HtmlJsonReBean customerRecyclingMember(String reportCode, String userCode, String projectCode, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("reportCode", reportCode);
		map.put("userCode", userCode);
		map.put("projectCode", projectCode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.customerRecyclingMember");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
