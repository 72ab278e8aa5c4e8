/*
 * Creates, updates, changes the state of, deletes and pages through two record kinds,
 * DisChannelsendApi and DisChannelsendApiconf, each through its own mapper, with one parallel set
 * of private helpers per kind behind the public methods. Writes run in a fixed order: validate the
 * domain object, copy it onto a model, fill in defaults, then call the mapper. Mapper failures on
 * writes become ApiException, while failed reads are logged and give null or 0. Both mappers must
 * be set before use, and timestamps for both kinds come from
 * disChannelsendApiMapper.selectSysDate.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisChannelsendApiMapper;
import com.talvibex.laser.service.distribution.dao.DisChannelsendApiconfMapper;
import com.talvibex.laser.service.distribution.domain.DisChannelsendApiDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendApiReDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendApiconfDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelsendApiconfReDomain;
import com.talvibex.laser.service.distribution.model.DisChannelsendApi;
import com.talvibex.laser.service.distribution.model.DisChannelsendApiconf;
import com.talvibex.laser.service.distribution.service.DisChannelsendApiService;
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

/**
 * 渠道通知api及其配置的服务实现
 */
public class DisChannelsendApiServiceImpl extends BaseServiceImpl implements DisChannelsendApiService{
	
    /**
     * Prefix for every log key and ApiException code raised here, so a code such as
     * "dis.DisChannelsendApiServiceImpl.updateChannelsendApiModel.num" names the method and the
     * reason.
     */
    private static final String SYS_CODE = "dis.DisChannelsendApiServiceImpl";
	
	/**
	 * Injected through its setter; it also serves the database time used for the config records'
	 * timestamps.
	 */
	private DisChannelsendApiMapper disChannelsendApiMapper;
	private DisChannelsendApiconfMapper disChannelsendApiconfMapper;
		
	public void setDisChannelsendApiMapper(DisChannelsendApiMapper disChannelsendApiMapper) {
        this.disChannelsendApiMapper = disChannelsendApiMapper;
    }
    public void setDisChannelsendApiconfMapper(DisChannelsendApiconfMapper disChannelsendApiconfMapper) {
        this.disChannelsendApiconfMapper = disChannelsendApiconfMapper;
    }
	 /**
	  * Asks the database for its current time so timestamps follow the database clock rather than
	  * the JVM's; on any failure it logs and returns null, which then lands in gmtCreate or
	  * gmtModified.
	  */
	 private Date getSysDate(){
    	try{
    		return disChannelsendApiMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    /**
     * Returns an empty string when the input is valid and a message otherwise, e.g. a null domain
     * gives "参数为空" and a blank tenant code gives "TenantCode为空;"; callers treat any non-blank
     * result as a failure.
     */
    private String checkChannelsendApi(DisChannelsendApiDomain disChannelsendApiDomain){
		String sInfo="";
		if (null == disChannelsendApiDomain){
			return "参数为空";
		}
		
		if(StringUtils.isBlank(disChannelsendApiDomain.getTenantCode())){
			sInfo+="TenantCode为空;";
		}
		return sInfo;
	}
    
    /**
     * Fills only the fields a caller left empty on a new record, so a caller-supplied dataState,
     * gmtCreate or code is kept, while gmtModified is always overwritten.
     */
    private void setChannelsendApiDefault(DisChannelsendApi disChannelsendApi){
		if (null == disChannelsendApi){
			return ;
		}
		if (null == disChannelsendApi.getDataState()){
			disChannelsendApi.setDataState(0);
		}
		if (null == disChannelsendApi.getGmtCreate()){
			disChannelsendApi.setGmtCreate(getSysDate());
		}
		// getSysDate runs a second time here, so gmtCreate and gmtModified come from two separate
		// queries and need not be equal.
		disChannelsendApi.setGmtModified(getSysDate());
		
		// The code is generated only when blank, using the tenant code, so the tenant must already
		// be copied onto the model before this runs.
		if(StringUtils.isBlank(disChannelsendApi.getChannelsendApiCode())){
			disChannelsendApi.setChannelsendApiCode(getNo(null, "DisChannelsendApi", "disChannelsendApi", disChannelsendApi.getTenantCode()));
		}
		
	}
    
    /**
     * Returns the mapper's maximum code, or 0 when the query throws, so 0 cannot tell an empty
     * table apart from a failure.
     */
    private int getChannelsendApiMaxCode(){
		int maxCode = 0;
		try {
			return disChannelsendApiMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiMaxCode", e);
		}		
		return maxCode;
	}
	
	/**
	 * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the loaded
	 * and copied record holds.
	 */
	private void setChannelsendApiUpdataDefault(DisChannelsendApi disChannelsendApi){
		if (null == disChannelsendApi){
			return ;
		}
		disChannelsendApi.setGmtModified(getSysDate());
	
	}
	
	/**
	 * A null model is skipped without error; any mapper failure is rethrown as ApiException with
	 * the cause kept.
	 */
	private void saveChannelsendApiModel(DisChannelsendApi disChannelsendApi) throws ApiException {
		if (null == disChannelsendApi){
			return ;
		}
		try{
			disChannelsendApiMapper.insert(disChannelsendApi);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveChannelsendApiModel.ex",e);
		}
		return ;
	}
	
	
	/**
	 * Null or empty lists are a no-op, and the whole list goes to the mapper in one insertBatch
	 * call.
	 */
	private void saveChannelsendApiBatchModel(List<DisChannelsendApi> disChannelsendApiList) throws ApiException {
		if (null == disChannelsendApiList || disChannelsendApiList.isEmpty()){
			return ;
		}
		try{
			disChannelsendApiMapper.insertBatch(disChannelsendApiList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveChannelsendApiBatchModel.ex",e);
		}
	}
	
	/**
	 * Gives null for a null id, for a missing row and for a query failure alike; only the log
	 * tells them apart.
	 */
	private DisChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
		if (null == channelsendApiId){
			return null;
		}
		try{
			return disChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getChannelsendApiModelById", e);
			return null;
		}
	}

	/**
	 * Key map must hold tenantCode and channelsendApiCode; null or empty maps give null without
	 * querying.
	 */
	private DisChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()){
			return null;
		}

		try {
			return disChannelsendApiMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiModelByCode", e);
			return null;
		}
	}
	
	/**
	 * ApiException is thrown here without a throws clause, so it is unchecked, and callers need
	 * not declare it.
	 */
	private void delChannelsendApiModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()){
			return ;
		}
		int num = 0;
		try {
			num = disChannelsendApiMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.ex",e);
		}
		// Exactly one deleted row is required; zero rows (nothing matched) or more than one both
		// raise the ".num" error.
		if (1 != num){
			throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.num");
		}
	}

	/**
	 * Same rule as the code-based delete: a null id is ignored, but an id that removes anything
	 * other than one row fails.
	 */
	private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
		if (null == channelsendApiId){
			return ;
		}
		int num = 0;
		try{
			num = disChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.ex",e);
		}
		if (1 != num){
			throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.num");
		}
	}
	
	/**
	 * Writes the whole model by primary key and demands exactly one affected row, so a model whose
	 * id matches no row fails with ".num".
	 */
	private void updateChannelsendApiModel(DisChannelsendApi disChannelsendApi) throws ApiException {
		if (null == disChannelsendApi){
			return ;
		}
		int num = 0;
		try{
			num = disChannelsendApiMapper.updateByPrimaryKey(disChannelsendApi);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateChannelsendApiModel.ex",e);
		}
		if (1 != num){
			throw new ApiException(SYS_CODE+".updateChannelsendApiModel.num");
		}
		return ;
	}

	/**
	 * Builds the mapper parameters from the id, the target state and the expected prior state; a
	 * null id or null target state makes the call a silent no-op.
	 */
	private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException  {
		if (null == channelsendApiId || null == dataState){
			return ;
		}
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("channelsendApiId", channelsendApiId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// putAll runs after the fixed keys, so a paramMap entry with the same key wins, e.g.
		// paramMap {"dataState": 2} replaces a dataState argument of 1.
		if(null!=paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int num = 0;
		try{
			num = disChannelsendApiMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.ex",e);
		}
		// Unlike the full update, any positive row count is accepted here; only zero affected rows
		// is an error.
		if (num <= 0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.null");
		}
	}

	/**
	 * Keys on tenant and code instead of id; a blank code or null target state returns without
	 * touching the database, while a null tenant code is still passed through.
	 */
	private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException  {
		if (StringUtils.isBlank(channelsendApiCode) || null == dataState){
			return ;
		}
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = disChannelsendApiMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.null");
		}
	}

	/**
	 * Copies the domain onto the given model, or onto a new one when none is given; passing the
	 * loaded record is how updates keep fields the domain does not carry.
	 */
	private DisChannelsendApi makeChannelsendApi(DisChannelsendApiDomain disChannelsendApiDomain, DisChannelsendApi disChannelsendApi) {
		if (null == disChannelsendApiDomain){
			return null;
		}
		if(null == disChannelsendApi){
			disChannelsendApi = new DisChannelsendApi();
		}
		try{
			// Argument order is target first, source second: the model receives the domain's
			// values.
			BeanUtils.copyAllPropertys(disChannelsendApi,disChannelsendApiDomain);
			return disChannelsendApi;
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeChannelsendApi", e);
		}		
		
		return null;
	}
	
	/**
	 * Converts a stored model into its return-domain form by property copy; it yields null both
	 * for null input and for a failed copy.
	 */
	private DisChannelsendApiReDomain makeDisChannelsendApiReDomain(DisChannelsendApi disChannelsendApi) {
		if (null == disChannelsendApi){
			return null;
		}
		DisChannelsendApiReDomain disChannelsendApiReDomain = new DisChannelsendApiReDomain();
		try{
			BeanUtils.copyAllPropertys(disChannelsendApiReDomain,disChannelsendApi);
			return disChannelsendApiReDomain;
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeDisChannelsendApiReDomain", e);
		}
		return null;
	}
	
	/**
	 * The same map drives the list query and the count, so any paging keys it carries shape only
	 * what the mapper reads from them.
	 */
	private List<DisChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map){
		try{
			return disChannelsendApiMapper.query(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".queryChannelsendApiModel", e);
			return null;
		}
	}
	/**
	 * Logs and returns 0 on failure, so a broken count shows as an empty result rather than an
	 * error.
	 */
	private int countChannelsendApi(Map<String,Object> map) {
		int count = 0;
		try {
			count = disChannelsendApiMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countChannelsendApi", e);
		}
		return count;
	}
	/**
	 * Shared by single and batch saves: validation happens first, so an invalid domain throws
	 * before any model is built or code generated.
	 */
	private DisChannelsendApi createDisChannelsendApi(DisChannelsendApiDomain disChannelsendApiDomain) {
		String errorMsg = this.checkChannelsendApi(disChannelsendApiDomain);
		if(StringUtils.isNotBlank(errorMsg)){
			throw new ApiException(SYS_CODE+".saveChannelsendApi.checkChannelsendApi", errorMsg);
		}
		DisChannelsendApi disChannelsendApi = makeChannelsendApi(disChannelsendApiDomain,null);
		this.setChannelsendApiDefault(disChannelsendApi);
		return disChannelsendApi;
	}
	

	/**
	 * Same rule as for channel send APIs: empty string means valid, and only a missing domain or
	 * blank tenant code is reported.
	 */
	private String checkChannelsendApiconf(DisChannelsendApiconfDomain disChannelsendApiconfDomain){
		String sInfo="";
		if (null == disChannelsendApiconfDomain){
			return "参数为空";
		}
		
		if(StringUtils.isBlank(disChannelsendApiconfDomain.getTenantCode())){
			sInfo+="TenantCode为空;";
		}
		return sInfo;
	}
    
    /**
     * Mirrors the API defaults: dataState 0, creation time only when absent, modification time
     * always, and a code generated per tenant when blank.
     */
    private void setChannelsendApiconfDefault(DisChannelsendApiconf disChannelsendApiconf){
		if (null == disChannelsendApiconf){
			return ;
		}
		if (null == disChannelsendApiconf.getDataState()){
			disChannelsendApiconf.setDataState(0);
		}
		if (null == disChannelsendApiconf.getGmtCreate()){
			disChannelsendApiconf.setGmtCreate(getSysDate());
		}
		disChannelsendApiconf.setGmtModified(getSysDate());
		
		// The tenant code read here comes from the earlier property copy, so this must run after
		// makeChannelsendApiconf.
		if(StringUtils.isBlank(disChannelsendApiconf.getChannelsendApiconfCode())){
			disChannelsendApiconf.setChannelsendApiconfCode(getNo(null, "DisChannelsendApiconf", "disChannelsendApiconf", disChannelsendApiconf.getTenantCode()));
		}
		
	}
    
    /**
     * Returns the config mapper's maximum code, falling back to 0 when the query throws.
     */
    private int getChannelsendApiconfMaxCode(){
		int maxCode = 0;
		try {
			return disChannelsendApiconfMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiconfMaxCode", e);
		}		
		return maxCode;
	}
	
	/**
	 * Only the modification time is touched on update; everything else comes from the loaded
	 * record plus the copied domain.
	 */
	private void setChannelsendApiconfUpdataDefault(DisChannelsendApiconf disChannelsendApiconf){
		if (null == disChannelsendApiconf){
			return ;
		}
		disChannelsendApiconf.setGmtModified(getSysDate());
	
	}
	
	/**
	 * A null model is ignored; mapper failures surface as ApiException carrying the original
	 * cause.
	 */
	private void saveChannelsendApiconfModel(DisChannelsendApiconf disChannelsendApiconf) throws ApiException {
		if (null == disChannelsendApiconf){
			return ;
		}
		try{
			disChannelsendApiconfMapper.insert(disChannelsendApiconf);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveChannelsendApiconfModel.ex",e);
		}
		return ;
	}
	
	
	/**
	 * Empty or null lists insert nothing; otherwise all configs go in one batch call.
	 */
	private void saveChannelsendApiconfBatchModel(List<DisChannelsendApiconf> disChannelsendApiconfList) throws ApiException {
		if (null == disChannelsendApiconfList || disChannelsendApiconfList.isEmpty()){
			return ;
		}
		try{
			disChannelsendApiconfMapper.insertBatch(disChannelsendApiconfList);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".saveChannelsendApiconfBatchModel.ex",e);
		}
	}
	
	/**
	 * Null id, missing row and query failure all return null.
	 */
	private DisChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
		if (null == channelsendApiconfId){
			return null;
		}
		try{
			return disChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".getChannelsendApiconfModelById", e);
			return null;
		}
	}

	/**
	 * Expects tenantCode and channelsendApiconfCode in the map; a null or empty map short-circuits
	 * to null.
	 */
	private DisChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()){
			return null;
		}

		try {
			return disChannelsendApiconfMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiconfModelByCode", e);
			return null;
		}
	}
	
	/**
	 * Fails unless exactly one config row is removed, so deleting an absent code raises ".num".
	 */
	private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()){
			return ;
		}
		int num = 0;
		try {
			num = disChannelsendApiconfMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.ex",e);
		}
		if (1 != num){
			throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.num");
		}
	}

	/**
	 * A null id does nothing; any other id must remove exactly one row.
	 */
	private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
		if (null == channelsendApiconfId){
			return ;
		}
		int num = 0;
		try{
			num = disChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.ex",e);
		}
		if (1 != num){
			throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.num");
		}
	}
	
	/**
	 * Full-row update by primary key that must affect exactly one row.
	 */
	private void updateChannelsendApiconfModel(DisChannelsendApiconf disChannelsendApiconf) throws ApiException {
		if (null == disChannelsendApiconf){
			return ;
		}
		int num = 0;
		try{
			num = disChannelsendApiconfMapper.updateByPrimaryKey(disChannelsendApiconf);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.ex",e);
		}
		if (1 != num){
			throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.num");
		}
		return ;
	}

	/**
	 * Target state and expected old state go to the mapper together with any extra paramMap keys,
	 * which override same-named fixed keys.
	 */
	private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException  {
		if (null == channelsendApiconfId || null == dataState){
			return ;
		}
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("channelsendApiconfId", channelsendApiconfId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int num = 0;
		try{
			num = disChannelsendApiconfMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.ex",e);
		}
		if (num <= 0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.null");
		}
	}

	/**
	 * Tenant plus config code select the row; a blank code or null target state skips the update
	 * entirely.
	 */
	private void updateStateChannelsendApiconfModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException  {
		if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState){
			return ;
		}
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiconfCode", channelsendApiconfCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int num = 0;
		try {
			num = disChannelsendApiconfMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.null");
		}
	}

	/**
	 * Reuses the given model when present so an update starts from the stored row; otherwise a
	 * fresh config is filled from the domain.
	 */
	private DisChannelsendApiconf makeChannelsendApiconf(DisChannelsendApiconfDomain disChannelsendApiconfDomain, DisChannelsendApiconf disChannelsendApiconf) {
		if (null == disChannelsendApiconfDomain){
			return null;
		}
		if(null == disChannelsendApiconf){
			disChannelsendApiconf = new DisChannelsendApiconf();
		}
		try{
			BeanUtils.copyAllPropertys(disChannelsendApiconf,disChannelsendApiconfDomain);
			return disChannelsendApiconf;
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeChannelsendApiconf", e);
		}		
		
		return null;
	}
	
	/**
	 * Copies a stored config into its return-domain type, or gives null if the input is null or
	 * the copy throws.
	 */
	private DisChannelsendApiconfReDomain makeDisChannelsendApiconfReDomain(DisChannelsendApiconf disChannelsendApiconf) {
		if (null == disChannelsendApiconf){
			return null;
		}
		DisChannelsendApiconfReDomain disChannelsendApiconfReDomain = new DisChannelsendApiconfReDomain();
		try{
			BeanUtils.copyAllPropertys(disChannelsendApiconfReDomain,disChannelsendApiconf);
			return disChannelsendApiconfReDomain;
		}catch(Exception e){
			this.logger.error(SYS_CODE+".makeDisChannelsendApiconfReDomain", e);
		}
		return null;
	}
	
	/**
	 * Returns null instead of an empty list when the query fails, so callers of the page method
	 * may see a null list.
	 */
	private List<DisChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> map){
		try{
			return disChannelsendApiconfMapper.query(map);
		}catch(Exception e){
			this.logger.error(SYS_CODE+".queryChannelsendApiconfModel", e);
			return null;
		}
	}
	/**
	 * A failed count is logged and reported as 0.
	 */
	private int countChannelsendApiconf(Map<String,Object> map) {
		int count = 0;
		try {
			count = disChannelsendApiconfMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countChannelsendApiconf", e);
		}
		return count;
	}
	/**
	 * Validation precedes the copy and default filling, so a failing domain never reaches code
	 * generation.
	 */
	private DisChannelsendApiconf createDisChannelsendApiconf(DisChannelsendApiconfDomain disChannelsendApiconfDomain) {
		String errorMsg = this.checkChannelsendApiconf(disChannelsendApiconfDomain);
		if(StringUtils.isNotBlank(errorMsg)){
			throw new ApiException(SYS_CODE+".saveChannelsendApiconf.checkChannelsendApiconf", errorMsg);
		}
		DisChannelsendApiconf disChannelsendApiconf = makeChannelsendApiconf(disChannelsendApiconfDomain,null);
		this.setChannelsendApiconfDefault(disChannelsendApiconf);
		return disChannelsendApiconf;
	}

	/**
	 * Returns the stored record's code, which is the generated one when the domain supplied none.
	 */
	public String saveChannelsendApi(DisChannelsendApiDomain disChannelsendApiDomain) throws ApiException { 
		DisChannelsendApi disChannelsendApi = this.createDisChannelsendApi(disChannelsendApiDomain);
		this.saveChannelsendApiModel(disChannelsendApi);
		return disChannelsendApi.getChannelsendApiCode();
	}
	
	/**
	 * Every element is validated and given defaults before the single batch insert, so one invalid
	 * element aborts the whole batch with nothing written.
	 */
	public String saveChannelsendApiBatch(List<DisChannelsendApiDomain> disChannelsendApiDomainList) throws ApiException{
		
		if (null == disChannelsendApiDomainList || disChannelsendApiDomainList.isEmpty()){
			return null;
		}
		List<DisChannelsendApi> disChannelsendApiList = new ArrayList<DisChannelsendApi>();
		String code="";
		// Codes are generated one element at a time, before anything is inserted.
		for(DisChannelsendApiDomain disChannelsendApiDomain :disChannelsendApiDomainList){
			DisChannelsendApi disChannelsendApi = this.createDisChannelsendApi(disChannelsendApiDomain);
			code=disChannelsendApi.getChannelsendApiCode();
			disChannelsendApiList.add(disChannelsendApi);
		}
		this.saveChannelsendApiBatchModel(disChannelsendApiList);
		// Only the last element's code is returned, e.g. three domains give the code of the third;
		// an empty or null list gives null.
		return code;
	}

	/**
	 * Thin public entry to the id-based state change; see the helper for the no-op and zero-row
	 * rules.
	 */
	public void updateChannelsendApiState(Integer channelsendApiId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		this.updateStateChannelsendApiModel(channelsendApiId,dataState,oldDataState, paramMap);
	}

	/**
	 * Public entry to the code-based state change, scoped by tenant.
	 */
	public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		this.updateStateChannelsendApiModelByCode(tenantCode,channelsendApiCode,dataState,oldDataState, paramMap);
	}

	/**
	 * Order matters: validate, load the stored row by the domain's id, copy the domain over it,
	 * stamp gmtModified, then write; a missing row fails with "数据为空" before any write.
	 */
	public void updateChannelsendApi(DisChannelsendApiDomain disChannelsendApiDomain) throws ApiException {
		String errorMsg = this.checkChannelsendApi(disChannelsendApiDomain);
		if(StringUtils.isNotBlank(errorMsg)){
			throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi", errorMsg);
		}
		// The id comes from the domain, so a domain with no id loads nothing and ends in the
		// ".null" error.
		DisChannelsendApi oldDisChannelsendApi = this.getChannelsendApiModelById(disChannelsendApiDomain.getChannelsendApiId());
		if(null == oldDisChannelsendApi){
			throw new ApiException(SYS_CODE+".updateChannelsendApi.null", "数据为空");
		}
		// Copying onto the loaded record rather than a new object keeps stored values for fields
		// the copy leaves alone.
		DisChannelsendApi disChannelsendApi = makeChannelsendApi(disChannelsendApiDomain,oldDisChannelsendApi);
		this.setChannelsendApiUpdataDefault(disChannelsendApi);
		this.updateChannelsendApiModel(disChannelsendApi);
	}

	/**
	 * Returns the raw model, not the return-domain form, and null when nothing is found.
	 */
	public DisChannelsendApi getChannelsendApi(Integer channelsendApiId) {
		return this.getChannelsendApiModelById(channelsendApiId);
	}

	/**
	 * Deletes by id, requiring exactly one removed row.
	 */
	public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
		this.deleteChannelsendApiModel(channelsendApiId);
	}

	/**
	 * Builds the page result from two separate queries on the same map; only the record count is
	 * set on PageTools.
	 */
	public QueryResult<DisChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
		List<DisChannelsendApi> list = this.queryChannelsendApiModelPage(map);
		QueryResult<DisChannelsendApi> qr = new QueryResult<DisChannelsendApi>();
		PageTools pt = new PageTools();
		// The count runs after the list query and is not tied to it, so rows written in between
		// can make them disagree.
		pt.setRecordCount(this.countChannelsendApi(map));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}

	/**
	 * Gives null when no row matches or the lookup fails; the map always has two entries, so the
	 * empty-map guard never stops this call.
	 */
	public DisChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		return this.getChannelsendApiModelByCode(map);
	}

	/**
	 * Both keys are always present, even if null, so the delete is attempted and must remove
	 * exactly one row.
	 */
	public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		this.delChannelsendApiModelByCode(map);
	}
	
	
	/**
	 * Validates, fills defaults and inserts one config, returning its possibly generated code.
	 */
	public String saveChannelsendApiconf(DisChannelsendApiconfDomain disChannelsendApiconfDomain) throws ApiException { 
		DisChannelsendApiconf disChannelsendApiconf = this.createDisChannelsendApiconf(disChannelsendApiconfDomain);
		this.saveChannelsendApiconfModel(disChannelsendApiconf);
		return disChannelsendApiconf.getChannelsendApiconfCode();
	}
	
	/**
	 * Builds and validates every config before inserting any, returning the last element's code or
	 * null for an empty list.
	 */
	public String saveChannelsendApiconfBatch(List<DisChannelsendApiconfDomain> disChannelsendApiconfDomainList) throws ApiException{
		
		if (null == disChannelsendApiconfDomainList || disChannelsendApiconfDomainList.isEmpty()){
			return null;
		}
		List<DisChannelsendApiconf> disChannelsendApiconfList = new ArrayList<DisChannelsendApiconf>();
		String code="";
		for(DisChannelsendApiconfDomain disChannelsendApiconfDomain :disChannelsendApiconfDomainList){
			DisChannelsendApiconf disChannelsendApiconf = this.createDisChannelsendApiconf(disChannelsendApiconfDomain);
			code=disChannelsendApiconf.getChannelsendApiconfCode();
			disChannelsendApiconfList.add(disChannelsendApiconf);
		}
		this.saveChannelsendApiconfBatchModel(disChannelsendApiconfList);
		return code;
	}

	/**
	 * Delegates to the id-based config state change.
	 */
	public void updateChannelsendApiconfState(Integer channelsendApiconfId,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		this.updateStateChannelsendApiconfModel(channelsendApiconfId,dataState,oldDataState, paramMap);
	}

	/**
	 * Delegates to the tenant- and code-based config state change.
	 */
	public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		this.updateStateChannelsendApiconfModelByCode(tenantCode,channelsendApiconfCode,dataState,oldDataState, paramMap);
	}

	/**
	 * Same sequence as the API update: check tenant, load by id, overlay the domain, refresh
	 * gmtModified, write the one row.
	 */
	public void updateChannelsendApiconf(DisChannelsendApiconfDomain disChannelsendApiconfDomain) throws ApiException {
		String errorMsg = this.checkChannelsendApiconf(disChannelsendApiconfDomain);
		if(StringUtils.isNotBlank(errorMsg)){
			throw new ApiException(SYS_CODE+".updateChannelsendApiconf.checkChannelsendApiconf", errorMsg);
		}
		DisChannelsendApiconf oldDisChannelsendApiconf = this.getChannelsendApiconfModelById(disChannelsendApiconfDomain.getChannelsendApiconfId());
		if(null == oldDisChannelsendApiconf){
			throw new ApiException(SYS_CODE+".updateChannelsendApiconf.null", "数据为空");
		}
		DisChannelsendApiconf disChannelsendApiconf = makeChannelsendApiconf(disChannelsendApiconfDomain,oldDisChannelsendApiconf);
		this.setChannelsendApiconfUpdataDefault(disChannelsendApiconf);
		this.updateChannelsendApiconfModel(disChannelsendApiconf);
	}

	/**
	 * Returns the stored config or null.
	 */
	public DisChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
		return this.getChannelsendApiconfModelById(channelsendApiconfId);
	}

	/**
	 * Deletes a config by id; exactly one row must go.
	 */
	public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
		this.deleteChannelsendApiconfModel(channelsendApiconfId);
	}

	/**
	 * List and total come from the same map via separate queries; the list may be null if its
	 * query failed.
	 */
	public QueryResult<DisChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {
		List<DisChannelsendApiconf> list = this.queryChannelsendApiconfModelPage(map);
		QueryResult<DisChannelsendApiconf> qr = new QueryResult<DisChannelsendApiconf>();
		PageTools pt = new PageTools();
		pt.setRecordCount(this.countChannelsendApiconf(map));
		qr.setPageTools(pt);
		qr.setList(list);
		return qr;
	}

	/**
	 * Looks up one config within a tenant; not-found and failure both give null.
	 */
	public DisChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiconfCode", channelsendApiconfCode);
		return this.getChannelsendApiconfModelByCode(map);
	}

	/**
	 * Removes one config by tenant and code, failing unless exactly one row is deleted.
	 */
	public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiconfCode", channelsendApiconfCode);
		this.delChannelsendApiconfModelByCode(map);
	}

	
}
