/*
 * Stores agency records through PosAgencyInfoMapper and keeps a shared cache map, under CACHE_KEY,
 * from trimmed agenId to the JSON of each record whose dataState is 1. Saves and updates copy a
 * domain object onto a model, stamp defaults, then write it. State changes and deletes patch a
 * single cache entry, while queryAgencyInfoCache rebuilds the whole map from every state-1 record.
 * Private helpers catch mapper exceptions: reads log and return null or 0, and writes log and
 * throw ApiException.
 */
package com.talvibex.laser.service.pos.branch.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pos.branch.dao.PosAgencyInfoMapper;
import com.talvibex.laser.service.pos.branch.domain.PosAgencyInfoDomain;
import com.talvibex.laser.service.pos.branch.model.PosAgencyInfo;
import com.talvibex.laser.service.pos.branch.service.AgencyInfoService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 机构基本信息服务
 */
public class AgencyInfoServiceImpl extends BaseServiceImpl implements AgencyInfoService {
    
	/**
	 * Prefix for every log tag and ApiException code raised here, such as SYS_CODE +
	 * ".deleteAgencyInfoModel.num".
	 */
	public static final String SYS_CODE = "posb.POS.BRANCH.AgencyInfoServiceImpl";

    private PosAgencyInfoMapper posAgencyInfoMapper;
    
    public void setPosAgencyInfoMapper(PosAgencyInfoMapper posAgencyInfoMapper) {
        this.posAgencyInfoMapper = posAgencyInfoMapper;
    }
    
    /**
	 * 缓存机构信息
	 */
	private static final String CACHE_KEY = "PosbAgencyInfo-pro";

    /**
     * Timestamps come from the database rather than the JVM clock; on failure null is returned, so
     * gmtCreate or gmtModified can end up null.
     */
    private Date getSysDate(){
        try{
            return posAgencyInfoMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }
    
    
    /**
     * Only a null argument is rejected; any other domain yields an empty message, which callers
     * treat as valid through StringUtils.isNotBlank.
     */
    private String checkAgencyInfo(PosAgencyInfoDomain posAgencyInfoDomain) {
		if(null == posAgencyInfoDomain){
			return "参数为空";
		}
		String msg = "";
		return msg;
	}
    
    /**
     * New records default to dataState 0, so saveAgencyInfo never puts them in the cache, which
     * only holds state 1. A caller-supplied gmtCreate is kept, but gmtModified is always
     * overwritten.
     */
    private void setAgencyInfoDefault(PosAgencyInfo posAgencyInfo){
		if(null == posAgencyInfo){
			return;
		}
		if(null == posAgencyInfo.getDataState()){
			posAgencyInfo.setDataState(0);
		}
		if(null == posAgencyInfo.getGmtCreate()){
			posAgencyInfo.setGmtCreate(getSysDate());
		}
		posAgencyInfo.setGmtModified(getSysDate());
	}
    
    /**
	 * 获取机构信息最大的code
	 * @return int
	 */
	private int getMaxCode(){
		// A failed query also yields 0, so a failure cannot be told apart from a real maximum of
		// 0.
		int code =0;
		try{
		    code = posAgencyInfoMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE+".getMaxCode", e);
		}
		return code;
	}
    
    /**
     * Updates touch only gmtModified; gmtCreate and dataState keep the values loaded from the
     * stored record.
     */
    private void setAgencyInfoUpdataDefault(PosAgencyInfo posAgencyInfo){
		if(null == posAgencyInfo){
			return;
		}
		posAgencyInfo.setGmtModified(getSysDate());
	}
    
    private void saveAgencyInfoModel(PosAgencyInfo posAgencyInfo)throws ApiException  {
        if (null == posAgencyInfo) {
            return;
        }
        // Any mapper failure is logged with its cause, then rethrown as ApiException carrying only
        // the code.
        try{
        	posAgencyInfoMapper.insert(posAgencyInfo);
        }catch(Exception e){
            logger.error(SYS_CODE+".saveAgencyInfoModel.ex", e);
            throw new ApiException(SYS_CODE+".saveAgencyInfoModel.ex");
        }
    }
    
    private PosAgencyInfo getAgencyInfoModelById(Integer agencyInfoId) {
    	if(null == agencyInfoId) {
    		return null;
    	}
    	try {
    		return posAgencyInfoMapper.selectByPrimaryKey(agencyInfoId);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getAgencyInfoModelById", e);
    		return null;
    	}
    }
    
    /**
     * A null id is silently ignored. Otherwise exactly one row must be deleted: a count of 0
     * raises the ".num" error after the database call returns normally.
     */
    private void deleteAgencyInfoModel(Integer agencyInfoId) throws ApiException {
        if (null == agencyInfoId) {
             return;
        }
        int i=0;
        try{
            i=posAgencyInfoMapper.deleteByPrimaryKey(agencyInfoId);
        }catch(Exception e){
            logger.error(SYS_CODE+".deleteAgencyInfoModel.ex", e);
            throw new ApiException(SYS_CODE+".deleteAgencyInfoModel.ex");
        }
        if(1!=i){
            throw new ApiException(SYS_CODE+".deleteAgencyInfoModel.num");
        }
    }
    
    private void updateAgencyInfoModel(PosAgencyInfo posAgencyInfo) throws ApiException {
        if (null == posAgencyInfo) {
             return;
        }
        try{
        	posAgencyInfoMapper.updateByPrimaryKeySelective(posAgencyInfo);
        }catch(Exception e){
            logger.error(SYS_CODE+".updateAgencyInfoModel.ex", e);
            throw new ApiException(SYS_CODE+".updateAgencyInfoModel.ex");
        }
    }
    
    /**
     * oldDataState is passed to the mapper even when it is null; only a null id or a null new
     * state skips the update without error.
     */
    private void updateStateAgencyInfoModel(Integer agencyInfoId,Integer dataState, Integer oldDataState) throws ApiException {
        if (null == agencyInfoId || null== dataState) {
             return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("agencyInfoId", agencyInfoId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i=0;
        try{
            i=posAgencyInfoMapper.updateStateByPrimaryKey(map);
       }catch(Exception e){
            logger.error(SYS_CODE+".updateStateAgencyInfoModel.ex", e);
            throw new ApiException(SYS_CODE+".updateStateAgencyInfoModel.ex");
    }
      // A count of 0 means the mapper changed no row and is reported as the ".null" error, so
      // callers never refresh the cache for an update that did not happen.
      if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStateAgencyInfoModel.null");
      }
      return ;
    }
    
	/**
	 * With a null target a fresh model is built (save path); with a loaded record the domain is
	 * copied over it (update path). A failed copy is only logged, and the object is still
	 * returned.
	 */
	private PosAgencyInfo makeAgencyInfo(PosAgencyInfoDomain posAgencyInfoDomain, PosAgencyInfo posAgencyInfo) {
		if (null == posAgencyInfoDomain) {
			return null;
		}
	    if(null == posAgencyInfo){
            posAgencyInfo = new PosAgencyInfo();
        }			
	    try{
			BeanUtils.copyAllPropertys(posAgencyInfo,posAgencyInfoDomain);
		    }catch(Exception e){
			logger.error(SYS_CODE+".makeAgencyInfo", e);
			}
		return posAgencyInfo;
	}
	
	/**
	 * Returns null when the query fails, which differs from an empty list; getAllAgencyInfo and
	 * queryAgencyInfoCache depend on that difference.
	 */
	private List<PosAgencyInfo> queryAgencyInfoModelPage(Map<String, Object> parammap) {
		try {
			return posAgencyInfoMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryAgencyInfoModel", e);
			return null;
		}
	}
	
	private int countAgencyInfo(Map<String, Object> map) {
        int i=0;
        try{
            i= posAgencyInfoMapper.count(map);
        }catch(Exception e){
            logger.error(SYS_CODE+".countAgencyInfo", e);
        }
        return i;
	}

	@Override
	public void saveAgencyInfo(PosAgencyInfoDomain posAgencyInfoDomain) throws ApiException {
		// The check runs first, so a null domain fails here before makeAgencyInfo could return
		// null.
		String msg = checkAgencyInfo(posAgencyInfoDomain);
		if(StringUtils.isNotBlank(msg)){
			 throw new ApiException(SYS_CODE+".saveAgencyInfo.checkAgencyInfo", msg);
		} 
		PosAgencyInfo posAgencyInfo = makeAgencyInfo(posAgencyInfoDomain,null);
		setAgencyInfoDefault(posAgencyInfo); 
		saveAgencyInfoModel(posAgencyInfo);		
	}

	@Override
	public void updateAgencyInfoState(Integer agencyInfoId, Integer dataState, Integer oldDataState) throws ApiException {
        // The row is changed first, then re-read and its cache entry written or removed according
        // to the new state. A refresh error is wrapped in ApiException, but the database change
        // made above is not undone here.
        updateStateAgencyInfoModel(agencyInfoId, dataState, oldDataState);
        try{
        	PosAgencyInfo posAgencyInfo = getAgencyInfo(agencyInfoId);
        	refreshPosAgencyInfoCache(posAgencyInfo,dataState);
        }catch(Exception e){
        	logger.error("刷新机构信息缓存时出现异常，异常信息为：" , e);
        	throw new ApiException(e);
        } 		
	}

	@Override
	public void updateAgencyInfo(PosAgencyInfoDomain posAgencyInfoDomain) throws ApiException {
		String msg = checkAgencyInfo(posAgencyInfoDomain);
        if(StringUtils.isNotBlank(msg)){
            throw new ApiException(SYS_CODE+".updateAgencyInfo.checkAgencyInfo", msg);
        }
        // Updating needs an existing row; an unknown or null id gives ".updateAgencyInfo.null".
        PosAgencyInfo oldPosAgencyInfo = getAgencyInfoModelById(posAgencyInfoDomain.getAgencyInfoId());
        if(null == oldPosAgencyInfo){
            throw new ApiException(SYS_CODE+".updateAgencyInfo.null", "数据为空");
        }
        PosAgencyInfo posAgencyInfo = makeAgencyInfo(posAgencyInfoDomain, oldPosAgencyInfo);
        setAgencyInfoUpdataDefault(posAgencyInfo);
        updateAgencyInfoModel(posAgencyInfo);
	}
	
	@Override
	public PosAgencyInfo getAgencyInfo(Integer agencyInfoId) {
		return getAgencyInfoModelById(agencyInfoId);
	}

	@Override
	public void deleteAgencyInfo(Integer agencyInfoId) throws ApiException {
		// The record is read before deletion because afterwards its agenId could no longer be
		// fetched to remove its cache entry. Only a record whose state was 1 has an entry, so only
		// that case calls refresh with 0.
		PosAgencyInfo posAgencyInfo = getAgencyInfoModelById(agencyInfoId);
		deleteAgencyInfoModel(agencyInfoId);
		if (null != posAgencyInfo && Integer.valueOf(1).equals(posAgencyInfo.getDataState())) {
			refreshPosAgencyInfoCache(posAgencyInfo, 0);
		}
	}

	@Override
	public QueryResult<PosAgencyInfo> queryAgencyInfoPage(Map<String, Object> map) {
		// List and count both use the same map. On failure the list is null and the count 0, and
		// only the record count is set on PageTools.
		List<PosAgencyInfo> posAgencyInfoList = queryAgencyInfoModelPage(map);
        QueryResult<PosAgencyInfo> queryResult = new QueryResult<PosAgencyInfo>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countAgencyInfo(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(posAgencyInfoList);
		return queryResult;
	}

	@Override
	public PosAgencyInfo getAgencyInfoByAgenId(String agenId) {
		return getAgencyInfoModel(agenId);
	}

	private PosAgencyInfo getAgencyInfoModel(String agenId) {
    	if(null == agenId) {
    		return null;
    	}
    	try {
    		return posAgencyInfoMapper.getAgencyInfoByAgenId(agenId);
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getAgencyInfoModel", e);
    		return null;
    	}
	}

	/**
	 * 根据数据记录的状态刷新机构信息缓存
	 * 
	 * @param posAgencyInfo 刷新的机构信息
	 * @param dataState 数据状态，为1时写入缓存，否则从缓存删除
	 */
	private void refreshPosAgencyInfoCache(PosAgencyInfo posAgencyInfo,Integer dataState){
		// Read-modify-write of the whole cached map: fetch it, change one entry, then write it all
		// back as JSON. A missing or empty map starts from a new HashMap. Example: dataState 1
		// puts the record under its agenId; 0 or any other value removes it.
		logger.info(SYS_CODE + ".refreshPosAgencyInfoCache","=======刷新机构信息缓存["+CACHE_KEY+"]开始=======");
		Map<String, String> map = DisUtil.getMapJson(CACHE_KEY, String.class, String.class);
		if (MapUtils.isEmpty(map)) {
			map = new HashMap<String, String>();
		}
		boolean addflag = (dataState == 1);
		if(addflag){
			saveAgencyInfoCache(posAgencyInfo, map);
		}else{
			deleteAgencyInfoCache(posAgencyInfo, map);
		}
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(map));
		logger.info(SYS_CODE + ".refreshPosAgencyInfoCache","=======刷新机构信息缓存["+CACHE_KEY+"]结束=======");
	}
	
	
	/**
	 * 向缓存中添加或更新机构信息
	 * 
	 * @param posAgencyInfo 机构信息
	 * @param agencyInfoMap 缓存数据对象
	 */
	private void saveAgencyInfoCache(PosAgencyInfo posAgencyInfo,Map<String,String> agencyInfoMap) {
		// Key is the trimmed agenId text, so " A01 " and "A01" share one slot; agenId must be
		// non-null. An existing entry is replaced, so with duplicate agenIds the last record
		// processed wins.
		String agenId = posAgencyInfo.getAgenId().toString().trim(); 
		
		if (StringUtils.isNotBlank(agencyInfoMap.get(agenId))) {
			agencyInfoMap.remove(agenId);
		}
		
		String agencyInfoString = JsonUtil.buildNormalBinder().toJson(posAgencyInfo);
		agencyInfoMap.put(agenId, agencyInfoString);
	}

	/**
	 * 从缓存中删除机构信息
	 * 
	 * @param posAgencyInfo 机构信息
	 * @param agencyInfoMap 缓存数据对象
	 */
	private void deleteAgencyInfoCache(PosAgencyInfo posAgencyInfo,Map<String,String> agencyInfoMap) {
		// Uses the same trimmed key as saveAgencyInfoCache so that removal finds the entry written
		// there; a missing key leaves the map unchanged.
		String agenId = posAgencyInfo.getAgenId().toString().trim();  

		if (StringUtils.isNotBlank(agencyInfoMap.get(agenId))) {
			agencyInfoMap.remove(agenId);
		}
	}
	
	
	/**
	 * 同步状态为启用的机构信息缓存
	 */
	@Override
	public void queryAgencyInfoCache() {
		logger.info(SYS_CODE + ".queryAgencyInfoCache"," =======刷新机构信息缓存["+CACHE_KEY+"]开始=======");
		// Three outcomes: a failed query (null) leaves the cache untouched, no state-1 records
		// deletes the cache key, and otherwise a freshly built map replaces the old one, dropping
		// entries for records no longer in state 1.
		List<PosAgencyInfo> list = getAllAgencyInfo();
		if (null == list) {
			logger.error(SYS_CODE + ".queryAgencyInfoCache", "=======查询机构信息失败，缓存["+CACHE_KEY+"]未刷新=======");
			return;
		}
		if (CollectionUtils.isEmpty(list)) {
			DisUtil.delVer(CACHE_KEY);
			logger.info(SYS_CODE + ".queryAgencyInfoCache","=======刷新机构信息缓存["+CACHE_KEY+"]调度end-del=======");
			return;
		}
		
		Map<String, String> posAgencyInfoMap = new HashMap<String, String>();
		for (PosAgencyInfo posAgencyInfo : list) {
			saveAgencyInfoCache(posAgencyInfo, posAgencyInfoMap);
			
		}
		
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(posAgencyInfoMap));
		logger.info(SYS_CODE + ".queryAgencyInfoCache","=======刷新机构信息缓存["+CACHE_KEY+"]调度end=======");
	}
	
	/**
	 * Selects only records with dataState 1, matching what the cache holds. Both branches return
	 * the same list, so null still signals a failed query and an empty list only adds a warning.
	 */
	private List<PosAgencyInfo> getAllAgencyInfo() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("dataState", 1);
		List<PosAgencyInfo> agencyInfoList = queryAgencyInfoModelPage(paramMap);
        if(CollectionUtils.isEmpty(agencyInfoList)){
        	logger.warn(SYS_CODE+".getAllAgencyInfo", " 没有启用状态的机构信息，不需要设置缓存。");
        	return agencyInfoList;
        }
        return agencyInfoList;
    }
}
