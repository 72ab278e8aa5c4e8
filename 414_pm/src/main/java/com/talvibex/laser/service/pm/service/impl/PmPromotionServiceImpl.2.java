package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponPollThread;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponService;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadPollThread;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadService;
import com.talvibex.laser.service.pm.batchcoupon.PromotionInPollThread;
import com.talvibex.laser.service.pm.batchcoupon.PromotionInThreadService;
import com.talvibex.laser.service.pm.domain.PmChannelsendDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;
import com.talvibex.laser.service.pm.service.PmChannelsendService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {
	private PmChannelsendService pmChannelsendService;//活动跟渠道同步服务


	@Override
	public List<PmChannelsend> savePromotionState(PmPromotionDomain pmPromotionDomain, Integer dataState)
			throws ApiException   {
		PmPromotion pmPromotion = createPmPromotion(pmPromotionDomain);
		pmPromotion.setDataState(dataState);
		String pbCode = pmPromotionDomain.getPbCode();
		
		// The base definition is looked up in the "pm-promotion-base" cache under
		// "pbCode-tenantCode"; for example, pbCode "ZC0001" with tenant "T1" gives the key
		// "ZC0001-T1".
		PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
		
		if(null == pmPromotionBaseDomain){
			// If there is no tenant-specific entry, the lookup retries under the same pbCode with
			// the "00000000" suffix. If that also misses, the promotion is saved without
			// promotionInType or pbName.
			pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000", PmPromotionBaseDomain.class);
		}
		
		if(null != pmPromotionBaseDomain){
			pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
			pmPromotion.setPbName(pmPromotionBaseDomain.getPbName());
		}
		
		this.logger.info("pm.PmPromotionServiceImplsavePromotion-cach:", JsonUtil.buildNormalBinder().toJson(pmPromotionBaseDomain));
		
		// The model must be saved before the code is read back, because savePromotionModel is what
		// leaves promotionCode on the model. The related data and channel records below are keyed
		// by that code.
		this.savePromotionModel(pmPromotion);
		String promotionCode = pmPromotion.getPromotionCode();
		pmPromotionDomain.setPromotionCode(promotionCode);
		this.savePromotionReRelatedData(pmPromotionDomain, promotionCode);
		
		List<PmChannelsend> sendList = null;
		List<PmChannelsend> resendList = null;
		List<PmPromotion> list=new ArrayList<PmPromotion>();
		list.add(pmPromotion);

		// One "insert" channel-send record is built per saved promotion. sendList is still null
		// here, so the addAll below does not run.
		resendList = buidPmChannelsend(list, "insert");
		if(ListUtil.isNotEmpty(sendList)){
			resendList.addAll(sendList);
		}

		pmPromotionDomain.setPromotionCode(promotionCode);
		
		return resendList;
	}


	@Override
	public List<PmChannelsend> savePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException   {
		PmPromotion pmPromotion = createPmPromotion(pmPromotionDomain);
		
		String pbCode = pmPromotionDomain.getPbCode();
		
		PmPromotionBaseDomain pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
		
		if(null == pmPromotionBaseDomain){
			pmPromotionBaseDomain = (PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base", pbCode+"-"+"00000000", PmPromotionBaseDomain.class);
		}
		
		// Same cache fallback as in savePromotionState, but the data state comes from
		// createPmPromotion instead of the caller.
		if(null != pmPromotionBaseDomain){
			pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
			pmPromotion.setPbName(pmPromotionBaseDomain.getPbName());
		}
		this.logger.info("pm.PmPromotionServiceImplsavePromotion-db:", JsonUtil.buildNormalBinder().toJson(pmPromotion));
		this.logger.info("pm.PmPromotionServiceImplsavePromotion-cach:", JsonUtil.buildNormalBinder().toJson(pmPromotionBaseDomain));
		
		this.savePromotionModel(pmPromotion);
		String promotionCode = pmPromotion.getPromotionCode();
		pmPromotionDomain.setPromotionCode(promotionCode);
		this.savePromotionReRelatedData(pmPromotionDomain, promotionCode);
		
		List<PmChannelsend> sendList = null;
		List<PmChannelsend> resendList = null;
		List<PmPromotion> list=new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		
		resendList = buidPmChannelsend(list, "insert");
		if(ListUtil.isNotEmpty(sendList)){
			resendList.addAll(sendList);
		}

		pmPromotionDomain.setPromotionCode(promotionCode);
		
		return resendList;
	}
	
	/**
	 * 批量填写渠道接口资源
	 * @param pmPromotionList
	 * @param dri
	 * @return
	 */
	private List<PmChannelsend> buidPmChannelsend(List<PmPromotion> pmPromotionList, String dri){
		// An empty or null input returns null, not an empty list. Callers that chain addAll on the
		// result must not pass an empty list.
		if(ListUtil.isEmpty(pmPromotionList)) return null;
		List<PmChannelsend> pmChannelsendList = new ArrayList<PmChannelsend>();
		List<PmChannelsendDomain> disChannelsendDomainList = new ArrayList<PmChannelsendDomain>();
		for (PmPromotion promotion:pmPromotionList) {
			PmChannelsendDomain pmChannelsendDomain = new PmChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getPromotionCode());
			pmChannelsendDomain.setChannelsendType("PmPromotion");
			pmChannelsendDomain.setChannelsendDir(dri);
			pmChannelsendDomain.setChannelCode(promotion.getChannelCode());
			pmChannelsendDomain.setMemberCode(promotion.getMemberCode());
			// The related data is loaded onto the promotion before it is serialised, so the JSON
			// sent to the channel includes it.
			getPromotionReRelatedData(promotion);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);
		}

		// All records are saved in one batch call, and the saved list is what the caller receives.
		pmChannelsendList = pmChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}

	private static Object Loadlock = new Object();

	private static BatchLoadService batchLoadService;

	/**
	 * Lazily creates one process-wide BatchLoadService with 30 poll threads. The check and the
	 * creation share Loadlock, so concurrent callers cannot start two pools.
	 */
	public BatchLoadService getBatchLoadService() {
		synchronized (Loadlock) {
			if (null == batchLoadService) {
				batchLoadService = new BatchLoadService((PmPromotionService) SpringApplicationContextUtil.getBean("pmPromotionService"));
				for(int i=0;i<30;i++){
					batchLoadService.addPollPool(new BatchLoadPollThread(batchLoadService));
				}
			}
			return batchLoadService;
		}

	}

	// 批量发券等等
	private static Object lock = new Object();

	private static BatchCouponService batchCouponService;

	/**
	 * Lazily creates one shared BatchCouponService with 10 poll threads, guarded by its own lock
	 * object.
	 */
	public BatchCouponService getBatchCouponService() {
		synchronized (lock) {
			if (null == batchCouponService) {
				batchCouponService = new BatchCouponService((PmChannelsendBaseService) SpringApplicationContextUtil.getBean("pmChannelsendBaseService"));
				for(int i=0;i<10;i++){
					batchCouponService.addPollPool(new BatchCouponPollThread(batchCouponService));
				}
			}
			return batchCouponService;
		}

	}

	private static Object PromotionInThreadServicelock = new Object();

	private static PromotionInThreadService promotionInThreadService;

	/**
	 * Lazily creates one shared PromotionInThreadService with 10 poll threads, guarded by its own
	 * lock object.
	 */
	public PromotionInThreadService getPromotionInThreadService() {
		synchronized (PromotionInThreadServicelock) {
			if (null == promotionInThreadService) {
				promotionInThreadService = new PromotionInThreadService((PmChannelsendBaseService) SpringApplicationContextUtil.getBean("pmChannelsendBaseService"));
				for(int i=0;i<10;i++){
					promotionInThreadService.addPollPool(new PromotionInPollThread(promotionInThreadService));
				}
			}
			return promotionInThreadService;
		}

	}

	/**
	 * 按活动状态推进活动并生成对应的渠道同步数据
	 *
	 * @param pmPromotion
	 * @return
	 */
	@Override
	public List<PmChannelsend> saveCouponBatch(PmPromotion pmPromotion) {
		if (null == pmPromotion) {
			return null;
		}
		Date nowDate = getSysDate();
		List<PmPromotion> pmPromotionList = new ArrayList<PmPromotion>();
		
		logger.info("pm.PmPromotionServiceImpl.saveCouponBatch.pmPromotion", JsonUtil.buildNormalBinder().toJson(pmPromotion));

		// State transitions handled here: 4 to 1 (start), 1 to 2 (end time), 1 to 6 (amount used
		// up), 3 to 6 (stop), and DEL to DELOK. Any other state, or a state-1 promotion that meets
		// neither end condition, returns null.
		if (PromotionConstants.DATA_STATE_4.intValue() == pmPromotion.getDataState().intValue()) {
			Date sdate = null;
			// For this one tenant, the start time is receiveStart, falling back to
			// promotionBegintime, and the show time is ignored.
			if (null != pmPromotion.getTenantCode() && "637597325632139282".equals(pmPromotion.getTenantCode())) {
				if (null != pmPromotion.getReceiveStart()) {
					sdate = pmPromotion.getReceiveStart();
				} else if (null != pmPromotion.getPromotionBegintime()) {
					sdate = pmPromotion.getPromotionBegintime();
				}
			} else if (null == pmPromotion.getPromotionShowstime() && null != pmPromotion.getReceiveStart()) {
				sdate = pmPromotion.getReceiveStart();
				if (null != pmPromotion.getPromotionBegintime()
						&& DateUtils.compareDate(pmPromotion.getReceiveStart(), pmPromotion.getPromotionBegintime()) <= 0) {
					sdate = pmPromotion.getPromotionBegintime();
				}
			} else if (null == pmPromotion.getPromotionShowstime() && null != pmPromotion.getPromotionBegintime()) {
				sdate = pmPromotion.getPromotionBegintime();
			} else if (null != pmPromotion.getPromotionShowstime()) {
				sdate = pmPromotion.getPromotionShowstime();
			}

			// 开始时间未到不进行自动发券
			if(null != sdate && DateUtils.compareDate(sdate, nowDate) < 0){
				// pmPromotionList is still empty here, so buidPmChannelsend returns null and the
				// promotion stays in state 4.
				return buidPmChannelsend(pmPromotionList, "approved");
			}
			
			// The state is updated by code from 4 to 1. The in-memory object is then set to match,
			// so the records built below carry state 1.
			updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(),
					PromotionConstants.DATA_STATE_1, PromotionConstants.DATA_STATE_4);
			pmPromotion.setDataState(PromotionConstants.DATA_STATE_1);
			// Promotions with pbCode "ZC0001" never get promotion-in rows, neither here nor on
			// removal below.
			if (!"ZC0001".equals(pmPromotion.getPbCode())) {
				savePromotionIn(pmPromotion);
			}

			pmPromotionList.add(pmPromotion);


			List<PmChannelsend> pmChannelsends = buidPmChannelsend(pmPromotionList, "up");
			// Both the "up" and "approved" records come from the same single-element list, so
			// neither call returns null.
			pmChannelsends.addAll(buidPmChannelsend(pmPromotionList, "approved"));
			return pmChannelsends;
		} else if (PromotionConstants.DATA_STATE_1.intValue() == pmPromotion.getDataState().intValue()) {
			// 按照活动结束时间判断
			if (Objects.nonNull(pmPromotion.getPromotionEndtime())
					&& DateUtils.compareDate(pmPromotion.getPromotionEndtime(), nowDate) >= 0) {
				List<PmChannelsend> slist=new ArrayList<PmChannelsend>();
				updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_2,
						PromotionConstants.DATA_STATE_1);
				pmPromotion.setDataState(PromotionConstants.DATA_STATE_2);

				pmPromotionList.add(pmPromotion);
				if (!"ZC0001".equals(pmPromotion.getPbCode())) {
					delPromotionIn(pmPromotion);
				}
				// After the promotion ends, the user coupons tied to this promotion are updated
				// through the coupon service.
				getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(),
						pmPromotion.getPromotionCode());
				
				// A null promotionOkconf is treated as 0, so the "send" record is built only when
				// it is 1, promotionInType is "2" and promotionType is "1".
				if(null == pmPromotion.getPromotionOkconf()){
					pmPromotion.setPromotionOkconf(0);
				}
				if(1==pmPromotion.getPromotionOkconf() && "2".equals(pmPromotion.getPromotionInType()) && "1".equals(pmPromotion.getPromotionType())){
					List<PmPromotion> list=new ArrayList<PmPromotion>();
					list.add(pmPromotion);
					List<PmChannelsend> glist = buidPmChannelsend(list, "send");
					if(ListUtil.isNotEmpty(glist)){
						slist.addAll(glist);
					}
				}

				List<PmChannelsend> glist = buidPmChannelsend(pmPromotionList, "deleteop");
				if(ListUtil.isNotEmpty(glist)){
					slist.addAll(glist);
				}
				
				return slist;
			} else if (null != pmPromotion.getPromotionStop() && 0 == pmPromotion.getPromotionStop()
					&& null != pmPromotion.getPromotionPamt()
					&& pmPromotion.getPromotionPamt().compareTo(BigDecimal.ZERO) > 0) {
				// A missing used amount counts as zero, so the subtraction below has no null
				// operand.
				if(null == pmPromotion.getPromotionPuamt()){
					pmPromotion.setPromotionPuamt(BigDecimal.ZERO);
				}
				if (pmPromotion.getPromotionPamt().subtract(pmPromotion.getPromotionPuamt()).compareTo(BigDecimal.ZERO) <= 0) {
					pmPromotionList.add(pmPromotion);
					updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(),
							PromotionConstants.DATA_STATE_6, PromotionConstants.DATA_STATE_1);
					
					if(null == pmPromotion.getPromotionOkconf()){
						pmPromotion.setPromotionOkconf(0);
					}
					List<PmChannelsend> slist=new ArrayList<PmChannelsend>();
					if(1==pmPromotion.getPromotionOkconf() && "2".equals(pmPromotion.getPromotionInType()) && "1".equals(pmPromotion.getPromotionType())){
						List<PmPromotion> list=new ArrayList<PmPromotion>();
						list.add(pmPromotion);
						List<PmChannelsend> glist = buidPmChannelsend(list, "send");
						if(ListUtil.isNotEmpty(glist)){
							slist.addAll(glist);
						}
					}
					pmPromotion.setDataState(PromotionConstants.DATA_STATE_6);
					if (!"ZC0001".equals(pmPromotion.getPbCode())){
						delPromotionIn(pmPromotion);
					}
					getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(),
							pmPromotion.getPromotionCode());

					// The "send" records built into slist are not part of the returned list; only
					// the "down" records are returned.
					return buidPmChannelsend(pmPromotionList, "down");
				}

			}
		} else if (PromotionConstants.DATA_STATE_3.intValue() == pmPromotion.getDataState().intValue()) {
			pmPromotionList.add(pmPromotion);

			updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(),
					PromotionConstants.DATA_STATE_6, PromotionConstants.DATA_STATE_3);
			
			if(null == pmPromotion.getPromotionOkconf()){
				pmPromotion.setPromotionOkconf(0);
			}
			List<PmChannelsend> slist=new ArrayList<PmChannelsend>();
			if(1==pmPromotion.getPromotionOkconf() && "2".equals(pmPromotion.getPromotionInType()) && "1".equals(pmPromotion.getPromotionType())){
				List<PmPromotion> list=new ArrayList<PmPromotion>();
				list.add(pmPromotion);
				List<PmChannelsend> glist = buidPmChannelsend(list, "send");
				if(ListUtil.isNotEmpty(glist)){
					slist.addAll(glist);
				}
			}
			
			pmPromotion.setDataState(PromotionConstants.DATA_STATE_6);
			if (!"ZC0001".equals(pmPromotion.getPbCode())) {
				delPromotionIn(pmPromotion);
			}

			// A stopped promotion does not update user coupons, unlike the end-time and delete
			// paths.
			this.logger.info("pm.PmPromotionServiceImpl.saveCouponBatch", "终止活动不处理券");

			return buidPmChannelsend(pmPromotionList, "down");

		} else if (PromotionConstants.DATA_STATE_DEL.intValue() == pmPromotion.getDataState().intValue()) {
			pmPromotionList.add(pmPromotion);
			updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(),
					PromotionConstants.DATA_STATE_DELOK, PromotionConstants.DATA_STATE_DEL);

			pmPromotion.setDataState(PromotionConstants.DATA_STATE_DELOK);
			if (!"ZC0001".equals(pmPromotion.getPbCode())) {
				delPromotionIn(pmPromotion);
			}
			getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(),
					pmPromotion.getPromotionCode());
			

			// A deleted promotion ends in DELOK and sends "deleteop", the same direction as an
			// ended one.
			return buidPmChannelsend(pmPromotionList, "deleteop");

		}
		return null;
	}


	/**
	 * 活动时间结束后处理后续数据
	 */
	@Override
	public List<PmChannelsend> saveCouponBatchTimeEnd(PmPromotionIn promotionIn) {
		if (null == promotionIn) {
			return null;
		}
		// For pbCode "0003" or "B0003" in state 6, the end-time handling is skipped.
		if (checkCoupDataStateFlag(promotionIn.getDataState(), promotionIn.getPbCode())) {
			return null;
		}
		Date nowDate = getSysDate();

		if(DateUtils.compareDate(promotionIn.getPromotionEndtime(), nowDate) >= 0){
			List<PmChannelsend> slist=new ArrayList<PmChannelsend>();
			// The promotion is reloaded by tenant and code, and only the loaded copy is set to
			// state 2 before the promotion-in row is removed. No state update is written to the
			// store here.
			PmPromotion pmPromotion = getPromotionByCode(promotionIn.getTenantCode(), promotionIn.getPromotionCode());

			pmPromotion.setDataState(PromotionConstants.DATA_STATE_2);
			List<PmPromotion> pmPromotionList = new ArrayList<PmPromotion>();
			pmPromotionList.add(pmPromotion);
			delPromotionIn(pmPromotion);

			List<PmChannelsend> glist = buidPmChannelsend(pmPromotionList, "deleteop");
			if(ListUtil.isNotEmpty(glist)){
				slist.addAll(glist);
			}

			return slist;
		}
		return null;
	}

	private boolean checkCoupDataStateFlag(Integer dateState, String pbCode) {
		// This compares Integer references with ==, so the result depends on the boxed values
		// rather than a numeric comparison.
		if (PromotionConstants.DATA_STATE_6 == dateState && ("0003".equals(pbCode) || "B0003".equals(pbCode))) {
			return true;
		}
		return false;
	}

}
