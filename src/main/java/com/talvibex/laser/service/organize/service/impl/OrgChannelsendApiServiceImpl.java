/*
 * Provides create, read, update, state-change, delete and paged-query operations for channel-send
 * API records, converting between the domain input, the persisted model and the mapper. Writes
 * share one path: checkChannelsendApi validates the domain, makeChannelsendApi copies its
 * properties onto a model, and the default setters stamp times from the database clock and fill a
 * generated code before a mapper call persists the row. Lookups log failures and return null.
 * Writes wrap mapper errors in ApiException and also throw when the affected row count is not the
 * one expected. The mapper must be injected through its setter before any operation runs.
 */
package com.talvibex.laser.service.organize.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.organize.dao.OrgChannelsendApiMapper;
import com.talvibex.laser.service.organize.domain.OrgChannelsendApiDomain;
import com.talvibex.laser.service.organize.domain.OrgChannelsendApiReDomain;
import com.talvibex.laser.service.organize.model.OrgChannelsendApi;
import com.talvibex.laser.service.organize.service.OrgChannelsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgChannelsendApiServiceImpl extends BaseServiceImpl implements OrgChannelsendApiService {
	/**
	 * Prefix for every log message and ApiException code raised here, so each failure carries the
	 * class and method it came from.
	 */
	private static final String SYS_CODE = "org.OrgChannelsendApiServiceImpl";
	
    /**
     * Injected only through the setter below; every database read and write in this class goes
     * through it.
     */
    private OrgChannelsendApiMapper orgChannelsendApiMapper;
    public void setOrgChannelsendApiMapper(OrgChannelsendApiMapper orgChannelsendApiMapper) {
        this.orgChannelsendApiMapper = orgChannelsendApiMapper;
    }
    
    
    /**
     * Takes the current time from the database rather than the JVM clock; if the query fails it
     * logs and returns null, so the timestamps set from it can be null.
     */
    private Date getSysDate(){
    	try {
    		return orgChannelsendApiMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
		}
		return null;
	}
    /**
     * Collects validation errors into one string, where an empty result means valid. Null input
     * returns a fixed message at once. A blank tenant code appends a message ending in a
     * semicolon, so further messages can be concatenated after it.
     */
    private String checkChannelsendApi(OrgChannelsendApiDomain orgChannelsendApiDomain){
		String rs= "";
		if (null == orgChannelsendApiDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(orgChannelsendApiDomain.getTenantCode())) {
			rs +="TenantCode为空;";
		}
 
		return rs;
	}
    /**
     * Prepares a fresh model for insert. dataState becomes 0 only when unset, and a
     * caller-supplied gmtCreate is kept.
     */
    private void setChannelsendApiDefault(OrgChannelsendApi orgChannelsendApi) {
		if (null == orgChannelsendApi) {
			return;
		}

		if (null == orgChannelsendApi.getDataState()) {
			orgChannelsendApi.setDataState(0);
		}
		
		// Read once so that gmtCreate and gmtModified get the same instant on a new row.
		Date sysDate = this.getSysDate();
		if (null == orgChannelsendApi.getGmtCreate()) {
			orgChannelsendApi.setGmtCreate(sysDate);
		}
		 
		// Always overwritten, even when the caller supplied a value.
		orgChannelsendApi.setGmtModified(sysDate);

		// A blank code is replaced with one generated through getNo, scoped to the model's tenant
		// code.
		if (StringUtils.isBlank(orgChannelsendApi.getChannelsendApiCode())) {
			orgChannelsendApi.setChannelsendApiCode(getNo(null,"OrgChannelsendApi", "orgChannelsendApi",orgChannelsendApi.getTenantCode()));
		}
	}
    /**
     * Returns 0 when the mapper call fails, after logging the error.
     */
    private int getChannelsendApiMaxCode() {
		int num = 0;
		try {
			num = orgChannelsendApiMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE
					+ ".getChannelsendApiMaxCode", e);
		}
		return num;
	}
	
	/**
	 * On update only gmtModified is refreshed; gmtCreate and dataState keep the values loaded from
	 * the existing row.
	 */
	private void setChannelsendApiUpdataDefault(OrgChannelsendApi orgChannelsendApi){
		if (null == orgChannelsendApi) {
			return;
		}
		orgChannelsendApi.setGmtModified(this.getSysDate());
	}
	
	/**
	 * A null model is skipped without error; any mapper exception is rethrown as ApiException with
	 * the original as its cause.
	 */
	private  void saveChannelsendApiModel(OrgChannelsendApi orgChannelsendApi) throws ApiException {
		if(null == orgChannelsendApi){
			return;
		}
		try{
			orgChannelsendApiMapper.insert(orgChannelsendApi);	
		}catch(Exception e){
			 throw new ApiException(SYS_CODE+".saveChannelsendApiModel.ex",e);
		}
	}
	/**
	 * A null or empty list returns before the mapper, so no empty batch insert reaches the
	 * database.
	 */
	private  void saveChannelsendApiBatchModel(List<OrgChannelsendApi> orgChannelsendApiList) throws ApiException {
    	if(null == orgChannelsendApiList || orgChannelsendApiList.isEmpty()){
			return;
		}
		try{
			orgChannelsendApiMapper.insertBatch(orgChannelsendApiList);
		}catch(Exception e){
			 throw new ApiException(SYS_CODE+".saveChannelsendApiBatchModel.ex",e);
		}
    }
	
	 /**
	  * Logs and returns null on a mapper failure, so callers see an error the same way as a
	  * missing row.
	  */
	 private OrgChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
		if(null == channelsendApiId){
			return null;
		}
		try{
			return orgChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
		}catch(Exception e){
			 logger.error(SYS_CODE+".getChannelsendApiModelById", e);
			 return null;
		}
	}
	/**
	 * Expects the map to hold tenantCode and channelsendApiCode; a null or empty map returns null
	 * without a query.
	 */
	private OrgChannelsendApi getChannelsendApiModelByCode(Map<String, Object> map){
		 if(null == map || map.isEmpty()){
	    		 return null;
		 }
	     try {
	        	 return orgChannelsendApiMapper.getByCode(map);
	     } catch (Exception e) {
	        	 logger.error(SYS_CODE+".getChannelsendApiModelByCode", e);
	        	 return null;
	     }
	 }
	
	/**
	 * Requires exactly one deleted row: zero matches or more than one both throw with the ".num"
	 * code.
	 */
	private void delChannelsendApiModelByCode(Map<String, Object> map){
		if(null == map || map.isEmpty()){
			return;
		}
		int num =0;
		try{
			num =orgChannelsendApiMapper.delByCode(map);
		}catch(Exception e){
			 throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.ex",e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.num");
		}
		return;
	}
	 /**
	  * Same exactly-one rule as the delete by code; a null id does nothing.
	  */
	 private  void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
		   if(null == channelsendApiId){
				return;
		   }
		int num =0;
		try{
			num =orgChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
		}catch(Exception e){
			 throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.ex",e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.num");
		}
		return;
	}
	 /**
	  * Updates by primary key and throws unless exactly one row changed.
	  */
	 private  void updateChannelsendApiModel(OrgChannelsendApi orgChannelsendApi) throws ApiException {
		if(null == orgChannelsendApi){
			return;
		}
		int num =0;
		try{
			num =orgChannelsendApiMapper.updateByPrimaryKey(orgChannelsendApi);
		}catch(Exception e){
			 throw new ApiException(SYS_CODE+".updateChannelsendApiModel.ex",e);
		}
		if(1 != num){
			throw new ApiException(SYS_CODE+".updateChannelsendApiModel.num");
		}
		return ;
	}
	 /**
	  * Builds the mapper parameters from the id, new state and expected old state, passing
	  * oldDataState even when null. expmap is merged last, so its keys overwrite the standard
	  * ones; for example an expmap holding "dataState" replaces the dataState argument. Any
	  * positive count succeeds, and zero throws with the ".null" code.
	  */
	 private  void updateStateChannelsendApiModel(Integer channelsendApiId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if(null == channelsendApiId || null ==dataState){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("channelsendApiId", channelsendApiId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num =0;
		try{
			num =orgChannelsendApiMapper.updateStateByPrimaryKey(map);
		}catch(Exception e){
			 throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.ex",e);
		}
		if(num <=0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.null");
		}
		return ;
	}
	 /**
	  * Code-keyed variant of the state update; tenantCode is not checked here, and the public
	  * caller rejects a blank one first.
	  */
	 private  void updateStateChannelsendApiModelByCode(String tenantCode,String channelsendApiCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap)throws ApiException{
		if(StringUtils.isBlank(channelsendApiCode) || null ==dataState){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int num =0;
		try{
			num =orgChannelsendApiMapper.updateStateByCode(map);
		}catch(Exception e){
			 throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.ex",e);
		}
		if(num <=0){
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.null");
		}
		return ;
	}
	/**
	 * When a target model is given, the domain's properties are copied onto it, which is how an
	 * update merges into the loaded row; otherwise a new model is filled. A copy failure is logged
	 * and yields null.
	 */
	private OrgChannelsendApi makeChannelsendApi(OrgChannelsendApiDomain orgChannelsendApiDomain, OrgChannelsendApi orgChannelsendApi) {
		if (null == orgChannelsendApiDomain) {
			return null;
		}
		if (null == orgChannelsendApi) {
			orgChannelsendApi = new OrgChannelsendApi();
		}
		try {
			BeanUtils.copyAllPropertys(orgChannelsendApi,orgChannelsendApiDomain);
		}catch (Exception e){
			this.logger.error(SYS_CODE+".makeChannelsendApi",e);
			return null;
		}
		return orgChannelsendApi;
	}
    /**
     * Returns null both for null input and when the property copy fails.
     */
    private OrgChannelsendApiReDomain makeOrgChannelsendApiReDomain(OrgChannelsendApi orgChannelsendApi) {
        if (null == orgChannelsendApi) {
            return null;
        }
        OrgChannelsendApiReDomain reDomain = new OrgChannelsendApiReDomain();
        try {
             BeanUtils.copyAllPropertys(reDomain, orgChannelsendApi);
            return reDomain;
         } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeOrgChannelsendApiReDomain", e);
            }
        return null;
        }

    /**
     * Unlike the count below, a query failure throws instead of logging.
     */
    private List<OrgChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map) {
    	List<OrgChannelsendApi> list = null;
    	try {
    		list = orgChannelsendApiMapper.query(map);
    	} catch (Exception e) {
    		throw new ApiException(SYS_CODE+ ".queryChannelsendApiModel.ex", e);
    	}
    	return  list;
    }
    /**
     * A count failure is logged and reported as 0 records.
     */
    private int countChannelsendApi(Map<String,Object> paramMap){
    	int count = 0;
		try {
			count = orgChannelsendApiMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countChannelsendApi", e);
		}
		return count;
    }
    /**
     * Validation runs before any mapping, and the collected messages become the ApiException
     * detail; the exception code names saveChannelsendApi even when this is reached from the batch
     * save.
     */
    private OrgChannelsendApi createOrgChannelsendApi(OrgChannelsendApiDomain orgChannelsendApiDomain){
    	String checkChannelsendApi = this.checkChannelsendApi(orgChannelsendApiDomain);
    	if(StringUtils.isNotBlank(checkChannelsendApi)){
    		throw new ApiException(SYS_CODE+".saveChannelsendApi.checkChannelsendApi", checkChannelsendApi);
    	}
    	OrgChannelsendApi orgChannelsendApi = this.makeChannelsendApi(orgChannelsendApiDomain, null);
        this.setChannelsendApiDefault(orgChannelsendApi);
        return orgChannelsendApi;
    }
	@Override
	public String saveChannelsendApi(OrgChannelsendApiDomain orgChannelsendApiDomain) throws ApiException {
		// Returns the stored code, which is the generated one when the domain had none.
		OrgChannelsendApi orgChannelsendApi = this.createOrgChannelsendApi(orgChannelsendApiDomain);
        this.saveChannelsendApiModel(orgChannelsendApi);
        return orgChannelsendApi.getChannelsendApiCode();
	}
	
	@Override
	public String saveChannelsendApiBatch(List<OrgChannelsendApiDomain> orgChannelsendApiDomainList) throws ApiException {
		// Every entry is validated and given defaults before the single batch insert, so one
		// invalid entry throws before anything is written. Only the last entry's code is returned;
		// for entries with codes A, B and C the result is "C". A null or empty list returns null.
		if(null != orgChannelsendApiDomainList && !orgChannelsendApiDomainList.isEmpty()){
			List<OrgChannelsendApi> orgChannelsendApiList = new ArrayList<OrgChannelsendApi>();
			String code = "";
			for(OrgChannelsendApiDomain orgChannelsendApiDomain:orgChannelsendApiDomainList){
				OrgChannelsendApi orgChannelsendApi = this.createOrgChannelsendApi(orgChannelsendApiDomain);
				code = orgChannelsendApi.getChannelsendApiCode();
				orgChannelsendApiList.add(orgChannelsendApi);
			}
			this.saveChannelsendApiBatchModel(orgChannelsendApiList);
			return code;
		}
		return null;
	}

	@Override
	public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		// A null id returns without touching the database; a null dataState is ignored in the
		// helper.
		if(null == channelsendApiId){
			return;
		}
		this.updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, map);
	}
	
	@Override
	public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		// Both tenant and code are required; if either is blank the call returns with nothing
		// updated and no error.
		if( StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
			return;
		}
		this.updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, map);
	}

	@Override
	public void updateChannelsendApi(OrgChannelsendApiDomain orgChannelsendApiDomain) throws ApiException {
		// Validation also rejects a null domain, so the id read below is never taken from null.
		String checkChannelsendApi = this.checkChannelsendApi(orgChannelsendApiDomain);
    	if(StringUtils.isNotBlank(checkChannelsendApi)){
    		throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi", checkChannelsendApi);
    	}
    	// The existing row is loaded by id and the domain merged onto it; a missing row, or a
    	// failed lookup, throws with the ".null" code.
    	OrgChannelsendApi orgChannelsendApi = this.getChannelsendApiModelById(orgChannelsendApiDomain.getChannelsendApiId());
    	if(null == orgChannelsendApi){
    		throw new ApiException(SYS_CODE+".updateChannelsendApi.null", "数据为空");
    	}
		orgChannelsendApi = this.makeChannelsendApi(orgChannelsendApiDomain, orgChannelsendApi);
		this.setChannelsendApiUpdataDefault(orgChannelsendApi);
		this.updateChannelsendApiModel(orgChannelsendApi);
	}

	@Override
	public OrgChannelsendApi getChannelsendApi(Integer channelsendApiId) {
		// A null id returns null without a query.
		if(null == channelsendApiId){
    		return null;
    	}
        return this.getChannelsendApiModelById(channelsendApiId);
	}

	@Override
	public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
		// A null id is ignored; otherwise the delete must remove exactly one row.
		if(null == channelsendApiId){
			return ;
		}
		this.deleteChannelsendApiModel(channelsendApiId);
	}

	@Override
	public QueryResult<OrgChannelsendApi> queryChannelsendApiPage(Map<String, Object> map) {
    	// The list and the count run with the same parameter map, and the count becomes the page's
    	// record count. A failed list query throws, while a failed count gives 0 alongside the
    	// list.
    	List<OrgChannelsendApi> list = this.queryChannelsendApiModelPage(map);
        QueryResult<OrgChannelsendApi> result = new QueryResult<OrgChannelsendApi>();
        PageTools pageTools = new PageTools();
        int count = this.countChannelsendApi(map);
        pageTools.setRecordCount(count);
        result.setPageTools(pageTools);
    	result.setList(list);
    	return result;
	}
	
	@Override
	public OrgChannelsendApi getChannelsendApiByCode(String tenantCode,String channelsendApiCode)throws ApiException {
		// Both keys are required; if either is blank the method returns null without a query.
		if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
   			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		return this.getChannelsendApiModelByCode(map);
	}

	@Override
	public void deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode) throws ApiException {
		// Requires both keys, then deletes through the helper that throws unless exactly one row
		// matched.
		if(StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)){
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
		this.delChannelsendApiModelByCode(map);
	}
	
}
