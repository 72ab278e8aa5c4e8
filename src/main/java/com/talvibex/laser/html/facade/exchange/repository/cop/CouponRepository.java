/*
 * Relays coupon rules, coupons, holds, receipts and uses between the coupon pages and the coupon
 * service. Each method names its api code in a PostParamMap, attaches domains and query maps with
 * putParamToJson and scalar ids and states with putParam, then sends it through the
 * htmlIBaseService inherited from SupperFacade. Writes return the service's HtmlJsonReBean, single
 * reads cast senReObject's answer, and pages come back as SupQueryResult. Two methods build their
 * request themselves: queryCouponHoldUsable assembles a usability check from loose arguments, and
 * getCouponUseByOc turns a page query into a single lookup.
 */
package com.talvibex.laser.html.facade.exchange.repository.cop;

import com.talvibex.laser.html.common.send.PostParamMap;
import com.talvibex.laser.html.common.send.SupperFacade;
import com.talvibex.laser.html.core.bean.HtmlJsonReBean;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponHoldReDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponReDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponReceiveDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponReceiveReDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponRuleDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponRuleReDomain;
import com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponUseReDomain;
import com.talvibex.laser.service.coupon.domain.CheckAllow;
import com.talvibex.laser.service.coupon.domain.QueryCouponUsableDomain;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;

import java.math.BigDecimal;
import java.util.List;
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

	/**
	 * The id goes under couponRuleId, unlike getCoupon and updateCouponState, which use couponId.
	 */
	public CopCouponRuleReDomain getCouponRule(Integer couponRuleId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.getCouponRule");
		pmap.putParam("couponRuleId", couponRuleId);
		return (CopCouponRuleReDomain) htmlIBaseService.senReObject(pmap, CopCouponRuleReDomain.class);
	}

	/**
	 * saveCouponRule and updateCouponRule send the rule under the same key, copCouponRuleDomain.
	 * Only the api code differs between them.
	 */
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

	/**
	 * Lookups by code take a caller-built map rather than typed arguments, so its keys are sent
	 * exactly as the caller built them.
	 */
	public CopCouponRuleReDomain getCouponRuleByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.getCouponRuleByCode");
		pmap.putParamToJson("map", map);
		return (CopCouponRuleReDomain) htmlIBaseService.senReObject(pmap, CopCouponRuleReDomain.class);
	}

	public CopCouponReDomain getCouponByCode(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.getCouponByCode");
		pmap.putParamToJson("map", map);
		return (CopCouponReDomain) htmlIBaseService.senReObject(pmap, CopCouponReDomain.class);
	}

	@SuppressWarnings("unchecked")
	public SupQueryResult<CopCouponHoldReDomain> queryCouponHoldPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.queryCouponHoldPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CopCouponHoldReDomain.class);
	}

	/** the member's holds with their coupons' names and amounts (cop.coupon.queryCouponHoldDetailed) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<CopCouponHoldReDomain> queryCouponHoldDetailedPage(Map<String, Object> map) {
		// This returns the same result type as queryCouponHoldPage but uses a different api code,
		// so both read their rows into CopCouponHoldReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.queryCouponHoldDetailed");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CopCouponHoldReDomain.class);
	}

	/** the member's coupon uses (cop.coupon.queryCouponUseDetailed) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<CopCouponUseReDomain> queryCouponUseDetailPage(Map<String, Object> map) {
		// Use rows are read into CopCouponUseReDomain. getCouponUseByOc reads the same type
		// through queryCouponUsePage instead.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.queryCouponUseDetailed");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CopCouponUseReDomain.class);
	}

	/** the coupons' receipts (cop.coupon.queryCouponReceiveDetailed) */
	@SuppressWarnings("unchecked")
	public SupQueryResult<CopCouponReceiveReDomain> queryCouponReceiveDetailedPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.queryCouponReceiveDetailed");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CopCouponReceiveReDomain.class);
	}

	public HtmlJsonReBean saveCouponReceive(CopCouponReceiveDomain couponReceiveDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.saveCouponReceive");
		pmap.putParamToJson("copCouponReceiveDomain", couponReceiveDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * the member's holds in the given state, each marked usable or not for an order of the merchant
	 * (memberBcode), amount and goods class (cop.coupon.queryCouponHoldUsable)
	 */
	public List<CopCouponHoldReDomain> queryCouponHoldUsable(Integer dataState, String memberBcode, String tenantCode,
			BigDecimal money, String memberCode, String pntreeCode) {
		// The check carries the order side. The merchant code comes from memberBcode, the order
		// amount from money, and the goods class from pntreeCode via setPtreeCode. tenantCode is
		// set here and again on the outer domain.
		CheckAllow checkAllow = new CheckAllow();
		checkAllow.setTenantCode(tenantCode);
		checkAllow.setMerchantCode(memberBcode);
		checkAllow.setOrderAmount(money);
		checkAllow.setPtreeCode(pntreeCode);
		// The outer domain names whose holds to look at (tenant, member, state) and carries the
		// check. For example, memberCode M1 with money 50.00 asks which of M1's holds in the given
		// dataState can be used on a 50.00 order.
		QueryCouponUsableDomain usableDomain = new QueryCouponUsableDomain();
		usableDomain.setTenantCode(tenantCode);
		usableDomain.setMemberCode(memberCode);
		usableDomain.setDataState(dataState);
		usableDomain.setCheckAllow(checkAllow);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.queryCouponHoldUsable");
		pmap.putParamToJson("queryCouponUsableDomain", usableDomain);
		// getForList returns the rows directly with no page wrapper, unlike the other queries
		// here.
		return htmlIBaseService.getForList(pmap, CopCouponHoldReDomain.class);
	}

	/** the coupon use of an order (cop.coupon.queryCouponUsePage by opBillno), or null */
	@SuppressWarnings("unchecked")
	public CopCouponUseReDomain getCouponUseByOc(String contractBillcode, String tenantCode) {
		// The lookup reuses the page query: the order's bill code is sent as opBillno together
		// with tenantCode.
		Map<String, Object> map = new java.util.HashMap<String, Object>();
		map.put("opBillno", contractBillcode);
		map.put("tenantCode", tenantCode);
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.queryCouponUsePage");
		pmap.putParamToJson("map", map);
		SupQueryResult<CopCouponUseReDomain> rs = htmlIBaseService.sendReSupObject(pmap, CopCouponUseReDomain.class);
		// The null checks run left to right, so getList() is never called on a null result. No
		// page, a null list or an empty list all give null. When several uses match the same bill,
		// only the first row is returned.
		return rs == null || rs.getList() == null || rs.getList().isEmpty() ? null : rs.getList().get(0);
	}

	@SuppressWarnings("unchecked")
	public SupQueryResult<CopCouponReDomain> queryCouponPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.queryCouponPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, CopCouponReDomain.class);
	}

	/**
	 * The id is sent under couponId, and the answer is cast to CopCouponReDomain.
	 */
	public CopCouponReDomain getCoupon(Integer couponId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.getCoupon");
		pmap.putParam("couponId", couponId);
		return (CopCouponReDomain) htmlIBaseService.senReObject(pmap, CopCouponReDomain.class);
	}

	public HtmlJsonReBean saveCoupon(CopCouponDomain couponDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.saveCoupon");
		pmap.putParamToJson("copCouponDomain", couponDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * saveCoupon and updateCoupon share the key copCouponDomain and differ only in api code.
	 */
	public HtmlJsonReBean updateCoupon(CopCouponDomain couponDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.updateCoupon");
		pmap.putParamToJson("copCouponDomain", couponDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateCouponState(Integer couponId, Integer dataState, Integer oldDataState) {
		// The three values go as plain params, not as a JSON domain, under couponId, dataState and
		// oldDataState.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.updateCouponState");
		pmap.putParam("couponId", couponId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean saveCouponReceiveList(List<CopCouponReceiveDomain> couponReceiveList) {
		// The whole list goes in one request under couponReceiveList, whereas saveCouponReceive
		// sends a single receipt.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.saveCouponReceiveList");
		pmap.putParamToJson("couponReceiveList", couponReceiveList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** records a coupon's use on an order (cop.coupon.saveCouponUse) */
	public HtmlJsonReBean saveCouponUse(com.talvibex.laser.html.facade.exchange.domian.cop.CopCouponUseDomain copCouponUseDomain) {
		// The domain type is written fully qualified because it is not among the imports. It is
		// sent under copCouponUseDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("cop.coupon.saveCouponUse");
		pmap.putParamToJson("copCouponUseDomain", copCouponUseDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
