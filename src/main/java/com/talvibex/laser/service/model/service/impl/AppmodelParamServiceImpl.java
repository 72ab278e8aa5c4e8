/*
 * Stores request-parameter records through MrAppmodelParamMapper and keeps the active ones in one
 * distributed cache entry. Writes copy a domain object into an MrAppmodelParam, fill defaults and
 * then call the mapper. Reads and counts go straight to the mapper; their failures are logged and
 * become null or 0, while insert, delete and update failures become ApiException. The cache entry
 * under CACHE_KEY holds JSON for a map from app type to a list of AppmodelParam.
 * queryAppmodelParamCache rebuilds it whole, and updateAppmodelParamState patches one record in it
 * through refreshCache.
 */
package com.talvibex.laser.service.model.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.router.AppmodelParam;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.model.dao.MrAppmodelParamMapper;
import com.talvibex.laser.service.model.domain.MrAppmodelParamDomain;
import com.talvibex.laser.service.model.model.MrAppmodelParam;
import com.talvibex.laser.service.model.service.AppmodelParamService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求参数信息表接口实现
 * 
 */
public class AppmodelParamServiceImpl extends BaseServiceImpl implements AppmodelParamService {
	/**
	 * Prefix for every logged error and every ApiException code, so a failure names its method,
	 * for example ".saveAppmodelParamModel.ex".
	 */
	public static final String SYS_CODE = "mr.MODEL.AppmodelParamServiceImpl";
	
	private MrAppmodelParamMapper mrAppmodelParamMapper;
	public void setMrAppmodelParamMapper(MrAppmodelParamMapper mrAppmodelParamMapper) {
		this.mrAppmodelParamMapper = mrAppmodelParamMapper;
	}
	/**
	 * Database time is used for gmtCreate and gmtModified; if the mapper throws, the error is
	 * logged and null is returned, so those timestamps may be set to null.
	 */
	private Date getSysDate() {
		try {
			return this.mrAppmodelParamMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}
	/**
	 * Single cache key shared by the full rebuild and the per-record refresh; both replace the
	 * entire JSON value stored under it.
	 */
	private static final String CACHE_KEY="EcoreAppModelParam-pro";
	
	/**
	 * Only a null domain object is rejected; any other input gets the empty message, which callers
	 * accept because they test it with isNotBlank.
	 */
	private String checkAppmodelParam(MrAppmodelParamDomain mrAppmodelParamDomain) {
		String msg = "";
		if (null == mrAppmodelParamDomain) {
			return "参数为空";
		}
		return msg;
	}
    
    /**
     * dataState 0 and gmtCreate are filled only when absent, but gmtModified is overwritten on
     * every save.
     */
    private void setAppmodelParamDefault(MrAppmodelParam mrAppmodelParam) {
        if (null == mrAppmodelParam) {
            return;
        }
        if (null == mrAppmodelParam.getDataState()) {
            mrAppmodelParam.setDataState(0);
        }
        if (null == mrAppmodelParam.getGmtCreate()) {
            mrAppmodelParam.setGmtCreate(getSysDate());
        }
        mrAppmodelParam.setGmtModified(getSysDate());
        // The code is only generated when none was supplied; the next code is the current maximum
        // plus one, e.g. a maximum of 41 gives 42 formatted by makeMaxCode8. saveAppmodelParam is
        // synchronized so concurrent saves in this instance do not read the same maximum.
        if (StringUtils.isBlank(mrAppmodelParam.getAppmodelParamCode())) {
            int code=getMaxCode();
            code++;
            mrAppmodelParam.setAppmodelParamCode(makeMaxCode8(code));
        }
    }
    
    /**
     * A null from the mapper fails on unboxing and, like any mapper exception, is caught and
     * logged and gives 0, so the first generated code becomes 1.
     */
    private int getMaxCode(){
    	int code=0;
        try {
        	Integer maxCodeInt= this.mrAppmodelParamMapper.getMaxCode();
        	return maxCodeInt;
		} catch (Exception e) {
			logger.error("mr.MODEL.AppmodelParamServiceImpl.getMaxCode", e);
			return code;
		}
    }
    
    /**
     * The update path only refreshes gmtModified; dataState and gmtCreate keep the values of the
     * stored row that the domain was copied onto.
     */
    private void setAppmodelParamUpdataDefault(MrAppmodelParam mrAppmodelParam) {
        if (null == mrAppmodelParam) {
            return ;
        }
        mrAppmodelParam.setGmtModified(getSysDate());
    }

    /**
     * Insert failures are rethrown as ApiException so saveAppmodelParam reports them to its
     * caller.
     */
    private void saveAppmodelParamModel(MrAppmodelParam mrAppmodelParam) throws ApiException {
        if (null == mrAppmodelParam) {
            return ;
        }
        try{
            this.mrAppmodelParamMapper.insert(mrAppmodelParam);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveAppmodelParamModel.ex", e);
        }
    }
    /**
     * Returns null both for a null id and when the mapper throws, so callers cannot tell a missing
     * row from a failed read.
     */
    private MrAppmodelParam getAppmodelParamModelById(Integer appmodelParamId) {
        if (null == appmodelParamId) {
            return null;
        }
        MrAppmodelParam modelReturn = null;
        try{
            modelReturn = this.mrAppmodelParamMapper.selectByPrimaryKey(appmodelParamId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getAppmodelParamModelById", e);
        }
        return modelReturn;
    }

    /**
     * Exactly one row must be removed; a count of 0, as for an unknown id, raises ApiException
     * with the ".num" suffix.
     */
    private void deleteAppmodelParamModel(Integer appmodelParamId) throws ApiException {
        if (null == appmodelParamId) {
            return ;
        }
        int num = 0;
        try{
            num = this.mrAppmodelParamMapper.deleteByPrimaryKey(appmodelParamId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteAppmodelParamModel.ex", e);
        }
        if(1!=num){
			throw new ApiException(SYS_CODE + ".deleteAppmodelParamModel.num");
		}
    }

    private void updateAppmodelParamModel(MrAppmodelParam mrAppmodelParam) throws ApiException {
        if (null == mrAppmodelParam) {
            return ;
        }
        try{
            this.mrAppmodelParamMapper.updateByPrimaryKeySelective(mrAppmodelParam);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateAppmodelParamModel.ex", e);
        }
        return ;
    }

    /**
     * A null id or dataState returns without touching the database; oldDataState is passed to the
     * mapper in the map as given, even when null.
     */
    private void updateStateAppmodelParamModel(Integer appmodelParamId, Integer dataState,Integer oldDataState) throws ApiException {
        if(null == appmodelParamId|| null == dataState){
            return;
        }
        Map<String,Object> updateMap = new HashMap<String,Object>();
        updateMap.put("appmodelParamId", appmodelParamId);
        updateMap.put("dataState", dataState);
        updateMap.put("oldDataState", oldDataState);
        int num = 0;
        try{
            num = this.mrAppmodelParamMapper.updateStateByPrimaryKey(updateMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateAppmodelParamModel.ex", e);
        }
        // A state change that matches no row is reported as an error, which also stops
        // updateAppmodelParamState before it refreshes the cache.
        if(num<=0){
			throw new ApiException(SYS_CODE + ".updateStateAppmodelParamModel.null");
		}
        return ;
    }

    /**
     * With a null target a fresh model is built for insert; for update the stored row is the
     * target. Copy errors are only logged, so a partly filled model can still be written.
     */
    private MrAppmodelParam makeAppmodelParam(MrAppmodelParamDomain mrAppmodelParamDomain, MrAppmodelParam mrAppmodelParam) {
        if (null == mrAppmodelParamDomain) {
            return null;
        }
        if(null == mrAppmodelParam){
            mrAppmodelParam = new MrAppmodelParam();
        }
        try {
            BeanUtils.copyAllPropertys(mrAppmodelParam, mrAppmodelParamDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeAppmodelParam", e);
        }
        return mrAppmodelParam;
    }

    /**
     * Returns null on mapper failure; queryAppmodelParamCache relies on that null to leave the
     * cache untouched.
     */
    private List<MrAppmodelParam> queryAppmodelParamModelPage(Map<String, Object> parammap) {
        List<MrAppmodelParam> list = null;
        try {
            list = this.mrAppmodelParamMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryAppmodelParamModel", e);
        }
        return list;
    }

    /**
     * A failed count yields 0, so a page can carry rows while reporting 0 records.
     */
    private int countAppmodelParam(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.mrAppmodelParamMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countAppmodelParam", e);
        }
        return count;
    }
    @Override
    public synchronized void saveAppmodelParam(MrAppmodelParamDomain mrAppmodelParamDomain) throws ApiException {
        String checkMsg = this.checkAppmodelParam(mrAppmodelParamDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveAppmodelParam.checkAppmodelParam", checkMsg);
        }
        MrAppmodelParam mrAppmodelParam = makeAppmodelParam(mrAppmodelParamDomain, null);
        this.setAppmodelParamDefault(mrAppmodelParam);
        this.saveAppmodelParamModel(mrAppmodelParam);
        return ;
    }

    
    @Override
    public void updateAppmodelParamState(Integer appmodelParamId, Integer dataState,Integer oldDataState) throws ApiException {
        // The database changes first; if it throws, the cache is not refreshed. The record is then
        // read again so the cache receives the values stored after the update.
        this.updateStateAppmodelParamModel(appmodelParamId, dataState,oldDataState);
        //刷新缓存
        refreshCache(getAppmodelParam(appmodelParamId), dataState);
        return ;
    }

    @Override
    public void updateAppmodelParam(MrAppmodelParamDomain mrAppmodelParamDomain) throws ApiException {
        String checkMsg = this.checkAppmodelParam(mrAppmodelParamDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateAppmodelParam.checkAppmodelParam", checkMsg);
        }
        // The stored row is loaded so the domain fields are copied onto it; a missing row raises
        // ".updateAppmodelParam.null".
        MrAppmodelParam oldMrAppmodelParam = this.getAppmodelParamModelById(mrAppmodelParamDomain.getAppmodelParamId());
        if(null == oldMrAppmodelParam){
            throw new ApiException(SYS_CODE + ".updateAppmodelParam.null", "数据为空");
        }
        MrAppmodelParam mrAppmodelParam = makeAppmodelParam(mrAppmodelParamDomain, oldMrAppmodelParam);
        this.setAppmodelParamUpdataDefault(mrAppmodelParam);
        this.updateAppmodelParamModel(mrAppmodelParam);
        return ;
    }

    @Override
    public MrAppmodelParam getAppmodelParam(Integer appmodelParamId) {
        return this.getAppmodelParamModelById(appmodelParamId);
    }

    @Override
    public void deleteAppmodelParam(Integer appmodelParamId) throws ApiException {
        this.deleteAppmodelParamModel(appmodelParamId);
        return ;
    }

    @Override
    public QueryResult<MrAppmodelParam> queryAppmodelParamPage(Map<String, Object> map) {
        List<MrAppmodelParam> list = queryAppmodelParamModelPage(map);
        QueryResult<MrAppmodelParam> result = new QueryResult<MrAppmodelParam>();
        PageTools pageUtil = new PageTools();
        pageUtil.setRecordCount(this.countAppmodelParam(map));
        result.setPageTools(pageUtil);
        result.setList(list);
        return result;
    }

	@Override
	public void queryAppmodelParamCache() {
		info(SYS_CODE+".queryAppmodelParamCache", "=======queryAppmodelParamCache调度start=======");
		// Only records with dataState 1 are cached. A null list from a failed query keeps the old
		// cache, while an empty list deletes the key so no stale entries remain.
		List<MrAppmodelParam> mrAppmodelParamList = queryAppmodelParamModelPage(getQueryParamMap("dataState", 1));
		if(null==mrAppmodelParamList){
			return;
		}
		if(mrAppmodelParamList.isEmpty()){
			DisUtil.delVer(CACHE_KEY);
			info(SYS_CODE+".queryAppmodelParamCache", "=======queryAppmodelParamCache调度end-del=======");
			return;
		}
		// The map is built from scratch and written with one setVer call, replacing the previous
		// cache content completely.
		Map<String,List<AppmodelParam>> smap=new HashMap<String,List<AppmodelParam>>();
		for(MrAppmodelParam mrAppmodelParam : mrAppmodelParamList){
			saveCache(mrAppmodelParam, smap);
		}
		DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(smap));
		info(SYS_CODE+".queryAppmodelParamCache", "=======queryAppmodelParamCache调度end=======");
	}
	
	/**
	 * 刷新缓存信息，dataState为1则新增或更新，其他状态进行删除
	 * @param mrAppmodelParam
	 * @param dataState
	 */
	private void refreshCache(MrAppmodelParam mrAppmodelParam,Integer dataState){
   	 	// Only state 1 adds or replaces the record; any other value, for example 0 or 2, removes
   	 	// it from its app-type list.
   	 	boolean addflag=dataState==1;
   	 	// The whole cached map is read, changed and written back; when no entry exists a new map
   	 	// is started, so the write below creates the key.
   	 	Map<String,List<AppmodelParam>> map = DisUtil.getMapByListJson(CACHE_KEY, String.class, AppmodelParam.class);
   	 	if(null==map){
   	 		map = new HashMap<String,List<AppmodelParam>>();
   	 	}
   	 	if(addflag){//保存缓存
   	 		saveCache(mrAppmodelParam, map);
   	 	}else{//删除缓存
   	 		deleteCache(mrAppmodelParam,map);
   	 	}
	 	DisUtil.setVer(CACHE_KEY, JsonUtil.buildNormalBinder().toJson(map));
   }
   
	/**
	 * Looks only in the list for the record's app type and removes the first entry with the same
	 * appmodelParamId; a list left empty stays in the map.
	 */
	private void deleteCache(MrAppmodelParam appModelValue,Map<String,List<AppmodelParam>> map){
   		if(null==map) return;
    	String key=appModelValue.getAppmanageApptype();
	   	List<AppmodelParam> list=map.get(key);
	   	if(null==list || list.isEmpty()){
	   		return;
	   	}
	   	Integer index=null;
	   	for(int i=0;i<list.size();i++){
	  		if(list.get(i).getAppmodelParamId().equals(appModelValue.getAppmodelParamId())){
	  			index=i;
	  			break;
	  		}
	   	}
	   	if(null!=index){
	  		// The int cast selects remove by position; without it remove(Object) would search for
	  		// an element equal to the Integer.
	  		list.remove((int)index);
	  	}
	}
   
   /**
    * Records are grouped by app type, and a list is created on first use. An entry with the same
    * id is replaced in place, keeping its position; otherwise the record is appended, so repeated
    * saves leave one entry per id.
    */
   private void saveCache(MrAppmodelParam mrAppmodelParam,Map<String,List<AppmodelParam>> map){
	   	AppmodelParam appmodelParam = makeAppmodelParam(mrAppmodelParam);
	   	String key=appmodelParam.getAppmanageApptype();
	   	List<AppmodelParam> list=map.get(key);
	   	if(null==list){
	   		list=new ArrayList<AppmodelParam>();
	   		map.put(key, list);
	   	}
	   	Integer index=null;
	   	for(int i=0;i<list.size();i++){
	  		if(list.get(i).getAppmodelParamId().equals(mrAppmodelParam.getAppmodelParamId())){
	  			index=i;
	  			break;
	  		}
	   	}
	   	if(null!=index){
	  		list.set(index, appmodelParam);
	  	}else{
	  		list.add(appmodelParam);
	  	}
	}
   /**
    * 请求参数信息表模型转换成原子数据
    */
   private AppmodelParam makeAppmodelParam(MrAppmodelParam mrAppmodelParam) {
       if (null == mrAppmodelParam) {
           return null;
       }
       // A new object is filled on each call; copy errors are logged and the possibly partial
       // object is still returned.
       AppmodelParam appmodelParam = new AppmodelParam();
       try {
    	   BeanUtils.copyAllPropertys(appmodelParam, mrAppmodelParam);
       } catch (Exception e) {
           this.logger.error(SYS_CODE + ".makeAppmodelParam", e);
       }
       return appmodelParam;
   }
}
