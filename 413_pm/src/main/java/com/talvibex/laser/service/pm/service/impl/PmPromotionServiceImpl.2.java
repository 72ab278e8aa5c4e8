package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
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
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionTypeDomain;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionMem;
import com.talvibex.laser.service.pm.model.PmPromotionRangelist;
import com.talvibex.laser.service.pm.service.PmChannelsendBaseService;
import com.talvibex.laser.service.pm.service.PmChannelsendService;
import com.talvibex.laser.service.pm.service.PmPromotionInService;
import com.talvibex.laser.service.pm.service.PmPromotionMemService;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmPromotionTypeService;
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
import java.util.concurrent.ThreadLocalRandom;

public class PmPromotionServiceImpl extends BaseServiceImpl implements PmPromotionService {

	private PmPromotionInService pmPromotionInService;

    private PmPromotionMemService pmPromotionMemService;

    private PmChannelsendService pmChannelsendService;

    private PmPromotionTypeService pmPromotionTypeService;

	@Override
	public List<PmChannelsend> savePromotion(PmPromotionDomain pmPromotionDomain) throws ApiException {

          	PmPromotion pmPromotion= createPmPromotion(pmPromotionDomain);
			String pbCode=pmPromotionDomain.getPbCode();
		
			// A tenant-specific base config is read first; if absent, the default tenant
			// "00000000" entry is used; if both are absent the promotion keeps its own priority,
			// in-type and name.
			PmPromotionBaseDomain pmPromotionBaseDomain=(PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base",pbCode + "-" + pmPromotionDomain.getTenantCode(), PmPromotionBaseDomain.class);
			if (null==pmPromotionBaseDomain){
				pmPromotionBaseDomain=(PmPromotionBaseDomain) DisUtil.getMapJson("pm-promotion-base",pbCode + "-" + "00000000", PmPromotionBaseDomain.class);
			}

			if(null!=pmPromotionBaseDomain) {
				pmPromotion.setPriority(pmPromotionBaseDomain.getPriority());
				pmPromotion.setPromotionInType(pmPromotionBaseDomain.getPromotionInType());
				pmPromotion.setPbName(pmPromotionBaseDomain.getPbName());
			}
			this.logger.info("pm.PmPromotionServiceImplsavePromotion-cach:",JsonUtil.buildNormalBinder().toJson(pmPromotionBaseDomain));
			this.savePromotionModel(pmPromotion);
			String promotionCode=pmPromotion.getPromotionCode();
			pmPromotionDomain.setPromotionCode(promotionCode);

			PmPromotionTypeDomain pmPromotionType=pmPromotionDomain.getPmPromotionType();
			if(null!=pmPromotionType){
				pmPromotionTypeService.savePromotionType(pmPromotionType);
			}

			savePromotionReRelatedData(pmPromotionDomain,promotionCode) ;

			List<PmChannelsend> sendList=null;

			List<PmChannelsend> resendList=null;

			List<PmPromotion> list=new ArrayList<PmPromotion>();
			list.add(pmPromotion);

			resendList=buidPmChannelsend(list, "insert");
			// sendList is never assigned, so only the "insert" sends are returned.
			if (ListUtil.isNotEmpty(sendList)){
				resendList.addAll(sendList);
			}
		pmPromotionDomain.setPromotionCode(promotionCode);
			return  resendList;
	}

	private List<PmChannelsend> buidPmChannelsend(List<PmPromotion> pmPromotionList,String dri) {

		if (ListUtil.isEmpty(pmPromotionList)) return  null;
		List<PmChannelsend> pmChannelsendList=new ArrayList<PmChannelsend>();
		PmChannelsendDomain pmChannelsendDomain;
		List<PmChannelsendDomain> disChannelsendDomainList=new ArrayList<PmChannelsendDomain>();

		for (PmPromotion promotion : pmPromotionList) {
			pmChannelsendDomain = new PmChannelsendDomain();
			pmChannelsendDomain.setChannelsendOpcode(promotion.getPromotionCode());
			pmChannelsendDomain.setChannelsendType("PmPromotion");
			pmChannelsendDomain.setChannelsendDir(dri);
			pmChannelsendDomain.setChannelCode(promotion.getChannelCode());
			pmChannelsendDomain.setMemberCode(promotion.getMemberCode());
			// Related data is loaded onto the promotion before it is serialized, so the sent JSON
			// includes it.
			getPromotionReRelatedData(promotion);
			pmChannelsendDomain.setChannelsendTxt(JsonUtil.buildNormalBinder().toJson(promotion));
			pmChannelsendDomain.setTenantCode(promotion.getTenantCode());
			disChannelsendDomainList.add(pmChannelsendDomain);

		}

		 pmChannelsendList=pmChannelsendService.saveChannelsendBatch(disChannelsendDomainList);
		return pmChannelsendList;
	}


	private  static BatchLoadService batchLoadService;
	private static Object Loadlock = new Object();
	/**
	 * The loader is created once per JVM under Loadlock with 30 polling threads; later calls
	 * return the same instance.
	 */
	public BatchLoadService getBatchLoadService(){
		synchronized (Loadlock) {
			if (null == batchLoadService) {
				batchLoadService = new BatchLoadService(((PmPromotionService) SpringApplicationContextUtil.getBean("pmPromotionService")));
				int i = 0;
				while (i < 30) {
					batchLoadService.addPollPool(new BatchLoadPollThread(batchLoadService));
					i++;
				}
			}
			return batchLoadService;
		}
	}


	private static  BatchCouponService batchCouponService;
	private static Object lock = new Object();
	/**
	 * Same lazy single instance as the loader, but with 10 polling threads and built on the
	 * channelsend base service.
	 */
	public BatchCouponService getBatchCouponService(){
		synchronized (lock) {
			if (null == batchCouponService) {
				batchCouponService = new BatchCouponService(((PmChannelsendBaseService)SpringApplicationContextUtil.getBean("pmChannelsendBaseService")));
				int i = 0;
				while (i < 10) {
					batchCouponService.addPollPool(new BatchCouponPollThread(batchCouponService));
					i++;
				}
			}
			return batchCouponService;
		}
	}

	@Override
	public List<PmChannelsend> saveCouponBatch(PmPromotion pmPromotion) {
		if (null==pmPromotion){
			return null;
		}
		Date nowDate=getSysDate();
		List<PmPromotion> pmPromotionList=new ArrayList<PmPromotion>();
		//审核通过
		if (PromotionConstants.DATA_STATE_4.intValue()==pmPromotion.getDataState().intValue()){
			Date sdate=null;
			// For this one tenant the receive start wins over the begin time and the show time is
			// ignored; for all other tenants a show time, when set, takes precedence.
			if (null!=pmPromotion.getTenantCode()&&"637597325632139282".equals(pmPromotion.getTenantCode())){
				if (null!=pmPromotion.getReceiveStart()){
					sdate=pmPromotion.getReceiveStart();
				}else if (null!=pmPromotion.getPromotionBegintime()) {
					sdate = pmPromotion.getPromotionBegintime();
				}
			}else{
				if (null==pmPromotion.getPromotionShowstime()&&null!=pmPromotion.getReceiveStart()){
					sdate=pmPromotion.getReceiveStart();
				}else if (null==pmPromotion.getPromotionShowstime()&&null!=pmPromotion.getPromotionBegintime()) {
					sdate = pmPromotion.getPromotionBegintime();
				}else if (null!=pmPromotion.getPromotionShowstime()) {
					sdate = pmPromotion.getPromotionShowstime();
				}
			}
			// pmPromotionList is still empty here, so buidPmChannelsend returns null and nothing
			// is saved or sent on this path.
			if (null!=sdate&&DateUtils.compareDate(sdate, nowDate)<0){
				return buidPmChannelsend(pmPromotionList, "approved");
			}
			// The conditional update moves the row from state 4 to state 1; the in-memory object
			// is then set to match so the sends below carry the new state.
			this.updateStatePromotionModelByCode(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_1,PromotionConstants.DATA_STATE_4);
			pmPromotion.setDataState(PromotionConstants.DATA_STATE_1);
			savePromotionIn(pmPromotion);
			pmPromotionList.add(pmPromotion);

			List<PmChannelsend> pmChannelsends=buidPmChannelsend(pmPromotionList, "up");
			pmChannelsends.addAll(buidPmChannelsend(pmPromotionList, "approved"));
			return pmChannelsends;
		}
		//活动结束
		if (PromotionConstants.DATA_STATE_1.intValue()==pmPromotion.getDataState().intValue()){
			// Only runs when the end time is on or after now; otherwise the state 1 branch falls
			// through and the method returns null with nothing changed.
			if (DateUtils.compareDate(pmPromotion.getPromotionEndtime(), nowDate)>=0){

				List<PmChannelsend> slist= new ArrayList<PmChannelsend>();
				this.updateStatePromotionModelByCode(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_2,PromotionConstants.DATA_STATE_1);
				pmPromotion.setDataState(PromotionConstants.DATA_STATE_2);
				pmPromotionList.add(pmPromotion);
				delPromotionIn(pmPromotion);

				getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode());

				// A null okconf is set to 0 so the int comparison below cannot fail on unboxing.
				if (null==pmPromotion.getPromotionOkconf()){
					pmPromotion.setPromotionOkconf(0);
				}
				//发奖
				if (1==pmPromotion.getPromotionOkconf()&&"2".equals(pmPromotion.getPromotionInType())&&"1".equals(pmPromotion.getPromotionType()) ){
					List<PmPromotion> list=new ArrayList<PmPromotion>();
					list.add(pmPromotion);
					List<PmChannelsend>  glist=buidPmChannelsend(list, "send");
					if(ListUtil.isNotEmpty(glist)) {
						slist.addAll(glist);
					}
				}
				List<PmChannelsend>  glist=buidPmChannelsend(pmPromotionList, "deleteop");
				if(ListUtil.isNotEmpty(glist)) {
					slist.addAll(glist);
				}
				return slist;

			}
			//审核关闭或拒绝
		}else  if (PromotionConstants.DATA_STATE_3.intValue()==pmPromotion.getDataState().intValue()){
			pmPromotionList.add(pmPromotion);
			this.updateStatePromotionModelByCode(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_6,PromotionConstants.DATA_STATE_3);

			if (null==pmPromotion.getPromotionOkconf()){
				pmPromotion.setPromotionOkconf(0);
			}
			List<PmChannelsend> slist= new ArrayList<PmChannelsend>();

			if (1==pmPromotion.getPromotionOkconf()&&"2".equals(pmPromotion.getPromotionInType())&&"1".equals(pmPromotion.getPromotionType()) ){
				List<PmPromotion> list=new ArrayList<PmPromotion>();
				list.add(pmPromotion);
				List<PmChannelsend>  glist=buidPmChannelsend(list, "send");
				if(ListUtil.isNotEmpty(glist)) {
					slist.addAll(glist);
				}
			}
			// The data state is changed only after the "send" notice is built, so that notice
			// still carries state 3 while the "down" notice carries state 6.
			pmPromotion.setDataState(PromotionConstants.DATA_STATE_6);
			delPromotionIn(pmPromotion);

			getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode());
			return buidPmChannelsend(pmPromotionList, "down");
			//删除活动
		}else if (PromotionConstants.DATA_STATE_DEL.intValue()==pmPromotion.getDataState().intValue()){
			pmPromotionList.add(pmPromotion);
			this.updateStatePromotionModelByCode(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode(), PromotionConstants.DATA_STATE_DELOK,PromotionConstants.DATA_STATE_DEL);
			pmPromotion.setDataState(PromotionConstants.DATA_STATE_DELOK);
			delPromotionIn(pmPromotion);
			getPmUserCouponService().updateUserCouponStateByPromotin(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode());

			return buidPmChannelsend(pmPromotionList, "deleteop");
		}
		return null;
	}

	private void delPromotionIn(PmPromotion pmPromotion) {
		if (null==pmPromotion){
			return;
		}
		if (StringUtils.isBlank(pmPromotion.getPbCode())){
			this.logger.error("pm.PmPromotionServiceImpl.delPromotionIn.PbCode");
			return ;
		}
		String cacheKey=pmPromotion.getPromotionCode() + "-" + pmPromotion.getTenantCode();
		pmPromotionInService.deletePromotionInByPromotionCode(pmPromotion.getTenantCode(),pmPromotion.getPromotionCode());

		DisUtil.delMap("pm-promotion_condition",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_discount",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_discountlist",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_rangelist",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_targetlist",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_terminal",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_dis",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_mem",new String[]{cacheKey });
		DisUtil.delMap("pm-promotion_sup",new String[]{cacheKey });

		// These reads run after the delMap calls but before the del calls below, so the range list
		// and promotion objects must still be readable to clear the goods cache.
		List<PmPromotionRangelist> pmPromotionRangelistList=DisUtil.getListJson("pm-promotion_rangelist" + "-" + cacheKey, PmPromotionRangelist.class);

		PmPromotionInDomain pmPromotionInDomain =(PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion" + "-" + cacheKey, PmPromotionInDomain.class);
		delGoodsCache( pmPromotionInDomain,pmPromotionRangelistList);


		DisUtil.del("pm-promotion_condition" + "-" + cacheKey);
		DisUtil.del("pm-promotion_discount" + "-" +  cacheKey);
		DisUtil.del("pm-promotion_discountlist" + "-" +  cacheKey);
		DisUtil.del("pm-promotion_rangelist" + "-" +  cacheKey);
		DisUtil.del("pm-promotion_targetlist" + "-" +  cacheKey);
		DisUtil.del("pm-promotion_terminal" + "-" +  cacheKey);
		DisUtil.del("pm-promotion" + "-" +  cacheKey);
		DisUtil.del("pm-promotion_dis" + "-" +  cacheKey);
		DisUtil.del("pm-promotion_mem" + "-" +  cacheKey);
		DisUtil.del("pm-promotion_sup" + "-" +  cacheKey);

		// The bare cacheKey is also deleted below, clearing any value stored directly under the
		// promotion code and tenant.
		DisUtil.delMap("cache_pm_key", new String[]{cacheKey });

		DisUtil.del(cacheKey);

		String promotionInListKey=pmPromotion.getTenantCode()+"-"+pmPromotion.getPromotionInType();
		String memberCcode=StringUtils.isBlank(pmPromotion.getMemberCcode())?"all":pmPromotion.getMemberCcode();
		// getPromotionMem() is unboxed here; a null value throws. With value 1 one member-scoped
		// cache key is cleared per stored member; otherwise a single "all" key is cleared.
		if (pmPromotion.getPromotionMem()==1){
			Map<String,Object> map=new HashMap<String,Object>();
			map.put("tenantCode",pmPromotion.getTenantCode() );
			map.put("promotionCode",pmPromotion.getPromotionCode() );
			QueryResult<PmPromotionMem> qpomotionMemlList=pmPromotionMemService.queryPromotionMemPage(map);
			if (null!=qpomotionMemlList&& ListUtil.isNotEmpty(qpomotionMemlList.getList())){
				String pomotionMemStr="";
				String channelCode="all";
				for (PmPromotionMem pmPromotionMem:qpomotionMemlList.getList()){
					if (StringUtils.isNotBlank(pomotionMemStr)){
						pomotionMemStr+=",";
					}
					// The channel code is the same for every member, so it only falls back to
					// "all" when the promotion has none.
					if (StringUtils.isNotBlank(pmPromotion.getChannelCode())){
						channelCode=pmPromotion.getChannelCode();
					}

					pomotionMemStr+=pmPromotionMem.getPpmemMemcode();
					delInCache(pmPromotion,promotionInListKey+"-"+pmPromotionMem.getPpmemMemcode()+"-"+channelCode+"-"+memberCcode);
				}
			}
		}else{
			String channelCode="all";
			if (StringUtils.isNotBlank(pmPromotion.getChannelCode())){
				channelCode=pmPromotion.getChannelCode();
			}
			// Example key: tenant "T1", in-type "2", no channel, no member ccode gives
			// "T1-2-all-all-all".
			promotionInListKey+="-"+"all"+"-"+channelCode+"-"+memberCcode;
			delInCache( pmPromotion, promotionInListKey);
		}

	}

	private static Object redislock = new Object();
	/**
	 * All callers in this JVM go through one static lock, and the setnx inside guards against
	 * other processes; together they serialize edits to one shared list.
	 */
	private void delInCache(PmPromotion pmPromotion,String promotionInListKey) {
		if (null==pmPromotion||StringUtils.isBlank(promotionInListKey)){
			return ;
		}
		synchronized (redislock) {
			delInCache( pmPromotion,promotionInListKey,0);
		}
	}

	private void delInCache(PmPromotion pmPromotion,String promotionInListKey,int c) {
		if (null==pmPromotion||StringUtils.isBlank(promotionInListKey)){
			return ;
		}

		// setnx writes the key as its own value with a 2 second expiry, so a lock left by a
		// crashed holder clears itself.
		boolean flag=DisUtil.setnx(promotionInListKey,promotionInListKey,2);//增加原子锁
		if (!flag){
			// Retries up to 100 times with a random 100 to 500 ms wait, about 10 to 50 seconds in
			// all, before giving up with an exception.
			if (c==100){
				throw new ApiException("获取锁失败，数据回滚");
			}
			try {
				Thread.sleep(ThreadLocalRandom.current().nextLong(100,500));
			} catch (InterruptedException e) {
				throw new ApiException("线程错误，数据回滚");
			}
			// Retries by recursion, so each failed attempt adds one stack frame; 100 is the
			// deepest it goes.
			delInCache(pmPromotion,promotionInListKey,c+1);
			return ;
		}
		String  json=DisUtil.getRemot("pm-promotionin" + "-" + promotionInListKey);
		List<PmPromotionInDomain> inList;
		List<PmPromotionInDomain> cacheinList=new ArrayList<PmPromotionInDomain>();
		if (StringUtils.isNotBlank(json)){
			inList=JsonUtil.buildNormalBinder().getJsonToList(json, PmPromotionInDomain.class);

			if (ListUtil.isNotEmpty(inList)){

				for (PmPromotionInDomain pmPromotionInDomain2:inList){
					// Every stored entry except those with this promotion code is kept; a null
					// promotion code in a stored entry throws here.
					if (pmPromotionInDomain2.getPromotionCode().equals(pmPromotion.getPromotionCode()))continue;
					cacheinList.add(pmPromotionInDomain2);
				}
			}
		}
		// The filtered list is written both to the "pm-promotionin" map and to a plain key, so
		// readers of either form see the removal.
		DisUtil.setMapVer("pm-promotionin",promotionInListKey , JsonUtil.buildNormalBinder().toJson(cacheinList));
		DisUtil.set("pm-promotionin" + "-" + promotionInListKey, JsonUtil.buildNormalBinder().toJson(cacheinList));
		// When no promotions remain under this key, the key is also dropped from the
		// "cache_pmin_key" index.
		if (ListUtil.isEmpty(cacheinList)) {
			DisUtil.delMap("cache_pmin_key", new String[]{promotionInListKey});
		}
		// Releases the setnx lock; this is skipped if anything above throws, leaving the lock to
		// its 2 second expiry.
		DisUtil.del(promotionInListKey);
	}

	private PmPromotionInDomain savePromotionIn(PmPromotion pmPromotion) {
		if (null==pmPromotion){
			return null;
		}
		if (StringUtils.isBlank(pmPromotion.getPbCode())){
			this.logger.error("pm.PmPromotionServiceImpl.savePromotionIn.PbCode");
			return null;
		}
		// Properties are copied into a new domain object; a copy failure is logged and null
		// returned, so nothing is saved or cached.
		PmPromotionInDomain pmPromotionInDomain=new PmPromotionInDomain();
		try {
			BeanUtils.copyAllPropertys(pmPromotionInDomain, pmPromotion);
		} catch (Exception e) {
			this.logger.error("pm.PmPromotionServiceImpl.savePromotionIn.e",e);
			return null;
		}
		pmPromotionInService.savePromotionIn(pmPromotionInDomain);

		loadInDomainCache(pmPromotionInDomain);
		return pmPromotionInDomain;
	}




}
