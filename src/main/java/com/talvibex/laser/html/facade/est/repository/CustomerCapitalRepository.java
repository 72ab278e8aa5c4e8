package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** Customers' capital records (est.estate.*CustomerCapital*): each method sends its api code through HtmlIBaseService. */
@Repository
public class CustomerCapitalRepository extends SupperFacade {

	/** the cleared and uncleared commission sums per user of the map's users (est.estate.getCustomerCapitalGroup) */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getCustomerCapitalGroup(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.getCustomerCapitalGroup");
		pmap.putParamToJson("map", map);
		return (List<Map<String, Object>>) (List<?>) htmlIBaseService.getForList(pmap, Map.class);
	}

	/** a page of capital records with their reservations (est.estate.queryCapitalReserveInfo) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<Map<String, Object>> queryCustomerCapitalOrRes(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryCapitalReserveInfo");
		pmap.putParamToJson("paramMap", map);
		return htmlIBaseService.sendReSupObject(pmap, Map.class);
	}
}
