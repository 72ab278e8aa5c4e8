/*
 * Runs two scheduled coupon jobs. validateCouponDate scans coupons with dataState 0 and marks each
 * one past its end date as expired through CopCouponService. marketingCoupon finds marketing sets
 * active at the database time and resolves each set's coupon and marketing configuration. It runs
 * the marketing's Groovy script to get member codes and hands them to
 * batchMarketingRecordByMembers, which saves a marketing record for each member not yet recorded.
 * The four collaborating services are injected through setters and must all be set before either
 * job runs.
 */
package com.talvibex.laser.service.coupon.service.impl;

import com.talvibex.laser.service.coupon.CouponConstants;
import com.talvibex.laser.service.coupon.domain.CopMarketingRecordDomain;
import com.talvibex.laser.service.coupon.mark.GetMemberProcess;
import com.talvibex.laser.service.coupon.model.CopCoupon;
import com.talvibex.laser.service.coupon.model.CopMarketing;
import com.talvibex.laser.service.coupon.model.CopMarketingRecord;
import com.talvibex.laser.service.coupon.model.CopMarketingSet;
import com.talvibex.laser.service.coupon.service.CopCouponSchduleService;
import com.talvibex.laser.service.coupon.service.CopCouponService;
import com.talvibex.laser.service.coupon.service.CopMarketingRecordService;
import com.talvibex.laser.service.coupon.service.CopMarketingService;
import com.talvibex.laser.service.coupon.service.CopMarketingSetService;
import com.talvibex.laser.service.dynamic.GroovyUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券日程处理类
 */
public class CopCouponSchduleServiceImpl extends BaseServiceImpl implements CopCouponSchduleService {
	
	public static final String SYS_CODE = "cop.CopCouponSchduleServiceImpl";
	
	private CopCouponService copCouponService;

	private CopMarketingService copMarketingService;

	private CopMarketingSetService copMarketingSetService;

	private CopMarketingRecordService copMarketingRecordService;
	
	public void setCopMarketingService(CopMarketingService copMarketingService) {
		this.copMarketingService = copMarketingService;
	}

	public void setCopMarketingSetService(CopMarketingSetService copMarketingSetService) {
		this.copMarketingSetService = copMarketingSetService;
	}

	public void setCopMarketingRecordService(CopMarketingRecordService copMarketingRecordService) {
		this.copMarketingRecordService = copMarketingRecordService;
	}

	public void setCopCouponService(CopCouponService copCouponService) {
		this.copCouponService = copCouponService;
	}
	/**
	 * 优惠券过期计划任务
	 */
	@Override
	public void validateCouponDate() {
		QueryResult<CopCoupon> result = copCouponService.queryCouponPage(this.getQueryParamMap("dataState", 0));
		
		if(result == null || ListUtil.isEmpty(result.getList())){
			return;
		}
		List<CopCoupon> couponList = result.getList();
		if(ListUtil.isEmpty(couponList)){
			return;
		}
		
		for(CopCoupon copCoupon : couponList){
			//失效时间
			Date vaildEdate = copCoupon.getCouponVaildEdate();
			//当前日期
			Date nowDate = copCouponService.getSysdate();
			// Strictly greater, so a coupon whose end time equals the current millisecond is not
			// yet expired; the database time is fetched again for each coupon.
			if(nowDate.getTime() > vaildEdate.getTime()){
				// A failure for one coupon is logged, and the loop moves on to the rest.
				try {
					copCouponService.updateCouponExpire(copCoupon.getCouponId());
				} catch (Exception e) {
					logger.error(SYS_CODE + ".updateCouponExpire", e);
				}
				
			}
		}
	}

	@Override
	public synchronized void marketingCoupon() {
		logger.info("CopCouponSchduleServiceImpl.marketingCoupon.start");
		Map<String,Object> map = new HashMap<String,Object>();
		//获取有效 营销类型 券
		Date nowDate = copCouponService.getSysdate();
		// Both the start and the end filter receive the same database time.
		map.put("marketingSetSdate", nowDate);
		map.put("marketingSetEdate", nowDate);
		try {
			QueryResult<CopMarketingSet> result = copMarketingSetService.queryMarketingSetPage(map);

			if (result == null || ListUtil.isEmpty(result.getList())) {
				return;
			}

			List<CopMarketingSet> setList = result.getList();

			for (CopMarketingSet copMarketingSet : setList) {

				CopCoupon copCoupon = copCouponService.getCouponByCode(this.getQueryParamMap("tenantCode,couponCode", copMarketingSet.getTenantCode(), copMarketingSet.getCouponCode()));

				// isValidDate returns true for a coupon that has expired or is not in the valid
				// hold state, so such sets are skipped.
				if (copCoupon == null || isValidDate(copCoupon)) {
					continue;
				}

				// 获取营销配置类型
				CopMarketing copMarketing = copMarketingService.getMarketingByCode(this.getQueryParamMap("tenantCode,marketingCode", copMarketingSet.getTenantCode(), copMarketingSet.getMarketingCode()));

				if (copMarketing == null) {
					continue;
				}

				// 会员集合
				GetMemberProcess getMemberProcess = (GetMemberProcess) GroovyUtil.executeCalculate(copMarketing.getMarketingScript());
				
				// Loads member codes with the internal router and the marketing's tenant code.
				List<String> members = getMemberProcess.loadMember(getInternalRouter(),copMarketing.getTenantCode());
				
				if (ListUtil.isEmpty(members)) {
					continue;
				}

				// The record uses the set's tenant code, while the member list came from the
				// marketing's tenant code.
				batchMarketingRecordByMembers(members, copCoupon.getCouponCode(), copMarketing.getMarketingCode(), copMarketingSet.getTenantCode());			
			}
		} catch (Exception e) {
			logger.error("CopCouponSchduleServiceImpl.marketingCoupon.ex", e);
		} finally {
			logger.info("CopCouponSchduleServiceImpl.marketingCoupon.end");
		}
	}

	/**
	 * 批量保存优惠券的营销记录
	 *
	 * @param members
	 * @param couponCode
	 * @param marketingCode
	 * @param tenantCode
	 * @throws ApiException
	 */
	public void batchMarketingRecordByMembers(List<String> members, String couponCode, String marketingCode, String tenantCode) throws ApiException {
		// An empty member list or any blank code ends the call without saving anything.
		if(ListUtil.isEmpty(members)){
			return;
		}
		if(StringUtils.isBlank(couponCode) || StringUtils.isBlank(marketingCode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		for(String memberCode : members){
			try {
				// Duplicates are checked by tenant, marketing and member but not by coupon, so a
				// member gets at most one record per marketing code.
				QueryResult<CopMarketingRecord> result =  copMarketingRecordService.queryMarketingRecordPage(
						this.getQueryParamMap("tenantCode,marketingCode,memberCode",tenantCode,marketingCode,memberCode));
				if(result != null && !ListUtil.isEmpty(result.getList())){
					continue;
				}
				copMarketingRecordService.saveMarketingRecord(makeCopMarketingRecordDomain(tenantCode, couponCode, marketingCode, memberCode));
			} catch (Exception e) {
				this.logger.error("batchMarketingRecordByMembers.ex.member", "marketingCode=" + marketingCode + ",memberCode=" + memberCode, e);
			}
		}
	}

	private CopMarketingRecordDomain makeCopMarketingRecordDomain(String tenantCode, String couponCode,
			String marketingCode, String memberCode) {
		// Sets only the four codes; any other record fields keep their defaults.
		CopMarketingRecordDomain copMarketingRecordDomain = new CopMarketingRecordDomain();
		copMarketingRecordDomain.setTenantCode(tenantCode);
		copMarketingRecordDomain.setCouponCode(couponCode);
		copMarketingRecordDomain.setMarketingCode(marketingCode);
		copMarketingRecordDomain.setMemberCode(memberCode);
		return copMarketingRecordDomain;
	}

	/**
	 * 优惠券是否已失效（未过期且状态有效时返回 false）
	 *
	 * @param copCoupon
	 * @return
	 */
	private boolean isValidDate(CopCoupon copCoupon){
		//当前日期
		Date nowDate = copCouponService.getSysdate();
		
		// Example: an end date of tomorrow with the valid hold state gives false, so the coupon is
		// used; a past end date or any other state gives true.
		return !(copCoupon.getCouponVaildEdate().getTime() > nowDate.getTime()&&
			 copCoupon.getDataState().equals(CouponConstants.COUPON_HOLD_STATE_VALID));
	}

}
