/*
 * Keeps random-code configuration rows in the database through RdRandomConfigMapper and mirrors
 * each row as JSON into one distributed cache hash, whose field key is the business type and
 * tenant code joined by a dash. Each public change follows the same path: validate, copy the
 * domain onto a model, fill defaults, write through the mapper, then set or remove the cache
 * field. Deletes read the row first so its cache key can still be built. Reads go straight to the
 * mapper and turn failures into null or zero, while writes wrap failures in ApiException.
 */
package com.talvibex.laser.service.random.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.random.dao.RdRandomConfigMapper;
import com.talvibex.laser.service.random.domain.RdRandomConfigDomain;
import com.talvibex.laser.service.random.model.RdRandomConfig;
import com.talvibex.laser.service.random.service.RdRandomConfigService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 随机码配置
 *
 */
public class RdRandomConfigServiceImpl extends BaseServiceImpl implements RdRandomConfigService {

    /**
     * Prefix for every log entry and ApiException code raised here.
     */
    public static final String SYS_CODE = "rd.RANDOM.RdRandomConfigServiceImpl";
  
    private RdRandomConfigMapper rdRandomConfigMapper;

    /**
     * Setter injection; every database call goes through this mapper, so it must be set before any
     * service method runs.
     */
    public void setRdRandomConfigMapper(RdRandomConfigMapper rdRandomConfigMapper) {
        this.rdRandomConfigMapper = rdRandomConfigMapper;
    }

    /**
     * Timestamps come from the database clock, not the JVM; on failure the error is logged and
     * null is stored as the time.
     */
    private Date getSysDate() {
        try {
            return rdRandomConfigMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }


	   
	/**
	 * Returns an empty string when valid, otherwise the problems joined with semicolons; blank
	 * type and tenant give "RandomconfigBustype为空;TenantCode为空;", and a null domain gives "参数为空".
	 */
	private String checkRandomConfig(RdRandomConfigDomain rdRandomConfigDomain){
		if (null == rdRandomConfigDomain) {
			return "参数为空";
		}
		String msg = "";
		if (StringUtils.isBlank(rdRandomConfigDomain.getRandomconfigBustype())) {
			msg += "RandomconfigBustype为空;";
		}
		if (StringUtils.isBlank(rdRandomConfigDomain.getTenantCode())) {
			msg += "TenantCode为空;";
		}
		return msg;
	}
	/**
	 * Each getSysDate call is a separate query. A preset gmtCreate and dataState are kept, but
	 * gmtModified is always overwritten.
	 */
	private void setRandomConfigDefault(RdRandomConfig rdRandomConfig) {
		if (null == rdRandomConfig) {
			return;
		}
		if (null == rdRandomConfig.getDataState()) {
			rdRandomConfig.setDataState(0);
		}
		if(null == rdRandomConfig.getGmtCreate()){
			rdRandomConfig.setGmtCreate(getSysDate());
		}
		rdRandomConfig.setGmtModified(getSysDate());
		if(StringUtils.isBlank(rdRandomConfig.getRandomconfigCode())){
			// The new code is one past the current maximum (a maximum of 41 gives 42), formatted
			// by makeMaxCode8; an empty table or a failed lookup yields 0, so numbering starts at
			// 1.
			int code=getRandomConfigMaxCode();
			code++;
			rdRandomConfig.setRandomconfigCode(makeMaxCode8(code));
		}
	}
    
    private int getRandomConfigMaxCode() {
    	Integer code=0;
    	try {
    		code=rdRandomConfigMapper.getMaxCode();
    		if(null==code){
    			code=0;
    		}
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRandomConfigMaxCode", e);
		}
    	return code;
	}

	/**
	 * Updates only refresh gmtModified; gmtCreate and the code stay as copied from the stored row
	 * and domain.
	 */
	private void setRandomConfigUpdataDefault(RdRandomConfig rdRandomConfig) {
		if (null == rdRandomConfig) {
			return;
		}
		rdRandomConfig.setGmtModified(getSysDate());
	}
	
	private void saveRandomConfigModel(RdRandomConfig rdRandomConfig) throws ApiException {
		if (null == rdRandomConfig) {
			return;
		}
		try {
			rdRandomConfigMapper.insert(rdRandomConfig);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveRandomConfigModel.ex", e);
		}
	}
 
	private RdRandomConfig getRandomConfigModelById(Integer randomconfigId) {
		if (null == randomconfigId) {
			return null;
		}
		try {
			return rdRandomConfigMapper.selectByPrimaryKey(randomconfigId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRandomConfigModelById", e);
			return null;
		}
	}
 
	/**
	 * A null or empty map returns null without querying, as does any mapper failure.
	 */
	public RdRandomConfig getRandomConfigModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return rdRandomConfigMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getRandomConfigModelByCode", e);
			return null;
		}
	}

	public void delRandomConfigModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return ;
		}
		int i=0;
		try {
			i=rdRandomConfigMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delRandomConfigModelByCode.ex", e);
		}
		// A count of 0, or of more than one, raises the ".num" error after the mapper has already
		// run.
		if(1!=i){
			throw new ApiException(SYS_CODE + ".delRandomConfigModelByCode.num");	
		}
	}

	private void deleteRandomConfigModel(Integer randomconfigId) throws ApiException{
		if (null == randomconfigId) {
			return ;
		}
		int i=0;
		try {
			i=rdRandomConfigMapper.deleteByPrimaryKey(randomconfigId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteRandomConfigModel.ex", e);
		}
		// Unlike the state update, a delete demands exactly one affected row.
		if(1!=i){
			throw new ApiException(SYS_CODE + ".deleteRandomConfigModel.num");	
		}
	}
	
    private void updateRandomConfigModel(RdRandomConfig rdRandomConfig)  throws ApiException{
		if (null == rdRandomConfig) {
			return ;
		}
		try {
			rdRandomConfigMapper.updateByPrimaryKeySelective(rdRandomConfig);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateRandomConfigModel.ex", e);
		}
    }

	/**
	 * A null id or new state returns without touching the database; oldDataState may be null and
	 * is passed to the mapper as given.
	 */
	private void updateStateRandomConfigModel(Integer randomconfigId,Integer dataState,Integer oldDataState)  throws ApiException{
		if (null == randomconfigId || null == dataState) {
			return ;
		}
    	Map<String, Object> map=new HashMap<String, Object>();
    	map.put("randomconfigId", randomconfigId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
		int i=0;
		try {
			i=rdRandomConfigMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRandomConfigModel.ex", e);
		}
		// Zero affected rows is treated as failure.
		if(i<=0){
			throw new ApiException(SYS_CODE + ".updateStateRandomConfigModel.null");
		}
    }
    
	/**
	 * When an existing model is passed it is changed in place. A failed copy returns null, and the
	 * null-guarded save, default and cache steps then do nothing.
	 */
	private RdRandomConfig makeRandomConfig(RdRandomConfigDomain rdRandomConfigDomain, RdRandomConfig rdRandomConfig) {
		if (null == rdRandomConfigDomain) {
			return null;
		}
		if (null == rdRandomConfig) {
			rdRandomConfig = new RdRandomConfig();
		}
		try {
			 BeanUtils.copyAllPropertys(rdRandomConfig, rdRandomConfigDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeRandomConfig", e);
			return null;
		}
		return rdRandomConfig;
	}

	/**
	 * Returns null on failure; loadRandomConfigCache passes an empty map to fetch the records for
	 * reload.
	 */
	private List<RdRandomConfig> queryRandomConfigModelPage(Map<String, Object> map) {
		try {
			return  rdRandomConfigMapper.query(map);
		} catch (Exception e) {
    		this.logger.error(SYS_CODE + ".queryRandomConfigModel", e);
			return null;
		}
	}

	/**
	 * Returns 0 on failure, so the page count quietly becomes zero.
	 */
	private int countRandomConfig(Map<String, Object> map) {
		int i=0;
		try {
			i=rdRandomConfigMapper.count(map);
		} catch (Exception e) {
			 this.logger.error(SYS_CODE + ".countRandomConfig", e);
		}
		return i;
	}

	/**
	 * The cache is written only after the insert succeeds, because a failed insert throws first.
	 */
	@Override
	public void saveRandomConfig(RdRandomConfigDomain rdRandomConfigDomain) throws ApiException {
		String msg =checkRandomConfig(rdRandomConfigDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".saveRandomConfig.checkRandomConfig", msg);
		}
		RdRandomConfig rdRandomConfig =makeRandomConfig(rdRandomConfigDomain, null);
		setRandomConfigDefault(rdRandomConfig);
		saveRandomConfigModel(rdRandomConfig);
		updateCache(rdRandomConfig);
	}

	@Override
	public void updateRandomConfigState(Integer randomconfigId, Integer dataState, Integer oldDataState)throws ApiException {
		updateStateRandomConfigModel(randomconfigId,dataState,oldDataState);
		
		// The row is read back so the cache holds the state just stored rather than the caller's
		// values.
		RdRandomConfig rdRandomConfig=getRandomConfig(randomconfigId);
		if(-1 == dataState){
			deleteCache(rdRandomConfig);
		}else{
			updateCache(rdRandomConfig);
		}
	}

	@Override
	public void updateRandomConfig(RdRandomConfigDomain rdRandomConfigDomain) throws ApiException {
		String msg =checkRandomConfig(rdRandomConfigDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE + ".updateRandomConfig.checkRandomConfig", msg);
		}
		// The domain must carry the id of an existing row, otherwise "数据为空" is thrown.
		RdRandomConfig oldRdRandomConfig =getRandomConfigModelById(rdRandomConfigDomain.getRandomconfigId());
        if (null ==  oldRdRandomConfig) {
            throw new ApiException(SYS_CODE + ".updateRandomConfig.null", "数据为空");
        }
		// The old key is captured before makeRandomConfig overwrites oldRdRandomConfig in place.
		String oldKey=oldRdRandomConfig.getRandomconfigBustype()+"-"+oldRdRandomConfig.getTenantCode();
		RdRandomConfig rdRandomConfig =makeRandomConfig(rdRandomConfigDomain, oldRdRandomConfig);
		setRandomConfigUpdataDefault(rdRandomConfig);
		updateRandomConfigModel(rdRandomConfig);
		updateCache(rdRandomConfig);
		// If the type or tenant changed, the entry under the old key is removed after the new one
		// is written; for example, moving "reg-T1" to "reg-T2" deletes "reg-T1".
		if(null!=rdRandomConfig && !oldKey.equals(rdRandomConfig.getRandomconfigBustype()+"-"+rdRandomConfig.getTenantCode())){
			DisUtil.delMap(cacheKey, new String[] { oldKey });
		}
	}

	@Override
	public RdRandomConfig getRandomConfig(Integer randomconfigId) {
		return getRandomConfigModelById(randomconfigId);
	}
    
	@Override
	public void deleteRandomConfig(Integer randomconfigId) throws ApiException {
		// Reading before deleting keeps the type and tenant needed to build the cache key.
		RdRandomConfig rdRandomConfig=getRandomConfig(randomconfigId);
    	deleteRandomConfigModel(randomconfigId);
    	deleteCache(rdRandomConfig);
	}
	
	
	@Override
    public QueryResult<RdRandomConfig> queryRandomConfigPage(Map<String, Object> map) {
		// The list and the count use the same map; failures produce a null list or a zero count
		// instead of an exception.
		List<RdRandomConfig> rdRandomConfigList = queryRandomConfigModelPage(map);
		QueryResult<RdRandomConfig> queryResult = new QueryResult<RdRandomConfig>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countRandomConfig(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rdRandomConfigList);
        return queryResult;
    }
	
	@Override
	public RdRandomConfig getRandomConfigByCode(Map<String, Object> map) {
		return getRandomConfigModelByCode(map);
	}
    
	@Override
	public void delRandomConfigByCode(Map<String, Object> map) throws ApiException {
		// Same read-before-delete order as deleteRandomConfig; if no row matches, nothing is
		// deleted and the cache is untouched.
		RdRandomConfig rdRandomConfig=getRandomConfigByCode(map);
		delRandomConfigModelByCode(map);
    	deleteCache(rdRandomConfig);
	}
    
	
	private void deleteCache(RdRandomConfig rdRandomConfig){
		if(null==rdRandomConfig){
			return;
		}
		// For example, type "reg" and tenant "T1" give the field "reg-T1"; a null part appears as
		// "null" in the key.
		String key=rdRandomConfig.getRandomconfigBustype()+"-"+rdRandomConfig.getTenantCode();
		DisUtil.delMap(cacheKey, new String[] { key });
	}
	
	private void updateCache(RdRandomConfig rdRandomConfig){
		if(null==rdRandomConfig){
			return;
		}
		String key=rdRandomConfig.getRandomconfigBustype()+"-"+rdRandomConfig.getTenantCode();
		// Overwrites any existing JSON stored under the same field.
		DisUtil.setMap(cacheKey, key, JsonUtil.buildNormalBinder().toJson(rdRandomConfig)); 
	}
	
	/**
	 * Name of the single hash that holds every configuration entry.
	 */
	private String cacheKey = "RdRandomConfig_randomconfigBustype";
	@Override
	public void loadRandomConfigCache() {
		List<RdRandomConfig>  list= queryRandomConfigModelPage(new HashMap<String, Object>());
		if(list==null||list.size()==0){
			// An empty result, or a failed query returning null, deletes the whole hash.
			DisUtil.del(cacheKey); 
			return;
		}
		// Reloading only adds or overwrites fields, so stale keys absent from the list stay in the
		// hash.
		for (RdRandomConfig rdRandomConfig:list){
			updateCache(rdRandomConfig);
		}
        
		
	}
	
}
