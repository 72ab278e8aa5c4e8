/*
 * Pages withdrawals by a filter map and changes a withdrawal's state, with both calls going
 * through the inherited htmlIBaseService.
 */
package com.talvibex.laser.html.facade.cp.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.cp.bean.CpWithdraw;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/** Withdrawals (cp.withdraw.*). */
@Repository
public class CpWithdrawRepository extends SupperFacade {

	@SuppressWarnings("unchecked")
	public SupQueryResult<CpWithdraw> list(Map<String, Object> map) {
		// The caller's filter map goes under the key map, and the rows come back typed as
		// CpWithdraw.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.withdraw.queryWithdrawPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CpWithdraw.class);
	}

	/**
	 * Sends the id, the new dataState and oldDataState as three separate params. Nothing here
	 * checks them for null or compares them.
	 */
	public HtmlJsonReBean updateWithdrawState(Integer withdrawId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cp.withdraw.updateWithdrawState");
		pmap.putParam("withdrawId", withdrawId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
