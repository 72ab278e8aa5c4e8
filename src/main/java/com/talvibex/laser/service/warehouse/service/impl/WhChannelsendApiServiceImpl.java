/*
 * Stores, reads, updates and deletes two kinds of warehouse records, channel-send API
 * configurations and channel-send APIs, each through its own mapper. The code for the two kinds is
 * the same, one block per kind. To save, the code validates the incoming domain object, copies its
 * properties onto a new model, fills defaults (data state, timestamps taken from the database
 * clock, a generated code), inserts it and returns the code. To update, it loads the stored row by
 * id, copies the domain over it, refreshes the modified time and requires exactly one updated row.
 * Reads log mapper failures and return null or 0, while writes wrap them in ApiException. Both
 * mappers are injected through setters and must be set before any public method runs.
 */
package com.talvibex.laser.service.warehouse.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.warehouse.dao.WhChannelsendApiMapper;
import com.talvibex.laser.service.warehouse.dao.WhChannelsendApiconfMapper;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendApiDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendApiReDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendApiconfDomain;
import com.talvibex.laser.service.warehouse.domain.WhChannelsendApiconfReDomain;
import com.talvibex.laser.service.warehouse.model.WhChannelsendApi;
import com.talvibex.laser.service.warehouse.model.WhChannelsendApiconf;
import com.talvibex.laser.service.warehouse.service.WhChannelsendApiService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits the logger and the getNo code generator used below from BaseServiceImpl.
 */
public class WhChannelsendApiServiceImpl extends BaseServiceImpl implements WhChannelsendApiService {
	/**
	 * Prefix for log entries and ApiException codes; each use appends the method name and a
	 * suffix, such as .ex for a mapper exception, .num for a wrong row count and .null for zero
	 * updated rows.
	 */
	private static final String SYS_CODE = "wh.WhChannelsendApiServiceImpl";
	
    /**
     * Mapper for configuration records; it stays null until the setter below is called.
     */
    private WhChannelsendApiconfMapper whChannelsendApiconfMapper;

    public void setWhChannelsendApiconfMapper(WhChannelsendApiconfMapper whChannelsendApiconfMapper) {
        this.whChannelsendApiconfMapper = whChannelsendApiconfMapper;
    }
    /**
     * Mapper for API records; it also supplies the database time that both record kinds use for
     * timestamps.
     */
    private WhChannelsendApiMapper whChannelsendApiMapper;

    public void setWhChannelsendApiMapper(WhChannelsendApiMapper whChannelsendApiMapper) {
        this.whChannelsendApiMapper = whChannelsendApiMapper;
    }
    

    /**
     * Takes the current time from the database rather than the JVM, so timestamps follow the
     * database clock; on failure it logs and returns null, and the default setters then write null
     * dates.
     */
    private Date getSysDate(){
    	try{
    		return this.whChannelsendApiMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * Returns an empty string when the input is valid, otherwise the messages, each ending in ';'.
     * A null domain returns a fixed message. Callers treat any non-blank result as a rejection, so
     * a domain with a blank tenant code gives "TenantCode为空;" and makes save or update throw.
     */
    private String checkChannelsendApiconf(WhChannelsendApiconfDomain whChannelsendApiconfDomain){
		if(null == whChannelsendApiconfDomain){
			return "参数为空";
		}
		String info = "";
				
		if(StringUtils.isBlank(whChannelsendApiconfDomain.getTenantCode())){
			info+="TenantCode为空;";
		}		
		
		
		return info;
	}

	/**
	 * Fills only what the caller left empty: data state 0 when null, creation time when null, and
	 * a code from getNo keyed by the tenant code when blank. A code supplied by the caller is
	 * kept. The modified time is always overwritten. This must run after makeChannelsendApiconf,
	 * because the property copy would overwrite these values.
	 */
	private void setChannelsendApiconfDefault(WhChannelsendApiconf whChannelsendApiconf){
		if(null == whChannelsendApiconf){
			return ;
		}

		if(null == whChannelsendApiconf.getDataState()){
			whChannelsendApiconf.setDataState(0);
		}
		// One database time is fetched and used for both fields, so a new row gets equal creation
		// and modification times.
		Date sysDate = this.getSysDate();
		if(null == whChannelsendApiconf.getGmtCreate()){
			whChannelsendApiconf.setGmtCreate(sysDate);
		}
		whChannelsendApiconf.setGmtModified(sysDate);
		
		if(StringUtils.isBlank(whChannelsendApiconf.getChannelsendApiconfCode())){
			whChannelsendApiconf.setChannelsendApiconfCode(this.getNo(null,"WhChannelsendApiconf","whChannelsendApiconf",whChannelsendApiconf.getTenantCode()));
		}	
	}
		
	/**
	 * Returns the mapper's maximum code, or 0 when the mapper throws (the error is logged).
	 */
	private int getChannelsendApiconfMaxCode(){
		int maxCode = 0;
		try {
			maxCode=this.whChannelsendApiconfMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiconfMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * On update only the modified time is refreshed; the creation time and code stay as loaded
	 * from the stored row unless the copied domain replaced them.
	 */
	private void setChannelsendApiconfUpdataDefault(WhChannelsendApiconf whChannelsendApiconf){
		if(null == whChannelsendApiconf){
			return ;
		}
						
		whChannelsendApiconf.setGmtModified(this.getSysDate());
	}

	/**
	 * A null model is skipped without a database call; an insert failure becomes an ApiException
	 * ending in .ex.
	 */
	private void saveChannelsendApiconfModel(WhChannelsendApiconf whChannelsendApiconf) throws ApiException {
		if(null == whChannelsendApiconf){
			return ;
		}
		try {
			this.whChannelsendApiconfMapper.insert(whChannelsendApiconf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiconfModel.ex", e);
		}
	}
	
	/**
	 * A null or empty list makes no database call; otherwise the whole list goes to the mapper in
	 * a single insertBatch.
	 */
	private void saveChannelsendApiconfBatchModel(List<WhChannelsendApiconf> whChannelsendApiconfList) throws ApiException {
		if(null == whChannelsendApiconfList || whChannelsendApiconfList.isEmpty()){
			return ;
		}
		try {
			this.whChannelsendApiconfMapper.insertBatch(whChannelsendApiconfList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiconfBatchModel.ex", e);
		}
	}

	/**
	 * Returns null for a null id, for no matching row and for a mapper failure, so callers cannot
	 * tell these cases apart.
	 */
	private WhChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
		if(null == channelsendApiconfId){
			return null;
		}
		try {
			return this.whChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiconfModelById", e);
			return null;
		}
	}

	/**
	 * The map is expected to carry tenantCode and channelsendApiconfCode, as built by
	 * getChannelsendApiconfByCode; a null or empty map returns null.
	 */
	private WhChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			return this.whChannelsendApiconfMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiconfModelByCode", e);
			return null;
		}
	}

	/**
	 * The delete must remove exactly one row: 0 rows (nothing matched) or more than one both raise
	 * the .num exception.
	 */
	private void delChannelsendApiconfModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		int num = 0;
		try {
			num = this.whChannelsendApiconfMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.num");
		}
	}

	/**
	 * Deleting by primary key also requires exactly one removed row, so deleting a missing id
	 * throws instead of passing silently.
	 */
	private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException{
		if(null == channelsendApiconfId){
			return ;
		}
		int num = 0;
		try {
			num = this.whChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.num");
		}
	}

	/**
	 * The update by primary key must affect exactly one row, otherwise .num is raised.
	 */
	private void updateChannelsendApiconfModel(WhChannelsendApiconf whChannelsendApiconf) throws ApiException {
		if(null == whChannelsendApiconf){
			return ;
		}
		
		int num = 0;
		try {
			num = this.whChannelsendApiconfMapper.updateByPrimaryKey(whChannelsendApiconf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.num");
		}
	}

	/**
	 * Builds the mapper parameters under the keys channelsendApiconfId, dataState and
	 * oldDataState; oldDataState is put in even when null. Unlike the plain update, any positive
	 * row count is accepted.
	 */
	private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if(null == channelsendApiconfId || null == dataState){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendApiconfId",channelsendApiconfId );
		map.put("dataState",dataState );
		map.put("oldDataState",oldDataState );
		// The extra entries are merged last, so a key with the same name replaces the base value:
		// with dataState 1 and expmap {dataState=2}, the mapper receives 2.
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		
		int num = 0;
		try {
			num = this.whChannelsendApiconfMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.ex", e);
		}
		// Zero updated rows, such as when nothing matches the given parameters, is reported as
		// .null.
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.null");
		}
	}

	/**
	 * Only the code and the data state are checked here; the public wrapper also rejects a blank
	 * tenant code before calling this.
	 */
	private void updateStateChannelsendApiconfModelByCode(String tenantCode,String channelsendApiconfCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if(StringUtils.isBlank(channelsendApiconfCode) || null == dataState){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode );
		map.put("channelsendApiconfCode",channelsendApiconfCode );
		map.put("dataState",dataState );
		map.put("oldDataState",oldDataState );
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.whChannelsendApiconfMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.null");
		}
	}
	
	/**
	 * Copies the domain onto the given model (the stored row when updating) or onto a new one when
	 * none is given. Returns null for a null domain or when the copy fails, which is logged.
	 */
	private WhChannelsendApiconf makeChannelsendApiconf(WhChannelsendApiconfDomain whChannelsendApiconfDomain, WhChannelsendApiconf whChannelsendApiconf){
		if(null == whChannelsendApiconfDomain){
			return null;
		}
    	if(null == whChannelsendApiconf){
    		whChannelsendApiconf = new WhChannelsendApiconf();
    	}
    	try{
	    	BeanUtils.copyAllPropertys(whChannelsendApiconf,whChannelsendApiconfDomain);	    	
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeChannelsendApiconf", e);
    		return null;
    	}
    	return whChannelsendApiconf;
	}

	/**
	 * Builds a new return-domain object from a model by property copy; returns null for null input
	 * or when the copy fails.
	 */
	private WhChannelsendApiconfReDomain makeWhChannelsendApiconfReDomain(WhChannelsendApiconf whChannelsendApiconf){
    	if(null == whChannelsendApiconf){
    		return null;
    	}
    	WhChannelsendApiconfReDomain whChannelsendApiconfReDomain = new WhChannelsendApiconfReDomain();
    	try{
    		BeanUtils.copyAllPropertys(whChannelsendApiconfReDomain,whChannelsendApiconf);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeWhChannelsendApiconfReDomain", e);
    		return null;
    	}
    	return whChannelsendApiconfReDomain;
    }

	/**
	 * The map is passed to the mapper unchanged, so any filter and paging keys come from the
	 * caller; returns null if the query throws.
	 */
	private List<WhChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> map) {
		try {
			return this.whChannelsendApiconfMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryChannelsendApiconfModel", e);
			return null;
		}
	}
	
	/**
	 * Returns 0 when the count query throws, so a failed count reads the same as an empty result.
	 */
	private int countChannelsendApiconf(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.whChannelsendApiconfMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countChannelsendApiconf", e);
		}
		return count;
	}
	

	/**
	 * Order matters: validate first (an invalid domain throws with the validation messages as
	 * detail), then copy onto a fresh model, then fill the defaults, which must see the copied
	 * tenant code to generate the code.
	 */
	private WhChannelsendApiconf createWhChannelsendApiconf(WhChannelsendApiconfDomain whChannelsendApiconfDomain){
		String errMsg = this.checkChannelsendApiconf(whChannelsendApiconfDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".saveChannelsendApiconf.checkChannelsendApiconf", errMsg);
		}
		WhChannelsendApiconf whChannelsendApiconf = this.makeChannelsendApiconf(whChannelsendApiconfDomain, null);
		this.setChannelsendApiconfDefault(whChannelsendApiconf);
		return whChannelsendApiconf;
	}

	/**
	 * Same validation as for configurations, applied to API records: an empty result means valid,
	 * and each failed check adds a message ending in ';'.
	 */
	private String checkChannelsendApi(WhChannelsendApiDomain whChannelsendApiDomain){
		if(null == whChannelsendApiDomain){
			return "参数为空";
		}
		String info = "";
				
		if(StringUtils.isBlank(whChannelsendApiDomain.getTenantCode())){
			info+="TenantCode为空;";
		}		
		
		
		return info;
	}

	/**
	 * Same default rules for API records: data state 0 and creation time only when missing,
	 * modified time always set, and a code from getNo when blank.
	 */
	private void setChannelsendApiDefault(WhChannelsendApi whChannelsendApi){
		if(null == whChannelsendApi){
			return ;
		}

		if(null == whChannelsendApi.getDataState()){
			whChannelsendApi.setDataState(0);
		}
		// Fetched once so the creation and modification times of a new API record are equal.
		Date sysDate = this.getSysDate();
		if(null == whChannelsendApi.getGmtCreate()){
			whChannelsendApi.setGmtCreate(sysDate);
		}
		whChannelsendApi.setGmtModified(sysDate);
		
		if(StringUtils.isBlank(whChannelsendApi.getChannelsendApiCode())){
			whChannelsendApi.setChannelsendApiCode(this.getNo(null,"WhChannelsendApi","whChannelsendApi",whChannelsendApi.getTenantCode()));
		}	
	}
		
	/**
	 * Returns 0 if the API mapper throws.
	 */
	private int getChannelsendApiMaxCode(){
		int maxCode = 0;
		try {
			maxCode=this.whChannelsendApiMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiMaxCode", e);
		}
		return maxCode;
	}

	/**
	 * Only the modified time changes here, so stored creation data survives an update.
	 */
	private void setChannelsendApiUpdataDefault(WhChannelsendApi whChannelsendApi){
		if(null == whChannelsendApi){
			return ;
		}
						
		whChannelsendApi.setGmtModified(this.getSysDate());
	}

	/**
	 * Inserts one API record; a null model is a no-op, and a mapper exception becomes .ex.
	 */
	private void saveChannelsendApiModel(WhChannelsendApi whChannelsendApi) throws ApiException {
		if(null == whChannelsendApi){
			return ;
		}
		try {
			this.whChannelsendApiMapper.insert(whChannelsendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiModel.ex", e);
		}
	}
	
	/**
	 * An empty or null list writes nothing; otherwise one batch insert call is made.
	 */
	private void saveChannelsendApiBatchModel(List<WhChannelsendApi> whChannelsendApiList) throws ApiException {
		if(null == whChannelsendApiList || whChannelsendApiList.isEmpty()){
			return ;
		}
		try {
			this.whChannelsendApiMapper.insertBatch(whChannelsendApiList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiBatchModel.ex", e);
		}
	}

	/**
	 * Null for a null id, a missing row or a logged mapper failure.
	 */
	private WhChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
		if(null == channelsendApiId){
			return null;
		}
		try {
			return this.whChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiModelById", e);
			return null;
		}
	}

	/**
	 * Expects tenantCode and channelsendApiCode in the map.
	 */
	private WhChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return null;
		}
		try {
			return this.whChannelsendApiMapper.getByCode(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getChannelsendApiModelByCode", e);
			return null;
		}
	}

	/**
	 * Requires exactly one deleted row; 0 or several raise .num.
	 */
	private void delChannelsendApiModelByCode(Map<String, Object> map) {
		if(null == map || map.isEmpty()){
			return ;
		}
		int num = 0;
		try {
			num = this.whChannelsendApiMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.num");
		}
	}

	/**
	 * A missing id leads to 0 deleted rows and therefore an exception.
	 */
	private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException{
		if(null == channelsendApiId){
			return ;
		}
		int num = 0;
		try {
			num = this.whChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.num");
		}
	}

	/**
	 * Exactly one row must be updated.
	 */
	private void updateChannelsendApiModel(WhChannelsendApi whChannelsendApi) throws ApiException {
		if(null == whChannelsendApi){
			return ;
		}
		
		int num = 0;
		try {
			num = this.whChannelsendApiMapper.updateByPrimaryKey(whChannelsendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateChannelsendApiModel.ex", e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".updateChannelsendApiModel.num");
		}
	}

	/**
	 * Same parameter layout as the configuration version, with channelsendApiId as the key; expmap
	 * entries override the base keys because they are merged last.
	 */
	private void updateStateChannelsendApiModel(Integer channelsendApiId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if(null == channelsendApiId || null == dataState){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendApiId",channelsendApiId );
		map.put("dataState",dataState );
		map.put("oldDataState",oldDataState );
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		
		int num = 0;
		try {
			num = this.whChannelsendApiMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.null");
		}
	}

	/**
	 * The tenant code is not checked here; updateChannelsendApiStateByCode rejects a blank one
	 * before calling.
	 */
	private void updateStateChannelsendApiModelByCode(String tenantCode,String channelsendApiCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if(StringUtils.isBlank(channelsendApiCode) || null == dataState){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode",tenantCode );
		map.put("channelsendApiCode",channelsendApiCode );
		map.put("dataState",dataState );
		map.put("oldDataState",oldDataState );
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num = 0;
		try {
			num = this.whChannelsendApiMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.ex", e);
		}
		if(num<=0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.null");
		}
	}
	
	/**
	 * With a stored row as the second argument, the domain's properties are copied onto it;
	 * otherwise a new model is filled. A copy failure returns null after logging.
	 */
	private WhChannelsendApi makeChannelsendApi(WhChannelsendApiDomain whChannelsendApiDomain, WhChannelsendApi whChannelsendApi){
		if(null == whChannelsendApiDomain){
			return null;
		}
    	if(null == whChannelsendApi){
    		whChannelsendApi = new WhChannelsendApi();
    	}
    	try{
	    	BeanUtils.copyAllPropertys(whChannelsendApi,whChannelsendApiDomain);	    	
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeChannelsendApi", e);
    		return null;
    	}
    	return whChannelsendApi;
	}

	/**
	 * New return-domain copy of an API model, or null for null input or a failed copy.
	 */
	private WhChannelsendApiReDomain makeWhChannelsendApiReDomain(WhChannelsendApi whChannelsendApi){
    	if(null == whChannelsendApi){
    		return null;
    	}
    	WhChannelsendApiReDomain whChannelsendApiReDomain = new WhChannelsendApiReDomain();
    	try{
    		BeanUtils.copyAllPropertys(whChannelsendApiReDomain,whChannelsendApi);
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".makeWhChannelsendApiReDomain", e);
    		return null;
    	}
    	return whChannelsendApiReDomain;
    }

	/**
	 * Returns the mapper's list for the caller's map, or null on failure.
	 */
	private List<WhChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map) {
		try {
			return this.whChannelsendApiMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryChannelsendApiModel", e);
			return null;
		}
	}
	
	/**
	 * A failed count logs and yields 0.
	 */
	private int countChannelsendApi(Map<String, Object> map) {
		int count = 0;
		try {
			count = this.whChannelsendApiMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countChannelsendApi", e);
		}
		return count;
	}
	

	/**
	 * Validation, copy and defaults in that order, as for configurations; an invalid domain throws
	 * before any model is built.
	 */
	private WhChannelsendApi createWhChannelsendApi(WhChannelsendApiDomain whChannelsendApiDomain){
		String errMsg = this.checkChannelsendApi(whChannelsendApiDomain);
		if(StringUtils.isNotBlank(errMsg)){
			throw new ApiException(SYS_CODE+".saveChannelsendApi.checkChannelsendApi", errMsg);
		}
		WhChannelsendApi whChannelsendApi = this.makeChannelsendApi(whChannelsendApiDomain, null);
		this.setChannelsendApiDefault(whChannelsendApi);
		return whChannelsendApi;
	}
		/**
		 * Returns the stored code, which is the generated one when the domain gave none.
		 */
		@Override
	public String saveChannelsendApiconf(WhChannelsendApiconfDomain whChannelsendApiconfDomain) throws ApiException {
		WhChannelsendApiconf whChannelsendApiconf = this.createWhChannelsendApiconf(whChannelsendApiconfDomain);
		this.saveChannelsendApiconfModel(whChannelsendApiconf);	
		return whChannelsendApiconf.getChannelsendApiconfCode();
	}
    
    /**
     * Every element is validated and given defaults before the single batch insert, so one invalid
     * element throws before anything is written. Returns only the last element's code: for three
     * domains with codes A, B and C it returns C. A null or empty list returns null.
     */
    @Override
    public String saveChannelsendApiconfBatch(List<WhChannelsendApiconfDomain> whChannelsendApiconfDomainList) throws ApiException {
    	if(null != whChannelsendApiconfDomainList && !whChannelsendApiconfDomainList.isEmpty()){
    		List<WhChannelsendApiconf> whChannelsendApiconfList = new ArrayList<WhChannelsendApiconf>();
    		String channelsendApiconfCode="";
			for (WhChannelsendApiconfDomain whChannelsendApiconfDomain : whChannelsendApiconfDomainList) {
				WhChannelsendApiconf whChannelsendApiconf = this.createWhChannelsendApiconf(whChannelsendApiconfDomain);
				// Overwritten on each pass, so only the last code survives the loop.
				channelsendApiconfCode = whChannelsendApiconf.getChannelsendApiconfCode();
				whChannelsendApiconfList.add(whChannelsendApiconf);
			}
			this.saveChannelsendApiconfBatchModel(whChannelsendApiconfList);
			return channelsendApiconfCode;
    	}
		return null;
    }

    /**
     * A null id returns quietly; a null data state is also a silent no-op inside the helper.
     */
    @Override
    public void updateChannelsendApiconfState(Integer channelsendApiconfId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)
            throws ApiException {
    	if(null == channelsendApiconfId){
    		return ;
    	}
    	this.updateStateChannelsendApiconfModel(channelsendApiconfId,dataState,oldDataState,paramMap);
    }

    /**
     * Both the tenant code and the code must be non-blank, otherwise the call returns without any
     * update.
     */
    @Override
    public void updateChannelsendApiconfStateByCode(String tenantCode,String channelsendApiconfCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)
            throws ApiException {
    	if(StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
    	this.updateStateChannelsendApiconfModelByCode(tenantCode,channelsendApiconfCode,dataState,oldDataState,paramMap);
    }

    /**
     * A null domain fails validation and throws before its id is read. The stored row is loaded by
     * the domain's id and a missing row throws .null. The domain is then copied over that row, the
     * modified time refreshed, and exactly one updated row is required.
     */
    @Override
    public void updateChannelsendApiconf(WhChannelsendApiconfDomain whChannelsendApiconfDomain) throws ApiException {
    	String errMsg = this.checkChannelsendApiconf(whChannelsendApiconfDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.checkChannelsendApiconf", errMsg);
		}
		WhChannelsendApiconf oldWhChannelsendApiconf = this.getChannelsendApiconfModelById(whChannelsendApiconfDomain.getChannelsendApiconfId());
		if(null == oldWhChannelsendApiconf){
			throw new ApiException(SYS_CODE + ".updateChannelsendApiconf.null", "数据为空");
		}
		WhChannelsendApiconf whChannelsendApiconf = this.makeChannelsendApiconf(whChannelsendApiconfDomain, oldWhChannelsendApiconf);
		this.setChannelsendApiconfUpdataDefault(whChannelsendApiconf);
		this.updateChannelsendApiconfModel(whChannelsendApiconf);
    }

    /**
     * Null for a null id, a missing row or a mapper failure.
     */
    @Override
    public WhChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
        if(null == channelsendApiconfId){
    		return null;
    	}
    	return this.getChannelsendApiconfModelById(channelsendApiconfId);
    }

    /**
     * A null id is ignored; an id with no row makes the helper throw.
     */
    @Override
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
        if (null == channelsendApiconfId) {
            return;
        }
        this.deleteChannelsendApiconfModel(channelsendApiconfId);
    }

    /**
     * Issues the list query and the count as two calls with the same map; on mapper failures the
     * list is null and the record count 0. Only the record count is set on PageTools here.
     */
    @Override
    public QueryResult<WhChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map) {
    	List<WhChannelsendApiconf> list=this.queryChannelsendApiconfModelPage(map);
	    QueryResult<WhChannelsendApiconf> qr=new QueryResult<WhChannelsendApiconf>();
	    PageTools pageTools=new PageTools();
	    pageTools.setRecordCount(this.countChannelsendApiconf(map));
	    qr.setPageTools(pageTools);
	    qr.setList(list);
        return qr;
    }
    
    /**
     * Both keys are required; a blank one returns null without a query.
     */
    @Override
	public WhChannelsendApiconf getChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiconfCode", channelsendApiconfCode);
		return this.getChannelsendApiconfModelByCode(map);
	}

	/**
	 * Blank arguments return silently; otherwise exactly one row must be deleted, or the helper
	 * throws.
	 */
	@Override
	public void deleteChannelsendApiconfByCode(String tenantCode,String channelsendApiconfCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiconfCode", channelsendApiconfCode);
		this.delChannelsendApiconfModelByCode(map);
	}
	
		/**
		 * Saves one API record and returns its code, generated when the domain had none.
		 */
		@Override
	public String saveChannelsendApi(WhChannelsendApiDomain whChannelsendApiDomain) throws ApiException {
		WhChannelsendApi whChannelsendApi = this.createWhChannelsendApi(whChannelsendApiDomain);
		this.saveChannelsendApiModel(whChannelsendApi);	
		return whChannelsendApi.getChannelsendApiCode();
	}
    
    /**
     * All elements pass validation and defaults before one batch insert; returns the last
     * element's code, or null for a null or empty list.
     */
    @Override
    public String saveChannelsendApiBatch(List<WhChannelsendApiDomain> whChannelsendApiDomainList) throws ApiException {
    	if(null != whChannelsendApiDomainList && !whChannelsendApiDomainList.isEmpty()){
    		List<WhChannelsendApi> whChannelsendApiList = new ArrayList<WhChannelsendApi>();
    		String channelsendApiCode="";
			for (WhChannelsendApiDomain whChannelsendApiDomain : whChannelsendApiDomainList) {
				WhChannelsendApi whChannelsendApi = this.createWhChannelsendApi(whChannelsendApiDomain);
				// Each pass replaces the previous code, leaving the last element's.
				channelsendApiCode = whChannelsendApi.getChannelsendApiCode();
				whChannelsendApiList.add(whChannelsendApi);
			}
			this.saveChannelsendApiBatchModel(whChannelsendApiList);
			return channelsendApiCode;
    	}
		return null;
    }

    /**
     * A null id is ignored; the helper also returns without a call when the data state is null.
     */
    @Override
    public void updateChannelsendApiState(Integer channelsendApiId,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)
            throws ApiException {
    	if(null == channelsendApiId){
    		return ;
    	}
    	this.updateStateChannelsendApiModel(channelsendApiId,dataState,oldDataState,paramMap);
    }

    /**
     * Silent return unless both the tenant code and the code are non-blank.
     */
    @Override
    public void updateChannelsendApiStateByCode(String tenantCode,String channelsendApiCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap)
            throws ApiException {
    	if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
    	this.updateStateChannelsendApiModelByCode(tenantCode,channelsendApiCode,dataState,oldDataState,paramMap);
    }

    /**
     * A null domain fails validation before its id is read; a missing stored row raises .null with
     * a message; the domain is copied over the loaded row and exactly one updated row is required.
     */
    @Override
    public void updateChannelsendApi(WhChannelsendApiDomain whChannelsendApiDomain) throws ApiException {
    	String errMsg = this.checkChannelsendApi(whChannelsendApiDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE + ".updateChannelsendApi.checkChannelsendApi", errMsg);
		}
		WhChannelsendApi oldWhChannelsendApi = this.getChannelsendApiModelById(whChannelsendApiDomain.getChannelsendApiId());
		if(null == oldWhChannelsendApi){
			throw new ApiException(SYS_CODE + ".updateChannelsendApi.null", "数据为空");
		}
		WhChannelsendApi whChannelsendApi = this.makeChannelsendApi(whChannelsendApiDomain, oldWhChannelsendApi);
		this.setChannelsendApiUpdataDefault(whChannelsendApi);
		this.updateChannelsendApiModel(whChannelsendApi);
    }

    /**
     * Null id, missing row and mapper failure all give null.
     */
    @Override
    public WhChannelsendApi getChannelsendApi(Integer channelsendApiId) {
        if(null == channelsendApiId){
    		return null;
    	}
    	return this.getChannelsendApiModelById(channelsendApiId);
    }

    /**
     * A null id is a no-op; an unknown id throws from the helper.
     */
    @Override
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
        if (null == channelsendApiId) {
            return;
        }
        this.deleteChannelsendApiModel(channelsendApiId);
    }

    /**
     * List and count come from separate calls with the same map; failures give a null list and a
     * count of 0.
     */
    @Override
    public QueryResult<WhChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
    	List<WhChannelsendApi> list=this.queryChannelsendApiModelPage(map);
	    QueryResult<WhChannelsendApi> qr=new QueryResult<WhChannelsendApi>();
	    PageTools pageTools=new PageTools();
	    pageTools.setRecordCount(this.countChannelsendApi(map));
	    qr.setPageTools(pageTools);
	    qr.setList(list);
        return qr;
    }
    
    /**
     * Returns null when either key is blank or no row is found.
     */
    @Override
	public WhChannelsendApi getChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		return this.getChannelsendApiModelByCode(map);
	}

	/**
	 * Needs both keys; the helper requires exactly one deleted row.
	 */
	@Override
	public void deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		this.delChannelsendApiModelByCode(map);
	}

}
