package com.talvibex.laser.html.facade.pte.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.facade.pte.domain.PtePtradeDailyReDomain;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The trades' daily totals of the pay trade engine (pte.ptradeDaily.*). The stored totals are the nightly rows per
 * tenant, merchant and channel (dataScope DATA_SCOPE_FCHANNEL_MERCHANT); each stat sums them by the merchant, the
 * channel or both (groupBy) over the query's days (startDate, endDate).
 */
@Repository
public class PtePtradeDailyRepository extends SupperFacade {

	private static final String DATA_SCOPE_FCHANNEL_MERCHANT = "DATA_SCOPE_FCHANNEL_MERCHANT";

	public List<PtePtradeDailyReDomain> statPtePtradeDailyGroupMerchant(Map<String, Object> map) {
		return statPtePtradeDaily(map, "merchant");
	}

	public List<PtePtradeDailyReDomain> statPtePtradeDailyGroupFchannel(Map<String, Object> map) {
		return statPtePtradeDaily(map, "fchannel");
	}

	public List<PtePtradeDailyReDomain> statPtePtradeDailyGroupMerchantAndFchannel(Map<String, Object> map) {
		return statPtePtradeDaily(map, "merchantFchannel");
	}

	/** the totals of the trades of the query's days, counted at once from the trades (pte.ptradeDaily.statPtradeIncomeInTime) */
	@SuppressWarnings("unchecked")
	public List<PtePtradeDailyReDomain> statPtradeIncomeInTime(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptradeDaily.statPtradeIncomeInTime");
		pmap.putParamToJson("map", map);
		return (List<PtePtradeDailyReDomain>) htmlIBaseService.senReList(pmap, PtePtradeDailyReDomain.class);
	}

	@SuppressWarnings("unchecked")
	private List<PtePtradeDailyReDomain> statPtePtradeDaily(Map<String, Object> map, String groupBy) {
		Map<String, Object> query = new HashMap<String, Object>(map);
		query.put("dataScope", DATA_SCOPE_FCHANNEL_MERCHANT);
		query.put("groupBy", groupBy);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pte.ptradeDaily.statPtePtradeDaily");
		pmap.putParamToJson("map", query);
		return (List<PtePtradeDailyReDomain>) htmlIBaseService.senReList(pmap, PtePtradeDailyReDomain.class);
	}
}
