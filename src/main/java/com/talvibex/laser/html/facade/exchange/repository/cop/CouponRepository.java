package com.talvibex.laser.html.facade.exchange.repository.cop;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponRuleDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponRuleReDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Coupons (cop.coupon.*) as the coupon pages use them: each method sends its api code through
 * HtmlIBaseService.
 */
@Repository
public class CouponRepository extends SupperFacade {

	public SupQueryResult<CopCouponRuleReDomain> queryCouponRulePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.queryCouponRulePage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CopCouponRuleReDomain.class);
	}

	public CopCouponRuleReDomain getCouponRule(Integer couponRuleId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.getCouponRule");
		pmap.putParam("couponRuleId", couponRuleId);
		return (CopCouponRuleReDomain) htmlIBaseService.senReObject(pmap, CopCouponRuleReDomain.class);
	}

	public HtmlJsonReBean saveCouponRule(CopCouponRuleDomain couponRuleDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.saveCouponRule");
		pmap.putParamToJson("copCouponRuleDomain", couponRuleDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateCouponRule(CopCouponRuleDomain couponRuleDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.updateCouponRule");
		pmap.putParamToJson("copCouponRuleDomain", couponRuleDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
