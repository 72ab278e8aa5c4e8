package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmPromotionConditionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDisDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDiscountlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionMemDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionRangelistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionSupDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTargetlistDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTerminalDomain;
import com.talvibex.laser.service.pm.domain.PmUserCouponDomain;
import com.talvibex.laser.service.pm.domain.PmUserUsecouponDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionCondition;
import com.talvibex.laser.service.pm.model.PmPromotionDis;
import com.talvibex.laser.service.pm.model.PmPromotionDiscount;
import com.talvibex.laser.service.pm.model.PmPromotionDiscountlist;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.model.PmPromotionSup;
import com.talvibex.laser.service.pm.model.PmPromotionTargetlist;
import com.talvibex.laser.service.pm.model.PmPromotionTerminal;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionConditionService;
import com.talvibex.laser.service.pm.service.PmPromotionDisService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionRangelistService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionSupService;
import com.talvibex.laser.service.pm.service.PmPromotionTargetlistService;
import com.talvibex.laser.service.pm.service.PmPromotionTerminalService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.pm.service.PmUserUsecouponService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 营销活动服务实现
 *
 */

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
    private PmPromotionTargetlistService pmPromotionTargetlistService;
    private PmPromotionTerminalService pmPromotionTerminalService;
    private PmPromotionRangelistService pmPromotionRangelistService;

    private PmPromotionConditionService pmPromotionConditionService;

    private PmPromotionDiscountService pmPromotionDiscountService;

    private PmUserCouponService pmUserCouponService;
    private PmPromotionInService pmPromotionInService;

    private PmPromotionDisService pmPromotionDisService;

    private PmPromotionMemService pmPromotionMemService;

    private PmPromotionSupService pmPromotionSupService;

    private PmUserUsecouponService pmUserUsecouponService;

    @Override
    public List<PmChannelsend> updateCouponByOrderCallBackCH(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBackCH");
        }
        List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
        if(ListUtil.isEmpty(goodsList)){
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBackCH goodsList is null");
        }
        // Only the first goods line is read; its ginfoCode is used as the promotion code and its
        // tenant as the cache tenant, so every line is taken to belong to one promotion.
        String promotionCode = goodsList.get(0).getGinfoCode();
        PmPromotionInDomain pmPromotionInDomain=new PmPromotionInDomain();

        String tenantCode = goodsList.get(0).getTenantCode();
        if (StringUtils.isBlank(promotionCode)) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBack.promotionCode");
        }
        // Cache keys take the form promotionCode-tenantCode, for example "P001-T1". updateSendNum
        // and updateSendNump build the same key, so the format must stay in step across all three.
        String cacheKey =promotionCode+"-"+tenantCode;
        pmPromotionInDomain = (PmPromotionInDomain)DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        // The promotion must already be cached; the cache is never filled from the database here.
        if (null == pmPromotionInDomain) {
            throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBack.pmPromotionInDomain", cacheKey);
        }
        String goodsType=goodsList.get(0).getGoodsType();
    	//判定是否使用了优惠券
        if("24".equals(goodsType)||"43".equals(goodsType)){
        	Map<String, Object> map = new HashMap<String, Object>();
            map.put("usercouponOcode", ocContractDomain.getContractBillcode());
            // The coupon lookup uses the contract's tenant, while the cache key uses the goods
            // line's tenant.
            map.put("tenantCode", ocContractDomain.getTenantCode());
            QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
            if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
                // At least one user coupon must be recorded against this contract bill code, and
                // the p-counter is then moved by exactly 1 for the promotion named by the first
                // goods line.
                List<PmChannelsend> pmChannelsendList = updateSendNumpCH(tenantCode, promotionCode, 1);
    		    return pmChannelsendList;
            } else {
                logger.error("updateCouponByOrderCallBack", "数据异常");
                // A coupon-type order with no matching user coupon is an error and not a silent
                // no-op, so the caller sees the failure.
                throw new ApiException("pm.PROMOTION.PmPromotionServiceImpl.updateCouponByOrderCallBack.list", map.toString());
            }
        }
        return null;
    }

    /**
     * Builds a new child promotion from the stored parent. Null input or an unknown parent code
     * returns null and saves nothing.
     */
    private PmPromotionInDomain saveCopy(PmPromotionInDomain oldPmPromotionInDomain, OrderCallBackBean orderCallBackBean) {
        if (null == oldPmPromotionInDomain || null == orderCallBackBean) {
            return null;
        }
        PmPromotion pmPromotion = getPromotionByCode(orderCallBackBean.getTenantCode(), orderCallBackBean.getPromotionCode());
        if (null == pmPromotion) {
            return null;
        }
        // Clearing the id and code makes the save create a new row with a new code and leave the
        // parent unchanged.
        pmPromotion.setPromotionId(null);
        pmPromotion.setPromotionCode(null);
        // The child's counters are reset: the per-issue limit becomes 99999 and the sent count 0,
        // while couponOnceNumso comes from the parent.
        pmPromotion.setCouponOnceNums(99999);
        pmPromotion.setCouponOnceNumd(0);
        pmPromotion.setCouponOnceNumso(oldPmPromotionInDomain.getCouponOnceNumso());
        pmPromotion.setCouponOnceNumsod(0);
        pmPromotion.setPromotionPcode(oldPmPromotionInDomain.getPromotionCode());
        Date date = this.getSysDate();
        pmPromotion.setSendtype(1);
        pmPromotion.setPromotionType("1");
        pmPromotion.setPromotionBegintime(date);
        // A non-zero couponOnceOdate gives a relative lifetime in minutes from now, so 30 yields
        // an end time 30 minutes after the begin time. Null or 0 keeps the parent's absolute end
        // time.
        if (null != oldPmPromotionInDomain.getCouponOnceOdate() && 0 != oldPmPromotionInDomain.getCouponOnceOdate()) {
            pmPromotion.setPromotionEndtime(DateUtils.addMinutes(date, oldPmPromotionInDomain.getCouponOnceOdate()));
        } else {
            pmPromotion.setPromotionEndtime(oldPmPromotionInDomain.getPromotionEndtime());
        }
        pmPromotion.setPromotionActcode(orderCallBackBean.getMemberBcode());
        pmPromotion.setPromotionActname(orderCallBackBean.getMemberBname());
        pmPromotion.setPromotionActurl(orderCallBackBean.getPromotionActurl());
        pmPromotion.setDataState(PromotionConstants.DATA_STATE_1);
        setPromotionDefault(pmPromotion);
        // The promotion must be saved before its related rows, because
        // savePromotionReRelatedDataModel reads the promotion code assigned by this save.
        savePromotionModel(pmPromotion);
        savePromotionReRelatedDataModel(pmPromotion);
        return savePromotionIn(pmPromotion);
    }

    private String saveUserUsecoupon(PmPromotionInDomain oldPmPromotionInDomain, OrderCallBackBean orderCallBackBean) {
        if (null == oldPmPromotionInDomain || null == orderCallBackBean) {
            return null;
        }
        PmUserUsecouponDomain pmUserUsecouponDomain = new PmUserUsecouponDomain();
        try {
            // Copy failures are printed and skipped, so the usage record is still saved with the
            // fields set below.
            BeanUtils.copyAllPropertys(pmUserUsecouponDomain, oldPmPromotionInDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pmUserUsecouponDomain.setAppmanageIcode(orderCallBackBean.getPromotionActurl());
        pmUserUsecouponDomain.setMemberBcode(orderCallBackBean.getMemberBcode());
        pmUserUsecouponDomain.setMemberBname(orderCallBackBean.getMemberBname());
        // The coupon batch is the parent promotion code of the old promotion.
        pmUserUsecouponDomain.setCouponBatch(oldPmPromotionInDomain.getPromotionPcode());

        return pmUserUsecouponService.saveUserUsecoupon(pmUserUsecouponDomain);
    }

    /**
     * Re-parents every child list onto the promotion's current code and saves each one as a batch.
     * Empty or null lists are skipped.
     */
    private void savePromotionReRelatedDataModel(PmPromotion pmPromotion) {
        if (null == pmPromotion) {
            return;
        }
        String promotionCode = pmPromotion.getPromotionCode();
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionTargetList())) {
            List<PmPromotionTargetlistDomain> pmPromotionTargetlistDomainList = new ArrayList<>();
            for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotion.getPmPromotionTargetList()) {
                pmPromotionTargetlist.setPromotionCode(promotionCode);
                PmPromotionTargetlistDomain pmPromotionTargetlistDomain = new PmPromotionTargetlistDomain();
                try {
                    BeanUtils.copyAllPropertys(pmPromotionTargetlistDomain, pmPromotionTargetlist);
                    // Each child's own id and code are cleared so the batch save inserts new rows
                    // and never updates the source rows. A copy failure is swallowed and a partly
                    // filled domain is still added.
                    pmPromotionTargetlistDomain.setPptlId(null);
                    pmPromotionTargetlistDomain.setPptlCode(null);
                } catch (Exception e) {
                }
                pmPromotionTargetlistDomainList.add(pmPromotionTargetlistDomain);
            }
            pmPromotionTargetlistService.savePromotionTargetlistBatch(pmPromotionTargetlistDomainList);
        }
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionRangeList())) {
            List<PmPromotionRangelistDomain> pmPromotionRangelistDomainList = new ArrayList<>();
            for (PmPromotionRangelist pmPromotionRangelist : pmPromotion.getPmPromotionRangeList()) {
                pmPromotionRangelist.setPromotionCode(promotionCode);
                PmPromotionRangelistDomain pmPromotionRangelistDomain = new PmPromotionRangelistDomain();
                try {
                    BeanUtils.copyAllPropertys(pmPromotionRangelistDomain, pmPromotionRangelist);
                    pmPromotionRangelistDomain.setPprlId(null);
                    pmPromotionRangelistDomain.setPprlCode(null);
                } catch (Exception e) {
                }
                pmPromotionRangelistDomainList.add(pmPromotionRangelistDomain);
            }
            pmPromotionRangelistService.savePromotionRangelistBatch(pmPromotionRangelistDomainList);
        }
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionTerminalList())) {
            List<PmPromotionTerminalDomain> pmPromotionTerminalDomainList = new ArrayList<>();
            for (PmPromotionTerminal pmPromotionRangelist : pmPromotion.getPmPromotionTerminalList()) {
                pmPromotionRangelist.setPromotionCode(promotionCode);
                PmPromotionTerminalDomain pmPromotionTerminalDomain = new PmPromotionTerminalDomain();
                try {
                    BeanUtils.copyAllPropertys(pmPromotionTerminalDomain, pmPromotionRangelist);
                    pmPromotionTerminalDomain.setPptId(null);
                    pmPromotionTerminalDomain.setPptCode(null);
                } catch (Exception e) {
                }
                pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
            }
            pmPromotionTerminalService.savePromotionTerminalBatch(pmPromotionTerminalDomainList);
        }
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionConditionList())) {
            List<PmPromotionConditionDomain> pmPromotionTerminalDomainList = new ArrayList<>();
            for (PmPromotionCondition pmPromotionCondition : pmPromotion.getPmPromotionConditionList()) {
                pmPromotionCondition.setPromotionCode(promotionCode);
                PmPromotionConditionDomain pmPromotionTerminalDomain = new PmPromotionConditionDomain();
                try {
                    BeanUtils.copyAllPropertys(pmPromotionTerminalDomain, pmPromotionCondition);
                    pmPromotionTerminalDomain.setPpcId(null);
                    pmPromotionTerminalDomain.setPpcCode(null);
                } catch (Exception e) {
                }
                pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
            }
            pmPromotionConditionService.savePromotionConditionBatch(pmPromotionTerminalDomainList);
        }
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionDiscountList())) {
            List<PmPromotionDiscountDomain> pmPromotionTerminalDomainList = new ArrayList<>();
            for (PmPromotionDiscount pmPromotionRangelist : pmPromotion.getPmPromotionDiscountList()) {
                pmPromotionRangelist.setPromotionCode(promotionCode);
                PmPromotionDiscountDomain pmPromotionTerminalDomain = new PmPromotionDiscountDomain();
                try {
                    BeanUtils.copyAllPropertys(pmPromotionTerminalDomain, pmPromotionRangelist);
                    pmPromotionTerminalDomain.setPpdId(null);
                    pmPromotionTerminalDomain.setPpdCode(null);
                } catch (Exception e) {
                }
                // Discount-list rows are nested under their discount, and their ppdCode is cleared
                // so that the parent discount's new code can be set when the batch is saved.
                if (ListUtil.isNotEmpty(pmPromotionRangelist.getPmPromotionDiscountlistList())) {
                    List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList = new ArrayList<>();
                    for (PmPromotionDiscountlist pmPromotionDiscountlist : pmPromotionRangelist.getPmPromotionDiscountlistList()) {
                        // The source model objects are changed in place as well, because
                        // setPromotionCode runs before the copy.
                        pmPromotionDiscountlist.setPromotionCode(promotionCode);
                        PmPromotionDiscountlistDomain pmPromotionDiscountlistDomain = new PmPromotionDiscountlistDomain();
                        try {
                            BeanUtils.copyAllPropertys(pmPromotionDiscountlistDomain, pmPromotionDiscountlist);
                            pmPromotionDiscountlistDomain.setPpdlId(null);
                            pmPromotionDiscountlistDomain.setPpdlCode(null);
                            pmPromotionDiscountlistDomain.setPpdCode(null);
                        } catch (Exception e) {
                        }
                        pmPromotionDiscountlistList.add(pmPromotionDiscountlistDomain);
                    }
                    pmPromotionTerminalDomain.setPmPromotionDiscountlistList(pmPromotionDiscountlistList);
                }

                pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
            }
            pmPromotionDiscountService.savePromotionDiscountBatch(pmPromotionTerminalDomainList);
        }
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionMemList())) {
            List<PmPromotionMemDomain> pmPromotionTerminalDomainList = new ArrayList<>();
            for (PmPromotionMem pmPromotionRangelist : pmPromotion.getPmPromotionMemList()) {
                pmPromotionRangelist.setPromotionCode(promotionCode);
                PmPromotionMemDomain pmPromotionTerminalDomain = new PmPromotionMemDomain();
                try {
                    BeanUtils.copyAllPropertys(pmPromotionTerminalDomain, pmPromotionRangelist);
                    pmPromotionTerminalDomain.setPpmemId(null);
                    pmPromotionTerminalDomain.setPpmemCode(null);
                } catch (Exception e) {
                }
                pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
            }
            pmPromotionMemService.savePromotionMemBatch(pmPromotionTerminalDomainList);
        }
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionSupList())) {
            List<PmPromotionSupDomain> pmPromotionSupDomainList = new ArrayList<>();
            for (PmPromotionSup pmPromotionSup : pmPromotion.getPmPromotionSupList()) {
                pmPromotionSup.setPromotionCode(promotionCode);
                PmPromotionSupDomain pmPromotionSupDomain = new PmPromotionSupDomain();
                try {
                    BeanUtils.copyAllPropertys(pmPromotionSupDomain, pmPromotionSup);
                    pmPromotionSupDomain.setPpsupId(null);
                    pmPromotionSupDomain.setPpsupCode(null);
                } catch (Exception e) {
                }
                pmPromotionSupDomainList.add(pmPromotionSupDomain);
            }
            pmPromotionSupService.savePromotionSupBatch(pmPromotionSupDomainList);
        }
        if (ListUtil.isNotEmpty(pmPromotion.getPmPromotionDisList())) {
            List<PmPromotionDisDomain> pmPromotionTerminalDomainList = new ArrayList<>();
            for (PmPromotionDis pmPromotionDis : pmPromotion.getPmPromotionDisList()) {
                pmPromotionDis.setPromotionCode(promotionCode);
                PmPromotionDisDomain pmPromotionTerminalDomain = new PmPromotionDisDomain();
                try {
                    BeanUtils.copyAllPropertys(pmPromotionTerminalDomain, pmPromotionDis);
                    pmPromotionTerminalDomain.setPpdisId(null);
                    pmPromotionTerminalDomain.setPpdisCode(null);
                } catch (Exception e) {
                }
                pmPromotionTerminalDomainList.add(pmPromotionTerminalDomain);
            }
            pmPromotionDisService.savePromotionDisBatch(pmPromotionTerminalDomainList);
        }
    }

    private String saveUser(OrderCallBackBean orderCallBackBean, PmPromotionInDomain pmPromotionInDomain) {
        if (null == orderCallBackBean || null == pmPromotionInDomain) {
            return null;
        }
        PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();
        try {
            // The order fields are copied second, so where both objects share a property, the
            // order callback wins over the promotion.
            BeanUtils.copyAllPropertys(pmUserCouponDomain, pmPromotionInDomain);
            BeanUtils.copyAllPropertys(pmUserCouponDomain, orderCallBackBean);
        } catch (Exception e) {
        }
        // The order's contract bill code is set here because it is the key that
        // updateCouponByOrderCallBackCH later queries by.
        pmUserCouponDomain.setUsercouponOcode(orderCallBackBean.getContractBillcode());
        return pmUserCouponService.saveUserCoupon(pmUserCouponDomain);
    }


    @Override
    public void updateSendNum(String tenantCode, String promotionCode, int num) throws ApiException {
        // The persisted model count is changed first, then the In records, then the cache; a
        // failure part way leaves the later stores unchanged.
        updateSendNumPromotionModel(tenantCode, promotionCode, num);
        pmPromotionInService.updateSendNum(tenantCode, promotionCode, num);

        String cacheKey =promotionCode+ "-" + tenantCode;
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if (null != pmPromotionInDomain) {
            // Cached copies may hold a null counter, and adding num to a null Integer would throw
            // on unboxing, so it starts from 0.
            if (null == pmPromotionInDomain.getCouponOnceNumd()) {
                pmPromotionInDomain.setCouponOnceNumd(0);
            }
            // The cached sent count grows by num and is written back, so the cache follows the
            // persisted count without a reload. A missing cache entry is only logged and the
            // persisted update still stands.
            pmPromotionInDomain.setCouponOnceNumd(pmPromotionInDomain.getCouponOnceNumd() + num);
            DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        } else {
            logger.error("pm.PROMOTION.PmPromotionServiceImpl.updateSendNum.pmPromotionInDomain.pmPromotionInDomain.null", cacheKey);
        }
    }

	@Override
	public List<PmChannelsend> updateSendNump(String tenantCode,
			String promotionCode, int num) throws ApiException {
		// The model counter is updated before getPromotionByCode reads it below, so the completion
		// check sees this call's increment.
		updateSendNumPromotionpModel(tenantCode, promotionCode, num);
        pmPromotionInService.updateSendNump(tenantCode, promotionCode, num);

        String cacheKey =promotionCode+ "-" +tenantCode;
        PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if (null != pmPromotionInDomain) {
            // Same null guard as in updateSendNum, for the p-counter.
            if (null == pmPromotionInDomain.getCouponOnceNump()) {
                pmPromotionInDomain.setCouponOnceNump(0);
            }
            // The cached p-counter grows by 1 whatever num is, while the persisted counters above
            // receive num, so the cache and store only agree when callers pass 1.
            pmPromotionInDomain.setCouponOnceNump(pmPromotionInDomain.getCouponOnceNump() + 1);
            DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        }
    	PmPromotion pmPromotion = getPromotionByCode(tenantCode, promotionCode);
		if (null == pmPromotion) {
			return null;
		}
		//检测如果拼团完成不再执行
		if(null==pmPromotion.getPromotionOkconf()){
			pmPromotion.setPromotionOkconf(0);
		}
		// Once promotionOkconf is 1 the completion step never runs again, so no further
		// channel-send list is built for this promotion.
		if(1==pmPromotion.getPromotionOkconf()){
			return null;
		}
		//检测如果拼团完成      成功生成下单信息
			if(null==pmPromotion.getCouponOnceNump()){
				pmPromotion.setCouponOnceNump(0);
			}
			// The batch completes only when the persisted p-counter equals couponOnceNums exactly,
			// so a count that skips past the target never completes; it relies on
			// updateSendNumPromotionpModel having run first and reading the counter back here.
			// couponOnceNums is unboxed and must be non-null.
			if(pmPromotion.getCouponOnceNump().intValue()!=pmPromotion.getCouponOnceNums().intValue()){
				return null;
			}
		//检测如果拼团完成
			//执行状态
			updateStatePromotionpModel(tenantCode, promotionCode, 1, 0);
			pmPromotionInService.updateState(tenantCode, promotionCode, 1, 0);

		// The in-memory copy gets the new state too, because the send list is built from this
		// object and not reloaded.
		pmPromotion.setPromotionState(1);
		List<PmPromotion> list = new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		logger.error("send================================================");
		// The result holds exactly one promotion, tagged "send".
		return buidPmChannelsend(list, "send");
	}


}
