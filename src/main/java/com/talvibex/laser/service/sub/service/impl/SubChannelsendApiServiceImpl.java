/*
 * Stores and manages two record kinds, channel send APIs and their configurations, each through
 * its own mapper that is injected by a setter. Writes run in the same order for both kinds:
 * validate the domain object, copy it onto a model with BeanUtils, stamp defaults, call the
 * mapper, then check the affected row count. Reads and counts log mapper exceptions and return
 * null or 0, while writes wrap them in ApiException. getSysDate reads the clock through the API
 * mapper for both kinds, so that mapper must be set even when only configurations are handled.
 */
package com.talvibex.laser.service.sub.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sub.dao.SubChannelsendApiMapper;
import com.talvibex.laser.service.sub.dao.SubChannelsendApiconfMapper;
import com.talvibex.laser.service.sub.domain.SubChannelsendApiDomain;
import com.talvibex.laser.service.sub.domain.SubChannelsendApiReDomain;
import com.talvibex.laser.service.sub.domain.SubChannelsendApiconfDomain;
import com.talvibex.laser.service.sub.domain.SubChannelsendApiconfReDomain;
import com.talvibex.laser.service.sub.model.SubChannelsendApi;
import com.talvibex.laser.service.sub.model.SubChannelsendApiconf;
import com.talvibex.laser.service.sub.service.SubChannelsendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubChannelsendApiServiceImpl extends BaseServiceImpl implements SubChannelsendApiService {
	/**
	 * Prefix for log tags and ApiException codes. Each method appends its own name and a suffix:
	 * ".ex" when the mapper threw, ".num" when the row count was not exactly 1, ".null" when no
	 * row changed or none was found.
	 */
	private static final String SYS_CODE = "sub.SubChannelsendApiServiceImpl";
	/**
	 * Assigned only by its setter and null until then. Every configuration read and write goes
	 * through it.
	 */
	private SubChannelsendApiconfMapper subChannelsendApiconfMapper;
	/**
	 * Assigned only by its setter. Besides API rows, it also serves getSysDate, so configuration
	 * saves and updates depend on it too.
	 */
	private SubChannelsendApiMapper subChannelsendApiMapper;

    public void setSubChannelsendApiconfMapper(SubChannelsendApiconfMapper subChannelsendApiconfMapper) {
        this.subChannelsendApiconfMapper = subChannelsendApiconfMapper;
    }
    public void setSubChannelsendApiMapper(SubChannelsendApiMapper subChannelsendApiMapper) {
        this.subChannelsendApiMapper = subChannelsendApiMapper;
    }
    /**
     * Takes the database's current time rather than the JVM's, so all stamps follow one clock. On
     * failure it logs and returns null, and gmtCreate or gmtModified then become null instead of
     * the save failing.
     */
    private Date getSysDate() {
		try {
    		return subChannelsendApiMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
    }

    /**
     * Returns an empty string when the input is valid; callers treat any non-blank result as a
     * rejection. A null domain gives a single whole-parameter message. Otherwise only the tenant
     * code is checked, and messages end in ';' so further checks can be appended.
     */
    private String checkChannelsendApiconf(SubChannelsendApiconfDomain subChannelsendApiconfDomain){
    	if (null == subChannelsendApiconfDomain) 
			return "参数为空";
		String msg = "";
    	if (StringUtils.isBlank(subChannelsendApiconfDomain.getTenantCode()))
			msg += "TenantCode为空;";
		return msg;
    }

    /**
     * Runs after the domain values are copied, so only missing values are filled: dataState
     * becomes 0 and gmtCreate the database time. gmtModified is always overwritten.
     */
    private void setChannelsendApiconfDefault(SubChannelsendApiconf subChannelsendApiconf) {
		if (null == subChannelsendApiconf) 
			return ;
		if(null == subChannelsendApiconf.getDataState())
			subChannelsendApiconf.setDataState(0);
    	// One clock read feeds both stamps, so a new row gets gmtCreate equal to gmtModified.
    	Date date = this.getSysDate();
    	if(null == subChannelsendApiconf.getGmtCreate())
        	subChannelsendApiconf.setGmtCreate(date);
    	subChannelsendApiconf.setGmtModified(date);

        // A code supplied by the caller is kept. Only a blank one is replaced by the inherited
        // getNo, keyed by this record kind and the row's tenant code.
        if(StringUtils.isBlank(subChannelsendApiconf.getChannelsendApiconfCode())) 
        	subChannelsendApiconf.setChannelsendApiconfCode(getNo(null, "SubChannelsendApiconf", "subChannelsendApiconf", subChannelsendApiconf.getTenantCode()));
		return ;
    }

    /**
     * A mapper exception is logged and reported as 0, which looks the same as a real maximum of 0.
     */
    private int getChannelsendApiconfMaxCode() {
		try {
			return subChannelsendApiconfMapper.getMaxCode();
		} catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiconfMaxCode", e);
			return 0;
		}
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the copied
     * row holds.
     */
    private void setChannelsendApiconfUpdataDefault(SubChannelsendApiconf subChannelsendApiconf) {
    	if (null == subChannelsendApiconf) 
			return ;
        subChannelsendApiconf.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is a silent no-op. A mapper failure becomes ApiException with the ".ex" code,
     * so the public save fails instead of returning a code for a row that was never stored.
     */
    private void saveChannelsendApiconfModel(SubChannelsendApiconf subChannelsendApiconf) throws ApiException {
    	if (null == subChannelsendApiconf) 
			return ;
		try {
			subChannelsendApiconfMapper.insert(subChannelsendApiconf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiconfModel.ex", e);
		}
    }

    /**
     * A null or empty list returns without touching the database. Otherwise every row goes in one
     * insertBatch call, so a failure reports the whole batch, not one row.
     */
    private void saveChannelsendApiconfBatchModel(List<SubChannelsendApiconf> subChannelsendApiconfList) throws ApiException {
    	if (null == subChannelsendApiconfList || subChannelsendApiconfList.isEmpty()) {
			return ;
		}
		try {
			subChannelsendApiconfMapper.insertBatch(subChannelsendApiconfList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiconfBatchModel.ex", e);
		}
    }

    /**
     * Lookup errors are logged and turned into null, so callers cannot tell a missing row from a
     * failed query.
     */
    private SubChannelsendApiconf getChannelsendApiconfModelById(Integer channelsendApiconfId) {
    	if (null == channelsendApiconfId) 
			return null;
    	SubChannelsendApiconf reSubChannelsendApiconf = null;
		try {
			reSubChannelsendApiconf = subChannelsendApiconfMapper.selectByPrimaryKey(channelsendApiconfId);
		} catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiconfModelById", e);
			return null;
		}
		return reSubChannelsendApiconf;
    }

    /**
     * Expects the map built by the public by-code getter, holding the tenantCode and
     * channelsendApiconfCode keys. An empty map returns null without a query.
     */
    private SubChannelsendApiconf getChannelsendApiconfModelByCode(Map<String, Object> paramMap) {
    	if (null == paramMap || paramMap.isEmpty()) 
			return null;
    	SubChannelsendApiconf reSubChannelsendApiconf = null;
		try {
			reSubChannelsendApiconf = subChannelsendApiconfMapper.getByCode(paramMap);
		} catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiconfModelByCode", e);
			return null;
		}
		return reSubChannelsendApiconf;
    }

    /**
     * Throws ApiException without a throws clause, so that type must be unchecked. Both a mapper
     * exception and a wrong row count reach the caller.
     */
    private void delChannelsendApiconfModelByCode(Map<String, Object> paramMap) {
    	if (null == paramMap || paramMap.isEmpty()) 
			return ;
    	int num = 0;
		try {
			num = subChannelsendApiconfMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.ex", e);
		}
		// Exactly one row must be removed. 0 rows (code not found) and 2 or more rows (duplicate
		// codes in one tenant) both throw ".num".
		if(1!=num){
			throw new ApiException(SYS_CODE+".delChannelsendApiconfModelByCode.num");
		}
		return ;
    }

    /**
     * A null id returns quietly. A missing id deletes 0 rows and throws ".num".
     */
    private void deleteChannelsendApiconfModel(Integer channelsendApiconfId) throws ApiException {
    	if (null == channelsendApiconfId) 
			return ;
		int num = 0;
		try {
			num = subChannelsendApiconfMapper.deleteByPrimaryKey(channelsendApiconfId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".deleteChannelsendApiconfModel.num");
		}
		return ;
    }

    /**
     * Writes the whole model by primary key and demands exactly one affected row, so an id that
     * vanished after the load in updateChannelsendApiconf throws ".num".
     */
    private void updateChannelsendApiconfModel(SubChannelsendApiconf subChannelsendApiconf) throws ApiException {
    	if (null == subChannelsendApiconf) 
			return ;
		int num = 0;
		try {
			num = subChannelsendApiconfMapper.updateByPrimaryKey(subChannelsendApiconf);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updateChannelsendApiconfModel.num");
		}
		return ;
    }

    /**
     * A null id or null target state is a silent no-op. oldDataState goes into the map even when
     * null, and the mapper query decides how it is matched. Unlike the update and delete helpers,
     * any positive row count is accepted.
     */
    private void updateStateChannelsendApiconfModel(Integer channelsendApiconfId, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
    	if (null == channelsendApiconfId || null == dataState) 
			return ;
		Map<String,Object> map = new HashMap<>();
		map.put("channelsendApiconfId", channelsendApiconfId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	// putAll runs after the fixed keys, so an entry in paramMap such as "dataState" replaces
    	// the argument value of the same name.
    	if(null != paramMap && !paramMap.isEmpty())
        	map.putAll(paramMap);
    	int num = 0;
		try {
		num=subChannelsendApiconfMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.ex", e);
		}
		// Zero affected rows, for example when the stored state differs from oldDataState, throws
		// the ".null" code.
		if (num <= 0) 
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModel.null");
		return ;
    }

    /**
     * The tenant code is not checked here; the public by-code method rejects a blank tenant before
     * calling.
     */
    private void updateStateChannelsendApiconfModelByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
    	if (StringUtils.isBlank(channelsendApiconfCode) || null == dataState) 
			return ;
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiconfCode", channelsendApiconfCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != paramMap && !paramMap.isEmpty())
        	map.putAll(paramMap);
    	int num = 0;
		try {
		num=subChannelsendApiconfMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.ex", e);
		}
		if (num <= 0) 
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiconfModelByCode.null");
		return ;
    }
	/**
	 * When an existing row is passed in, it is filled in place and returned. When it is null, a
	 * fresh row is built. A copy failure is logged and thrown as an ApiException.
	 */
	private SubChannelsendApiconf makeChannelsendApiconf(SubChannelsendApiconfDomain subChannelsendApiconfDomain, SubChannelsendApiconf subChannelsendApiconf) {
		// Unreachable from the create path, because checkChannelsendApiconf has already rejected a
		// null domain.
		if (null == subChannelsendApiconfDomain) 
			return null;
		if(null == subChannelsendApiconf){
			subChannelsendApiconf = new SubChannelsendApiconf();
		}
		try {
			// The target comes first and the source second, so domain values are written onto the
			// model. On update the model is the row just loaded, which is changed in place.
			BeanUtils.copyAllPropertys(subChannelsendApiconf,subChannelsendApiconfDomain);    	
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeChannelsendApiconf", e);
			throw new ApiException(SYS_CODE+".makeChannelsendApiconf.ex", e);
		}
		return subChannelsendApiconf;
    }
    
    /**
     * Builds the response form of a row. Unlike makeChannelsendApiconf, a copy failure is logged
     * and yields null instead of throwing.
     */
    private SubChannelsendApiconfReDomain makeSubChannelsendApiconfReDomain(SubChannelsendApiconf subChannelsendApiconf) {
    	if (null == subChannelsendApiconf) 
			return null;
    	SubChannelsendApiconfReDomain reDomain = new SubChannelsendApiconfReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain,subChannelsendApiconf);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeSubChannelsendApiconfReDomain", e);
			return null;
		}   	
		return reDomain;
    }

	/**
	 * Returns null when the query fails. queryChannelsendApiconfPage passes that null list on
	 * unchanged.
	 */
	private List<SubChannelsendApiconf> queryChannelsendApiconfModelPage(Map<String, Object> map) {
		try {
    		return subChannelsendApiconfMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryChannelsendApiconfModel", e);
			return null;
		}
	}

	/**
	 * Starts at 0 and keeps it when the mapper throws, so a failed count reports an empty result
	 * set.
	 */
	private int countChannelsendApiconf(Map<String, Object> map) {
    	int count = 0;
		try {
			count = subChannelsendApiconfMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countChannelsendApiconf", e);
		}
		return count;
	}

	/**
	 * The order matters: validate, copy the domain, then apply defaults. Defaults must come after
	 * the copy so caller-supplied dataState, gmtCreate and code survive. The single save and the
	 * batch save share this path, so both report the same validation code.
	 */
	private SubChannelsendApiconf createSubChannelsendApiconf(SubChannelsendApiconfDomain subChannelsendApiconfDomain) {
		String checkChannelsendApiconf = this.checkChannelsendApiconf(subChannelsendApiconfDomain);
        if(StringUtils.isNotBlank(checkChannelsendApiconf)){
            throw new ApiException(SYS_CODE+".saveChannelsendApiconf.checkChannelsendApiconf", checkChannelsendApiconf);
        }
        SubChannelsendApiconf subChannelsendApiconf = this.makeChannelsendApiconf(subChannelsendApiconfDomain, null);
		this.setChannelsendApiconfDefault(subChannelsendApiconf);
		return subChannelsendApiconf;
	}

	/**
	 * Same rule as the configuration check: an empty string means valid, and only the tenant code
	 * is required.
	 */
	private String checkChannelsendApi(SubChannelsendApiDomain subChannelsendApiDomain){
    	if (null == subChannelsendApiDomain) 
			return "参数为空";
		String msg = "";
    	if (StringUtils.isBlank(subChannelsendApiDomain.getTenantCode()))
			msg += "TenantCode为空;";
		return msg;
    }

    /**
     * Example: a domain with null dataState, null gmtCreate and a blank code ends with dataState
     * 0, both dates set to the one database time, and a code from getNo for "SubChannelsendApi"
     * under the row's tenant.
     */
    private void setChannelsendApiDefault(SubChannelsendApi subChannelsendApi) {
		if (null == subChannelsendApi) 
			return ;
		if(null == subChannelsendApi.getDataState())
			subChannelsendApi.setDataState(0);
    	Date date = this.getSysDate();
    	if(null == subChannelsendApi.getGmtCreate())
        	subChannelsendApi.setGmtCreate(date);
    	subChannelsendApi.setGmtModified(date);

        if(StringUtils.isBlank(subChannelsendApi.getChannelsendApiCode())) 
        	subChannelsendApi.setChannelsendApiCode(getNo(null, "SubChannelsendApi", "subChannelsendApi", subChannelsendApi.getTenantCode()));
		return ;
    }

    /**
     * A mapper exception is logged and returned as 0, the same value as an empty table.
     */
    private int getChannelsendApiMaxCode() {
		try {
			return subChannelsendApiMapper.getMaxCode();
		} catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiMaxCode", e);
			return 0;
		}
    }

    /**
     * Refreshes only gmtModified. A clock failure leaves it null rather than stopping the update.
     */
    private void setChannelsendApiUpdataDefault(SubChannelsendApi subChannelsendApi) {
    	if (null == subChannelsendApi) 
			return ;
        subChannelsendApi.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored. A mapper failure is wrapped with the ".ex" code so
     * saveChannelsendApi cannot return a code for a row that was not stored.
     */
    private void saveChannelsendApiModel(SubChannelsendApi subChannelsendApi) throws ApiException {
    	if (null == subChannelsendApi) 
			return ;
		try {
			subChannelsendApiMapper.insert(subChannelsendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiModel.ex", e);
		}
    }

    /**
     * A single insertBatch call covers the whole list. A null or empty list makes no call.
     */
    private void saveChannelsendApiBatchModel(List<SubChannelsendApi> subChannelsendApiList) throws ApiException {
    	if (null == subChannelsendApiList || subChannelsendApiList.isEmpty()) {
			return ;
		}
		try {
			subChannelsendApiMapper.insertBatch(subChannelsendApiList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveChannelsendApiBatchModel.ex", e);
		}
    }

    /**
     * Errors are logged and returned as null. updateChannelsendApi therefore reports a failed load
     * the same way as a missing id.
     */
    private SubChannelsendApi getChannelsendApiModelById(Integer channelsendApiId) {
    	if (null == channelsendApiId) 
			return null;
    	SubChannelsendApi reSubChannelsendApi = null;
		try {
			reSubChannelsendApi = subChannelsendApiMapper.selectByPrimaryKey(channelsendApiId);
		} catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiModelById", e);
			return null;
		}
		return reSubChannelsendApi;
    }

    /**
     * The map carries tenantCode and channelsendApiCode from getChannelsendApiByCode. An empty map
     * gives null without a query.
     */
    private SubChannelsendApi getChannelsendApiModelByCode(Map<String, Object> paramMap) {
    	if (null == paramMap || paramMap.isEmpty()) 
			return null;
    	SubChannelsendApi reSubChannelsendApi = null;
		try {
			reSubChannelsendApi = subChannelsendApiMapper.getByCode(paramMap);
		} catch (Exception e) {
            this.logger.error(SYS_CODE+".getChannelsendApiModelByCode", e);
			return null;
		}
		return reSubChannelsendApi;
    }

    /**
     * Exactly one deleted row is required. Zero or several rows throw ".num", and mapper errors
     * throw ".ex".
     */
    private void delChannelsendApiModelByCode(Map<String, Object> paramMap) {
    	if (null == paramMap || paramMap.isEmpty()) 
			return ;
    	int num = 0;
		try {
			num = subChannelsendApiMapper.delByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".delChannelsendApiModelByCode.num");
		}
		return ;
    }

    /**
     * A null id does nothing. An id that matches no row throws ".num".
     */
    private void deleteChannelsendApiModel(Integer channelsendApiId) throws ApiException {
    	if (null == channelsendApiId) 
			return ;
		int num = 0;
		try {
			num = subChannelsendApiMapper.deleteByPrimaryKey(channelsendApiId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".deleteChannelsendApiModel.num");
		}
		return ;
    }

    /**
     * The full model is written back, so every field copied from the domain is persisted. Anything
     * but one affected row throws.
     */
    private void updateChannelsendApiModel(SubChannelsendApi subChannelsendApi) throws ApiException {
    	if (null == subChannelsendApi) 
			return ;
		int num = 0;
		try {
			num = subChannelsendApiMapper.updateByPrimaryKey(subChannelsendApi);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateChannelsendApiModel.ex", e);
		}
		if(1!=num){
			throw new ApiException(SYS_CODE+".updateChannelsendApiModel.num");
		}
		return ;
    }

    /**
     * Target state and expected old state go to the mapper together. Any positive count is a
     * success and zero throws ".null". A null id or null dataState returns without a query.
     */
    private void updateStateChannelsendApiModel(Integer channelsendApiId, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
    	if (null == channelsendApiId || null == dataState) 
			return ;
		Map<String,Object> map = new HashMap<>();
		map.put("channelsendApiId", channelsendApiId);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	// Extra parameters are merged last, so they can override channelsendApiId, dataState or
    	// oldDataState.
    	if(null != paramMap && !paramMap.isEmpty())
        	map.putAll(paramMap);
    	int num = 0;
		try {
		num=subChannelsendApiMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.ex", e);
		}
		if (num <= 0) 
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModel.null");
		return ;
    }

    /**
     * Matches on tenant and code. A blank code or null state returns silently, and the tenant is
     * checked only by the public caller.
     */
    private void updateStateChannelsendApiModelByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
    	if (StringUtils.isBlank(channelsendApiCode) || null == dataState) 
			return ;
		Map<String,Object> map = new HashMap<>();
		map.put("tenantCode", tenantCode);
		map.put("channelsendApiCode", channelsendApiCode);
    	map.put("dataState", dataState);
    	map.put("oldDataState", oldDataState);
    	if(null != paramMap && !paramMap.isEmpty())
        	map.putAll(paramMap);
    	int num = 0;
		try {
		num=subChannelsendApiMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.ex", e);
		}
		if (num <= 0) 
			throw new ApiException(SYS_CODE+".updateStateChannelsendApiModelByCode.null");
		return ;
    }
	/**
	 * With a null model a new one is built for inserts. With a loaded row, that same object is
	 * overwritten from the domain and returned.
	 */
	private SubChannelsendApi makeChannelsendApi(SubChannelsendApiDomain subChannelsendApiDomain, SubChannelsendApi subChannelsendApi) {
		if (null == subChannelsendApiDomain) 
			return null;
		if(null == subChannelsendApi){
			subChannelsendApi = new SubChannelsendApi();
		}
		try {
			// Argument order is target then source. A copy failure is both logged and thrown, so a
			// half-filled model never reaches the mapper.
			BeanUtils.copyAllPropertys(subChannelsendApi,subChannelsendApiDomain);    	
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeChannelsendApi", e);
			throw new ApiException(SYS_CODE+".makeChannelsendApi.ex", e);
		}
		return subChannelsendApi;
    }
    
    /**
     * Converts a row to its response type. A copy failure yields null rather than an exception.
     */
    private SubChannelsendApiReDomain makeSubChannelsendApiReDomain(SubChannelsendApi subChannelsendApi) {
    	if (null == subChannelsendApi) 
			return null;
    	SubChannelsendApiReDomain reDomain = new SubChannelsendApiReDomain();
		try {
			BeanUtils.copyAllPropertys(reDomain,subChannelsendApi);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeSubChannelsendApiReDomain", e);
			return null;
		}   	
		return reDomain;
    }

	/**
	 * Any mapper exception becomes null, and the page method places that null in the result.
	 */
	private List<SubChannelsendApi> queryChannelsendApiModelPage(Map<String, Object> map) {
		try {
    		return subChannelsendApiMapper.query(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".queryChannelsendApiModel", e);
			return null;
		}
	}

	/**
	 * A mapper failure leaves the count at 0.
	 */
	private int countChannelsendApi(Map<String, Object> map) {
    	int count = 0;
		try {
			count = subChannelsendApiMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".countChannelsendApi", e);
		}
		return count;
	}

	/**
	 * Validation happens before any copy or default, so an invalid domain causes no getNo or clock
	 * call. The defaults then fill only what the domain left empty.
	 */
	private SubChannelsendApi createSubChannelsendApi(SubChannelsendApiDomain subChannelsendApiDomain) {
		String checkChannelsendApi = this.checkChannelsendApi(subChannelsendApiDomain);
        if(StringUtils.isNotBlank(checkChannelsendApi)){
            throw new ApiException(SYS_CODE+".saveChannelsendApi.checkChannelsendApi", checkChannelsendApi);
        }
        SubChannelsendApi subChannelsendApi = this.makeChannelsendApi(subChannelsendApiDomain, null);
		this.setChannelsendApiDefault(subChannelsendApi);
		return subChannelsendApi;
	}

    /**
     * Returns the stored code, either the caller's own or one generated by the defaults. A null
     * domain fails validation with ApiException before anything is built.
     */
    @Override
	public String saveChannelsendApiconf(SubChannelsendApiconfDomain subChannelsendApiconfDomain) throws ApiException {
		SubChannelsendApiconf subChannelsendApiconf = createSubChannelsendApiconf(subChannelsendApiconfDomain);
		this.saveChannelsendApiconfModel(subChannelsendApiconf);	
		return subChannelsendApiconf.getChannelsendApiconfCode();
    }
    /**
     * Every item is validated and built before the single insert, so a bad third item means
     * nothing is stored. A null or empty list returns null.
     */
    @Override
    public String saveChannelsendApiconfBatch(List<SubChannelsendApiconfDomain> subChannelsendApiconfDomainList) throws ApiException {
		if (null == subChannelsendApiconfDomainList || subChannelsendApiconfDomainList.isEmpty()) 
			return null;
		List<SubChannelsendApiconf> subChannelsendApiconfList = new ArrayList<SubChannelsendApiconf>();
		String result = "";
		for (SubChannelsendApiconfDomain subChannelsendApiconfDomain : subChannelsendApiconfDomainList) {
	        SubChannelsendApiconf subChannelsendApiconf = this.createSubChannelsendApiconf(subChannelsendApiconfDomain);
			// Overwritten on each pass, so only the last item's code is returned. For a list of
			// three, the third code comes back.
			result = subChannelsendApiconf.getChannelsendApiconfCode();
			subChannelsendApiconfList.add(subChannelsendApiconf);
		}
		this.saveChannelsendApiconfBatchModel(subChannelsendApiconfList);
		return result;
    }
    /**
     * A null id returns here. A null dataState is also skipped silently by the helper, so neither
     * call reaches the database.
     */
    @Override
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
		if (null == channelsendApiconfId) 
			return ;
		this.updateStateChannelsendApiconfModel(channelsendApiconfId, dataState, oldDataState, paramMap);
		return ;
    }
    /**
     * Both tenant and code must be non-blank; otherwise the call returns without changing
     * anything.
     */
    @Override
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) 
			return ;
		this.updateStateChannelsendApiconfModelByCode(tenantCode, channelsendApiconfCode, dataState, oldDataState, paramMap);
		return ;
    }

	/**
	 * Steps: validate, load the row by id, copy the domain onto it, refresh gmtModified, then
	 * write the whole row back.
	 */
	@Override
    public void updateChannelsendApiconf(SubChannelsendApiconfDomain subChannelsendApiconfDomain) throws ApiException {
		String checkChannelsendApiconf = this.checkChannelsendApiconf(subChannelsendApiconfDomain);
        if(StringUtils.isNotBlank(checkChannelsendApiconf)){
            throw new ApiException(SYS_CODE+".updateChannelsendApiconf.checkChannelsendApiconf", checkChannelsendApiconf);
        }    
        // A null id or a failed lookup both give null here and end in the ".null" exception below.
        SubChannelsendApiconf oldSubChannelsendApiconf = this.getChannelsendApiconfModelById(subChannelsendApiconfDomain.getChannelsendApiconfId());
        if(null == oldSubChannelsendApiconf){
            throw new ApiException(SYS_CODE+".updateChannelsendApiconf.null", "数据为空");
        }
        SubChannelsendApiconf subChannelsendApiconf = this.makeChannelsendApiconf(subChannelsendApiconfDomain, oldSubChannelsendApiconf);
        this.setChannelsendApiconfUpdataDefault(subChannelsendApiconf);
		this.updateChannelsendApiconfModel(subChannelsendApiconf);
	}
	
    /**
     * Returns null for a null id, a missing row, or a failed query alike.
     */
    @Override
    public SubChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId) {
        if(null == channelsendApiconfId){
            return null;
        }
        return this.getChannelsendApiconfModelById(channelsendApiconfId);
    }

	/**
	 * A null id is ignored. A missing id throws from the helper because 0 rows were deleted.
	 */
	@Override
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException {
		if (null == channelsendApiconfId) {
			return ;
		}
    	this.deleteChannelsendApiconfModel(channelsendApiconfId);
    }
    
    /**
     * The same map filters both the list and the count. On a query error the list is null while
     * the count may still be non-zero, and vice versa.
     */
    @Override
    public QueryResult<SubChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map)  {
		List<SubChannelsendApiconf> list = this.queryChannelsendApiconfModelPage(map);
		QueryResult<SubChannelsendApiconf> result = new QueryResult<SubChannelsendApiconf>();
		PageTools pageTools = new PageTools();
		// Only the total record count is set on PageTools here. Whatever paging fields the caller
		// put in the map go only to the mapper.
		pageTools.setRecordCount(this.countChannelsendApiconf(map));
		result.setPageTools(pageTools);
        result.setList(list);
		return result;
    }

    /**
     * Blank tenant or code returns null without a query.
     */
    @Override
    public SubChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) 
			return null;
        Map<String,Object> map = new HashMap<>();
    	map.put("tenantCode",tenantCode);
    	map.put("channelsendApiconfCode", channelsendApiconfCode);
    	return this.getChannelsendApiconfModelByCode(map);
    }

    /**
     * Requires both keys. The helper then demands exactly one deleted row and throws for none or
     * several.
     */
    @Override
    public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiconfCode) || StringUtils.isBlank(tenantCode)) 
			return ;
        Map<String,Object> map = new HashMap<>();
    	map.put("tenantCode",tenantCode);
    	map.put("channelsendApiconfCode", channelsendApiconfCode);
    	this.delChannelsendApiconfModelByCode(map);
    	return ;
    }
    /**
     * The returned code is the caller's or a generated one. Validation failures throw before any
     * insert.
     */
    @Override
	public String saveChannelsendApi(SubChannelsendApiDomain subChannelsendApiDomain) throws ApiException {
		SubChannelsendApi subChannelsendApi = createSubChannelsendApi(subChannelsendApiDomain);
		this.saveChannelsendApiModel(subChannelsendApi);	
		return subChannelsendApi.getChannelsendApiCode();
    }
    /**
     * Builds and validates all items before one batch insert and returns only the last item's
     * code. A null or empty list gives null.
     */
    @Override
    public String saveChannelsendApiBatch(List<SubChannelsendApiDomain> subChannelsendApiDomainList) throws ApiException {
		if (null == subChannelsendApiDomainList || subChannelsendApiDomainList.isEmpty()) 
			return null;
		List<SubChannelsendApi> subChannelsendApiList = new ArrayList<SubChannelsendApi>();
		String result = "";
		for (SubChannelsendApiDomain subChannelsendApiDomain : subChannelsendApiDomainList) {
	        SubChannelsendApi subChannelsendApi = this.createSubChannelsendApi(subChannelsendApiDomain);
			result = subChannelsendApi.getChannelsendApiCode();
			subChannelsendApiList.add(subChannelsendApi);
		}
		this.saveChannelsendApiBatchModel(subChannelsendApiList);
		return result;
    }
    /**
     * A null id stops here. A null state is ignored by the helper, and a zero row count throws.
     */
    @Override
    public void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
		if (null == channelsendApiId) 
			return ;
		this.updateStateChannelsendApiModel(channelsendApiId, dataState, oldDataState, paramMap);
		return ;
    }
    /**
     * Both tenant and code must be non-blank, or nothing is changed and nothing is thrown.
     */
    @Override
    public void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) 
			return ;
		this.updateStateChannelsendApiModelByCode(tenantCode, channelsendApiCode, dataState, oldDataState, paramMap);
		return ;
    }

	/**
	 * Loads the stored row, copies the domain onto that same object, refreshes gmtModified and
	 * writes it back. A missing or unreadable row throws ".null".
	 */
	@Override
    public void updateChannelsendApi(SubChannelsendApiDomain subChannelsendApiDomain) throws ApiException {
		String checkChannelsendApi = this.checkChannelsendApi(subChannelsendApiDomain);
        if(StringUtils.isNotBlank(checkChannelsendApi)){
            throw new ApiException(SYS_CODE+".updateChannelsendApi.checkChannelsendApi", checkChannelsendApi);
        }    
        SubChannelsendApi oldSubChannelsendApi = this.getChannelsendApiModelById(subChannelsendApiDomain.getChannelsendApiId());
        if(null == oldSubChannelsendApi){
            throw new ApiException(SYS_CODE+".updateChannelsendApi.null", "数据为空");
        }
        SubChannelsendApi subChannelsendApi = this.makeChannelsendApi(subChannelsendApiDomain, oldSubChannelsendApi);
        this.setChannelsendApiUpdataDefault(subChannelsendApi);
		this.updateChannelsendApiModel(subChannelsendApi);
	}
	
    /**
     * A null id, an unknown id and a query error all give null.
     */
    @Override
    public SubChannelsendApi getChannelsendApi(Integer channelsendApiId) {
        if(null == channelsendApiId){
            return null;
        }
        return this.getChannelsendApiModelById(channelsendApiId);
    }

	/**
	 * A null id is ignored. Any other id must delete exactly one row or ApiException follows.
	 */
	@Override
    public void deleteChannelsendApi(Integer channelsendApiId) throws ApiException {
		if (null == channelsendApiId) {
			return ;
		}
    	this.deleteChannelsendApiModel(channelsendApiId);
    }
    
    /**
     * Pairs the list and the total count for one filter map. Either part can degrade on error: the
     * list to null, the count to 0.
     */
    @Override
    public QueryResult<SubChannelsendApi> queryChannelsendApiPage(Map<String, Object> map)  {
		List<SubChannelsendApi> list = this.queryChannelsendApiModelPage(map);
		QueryResult<SubChannelsendApi> result = new QueryResult<SubChannelsendApi>();
		PageTools pageTools = new PageTools();
		pageTools.setRecordCount(this.countChannelsendApi(map));
		result.setPageTools(pageTools);
        result.setList(list);
		return result;
    }

    /**
     * Blank arguments return null before the map is built.
     */
    @Override
    public SubChannelsendApi getChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) 
			return null;
        Map<String,Object> map = new HashMap<>();
    	map.put("tenantCode",tenantCode);
    	map.put("channelsendApiCode", channelsendApiCode);
    	return this.getChannelsendApiModelByCode(map);
    }

    /**
     * Blank arguments return silently. Otherwise exactly one row for the tenant and code must be
     * deleted.
     */
    @Override
    public void deleteChannelsendApiByCode(String tenantCode, String channelsendApiCode) throws ApiException {
		if (StringUtils.isBlank(channelsendApiCode) || StringUtils.isBlank(tenantCode)) 
			return ;
        Map<String,Object> map = new HashMap<>();
    	map.put("tenantCode",tenantCode);
    	map.put("channelsendApiCode", channelsendApiCode);
    	this.delChannelsendApiModelByCode(map);
    	return ;
    }


}
