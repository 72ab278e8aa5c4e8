/*
 * Implements the promotion-task rule service over one mapper: create, batch create, update, state
 * change, delete, lookup and paged query of PmPtaskConfig rows. Public methods check their keys,
 * then hand off to private helpers that copy between the domain object and the model with
 * BeanUtils, fill defaults from the database clock, and call the mapper. Write helpers wrap mapper
 * exceptions in ApiException and also raise one when the affected-row count is not what they
 * require. Most read helpers instead log and return null or 0. The mapper must be injected through
 * its setter before any other call.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPtaskConfigMapper;
import com.talvibex.laser.service.pm.domain.PmPtaskConfigDomain;
import com.talvibex.laser.service.pm.domain.PmPtaskConfigReDomain;
import com.talvibex.laser.service.pm.model.PmPtaskConfig;
import com.talvibex.laser.service.pm.service.PmPtaskConfigService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推广任务规则表
 *
 */
public class PmPtaskConfigServiceImpl extends BaseServiceImpl implements PmPtaskConfigService {
    /**
     * Prefix for every log tag and ApiException code raised here, so each failure names this class
     * and the helper.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmPtaskConfigServiceImpl";
private PmPtaskConfigMapper pmPtaskConfigMapper;

    public void setPmPtaskConfigMapper(PmPtaskConfigMapper pmPtaskConfigMapper) {
        this.pmPtaskConfigMapper = pmPtaskConfigMapper;
    }
    /**
     * Reads the current time from the database. If the query fails, the error is logged and null
     * is returned, so callers then store null timestamps.
     */
    private Date getSysDate(){
        try{
            return pmPtaskConfigMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
        }
        return null;
    }

	/**
	 * Returns an empty string when the domain is valid; otherwise it returns the accumulated
	 * messages, each ending in ";". Callers treat any non-blank result as a rejection.
	 */
	private String checkPtaskConfig(PmPtaskConfigDomain pmPtaskConfigDomain) {
		String err ="";
		if(null==pmPtaskConfigDomain){
			return "参数为空";
		}
		if(StringUtils.isBlank(pmPtaskConfigDomain.getTenantCode())){
			err+="TenantCode为空;";
		}
		return err;
	}
	
	/**
	 * Fills only the gaps left after the domain was copied in. dataState defaults to 0 and a
	 * caller-supplied gmtCreate is kept, but gmtModified is always overwritten with the database
	 * time.
	 */
	private void setPtaskConfigDefault(PmPtaskConfig pmPtaskConfig){
		if(null==pmPtaskConfig){
			return ;
		}
		
		if(null == pmPtaskConfig.getDataState()){
			pmPtaskConfig.setDataState(0);
		}
		// One clock read feeds both timestamps, so a new row gets identical gmtCreate and
		// gmtModified unless gmtCreate was supplied.
		Date sysdate=getSysDate();
		
		if(null==pmPtaskConfig.getGmtCreate()){
			pmPtaskConfig.setGmtCreate(sysdate);
		}
		pmPtaskConfig.setGmtModified(sysdate);
		
		// A blank code gets a generated number scoped by the record's tenant code; a supplied code
		// is kept as is.
		if(StringUtils.isBlank(pmPtaskConfig.getPtaskConfigCode())){
			pmPtaskConfig.setPtaskConfigCode(getNo(null, "PmPtaskConfig", "pmPtaskConfig", pmPtaskConfig.getTenantCode()));
		}
	}
	/**
	 * Falls back to 0 after logging if the mapper call fails.
	 */
	private int getPtaskConfigMaxCode(){
		try{
			return pmPtaskConfigMapper.getMaxCode() ;
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getPtaskConfigMaxCode", e);
		}
       return 0;
	}
	/**
	 * Update path only touches gmtModified, leaving gmtCreate and dataState as loaded or copied.
	 */
	private void setPtaskConfigUpdataDefault(PmPtaskConfig pmPtaskConfig){
		if(null==pmPtaskConfig){
			return ;
		}
		pmPtaskConfig.setGmtModified(getSysDate());
	}

	private void savePtaskConfigModel(PmPtaskConfig pmPtaskConfig)  throws ApiException {
		if (null == pmPtaskConfig) {
			return;
		}
		try{
			pmPtaskConfigMapper.insert(pmPtaskConfig);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".savePtaskConfigModel.ex", e);
		}
		return ;
	}

	/**
	 * An empty or null list is a no-op, so insertBatch is never called with nothing to insert.
	 */
	private void savePtaskConfigBatchModel(List<PmPtaskConfig> pmPtaskConfigList)  throws ApiException {
		if (null == pmPtaskConfigList || pmPtaskConfigList.isEmpty()) {
			return ;
		}
		try{
			pmPtaskConfigMapper.insertBatch(pmPtaskConfigList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".savePtaskConfigBatchModel.ex", e);
		}
        return ;
	}

	private PmPtaskConfig getPtaskConfigModelById(Integer ptaskConfigId) {
		if (null == ptaskConfigId) {
			return null;
		}
		try{
			return pmPtaskConfigMapper.selectByPrimaryKey(ptaskConfigId);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getPtaskConfigModelById", e);
			return null;
		}
	}

	private PmPtaskConfig getPtaskConfigModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try{
			return pmPtaskConfigMapper.getByCode(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getPtaskConfigModelByCode", e);
			return null;
		}
	}

	/**
	 * Requires exactly one deleted row. A missing row (0) or duplicate match (2 or more) raises
	 * the ".num" error after the mapper has already run.
	 */
	private void delPtaskConfigModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int delNum = 0;
		try{
			delNum =pmPtaskConfigMapper.delByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".delPtaskConfigModelByCode.ex", e);
		}
		if(1!=delNum){
			throw new ApiException(SYS_CODE + ".delPtaskConfigModelByCode.num");
		}
		return ;
	}
    
	/**
	 * Same one-row rule as the delete by code, keyed by primary key.
	 */
	private void deletePtaskConfigModel(Integer ptaskConfigId) throws ApiException {
		if (null == ptaskConfigId) {
			return;
		}
		int delNum = 0;
		try {
			delNum =pmPtaskConfigMapper.deleteByPrimaryKey(ptaskConfigId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deletePtaskConfigModel.ex", e);
		}
		if (1 != delNum) {
			throw new ApiException(SYS_CODE + ".deletePtaskConfigModel.num");
		}
		return ;
	}

	/**
	 * updateByPrimaryKey must report exactly one row, so an id that vanished after loading raises
	 * ".num".
	 */
	private void updatePtaskConfigModel(PmPtaskConfig pmPtaskConfig) throws ApiException {
		if (null == pmPtaskConfig) {
			return;
		}
		int upNum = 0;
		try {
			upNum =pmPtaskConfigMapper.updateByPrimaryKey(pmPtaskConfig);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updatePtaskConfigModel.ex", e);
		}
		if (1 != upNum) {
			throw new ApiException(SYS_CODE + ".updatePtaskConfigModel.num");
		}
		return ;
	}
	
	/**
	 * oldDataState is passed to the mapper next to the new state; expmap is merged last, so its
	 * entries override the three fixed keys when names collide. Unlike delete, any count above
	 * zero is accepted.
	 */
	private void updateStatePtaskConfigModel(Integer ptaskConfigId, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
		if (null == ptaskConfigId || null == dataState) {
			return;
		}
		Map<String,Object> map =new HashMap <String,Object>();
		map.put("ptaskConfigId", ptaskConfigId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
		int upNum =0;
		try{
			upNum =pmPtaskConfigMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStatePtaskConfigModel.ex", e);
		}
		if(upNum<=0){
			throw new ApiException(SYS_CODE + ".updateStatePtaskConfigModel.null");
		}
		return ;
	}
	
	/**
	 * tenantCode is not checked here; the public caller rejects a blank one before reaching this.
	 */
	private void updateStatePtaskConfigModelByCode(String tenantCode, String ptaskConfigCode, Integer dataState, Integer oldDataState,Map<String,Object> expmap) throws ApiException {
		if (StringUtils.isBlank(ptaskConfigCode) || null == dataState) {
			return;
		}
		Map<String,Object> map =new HashMap <String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("ptaskConfigCode", ptaskConfigCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
		int upNum =0;
		try{
			upNum =pmPtaskConfigMapper.updateStateByCode(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE + ".updateStatePtaskConfigModelByCode.ex", e);
		}
		if(upNum<=0){
			throw new ApiException(SYS_CODE + ".updateStatePtaskConfigModelByCode.null");
		}
		return ;
	}
	
	/**
	 * With oldpmPtaskConfig set, the domain's properties are copied onto the loaded row, and that
	 * same instance is returned. A copy failure yields null.
	 */
	private PmPtaskConfig makePtaskConfig(PmPtaskConfigDomain pmPtaskConfigDomain,PmPtaskConfig oldpmPtaskConfig) {
		if (null == pmPtaskConfigDomain) {
			return null;
		}
		PmPtaskConfig pmPtaskConfig=oldpmPtaskConfig;
		if(null==pmPtaskConfig){
			pmPtaskConfig=new PmPtaskConfig();
		}
		try {
			BeanUtils.copyAllPropertys(pmPtaskConfig, pmPtaskConfigDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makePtaskConfig", e);
			return null;
		}
		return pmPtaskConfig;
	}
	 /**
	  * Builds a fresh return domain from the model; returns null when the model is null or copying
	  * fails.
	  */
	 private PmPtaskConfigReDomain makePmPtaskConfigReDomain(PmPtaskConfig pmPtaskConfig) {
		if (null == pmPtaskConfig) {
			return null;
		}
		 PmPtaskConfigReDomain pmPtaskConfigReDomain = new PmPtaskConfigReDomain();
		try {
		    BeanUtils.copyAllPropertys(pmPtaskConfigReDomain, pmPtaskConfig);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".makePmPtaskConfigReDomain", e);
		    return null;
		}
		return pmPtaskConfigReDomain;
	}
	 private List<PmPtaskConfig> queryPtaskConfigModelPage(Map<String, Object> parammap) {
		try {
			return pmPtaskConfigMapper.query(parammap);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".queryPtaskConfigModel", e);
			// A query failure is logged and raised, so the caller never gets a page without rows.
			throw new ApiException(SYS_CODE + ".queryPtaskConfigModel.ex", e);
		}
	}
	/**
	 * A failed count is logged and reported as 0 rather than raised.
	 */
	private int countPtaskConfig(Map<String, Object> parammap) {
		int countnum = 0;
		try {
			countnum = pmPtaskConfigMapper.count(parammap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countPtaskConfig", e);
		}
		return countnum;
	}
	/**
	 * Validation runs before any copying, so an invalid domain raises before a code is generated
	 * or the clock is read.
	 */
	private PmPtaskConfig createPmPtaskConfig(PmPtaskConfigDomain pmPtaskConfigDomain){
		String checkStr=checkPtaskConfig(pmPtaskConfigDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".savePtaskConfig.checkPtaskConfig", checkStr);
		}
		PmPtaskConfig pmPtaskConfig=makePtaskConfig(pmPtaskConfigDomain,null);
		setPtaskConfigDefault(pmPtaskConfig);
		return pmPtaskConfig;
	}
	@Override
	public String savePtaskConfig(PmPtaskConfigDomain pmPtaskConfigDomain) throws ApiException {
		PmPtaskConfig pmPtaskConfig=createPmPtaskConfig(pmPtaskConfigDomain);
		savePtaskConfigModel(pmPtaskConfig);
		return pmPtaskConfig.getPtaskConfigCode();
    }

	@Override
	public String savePtaskConfigBatch(List<PmPtaskConfigDomain> pmPtaskConfigDomainList) throws ApiException {
		if (null == pmPtaskConfigDomainList || pmPtaskConfigDomainList.isEmpty()) {
			return null;
		}
		List<PmPtaskConfig> pmPtaskConfigList = new ArrayList<PmPtaskConfig>();
		String code="";
		for (PmPtaskConfigDomain pmPtaskConfigDomain : pmPtaskConfigDomainList) {
			PmPtaskConfig pmPtaskConfig=createPmPtaskConfig(pmPtaskConfigDomain);
			code=pmPtaskConfig.getPtaskConfigCode();
			pmPtaskConfigList.add(pmPtaskConfig);
		}
		savePtaskConfigBatchModel(pmPtaskConfigList);
		return code;
    }

    @Override
	public void updatePtaskConfigState(Integer ptaskConfigId,Integer dataState,Integer oldDataState,Map<String,Object> map) throws ApiException {
		if (null == ptaskConfigId) {
			return;
		}
		updateStatePtaskConfigModel(ptaskConfigId,dataState,oldDataState,map);
    }

	@Override
	public void updatePtaskConfigStateByCode(String tenantCode, String ptaskConfigCode, Integer dataState, Integer oldDataState,Map<String,Object> map) throws ApiException {
		if (StringUtils.isBlank(ptaskConfigCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStatePtaskConfigModelByCode(tenantCode,ptaskConfigCode,dataState,oldDataState,map);
	  }

	@Override
	public void updatePtaskConfig(PmPtaskConfigDomain pmPtaskConfigDomain) throws ApiException {
		String checkStr=checkPtaskConfig(pmPtaskConfigDomain);
		if(StringUtils.isNotBlank(checkStr)){
			throw new ApiException(SYS_CODE+".updatePtaskConfig.checkPtaskConfig", checkStr);
		}
		// Loads the stored row first so fields not set on the domain keep their stored values
		// after the overlay.
		PmPtaskConfig oldPmPtaskConfig=getPtaskConfigModelById(pmPtaskConfigDomain.getPtaskConfigId());
		if(null==oldPmPtaskConfig){
			throw new ApiException(SYS_CODE+".updatePtaskConfig.null", "数据为空");
		}
		PmPtaskConfig pmPtaskConfig=makePtaskConfig(pmPtaskConfigDomain,oldPmPtaskConfig);
		setPtaskConfigUpdataDefault(pmPtaskConfig);
		updatePtaskConfigModel(pmPtaskConfig);
    }
    
    @Override
	public PmPtaskConfig getPtaskConfig(Integer ptaskConfigId) {
		if (null == ptaskConfigId) {
			return null;
		}
		return getPtaskConfigModelById(ptaskConfigId);
    }

	@Override
	public void deletePtaskConfig(Integer ptaskConfigId) throws ApiException {
		if (null == ptaskConfigId) {
			return;
		}
		deletePtaskConfigModel(ptaskConfigId);
    }

	@Override
	public QueryResult<PmPtaskConfig> queryPtaskConfigPage(Map<String, Object> map) {
		List<PmPtaskConfig> list=queryPtaskConfigModelPage(map);
		QueryResult<PmPtaskConfig> result = new QueryResult<PmPtaskConfig>();
		PageTools pt=new PageTools();
		pt.setRecordCount(countPtaskConfig(map));
		result.setPageTools(pt);
	    result.setList(list);
		return result;
    }

	@Override
	public PmPtaskConfig getPtaskConfigByCode(String tenantCode, String ptaskConfigCode) throws ApiException {
		if (StringUtils.isBlank(ptaskConfigCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("ptaskConfigCode", ptaskConfigCode);
		return getPtaskConfigModelByCode(map);
    }

	@Override
	public void deletePtaskConfigByCode(String tenantCode, String ptaskConfigCode) throws ApiException {
		if (StringUtils.isBlank(ptaskConfigCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String,Object> map=new HashMap<String,Object>();
        map.put("tenantCode", tenantCode);
        map.put("ptaskConfigCode", ptaskConfigCode);
        delPtaskConfigModelByCode(map);
    }
}
