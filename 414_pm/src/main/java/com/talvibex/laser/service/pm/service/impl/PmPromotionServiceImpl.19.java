package com.talvibex.laser.service.pm.service.impl;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.PromotionConstants;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.domain.OcContractDomain;
import com.talvibex.laser.service.pm.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.pm.domain.OrderCallBackBean;
import com.talvibex.laser.service.pm.domain.PmPromotionInDomain;
import com.talvibex.laser.service.pm.domain.PmSkuBean;
import com.talvibex.laser.service.pm.domain.SkuBean;
import com.talvibex.laser.service.pm.model.PmChannelsend;
import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import com.talvibex.laser.service.pm.model.PmUserCoupon;
import com.talvibex.laser.service.pm.service.PmPromotionService;
import com.talvibex.laser.service.pm.service.PmUserCouponService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import org.springframework.util.CollectionUtils;

public class PmPromotionServiceImpl  extends PmCacheBaseImpl implements PmPromotionService{

	private PmPromotionMapper pmPromotionMapper;

	private PmUserCouponService pmUserCouponService;


	/**
	 * 按渠道和会员分组，并行查询平台和会员的营销活动
	 * @param pmSkuBean
	 * @param skuBeanList
	 * @return
	 */
	@Override
	public List<SkuBean> queryPromotionPmBySkuReSkuList(PmSkuBean pmSkuBean,List<SkuBean> skuBeanList){
		if (null==pmSkuBean||ListUtil.isEmpty(skuBeanList)){
			return null;
		}
		// Groups SKUs by "channelCode-memberCode", keeping input order within each group. A null
		// code becomes the text "null", so all SKUs with null codes share one group.
		HashMap<String,List<SkuBean>> skuListMap = new HashMap<>();
		for (SkuBean skuBean : skuBeanList) {
			if(null==skuListMap.get(skuBean.getChannelCode()+"-"+skuBean.getMemberCode())){
				List<SkuBean> skuBeans = new ArrayList<>();
				skuListMap.put(skuBean.getChannelCode()+"-"+skuBean.getMemberCode(),skuBeans);
				skuBeans.add(skuBean);
			}else{
				List<SkuBean> skuBeans = skuListMap.get(skuBean.getChannelCode()+"-"+skuBean.getMemberCode());
				skuBeans.add(skuBean);
			}
		}

		long time1=System.currentTimeMillis();
		//优惠活动信息
		List<PmPromotionBase> pmPromotionBaseList = getBase(pmSkuBean.getTenantCode(),"0");
		logger.debug("pm.PmPromotionServiceImpl查询整单类营销基本信息耗时：{}",System.currentTimeMillis()-time1);
		if(null==pmPromotionBaseList){
			pmPromotionBaseList=new ArrayList<>();
		}
		//查询券活动信息
		long time2=System.currentTimeMillis();
		List<PmPromotionBase> pmPromotionBaseListCop = getBase(pmSkuBean.getTenantCode(),"1");
		logger.debug("pm.PmPromotionServiceImpl查询券活动耗时：{}",System.currentTimeMillis()-time2);
		if(ListUtil.isNotEmpty(pmPromotionBaseListCop))pmPromotionBaseList.addAll(pmPromotionBaseListCop);
		//查询营销活动信息
		long time3=System.currentTimeMillis();
		List<PmPromotionBase> pmPromotionBaseListApm = getBase(pmSkuBean.getTenantCode(),"99");
		logger.debug("pm.PmPromotionServiceImpl查询营销活动耗时：{}",System.currentTimeMillis()-time3);
		if(ListUtil.isNotEmpty(pmPromotionBaseListApm))pmPromotionBaseList.addAll(pmPromotionBaseListApm);

		//线程数
		int num=1;
		Map<String,String> pmMap=new HashMap<>();

		//平台的营销活动
		ListeningExecutorService pool = MoreExecutors.listeningDecorator(Executors.newFixedThreadPool(num));
		List<ListenableFuture<List<SkuBean>>> futures = new ArrayList<>();
		// The platform-wide task gets the whole sku list with type "plat"; each per-group task
		// below gets only its group with type "memberCode". Every task shares the same
		// pmPromotionBaseList and pmMap, which are plain collections.
		ListenableFuture<List<SkuBean>> future = pool.submit(new CountTask(pmSkuBean,skuBeanList,pmPromotionBaseList,"plat",pmMap));
		futures.add(future);
		pool.shutdown();
		//每个渠道和会员分组的营销活动
		if (MapUtil.isNotEmpty(skuListMap)){
			// The pool is sized to one thread per channel-member group, so ten distinct pairs mean
			// ten threads. The platform pool has already been shut down after accepting its single
			// task, and shutdown still lets that task finish.
			num= skuListMap.size();
			pool = MoreExecutors.listeningDecorator(Executors.newFixedThreadPool(num));
			for (String s : skuListMap.keySet()){
				List<SkuBean> skuBeansList = skuListMap.get(s);
				// A fresh PmSkuBean is built for every group, because each task keeps its own
				// reference and runs concurrently. Setting member and channel on one shared bean
				// would let later iterations overwrite earlier tasks' values.
				pmSkuBean = getPmSkuBean(pmSkuBean);
				// Every SKU in a group shares channel and member by construction, so the first
				// element stands for the group. The list is never empty because a group is only
				// created when a SKU is added.
				pmSkuBean.setMemberCode(skuBeansList.get(0).getMemberCode());
				pmSkuBean.setChannelCode(skuBeansList.get(0).getChannelCode());
				ListenableFuture<List<SkuBean>> future1 = pool.submit(new CountTask(pmSkuBean,skuBeansList,pmPromotionBaseList,"memberCode",pmMap));
				futures.add(future1);
			}
		}
		ListenableFuture<List<List<SkuBean>>> ret = Futures.successfulAsList(futures);
		List result;
		try {
			result = ret.get();

		}catch (Exception e) {
		}
		pool.shutdown();
		// The tasks update the SkuBean objects in place, so the caller's list carries the results;
		// the futures' own return values are not read.
		return skuBeanList;
	}
     /**
      * Copies only the seven fields shown; any other PmSkuBean field is left at its default on the
      * copy.
      */
     private PmSkuBean getPmSkuBean(PmSkuBean pmSkuBean){
		 PmSkuBean pmSkuBean1 = new PmSkuBean();
		 pmSkuBean1.setCheckSku(pmSkuBean.getCheckSku());
		 pmSkuBean1.setMemberCcode(pmSkuBean.getMemberCcode());
		 pmSkuBean1.setMemberCode(pmSkuBean.getMemberCode());
		 pmSkuBean1.setChannelCode(pmSkuBean.getChannelCode());
		 pmSkuBean1.setCheckType(pmSkuBean.getCheckType());
		 pmSkuBean1.setCheckPmPrice(pmSkuBean.getCheckPmPrice());
		 pmSkuBean1.setTenantCode(pmSkuBean.getTenantCode());
		 return pmSkuBean1;
	 }

	 class CountTask implements Callable<List<SkuBean>> {
		 PmSkuBean pmSkuBean;
		 List<SkuBean> skuBeanList;
		 List<PmPromotionBase> pmPromotionBaseList;
		 String type;
		 Map<String,String> pmMap;

		 @Override
		 public List<SkuBean> call() throws Exception {
			 //线程执行的优惠请求
			 return  queryMuexListCopAndPm( pmSkuBean, skuBeanList, pmPromotionBaseList, type, pmMap);

		 }
		 CountTask(PmSkuBean pmSkuBean,List<SkuBean> skuBeanList,List<PmPromotionBase> pmPromotionBaseList,String type,Map<String,String> pmMap) {
			 this.pmSkuBean = pmSkuBean;
			 this.skuBeanList=skuBeanList;
			 this.pmPromotionBaseList=pmPromotionBaseList;
			 this.type=type;
			 this.pmMap=pmMap;
		 }
	 }


	/**
	 * 按渠道和会员分组，依次查询平台和会员的整单类营销活动
	 * @param pmSkuBean
	 * @param skuBeanList
	 * @return
	 */
	public List<SkuBean> queryPromotionPmBySkuReSkuListNoCop(PmSkuBean pmSkuBean,List<SkuBean> skuBeanList){
		if (null==pmSkuBean||ListUtil.isEmpty(skuBeanList)){
			return null;
		}
		HashMap<String,List<SkuBean>> skuListMap = new HashMap<>();
		for (SkuBean skuBean : skuBeanList) {
			if(null==skuListMap.get(skuBean.getChannelCode()+"-"+skuBean.getMemberCode())){
				List<SkuBean> skuBeans = new ArrayList<>();
				skuListMap.put(skuBean.getChannelCode()+"-"+skuBean.getMemberCode(),skuBeans);
				skuBeans.add(skuBean);
			}else{
				List<SkuBean> skuBeans = skuListMap.get(skuBean.getChannelCode()+"-"+skuBean.getMemberCode());
				skuBeans.add(skuBean);
			}
		}

		long time1=System.currentTimeMillis();
		List<PmPromotionBase> pmPromotionBaseList = getBase(pmSkuBean.getTenantCode(),"0");
		if(null==pmPromotionBaseList){
			pmPromotionBaseList=new ArrayList<>();
		}

		Map<String,String> pmMap=new HashMap<>();

		//平台的营销活动
		queryMuexListCopAndPm(pmSkuBean,skuBeanList,pmPromotionBaseList,"plat",pmMap);
		//每个渠道和会员分组的营销活动
		if (MapUtil.isNotEmpty(skuListMap)){
			for (String s : skuListMap.keySet()){
				List<SkuBean> skuBeansList = skuListMap.get(s);
				// Unlike the parallel version, this mutates the caller's pmSkuBean in place. After
				// the call it holds the member and channel of whichever group HashMap iteration
				// visited last.
				pmSkuBean.setMemberCode(skuBeansList.get(0).getMemberCode());
				pmSkuBean.setChannelCode(skuBeansList.get(0).getChannelCode());
				queryMuexListCopAndPm(pmSkuBean,skuBeansList,pmPromotionBaseList,"memberCode",pmMap);
			}
		}
		return skuBeanList;
	}

	/**
	 * 	修改活动的数据状态
	 *
	 */
	@Override
	public void updatePromotionShowState(Integer promotionId,Integer dataState,Integer oldDataState)throws ApiException {
		PmPromotion pmPromotion = this.getPromotionModelById(promotionId);
		if (null == pmPromotion) {
			throw new ApiException("pm.PmPromotionServiceImpl.deletePromotion.null", "数据为空");
		}
		this.updatePromotionShowStateModel(promotionId,dataState,oldDataState);
	}
	
    private void updatePromotionShowStateModel(Integer promotionId,Integer dataState,Integer oldDataState)throws ApiException{
        // A null id or state skips the update with no error, while a missing promotion in the
        // caller does throw.
        if (null == promotionId || null == dataState) {
        	return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("promotionId", promotionId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = pmPromotionMapper.updatePromotionShowStateById(map);
        } catch (Exception e) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotionShowStateModel.ex", e);
        }
        // Zero affected rows is treated as failure. This also covers the case where the current
        // state doesn't match oldDataState, if the mapper filters on it.
        if (i <= 0) {
            throw new ApiException("pm.PmPromotionServiceImpl.updatePromotionShowStateModel.null");
        }
    }
    
    
    
    
    /**
	 * 查询秒杀优惠
	 */
	@Override
	public List<PmPromotionInDomain> queryPromotionSecKill(SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}
		return queryMuex(skuBean, "2");
	}
	
    /**
     * 查询类型2、5、99的全部优惠
     */
	@Override
	public List<PmPromotionInDomain> queryPromotionPmBySkuAll(SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}
		// The result of type "2" is the list that types 5 and 99 are appended to, so it must be
		// non-null and mutable.
		List<PmPromotionInDomain> pmPromotionInDomains = queryMuexAll(skuBean, "2");
    	List<PmPromotionInDomain> pmPromotionInDomains5 = queryMuexAll(skuBean, "5");
		List<PmPromotionInDomain> pmPromotionInDomains99 = queryMuexAll(skuBean, "99");
		if (!CollectionUtils.isEmpty(pmPromotionInDomains5)){
			pmPromotionInDomains.addAll(pmPromotionInDomains5);
		}
		if (!CollectionUtils.isEmpty(pmPromotionInDomains99)){
			pmPromotionInDomains.addAll(pmPromotionInDomains99);
		}
		return pmPromotionInDomains;
	}
    
	@Override
	public List<PmPromotionInDomain> queryPromotionConBySku(SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}
		return queryMuex(skuBean, "1");
	}
	
	/**
     * 查询任务优惠
     */
	@Override
	public List<PmPromotionInDomain> queryPromotionPtask(SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}
		return queryMuex(skuBean, "6");
	}

	@Override
	public List<PmPromotionInDomain> queryPromotionSoBySku(SkuBean skuBean) {
		if (null == skuBean) {
			return null;
		}
		return queryPmBySku(skuBean, "2");
	}
	
	@Override
	public List<PmChannelsend> updateCouponByOrderCallBack(OrderCallBackBean orderCallBackBean) {
		logger.error("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.orderCallBackBean", JsonUtil.buildNonDefaultBinder().toJson(orderCallBackBean));
		if (null == orderCallBackBean) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack");
		}
		PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
		String promotionCode = orderCallBackBean.getPromotionCode();
		String tenantCode = orderCallBackBean.getTenantCode();
		if (StringUtils.isBlank(promotionCode)) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.promotionCode");
		}

		String cacheKey = promotionCode+"-"+tenantCode;
		pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getObjectJson("pm-promotion-"+cacheKey, PmPromotionInDomain.class);
		if (null == pmPromotionInDomain) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.pmPromotionInDomain", cacheKey);
		}
		
		String contractTypepro = orderCallBackBean.getContractTypepro();
		// Type 0 is mapped to 1, meaning issue. Any other value passes through unchanged, so -1
		// means return and reaches the refund branch below.
		int dr =  orderCallBackBean.getType();
		if (0 == dr) {
			dr =1;
		}else {
			dr = 1*dr;
		}

		String couponCode = null;

		// Order type "01" with base "0011" and sort 1 copies the promotion and issues a coupon
		// against the copy. From here on promotionCode refers to the copy, so the send counts
		// below update the copy and not the source.
		if ("01".equals(contractTypepro) && "0011".equals(pmPromotionInDomain.getPbCode()) && 1 == orderCallBackBean.getSort()) {
			//复制活动后生成用户券
			pmPromotionInDomain = saveCopy(pmPromotionInDomain,orderCallBackBean);
			if(null==pmPromotionInDomain){
				return null;
			}
			promotionCode = pmPromotionInDomain.getPromotionCode();
			orderCallBackBean.setPromotionCode(promotionCode);
			couponCode = saveUser(orderCallBackBean,pmPromotionInDomain);
			updateSendNum(tenantCode, promotionCode, dr);
		} else if ("01".equals(contractTypepro) && "0023".equals(pmPromotionInDomain.getPbCode()) && 1 == orderCallBackBean.getSort()) {
			// Base "0023" for order type "01" only copies the promotion; no coupon is issued and
			// no counters change.
			pmPromotionInDomain = saveCopy(pmPromotionInDomain,orderCallBackBean);
			return null;

		} else if ("02".equals(contractTypepro) && "0023".equals(pmPromotionInDomain.getPbCode()) && 0 == orderCallBackBean.getSort()) {
			saveUserUsecoupon(pmPromotionInDomain,orderCallBackBean);
			return null;
		}

		if (0 == orderCallBackBean.getSort()){
			if (1 == dr) {
				couponCode = saveUser(orderCallBackBean,pmPromotionInDomain);
			} else if (-1 == dr){
				//退货后修改用户券信息
				Map<String, Object> map = new HashMap<>();
				map.put("promotionCode", promotionCode);
				map.put("memberBcode", orderCallBackBean.getMemberBcode());
				map.put("usercouponOcode", orderCallBackBean.getContractBillcode());
				map.put("tenantCode", orderCallBackBean.getTenantCode());
				QueryResult<PmUserCoupon> pmUserCouponQueryResult = pmUserCouponService.queryUserCouponPage(map);
				if (null == pmUserCouponQueryResult || ListUtil.isEmpty(pmUserCouponQueryResult.getList())) {
					logger.error("pm.PmPromotionServiceImpl.sendUserCouponByRefund.pmUserCouponQueryResult.null", JsonUtil.buildNonDefaultBinder().toJson(map));
					return null;
				}
				// Each matching coupon is moved from state 0 to deleted, and the member cache
				// counter is adjusted by one per coupon.
				for (PmUserCoupon pmUserCoupon : pmUserCouponQueryResult.getList()) {
					//删除用户券信息
					pmUserCouponService.updateUserCouponState(pmUserCoupon.getUsercouponId(), PromotionConstants.USERCOUPON_DATA_STATE_DEL, PromotionConstants.USERCOUPON_DATA_STATE_0);
					updateMemCache(promotionCode,tenantCode,orderCallBackBean.getMemberBcode(), PromotionConstants.USERCOUPON_DATA_STATE_DEL,1,0);
				}
			}
			//活动的进行数量
			updateSendNum(tenantCode, promotionCode, dr);
		}else if (1 == orderCallBackBean.getSort()){
			// When no coupon was issued in this call, the code from the first coupon recorded for
			// the contract bill is used. A missing coupon is an error here, not a silent return.
			if (couponCode == null) {
				Map<String, Object> map = new HashMap<>();
				map.put("usercouponOcode", orderCallBackBean.getContractBillcode());
				map.put("tenantCode", orderCallBackBean.getTenantCode());
				QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
				if(null==qlist || ListUtil.isEmpty(qlist.getList())){
					logger.error("updateCouponByOrderCallBack", "数据异常");
					throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.list", map.toString());
				}
				PmUserCoupon pmUserCoupon = qlist.getList().get(0);
				couponCode = pmUserCoupon.getUsercouponCode();
			}
			List<PmChannelsend> pmChannelsendList = updateSendNump(tenantCode, promotionCode, dr);
			return pmChannelsendList;
		}
		return null;
	}
	
	private Long getMemcache(String promotionCode,String tenantCode,String memberBcode){
		Object obj=DisUtil.getObject("PmSod"+"-"+promotionCode + "-" + tenantCode + "-" + memberBcode);
		if (obj==null) {
			return 0L;
		}
		// A missing cache entry counts as 0. A value that doesn't parse as a number throws
		// NumberFormatException.
		return Long.valueOf(obj.toString());
	}
	
	/**
	 * 按数据状态增减会员在该活动下的缓存计数，删除状态时减少
	 * @param promotionCode
	 * @param tenantCode
	 * @param memberBcode
	 * @param dataState
	 * @param nums
	 * @param c
	 */
	private void updateMemCache(String promotionCode,String tenantCode,String memberBcode,Integer dataState,Integer nums,int c){
		if (StringUtils.isBlank(promotionCode) || StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberBcode)) {
			return;
		}
		if (null == dataState) {
			dataState = 0;
		}
		int newnum = nums;
		// A data state of -1 flips the sign, so nums=1 becomes incr by -1. Other states, including
		// null (treated as 0), add nums.
		if (-1==dataState) {
			newnum = nums*-1;
		}
		// The write key uses the prefix "PmSod-B", while getMemcache reads "PmSod-". The two keys
		// don't overlap.
		DisUtil.incr("PmSod-B"+promotionCode + "-" + tenantCode + "-" + memberBcode, Long.valueOf(newnum));
	}

	@Override
	public List<PmChannelsend> updateCouponByOrderCallBackCH(OcContractDomain ocContractDomain) {

		if (null == ocContractDomain) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBackCH");
		}
		List<OcContractGoodsDomain> goodsList = ocContractDomain.getGoodsList();
		if (ListUtil.isEmpty(goodsList)) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBackCH goodsList is null");
		}
		// The promotion code and tenant come from the first goods line only. Any other lines are
		// assumed to belong to the same promotion.
		String promotionCode = goodsList.get(0).getGinfoCode();
		PmPromotionInDomain pmPromotionInDomain = new PmPromotionInDomain();
		String tenantCode = goodsList.get(0).getTenantCode();
		if (StringUtils.isBlank(promotionCode)) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.promotionCode");
		}

		String cacheKey = promotionCode+"-"+tenantCode;
		pmPromotionInDomain = (PmPromotionInDomain) DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
		if (null == pmPromotionInDomain) {
			throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.pmPromotionInDomain", cacheKey);
		}
		String goodsType = goodsList.get(0).getGoodsType();

		// Only goods types "24" and "43" update the send count, by 1, and only after confirming
		// that a user coupon exists for the contract bill. Other types return null with no
		// changes.
		if ( "24".equals(goodsType) || "43".equals(goodsType)) {
			Map<String, Object> map = new HashMap<>();
			map.put("usercouponOcode", ocContractDomain.getContractBillcode());
			map.put("tenantCode", ocContractDomain.getTenantCode());
			QueryResult<PmUserCoupon> qlist = pmUserCouponService.queryUserCouponPage(map);
			if(null==qlist || ListUtil.isEmpty(qlist.getList())){
				logger.error("updateCouponByOrderCallBack", "数据异常");
				throw new ApiException("pm.PmPromotionServiceImpl.updateCouponByOrderCallBack.list", map.toString());
			}
			List<PmChannelsend> pmChannelsendList = updateSendNumpCH(tenantCode, promotionCode, 1);
			return pmChannelsendList;
		}
		return null;
	}

}
