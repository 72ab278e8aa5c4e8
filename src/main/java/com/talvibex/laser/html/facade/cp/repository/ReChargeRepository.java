package com.talvibex.laser.html.facade.cp.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.cp.bean.CpRecharge;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Recharges (cp.recharge.*): each method sends its api code through HtmlIBaseService.
 */
@Repository
public class ReChargeRepository extends SupperFacade {

	/** a page of the recharges matching the map (tenant, user, dates, page and rows) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<CpRecharge> list(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.recharge.queryRechargePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CpRecharge.class);
	}
}
