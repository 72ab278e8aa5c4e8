/*
 * Wraps three coupon-marketing service calls: two page queries that hand back only their rows, and
 * one save of a marketing set. Each call builds a PostParamMap with its api code, attaches its
 * argument with putParamToJson and sends it through the inherited htmlIBaseService.
 */
package com.talvibex.laser.html.facade.exchange.repository.cop;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopMarketingReDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopMarketingSetDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopMarketingSetReDomain;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The coupons' marketing rules and settings (cop.coupon.*Marketing*) as the coupon pages use them: each method
 * sends its api code through HtmlIBaseService; the lists are the first page of the service's page query.
 */
@Repository
public class CouponMarketingRepository extends SupperFacade {

	@SuppressWarnings("unchecked")
	public List<CopMarketingReDomain> queryMarketingList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.queryMarketingPage");
		pmap.putParamToJson("map", map);
		// getList() is taken straight off the page result, so the rest of that result is dropped.
		// Callers see only the rows of the page the map selects.
		return htmlIBaseService.sendReSupObject(pmap, CopMarketingReDomain.class).getList();
	}

	@SuppressWarnings("unchecked")
	public List<CopMarketingSetReDomain> queryMarketingSetList(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.queryMarketingSetPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CopMarketingSetReDomain.class).getList();
	}

	public HtmlJsonReBean saveMarketingSet(CopMarketingSetDomain copMarketingSetDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.saveMarketingSet");
		// The set is sent under copMarketingSetDomain, and the service's answer is returned
		// unchanged.
		pmap.putParamToJson("copMarketingSetDomain", copMarketingSetDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
