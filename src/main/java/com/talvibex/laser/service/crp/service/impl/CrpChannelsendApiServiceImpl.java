/*
 * Implements create, read, update and delete for channel-send API records on top of a mapper
 * injected through its setter. Public methods validate the input, copy domain objects into models
 * by property copy, fill defaults, and then call private helpers that each wrap one mapper call.
 * Read helpers log failures and return null or 0. Write helpers wrap failures in ApiException, and
 * update and delete also throw unless exactly one row changed. Records are addressed either by
 * numeric id or by tenant code plus channel-send API code.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpChannelsendApiMapper;
import com.talvibex.laser.service.crp.domain.CrpChannelsendApiDomain;
import com.talvibex.laser.service.crp.domain.CrpChannelsendApiReDomain;
import com.talvibex.laser.service.crp.model.CrpChannelsendApi;
import com.talvibex.laser.service.crp.service.CrpChannelsendApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrpChannelsendApiServiceImpl extends BaseServiceImpl implements CrpChannelsendApiService {
	
	/**
	 * Prefix for log entries and exception codes; each use appends the method name and a suffix
	 * such as ".ex" or ".num".
	 */
	private static final String SYS_CODE = "service.adapter.crp.CrpChannelsendApiServiceImpl";

    /**
     * Stays null until the setter runs, and every database access in this class goes through it.
     */
    private CrpChannelsendApiMapper crpChannelsendApiMapper;
    public void setCrpChannelsendApiMapper(CrpChannelsendApiMapper crpChannelsendApiMapper) {
        this.crpChannelsendApiMapper = crpChannelsendApiMapper;
    }

    /**
     * Reads the current time from the database rather than the local clock; returns null when the
     * query throws, so timestamps filled from it can end up null.
     */
    private Date getSysDate(){
        try{
            return this.crpChannelsendApiMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty result means the domain passed; otherwise messages are appended with a trailing ";"
     * each, so a blank tenant code yields one message. Callers throw whenever the result is
     * non-blank.
     */
    private String checkCrp(CrpChannelsendApiDomain crpChannelsendApiDomain) {
		String rs = "";
		if (null == crpChannelsendApiDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(crpChannelsendApiDomain.getTenantCode())){
			rs = rs+"TenantCode为空;";
		}
		return rs;
	}

	/**
	 * Fills insert defaults: dataState 0 when unset, gmtCreate only when unset, and gmtModified
	 * always overwritten.
	 */
	private void setCrpDefault(CrpChannelsendApi crpChannelsendApi) {
		if (null == crpChannelsendApi) {
			return;
		}
		if (null == crpChannelsendApi.getDataState()) {
			crpChannelsendApi.setDataState(0);
		}
		// Fetched once, so a new record's gmtCreate and gmtModified get the same value.
		Date sysDate = this.getSysDate();
		if (null == crpChannelsendApi.getGmtCreate()) {
			crpChannelsendApi.setGmtCreate(sysDate);
		}
		crpChannelsendApi.setGmtModified(sysDate);
		
		// A code is generated only when the caller supplied none, and the record's tenant code is
		// passed to the generator.
		if(StringUtils.isBlank(crpChannelsendApi.getChannelsendApiCode())){
			crpChannelsendApi.setChannelsendApiCode(getNo(null, "CrpChannelsendApi", "crpChannelsendApi", crpChannelsendApi.getTenantCode()));
		}
		
	}

    /**
     * Returns the mapper's max code, or 0 when the query throws.
     */
    private int getCrpMaxCode(){
        try{
            return this.crpChannelsendApiMapper.getMaxCode();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getCrpMaxCode", e);
            return 0;
        }
    }

	/**
	 * On update only the modification time is refreshed; gmtCreate and dataState keep whatever the
	 * model holds.
	 */
	private void setCrpUpdataDefault(CrpChannelsendApi crpChannelsendApi) {
		if (null == crpChannelsendApi) {
			return;
		}
		crpChannelsendApi.setGmtModified(this.getSysDate());
	}

	private void saveCrpModel(CrpChannelsendApi crpChannelsendApi) throws ApiException {
		if (null == crpChannelsendApi) {
			return;
		}
        try{
            crpChannelsendApiMapper.insert(crpChannelsendApi);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCrpModel.ex", e);
        }
	}
	
	/**
	 * The whole list goes to the mapper in one call; a null or empty list is skipped without
	 * touching the database.
	 */
	private void saveCrpBatchModel(List<CrpChannelsendApi> crpChannelsendApiList) throws ApiException {
		if(null==crpChannelsendApiList||crpChannelsendApiList.isEmpty()){
			return;
		}
        try{
        	crpChannelsendApiMapper.insertBatch(crpChannelsendApiList);
        }catch(Exception e){
            throw new ApiException(SYS_CODE+".saveCrpBatchModel.ex", e);
        }
	}

	/**
	 * Returns null both when no row matches and when the query throws, so callers cannot tell the
	 * two apart.
	 */
	private CrpChannelsendApi getCrpModelById(Integer channelsendApiId) {
		if (null == channelsendApiId) {
			return null;
		}
        try{
            return crpChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getCrpModelById", e);
            return null;
        }
	}

	/**
	 * Expects the tenantCode and channelsendApiCode keys built by getCrpsendApiByCode; an empty
	 * map returns null without a query.
	 */
	private CrpChannelsendApi getCrpModelByCode(Map<String, Object> paraMap) {
		if(null==paraMap || paraMap.isEmpty()){
			return null;
		}
        try{
            return crpChannelsendApiMapper.getByCode(paraMap);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".getCrpModelByCode", e);
            return null;
        }
	}
	
	private void delCrpModelByCode(Map<String, Object> paraMap){
		if(null==paraMap || paraMap.isEmpty()){
			return;
		}
		int num=0;
		try{
			num = crpChannelsendApiMapper.delByCode(paraMap);
        }catch (Exception e){
        	throw new ApiException(SYS_CODE+".delCrpModelByCode.ex", e);
        }
        // Exactly one row must be deleted; zero matches or several matches both raise the ".num"
        // exception.
        if(1!=num){
        	throw new ApiException(SYS_CODE+".delCrpModelByCode.num");
        }
	}

	private void deleteCrpModel(Integer channelsendApiId) throws ApiException {
		if (null == channelsendApiId) {
			return;
		}
		int num=0;
		try{
			num=crpChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".deleteCrpModel.ex", e);
        }
        // Same exactly-one rule as the delete by code.
        if(1!=num){
        	throw new ApiException(SYS_CODE+".deleteCrpModel.num");
        }
	}
	
	private void updateCrpModel(CrpChannelsendApi crpChannelsendApi) throws ApiException {
		if (null == crpChannelsendApi) {
			return;
		}
		int num=0;
		try{
			num=crpChannelsendApiMapper.updateByPrimaryKey(crpChannelsendApi);
        }catch (Exception e){
            throw new ApiException(SYS_CODE+".updateCrpModel.ex", e);
        }
        // Exactly one row must be updated; a missing id yields 0 and throws.
        if(1!=num){
        	throw new ApiException(SYS_CODE+".updateCrpModel.num");
        }
	}

	/**
	 * Builds the parameter map for a state change; oldDataState is passed even when null, so its
	 * handling is left to the mapper statement.
	 */
	private void updateStateCrpModel(Integer channelsendApiId, Integer dataState, Integer oldDataState,Map<String, Object> paramExpState) throws ApiException {
		if (null == channelsendApiId || null == dataState) {
			return;
		}
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("channelsendApiId", channelsendApiId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != paramExpState && !paramExpState.isEmpty()){
        	// Added after the fixed keys, so an entry named channelsendApiId, dataState or
        	// oldDataState here replaces the value put above.
        	paramMap.putAll(paramExpState);
        }
        int num=0;
        try {
            num= crpChannelsendApiMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateCrpModel.ex", e);
        }
        // Looser than the exactly-one checks: any positive count passes, and only 0 rows (for
        // example when the current state differs from oldDataState) throws.
        if (num<=0){
            throw new ApiException(SYS_CODE+".updateStateCrpModel.null");
        }
	}

	/**
	 * Same as the id-based state change but keyed by tenant code and code; tenantCode itself is
	 * not checked here, since the public caller rejects a blank one first.
	 */
	private void updateStateCrpModelByCode(String tenantCode, String channelsendApiCode, Integer dataState,Integer oldDataState, Map<String, Object> paramExpState)throws ApiException{
		if (StringUtils.isBlank(channelsendApiCode) || null == dataState) {
			return;
		}
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("channelsendApiCode", channelsendApiCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if(null != paramExpState && !paramExpState.isEmpty()){
        	paramMap.putAll(paramExpState);
        }
        int num=0;
        try {
            num = crpChannelsendApiMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateCrpModelByCode.ex", e);
        }
        if (num <= 0){
            throw new ApiException(SYS_CODE+".updateStateCrpModelByCode.null");
        }
	}

	/**
	 * When crpChannelsendApi is null a new model is built, otherwise the given one is filled in
	 * place. Null comes back if the domain is null; a failed property copy throws an ApiException.
	 */
	private CrpChannelsendApi makeCrp(CrpChannelsendApiDomain crpChannelsendApiDomain, CrpChannelsendApi crpChannelsendApi) {
		if (null == crpChannelsendApiDomain) {
			return null;
		}
		if(null == crpChannelsendApi){
			crpChannelsendApi = new CrpChannelsendApi();
		}
        try{
        	BeanUtils.copyAllPropertys(crpChannelsendApi,crpChannelsendApiDomain);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".makeCrp", e);
            throw new ApiException(SYS_CODE+".makeCrp.ex", e);
        }
        return crpChannelsendApi;
		
	}
	
	 /**
	  * Unlike makeCrp, a failed copy is logged and yields null instead of throwing.
	  */
	 private CrpChannelsendApiReDomain makeCrpChannelsendApiReDomain(CrpChannelsendApi crpChannelsendApi) {
		 if (null == crpChannelsendApi) {
			return null;
		 }
		 CrpChannelsendApiReDomain crpChannelsendApiReDomain = new CrpChannelsendApiReDomain();
		 try{
			 BeanUtils.copyAllPropertys(crpChannelsendApiReDomain,crpChannelsendApi);
		 }catch (Exception e){
			 this.logger.error(SYS_CODE+".makeCrpChannelsendApiReDomain", e);
			 return null;
		 }
		 return crpChannelsendApiReDomain;
	}

	/**
	 * The caller's map goes to the mapper unchanged; a failing query is logged and returns null
	 * instead of a list.
	 */
	private List<CrpChannelsendApi> queryCrpModelPage(Map<String, Object> paramMap) {
        try{
    		return crpChannelsendApiMapper.query(paramMap);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".queryCrpModel", e);
            return null;
        }
	}
	
	/**
	 * Uses the same filter map as the page query; a failure is logged and counted as 0.
	 */
	private int countCrp(Map<String, Object> paramMap){
		int count=0;
        try{
        	count=crpChannelsendApiMapper.count(paramMap);
        }catch (Exception e){
            this.logger.error(SYS_CODE+".countCrp", e);
        }
        return count;
	}

	/**
	 * Validation runs before any copy, so an invalid domain throws with the collected messages and
	 * nothing is built.
	 */
	private CrpChannelsendApi createCrpChannelsendApi(CrpChannelsendApiDomain crpChannelsendApiDomain){
		String checkCrp = this.checkCrp(crpChannelsendApiDomain);
		if(StringUtils.isNotBlank(checkCrp)){
			throw new ApiException(SYS_CODE+".saveCrp.checkCrp", checkCrp);
		}
		CrpChannelsendApi crpChannelsendApi = makeCrp(crpChannelsendApiDomain, null);
		this.setCrpDefault(crpChannelsendApi);
		return crpChannelsendApi;
	}
	
	/**
	 * Returns the stored record's code, which setCrpDefault generates when the domain had none.
	 */
	@Override
	public String saveCrpsendApi(CrpChannelsendApiDomain crpChannelsendApiDomain) throws ApiException {
		CrpChannelsendApi crpChannelsendApi=this.createCrpChannelsendApi(crpChannelsendApiDomain);
		this.saveCrpModel(crpChannelsendApi);
		return crpChannelsendApi.getChannelsendApiCode();
	}
	
	/**
	 * Every item is validated and built before any insert, so one invalid item throws and nothing
	 * is written. The return value is the last item's code; with three domains it is the third
	 * one's, and an empty or null list returns null.
	 */
	@Override
	public String saveCrpsendApiBatch(List<CrpChannelsendApiDomain> crpChannelsendApiDomainList) throws ApiException{
		if(null ==crpChannelsendApiDomainList||crpChannelsendApiDomainList.isEmpty()){
			return null;
		}
		CrpChannelsendApi crpChannelsendApi = null;
		List<CrpChannelsendApi> crpChannelsendApiList = new ArrayList<CrpChannelsendApi>();
		String code="";
		for(CrpChannelsendApiDomain crpChannelsendApiDomain:crpChannelsendApiDomainList){
			crpChannelsendApi = this.createCrpChannelsendApi(crpChannelsendApiDomain);
			code=crpChannelsendApi.getChannelsendApiCode();
			crpChannelsendApiList.add(crpChannelsendApi);
		}
		this.saveCrpBatchModel(crpChannelsendApiList);
		return code;
	}
	
	/**
	 * A null dataState is ignored silently by the helper, just like a null id here.
	 */
	@Override
	public void updateCrpsendApiState(Integer channelsendApiId , Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendApiId) {
			return;
		}
		this.updateStateCrpModel(channelsendApiId, dataState,oldDataState, paramMap);
	}
	
	@Override
	public void updateCrpsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap)throws ApiException {
		if(StringUtils.isBlank(channelsendApiCode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStateCrpModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, paramMap);
	}

	/**
	 * Steps run in order: validate, load the stored row by the domain's id, copy the domain onto
	 * that row, refresh gmtModified, then write. A null or unknown id makes the load return null
	 * and throws ".updateCrp.null".
	 */
	@Override
	public void updateCrpsendApi(CrpChannelsendApiDomain crpChannelsendApiDomain) throws ApiException {
		String checkCrp = this.checkCrp(crpChannelsendApiDomain);
		if(StringUtils.isNotBlank(checkCrp)){
			throw new ApiException(SYS_CODE+".updateCrp.checkCrp", checkCrp);
		}
		CrpChannelsendApi oldCrpChannelsendApi = this.getCrpModelById(crpChannelsendApiDomain.getChannelsendApiId());
		if(null == oldCrpChannelsendApi){
			throw new ApiException(SYS_CODE+".updateCrp.null", "数据为空");
		}
		CrpChannelsendApi crpChannelsendApi = this.makeCrp(crpChannelsendApiDomain, oldCrpChannelsendApi);
		this.setCrpUpdataDefault(crpChannelsendApi);
		this.updateCrpModel(crpChannelsendApi);
		
	}
	
	@Override
	public CrpChannelsendApi getCrpsendApi(Integer channelsendApiId) {
		if (null == channelsendApiId) {
			return null;
		}
		return this.getCrpModelById(channelsendApiId);
	}
	
	@Override
	public void deleteCrpsendApi(Integer channelsendApiId) throws ApiException {
		if (null == channelsendApiId) {
			return;
		}
		this.deleteCrpModel(channelsendApiId);
	}
	
	/**
	 * Records and count are read with the same map; on failure the list is null and the count 0,
	 * and only the record count is set on the PageTools.
	 */
	@Override
	public QueryResult<CrpChannelsendApi> queryCrpsendApiPage(Map<String, Object> paramMap) {
		List<CrpChannelsendApi> list = this.queryCrpModelPage(paramMap);
		QueryResult<CrpChannelsendApi> result = new QueryResult<CrpChannelsendApi>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countCrp(paramMap));
        result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Blank tenant code or code returns null without querying; otherwise the same null-on-error
	 * rule as getCrpModelByCode applies.
	 */
	@Override
	public CrpChannelsendApi getCrpsendApiByCode(String tenantCode, String channelsendApiCode)throws ApiException {
		if(StringUtils.isBlank(channelsendApiCode)||StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> paraMap=new HashMap<String, Object>();
		paraMap.put("tenantCode", tenantCode);
		paraMap.put("channelsendApiCode", channelsendApiCode);
		return this.getCrpModelByCode(paraMap);
	}
	
	/**
	 * Blank keys return silently, while a real delete must remove exactly one row or it throws.
	 */
	@Override
	public void deleteCrpsendApiByCode(String tenantCode, String channelsendApiCode)throws ApiException {
		if(StringUtils.isBlank(channelsendApiCode)||StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> paraMap=new HashMap<String, Object>();
		paraMap.put("tenantCode", tenantCode);
		paraMap.put("channelsendApiCode", channelsendApiCode);
		this.delCrpModelByCode(paraMap);
	}

}
