package com.talvibex.laser.service.logistics.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.CtCustrelReDomain;
import com.talvibex.laser.service.logistics.domain.OcShoppingDomain;
import com.talvibex.laser.service.logistics.domain.OcShoppingGoodsDomain;
import com.talvibex.laser.service.logistics.domain.OcShoppingpackgeDomain;
import com.talvibex.laser.service.logistics.domain.PmCalcBean;
import com.talvibex.laser.service.logistics.domain.PmCheckBean;
import com.talvibex.laser.service.logistics.domain.SkuBean;
import com.talvibex.laser.service.logistics.domain.UserBean;
import com.talvibex.laser.service.logistics.domain.WlFreightExpDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlSkuDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExp;
import com.talvibex.laser.service.logistics.model.WlFreightExpNew;
import com.talvibex.laser.service.logistics.service.WlFreightTemService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class WlFreightTemServiceImpl extends BaseServiceImpl implements WlFreightTemService {
	   @Override
	    public List<OcShoppingDomain> checkPromotionForShoppingList(List<OcShoppingDomain> ocShoppingDomainList, PmCheckBean pmCheckBean) {
		   logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkPromotionForShoppingList", "ocShoppingDomainList"+JsonUtil.buildNormalBinder().toJson(ocShoppingDomainList)+"pmCheckBean"+JsonUtil.buildNormalBinder().toJson(pmCheckBean));

		  if(!ListUtil.isEmpty(ocShoppingDomainList)&&null!=pmCheckBean){
			   ocShoppingDomainList=makePmGoods(ocShoppingDomainList, pmCheckBean);

			   // A non-empty input can still come back empty or null from makePmGoods, and callers
			   // get null in that case.
			   if(ListUtil.isEmpty(ocShoppingDomainList)){
				   logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.checkPromotionForShoppingList","isnull");
				   return null;
			   }
			   return ocShoppingDomainList;
		   }
		return null;
	}  
	    @Override
		public List<WlFreightExpReDomain> queryFreightExpPageBySku(SkuBean skuBean) {
	    	Long startData1 = System.currentTimeMillis();
	    	// The cache key is per tenant, for example tenant "T1" reads
	    	// "wl-freight_expall-T1-all". A cache miss gives a null or empty list, and then no
	    	// templates are found.
	    	String promotionInListKey=skuBean.getTenantCode()+"-all";
			String json = null;
			json = DisUtil.getRemot("wl-freight_expall-" + promotionInListKey);// 根据租户获取缓存的运费模板
	    	List<WlFreightExpNew> wlFreightExpNewList =  JsonUtil.buildNormalBinder().getJsonToList(json,WlFreightExpNew.class);
	    	logger.info("wl.LOGISTICS.WlFreightTemServiceImplqueryFreightExpPageBySku.1", Thread.currentThread().toString() + "makePmGoods#" + (System.currentTimeMillis() - startData1) + "#");
	    	 Map<String,WlFreightExpReDomain> wlFreightExpReDomainMap = new ConcurrentHashMap<>();
	    	List<WlFreightExpReDomain> wlFreightExpReDomains1 = new ArrayList<>();
	    	newmakeDepartCodeReList(wlFreightExpReDomains1, wlFreightExpNewList, skuBean.getPmCheckBean(),wlFreightExpReDomainMap);
			logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.queryFreightExpPageBySkutall", Thread.currentThread().toString() + "all#" + (System.currentTimeMillis() - startData1)+"=="+wlFreightExpReDomains1.size());

			List<WlFreightExpReDomain> all = new ArrayList<>();
						OcShoppingGoodsDomain ocShoppingGoodsDomain = new OcShoppingGoodsDomain();
						ocShoppingGoodsDomain.setSkuNo(skuBean.getSkuNo());
						// Only the skuNo is set on the probe goods, so queryMuex matches on sku
						// alone.
						List<WlFreightExpReDomain> wlFreightExpReDomains = queryMuex(wlFreightExpReDomains1, ocShoppingGoodsDomain,
								skuBean.getPmCheckBean(), "all");
						if (ListUtil.isNotEmpty(wlFreightExpReDomains)) {
							all.addAll(wlFreightExpReDomains);
						}

					
			return all;
		}

	   @Override
		public void loadFreightExpIN()  {
			try {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("order", true);
				map.put("dataState", "1");
				// The same current time is used for both bounds, so only templates whose validity
				// window contains now are selected.
				map.put("freightBegintimeQend", new Date());
				map.put("freightEndtimeQstart", new Date());
				QueryResult<WlFreightExpReDomain> result = null;
				result = queryFreightExpPage(map);
				if (null != result && ListUtil.isNotEmpty(result.getList())) {
					for (WlFreightExpReDomain wlFreightExpReDomain : result.getList()) {
						loadWlFreightExpDomainCache(wlFreightExpReDomain);
					}
				}
			}  catch (Exception e) {
				throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.loadFreightExpIN.an.e", e);
			} finally {
			}
		}

	@Override
	public void makeFreightExpLoadCache()  {
		try {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("order", true);
			map.put("notDataState", -1);
			map.put("freightEndtimeQend", new Date());
			int rows=100;
			map.put("rows", rows);
			int startRow=0;
			map.put("startRow", startRow);
			List<WlFreightExp> result = null;
			result = queryFreightExpModelPage(map);
			if (null != result &&ListUtil.isNotEmpty(result)) {
				for (WlFreightExp wlFreightExpReDomain : result) {
					WlFreightExp wlFreightExp=new WlFreightExp();
					wlFreightExp.setFreightExpCode(wlFreightExpReDomain.getFreightExpCode());
					wlFreightExp.setFreightTemName(wlFreightExpReDomain.getFreightTemName());
					wlFreightExp.setFreightType(wlFreightExpReDomain.getFreightType());
					wlFreightExp.setTenantCode(wlFreightExpReDomain.getTenantCode());
					// Each expired template is set to state -1 and then evicted from the cache.
					// The code used for eviction is copied from the row, so the cache key matches.
					// Only the first 100 rows are handled per call.
					updateStateFreightExpModel(wlFreightExpReDomain.getFreightExpId(),-1,null);
					delWlFreightExpDomainCache(wlFreightExp);
				}
			}
		}catch (Exception e) {
			throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.makeFreightExpLoadCache.an.e", e);
		} finally {
		}
	}
    /**
     * Returns null when the input is empty or there is no check bean. Otherwise it returns the
     * same list, with its goods updated in place.
     */
    private List<OcShoppingDomain> makePmGoods(List<OcShoppingDomain> ocShoppingDomainList,PmCheckBean pmCheckBean) {
		if (ListUtil.isEmpty(ocShoppingDomainList)||null==pmCheckBean) {
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.makePmGoods.checkPromotionForShoppingList","isnull");
			return null;
		}
		List<OcShoppingGoodsDomain> list=new ArrayList<>();
		List<WlFreightExpReDomain> all = new ArrayList<>();

		List<OcShoppingGoodsDomain> listStr=new ArrayList<>();
		List<WlFreightExpReDomain> allstr = new ArrayList<>();

		Long startData1 = System.currentTimeMillis();
    	String promotionInListKey=pmCheckBean.getTenantCode()+"-all";
		String json = null;
		json = DisUtil.getRemot("wl-freight_expall-" + promotionInListKey);// 根据租户获取缓存的运费模板
    	List<WlFreightExpNew> wlFreightExpNewList =  JsonUtil.buildNormalBinder().getJsonToList(json,WlFreightExpNew.class);
    	logger.info("wl.LOGISTICS.WlFreightTemServiceImplmakePmGoods.1", Thread.currentThread().toString() + "makePmGoods#" + (System.currentTimeMillis() - startData1) + "#");

        Map<String,WlFreightExpReDomain> wlFreightExpReDomainMap = new ConcurrentHashMap<>();
		for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
			UserBean userBean= pmCheckBean.getUserBean();
			Map<String, Object> userMap =  userBean.getUserMap();
			// The user map is keyed by shopping type. When an entry is found, the user map and
			// pmCheckBean are rewritten in place, so the values persist for later shops that have
			// no entry of their own.
			Object o=userMap.get(ocShoppingDomain.getShoppingType());
			if(null!=o){
				CtCustrelReDomain ctCustrelReDomain = (CtCustrelReDomain) JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(o) ,CtCustrelReDomain.class);
				if(null==ctCustrelReDomain){
					logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.makePmGoods.ocShoppingDomain.ctCustrelReDomainStr",ocShoppingDomain.getShoppingType());
					continue;
				}
	
				userMap.put("userinfoCode",ctCustrelReDomain.getUserinfoOpcode1());
				userMap.put("custrelCert2No",ctCustrelReDomain.getCustrelCert2No());
				userMap.put("departCode",ctCustrelReDomain.getUserinfoOpcode2());
				userBean.setUserMap(userMap);
				pmCheckBean.setUserBean(userBean);
	
			}
			List<WlFreightExpReDomain> wlFreightExpReDomains1 = new ArrayList<>();
			// Templates are rebuilt for each shop because the user fields set just above may
			// differ from one shop to the next.
			newmakeDepartCodeReList(wlFreightExpReDomains1, wlFreightExpNewList, pmCheckBean,wlFreightExpReDomainMap);
			logger.info("wl.LOGISTICS.WlFreightTemServiceImpl.makePmGoods.checkPromotionForShoppingListall", Thread.currentThread().toString() + "all#" + (System.currentTimeMillis() - startData1)+"=="+wlFreightExpReDomains1.size());

			if(ListUtil.isNotEmpty(ocShoppingDomain.getShoppingpackageList())){
				for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
					if(ListUtil.isNotEmpty(ocShoppingpackgeDomain.getShoppingGoodsList())){
				for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
					// Only goods with dataState 0 are considered. Goods whose goodsSpec3 is "1" or
					// "2" are skipped as well.
					if(0!=ocShoppingGoodsDomain.getDataState()){
						continue;
					}
					 if("1".equals(ocShoppingGoodsDomain.getGoodsSpec3())||"2".equals(ocShoppingGoodsDomain.getGoodsSpec3())){
								continue;
							}
					ocShoppingGoodsDomain.setClasstreeShopname(ocShoppingGoodsDomain.getPartsnameName());

					if(null==ocShoppingGoodsDomain.getGoodsCamount()){
						ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
					}
					if(null==ocShoppingGoodsDomain.getPricesetNprice()){
						ocShoppingGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
					}
						// Goods with check 0 still get their own template list, as all goods do.
						// Only these goods feed the shared list and the calculation.
						if(ocShoppingGoodsDomain.getShoppingGoodsCheck() == 0){
							List<WlFreightExpReDomain> wlFreightExpReDomainListAll = new ArrayList<>();

		
								List<WlFreightExpReDomain> wlFreightExpReDomains=queryMuex(wlFreightExpReDomains1, ocShoppingGoodsDomain, pmCheckBean,"all");
								if(ListUtil.isNotEmpty(wlFreightExpReDomains)){
									all.addAll(wlFreightExpReDomains);
									wlFreightExpReDomainListAll.addAll(wlFreightExpReDomains);							
									list.add(ocShoppingGoodsDomain);			
								}
								ocShoppingGoodsDomain.setWlFreightExpList(makeFreightExpReList(wlFreightExpReDomainListAll));

						}else{
							List<WlFreightExpReDomain> wlFreightExpReDomainListAll = new ArrayList<>();

							List<WlFreightExpReDomain> wlFreightExpReDomains=queryMuex(wlFreightExpReDomains1, ocShoppingGoodsDomain, pmCheckBean,"all");
							if(ListUtil.isNotEmpty(wlFreightExpReDomains)){
								wlFreightExpReDomainListAll.addAll(wlFreightExpReDomains);

								
							}
							ocShoppingGoodsDomain.setWlFreightExpList(makeFreightExpReList(wlFreightExpReDomainListAll));
							}
					
				}
					}
				}
			}
		}
		Map<String, WlSkuDomain> skuGoodsMapAll = new HashMap<String, WlSkuDomain>();
        Map<String, WlSkuDomain> skuGoodsMapStr = new HashMap<String, WlSkuDomain>();
        Map<String, Object> FullFoldMapAll = new HashMap<String, Object>();

			if(ListUtil.isNotEmpty(all)){
				   //拿到去重结果集
				all = all.stream().collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<WlFreightExpReDomain>(Comparator.comparing(WlFreightExpDomain::getFreightExpCode))), ArrayList::new));
		
				all =all.stream()
                        .sorted(Comparator.comparing(WlFreightExpDomain::getFreightDate).reversed())
                        .collect((Collectors.toList()));
				for (WlFreightExpReDomain wlFreightExpReDomain : all) {
					PmCalcBean pmCalcBean = new PmCalcBean();
					pmCalcBean.setFreightSort(wlFreightExpReDomain.getFreightSort());
					pmCalcBean.setFreightType(wlFreightExpReDomain.getFreightType());
					pmCalcBean.setFreightExpName(wlFreightExpReDomain.getFreightExpName());
					pmCalcBean.setFreightExpCode(wlFreightExpReDomain.getFreightExpCode());
					pmCalcBean.setExpressCode(wlFreightExpReDomain.getExpressCode());
					// Every template shares one FullFoldMapAll, and each result is merged back
					// into it. A template calculated later can therefore see what earlier
					// templates put there.
					pmCalcBean.setFullFoldMapAll(FullFoldMapAll);
					calBasePm(wlFreightExpReDomain, list, pmCalcBean);
					if (null != pmCalcBean) {
						Map<String, WlSkuDomain> skuGoodsMap = pmCalcBean.getSkuGoodsMap();
						if (MapUtil.isNotEmpty(skuGoodsMap)) {
							// Later templates overwrite earlier sku entries with the same key, so
							// the oldest template's value wins.
							skuGoodsMapAll.putAll(skuGoodsMap);
						}
						Map<String, Object> fullFoldMap =  pmCalcBean.getFullFoldMap();
						if (MapUtil.isNotEmpty(fullFoldMap)) {
							FullFoldMapAll.putAll(fullFoldMap);	
						}
					}
				}	
			}

		
		
			// Nothing is ever added to allstr or listStr in this method, so this block only runs
			// if they are filled elsewhere.
			if(ListUtil.isNotEmpty(allstr)){
				   //拿到去重结果集
				allstr= allstr.stream().collect(Collectors.collectingAndThen(
                Collectors.toCollection(() -> new TreeSet<WlFreightExpReDomain>(Comparator.comparing(WlFreightExpDomain:: getFreightExpCode))), ArrayList::new));
		
				allstr =allstr.stream()
						.sorted(Comparator.comparing(WlFreightExpDomain::getFreightDate).reversed())
						.collect((Collectors.toList()));
				for (WlFreightExpReDomain wlFreightExpReDomain : allstr) {
					PmCalcBean pmCalcBean = new PmCalcBean();
					pmCalcBean.setFreightSort(wlFreightExpReDomain.getFreightSort());
					pmCalcBean.setExpressCode(wlFreightExpReDomain.getExpressCode());

					pmCalcBean.setFreightType(wlFreightExpReDomain.getFreightType());		
					pmCalcBean.setFreightExpName(wlFreightExpReDomain.getFreightExpName());
					pmCalcBean.setFreightExpCode(wlFreightExpReDomain.getFreightExpCode());
					pmCalcBean.setFreightType(wlFreightExpReDomain.getFreightType());
					pmCalcBean.setFullFoldMapAll(FullFoldMapAll);
					calBasePm(wlFreightExpReDomain, listStr, pmCalcBean);
					if (null != pmCalcBean) {
						Map<String, WlSkuDomain> skuGoodsMap = pmCalcBean.getSkuGoodsMap();
						if (MapUtil.isNotEmpty(skuGoodsMap)) {
							skuGoodsMapAll.putAll(skuGoodsMap);
						}
						Map<String, Object> fullFoldMap =  pmCalcBean.getFullFoldMap();
						if (MapUtil.isNotEmpty(fullFoldMap)) {
							FullFoldMapAll.putAll(fullFoldMap);
						}
					}
				}	
			}

	
        for (OcShoppingDomain ocShoppingDomain : ocShoppingDomainList) {
        	if(ListUtil.isNotEmpty(ocShoppingDomain.getShoppingpackageList())){
        		for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {	

				if(ListUtil.isNotEmpty(ocShoppingpackgeDomain.getShoppingGoodsList())){
				for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {

					// Writes the calculated price back onto every goods line whose skuNo has an
					// entry, including lines that were skipped above.
					WlSkuDomain ocShoppingGoodsDomain1 = skuGoodsMapAll.get(ocShoppingGoodsDomain.getSkuNo());
					if(null!=ocShoppingGoodsDomain1){
						ocShoppingGoodsDomain.setSkuPrice(ocShoppingGoodsDomain1.getSkuPrice());
						ocShoppingGoodsDomain.setWlSkuDomain(ocShoppingGoodsDomain1);
					}
					
				}
				}
        		}
        	}

        }
    	return ocShoppingDomainList;
    }
    

	private void newmakeDepartCodeReList(List<WlFreightExpReDomain> wlFreightExpReDomains1,
			List<WlFreightExpNew> wlFreightExpNew, PmCheckBean pmCheckBean,Map<String,WlFreightExpReDomain> wlFreightExpReDomainMap) {
		// With no cached templates, no target list or no check bean, nothing is added and no pool
		// is created.
		if (ListUtil.isEmpty(wlFreightExpNew) || null == wlFreightExpReDomains1 || null==pmCheckBean) {
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.newmakeDepartCodeReList","WlFreightExpNewdepartCode" + JsonUtil.buildNormalBinder().toJson(pmCheckBean));
			return;
		}

		Long startData1 = System.currentTimeMillis();

			// 分批次，八十条一批
			List<WlFreightExpReDomain> listAll = new ArrayList<>();

			// Templates are split into batches of 80, one task each. 500 templates give 7 batches:
			// six of 80 and one of 20.
			List<List<WlFreightExpNew>> temps = split(wlFreightExpNew, 80);
			int threadNum = temps.size();
			int maxThreads = Math.min(threadNum, 150);

	        // A new pool is built on every call and shut down at the end, so no threads outlive
	        // one request. Core size is capped by both CPU count and batch count, and the pool
	        // never exceeds 150 threads. With 12 batches on an 8-core host, core is 8 and max is
	        // 12.
	        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(Math.min(Runtime.getRuntime().availableProcessors(), maxThreads), maxThreads,
					4, TimeUnit.SECONDS,
					new LinkedBlockingQueue<>(50),
					new ThreadPoolExecutor.CallerRunsPolicy());

			List<Future<List<WlFreightExpReDomain>>> futures = new ArrayList<>();
			for (List<WlFreightExpNew> batch : temps) {
				// All tasks share the same pmCheckBean and wlFreightExpReDomainMap, so whatever
				// queryMuexNew does with them runs concurrently. This is why the map passed in is
				// a ConcurrentHashMap.
				Future<List<WlFreightExpReDomain>> future = threadPool.submit(() -> queryMuexNew
						(batch, null, pmCheckBean, "all",wlFreightExpReDomainMap));
				futures.add(future);
			}
			//合并结果
        try {
            for (Future<List<WlFreightExpReDomain>> future : futures) {
				// Results are merged in submission order, not completion order, so listAll keeps
				// the batch order. If one task fails, the exception ends the loop and the later
				// batches are not merged.
				List<WlFreightExpReDomain> subResult = future.get();
                if (subResult != null) {
                    listAll.addAll(subResult);
                }
            }
        } catch (ExecutionException | InterruptedException e) {
        	logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.获取任务结果异常",e);
            // 处理异常
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that future.get cleared, so callers further up can
                // still see the interruption.
                Thread.currentThread().interrupt();
            }
        }
        threadPool.shutdown();
			// Results are appended to the caller's list rather than returned. On an early return
			// or a failed task, that list stays empty or only partly filled.
			wlFreightExpReDomains1.addAll( listAll);
		
    }
}
