package com.talvibex.laser.service.pm.service.impl;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponPollThread;
import com.talvibex.laser.service.pm.batchcoupon.BatchCouponService;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadPollThread;
import com.talvibex.laser.service.pm.batchcoupon.BatchLoadService;
import com.talvibex.laser.service.pm.domain.PmChannelsendDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;
import com.talvibex.laser.service.pm.service.PmChannelsendService;
import com.talvibex.laser.service.pm.service.PmPromotionDiscountlistService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPtaskService;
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

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {
    
    private PmPromotionDiscountlistService pmPromotionDiscountlistService;
    
    private PmPromotionInService pmPromotionInService;
    
    private PmPromotionMemService pmPromotionMemService;
    
	private PmChannelsendService pmChannelsendService;
	
	private static BatchLoadService batchLoadService;
	
	/**
	 * Builds one channel-send record per promotion, each holding the promotion as JSON, and saves
	 * them in one batch; an empty or null list yields null.
	 */
	private List<PmChannelsend> buidPmChannelsend(List<PmPromotion> pmPromotionList,String dri){
		if(ListUtil.isEmpty(pmPromotionList)){
			return null;
		}
		List<PmChannelsend> pmChannelsendList=new ArrayList<PmChannelsend>();;
		List<PmChannelsendDomain> disChannelsendDomainList=new ArrayList<PmChannelsendDomain>();
		for(PmPromotion pmPromotionModel:pmPromotionList){
			PmChannelsendDomain pmChannelsendDomain=new PmChannelsendDomain();
            pmChannelsendDomain.setChannelsendOpcode(pmPromotionModel.getPromotionCode());
            pmChannelsendDomain.setChannelsendType("PmPromotion");
            pmChannelsendDomain.setChannelsendDir(dri);
            pmChannelsendDomain.setChannelCode(pmPromotionModel.getChannelCode());
            pmChannelsendDomain.setMemberCode(pmPromotionModel.getMemberCode());
            pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(pmPromotionModel));
            pmChannelsendDomain.setTenantCode(pmPromotionModel.getTenantCode());
            disChannelsendDomainList.add(pmChannelsendDomain);
		}
		pmChannelsendList=pmChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}
	
	private static Object Loadlock=new Object();
	private static BatchCouponService batchCouponService;
	
	/**
	 * Creates the shared load service once under Loadlock, with 30 poll threads; later calls reuse
	 * it.
	 */
	public BatchLoadService getBatchLoadService() {
		synchronized (Loadlock) {
			if (null == batchLoadService) {
				batchLoadService = new BatchLoadService((PmPromotionService)SpringApplicationContextUtil.getBean("pmPromotionService"));
				for (int i = 0; i <30; i++) {
					batchLoadService.addPollPool(new BatchLoadPollThread(batchLoadService));
				}
			}
			return batchLoadService;
		}
	}
	
	private static Object lock=new Object();
	/**
	 * Creates the shared coupon service once under lock, with 10 poll threads.
	 */
	public BatchCouponService getBatchCouponService() {
		synchronized (lock) {
			if (null == batchCouponService) {
				batchCouponService = new BatchCouponService((PmChannelsendBaseService)SpringApplicationContextUtil.getBean("pmChannelsendBaseService"));
				for (int i = 0; i < 10; i++) {
					batchCouponService.addPollPool(new BatchCouponPollThread(batchCouponService));
				}
			}
			return batchCouponService;
		}
	}

	@Override
	public List<PmChannelsend> saveCouponBatch(PmPromotion pmPromotion) {
		if(null==pmPromotion){
			return null;
		}
		Date nowDate=getSysDate();
		List<PmPromotion> pmPromotionList=new ArrayList<PmPromotion>();
		// State 4 publishes the promotion: the start date is the show time if set, otherwise the
		// receive start, otherwise the begin time.
		if(PromotionConstants.DATA_STATE_4.intValue()==pmPromotion.getDataState()){
			Date sdate=null;
			if(null==pmPromotion.getPromotionShowstime()&&null!=pmPromotion.getReceiveStart()){
				sdate=pmPromotion.getReceiveStart();
			}else if(null==pmPromotion.getPromotionShowstime()&&null!=pmPromotion.getPromotionBegintime()){
				sdate=pmPromotion.getPromotionBegintime();
			}else if(null!=pmPromotion.getPromotionShowstime()){
				sdate=pmPromotion.getPromotionShowstime();
			}

			// When that start date is before the current date, nothing is changed and nothing is
			// sent.
			if(null!=sdate&&DateUtils.compareDate(sdate, nowDate)<0){
				logger.error("优惠券未开始");
				// pmPromotionList is still empty here, so buidPmChannelsend returns null and the
				// caller gets null rather than an empty list.
				return buidPmChannelsend(pmPromotionList,"approved");
			}
			// The update moves the stored row from state 4 to state 1, and the in-memory copy is
			// set to match before it is copied into the promotion-in record.
			updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_1, PromotionConstants.DATA_STATE_4 );
			pmPromotion.setDataState(PromotionConstants.DATA_STATE_1);
			savePromotionIn(pmPromotion);
			pmPromotionList.add(pmPromotion);
			// Two channel-send records come back for a published promotion, one "up" and one
			// "approved", in that order.
			List<PmChannelsend> pmChannelsends2 = buidPmChannelsend(pmPromotionList,"up");
			pmChannelsends2.addAll(buidPmChannelsend(pmPromotionList,"approved") );
			return pmChannelsends2;
		}else if(PromotionConstants.DATA_STATE_1.intValue()==pmPromotion.getDataState()){
			// A null end time is passed straight to DateUtils.compareDate.
			if(DateUtils.compareDate(pmPromotion.getPromotionEndtime(), nowDate)>=0){
				List<PmChannelsend> slist=new ArrayList<PmChannelsend>();
				updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_2, PromotionConstants.DATA_STATE_1 );
				// Amounts on the discount list are updated before the promotion-in records and
				// caches are removed by delPromotionIn.
				pmPromotionDiscountlistService.updateAmountByPmCodeDisCode(pmPromotion.getPromotionCode(),pmPromotion.getTenantCode());
				pmPromotion.setDataState(PromotionConstants.DATA_STATE_2);
				pmPromotionList.add(pmPromotion);
				delPromotionIn(pmPromotion);
				getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
				// A null okconf is stored as 0 so the comparison with 1 below can unbox it.
				if(null==pmPromotion.getPromotionOkconf()){
					pmPromotion.setPromotionOkconf(0);
				}
	            // An extra "send" record is produced only when okconf is 1, the in type is "2" and
	            // the promotion type is "1".
	            if(1==pmPromotion.getPromotionOkconf()&&"2".equals(pmPromotion.getPromotionInType())&&"1".equals(pmPromotion.getPromotionType())){
	            	List<PmPromotion> list=new ArrayList<PmPromotion>();
	            	list.add(pmPromotion);
					List<PmChannelsend> glist=buidPmChannelsend(list,"send");
					if(ListUtil.isNotEmpty(glist)){
	            		slist.addAll(glist);
	            	}
	            }
				List<PmChannelsend> glist=buidPmChannelsend(pmPromotionList,"deleteop");
				if(ListUtil.isNotEmpty(glist)){
            		slist.addAll(glist);
            	}
				return slist;
			}
		}else if(PromotionConstants.DATA_STATE_3.intValue()==pmPromotion.getDataState()){
			pmPromotionList.add(pmPromotion);
			updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_6, PromotionConstants.DATA_STATE_3 );
			if(null==pmPromotion.getPromotionOkconf()){
				pmPromotion.setPromotionOkconf(0);
			}
			List<PmChannelsend> slist=new ArrayList<PmChannelsend>();
            if(1==pmPromotion.getPromotionOkconf()&&"2".equals(pmPromotion.getPromotionInType())&&"1".equals(pmPromotion.getPromotionType())){
            	List<PmPromotion> list=new ArrayList<PmPromotion>();
            	list.add(pmPromotion);
				List<PmChannelsend> glist=buidPmChannelsend(list,"send");
				if(ListUtil.isNotEmpty(glist)){
            		slist.addAll(glist);
            	}
            }
            pmPromotion.setDataState(PromotionConstants.DATA_STATE_6);
			delPromotionIn(pmPromotion);
			getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
			// Only the "down" list is returned; slist, including any "send" records, is not part
			// of the result.
			return buidPmChannelsend(pmPromotionList,"down");
		}else if(PromotionConstants.DATA_STATE_6.intValue()==pmPromotion.getDataState()){
			pmPromotionList.add(pmPromotion);
			delPromotionIn(pmPromotion);
			if("0007".equals(pmPromotion.getPbCode())){
				return buidPmChannelsend(pmPromotionList,"delete");
			}else{
				return buidPmChannelsend(pmPromotionList,"down");
			}
		}else if(PromotionConstants.DATA_STATE_DEL.intValue()==pmPromotion.getDataState()){
			pmPromotionList.add(pmPromotion);
			updateStatePromotionModelByCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_DELOK, PromotionConstants.DATA_STATE_DEL );
			pmPromotion.setDataState(PromotionConstants.DATA_STATE_DELOK);
			delPromotionIn(pmPromotion);
			getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
			return buidPmChannelsend(pmPromotionList,"deleteop");
		}
		return null;
	}
	
	/**
	 * Without a pb code nothing is removed, neither database rows nor caches.
	 */
	private void delPromotionIn(PmPromotion pmPromotion){
		if(null==pmPromotion){
			return;
		}
		if(StringUtils.isBlank(pmPromotion.getPbCode())){
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.delPromotionIn.PbCode");
			return;
		}
		// The key is promotionCode-tenantCode, the same key used for every per-promotion cache map
		// cleared below, so all of them must keep that order of parts.
		String cacheKey=pmPromotion.getPromotionCode()+"-"+pmPromotion.getTenantCode();
		pmPromotionInService.deletePromotionInByPromotionCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
		DisUtil.delMap("pm-promotion_condition",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_discount",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_discountlist",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_rangelist",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_targetlist",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_terminal",new String[]{cacheKey});

		DisUtil.delMap("pm-promotion",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_dis",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_mem",new String[]{cacheKey});
		DisUtil.delMap("pm-promotion_sup",new String[]{cacheKey});

		DisUtil.del(cacheKey);

		// List keys have the form tenant-inType-member-channel-memberCcode; a blank channel or
		// member ccode becomes "all".
		String promotionInListKey=pmPromotion.getTenantCode()+"-"+pmPromotion.getPromotionInType();
		String memberCcode=StringUtils.isBlank(pmPromotion.getMemberCcode())?"all":pmPromotion.getMemberCcode();
		// When promotionMem is 1, each listed member has its own list key; otherwise the single
		// "all" key is used. A null promotionMem would fail on unboxing.
		if(pmPromotion.getPromotionMem()==1){
			Map<String, Object> map=new HashMap<String, Object>();
	        map.put("tenantCode", pmPromotion.getTenantCode());
	        map.put("promotionCode", pmPromotion.getPromotionCode());
	        QueryResult<PmPromotionMem> qpomotionMemlList=pmPromotionMemService.queryPromotionMemPage(map);
	        if(null!=qpomotionMemlList&&ListUtil.isNotEmpty(qpomotionMemlList.getList())){
	        	String pomotionMemStr= "";
				String channelCode="all";
	        	for(PmPromotionMem pmPromotionMem:qpomotionMemlList.getList()){
					if(StringUtils.isNotBlank(pomotionMemStr)){
						pomotionMemStr+=",";
					}
					if(StringUtils.isNotBlank(pmPromotion.getChannelCode())){
						channelCode=pmPromotion.getChannelCode();
					}
					pomotionMemStr+=pmPromotionMem.getPpmemMemcode();
					delInCache(pmPromotion, promotionInListKey+"-"+pmPromotionMem.getPpmemMemcode()+"-"+channelCode+"-"+memberCcode);
				}
	        }
		}else{
			String channelCode="all";
			if(StringUtils.isNotBlank(pmPromotion.getChannelCode())){
				channelCode=pmPromotion.getChannelCode();
			}
			promotionInListKey=promotionInListKey+"-all"+"-"+channelCode+"-"+memberCcode;
			delInCache(pmPromotion, promotionInListKey);
		}
			
	}
	
	private static Object redislock=new Object();
	PmPtaskService pmPtaskService;
	
	// Removes this promotion from the cached promotion-in list stored under the given key
	private void delInCache(PmPromotion pmPromotion,String promotionInListKey){
		if(null==pmPromotion||StringUtils.isBlank(promotionInListKey)){
			return;
		}
		// The lock covers the whole read, filter and write so that two removals in this JVM cannot
		// overwrite each other's result.
		synchronized(redislock) {
			String json = DisUtil.getRemotMap("pm-promotionin",promotionInListKey);
			List<PmPromotionInDomain> cacheinList = new ArrayList<PmPromotionInDomain>();
			// A missing or blank entry is still written back, as an empty JSON list.
			if(StringUtils.isNotBlank(json)){
				List<PmPromotionInDomain> inList = JsonUtil.buildNormalBinder().getJsonToList(json, PmPromotionInDomain.class);
				if(ListUtil.isNotEmpty(inList)){
		        	for (PmPromotionInDomain pmPromotionInDomain2 : inList) {
		        		// An entry whose promotion code is null fails here.
		        		if(pmPromotionInDomain2.getPromotionCode().equals(pmPromotion.getPromotionCode())){
		        			continue;
		        		}
				        cacheinList.add(pmPromotionInDomain2);
					}
		        }
			}
			DisUtil.setMapVer("pm-promotionin",promotionInListKey,JsonUtil.buildNormalBinder().toJson(cacheinList));
		}
	}
	
	/**
	 * Copies the promotion into a promotion-in record, saves it and loads it into the cache; a
	 * blank pb code or a failed copy returns null and saves nothing.
	 */
	private PmPromotionInDomain savePromotionIn(PmPromotion pmPromotion){
		if(null==pmPromotion){
			return null;
		}
		if(StringUtils.isBlank(pmPromotion.getPbCode())){
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotionIn.PbCode");
			return null;
		}
		PmPromotionInDomain pmPromotionInDomain=new PmPromotionInDomain();
		try {
			BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotion);
		} catch (Exception e) {
			logger.error("pm.PROMOTION.PmPromotionServiceImpl.savePromotionIn.e", e);
			return null;
		}
		pmPromotionInService.savePromotionIn(pmPromotionInDomain);
		loadInDomainCache(pmPromotionInDomain);
		return pmPromotionInDomain;
	}

}
