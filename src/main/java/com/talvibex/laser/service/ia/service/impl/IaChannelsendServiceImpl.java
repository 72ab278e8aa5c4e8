/*
 * Implements create, read, update, state-change, delete and paged query for two record kinds:
 * channel-send rows and their Bak counterparts. Each kind has its own mapper and the same sequence
 * of steps. Public methods validate arguments, turn an incoming domain object into a model, and
 * stamp defaults such as data state, timestamps and a generated code before handing the model to
 * the mapper. Mapper exceptions on writes are wrapped in ApiException, while reads log them and
 * return null or zero. Both mappers must be injected through the setters before use, and database
 * time for both kinds always comes from the channel-send mapper.
 */
package com.talvibex.laser.service.ia.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ia.dao.IaChannelsendBakMapper;
import com.talvibex.laser.service.ia.dao.IaChannelsendMapper;
import com.talvibex.laser.service.ia.domain.IaChannelsendBakDomain;
import com.talvibex.laser.service.ia.domain.IaChannelsendBakReDomain;
import com.talvibex.laser.service.ia.domain.IaChannelsendDomain;
import com.talvibex.laser.service.ia.domain.IaChannelsendReDomain;
import com.talvibex.laser.service.ia.model.IaChannelsend;
import com.talvibex.laser.service.ia.model.IaChannelsendBak;
import com.talvibex.laser.service.ia.service.IaChannelsendService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通道发送
 */
public class IaChannelsendServiceImpl extends BaseServiceImpl  implements IaChannelsendService {
	
    /**
     * Prefix for ApiException codes, joined with a method name and a suffix: .ex when the mapper
     * threw, .num when the row count was not exactly one, .null when a state change hit no row.
     * Some methods spell the same prefix out as a literal string instead.
     */
    private static final String SYS_CODE = "ia.tk.IaChannelsendServiceImpl";
	
    /**
     * Used for every channel-send statement and also for reading database time in getSysDate, so
     * it must be set even when only Bak records are handled.
     */
    private IaChannelsendMapper iaChannelsendMapper;
    
    /**
     * Handles every Bak statement except the time lookup; it has to be injected through its setter
     * before any Bak method runs.
     */
    private IaChannelsendBakMapper iaChannelsendBakMapper;
    

	public void setIaChannelsendMapper(IaChannelsendMapper iaChannelsendMapper) {
		this.iaChannelsendMapper = iaChannelsendMapper;
	}

	public void setIaChannelsendBakMapper(IaChannelsendBakMapper iaChannelsendBakMapper) {
		this.iaChannelsendBakMapper = iaChannelsendBakMapper;
	}

	/**
	 * Reads the current time from the database through the channel-send mapper rather than the
	 * local clock. On any failure the error is logged and null is returned, so callers go on and
	 * may store null timestamps instead of failing.
	 */
	private Date getSysDate(){
        try{
        	return this.iaChannelsendMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error("ia.tk.IaChannelsendServiceImpl.getSysDate", e);
        }
        return null;
    }
    
    /**
     * Returns an empty string when the domain passes and a non-blank message otherwise; callers
     * treat any non-blank result as an error. A null domain gives "参数为空", and a non-null domain
     * with a blank tenant code gives exactly "TenantCode为空;", since the tenant code is the only
     * field checked.
     */
    private String checkChannelsend(IaChannelsendDomain iaChannelsendDomain){
    	if(null == iaChannelsendDomain){
            return "参数为空";
        }
        String errorMsg = "";
        if(StringUtils.isBlank(iaChannelsendDomain.getTenantCode()))
			errorMsg +="TenantCode为空;";
        return errorMsg;
    }
    
    /**
     * Fills defaults on a new model before insert: data state 0 if unset, creation time kept when
     * the caller supplied one, and modification time always overwritten. When no code was given,
     * one is taken from the inherited getNo using the tenant code; a caller-supplied non-blank
     * code is kept as it is.
     */
    private void setChannelsendDefault(IaChannelsend iaChannelsend){
        if(null == iaChannelsend){
            return;
        }
        if(null == iaChannelsend.getDataState()){
        	iaChannelsend.setDataState(0);
        }
        // One database time serves both timestamps, so a new row without a caller-given creation
        // time gets equal creation and modification times; if getSysDate failed, both end up null.
        Date sysDate = this.getSysDate();
        if(null == iaChannelsend.getGmtCreate()){
        	iaChannelsend.setGmtCreate(sysDate);
        }
        iaChannelsend.setGmtModified(sysDate);
        if(StringUtils.isBlank(iaChannelsend.getChannelsendCode())){
            iaChannelsend.setChannelsendCode(this.getNo(null, "IaChannelsend", "iaChannelsend", iaChannelsend.getTenantCode()));
        }
    }
    
    /**
     * Returns the mapper's maximum code, or 0 when the call throws; the local variable exists only
     * as that fallback.
     */
    private int getChannelsendMaxCode(){
        int maxCode = 0;
        try {
        	return this.iaChannelsendMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ia.tk.IaChannelsendServiceImpl.getChannelsendMaxCode", e);
        }
        return maxCode;
    }
    
    /**
     * On update only the modification time is restamped; creation time, state and code stay as
     * they are on the model after the copy from the domain.
     */
    private void setChannelsendUpdataDefault(IaChannelsend iaChannelsend){
        if(null == iaChannelsend){
            return;
        }
        iaChannelsend.setGmtModified(this.getSysDate());
    }
    
    /**
     * Inserts one model. A null model is skipped quietly, and any mapper failure is rethrown as
     * ApiException with the .ex code; no row count is checked for inserts.
     */
    private void saveChannelsendModel(IaChannelsend iaChannelsend) throws ApiException{
        if(null == iaChannelsend){
            return;
        }
        try{
        	iaChannelsendMapper.insert(iaChannelsend);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelsendModel.ex", e);
        }
    }
    
	/**
	 * Sends the whole list to a single insertBatch call; a null or empty list does nothing and
	 * raises no error.
	 */
	private void saveChannelsendBatchModel(List<IaChannelsend> iaChannelsendList) throws ApiException {	
		if (null == iaChannelsendList || iaChannelsendList.isEmpty()) {
			return;
		}

		try {
			iaChannelsendMapper.insertBatch(iaChannelsendList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendBatchModel.ex", e);
		}
	}

    /**
     * A null id and a mapper failure both give null, so callers cannot tell a missing row from a
     * database error.
     */
    private IaChannelsend getChannelsendModelById(Integer channelsendId) {
        if(null == channelsendId){
            return null;
        }
        try {
        	return this.iaChannelsendMapper.selectByPrimaryKey(channelsendId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendModelById", e);
            return null;
        }
    }
    
    /**
     * The map must carry the lookup keys; a null or empty map returns null without querying.
     */
    private IaChannelsend getChannelsendModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        try {
        	return this.iaChannelsendMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendModelByCode", e);
            return null;
        }
    }
    
    /**
     * Deletion by code must remove exactly one row: zero rows, or more than one, throws the .num
     * ApiException after the mapper has already run.
     */
    private void delChannelsendModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return ;
        }
        int num = 0;
        try {
        	num = this.iaChannelsendMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delChannelsendModelByCode.num");
        }
    }
    
    /**
     * A null id is skipped. Otherwise the primary-key delete must affect exactly one row, or the
     * .num exception is thrown.
     */
    private void deleteChannelsendModel(Integer channelsendId) throws ApiException {
        if(null == channelsendId){
            return ;
        }
        int num = 0;
        try{
        	num = this.iaChannelsendMapper.deleteByPrimaryKey(channelsendId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteChannelsendModel.num");
        }
    }
    
    /**
     * Writes the full model by primary key and requires exactly one affected row; a null model
     * returns without writing.
     */
    private void updateChannelsendModel(IaChannelsend iaChannelsend) throws ApiException {
        if(null == iaChannelsend){
            return;
        }
        int num = 0;
        try{
        	num = this.iaChannelsendMapper.updateByPrimaryKey(iaChannelsend);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelsendModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateChannelsendModel.num");
        }
    }

    /**
     * Builds the parameter map for a guarded state change with the id, the new dataState and
     * oldDataState, passing oldDataState along even when null. Caller entries in paramMap are
     * added last and so replace the fixed keys on collision: for example, dataState 1 with
     * paramMap {dataState: 2} sends 2. Unlike the full update, any positive row count is accepted,
     * and only zero rows throws .null.
     */
    private void updateStateChannelsendModel(Integer channelsendId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(null == channelsendId || null == dataState){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
		map.put("channelsendId", channelsendId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		} 
        int rows = 0;
        try {
        	rows = iaChannelsendMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("ia.tk.IaChannelsendServiceImpl" + ".updateStateChannelsendModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("ia.tk.IaChannelsendServiceImpl" + ".updateStateChannelsendModel.null");
        }
    }
    
	/**
	 * Works like the id-based state change but is keyed by tenant and code. A blank code or a null
	 * dataState returns without touching the database, while tenantCode is passed through without
	 * a check here.
	 */
	private void updateStateChannelsendModelByCode(String tenantCode,String channelsendCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendCode)|| null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendCode", channelsendCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int rows = 0;
		try {
			rows = iaChannelsendMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("ia.tk.IaChannelsendServiceImpl" + ".updateStateChannelsendModelByCode.ex",e);
		}
		if (rows <= 0) {
			throw new ApiException("ia.tk.IaChannelsendServiceImpl"+ ".updateStateChannelsendModelByCode.null");
		}
	}
    
    /**
     * Creates a blank model when none is given, then calls BeanUtils.copyAllPropertys with the
     * model as first and the domain as second argument and returns that same model. For updates
     * the row just loaded is passed in. A copy failure is logged and yields null.
     */
    private IaChannelsend makeChannelsend(IaChannelsendDomain iaChannelsendDomain, IaChannelsend iaChannelsend) {
        if (null == iaChannelsendDomain) {
            return null;
        }
        if(null == iaChannelsend){
        	iaChannelsend = new IaChannelsend();
        }
        try{
	        BeanUtils.copyAllPropertys(iaChannelsend, iaChannelsendDomain);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsend", e);
            return null;
        }
        return iaChannelsend;
    }
    
    /**
     * Builds a return-domain from a model by the same copy call with the new return-domain first;
     * a copy failure is logged and yields null.
     */
    private IaChannelsendReDomain makeIaChannelsendReDomain(IaChannelsend iaChannelsend) {
        if(null == iaChannelsend){
            return null;
        }
        IaChannelsendReDomain reDomain = new IaChannelsendReDomain();
        try{
	        BeanUtils.copyAllPropertys(reDomain, iaChannelsend);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeIaChannelsendReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * The paramMap goes to the mapper unchanged, so any paging or filter keys must already be in
     * it. A failure returns null rather than an empty list.
     */
    private List<IaChannelsend> queryChannelsendModelPage(Map<String, Object> paramMap) {
        try {
        	return this.iaChannelsendMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendModel", e);
            return null;
        }
    }
    
    /**
     * Returns 0 on failure, which makes a failed count look the same as an empty result.
     */
    private int countChannelsend(Map<String, Object> paramMap) {
    	int count=0;
        try {
        	count = iaChannelsendMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("ia.tk.IaChannelsendServiceImpl.countChannelsend",e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch save. It validates before any conversion and throws on a
     * non-blank message, so input failing the tenant check never reaches the mapper.
     */
    private IaChannelsend createIaChannelsend(IaChannelsendDomain iaChannelsendDomain) {
        String errorMsg = this.checkChannelsend(iaChannelsendDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".saveChannelsend.checkChannelsend", errorMsg);
        }
        IaChannelsend iaChannelsend = this.makeChannelsend(iaChannelsendDomain, null);        
       this.setChannelsendDefault(iaChannelsend);
        
        return iaChannelsend;
    }

    /**
     * Returns the code the model holds after defaults: either the caller's own code or one
     * obtained from getNo.
     */
    public String saveChannelsend(IaChannelsendDomain iaChannelsendDomain) throws ApiException {
        String channelsendCode = "";  
        IaChannelsend iaChannelsend = this.createIaChannelsend(iaChannelsendDomain);
        this.saveChannelsendModel(iaChannelsend);
        channelsendCode = iaChannelsend.getChannelsendCode();
        return channelsendCode;
    }
    
	/**
	 * All domains are validated and converted before the single batch insert, so a failing item
	 * aborts the call before anything is inserted. Only the code of the last item is returned: for
	 * three items with codes A, B and C the result is C. Null or empty input returns null, not an
	 * empty string.
	 */
	public String saveChannelsendBatch(List<IaChannelsendDomain> iaChannelsendDomainList) throws ApiException {	
		if (null == iaChannelsendDomainList || iaChannelsendDomainList.isEmpty()) {
			return null;
		}

		List<IaChannelsend> iaChannelsendModelList = new ArrayList<IaChannelsend>();
		String channelsendCode = "";

		for (IaChannelsendDomain iaChannelsendDomain : iaChannelsendDomainList) {
			IaChannelsend model = this.createIaChannelsend(iaChannelsendDomain);
			channelsendCode = model.getChannelsendCode();
			iaChannelsendModelList.add(model);
		}

		this.saveChannelsendBatchModel(iaChannelsendModelList);

		return channelsendCode;
	}
    
    /**
     * A null id returns here, and a null dataState returns quietly one level down, so neither case
     * reports an error.
     */
    public void updateChannelsendState(Integer channelsendId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(null == channelsendId){
        	return ;
        }
        this.updateStateChannelsendModel(channelsendId,dataState,oldDataState, paramMap);
    }
    
	/**
	 * Both tenant and code must be non-blank. This is the only place the tenant is checked on this
	 * path, because the inner method checks just the code and dataState.
	 */
	public void updateChannelsendStateByCode(String tenantCode,String channelsendCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendCode) ||StringUtils.isBlank(tenantCode)) {
			return;
		}

		this.updateStateChannelsendModelByCode(tenantCode,channelsendCode,dataState,oldDataState, paramMap);
	}

    /**
     * The domain must carry the id of an existing row: a null id and a missing row both end in the
     * .updateChannelsend.null exception, since the lookup returns null for either. The stored row
     * is then copied over from the domain, restamped and written back under the exactly-one-row
     * check.
     */
    public void updateChannelsend(IaChannelsendDomain iaChannelsendDomain) throws ApiException {
    	String errorMsg = this.checkChannelsend(iaChannelsendDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsend.checkChannelsend", errorMsg);
        }
        IaChannelsend oldChannelsendModel = this.getChannelsendModelById(iaChannelsendDomain.getChannelsendId());
        if(null == oldChannelsendModel){
            throw new ApiException(SYS_CODE+".updateChannelsend.null", "数据为空");
        }
        IaChannelsend iaChannelsend = this.makeChannelsend(iaChannelsendDomain, oldChannelsendModel);
        this.setChannelsendUpdataDefault(iaChannelsend);
        this.updateChannelsendModel(iaChannelsend);
    }
    
    /**
     * Returns the stored model itself, not a return-domain. It gives null for a null id, a missing
     * row or a mapper error.
     */
    public IaChannelsend getChannelsend(Integer channelsendId) {
        if(null == channelsendId){
            return null;
        }
        return this.getChannelsendModelById(channelsendId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted, or ApiException is thrown.
     */
    public void deleteChannelsend(Integer channelsendId) throws ApiException {
        if(null == channelsendId){
            return;
        }
        this.deleteChannelsendModel(channelsendId);
    }

	/**
	 * Runs the list query and the count with the same paramMap, and the page carries only the
	 * record count. The list may be null when the query failed, while a failed count falls back to
	 * 0.
	 */
	public QueryResult<IaChannelsend> queryChannelsendPage(Map<String, Object> paramMap) {
		List<IaChannelsend> list = this.queryChannelsendModelPage(paramMap);
		QueryResult<IaChannelsend> result = new QueryResult<IaChannelsend>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countChannelsend(paramMap));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}
    
    /**
     * Both keys are required; if either is blank, null comes back without a query. The mapper's
     * getByCode receives the map keys tenantCode and channelsendCode.
     */
    public IaChannelsend getChannelsendByCode(String tenantCode,String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) ||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendCode", channelsendCode);
        return this.getChannelsendModelByCode(paramMap);
    }

    /**
     * A blank tenant or code is ignored silently; otherwise exactly one matching row must be
     * removed.
     */
    public void deleteChannelsendByCode(String tenantCode,String channelsendCode) throws ApiException {
        if (StringUtils.isBlank(channelsendCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendCode", channelsendCode);
        this.delChannelsendModelByCode(paramMap);
    }
    
    
    
    /**
     * The Bak methods from here on repeat the channel-send flow against the Bak mapper and Bak
     * types; validation again requires only a non-blank TenantCode.
     */
    private String checkChannelsendBak(IaChannelsendBakDomain iaChannelsendBakDomain){
    	if(null == iaChannelsendBakDomain){
            return "参数为空";
        }
        String errorMsg = "";
        if(StringUtils.isBlank(iaChannelsendBakDomain.getTenantCode()))
			errorMsg +="TenantCode为空;";
        return errorMsg;
    }
    
    /**
     * Applies the same defaults as for channel-send rows, with the code drawn from getNo under the
     * Bak names. Database time still comes through the channel-send mapper via getSysDate.
     */
    private void setChannelsendBakDefault(IaChannelsendBak iaChannelsendBak){
        if(null == iaChannelsendBak){
            return;
        }
        if(null == iaChannelsendBak.getDataState()){
        	iaChannelsendBak.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if(null == iaChannelsendBak.getGmtCreate()){
        	iaChannelsendBak.setGmtCreate(sysDate);
        }
        iaChannelsendBak.setGmtModified(sysDate);
        if(StringUtils.isBlank(iaChannelsendBak.getChannelsendBakCode())){
            iaChannelsendBak.setChannelsendBakCode(this.getNo(null, "IaChannelsendBak", "iaChannelsendBak", iaChannelsendBak.getTenantCode()));
        }
    }
    
    /**
     * Returns the Bak mapper's maximum code, or 0 when the call throws.
     */
    private int getChannelsendBakMaxCode(){
        int maxCode = 0;
        try {
        	return this.iaChannelsendBakMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("ia.tk.IaChannelsendServiceImpl.getChannelsendBakMaxCode", e);
        }
        return maxCode;
    }
    
    private void setChannelsendBakUpdataDefault(IaChannelsendBak iaChannelsendBak){
        if(null == iaChannelsendBak){
            return;
        }
        iaChannelsendBak.setGmtModified(this.getSysDate());
    }
    
    private void saveChannelsendBakModel(IaChannelsendBak iaChannelsendBak) throws ApiException{
        if(null == iaChannelsendBak){
            return;
        }
        try{
        	iaChannelsendBakMapper.insert(iaChannelsendBak);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveChannelsendBakModel.ex", e);
        }
    }
    
	/**
	 * Sends the list in one insertBatch call; a null or empty list is skipped, and failures become
	 * the .ex ApiException.
	 */
	private void saveChannelsendBakBatchModel(List<IaChannelsendBak> iaChannelsendBakList) throws ApiException {	
		if (null == iaChannelsendBakList || iaChannelsendBakList.isEmpty()) {
			return;
		}

		try {
			iaChannelsendBakMapper.insertBatch(iaChannelsendBakList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendBakBatchModel.ex", e);
		}
	}

    /**
     * A null id, a missing row and a mapper error all give null.
     */
    private IaChannelsendBak getChannelsendBakModelById(Integer channelsendBakId) {
        if(null == channelsendBakId){
            return null;
        }
        try {
        	return this.iaChannelsendBakMapper.selectByPrimaryKey(channelsendBakId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakModelById", e);
            return null;
        }
    }
    
    private IaChannelsendBak getChannelsendBakModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return null;
        }
        try {
        	return this.iaChannelsendBakMapper.getByCode(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getChannelsendBakModelByCode", e);
            return null;
        }
    }
    
    /**
     * As for channel-send rows, deletion by code requires exactly one affected row, checked after
     * the mapper has run.
     */
    private void delChannelsendBakModelByCode(Map<String, Object> paramMap) {
        if(null == paramMap || paramMap.isEmpty()){
            return ;
        }
        int num = 0;
        try {
        	num = this.iaChannelsendBakMapper.delByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE + ".delChannelsendBakModelByCode.num");
        }
    }
    
    /**
     * Requires exactly one deleted row for a non-null id.
     */
    private void deleteChannelsendBakModel(Integer channelsendBakId) throws ApiException {
        if(null == channelsendBakId){
            return ;
        }
        int num = 0;
        try{
        	num = this.iaChannelsendBakMapper.deleteByPrimaryKey(channelsendBakId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteChannelsendBakModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".deleteChannelsendBakModel.num");
        }
    }
    
    /**
     * Requires exactly one updated row; a null model is skipped without writing.
     */
    private void updateChannelsendBakModel(IaChannelsendBak iaChannelsendBak) throws ApiException {
        if(null == iaChannelsendBak){
            return;
        }
        int num = 0;
        try{
        	num = this.iaChannelsendBakMapper.updateByPrimaryKey(iaChannelsendBak);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateChannelsendBakModel.ex", e);
        }
        if(1 != num){
            throw new ApiException(SYS_CODE+".updateChannelsendBakModel.num");
        }
    }

    /**
     * Caller paramMap entries override channelsendBakId, dataState and oldDataState on collision,
     * and any positive row count passes.
     */
    private void updateStateChannelsendBakModel(Integer channelsendBakId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(null == channelsendBakId || null == dataState){
            return ;
        }
        Map<String,Object> map=new HashMap<String,Object>();
		map.put("channelsendBakId", channelsendBakId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		} 
        int rows = 0;
        try {
        	rows = iaChannelsendBakMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("ia.tk.IaChannelsendServiceImpl" + ".updateStateChannelsendBakModel.ex", e);
        }
        if (rows <= 0) {
            throw new ApiException("ia.tk.IaChannelsendServiceImpl" + ".updateStateChannelsendBakModel.null");
        }
    }
    
	/**
	 * A blank code or a null dataState returns quietly; tenantCode is put in the map unchecked.
	 */
	private void updateStateChannelsendBakModelByCode(String tenantCode,String channelsendBakCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode)|| null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendBakCode", channelsendBakCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}
		int rows = 0;
		try {
			rows = iaChannelsendBakMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException("ia.tk.IaChannelsendServiceImpl" + ".updateStateChannelsendBakModelByCode.ex",e);
		}
		if (rows <= 0) {
			throw new ApiException("ia.tk.IaChannelsendServiceImpl"+ ".updateStateChannelsendBakModelByCode.null");
		}
	}
    
    /**
     * Creates a blank Bak model when none is given and returns the same object after the copy; a
     * copy failure is logged and yields null.
     */
    private IaChannelsendBak makeChannelsendBak(IaChannelsendBakDomain iaChannelsendBakDomain, IaChannelsendBak iaChannelsendBak) {
        if (null == iaChannelsendBakDomain) {
            return null;
        }
        if(null == iaChannelsendBak){
        	iaChannelsendBak = new IaChannelsendBak();
        }
        try{
	        BeanUtils.copyAllPropertys(iaChannelsendBak, iaChannelsendBakDomain);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeChannelsendBak", e);
            return null;
        }
        return iaChannelsendBak;
    }
    
    /**
     * A copy failure is logged and gives null, as does a null model.
     */
    private IaChannelsendBakReDomain makeIaChannelsendBakReDomain(IaChannelsendBak iaChannelsendBak) {
        if(null == iaChannelsendBak){
            return null;
        }
        IaChannelsendBakReDomain reDomain = new IaChannelsendBakReDomain();
        try{
	        BeanUtils.copyAllPropertys(reDomain, iaChannelsendBak);
        }catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeIaChannelsendBakReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * A failure returns null, while the count below returns 0 on failure.
     */
    private List<IaChannelsendBak> queryChannelsendBakModelPage(Map<String, Object> paramMap) {
        try {
        	return this.iaChannelsendBakMapper.query(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryChannelsendBakModel", e);
            return null;
        }
    }
    
    private int countChannelsendBak(Map<String, Object> paramMap) {
    	int count=0;
        try {
        	count = iaChannelsendBakMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error("ia.tk.IaChannelsendServiceImpl.countChannelsendBak",e);
        }
        return count;
    }
    
    /**
     * A validation failure throws with the saveChannelsendBak code, even when this is reached from
     * the batch save.
     */
    private IaChannelsendBak createIaChannelsendBak(IaChannelsendBakDomain iaChannelsendBakDomain) {
        String errorMsg = this.checkChannelsendBak(iaChannelsendBakDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".saveChannelsendBak.checkChannelsendBak", errorMsg);
        }
        IaChannelsendBak iaChannelsendBak = this.makeChannelsendBak(iaChannelsendBakDomain, null);        
       this.setChannelsendBakDefault(iaChannelsendBak);
        
        return iaChannelsendBak;
    }

    public String saveChannelsendBak(IaChannelsendBakDomain iaChannelsendBakDomain) throws ApiException {
        String channelsendBakCode = "";  
        IaChannelsendBak iaChannelsendBak = this.createIaChannelsendBak(iaChannelsendBakDomain);
        this.saveChannelsendBakModel(iaChannelsendBak);
        channelsendBakCode = iaChannelsendBak.getChannelsendBakCode();
        return channelsendBakCode;
    }
    
	/**
	 * Returns only the last item's code; nothing is inserted if any item fails validation, and
	 * null or empty input gives null.
	 */
	public String saveChannelsendBakBatch(List<IaChannelsendBakDomain> iaChannelsendBakDomainList) throws ApiException {	
		if (null == iaChannelsendBakDomainList || iaChannelsendBakDomainList.isEmpty()) {
			return null;
		}

		List<IaChannelsendBak> iaChannelsendBakModelList = new ArrayList<IaChannelsendBak>();
		String channelsendBakCode = "";

		for (IaChannelsendBakDomain iaChannelsendBakDomain : iaChannelsendBakDomainList) {
			IaChannelsendBak model = this.createIaChannelsendBak(iaChannelsendBakDomain);
			channelsendBakCode = model.getChannelsendBakCode();
			iaChannelsendBakModelList.add(model);
		}

		this.saveChannelsendBakBatchModel(iaChannelsendBakModelList);

		return channelsendBakCode;
	}
    
    /**
     * A null id returns here, and a null dataState returns one level down, both without error.
     */
    public void updateChannelsendBakState(Integer channelsendBakId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if(null == channelsendBakId){
        	return ;
        }
        this.updateStateChannelsendBakModel(channelsendBakId,dataState,oldDataState, paramMap);
    }
    
	/**
	 * The tenant is checked only here; the inner method tests just the code and dataState.
	 */
	public void updateChannelsendBakStateByCode(String tenantCode,String channelsendBakCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendBakCode) ||StringUtils.isBlank(tenantCode)) {
			return;
		}

		this.updateStateChannelsendBakModelByCode(tenantCode,channelsendBakCode,dataState,oldDataState, paramMap);
	}

    /**
     * Needs the id of an existing Bak row: a null id and a missing row both throw
     * .updateChannelsendBak.null before anything is written.
     */
    public void updateChannelsendBak(IaChannelsendBakDomain iaChannelsendBakDomain) throws ApiException {
    	String errorMsg = this.checkChannelsendBak(iaChannelsendBakDomain);
        if(StringUtils.isNotBlank(errorMsg)){
            throw new ApiException(SYS_CODE+".updateChannelsendBak.checkChannelsendBak", errorMsg);
        }
        IaChannelsendBak oldChannelsendBakModel = this.getChannelsendBakModelById(iaChannelsendBakDomain.getChannelsendBakId());
        if(null == oldChannelsendBakModel){
            throw new ApiException(SYS_CODE+".updateChannelsendBak.null", "数据为空");
        }
        IaChannelsendBak iaChannelsendBak = this.makeChannelsendBak(iaChannelsendBakDomain, oldChannelsendBakModel);
        this.setChannelsendBakUpdataDefault(iaChannelsendBak);
        this.updateChannelsendBakModel(iaChannelsendBak);
    }
    
    /**
     * Returns the stored Bak model, or null for a null id, a missing row or a mapper error.
     */
    public IaChannelsendBak getChannelsendBak(Integer channelsendBakId) {
        if(null == channelsendBakId){
            return null;
        }
        return this.getChannelsendBakModelById(channelsendBakId);
    }

    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException {
        if(null == channelsendBakId){
            return;
        }
        this.deleteChannelsendBakModel(channelsendBakId);
    }

	/**
	 * Pairs a list that may be null with a count that falls back to 0, both built from the same
	 * paramMap.
	 */
	public QueryResult<IaChannelsendBak> queryChannelsendBakPage(Map<String, Object> paramMap) {
		List<IaChannelsendBak> list = this.queryChannelsendBakModelPage(paramMap);
		QueryResult<IaChannelsendBak> result = new QueryResult<IaChannelsendBak>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countChannelsendBak(paramMap));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}
    
    /**
     * Both keys must be non-blank; the map keys tenantCode and channelsendBakCode go to the Bak
     * mapper's getByCode.
     */
    public IaChannelsendBak getChannelsendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) ||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendBakCode", channelsendBakCode);
        return this.getChannelsendBakModelByCode(paramMap);
    }

    /**
     * A blank key is ignored silently; otherwise exactly one Bak row must be removed.
     */
    public void deleteChannelsendBakByCode(String tenantCode,String channelsendBakCode) throws ApiException {
        if (StringUtils.isBlank(channelsendBakCode) || StringUtils.isBlank(tenantCode)) {
            return ;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("tenantCode", tenantCode);
		paramMap.put("channelsendBakCode", channelsendBakCode);
        this.delChannelsendBakModelByCode(paramMap);
    }

}
