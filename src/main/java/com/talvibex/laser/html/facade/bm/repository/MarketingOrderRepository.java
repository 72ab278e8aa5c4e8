package com.talvibex.laser.html.facade.bm.repository;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.bm.bean.MkMarketingOrder;
import com.talvibex.laser.html.facade.bm.domian.mk.MkMarketingOrderDomainBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The marketing orders of the marketing service (mk.marketing.*): each method sends its api code through
 * HtmlIBaseService.
 */
@Repository
public class MarketingOrderRepository extends SupperFacade {

	/** a page of the marketing orders the map selects (mk.marketing.queryMarketingOrderPage) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<MkMarketingOrder> list(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mk.marketing.queryMarketingOrderPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MkMarketingOrder.class);
	}

	/** saves the marketing order (mk.marketing.saveMarketingOrder) */
	public HtmlJsonReBean saveMarketing(MkMarketingOrderDomainBean mkMarketingOrderDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mk.marketing.saveMarketingOrder");
		pmap.putParamToJson("mkMarketingOrderDomainBean", mkMarketingOrderDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** the tenant's marketing orders' count and amount per type and state, created from startDate to endDate (mk.marketing.statMarketingOrder) */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> statMarketingOrder(String startDate, String endDate, String tenantCode) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		if (StringUtils.isNotBlank(startDate))
			map.put("gmtCreateStart", startDate);
		if (StringUtils.isNotBlank(endDate))
			map.put("gmtCreateEnd", endDate);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("mk.marketing.statMarketingOrder");
		pmap.putParamToJson("map", map);
		return (List<Map<String, Object>>) htmlIBaseService.senReList(pmap, Map.class);
	}
}
