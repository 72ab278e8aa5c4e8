/*
 * Handles create, read, update, state change, delete and paged query of PosMerchInf records
 * through PosMerchInfMapper. It also keeps a shared cache of enabled merchants under CACHE_KEY.
 * Writes follow the same check, copy, stamp and mapper-call path, with failures logged or raised
 * as ApiException codes prefixed with SYS_CODE. The cache is one JSON map keyed by merchant number
 * and institution id: queryMerchInfCache rebuilds it from every dataState 1 record, and
 * updateMerchInfState patches a single entry after the database update. Save, update and delete
 * leave the cache unchanged.
 */
package com.talvibex.laser.service.pos.baseinfo.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.baseinfo.dao.PosMerchInfMapper;
import com.talvibex.laser.service.pos.baseinfo.domain.PosMerchInfDomain;
import com.talvibex.laser.service.pos.baseinfo.model.PosMerchInf;
import com.talvibex.laser.service.pos.baseinfo.service.MerchInfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;

/** 
 * 模型接口实现:授权商户信息 
 *  
 */

public class MerchInfServiceImpl extends BaseServiceImpl implements MerchInfService {

	
	public static final String SYS_CODE = "pb.POS.BASEINFO.MerchInfServiceImpl";
	
	/**
	 * This single cache entry holds all enabled merchants as one JSON object. Its keys are
	 * mchtNo_instId and each value is one merchant serialized to JSON.
	 */
	private static final String CACHE_KEY = "PbMerchInf-pro";
	
	public static final String IDENTIFIER_UNDERSCORE = "_"; 
    
	private PosMerchInfMapper posMerchInfMapper;
	public void setPosMerchInfMapper(PosMerchInfMapper posMerchInfMapper) {
		this.posMerchInfMapper = posMerchInfMapper;
	}
	
	private Date getSysDate(){
		try{
			return posMerchInfMapper.selectSysDate();
		}
		catch(Exception e){
			logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	
	private String checkMerchInf(PosMerchInfDomain posMerchInfDomain) {
		if(posMerchInfDomain == null){
			return "参数为空";
		}
		String rs="";
		return rs;
	}
	
	/**
	 * Insert defaults: dataState becomes 0 when absent, gmtCreate is set only when absent, and
	 * gmtModified is always set.
	 */
	private void setMerchInfDefault(PosMerchInf posMerchInf) {
		if(posMerchInf == null){
			return ;
		}
		if(posMerchInf.getDataState() == null){
			posMerchInf.setDataState(0);
		}
		if(posMerchInf.getGmtCreate() == null){
			posMerchInf.setGmtCreate(this.getSysDate());
		}
		posMerchInf.setGmtModified(this.getSysDate());
	}

	private int getMaxCode() {
		int code = 0;
		try {
			code = posMerchInfMapper.getMaxCode();
		}
		catch (Exception e) {
			logger.error(SYS_CODE+".getMaxCode", e);
		}
		return code;
	}
	
	private void setMerchInfUpdataDefault(PosMerchInf posMerchInf) {
		if(posMerchInf == null){
			return ;
		}
		
		posMerchInf.setGmtModified(this.getSysDate());
	}
   
    /**
     * The insert does not touch the cache, so a new record stays out of it until a state change or
     * a full rebuild.
     */
    private void saveMerchInfModel(PosMerchInf posMerchInf) throws ApiException {
        if (null == posMerchInf) {
            return;
        }
        try{
        	posMerchInfMapper.insert(posMerchInf);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
        }
    }
    private PosMerchInf getMerchInfModelById(Integer merchId) {
    	if (null == merchId) {
            return null;
        }
        PosMerchInf reModel = null;
        try {
        	reModel = posMerchInfMapper.selectByPrimaryKey(merchId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getMerchInfModelById", e);
    		return null;
        }
        return reModel;
    }
    
 
    /**
     * Exactly one row must be deleted or an ApiException is raised; the merchant's cache entry is
     * not removed here.
     */
    private void deleteMerchInfModel(Integer merchId) throws ApiException {
    	if (null == merchId) {
            return;
        }
        int count = 0;
        try {
        	count = posMerchInfMapper.deleteByPrimaryKey(merchId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteMerchInfModel.ex");
        }
        if (1==count) {
        } else {
            throw new ApiException(SYS_CODE + ".deleteMerchInfModel.num");
        }
    }
    
    /**
     * Writes the merged model only; the cached JSON for this merchant is not refreshed on this
     * path.
     */
    private void updateMerchInfModel(PosMerchInf posMerchInf) throws ApiException {
        if (null == posMerchInf) {
            return;
        }
        try {
        	posMerchInfMapper.updateByPrimaryKeySelective(posMerchInf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateMerchInfModel.ex");
        }
    }
    
    /**
     * A null id or dataState skips the update without error; zero affected rows raise an
     * ApiException.
     */
    private void updateStateMerchInfModel(Integer merchId, Integer dataState, Integer oldDataState) throws ApiException {
    	if (null == merchId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("merchId", merchId);
    	paramMap.put("dataState", dataState);
    	paramMap.put("oldDataState", oldDataState);
    	int count = 0;
        try{
        	count = posMerchInfMapper.updateStateByPrimaryKey(paramMap);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".updateStateMerchInfModel.ex");
        }
        if(count<=0){
            throw new ApiException(SYS_CODE+".updateStateMerchInfModel.null");
        }
    }
	
	/**
	 * Builds a new model for inserts, or overlays the domain on the loaded row for updates; copy
	 * failures are only logged.
	 */
	private PosMerchInf makeMerchInf(PosMerchInfDomain posMerchInfDomain, PosMerchInf posMerchInf) {
		if(null == posMerchInfDomain){
			return null;
		}
		if(null == posMerchInf){
			posMerchInf = new PosMerchInf();
		}
		try{
			BeanUtils.copyAllPropertys(posMerchInf, posMerchInfDomain);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeMerchInf", e);
		}
		return posMerchInf;
	}
	
    private List<PosMerchInf> queryMerchInfModelPage(Map<String, Object> parammap) {
        try {
        	return posMerchInfMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryMerchInfModel", e);
            return null;
        }
    }
	
    private int countMerchInf(Map<String, Object> map) {
    	int count = 0;
        try {
        	count = posMerchInfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countMerchInf", e);
        }
        return count;
    }
    

	@Override
	public void saveMerchInf(PosMerchInfDomain posMerchInfDomain) throws ApiException {
		String flg = checkMerchInf(posMerchInfDomain);
		if(StringUtils.isNotBlank(flg)){
			throw new ApiException(SYS_CODE+".saveMerchInf.checkMerchInf",flg);
		}

		PosMerchInf posMerchInf = makeMerchInf(posMerchInfDomain, null);
		this.setMerchInfDefault(posMerchInf);
		saveMerchInfModel(posMerchInf);
	}

	/**
	 * The state change is written first, then the row is read back so the cached JSON carries the
	 * new dataState. If the state update throws, the cache is never touched.
	 */
	@Override
	public void updateMerchInfState(Integer merchId, Integer dataState, Integer oldDataState) throws ApiException {
		updateStateMerchInfModel(merchId, dataState, oldDataState);
		//刷新商户信息缓存
		refreshMerchInfoCache(getMerchInfModelById(merchId),dataState);
		
	}

	@Override
	public void updateMerchInf(PosMerchInfDomain posMerchInfDomain) throws ApiException {
		String flg = checkMerchInf(posMerchInfDomain);
		if(StringUtils.isNotBlank(flg)){
			throw new ApiException(SYS_CODE+".updateMerchInf.checkMerchInf",flg);
		}
		// Loading the stored row first turns a null or unknown id into an ApiException.
		PosMerchInf pmodel=this.getMerchInfModelById(posMerchInfDomain.getMerchId());
		if(null==pmodel){
			throw new ApiException(SYS_CODE+".updateMerchInf.null","数据为空");
		}
		PosMerchInf posMerchInf = makeMerchInf(posMerchInfDomain, pmodel);
		this.setMerchInfUpdataDefault(posMerchInf);
		updateMerchInfModel(posMerchInf);
	}

	@Override
	public PosMerchInf getMerchInf(Integer merchId) {
		return this.getMerchInfModelById(merchId);
	}

	@Override
	public void deleteMerchInf(Integer merchId) throws ApiException {
		deleteMerchInfModel(merchId);

	}

	/**
	 * List and count share the same map; a failing count reports 0 and a failing list gives null.
	 */
	@Override
	public QueryResult<PosMerchInf> queryMerchInfPage(Map<String, Object> map) {
		List<PosMerchInf> list=queryMerchInfModelPage(map);
		QueryResult<PosMerchInf> qr=new QueryResult<PosMerchInf>();
		PageTools pt=new PageTools();
		pt.setRecordCount(this.countMerchInf(map));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}

	/**
	 * Full rebuild: every record with dataState 1 is serialized into a fresh map that replaces the
	 * whole cache entry, so entries for disabled or deleted merchants disappear. When no enabled
	 * record is found, or the query failed and returned null, the cache key is deleted instead of
	 * being written empty.
	 */
	@Override
	public void queryMerchInfCache() {
		this.logger.info(SYS_CODE+".queryMerchInfCache", " =======刷新授权商户信息缓存[PbMerchInfo-pro]开始=======");
		List<PosMerchInf> list = getAllPosMerchInf();
		if(CollectionUtils.isEmpty(list)){
			DisUtil.delVer(CACHE_KEY);
			this.logger.info(SYS_CODE+".queryMerchInfCache", "=======刷新授权商户信息缓存[PbMerchInfo-pro]调度end-del=======");
			return ;
		}
		Map<String, String> txnInfoMap = new HashMap<String, String>();
		for (PosMerchInf txnInfo : list) {
			saveTxnInfoCache(txnInfo, txnInfoMap);
		}
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(txnInfoMap));
		this.logger.info(SYS_CODE+".queryMerchInfCache", "=======刷新授权商户信息缓存[PbMerchInfo-pro]调度end=======");
	}
	
	/**
	 * @description 获取所有授权商户信息
	 * @return
	 */
	private List<PosMerchInf> getAllPosMerchInf() {
		
		// Filters on dataState 1 only, the same state that refreshMerchInfoCache treats as
		// belonging in the cache.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("dataState", 1);
		List<PosMerchInf> txnInfoList = queryMerchInfModelPage(paramMap);
		if(CollectionUtils.isEmpty(txnInfoList)){
			this.logger.info(SYS_CODE+".getAllPosTxnInf", " 没有启用状态的授权商户信息，不需要设置缓存。");
			return txnInfoList;
		}
		
		return txnInfoList;
	}
	
	/**
	 * Builds the key from merchant number and institution id; for example, mchtNo 1001 and instId
	 * 8 give "1001_8". The put then replaces any earlier entry, so when two records share a key,
	 * the one processed last wins.
	 */
	private void saveTxnInfoCache(PosMerchInf merchInf, Map<String, String> txnInfoMap) {
		// 授权商户号_机构号作为key存储
		String key = new StringBuilder(String.valueOf(merchInf.getMchtNo()))
				.append(IDENTIFIER_UNDERSCORE)
				.append(merchInf.getInstId())
				.toString();
		if (StringUtils.isNotBlank(txnInfoMap.get(key))) {
			txnInfoMap.remove(key);
		}
		String agencyInfoString = JsonUtil.buildNormalBinder().toJson(merchInf);
		txnInfoMap.put(key, agencyInfoString);
	}
	
	/**
	 * Patches one entry instead of rebuilding: it reads the current map through DisUtil, starts
	 * from an empty map if none exists, and adds or replaces the merchant when dataState is 1. For
	 * any other state it removes the merchant, then writes the whole map back.
	 */
	private void refreshMerchInfoCache(PosMerchInf PosMerchInf,Integer dataState) {
		this.logger.info(SYS_CODE+".refreshTxnInfCache", "=======刷新交易信息缓存["+CACHE_KEY+"]开始=======");
		Map<String, String> map = DisUtil.getMapJson(CACHE_KEY, String.class, String.class);
		if(MapUtils.isEmpty(map)){
			map = new HashMap<>();
		}
		boolean addflag = dataState == 1;
		
		if(addflag){
			this.saveTxnInfoCache(PosMerchInf, map);
		}else{
			this.deleteTxnInfoCache(PosMerchInf, map);
		}
		
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(map));
		this.logger.info(SYS_CODE+".refreshTxnInfCache", "=======刷新交易信息缓存["+CACHE_KEY+"]结束=======");
	}
	

	/**
	 * Uses the same mchtNo_instId key as saveTxnInfoCache, so only the entry that method wrote is
	 * removed; an absent key leaves the map unchanged.
	 */
	private void deleteTxnInfoCache(PosMerchInf merchInf, Map<String, String> map) {
		// 授权商户号_机构号作为key存储
		String key = new StringBuilder(String.valueOf(merchInf.getMchtNo()))
				.append(IDENTIFIER_UNDERSCORE)
				.append(merchInf.getInstId())
				.toString();
		if (StringUtils.isNotBlank(map.get(key))) {
			map.remove(key);
		}
	}

}
