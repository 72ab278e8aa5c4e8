package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 
 * 活动 服务类
 *
 */

public class PmPromotionServiceImpl extends PmCacheBaseImpl implements PmPromotionService {
	private PmPromotionInService pmPromotionInService;
	private PmPromotionMemService pmPromotionMemService;
	/**
	 *  删除缓存
	 * @param pmPromotion
	 * @throws ApiException
	 */
	private void delPromotionIn(PmPromotion pmPromotion){
		if(null==pmPromotion){ return ;}
		if(StringUtils.isBlank(pmPromotion.getPbCode())){logger.error("pm.PmPromotionServiceImpl.delPromotionIn.PbCode" ); return ;}

		String cacheKey = pmPromotion.getPromotionCode()+"-" +pmPromotion.getTenantCode()	;					
		
		// The flag decides between deleting the promotion outright and keeping its row but marking
		// it state 6 in both cache and database.
		if(!checkCoupDataStateFlag(pmPromotion.getDataState(),pmPromotion.getPbCode())){
			pmPromotionInService.deletePromotionInByPromotionCode(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode());//删除活动

			DisUtil.delMap("pm-promotion_condition", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_discount", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_discountlist", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_rangelist", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_targetlist", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_terminal", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_dis", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_mem", new String[]{cacheKey});
			DisUtil.delMap("pm-promotion_sup", new String[]{cacheKey});
			
			// Both entries are read after the map entries are gone but before their plain keys are
			// deleted below, since delGoodsCache needs them to find the goods caches to clear.
			List<PmPromotionRangelist> pmPromotionRangelistList = DisUtil.getListJson("pm-promotion_rangelist-"+cacheKey, PmPromotionRangelist.class);
			PmPromotionInDomain pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-"+cacheKey, PmPromotionInDomain.class);

			delGoodsCache(pmPromotionInDomain, pmPromotionRangelistList);
			
			DisUtil.del("pm-promotion_condition-"+cacheKey);
			DisUtil.del("pm-promotion_discount-"+cacheKey);
			DisUtil.del("pm-promotion_discountlist-"+cacheKey);
			DisUtil.del("pm-promotion_rangelist-"+cacheKey);
			DisUtil.del("pm-promotion_targetlist-"+cacheKey);
			DisUtil.del("pm-promotion_terminal-"+cacheKey);
			DisUtil.del("pm-promotion-"+cacheKey);
			DisUtil.del("pm-promotion_dis-"+cacheKey);
			DisUtil.del("pm-promotion_mem-"+cacheKey);
			DisUtil.del("pm-promotion_sup-"+cacheKey);
			
			DisUtil.delMap("cache_pm_key", new String[]{cacheKey});
			DisUtil.del(cacheKey);//删除分布式
		}else{
			PmPromotionInDomain promotionInDomain=getremotCacheObject("pm-promotion-"+cacheKey,PmPromotionInDomain.class);
			logger.error("pm.PmPromotionServiceImpl.delPromotionIn getPromotionInByPromotionCode.promotionInDomain" ,JsonUtil.buildNormalBinder().toJson(promotionInDomain));

			//活动缓存存在，修改缓存信息为无效状态
			if(null != promotionInDomain && null !=promotionInDomain.getPromotionInId()){
				// A cached copy is rewritten in place as state 6 instead of deleted, so readers
				// keep seeing the promotion but treat it as invalid.
				promotionInDomain.setDataState(PromotionConstants.DATA_STATE_6);
				DisUtil.setMapVer("pm-promotion", cacheKey, JsonUtil.buildNormalBinder().toJson(promotionInDomain));
				DisUtil.setVer("pm-promotion-"+cacheKey, JsonUtil.buildNormalBinder().toJson(promotionInDomain));
			}else {
				//活动缓存不存在，查询是否有数据库数据，如果有修改数据为失效状态，如果没有返回错误
				promotionInDomain = new PmPromotionInDomain();
				// Without a cached copy the database row is the only source; a missing row or
				// missing id aborts with ApiException instead of being skipped.
				PmPromotionIn promotionIn = pmPromotionInService.getPromotionInByPromotionCode(pmPromotion.getTenantCode(), pmPromotion.getPromotionCode());
				logger.error("pm.PmPromotionServiceImpl.delPromotionIn getPromotionInByPromotionCode.promotionIn" ,JsonUtil.buildNormalBinder().toJson(promotionIn));
				//活动不存在,返回错误
				if (null == promotionIn) {
					logger.error("pm.PmPromotionServiceImpl.delPromotionIn getPromotionInByPromotionCode null","活动已结束");
					throw new ApiException("活动已结束");
				}
				//活动ID为空,返回错误
				if (null == promotionIn.getPromotionInId()) {
					logger.error("pm.PmPromotionServiceImpl.delPromotionIn.promotionIn.promotionInId","is null");
					throw new ApiException("活动信息有误");
				}
				promotionInDomain.setPromotionInId(promotionIn.getPromotionInId());
				promotionIn.setDataState(PromotionConstants.DATA_STATE_6);
				//把数据库数据设置为失效状态 ，并刷新缓存
				loadPromotionInDomain(promotionIn);
			}
			logger.error("pm.PmPromotionServiceImpl.delPromotionIn getPromotionInByPromotionCode.promotionInId" ,promotionInDomain.getPromotionInId());

			// Moves the row from state 1 to state 6 in the database; both branches above have set
			// promotionInId by this point.
			pmPromotionInService.updatePromotionInState(promotionInDomain.getPromotionInId(),PromotionConstants.DATA_STATE_6,PromotionConstants.DATA_STATE_1,null);

		}

		// List keys have the form tenant-type-member-channel-memberCcode, e.g. "T1-2-all-all-all"
		// when there are no member, channel or memberCcode values.
		String promotionInListKey =  pmPromotion.getTenantCode()+"-"+pmPromotion.getPromotionInType();
		String memberCcode = StringUtils.isBlank(pmPromotion.getMemberCcode()) ? "all" : pmPromotion.getMemberCcode();
		// Member-bound promotions (promotionMem 1) are listed once per member code, so each
		// member's list is cleaned. Any other value cleans only the shared "all" list.
		// getPromotionMem must not be null here, or unboxing throws.
		if(pmPromotion.getPromotionMem()==1){
			Map<String, Object>  map=new HashMap<String, Object>();
			map.put("tenantCode", pmPromotion.getTenantCode());
			map.put("promotionCode", pmPromotion.getPromotionCode());
			QueryResult<PmPromotionMem> qpomotionMemlList  = pmPromotionMemService.queryPromotionMemPage(map);
			if (null != qpomotionMemlList && ListUtil.isNotEmpty(qpomotionMemlList.getList())) {
				String pomotionMemStr = "";
				String channelCode="all";
				for(PmPromotionMem pmPromotionMem : qpomotionMemlList.getList()) {
					if(StringUtils.isNotBlank(pomotionMemStr)){
						pomotionMemStr += ",";
					}
					if (StringUtils.isNotBlank(pmPromotion.getChannelCode())) {
						channelCode = pmPromotion.getChannelCode();
					}
					pomotionMemStr += pmPromotionMem.getPpmemMemcode();
					// Channel code is the same for every member; it is filled in inside the loop
					// but does not change from one member to the next.
					delInCache(pmPromotion, promotionInListKey + "-"  + pmPromotionMem.getPpmemMemcode() + "-" + channelCode + "-" + memberCcode);
				}
			}
		}else{
			String channelCode = "all";
			if (StringUtils.isNotBlank(pmPromotion.getChannelCode())) {
				channelCode = pmPromotion.getChannelCode();
			}
			promotionInListKey += "-"  + "all" + "-" + channelCode + "-" + memberCcode;
			delInCache(pmPromotion, promotionInListKey);
		}
		
	}
	
	private static Object redislock = new Object();
		private void delInCache(PmPromotion pmPromotion,String promotionInListKey){
		
			if (null == pmPromotion || StringUtils.isBlank(promotionInListKey)) {
				return;
			}
			
			
			// One JVM-wide monitor serialises every cache-list rewrite in this process; the setnx
			// lock below covers other processes. Holding it across the retry sleeps means one
			// contended key stalls all callers here.
			synchronized (redislock) {
				delInCache(pmPromotion, promotionInListKey, 0);
			}
		
		}
		// 以 promotionInListKey 加分布式锁，取锁失败时随机等待后重试，最多重试 100 次
		private void delInCache(PmPromotion pmPromotion,String promotionInListKey,int c){
			
			if (null == pmPromotion || StringUtils.isBlank(promotionInListKey)) {
				return;
			}
			// The key itself is the lock, with a 2-second expiry so a crashed holder cannot block
			// the key for good. A rewrite slower than 2 seconds can lose the lock to another
			// writer.
			boolean flag=DisUtil.setnx(promotionInListKey, promotionInListKey,2);
			if(!flag){
				// The attempt count starts at 0, so this gives up after 101 failed attempts, each
				// followed by a random 100–499 ms wait, roughly 10 to 50 seconds in total.
				if(c==100){
					throw new ApiException("获取锁失败，数据回滚");
				}
				
				try {
					Thread.sleep(ThreadLocalRandom.current().nextLong(100, 500));
				} catch (InterruptedException e) {
					throw new ApiException("线程错误，数据回滚");
				}
				// The retry recurses instead of looping; at most 100 frames deep, which stays well
				// within the stack.
				delInCache(pmPromotion, promotionInListKey,c+1);
				
				return;
			}
			
			String json = DisUtil.getRemot("pm-promotionin-" + promotionInListKey);
			String listCodeStr = DisUtil.getRemot("pm-promotionin-code-" + promotionInListKey);
			List<PmPromotionInDomain> cacheinList = new ArrayList<>();
			if(StringUtils.isNotBlank(json)){
				List<PmPromotionInDomain> inList = JsonUtil.buildNormalBinder().getJsonToList(json, PmPromotionInDomain.class);
				if (ListUtil.isNotEmpty(inList)) {
				
					for (PmPromotionInDomain pmPromotionInDomain: inList) {
						// Every entry with this promotion code is dropped, duplicates included; an
						// entry with a null promotion code would throw here while the lock is
						// held.
						if(pmPromotionInDomain.getPromotionCode().equals(pmPromotion.getPromotionCode())){	
							continue;
						}
						cacheinList.add(pmPromotionInDomain);
					}
				}
			}
			
			List<String> inListCode = new ArrayList<>();
			if(StringUtils.isNotBlank(listCodeStr)){
				List<String> ainList = JsonUtil.buildNormalBinder().getJsonToList(listCodeStr, String.class);
				if (ListUtil.isNotEmpty(ainList)) {
				
					for (String s: ainList) {
						if(s.equals(pmPromotion.getPromotionCode())){	
							continue;
						}
						inListCode.add(s);
					}
				}
			}
			
			// The code list and the domain list are each written to both the versioned map and a
			// plain key, so readers of either form stop seeing this promotion.
			DisUtil.setMapVer("pm-promotionin-code", promotionInListKey, JsonUtil.buildNormalBinder().toJson(inListCode));
			DisUtil.setVer("pm-promotionin-code-" + promotionInListKey, JsonUtil.buildNormalBinder().toJson(inListCode));
			
			DisUtil.setMapVer("pm-promotionin", promotionInListKey, JsonUtil.buildNormalBinder().toJson(cacheinList));
			DisUtil.set("pm-promotionin-" + promotionInListKey, JsonUtil.buildNormalBinder().toJson(cacheinList));	

		
			// The key is only removed from the cache_pmin_key index once no promotion is left
			// under it; the empty list is still written above.
			if (ListUtil.isEmpty(cacheinList)) {
				DisUtil.delMap("cache_pmin_key", new String[]{promotionInListKey});
			}
			//解锁
			DisUtil.del(promotionInListKey);
		}
		
	/**
	 * 保存
	 * 
	 * @param pmPromotion
	 * @return 返回缓存对象
	 */
	private PmPromotionInDomain savePromotionIn(PmPromotion pmPromotion)  {
		if(null==pmPromotion){ return null;}
		// Without a pbCode nothing is saved or cached, and callers get null just as when
		// pmPromotion is null or the copy fails.
		if(StringUtils.isBlank(pmPromotion.getPbCode())){ logger.error("pm.PmPromotionServiceImpl.savePromotionIn.PbCode" ); return null;}
		PmPromotionInDomain pmPromotionInDomain=new PmPromotionInDomain();
	
		try {
			BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotion);
		} catch (Exception e) {
			logger.error("pm.PmPromotionServiceImpl.savePromotionIn.e" ,e);
			return null;
		}
		pmPromotionInService.savePromotionIn(pmPromotionInDomain);
		// Refreshes the cache only after the row is saved, so the cached domain carries whatever
		// savePromotionIn set on it.
		loadInDomainCache(pmPromotionInDomain);
		
		return pmPromotionInDomain;
	}
	
	public static String NUMS_KEY = "PmPromotion-NUMS-";//计数器

}
