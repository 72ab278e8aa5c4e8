/*
 * Implements the service for two tenant-scoped record kinds, channel-send APIs and their
 * configurations, by turning domain objects into model rows and handing them to two injected
 * mappers. Saves and full updates follow one path: validate (a tenant code is required), copy the
 * domain into a model, fill defaults such as data state 0, database timestamps and a generated
 * code, then insert or update. State changes and deletes go straight to the mapper by id, or by
 * tenant code plus code. Reads log mapper failures and return null or zero, while writes wrap
 * failures in ApiException and also throw on an unexpected row count. Both mapper setters must be
 * called before use, and getSysDate always reads the time through the api mapper, for both record
 * kinds.
 */
package com.talvibex.laser.service.evaluate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.dao.ResChannelsendApiMapper;
import com.talvibex.laser.service.evaluate.dao.ResChannelsendApiconfMapper;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendApiDomain;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendApiReDomain;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendApiconfDomain;
import com.talvibex.laser.service.evaluate.domain.ResChannelsendApiconfReDomain;
import com.talvibex.laser.service.evaluate.model.ResChannelsendApi;
import com.talvibex.laser.service.evaluate.model.ResChannelsendApiconf;
import com.talvibex.laser.service.evaluate.service.ResChannelsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResChannelsendApiServiceImpl extends BaseServiceImpl implements ResChannelsendApiService {
	/**
	 * Prefix for every log entry and ApiException code raised here. It is followed by the method
	 * name and, for exceptions, a suffix: .ex for a mapper failure, .num for a row count other
	 * than one, or .null for no affected or found row.
	 */
	private static final String SYS_CODE = "res.ResChannelsendApiServiceImpl";
	/**
	 * Mapper for the channel-send API table, injected through the setter below. It is also the
	 * only source of the current time used by both record kinds.
	 */
	private ResChannelsendApiMapper resChannelsendApiMapper;

    public void setResChannelsendApiMapper(ResChannelsendApiMapper resChannelsendApiMapper) {  
        this.resChannelsendApiMapper = resChannelsendApiMapper;
    }
	/**
	 * Mapper for the configuration table, used only by the configuration methods.
	 */
	private ResChannelsendApiconfMapper resChannelsendApiconfMapper;

    public void setResChannelsendApiconfMapper(ResChannelsendApiconfMapper resChannelsendApiconfMapper) {  
        this.resChannelsendApiconfMapper = resChannelsendApiconfMapper;
    }
    /**
     * Asks the api mapper for the current date through selectSysDate instead of reading the local
     * clock. On any failure it logs and returns null, and the default setters then store that null
     * as the timestamp.
     */
    private Date getSysDate() {
    	try{
    		return resChannelsendApiMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
	}
	/**
	 * Returns an empty string when the domain passes and a message otherwise: the parameter-empty
	 * text for a null domain, or appended messages each ending in ';'. Only a blank tenant code is
	 * checked, so a tenantCode of "  " yields the TenantCode message, and callers turn any
	 * non-blank result into an ApiException.
	 */
	private String checkChannelsendApi(ResChannelsendApiDomain resChannelsendApiDomain) {
		if (null == resChannelsendApiDomain) {
			return "参数为空";
		}
		String err = "";
		if(StringUtils.isBlank(resChannelsendApiDomain.getTenantCode())){
			err+="TenantCode为空;";
		}
		return err;
	}

	/**
	 * Fills insert defaults in place. Data state becomes 0 when unset, creation time is set only
	 * when absent, and modification time is always set. A single getSysDate call feeds both
	 * stamps, so a new row gets equal create and modify times.
	 */
	private void setChannelsendApiDefault(ResChannelsendApi resChannelsendApi) {
		if (null == resChannelsendApi) {
			return;
		}
		if(null == resChannelsendApi.getDataState()){
			resChannelsendApi.setDataState(0);
		}
		Date sysDate = getSysDate();
		if(null == resChannelsendApi.getGmtCreate()){
			resChannelsendApi.setGmtCreate(sysDate);
		}
		resChannelsendApi.setGmtModified(sysDate);
		// Only a blank code is replaced by one from the inherited getNo, keyed with the tenant
		// code, so a code supplied by the caller is kept; saveChannelsendApi returns whichever
		// code ends up here.
		if (StringUtils.isBlank(resChannelsendApi.getChannelsendApiCode())){
			resChannelsendApi.setChannelsendApiCode(getNo(null,"ResChannelsendApi","resChannelsendApi",resChannelsendApi.getTenantCode()));
		}
	}
	/**
	 * Returns the mapper's maximum code, or 0 after logging if the query fails.
	 */
	private int  getChannelsendApiMaxCode() {
		int maxCode=0;
    	try{
    		return resChannelsendApiMapper.getMaxCode();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getChannelsendApiMaxCode", e);
    	}
		return maxCode;
	}
    /**
     * Update defaults only refresh the modification time; creation time and data state keep
     * whatever the model already holds.
     */
    private void setChannelsendApiUpdataDefault(ResChannelsendApi resChannelsendApi) {
		if (null == resChannelsendApi) {
			return;
		}
		resChannelsendApi.setGmtModified(getSysDate());
	}

	/**
	 * Inserts one row. A null model is ignored silently, and a mapper failure becomes ApiException
	 * with the .ex code; unlike updates, no row count is checked.
	 */
	private void saveChannelsendApiModel(ResChannelsendApi resChannelsendApi) throws ApiException {
		if (null == resChannelsendApi) {
			return;
		}
		try {
			resChannelsendApiMapper.insert(resChannelsendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiModel.ex", e);
		}
	}
	/**
	 * Sends all models to the mapper in a single insertBatch call; null or empty lists do nothing.
	 */
	private void saveChannelsendApiBatchModel(List<ResChannelsendApi> resChannelsendApiList) throws ApiException {
		if (null == resChannelsendApiList || resChannelsendApiList.isEmpty()) {
			return;
		}
		try {
			resChannelsendApiMapper.insertBatch(resChannelsendApiList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiBatchModel.ex", e);
		}
	}
	/**
	 * Lookup by primary key. A null id and a mapper failure both give null, so callers cannot tell
	 * a missing row from a failed query.
	 */
	private ResChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
		if (null == channelsendApiId) {
			return null;
		}
		try {
			return resChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiModelById", e);
			return null;
		}
    }

	/**
	 * paramMap holds tenantCode and channelsendApiCode, as built by getChannelsendApiByCode; a
	 * null or empty map returns null without querying.
	 */
	private ResChannelsendApi getChannelsendApiModelByCode(Map<String ,Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
			return resChannelsendApiMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiModelByCode", e);
			return null;
		}
    }

    /**
     * Deletes by tenant and code and requires exactly one affected row. Both 0 rows (no match) and
     * 2 rows throw the .num ApiException; in the 2-row case the mapper call has already run when
     * the exception is raised.
     */
    private void delChannelsendApiModelByCode(Map<String ,Object> paramMap) {
    	if (null == paramMap || paramMap.isEmpty()) {
			return ;
		}
		int count;
		try {
			count= resChannelsendApiMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.ex", e);
		}
		if(1!=count){
			throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.num");
		}
    }
	/**
	 * The same exactly-one rule applies to deletion by primary key, so a key that matches nothing
	 * throws .num.
	 */
	private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
		if (null == channelsendApiId) {
			return;
		}
    	int count =0;
		try {
			count =  resChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.ex", e);
		}
		if(1!=count){
			throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.num");
		}
	}
	/**
	 * Writes the whole model by primary key and requires exactly one updated row.
	 */
	private void updateChannelsendApiModel(ResChannelsendApi resChannelsendApi) throws ApiException {
		if (null ==resChannelsendApi) {
			return;
		}
		int count=0;
		try {
			count= resChannelsendApiMapper.updateByPrimaryKey(resChannelsendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateChannelsendApiModel.ex", e);
		}
		if(1!=count){
			throw new ApiException(SYS_CODE+".updateChannelsendApiModel.num");
		}
	}
	/**
	 * Builds the parameter map for a state transition. A null dataState makes the call a silent
	 * no-op, while oldDataState is put in the map even when it is null.
	 */
	private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState,Integer oldDataState, Map<String ,Object> paramMap) throws ApiException {
		if (null == channelsendApiId || null == dataState) {
			return;
		}
    	Map<String ,Object> map = new HashMap<String ,Object>();
		map.put("channelsendApiId", channelsendApiId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// Caller entries are added last and so override the fixed keys. With dataState 1 and
		// paramMap {dataState=2}, the mapper receives 2.
		if(null!=paramMap&&!paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int count=0;
		try {
			count= resChannelsendApiMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.ex", e);
		}
		// Any positive count is accepted, unlike the exactly-one checks of update and delete; only
		// 0 rows throws .null.
		if(count<=0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.null");
		}
	}
    /**
     * Code-based variant of the state change. tenantCode goes into the map unchecked here, but the
     * public caller rejects a blank one before reaching this point.
     */
    private void updateStateChannelsendApiModelByCode(String tenantCode,String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
    	if (StringUtils.isBlank(channelsendApiCode) || null == dataState) {
			return;
		}
    	Map<String ,Object> map = new HashMap<String ,Object>();
    	map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int count=0;
		try {
			count= resChannelsendApiMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.ex", e);
		}
		// Matching is by tenant and code rather than by key, so more than one row may change; only
		// zero rows is treated as an error.
		if(count<=0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.null");
		}
	}
    /**
     * Passes the model and the domain to BeanUtils.copyAllPropertys, with a new model created when
     * none is given. The update path passes the row it just loaded, so the copy starts from the
     * stored record. A copy failure is logged and yields null.
     */
    private ResChannelsendApi makeChannelsendApi(ResChannelsendApiDomain resChannelsendApiDomain,ResChannelsendApi resChannelsendApi) {
		if (null == resChannelsendApiDomain) {
			return null;
		}
		if(null == resChannelsendApi){
			resChannelsendApi = new ResChannelsendApi();
		}
		try {
			BeanUtils.copyAllPropertys(resChannelsendApi, resChannelsendApiDomain);
		} catch(Exception e){
			this.logger.error(SYS_CODE+".makeChannelsendApi", e);
			return null;
		}
		return resChannelsendApi;
	}

	/**
	 * Builds a fresh response domain from a model with the same property copy; returns null for a
	 * null model or a failed copy.
	 */
	private ResChannelsendApiReDomain makeResChannelsendApiReDomain(ResChannelsendApi resChannelsendApi) {
		if (null == resChannelsendApi) {
			return null;
		}
		ResChannelsendApiReDomain resChannelsendApiReDomain = new ResChannelsendApiReDomain();
		try {
			BeanUtils.copyAllPropertys(resChannelsendApiReDomain, resChannelsendApi);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeResChannelsendApiReDomain", e);
			return null;
		}
		return resChannelsendApiReDomain;
	}
    /**
     * Passes paramMap unchanged to the mapper, so paging and filter keys are whatever the caller
     * put in it. A failure gives null, not an empty list.
     */
    private List<ResChannelsendApi> queryChannelsendApiModelPage(Map<String,Object> paramMap) {    	    
		try {
			return resChannelsendApiMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryChannelsendApiModel", e);
			return null;
		}
    }

	/**
	 * Counts with the same map as the page query; returns 0 after logging if the count fails.
	 */
	private int countChannelsendApi(Map<String,Object> paramMap) {
		int count=0;
		try {
			count= resChannelsendApiMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countChannelsendApi", e);
		}
		return count;
	}
    /**
     * Shared by single and batch save. It rejects invalid input with an ApiException carrying the
     * check message, then converts the domain and applies insert defaults. Checking first means a
     * null domain produces the parameter message rather than reaching conversion.
     */
    private ResChannelsendApi createResChannelsendApi(ResChannelsendApiDomain resChannelsendApiDomain) {
		String errMsg = this.checkChannelsendApi(resChannelsendApiDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".saveChannelsendApi.checkChannelsendApi",errMsg);
		}
		ResChannelsendApi resChannelsendApi = makeChannelsendApi(resChannelsendApiDomain,null);
		this.setChannelsendApiDefault(resChannelsendApi);
		return resChannelsendApi;
	}
	/**
	 * Same validation as checkChannelsendApi, applied to configuration domains: an empty string
	 * means the domain passes.
	 */
	private String checkChannelsendApiconf(ResChannelsendApiconfDomain resChannelsendApiconfDomain) {
		if (null == resChannelsendApiconfDomain) {
			return "参数为空";
		}
		String err = "";
		if(StringUtils.isBlank(resChannelsendApiconfDomain.getTenantCode())){
			err+="TenantCode为空;";
		}
		return err;
	}

	/**
	 * Insert defaults for configurations, mirroring setChannelsendApiDefault: state 0 if unset,
	 * creation time if absent, modification time always, and a getNo code under the
	 * ResChannelsendApiconf keys when the code is blank.
	 */
	private void setChannelsendApiconfDefault(ResChannelsendApiconf resChannelsendApiconf) {
		if (null == resChannelsendApiconf) {
			return;
		}
		if(null == resChannelsendApiconf.getDataState()){
			resChannelsendApiconf.setDataState(0);
		}
		// The time still comes through the api mapper via getSysDate, so both tables take their
		// stamps from the same source.
		Date sysDate = getSysDate();
		if(null == resChannelsendApiconf.getGmtCreate()){
			resChannelsendApiconf.setGmtCreate(sysDate);
		}
		resChannelsendApiconf.setGmtModified(sysDate);
		if (StringUtils.isBlank(resChannelsendApiconf.getChannelsendApiconfCode())){
			resChannelsendApiconf.setChannelsendApiconfCode(getNo(null,"ResChannelsendApiconf","resChannelsendApiconf",resChannelsendApiconf.getTenantCode()));
		}
	}
	/**
	 * Maximum code from the configuration mapper, or 0 when the query fails.
	 */
	private int  getChannelsendApiconfMaxCode() {
		int maxCode=0;
    	try{
    		return resChannelsendApiconfMapper.getMaxCode();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getChannelsendApiconfMaxCode", e);
    	}
		return maxCode;
	}
    /**
     * Only the modification time changes on a configuration update.
     */
    private void setChannelsendApiconfUpdataDefault(ResChannelsendApiconf resChannelsendApiconf) {
		if (null == resChannelsendApiconf) {
			return;
		}
		resChannelsendApiconf.setGmtModified(getSysDate());
	}

	/**
	 * Inserts one configuration row. A null model is skipped, and a mapper failure becomes
	 * ApiException with the .ex code.
	 */
	private void saveChannelsendApiconfModel(ResChannelsendApiconf resChannelsendApiconf) throws ApiException {
		if (null == resChannelsendApiconf) {
			return;
		}
		try {
			resChannelsendApiconfMapper.insert(resChannelsendApiconf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiconfModel.ex", e);
		}
	}
	/**
	 * Inserts the whole configuration list in one mapper call; null or empty lists do nothing.
	 */
	private void saveChannelsendApiconfBatchModel(List<ResChannelsendApiconf> resChannelsendApiconfList) throws ApiException {
		if (null == resChannelsendApiconfList || resChannelsendApiconfList.isEmpty()) {
			return;
		}
		try {
			resChannelsendApiconfMapper.insertBatch(resChannelsendApiconfList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiconfBatchModel.ex", e);
		}
	}
	/**
	 * A null id or a failed query both return null.
	 */
	private ResChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
		if (null == channelsendApiconfId) {
			return null;
		}
		try {
			return resChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiconfModelById", e);
			return null;
		}
    }

	/**
	 * Expects the tenantCode and channelsendApiconfCode map built by getChannelsendApiconfByCode;
	 * an empty map returns null.
	 */
	private ResChannelsendApiconf getChannelsendApiconfModelByCode(Map<String ,Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
			return resChannelsendApiconfMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiconfModelByCode", e);
			return null;
		}
    }

    /**
     * Exactly one configuration row must be deleted for the tenant and code; otherwise .num is
     * thrown.
     */
    private void delChannelsendApiconfModelByCode(Map<String ,Object> paramMap) {
    	if (null == paramMap || paramMap.isEmpty()) {
			return ;
		}
		int count;
		try {
			count= resChannelsendApiconfMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.ex", e);
		}
		if(1!=count){
			throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.num");
		}
    }
	/**
	 * Deletion by key must also affect exactly one row.
	 */
	private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
		if (null == channelsendApiconfId) {
			return;
		}
    	int count =0;
		try {
			count =  resChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.ex", e);
		}
		if(1!=count){
			throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.num");
		}
	}
	/**
	 * The full configuration update must change exactly one row.
	 */
	private void updateChannelsendApiconfModel(ResChannelsendApiconf resChannelsendApiconf) throws ApiException {
		if (null ==resChannelsendApiconf) {
			return;
		}
		int count=0;
		try {
			count= resChannelsendApiconfMapper.updateByPrimaryKey(resChannelsendApiconf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.ex", e);
		}
		if(1!=count){
			throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.num");
		}
	}
	/**
	 * Builds the state map keyed by channelsendApiconfId. As in the api variant, paramMap entries
	 * are added afterwards and override these keys.
	 */
	private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState,Integer oldDataState, Map<String ,Object> paramMap) throws ApiException {
		if (null == channelsendApiconfId || null == dataState) {
			return;
		}
    	Map<String ,Object> map = new HashMap<String ,Object>();
		map.put("channelsendApiconfId", channelsendApiconfId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=paramMap&&!paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int count=0;
		try {
			count= resChannelsendApiconfMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.ex", e);
		}
		if(count<=0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.null");
		}
	}
    /**
     * Code-based configuration state change. More than one affected row is accepted, and none
     * throws .null.
     */
    private void updateStateChannelsendApiconfModelByCode(String tenantCode,String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException {
    	if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState) {
			return;
		}
    	Map<String ,Object> map = new HashMap<String ,Object>();
    	map.put("tenantCode", tenantCode);
		map.put("channelsendApiconfCode", channelsendApiconfCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int count=0;
		try {
			count= resChannelsendApiconfMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.ex", e);
		}
		if(count<=0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.null");
		}
	}
    /**
     * Copies a configuration domain into the given model or a new one; logs and returns null if
     * the copy fails.
     */
    private ResChannelsendApiconf makeChannelsendApiconf(ResChannelsendApiconfDomain resChannelsendApiconfDomain,ResChannelsendApiconf resChannelsendApiconf) {
		if (null == resChannelsendApiconfDomain) {
			return null;
		}
		if(null == resChannelsendApiconf){
			resChannelsendApiconf = new ResChannelsendApiconf();
		}
		try {
			BeanUtils.copyAllPropertys(resChannelsendApiconf, resChannelsendApiconfDomain);
		} catch(Exception e){
			this.logger.error(SYS_CODE+".makeChannelsendApiconf", e);
			return null;
		}
		return resChannelsendApiconf;
	}

	/**
	 * Builds the configuration response domain by property copy, giving null on a null model or a
	 * copy failure.
	 */
	private ResChannelsendApiconfReDomain makeResChannelsendApiconfReDomain(ResChannelsendApiconf resChannelsendApiconf) {
		if (null == resChannelsendApiconf) {
			return null;
		}
		ResChannelsendApiconfReDomain resChannelsendApiconfReDomain = new ResChannelsendApiconfReDomain();
		try {
			BeanUtils.copyAllPropertys(resChannelsendApiconfReDomain, resChannelsendApiconf);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeResChannelsendApiconfReDomain", e);
			return null;
		}
		return resChannelsendApiconfReDomain;
	}
    /**
     * Configuration list query with the caller's map unchanged; returns null on failure.
     */
    private List<ResChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String,Object> paramMap) {    	    
		try {
			return resChannelsendApiconfMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryChannelsendApiconfModel", e);
			return null;
		}
    }

	/**
	 * Configuration count with the same map, or 0 after a logged failure.
	 */
	private int countChannelsendApiconf(Map<String,Object> paramMap) {
		int count=0;
		try {
			count= resChannelsendApiconfMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countChannelsendApiconf", e);
		}
		return count;
	}
    /**
     * Validate-then-build step shared by the single and batch configuration saves.
     */
    private ResChannelsendApiconf createResChannelsendApiconf(ResChannelsendApiconfDomain resChannelsendApiconfDomain) {
		String errMsg = this.checkChannelsendApiconf(resChannelsendApiconfDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".saveChannelsendApiconf.checkChannelsendApiconf",errMsg);
		}
		ResChannelsendApiconf resChannelsendApiconf = makeChannelsendApiconf(resChannelsendApiconfDomain,null);
		this.setChannelsendApiconfDefault(resChannelsendApiconf);
		return resChannelsendApiconf;
	}


	 /****************************** resChannelsendApi 服务 ******************************/
     public String saveChannelsendApi(ResChannelsendApiDomain resChannelsendApiDomain)  throws ApiException {
		// Create path: validate, convert, default, insert, then return the code, which is the
		// generated one when the domain had none.
		ResChannelsendApi resChannelsendApi = createResChannelsendApi(resChannelsendApiDomain);
		saveChannelsendApiModel(resChannelsendApi);
		return resChannelsendApi.getChannelsendApiCode() ;
    }

	@Override
	public String saveChannelsendApiBatch(List<ResChannelsendApiDomain> resChannelsendApiDomainList) throws ApiException {
		// A null or empty list returns null rather than an empty code.
		if(null == resChannelsendApiDomainList || resChannelsendApiDomainList.isEmpty()){
			return null;
		}
		List<ResChannelsendApi> resChannelsendApiList = new ArrayList<ResChannelsendApi>();
		String code = "";
		// Every element is validated and defaulted before anything is inserted, so one invalid
		// element throws before the batch insert and nothing is written.
		for(ResChannelsendApiDomain resChannelsendApiDomain : resChannelsendApiDomainList){
			ResChannelsendApi resChannelsendApi = createResChannelsendApi(resChannelsendApiDomain);
			// code is overwritten on each pass, so the result is the code of the last element; for
			// three domains it is the third one's code.
			code = resChannelsendApi.getChannelsendApiCode();
			resChannelsendApiList.add(resChannelsendApi);
		}
		saveChannelsendApiBatchModel(resChannelsendApiList);
		return code ;
	}
    /**
     * Only the id is checked here; a null dataState is then ignored silently by the private
     * method.
     */
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendApiId) {
				return  ;
		}
		updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, paramMap);
    }

    /**
     * Both tenant and code must be non-blank; if either is blank the call does nothing.
     */
    public void updateChannelsendApiStateByCode(String tenantCode,String channelsendApiCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
			return  ;
		}
		updateStateChannelsendApiModelByCode(tenantCode,channelsendApiCode, dataState, oldDataState, paramMap);
    }
    /**
     * Full update. After validation, the stored row is loaded by the domain's id, and a null id or
     * a missing row throws .null with the data-empty message. The domain is copied over the loaded
     * row, the modification time is refreshed, and exactly one row must be updated.
     */
    public void updateChannelsendApi(ResChannelsendApiDomain resChannelsendApiDomain) throws ApiException {
		String errMsg = checkChannelsendApi(resChannelsendApiDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi",errMsg);
		}
		ResChannelsendApi oldResChannelsendApi = getChannelsendApiModelById(resChannelsendApiDomain.getChannelsendApiId());
		if(null == oldResChannelsendApi){
			throw new ApiException(SYS_CODE+".updateChannelsendApi.null","数据为空");
		}
		ResChannelsendApi resChannelsendApi = makeChannelsendApi(resChannelsendApiDomain,oldResChannelsendApi);
		setChannelsendApiUpdataDefault(resChannelsendApi);
		updateChannelsendApiModel(resChannelsendApi);
    }
    /**
     * Returns the stored model, not a response domain; null for a null id, a missing row or a
     * failed query.
     */
    public ResChannelsendApi getChannelsendApi(Integer channelsendApiId) {
		if(null == channelsendApiId){
			return null;
		}
		return getChannelsendApiModelById(channelsendApiId);
    }
    /**
     * A null id does nothing; otherwise exactly one row must be deleted.
     */
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
		if (null == channelsendApiId) {
			return ;
		}
		deleteChannelsendApiModel(channelsendApiId);
    }

	/**
	 * Runs the list query and the count with the same paramMap; only the record count is set on
	 * PageTools here. If the query fails, the list is null while the count may still be positive.
	 */
	public QueryResult<ResChannelsendApi> queryChannelsendApiPage(Map<String, Object> paramMap) {
		List<ResChannelsendApi> list = queryChannelsendApiModelPage(paramMap);
		QueryResult<ResChannelsendApi> result = new QueryResult<ResChannelsendApi>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelsendApi(paramMap));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Builds the tenantCode and channelsendApiCode map expected by getByCode; a blank tenant or
	 * code returns null without querying.
	 */
	public ResChannelsendApi getChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException {
		if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode",tenantCode);
		map.put("channelsendApiCode",channelsendApiCode);
		return getChannelsendApiModelByCode(map);
	}

	/**
	 * A blank tenant or code is ignored; otherwise the deletion must hit exactly one row.
	 */
	public void deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException {
		if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
			return  ;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode",tenantCode);
		map.put("channelsendApiCode",channelsendApiCode);
		delChannelsendApiModelByCode(map);
	}


	 /****************************** resChannelsendApiconf 服务 ******************************/
     public String saveChannelsendApiconf(ResChannelsendApiconfDomain resChannelsendApiconfDomain)  throws ApiException {
		// Same create path for configurations, returning the supplied or generated configuration
		// code.
		ResChannelsendApiconf resChannelsendApiconf = createResChannelsendApiconf(resChannelsendApiconfDomain);
		saveChannelsendApiconfModel(resChannelsendApiconf);
		return resChannelsendApiconf.getChannelsendApiconfCode() ;
    }

	@Override
	public String saveChannelsendApiconfBatch(List<ResChannelsendApiconfDomain> resChannelsendApiconfDomainList) throws ApiException {
		// A null or empty configuration list returns null.
		if(null == resChannelsendApiconfDomainList || resChannelsendApiconfDomainList.isEmpty()){
			return null;
		}
		List<ResChannelsendApiconf> resChannelsendApiconfList = new ArrayList<ResChannelsendApiconf>();
		String code = "";
		// All configuration elements are built and checked before the single batch insert, and the
		// last element's code is returned.
		for(ResChannelsendApiconfDomain resChannelsendApiconfDomain : resChannelsendApiconfDomainList){
			ResChannelsendApiconf resChannelsendApiconf = createResChannelsendApiconf(resChannelsendApiconfDomain);
			code = resChannelsendApiconf.getChannelsendApiconfCode();
			resChannelsendApiconfList.add(resChannelsendApiconf);
		}
		saveChannelsendApiconfBatchModel(resChannelsendApiconfList);
		return code ;
	}
    /**
     * Only the id is required here; a null dataState makes the private call a no-op.
     */
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == channelsendApiconfId) {
				return  ;
		}
		updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, paramMap);
    }

    /**
     * A blank tenant or configuration code makes this a no-op.
     */
    public void updateChannelsendApiconfStateByCode(String tenantCode,String channelsendApiconfCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
			return  ;
		}
		updateStateChannelsendApiconfModelByCode(tenantCode,channelsendApiconfCode, dataState, oldDataState, paramMap);
    }
    /**
     * Validates, loads the stored configuration by id (throwing .null if absent), copies the
     * domain over it, refreshes the modification time and requires one updated row.
     */
    public void updateChannelsendApiconf(ResChannelsendApiconfDomain resChannelsendApiconfDomain) throws ApiException {
		String errMsg = checkChannelsendApiconf(resChannelsendApiconfDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".updateChannelsendApiconf.checkChannelsendApiconf",errMsg);
		}
		ResChannelsendApiconf oldResChannelsendApiconf = getChannelsendApiconfModelById(resChannelsendApiconfDomain.getChannelsendApiconfId());
		if(null == oldResChannelsendApiconf){
			throw new ApiException(SYS_CODE+".updateChannelsendApiconf.null","数据为空");
		}
		ResChannelsendApiconf resChannelsendApiconf = makeChannelsendApiconf(resChannelsendApiconfDomain,oldResChannelsendApiconf);
		setChannelsendApiconfUpdataDefault(resChannelsendApiconf);
		updateChannelsendApiconfModel(resChannelsendApiconf);
    }
    /**
     * Returns the stored configuration model, or null for a null id, no row or a failure.
     */
    public ResChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
		if(null == channelsendApiconfId){
			return null;
		}
		return getChannelsendApiconfModelById(channelsendApiconfId);
    }
    /**
     * A null id does nothing; otherwise exactly one row must go.
     */
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
		if (null == channelsendApiconfId) {
			return ;
		}
		deleteChannelsendApiconfModel(channelsendApiconfId);
    }

	/**
	 * Pages configurations with one map for both list and count; only the record count is set on
	 * PageTools.
	 */
	public QueryResult<ResChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> paramMap) {
		List<ResChannelsendApiconf> list = queryChannelsendApiconfModelPage(paramMap);
		QueryResult<ResChannelsendApiconf> result = new QueryResult<ResChannelsendApiconf>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(countChannelsendApiconf(paramMap));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Looks up a configuration by tenant and code, returning null when either is blank.
	 */
	public ResChannelsendApiconf getChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException {
		if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode",tenantCode);
		map.put("channelsendApiconfCode",channelsendApiconfCode);
		return getChannelsendApiconfModelByCode(map);
	}

	/**
	 * Deletes a configuration by tenant and code, requiring exactly one affected row.
	 */
	public void deleteChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException {
		if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
			return  ;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode",tenantCode);
		map.put("channelsendApiconfCode",channelsendApiconfCode);
		delChannelsendApiconfModelByCode(map);
	}

}
