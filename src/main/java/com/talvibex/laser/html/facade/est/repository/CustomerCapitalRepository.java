package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** The customers' capital (est.estate.*CustomerCapital*) as the developer pages use it. */
@Repository
public class CustomerCapitalRepository extends SupperFacade {

	/**
	 * a page of the capital rows of map's conditions (reservation, houses, tenant), each with its reservation's house and the
	 * member of the given membership (est.estate.queryCapitalReserveInfo: the capital joined with its reservation and member)
	 */
	@SuppressWarnings("unchecked")
	public SupQueryResult<Map<String, Object>> queryCustomerCapitalOrRes(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("est.estate.queryCapitalReserveInfo");
		pmap.putParamToJson("paramMap", map);
		return htmlIBaseService.sendReSupObject(pmap, HashMap.class);
	}
}
