/*
 * Keeps parameter allotment rows in the database through the mapper. Every row whose dataState is
 * 1 is also mirrored into one distributed cache entry: a JSON map from a
 * userCode-appkey-conType-paramVerifyCode-allotUtype key to a list of allotments. The public save,
 * update, delete and state methods first write the database through the private model helpers,
 * then call refreshCache. refreshCache reads the whole map, adds or replaces the row when the
 * given state is 1 and removes it otherwise, then writes the whole map back.
 * queryApiparamAllotCache instead rebuilds the map from all rows in state 1. A new row is inserted
 * with dataState 0 unless one is given, then switched to 1, so it enters the cache through the
 * state path.
 */
package com.talvibex.laser.service.security.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.auth.ApiparamAllot;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.security.dao.SmApiparamAllotMapper;
import com.talvibex.laser.service.security.domain.SmApiparamAllotDomain;
import com.talvibex.laser.service.security.model.SmApiparamAllot;
import com.talvibex.laser.service.security.service.ApiparamAllotService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiparamAllotServiceImpl extends BaseServiceImpl implements ApiparamAllotService{
    /**
     * Prefix for every log message and ApiException code raised here.
     */
    public static final String SYS_CODE = "sm.SECURITY.ApiparamAllotServiceImpl";
	/**
	 * Key of the single cache entry that holds the whole allotment map.
	 */
	private static final String CACHE_KEY = "SmApiparamAllot-pro";
    private SmApiparamAllotMapper smApiparamAllotMapper;
    public void setSmApiparamAllotMapper(SmApiparamAllotMapper smApiparamAllotMapper) {
        this.smApiparamAllotMapper = smApiparamAllotMapper;
    }
    
    /**
     * Takes the timestamp from the database through the mapper; on failure it logs and returns
     * null, so gmtCreate and gmtModified can end up null.
     */
    private Date getSysDate() {
        try{
            return this.smApiparamAllotMapper.selectSysDate();
        }
        catch(Exception e){
            logger.error(SYS_CODE + ".getSysDate",e);
            return null;
        }
    }

	/**
	 * Returns an empty string when the input passes; a null domain or a blank appkey yields a
	 * non-blank message, which callers treat as a failure.
	 */
	private String checkApiparamAllot(SmApiparamAllotDomain smApiparamAllotDomain) {
		if (null == smApiparamAllotDomain) {
			return "参数为空";
		}

		String msg = "";
		if (StringUtils.isBlank(smApiparamAllotDomain.getAppmanageAppkey())) {
			msg += "AppmanageAppkey为空;";
		}
		return msg;
	}


	/**
	 * Fills insert defaults: dataState 0 and gmtCreate only when missing, gmtModified every time.
	 * An allotCode is generated from the current maximum plus one. For example, a maximum of 41
	 * passes 42 to makeMaxCode8.
	 */
	private void setApiparamAllotDefault(SmApiparamAllot smApiparamAllot) {
		if (null == smApiparamAllot){
			return;
		}
		if (null== smApiparamAllot.getDataState()) {
			smApiparamAllot.setDataState(0);
		}
		if (null== smApiparamAllot.getGmtCreate()) {
			smApiparamAllot.setGmtCreate(this.getSysDate());
		}
    	smApiparamAllot.setGmtModified(this.getSysDate());

		if(StringUtils.isBlank(smApiparamAllot.getAllotCode())){
			int code =getMaxCode()+1;
			smApiparamAllot.setAllotCode(makeMaxCode8(code));
		}
	}

	/**
	 * If the mapper call fails, 0 is returned, so the next generated code is built from 1.
	 */
	private int getMaxCode() {
		int code = 0;
		try{
			return this.smApiparamAllotMapper.getMaxCode();
		}
		catch(Exception e){
			logger.error(SYS_CODE + ".getMaxCode",e);
			return code;
		}
	}

	/**
	 * Only the modification time is refreshed on update; creation fields stay as loaded.
	 */
	private void setApiparamAllotUpdataDefault(SmApiparamAllot smApiparamAllot) {
		if (null == smApiparamAllot){
			return;
		}
    	smApiparamAllot.setGmtModified(this.getSysDate());
	}



    /**
     * The id that saveApiparamAllot reads afterwards comes from this same object, so it is present
     * only if the insert fills it in.
     */
    private void saveApiparamAllotModel(SmApiparamAllot smApiparamAllot) throws ApiException {
        if (null == smApiparamAllot){
            return;
        }
        try{
            this.smApiparamAllotMapper.insert(smApiparamAllot);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".saveFtpserverModel.ex");
        }
    }


    private SmApiparamAllot getApiparamAllotModelById(Integer apiparamAllotId) {
        if(null == apiparamAllotId){
            return null;
        }
        try{
            return this.smApiparamAllotMapper.selectByPrimaryKey(apiparamAllotId);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".getApiparamAllotModelById", e);
            return null;
        }
    }

    /**
     * Exactly one row must be removed; an id with no row gives a count of 0 and throws the ".num"
     * exception.
     */
    private void deleteApiparamAllotModel(Integer apiparamAllotId) throws ApiException {
        if(null == apiparamAllotId){
            return;
        }
		int i=0;
        try{
            i =this.smApiparamAllotMapper.deleteByPrimaryKey(apiparamAllotId);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteApiparamAllotModel.ex");
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteApiparamAllotModel.num");
        }
    }

	/**
	 * Deletes every row matching both appkey and conType; unlike the single delete, the affected
	 * count is not checked.
	 */
	private void deleteApiparamAllotModelBatch(String appmanageAppkey, String conType) throws ApiException {
		if (null == appmanageAppkey || null==conType){
			return;
		}
		Map<String,Object> map = new HashMap<>();
		map.put("appmanageAppkey",appmanageAppkey);
		map.put("conType",conType);
		try{
			this.smApiparamAllotMapper.deleteByAppkeyContype(map);
		}
		catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteApiparamAllotModel.ex");
		}
	}

    /**
     * Selective update, so null fields in the model leave the stored columns as they are.
     */
    private void updateApiparamAllotModel(SmApiparamAllot smApiparamAllot) throws ApiException {
        if (null == smApiparamAllot){
            return;
        }
        try{
            this.smApiparamAllotMapper.updateByPrimaryKeySelective(smApiparamAllot);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateApiparamAllotModel.ex");
        }
    }

    /**
     * oldDataState goes to the mapper alongside the new state; an update count of zero or less
     * throws, so callers never refresh the cache for a row that was not changed.
     */
    private void updateStateApiparamAllotModel(Integer apiparamAllotId, Integer dataState,Integer oldDataState) throws ApiException {
        if (null == apiparamAllotId || null == dataState){
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("apiparamAllotId",apiparamAllotId);
        map.put("dataState",dataState);
        map.put("oldDataState",oldDataState);
		int count = 0;
        try{
			count = this.smApiparamAllotMapper.updateStateByPrimaryKey(map);
        }
        catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateApiparamAllotModel.ex");
        }
		if(count <= 0 ){
			throw new ApiException(SYS_CODE+".updateStateApiparamAllotModel.null");
		}
    }

    /**
     * Copies the domain onto the given model, or onto a new one. A copy failure is only logged, so
     * a partly filled model can come back. update relies on this to overlay the domain onto the
     * loaded row.
     */
    private SmApiparamAllot makeApiparamAllot(SmApiparamAllotDomain smApiparamAllotDomain,SmApiparamAllot smApiparamAllot) {
        if (null == smApiparamAllotDomain){
            return null;
        }
        if(null == smApiparamAllot) {
            smApiparamAllot = new SmApiparamAllot();
        }
        try{
            BeanUtils.copyAllPropertys(smApiparamAllot,smApiparamAllotDomain);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".makeApiparamAllot", e);
        }
        return smApiparamAllot;
    }


    /**
     * Returns null on failure; callers check for null rather than catching.
     */
    private List<SmApiparamAllot> queryApiparamAllotModelPage(Map<String,Object> parammap) {
        try{
            return this.smApiparamAllotMapper.query(parammap);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".queryApiparamAllotModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countApiparamAllot(Map<String,Object> map) {
        int count = 0;
        try{
            count = this.smApiparamAllotMapper.count(map);
        }
        catch(Exception e){
            logger.error(SYS_CODE+".countApiparamAllot", e);
        }
        return count;
    }

	@Override
	public Integer saveApiparamAllot(SmApiparamAllotDomain smApiparamAllotDomain) throws ApiException {
		String msg = checkApiparamAllot(smApiparamAllotDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveApiparamAllot.checkApiparamAllot",msg);
		}
		SmApiparamAllot smApiparamAllot = makeApiparamAllot(smApiparamAllotDomain, null);
		setApiparamAllotDefault(smApiparamAllot);
		saveApiparamAllotModel(smApiparamAllot);

		// Switching the new row to state 1 is also what adds it to the cache, via refreshCache.
		this.updateApiparamAllotState(smApiparamAllot.getApiparamAllotId(), 1,null);
		return smApiparamAllot.getApiparamAllotId();
	}

	@Override
	public List<Integer> saveApiparamAllotBatch(List<SmApiparamAllotDomain> smApiparamAllotDomainList) throws ApiException {
		if (smApiparamAllotDomainList == null || smApiparamAllotDomainList.size()<1) {
			return null;
		}
		List<Integer> allotIdList = new ArrayList<>();
		for (SmApiparamAllotDomain smApiparamAllotDomain : smApiparamAllotDomainList) {
			Integer apiparamAllotId = this.saveApiparamAllot(smApiparamAllotDomain);
			allotIdList.add(apiparamAllotId);
		}
		return allotIdList;
	}

	@Override
	public void updateApiparamAllotState(Integer apiparamAllotId, Integer dataState,Integer oldDataState) throws ApiException {
		updateStateApiparamAllotModel(apiparamAllotId, dataState,oldDataState);
		refreshCache(getApiparamAllot(apiparamAllotId), dataState);
	}

	@Override
	public void updateApiparamAllotValue(Integer apiparamAllotId, String allotValue) throws ApiException {
		String msg = "";
		// String.valueOf of a non-null Integer is never blank, so only the null test can reject
		// here.
		if(null == apiparamAllotId || !StringUtils.isNotBlank(String.valueOf(apiparamAllotId))){
			throw new ApiException(SYS_CODE+".updateApiparamAllotValue.checkApiparamAllotId",msg);
		}
		if(!StringUtils.isNotBlank(allotValue)){
			throw new ApiException(SYS_CODE+".updateApiparamAllotValue.checkApiparamAllotValue",msg);
		}
		SmApiparamAllot smApiparamAllot = new SmApiparamAllot();
		smApiparamAllot.setApiparamAllotId(apiparamAllotId);
		smApiparamAllot.setAllotValue(allotValue);

		updateApiparamAllotModel(smApiparamAllot);
		// The cache is refreshed with the dataState the stored row has, so a value change on a
		// row not in state 1 keeps it out of the cache.
		SmApiparamAllot storedApiparamAllot = getApiparamAllot(apiparamAllotId);
		if(null == storedApiparamAllot){
			throw new ApiException(SYS_CODE+".updateApiparamAllotValue.null","数据为空");
		}
		refreshCache(storedApiparamAllot, storedApiparamAllot.getDataState());
	}


    @Override
    public void updateApiparamAllot(SmApiparamAllotDomain smApiparamAllotDomain) throws ApiException {
        String msg = checkApiparamAllot(smApiparamAllotDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateApiparamAllot.checkApiparamAllot",msg);
        }
        SmApiparamAllot oldSmApiparamAllot = getApiparamAllotModelById(smApiparamAllotDomain.getApiparamAllotId());
        if(null == oldSmApiparamAllot){
            throw new ApiException(SYS_CODE+".updateApiparamAllot.null","数据为空");
        }
        // A second, separate load is needed because makeApiparamAllot overwrites
        // oldSmApiparamAllot in place; this copy keeps the pre-update key fields.
        SmApiparamAllot cachedSmApiparamAllot = getApiparamAllotModelById(smApiparamAllotDomain.getApiparamAllotId());
        SmApiparamAllot smApiparamAllot = makeApiparamAllot(smApiparamAllotDomain,oldSmApiparamAllot);
        setApiparamAllotUpdataDefault(smApiparamAllot);
        updateApiparamAllotModel(smApiparamAllot);
        if(null != cachedSmApiparamAllot){
            // Removing under the old key first handles a changed key. For example, if conType
            // moves from A to B, the entry under the A key is dropped and the next step adds it
            // under the B key.
            refreshCache(cachedSmApiparamAllot, 0);
        }
        SmApiparamAllot updatedSmApiparamAllot = getApiparamAllotModelById(smApiparamAllotDomain.getApiparamAllotId());
        if(null != updatedSmApiparamAllot){
            // Re-added only if the stored row is in state 1; otherwise refreshCache just removes
            // it under the new key.
            refreshCache(updatedSmApiparamAllot, updatedSmApiparamAllot.getDataState());
        }
    }

    @Override
    public SmApiparamAllot getApiparamAllot(Integer apiparamAllotId) {
        return getApiparamAllotModelById(apiparamAllotId);
    }

    @Override
    public void deleteApiparamAllot(Integer apiparamAllotId) throws ApiException {
		SmApiparamAllot smApiparamAllot = getApiparamAllot(apiparamAllotId);
		deleteApiparamAllotModel(apiparamAllotId);
		refreshCache(smApiparamAllot, 0);
    }


	@Override
	public void deleteApiparamAllotBatch(String appmanageAppkey,String conType) throws ApiException {

		Map<String,Object> map = new HashMap<>();
		map.put("appmanageAppkey",appmanageAppkey);
		map.put("conType",conType);
		List<SmApiparamAllot> smApiparamAllotList = queryApiparamAllotList(map);
		if (smApiparamAllotList == null || smApiparamAllotList.size()<= 0){
			return;
		}

		deleteApiparamAllotModelBatch(appmanageAppkey, conType);
		for (SmApiparamAllot smApiparamAllot : smApiparamAllotList) {
			refreshCache(smApiparamAllot,0);
		}
	}

	@Override
	public QueryResult<SmApiparamAllot> queryApiparamAllotPage(Map<String, Object> map) {
		List<SmApiparamAllot> smApiparamAllotList = queryApiparamAllotModelPage(map);
		QueryResult<SmApiparamAllot> queryResult = new QueryResult<>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countApiparamAllot(map));
		queryResult.setPageTools(pageTools);
		queryResult.setList(smApiparamAllotList);
		return queryResult;
	}

	@Override
	public List<SmApiparamAllot> queryApiparamAllotList(Map<String, Object> map) {
		List<SmApiparamAllot> smApiparamAllotList = queryApiparamAllotModelPage(map);
		return smApiparamAllotList;
	}

	@Override
	public void queryApiparamAllotCache() {
        this.info(SYS_CODE+".queryApiparamAllotCache", "=======queryApiparamAllotCache调度start=======");
		List<SmApiparamAllot> smApiparamAllotList = queryApiparamAllotModelPage(getQueryParamMap("dataState", 1));
		// A null list means the query failed, and the existing cache entry is left untouched.
		if(smApiparamAllotList == null) {
			return;
		}
		if(!smApiparamAllotList.isEmpty()) {
			Map<String, List<ApiparamAllot>> apiparamAllotmap = new HashMap<>();
			for (SmApiparamAllot smApiparamAllot : smApiparamAllotList) {
				ApiparamAllot apiparamAllot = makeApiparamAllot(smApiparamAllot);
				// Same key format as saveCache and deleteCache, so incremental updates find these
				// lists. For example, u1, k1, c, p and 2 give "u1-k1-c-p-2"; a null field appears
				// as "null".
				String key = apiparamAllot.getUserCode() + "-"
						+ apiparamAllot.getAppmanageAppkey() + "-"
						+ apiparamAllot.getConType() + "-"
						+ apiparamAllot.getParamVerifyCode() + "-"
						+ apiparamAllot.getAllotUtype();
				List<ApiparamAllot> list = apiparamAllotmap.get(key);
				if (list == null) {
					list = new ArrayList<>();
					apiparamAllotmap.put(key, list);
				}
				list.add(apiparamAllot);
			}
            DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(apiparamAllotmap));
            this.info(SYS_CODE + ".queryApiparamAllotCache", "=======queryApiparamAllotCache调度end=======");
			return;
		}
        // With no rows in state 1, the cache key is deleted instead of being
        // written as an empty map.
        DisUtil.delVer(CACHE_KEY);
        this.info(SYS_CODE + ".queryApiparamAllotCache", "=======queryApiparamAllotCache调度end-del=======");
	}

	/**
	 * Converts a stored row into the cached ApiparamAllot type; a copy failure is logged and the
	 * partly filled object is still returned.
	 */
	private ApiparamAllot makeApiparamAllot(SmApiparamAllot smApiparamAllot) {
		if (null == smApiparamAllot) {
			return null;
		}
		ApiparamAllot apiparamAllot = new ApiparamAllot();
		try {
			BeanUtils.copyAllPropertys(apiparamAllot, smApiparamAllot);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makeApiparamAllot", e);
		}
		return apiparamAllot;
	}

	/**
	 * Read, change, write of the whole map: a missing entry starts an empty map. Only state 1
	 * inserts or replaces; every other state removes the row.
	 */
	private void refreshCache(SmApiparamAllot smApiparamAllot,Integer dataState) {
		boolean addflag = dataState==1;
		Map<String, List<ApiparamAllot>> map = DisUtil.getMapByListJson(CACHE_KEY, String.class, ApiparamAllot.class);
		if(map == null){
			map = new HashMap<>();
		}
		if(addflag) {
			saveCache(smApiparamAllot, map);
		}else{
			deleteCache(smApiparamAllot, map);
		}
        DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(map));
	}

	/**
	 * Looks only under the row's own key and removes the first entry with the same id. A list
	 * emptied this way stays in the map as an empty list.
	 */
	private void deleteCache(SmApiparamAllot apiparamAllot,Map<String, List<ApiparamAllot>> map){
		if(map ==  null){return;}
		String key = apiparamAllot.getUserCode() + "-"
				+ apiparamAllot.getAppmanageAppkey() + "-"
				+ apiparamAllot.getConType() + "-"
				+ apiparamAllot.getParamVerifyCode() + "-"
				+ apiparamAllot.getAllotUtype();
		List<ApiparamAllot> list = map.get(key);
		if (list == null || list.isEmpty()){return;}
		Integer index = null;
		for(int i = 0; i < list.size(); i++){
			if(list.get(i).getApiparamAllotId().equals(apiparamAllot.getApiparamAllotId())){
				index = i;
				break;
			}
		}
		if(index != null){
			// The cast selects List.remove(int index) rather than remove(Object), which would look
			// for an Integer element.
			list.remove((int)index);
		}
	}

	/**
	 * If an entry with the same id already sits under the key, it is replaced in place, keeping
	 * its position; otherwise it is appended. This way repeated saves never duplicate an id within
	 * one key.
	 */
	private void saveCache(SmApiparamAllot smApiparamAllot,Map<String, List<ApiparamAllot>> map){
		ApiparamAllot apiparamAllot = makeApiparamAllot(smApiparamAllot);
		String key = apiparamAllot.getUserCode() + "-"
				+ apiparamAllot.getAppmanageAppkey() + "-"
				+ apiparamAllot.getConType() + "-"
				+ apiparamAllot.getParamVerifyCode() + "-"
				+ apiparamAllot.getAllotUtype();
		List<ApiparamAllot> list = map.get(key);
		if (list == null) {
			list = new ArrayList<>();
			map.put(key, list);
		}
		Integer index = null;
		for(int i = 0; i < list.size(); i++){
			if(list.get(i).getApiparamAllotId().equals(smApiparamAllot.getApiparamAllotId())){
				index = i;
				break;
			}
		}
		if(index != null){
			list.set((int)index, apiparamAllot);
		}else {
			list.add(apiparamAllot);
		}
	}


}
