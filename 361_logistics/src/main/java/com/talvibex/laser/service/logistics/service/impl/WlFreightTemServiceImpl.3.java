package com.talvibex.laser.service.logistics.service.impl;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.logistics.domain.WlFreightExpDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpReDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpdisDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExpgoodsDomain;
import com.talvibex.laser.service.logistics.domain.WlFreightExptagDomain;
import com.talvibex.laser.service.logistics.model.WlFreightExp;
import com.talvibex.laser.service.logistics.model.WlFreightExpNew;
import com.talvibex.laser.service.logistics.model.WlFreightExpgoods;
import com.talvibex.laser.service.logistics.model.WlFreightExptag;
import com.talvibex.laser.service.logistics.service.WlFreightExpdisService;
import com.talvibex.laser.service.logistics.service.WlFreightExpgoodsService;
import com.talvibex.laser.service.logistics.service.WlFreightExptagService;
import com.talvibex.laser.service.logistics.service.WlFreightTemService;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class WlFreightTemServiceImpl  extends BaseServiceImpl implements WlFreightTemService {
	
    WlFreightExptagService wlFreightExptagService;
    WlFreightExpgoodsService wlFreightExpgoodsService;
    WlFreightExpdisService wlFreightExpdisService;

    @Override
	public String saveFreightExp(WlFreightExpDomain wlFreightExpDomain) throws ApiException {
    	// The whole request is logged at error level on every save.
    	logger.error("wl.LOGISTICS.WlFreightTemServiceImplsaveFreightExp",JsonUtil.buildNormalBinder().toJson(wlFreightExpDomain));
        String msg = checkFreightExp(wlFreightExpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.saveFreightExp.checkFreightExp", msg);
        }
        // A null second argument builds a new model, while update paths pass the stored row so its
        // values are the base.
        WlFreightExp wlFreightExp = makeFreightExp(wlFreightExpDomain, null);
        setFreightExpDefault(wlFreightExp);
        saveFreightExpModel(wlFreightExp);
		saveFreightExpallBarthModel(wlFreightExpDomain.getFreightExpallList(), wlFreightExp);
		saveFreightExpgoodsBarth(wlFreightExpDomain.getWlFreightExpgoodsDomainList(), wlFreightExp);
		saveFreightExptagBarth(wlFreightExpDomain.getWlFreightExptagDomainList(), wlFreightExp);
		saveFreightExpdisBarth(wlFreightExpDomain.getWlFreightExpdisDomainList(), wlFreightExp);
		// Cache loading runs after all child rows are saved, because it reads the goods and tags
		// back from their services.
		loadWlFreightExpDomainCache( wlFreightExpDomain);
        return wlFreightExp.getFreightExpCode();
    }

	/**
	 * This reloads the saved template by tenant and code and writes the per-template caches, then
	 * merges a summary into the tenant-wide "-all" list. The code must already be set on the
	 * domain, since the lookup uses the domain's code and not the generated one.
	 */
	private void loadWlFreightExpDomainCache(WlFreightExpDomain wlFreightExpDomain) {
		 if(null==wlFreightExpDomain) return;
		Map<String, Object> map =new HashMap<String, Object>();
		map.put("tenantCode", wlFreightExpDomain.getTenantCode());
		map.put("freightExpCode", wlFreightExpDomain.getFreightExpCode());
		String cacheKey=wlFreightExpDomain.getFreightExpCode()+"-"+wlFreightExpDomain.getTenantCode();
		WlFreightExp wlFreightExp=getFreightExpModelByCode(map);
		WlFreightExpNew wlFreightExpNew=new WlFreightExpNew();
		// If the template is not found, an empty summary with no code is still merged into the
		// tenant list.
		if(null!=wlFreightExp){
			wlFreightExpNew.setFreightExpCode(wlFreightExp.getFreightExpCode());
			wlFreightExpNew.setFreightTemName(wlFreightExp.getFreightTemName());
			wlFreightExpNew.setFreightType(wlFreightExp.getFreightType());
			wlFreightExpNew.setTenantCode(wlFreightExp.getTenantCode());
			DisUtil.setVer("wl-freight_exp-"+cacheKey, JsonUtil.buildNormalBinder().toJson(wlFreightExp));
		}
		QueryResult<WlFreightExpgoods> wlFreightExpgoodsQueryResult=wlFreightExpgoodsService.queryFreightExpgoodsPage(map);
		if(null!=wlFreightExpgoodsQueryResult&&ListUtil.isNotEmpty(wlFreightExpgoodsQueryResult.getList())){
			DisUtil.setVer("wl-freight_expgoods-"+cacheKey, JsonUtil.buildNormalBinder().toJson(wlFreightExpgoodsQueryResult.getList()));
		
		}
		QueryResult<WlFreightExptag> qdiscontList = wlFreightExptagService.queryFreightExptagPage(map);
		if(null!=qdiscontList&&ListUtil.isNotEmpty(qdiscontList.getList())){
			// Tags are grouped by name and operator, with a blank operator counted as "=". Each
			// group holds its values wrapped in pipes, e.g. two tags "weight","=" with values 5
			// and 8 give {"weight-=":"|5|8|"}.
			String targetStr="|";
			Map<String, String> rmap =new HashMap<String, String>();
			String key="";
			for(WlFreightExptag wlFreightExptag:qdiscontList.getList()){
				if(StringUtils.isBlank(wlFreightExptag.getFreightExptagOp())){
					wlFreightExptag.setFreightExptagOp("=");
				}
				key=wlFreightExptag.getFreightExptagName()+"-"+wlFreightExptag.getFreightExptagOp();
				targetStr=rmap.get(key);
				if(StringUtils.isBlank(targetStr)){
					targetStr="|";
				}
				targetStr=targetStr+wlFreightExptag.getFreightExptagPro()+"|";
				rmap.put(key, targetStr);
			}

			wlFreightExpNew.setTargetStr(JsonUtil.buildNormalBinder().toJson(rmap));
			// The tag cache key gets the serialized goods list, not the tag map built above; the
			// grouped map only reaches the shared list through targetStr on wlFreightExpNew. If
			// the goods query came back null while tags exist, this line throws a
			// NullPointerException.
			DisUtil.setVer("wl-freight_exptag-"+cacheKey, JsonUtil.buildNormalBinder().toJson(wlFreightExpgoodsQueryResult.getList()));
		}
		String promotionInListKey=wlFreightExpDomain.getTenantCode()+"-all";
		updateInListCache( wlFreightExpNew,promotionInListKey);
	}
	/**
	 * Add/update of the tenant list is serialized in-process on this monitor, while delete uses
	 * redislock. A local add and delete can therefore run at once and are kept apart only by the
	 * setnx key.
	 */
	private   static Object clock=new Object();
	private void updateInListCache(WlFreightExpNew wlFreightExp,String promotionInListKey) {
		synchronized (clock) {
			updateInListCache( wlFreightExp,promotionInListKey,1);
		}
	}
	private void updateInListCache(WlFreightExpNew wlFreightExp,String promotionInListKey,Integer c) {
		if(null==wlFreightExp||StringUtils.isBlank(promotionInListKey)) return;
		// The tenant key doubles as a distributed lock through setnx with an expiry of 3. The JVM
		// monitor held by the caller only serializes threads in this process, so other nodes
		// contend on this key.
		boolean flag = DisUtil.setnx(promotionInListKey, promotionInListKey,3);//设置唯一值
		if(!flag){
			// After 100 failed tries, waiting 200 to 500 ms each, which is about 20 to 50 seconds,
			// the lock key is deleted even though another holder owns it, and the call fails.
			if(c.intValue()==100){
				logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.updateInListCache.updateInListCache.1",JsonUtil.buildNormalBinder().toJson(wlFreightExp)+"promotionInListKey"+promotionInListKey);
				DisUtil.del(promotionInListKey);//钥匙开锁
				throw new ApiException("获取锁失败，数据回滚");
			}
			try {
				Thread.sleep( ThreadLocalRandom.current().nextLong(200,500));
			} catch (InterruptedException e) {
				logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.updateInListCache.updateInListCache.2",JsonUtil.buildNormalBinder().toJson(wlFreightExp)+"promotionInListKey"+promotionInListKey);
				DisUtil.del(promotionInListKey);//钥匙开锁
				throw new ApiException("线程错误，数据回滚");
			}
			// The retry is recursive and bounded at 100 frames, and it stays inside the caller's
			// synchronized block, so other threads in this process wait the whole time.
			updateInListCache( wlFreightExp,promotionInListKey,c+1);
			return ;
			
		}
		//WlFreightExpNew新增的放入list中
		List<WlFreightExpNew> inList=new ArrayList<WlFreightExpNew>();
		try{
			String listStr=DisUtil.getRemot("wl-freight_expall-"+promotionInListKey);
			if(StringUtils.isNotBlank(listStr)){
				List<WlFreightExpNew> ainList=JsonUtil.buildNormalBinder().getJsonToList(listStr, WlFreightExpNew.class);
				if(ListUtil.isEmpty(ainList)){
					inList.add(wlFreightExp);
				}else{
					
					for(WlFreightExpNew pmPromotionInDomain2:ainList){
						// Entries match on code plus tenant, so an existing entry for this
						// template is dropped and the fresh one is appended at the end, keeping
						// one entry per template.
						if((pmPromotionInDomain2.getFreightExpCode()+"-"+pmPromotionInDomain2.getTenantCode()).equals(wlFreightExp.getFreightExpCode()+"-"+wlFreightExp.getTenantCode())){
							continue;
						}else{
							inList.add(pmPromotionInDomain2);
						}
					}
					inList.add(wlFreightExp);
				}
				
			}else{
				inList.add(wlFreightExp);
			}
		}catch (Exception e) {
			 DisUtil.del(promotionInListKey);
			 logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.updateInListCache.updateInListCache.e",JsonUtil.buildNormalBinder().toJson(wlFreightExp), e);
			 throw new ApiException("updateInListCache数据异常错误，数据回滚");
		}
		// This cannot be empty after the branches above, because every path adds wlFreightExp.
		if(ListUtil.isEmpty(inList)){
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.updateInListCache.delInCache.e.1",JsonUtil.buildNormalBinder().toJson(wlFreightExp));
			DisUtil.del(promotionInListKey);
			throw new ApiException("updateInListCache数据异常错误，数据回滚1");
		}
		DisUtil.setVer("wl-freight_expall-"+promotionInListKey, JsonUtil.buildNormalBinder().toJson(inList));
		DisUtil.del(promotionInListKey);
	}
	
	/**
	 * This drops the per-template caches and removes the template from the tenant-wide list under
	 * the same lock key used by updates.
	 */
	private void delWlFreightExpDomainCache(WlFreightExp wlFreightExp) {
		 if(null==wlFreightExp) return;
		String cacheKey=wlFreightExp.getFreightExpCode()+"-"+wlFreightExp.getTenantCode();
		DisUtil.delVer("wl-freight_exp-"+cacheKey);
		DisUtil.delVer("wl-freight_expgoods-"+cacheKey);
		DisUtil.delVer("wl-freight_exptag-"+cacheKey);
		String promotionInListKey=wlFreightExp.getTenantCode()+"-all";
		WlFreightExpNew wlFreightExpNew=new WlFreightExpNew();
		if(null!=wlFreightExp){
			wlFreightExpNew.setFreightExpCode(wlFreightExp.getFreightExpCode());
			wlFreightExpNew.setFreightTemName(wlFreightExp.getFreightTemName());
			wlFreightExpNew.setFreightType(wlFreightExp.getFreightType());
			wlFreightExpNew.setTenantCode(wlFreightExp.getTenantCode());

		}
		delInCache( wlFreightExpNew, promotionInListKey);
	}
	private   static Object redislock=new Object();
	private void delInCache(WlFreightExpNew wlFreightExp,String promotionInListKey) {
		if(null==wlFreightExp||StringUtils.isBlank(promotionInListKey)) return;
		synchronized (redislock) {
			delInCache( wlFreightExp,promotionInListKey,0);
		}
	}
	private void delInCache(WlFreightExpNew wlFreightExp,String promotionInListKey,int c) {
		if(null==wlFreightExp||StringUtils.isBlank(promotionInListKey)) return;
		boolean flag = DisUtil.setnx(promotionInListKey, promotionInListKey,3);//设置唯一值
		if(!flag){
			if(c==100){
				logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.delInCache.delInCache.1",JsonUtil.buildNormalBinder().toJson(wlFreightExp)+"promotionInListKey"+promotionInListKey);
				DisUtil.del(promotionInListKey);//钥匙开锁
				throw new ApiException("获取锁失败，数据回滚delInCache");
			}
			try {
				Thread.sleep( ThreadLocalRandom.current().nextLong(200,500));
			} catch (InterruptedException e) {
				logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.delInCache.delInCache.2",JsonUtil.buildNormalBinder().toJson(wlFreightExp)+"promotionInListKey"+promotionInListKey);
				DisUtil.del(promotionInListKey);//钥匙开锁
				throw new ApiException("线程错误，数据回滚delInCache");
			}
			delInCache( wlFreightExp,promotionInListKey,c+1);
			return ;
			
		}
		
		//先查出list 动态元素
		List<WlFreightExpNew> cacheinList =new ArrayList<WlFreightExpNew>();
		try{
			String json=DisUtil.getRemot("wl-freight_expall-"+promotionInListKey);
			if(StringUtils.isNotBlank(json)){
				List<WlFreightExpNew> inList=JsonUtil.buildNormalBinder().getJsonToList(json, WlFreightExpNew.class);
				if(ListUtil.isNotEmpty(inList)){
					for(WlFreightExpNew pmPromotionInDomain2:inList){
						// Entries match on code alone here, unlike the update path which also
						// compares tenant. A cached entry with a null code throws, and that is
						// caught below as a rollback error.
						if(pmPromotionInDomain2.getFreightExpCode().equals(wlFreightExp.getFreightExpCode())){
							continue;
						}
						cacheinList.add(pmPromotionInDomain2);
					}
					
				}
			}
		}catch (Exception e) {
			 logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.delInCache.delInCache.e",JsonUtil.buildNormalBinder().toJson(wlFreightExp), e);
			 DisUtil.del(promotionInListKey);
			 throw new ApiException("delInCache线程错误，数据回滚");
		 }
		// Once the removed template was the only cached one, the shared list key is deleted rather
		// than stored as an empty array, and the lock is released before returning.
		if(ListUtil.isEmpty(cacheinList)){
			logger.error("wl.LOGISTICS.WlFreightTemServiceImpl.delInCache.delInCache.e.1",JsonUtil.buildNormalBinder().toJson(wlFreightExp));
			DisUtil.delVer("wl-freight_expall-"+promotionInListKey);
			DisUtil.del(promotionInListKey);
			return ;
		}
		DisUtil.setVer("wl-freight_expall-"+promotionInListKey, JsonUtil.buildNormalBinder().toJson(cacheinList));
		if(ListUtil.isEmpty(cacheinList)){
			DisUtil.delVer("wl-freight_expall-"+promotionInListKey);
		}
		DisUtil.del(promotionInListKey);
	}

    @Override
	public void updateFreightExpState(Integer freightExpId, Integer dataState, Integer oldDataState) throws ApiException {
        WlFreightExp wlFreightExp = getFreightExpModelById(freightExpId);
        if (null != wlFreightExp) {
            updateStateFreightExpModel(freightExpId, dataState, oldDataState);
            // The cache is cleared on any state change, even one back to active, and is not
            // rebuilt here.
            delWlFreightExpDomainCache(wlFreightExp);
        }
    }

	@Override
	public void updateFreightExp(WlFreightExpDomain wlFreightExpDomain) throws ApiException {
        String msg = checkFreightExp(wlFreightExpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightExp.checkFreightExp", msg);
        }
        WlFreightExp oldWlFreightExp = getFreightExpModelById(wlFreightExpDomain.getFreightExpId());
        if (null == oldWlFreightExp) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightExp.null","数据为空");
        }
        WlFreightExp wlFreightExp = makeFreightExp(wlFreightExpDomain, oldWlFreightExp);
        setFreightExpUpdataDefault(wlFreightExp);
        updateFreightExpModel(wlFreightExp);
        // Existing goods and tag rows are read from the stored template and deleted one by one
        // before the request's lists are inserted. Distance rows are not deleted here, so
        // saveFreightExpdisBarth appends to any existing ones.
        WlFreightExpReDomain wlFreightExpReDomain = makeFreightExpReDomain(wlFreightExp);
		if(ListUtil.isNotEmpty(wlFreightExpReDomain.getWlFreightExpgoodsDomainList())){
			for (WlFreightExpgoodsDomain wlFreightExpgoodsDomain : wlFreightExpReDomain.getWlFreightExpgoodsDomainList()) {
				wlFreightExpgoodsService.deleteFreightExpgoods(wlFreightExpgoodsDomain.getFreightExpgoodsId());
			}
		}
		if(ListUtil.isNotEmpty(wlFreightExpReDomain.getWlFreightExptagDomainList())){
			for (WlFreightExptagDomain wlFreightExptagDomain : wlFreightExpReDomain.getWlFreightExptagDomainList()) {
				wlFreightExptagService.deleteFreightExptag(wlFreightExptagDomain.getFreightExptagId());
			}
		}
		// The cache is cleared before the child rows are re-saved and then rebuilt from the
		// database at the end. If a save in between fails, the cache stays empty.
		delWlFreightExpDomainCache(wlFreightExp);

		saveFreightExpallBarthModel(wlFreightExpDomain.getFreightExpallList(), wlFreightExp);
		saveFreightExpgoodsBarth(wlFreightExpDomain.getWlFreightExpgoodsDomainList(), wlFreightExp);
		saveFreightExptagBarth(wlFreightExpDomain.getWlFreightExptagDomainList(), wlFreightExp);
		saveFreightExpdisBarth(wlFreightExpDomain.getWlFreightExpdisDomainList(), wlFreightExp);
		loadWlFreightExpDomainCache( wlFreightExpDomain);
    }

	@Override
	public void updateAllFreightExp(WlFreightExpDomain wlFreightExpDomain) throws ApiException {
        String msg = checkFreightExp(wlFreightExpDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightExp.checkFreightExp", msg);
        }
        WlFreightExp oldWlFreightExp = getFreightExpModelById(wlFreightExpDomain.getFreightExpId());
        if (null == oldWlFreightExp) {
            throw new ApiException("wl.LOGISTICS.WlFreightTemServiceImpl.updateFreightExp.null","数据为空");
        }
        WlFreightExp wlFreightExp = makeFreightExp(wlFreightExpDomain, oldWlFreightExp);
        setFreightExpUpdataDefault(wlFreightExp);
        updateFreightExpModel(wlFreightExp);
        // Unlike updateFreightExp, goods and tags are updated in place by their ids, and rows
        // missing from the request are kept. Only distance rows are replaced wholesale, by code.
        // No cache is touched on this path.
        if(ListUtil.isNotEmpty(wlFreightExpDomain.getWlFreightExpgoodsDomainList())){
			for (WlFreightExpgoodsDomain wlFreightExpgoodsDomain : wlFreightExpDomain.getWlFreightExpgoodsDomainList()) {
				wlFreightExpgoodsService.updateFreightExpgoods(wlFreightExpgoodsDomain);
			}
		}
		if(ListUtil.isNotEmpty(wlFreightExpDomain.getWlFreightExptagDomainList())){
			for (WlFreightExptagDomain wlFreightExptagDomain : wlFreightExpDomain.getWlFreightExptagDomainList()) {
				wlFreightExptagService.updateFreightExptag(wlFreightExptagDomain);
			}
		}
		// The code from the request is used here and not the one from the merged model, so it must
		// be present in the domain.
		wlFreightExpdisService.deleteFreightExpByCode(wlFreightExp.getTenantCode(), wlFreightExpDomain.getFreightExpCode());
		if(ListUtil.isNotEmpty(wlFreightExpDomain.getWlFreightExpdisDomainList())){
			for (WlFreightExpdisDomain wlFreightExpdisDomain : wlFreightExpDomain.getWlFreightExpdisDomainList()) {
				wlFreightExpdisDomain.setFreightExpCode(wlFreightExpDomain.getFreightExpCode());
				wlFreightExpdisDomain.setTenantCode(wlFreightExpDomain.getTenantCode());
				wlFreightExpdisService.saveFreightExpdis(wlFreightExpdisDomain);
			}
		}
    }
	@Override
	public WlFreightExpReDomain getFreightExp(Integer freightExpId) {
        return makeFreightExpReDomain(getFreightExpModelById(freightExpId));
    }

    @Override
    public void deleteFreightExp(Integer freightExpId) throws ApiException {
        // Only the model row is deleted. Child rows and cache entries are left as they are.
        deleteFreightExpModel(freightExpId);
    }

}
