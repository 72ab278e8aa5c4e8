package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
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
import com.talvibex.laser.service.pm.es.SendPutThread;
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
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class PmPromotionServiceImpl extends BaseServiceImpl  implements PmPromotionService {

	
	
	private PmPromotionMapper pmPromotionMapper;
	 
	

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
	 
	/**
	 * Copies each child list of the promotion into domain objects and saves them in batches. Every
	 * child is first stamped with the parent promotionCode, and its own id and code are cleared so
	 * the batch save creates new rows instead of reusing the source keys. Null or empty lists are
	 * skipped; a null promotion does nothing.
	 */
	private void savePromotionReRelatedDataModel(PmPromotion pmPromotion) {
		if(null == pmPromotion){
			return;
		}
		String promotionCode = pmPromotion.getPromotionCode();
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionTargetList())){
			List<PmPromotionTargetlistDomain> pmPromotionTargetlistDomainList = new ArrayList<PmPromotionTargetlistDomain>();
			for (PmPromotionTargetlist pmPromotionTargetlist : pmPromotion.getPmPromotionTargetList()) {
					pmPromotionTargetlist.setPromotionCode(promotionCode);
					PmPromotionTargetlistDomain pmPromotionTargetlistDomain = new PmPromotionTargetlistDomain();
					try {
						BeanUtils.copyAllPropertys(pmPromotionTargetlistDomain, pmPromotionTargetlist);
						pmPromotionTargetlistDomain.setPptlId(null);
						pmPromotionTargetlistDomain.setPptlCode(null);
					} catch (Exception e) {
						
					}
					pmPromotionTargetlistDomainList.add(pmPromotionTargetlistDomain);
			}
			pmPromotionTargetlistService.savePromotionTargetlistBatch(pmPromotionTargetlistDomainList);
		}
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionRangeList())){
			List<PmPromotionRangelistDomain>  pmPromotionRangelistDomainList = new ArrayList<PmPromotionRangelistDomain>();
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
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionTerminalList())){
			List<PmPromotionTerminalDomain> pmPromotionTerminalDomainList = new ArrayList<PmPromotionTerminalDomain>();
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
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionConditionList())){
			List<PmPromotionConditionDomain> pmPromotionTerminalDomainList = new ArrayList<PmPromotionConditionDomain>();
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
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionDiscountList())){
			List<PmPromotionDiscountDomain> pmPromotionTerminalDomainList = new ArrayList<PmPromotionDiscountDomain>();
			for (PmPromotionDiscount pmPromotionRangelist : pmPromotion.getPmPromotionDiscountList()) {
				pmPromotionRangelist.setPromotionCode(promotionCode);
				PmPromotionDiscountDomain pmPromotionTerminalDomain = new PmPromotionDiscountDomain();
				try {
					BeanUtils.copyAllPropertys(pmPromotionTerminalDomain, pmPromotionRangelist);
					pmPromotionTerminalDomain.setPpdId(null);
					pmPromotionTerminalDomain.setPpdCode(null);
				} catch (Exception e) {
					
				}
				// Discount sub-lists are attached to their discount and saved together with it.
				// Their ppdCode is cleared as well, so the link to the parent discount has to come
				// from that nesting, not from the copied code.
				if(ListUtil.isNotEmpty(pmPromotionRangelist.getPmPromotionDiscountlistList())) {
					List<PmPromotionDiscountlistDomain> pmPromotionDiscountlistList = new ArrayList<PmPromotionDiscountlistDomain>();
					for(PmPromotionDiscountlist pmPromotionDiscountlist: pmPromotionRangelist.getPmPromotionDiscountlistList()) {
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
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionMemList())){
			List<PmPromotionMemDomain> pmPromotionTerminalDomainList = new ArrayList<PmPromotionMemDomain>();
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
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionSupList())){
			List<PmPromotionSupDomain>  pmPromotionSupDomainList = new ArrayList<PmPromotionSupDomain>();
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
		if(ListUtil.isNotEmpty(pmPromotion.getPmPromotionDisList())){
			List<PmPromotionDisDomain> pmPromotionTerminalDomainList = new ArrayList<PmPromotionDisDomain>();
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
	
	
	/**
	 * Builds a user coupon from the promotion-in data and then from the order callback, so fields
	 * present on both take the callback's values; the order code is then always set from the
	 * contract bill code. Returns null when either input is null.
	 */
	private String saveUser(OrderCallBackBean orderCallBackBean , PmPromotionInDomain pmPromotionInDomain) {
		if(null == orderCallBackBean || null == pmPromotionInDomain) {
			return null;
		}
		PmUserCouponDomain pmUserCouponDomain = new PmUserCouponDomain();
		try {
			BeanUtils.copyAllPropertys(pmUserCouponDomain, pmPromotionInDomain);
			BeanUtils.copyAllPropertys(pmUserCouponDomain,orderCallBackBean);
		} catch (Exception e) {
			
		}
		pmUserCouponDomain.setUsercouponOcode(orderCallBackBean.getContractBillcode());
		return pmUserCouponService.saveUserCoupon(pmUserCouponDomain);
	}
 

	@Override
	public void updateSendNum(String tenantCode, String promotionCode, int num) throws ApiException {
			// Order is model table, then the promotion-in record, then the cached counter; the
			// cache step is the only one that takes the distributed lock and can throw after the
			// two stores are already updated.
			updateSendNumPromotionModel(tenantCode,promotionCode,num);
			pmPromotionInService.updateSendNum(tenantCode, promotionCode, num);
			updateNumd(tenantCode, promotionCode, num);
	}
 
	private void updateNumd(String tenantCode, String promotionCode, int num) {
		updateNumd(tenantCode, promotionCode, num,0);
	}
	
	private void updateNumd(String tenantCode, String promotionCode, int num,int c) {
		// distributed lock on the promotion; retries after a random pause, gives up after 100 attempts
	  String cacheKey = promotionCode + "-" + tenantCode;
	    // Lock key is per promotion and tenant with a 2-second expiry, so a holder that dies
	    // without reaching the delete at the end frees the lock within seconds. Attempt counter c
	    // starts at 0; on failure the method sleeps 100 to 499 ms and recurses, throwing after the
	    // 101st failed try, which takes roughly 10 to 50 seconds.
	    boolean flag = DisUtil.setnx("PmPromotionInDomain-d-"+ promotionCode + "-" + tenantCode, promotionCode + "-" + tenantCode, 2);
	    if (!flag) {
	        if (c == 100) {
	        	throw new ApiException("获取锁失败，数据回滚");
	        }
	        try {
				Thread.sleep(ThreadLocalRandom.current().nextLong(100, 500));
			} catch (InterruptedException e) {
				// An interrupt during the back-off ends the retry loop with an ApiException
				// instead of trying again.
				throw new ApiException("线程错误，数据回滚");
			}
	       // Retry is recursive, so each failed attempt adds a stack frame; the cap of 100 bounds
	       // the depth.
	       updateNumd( tenantCode,  promotionCode,  num, c+1);
	        return;
	    }
        // This reads the standalone "pm-promotion-" key, while the write below updates both that
        // key and the "pm-promotion" map entry, so the two cached copies end up holding the same
        // counter.
        PmPromotionInDomain pmPromotionInDomain = DisUtil.getObjectJson("pm-promotion-" + cacheKey, PmPromotionInDomain.class);
        if(null!=pmPromotionInDomain){
        	// A null counter counts as 0 before adding num, so the first update yields num rather
        	// than failing on unboxing.
        	if(null == pmPromotionInDomain.getCouponOnceNumd()) {
        		pmPromotionInDomain.setCouponOnceNumd(0);
        	}
        	pmPromotionInDomain.setCouponOnceNumd(pmPromotionInDomain.getCouponOnceNumd() +num);
        	DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        	DisUtil.setVer("pm-promotion-"+cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        }else{
        	// When neither cached copy exists the counter is not rebuilt; only an error is logged
        	// and the lock is still released.
        	logger.error("pm.PmPromotionServiceImpl.updateSendNum.pmPromotionInDomain.pmPromotionInDomain.null",cacheKey);
        }
 		// Releases the lock on the success and missing-cache paths; an exception thrown between
 		// acquiring and here leaves the key until its 2-second expiry.
 		DisUtil.del("PmPromotionInDomain-d-"+ promotionCode + "-" + tenantCode);
	}
	
	
	@Override
	public List<PmChannelsend> updateSendNump(String tenantCode, String promotionCode, int num) throws ApiException {
		updateSendNumPromotionpModel(tenantCode,promotionCode,num);
		pmPromotionInService.updateSendNump(tenantCode, promotionCode, num);
		
		String cacheKey = promotionCode + "-" + tenantCode;
        // Unlike updateNumd, this increment reads and writes only the "pm-promotion" map entry and
        // takes no lock, and it always adds 1 whatever num is.
        PmPromotionInDomain pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
        if(null!=pmPromotionInDomain){
        	if(null == pmPromotionInDomain.getCouponOnceNump()) {
        		pmPromotionInDomain.setCouponOnceNump(0);
        	}
        	pmPromotionInDomain.setCouponOnceNump(pmPromotionInDomain.getCouponOnceNump() +1);
        	DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(pmPromotionInDomain));
        }
        
        PmPromotion pmPromotion  = getPromotionByCode(tenantCode,promotionCode);
        if(null == pmPromotion) {
        	return null;
        }
        // A null confirm flag counts as 0; a value of 1 means the promotion is not moved to state
        // 1 here and nothing is returned for sending.
        if(null == pmPromotion.getPromotionOkconf()) {
        	pmPromotion.setPromotionOkconf(0);
        }
        if(1 == pmPromotion.getPromotionOkconf()) {
        	return null;
        }
        
        if(null == pmPromotion.getCouponOnceNump()) {
        	pmPromotion.setCouponOnceNump(0);
        }
        // Compares the count from the promotion row with getCouponOnceNumso; the state change and
        // send list are produced only when they match exactly, so a count that passes the target
        // without hitting it never triggers it.
        if(pmPromotion.getCouponOnceNump().intValue() != pmPromotion.getCouponOnceNumso().intValue()) {
        	return null;
        }
        
        
        // State goes to 1 (from 0, passed as the last argument) both in the promotion table and in
        // the promotion-in record before the send list is built, and the in-memory copy is set to
        // match.
        updateStatePromotionpModel(tenantCode,promotionCode,1,0);
      
        pmPromotionInService.updateState(tenantCode, promotionCode, 1, 0);
        pmPromotion.setPromotionState(1);
        List<PmPromotion> list = new ArrayList<PmPromotion>();
        list.add(pmPromotion);
        // Returns a single-element send list with operation "send"; callers get null on every
        // earlier exit.
        return buidPmChannelsend(list , "send");
	}

	
	@Override
	public void updatePromotionOcodeByCode(String tenantCode, String promotionCode, String promotionOcode) throws ApiException {
		// All three values are required; a blank one is logged and the update is skipped without
		// an exception.
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode) || StringUtils.isBlank(promotionOcode)){
        	logger.error("pm.PmPromotionServiceImpl.sendUpdatePromotionOcodeByCode.null");
        	return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("promotionOcode", promotionOcode);
        pmPromotionMapper.updatePromotionOcodeByCode(map);
	}
	
 
	@Override
	public void updatePromotionMemoByCode(String tenantCode, String promotionCode, String memo) throws ApiException {
		// Memo may be blank or null and is written as given; only tenant and promotion code are
		// required.
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)){
        	logger.error("pm.PmPromotionServiceImpl.sendUpdatePromotionOcodeByCode.null");
        	return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("memo", memo);
        pmPromotionMapper.updatePromotionMemoByCode(map);
	}
 
	  
	@Override
	public void sendPromotionGoods(Integer promotionId)throws ApiException{
		// The promotion is looked up by id and sent as an "updataGs" operation; the send is queued
		// on the shared send pool only when the built list is non-empty.
		PmPromotion pmPromotion = getPromotion(promotionId);
		List<PmPromotion> list = new ArrayList<PmPromotion>();
		list.add(pmPromotion);
		List<PmChannelsend> resendList = buidPmChannelsend(list , "updataGs");
		 if(ListUtil.isNotEmpty(resendList)){
			 PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(),resendList));
		 }
	}
	
	 
	@Override
	public void sendPromotionDeleteGoods(Integer promotionId)throws ApiException{
		 PmPromotion pmPromotion = getPromotion(promotionId);
		List<PmPromotion> promotionList = new ArrayList<PmPromotion>();
		promotionList.add(pmPromotion);
		// Same as sendPromotionGoods but with the "deleteGs" operation.
		List<PmChannelsend> pmChannelsendList = buidPmChannelsend(promotionList , "deleteGs");
		if(ListUtil.isNotEmpty(pmChannelsendList)){
			 PmChannelsendServiceImpl.getSendService().addPutPool(new SendPutThread(PmChannelsendServiceImpl.getSendService(),pmChannelsendList));
		}
	}
	
	 
	@Override
	public void updatePromotionDataOpnextbillstate(String tenantCode, String promotionCode, String memo,
			Integer dataOpnextbillstate) throws ApiException {
		// Memo and state are passed to the mapper as given, null included; only tenant and
		// promotion code are checked.
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(promotionCode)){
        	logger.error("pm.PmPromotionServiceImpl.updatePromotionDataOpnextbillstate.null");
        	return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("promotionCode", promotionCode);
        map.put("memo", memo);
        map.put("dataOpnextbillstate", dataOpnextbillstate);
        pmPromotionMapper.updatePromotionDataOpnextbillstate(map);
		
	}

}
