/*
 * Provides create, read, update, state-change, delete and paged-query operations for two record
 * kinds, RsRessendApi and RsRessendApiconf, each backed by its own mapper injected through a
 * setter. Each write follows the same layering of private helpers: a check step validates the
 * incoming domain object, a make step copies it onto a model, a default step stamps state,
 * timestamps and a generated code, and a model step calls the mapper and turns failures or
 * unexpected row counts into ApiException. Read helpers log mapper errors and return null or 0
 * instead of throwing, while write helpers throw. The two halves share SYS_CODE, the inherited
 * logger and getSysDate, which reads the date through the RsRessendApi mapper for both record
 * kinds.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsRessendApiMapper;
import com.talvibex.laser.service.resources.dao.RsRessendApiconfMapper;
import com.talvibex.laser.service.resources.domain.RsRessendApiDomain;
import com.talvibex.laser.service.resources.domain.RsRessendApiReDomain;
import com.talvibex.laser.service.resources.domain.RsRessendApiconfDomain;
import com.talvibex.laser.service.resources.domain.RsRessendApiconfReDomain;
import com.talvibex.laser.service.resources.model.RsRessendApi;
import com.talvibex.laser.service.resources.model.RsRessendApiconf;
import com.talvibex.laser.service.resources.service.RsRessendApiService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsRessendApiServiceImpl extends BaseServiceImpl implements RsRessendApiService {
	/**
	 * Prefix for every ApiException code and log key raised here, so a code such as
	 * "rs.RsRessendApiServiceImpl.deleteRessendApiModel.num" names both the failing helper and its
	 * cause.
	 */
	private static final String SYS_CODE = "rs.RsRessendApiServiceImpl";

    /**
     * Must be set through this setter before any call; no method checks it for null, and
     * getSysDate relies on it for both record kinds.
     */
    private RsRessendApiMapper rsRessendApiMapper;
    public void setRsRessendApiMapper(RsRessendApiMapper rsRessendApiMapper) {
        this.rsRessendApiMapper = rsRessendApiMapper;
    }
    /**
     * Used only by the Apiconf helpers; like the mapper above it has to be injected before use.
     */
    private RsRessendApiconfMapper rsRessendApiconfMapper;
    public void setRsRessendApiconfMapper(RsRessendApiconfMapper rsRessendApiconfMapper) {
        this.rsRessendApiconfMapper = rsRessendApiconfMapper;
    }
    
    /**
     * Asks the database for its current time through the RsRessendApi mapper, so stamps come from
     * the database clock rather than this JVM; any failure is logged and null is returned, and the
     * caller then stores a null date.
     */
    private Date getSysDate(){
    	try{
    		return rsRessendApiMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * Returns an empty string when the domain is acceptable and a non-blank message otherwise, and
     * callers treat any non-blank result as failure. A null domain gives a fixed message. A blank
     * tenant code appends a message ending in ";", so that further checks could be concatenated.
     */
    private String checkRessendApi(RsRessendApiDomain rsRessendApiDomain) {
        if (null == rsRessendApiDomain) {
            return "参数为空";
        }
        String messString = "";
        if (StringUtils.isBlank(rsRessendApiDomain.getTenantCode())) {
            messString += "TenantCode为空;";
        }

        return messString;
    }

    /**
     * Fills defaults on a freshly built model: dataState 0 and gmtCreate only when absent, a UUID
     * from createUUIDString only when the code is blank, and gmtModified always. getSysDate is
     * called separately for gmtCreate and gmtModified, so the two stamps come from two queries and
     * may differ slightly.
     */
    private void setRessendApiDefault(RsRessendApi rsRessendApi) {
        if (null == rsRessendApi) {
            return;
        }
        if (null == rsRessendApi.getDataState()) {
            rsRessendApi.setDataState(0);
        }
        if (null == rsRessendApi.getGmtCreate()) {
        	rsRessendApi.setGmtCreate(this.getSysDate());
        }
        rsRessendApi.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(rsRessendApi.getRessendApiCode())) {
        	rsRessendApi.setRessendApiCode(createUUIDString());
        }

    }
    /**
     * Returns the mapper's max code, or 0 when the query fails; a failure is visible only in the
     * log, not in the return value.
     */
    private int getRessendApiMaxCode() {
        int maxCode = 0;
        try {
            maxCode = rsRessendApiMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRessendApiMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified changes on update; gmtCreate, dataState and the code keep whatever the
     * loaded row and the copied domain left in place.
     */
    private void setRessendApiUpdataDefault(RsRessendApi rsRessendApi) {
        if (null == rsRessendApi){
            return;
        }
        rsRessendApi.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is skipped without error; mapper errors are wrapped in ApiException with the
     * ".ex" suffix and the original cause.
     */
    private void saveRessendApiModel(RsRessendApi rsRessendApi) throws ApiException {
        if (null == rsRessendApi) {
            return;
        }
        try{
        	rsRessendApiMapper.insert(rsRessendApi);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".saveRessendApiModel.ex", e);
        }
    }
    /**
     * Null or empty lists are a no-op; otherwise the whole list goes to the mapper in a single
     * insertBatch call, and any error is wrapped as ".ex".
     */
    private void saveRessendApiBatchModel(List<RsRessendApi> rsRessendApiList) throws ApiException {        
    	if (null == rsRessendApiList || rsRessendApiList.isEmpty()){
            return;
        }   
        try{
        	rsRessendApiMapper.insertBatch(rsRessendApiList);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".saveRessendApiBatchModel.ex", e);
        }
    }


    /**
     * A null id and a mapper error both yield null, so updateRessendApi reports a failed lookup
     * the same way as a missing row.
     */
    private RsRessendApi getRessendApiModelById(Integer ressendApiId) {
        if (null == ressendApiId) {
            return null;
        }
        try {
            return rsRessendApiMapper.selectByPrimaryKey(ressendApiId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRessendApiModelById", e);
            return null;
        }
    }
    /**
     * getRessendApiByCode always puts both tenantCode and ressendApiCode keys, so the map it
     * passes is never empty, even when both values are null; the mapper then receives those nulls.
     */
    private RsRessendApi getRessendApiModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return rsRessendApiMapper.getByCode(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRessendApiModelByCode", e);
            return null;
        }
    }
    /**
     * Requires exactly one deleted row: 0 rows (code not found) and 2 rows both throw with the
     * ".num" suffix, and in the 2-row case the mapper has already run.
     */
    private void delRessendApiModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return ;
        }
        int delnum = 0 ;
        try {
        	delnum = rsRessendApiMapper.delByCode(paramMap);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE + ".delRessendApiModelByCode.ex", e);
        }
        if(1!=delnum){
        	throw new ApiException(SYS_CODE + ".delRessendApiModelByCode.num");
        }
    }
    
    /**
     * Applies the same one-row rule as the code-based delete, keyed by primary key; a null id
     * returns without touching the database or raising.
     */
    private void deleteRessendApiModel(Integer ressendApiId) throws ApiException {
        if (null == ressendApiId) {
            return;
        }
        int delnum = 0 ;
        try{
        	delnum = rsRessendApiMapper.deleteByPrimaryKey(ressendApiId);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".deleteRessendApiModel.ex", e);
        }
        if(1!=delnum){
        	throw new ApiException(SYS_CODE+".deleteRessendApiModel.num");
        }
    }

    /**
     * Receives the row loaded in updateRessendApi with the domain copied over it;
     * updateByPrimaryKey must report exactly one row, or ".num" is thrown.
     */
    private void updateRessendApiModel(RsRessendApi rsRessendApi) throws ApiException{
		if (null == rsRessendApi) {
            return;
        }
        int updateNum = 0;
        try {
        	updateNum = rsRessendApiMapper.updateByPrimaryKey(rsRessendApi);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRessendApiModel.ex", e);
        }    
        if(1!=updateNum){
        	throw new ApiException(SYS_CODE+".updateRessendApiModel.num");
        }
	}
	/**
	 * Builds the mapper parameters from the id, the new state and the expected old state, then
	 * merges paramMap last, so a caller entry with the same key wins: paramMap {"dataState": 2}
	 * with dataState 1 sends 2. Any positive count passes, so unlike the delete and update helpers
	 * a result of 3 rows is accepted and only 0 throws ".null".
	 */
	private void updateStateRessendApiModel(Integer ressendApiId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == ressendApiId||null==dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ressendApiId", ressendApiId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}

		int updateNum = 0;
		try {
			updateNum = rsRessendApiMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRessendApiModel.ex",
					e);
		}
		if (updateNum <= 0) {
			throw new ApiException(SYS_CODE+ ".updateStateRessendApiModel.null");
		}
	}
    /**
     * Guards only the code and the new state; a blank tenantCode still goes to the mapper as
     * given. Otherwise it works like the id variant: paramMap is merged last and any positive row
     * count is accepted.
     */
    private void updateStateRessendApiModelByCode(String tenantCode, String ressendApiCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(ressendApiCode) ||null==dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("ressendApiCode", ressendApiCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}

		int updateNum = 0;
		try {
			updateNum = rsRessendApiMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRessendApiModelByCode.ex",e);
		}
		if (updateNum <= 0) {
			throw new ApiException(SYS_CODE+ ".updateStateRessendApiModelByCode.null");
		}
	}
    /**
     * When an existing model is passed, it is filled in place and returned, which is how
     * updateRessendApi overlays the domain onto the stored row; otherwise a new model is created.
     * A copy failure is logged and null is returned.
     */
    private RsRessendApi makeRessendApi(RsRessendApiDomain rsRessendApiDomain, RsRessendApi rsRessendApi) {
        if (null == rsRessendApiDomain) {
            return null;
        }
        if(null == rsRessendApi){
        	rsRessendApi = new RsRessendApi();
        }
        try {
            BeanUtils.copyAllPropertys(rsRessendApi, rsRessendApiDomain);
            return rsRessendApi;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeRessendApi", e);
            return null;
        }
    }

    /**
     * Copies a model into the returned-domain type; a copy failure is logged and yields null.
     */
    private RsRessendApiReDomain makeRsRessendApiReDomain(RsRessendApi rsRessendApi) {
        if (null == rsRessendApi) {
            return null;
        }
        RsRessendApiReDomain reDomain = new RsRessendApiReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rsRessendApi);
            return reDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeRsRessendApiReDomain", e);
            return null;
        }
    }
    /**
     * Returns the mapper's rows for the filter map, or null after logging if the query fails.
     */
    private List<RsRessendApi> queryRessendApiModelPage(Map<String, Object> paramMap){        
        try{
        	return rsRessendApiMapper.query(paramMap);
        }catch(Exception e){
        	logger.error(SYS_CODE+".queryRessendApiModel", e);
    		return null;
        }   	
    }
    /**
     * Errors are logged and counted as 0.
     */
    private int countRessendApi(Map<String, Object> paramMap) {
         int count = 0;
         try{
             count  = rsRessendApiMapper.count(paramMap);
         }catch (Exception e){
             logger.error(SYS_CODE+".countRessendApi",  e);
         }
         return count;
    }
    /**
     * Validation runs before any copying, so an invalid domain throws with the check message as
     * detail and nothing is built. A valid one comes back with defaults applied but not yet
     * inserted.
     */
    private RsRessendApi createRsRessendApi(RsRessendApiDomain rsRessendApiDomain){
    	String messString = checkRessendApi(rsRessendApiDomain);
		if (StringUtils.isNotBlank(messString)) {
			throw new ApiException(SYS_CODE+ ".saveRessendApi.checkRessendApi",messString);
		}
		RsRessendApi rsRessendApi = makeRessendApi(rsRessendApiDomain, null);
    	setRessendApiDefault(rsRessendApi);
    	return rsRessendApi;
    }


	/**
	 * Applies the same rules as checkRessendApi to the config domain; an empty string means valid.
	 */
	private String checkRessendApiconf(RsRessendApiconfDomain rsRessendApiconfDomain) {
        if (null == rsRessendApiconfDomain) {
            return "参数为空";
        }
        String messString = "";
        if (StringUtils.isBlank(rsRessendApiconfDomain.getTenantCode())) {
            messString += "TenantCode为空;";
        }

        return messString;
    }

    /**
     * Config defaults mirror the RsRessendApi ones, with a UUID placed in ressendApiconfCode when
     * it is blank; the dates still come from the RsRessendApi mapper through getSysDate.
     */
    private void setRessendApiconfDefault(RsRessendApiconf rsRessendApiconf) {
        if (null == rsRessendApiconf) {
            return;
        }
        if (null == rsRessendApiconf.getDataState()) {
            rsRessendApiconf.setDataState(0);
        }
        if (null == rsRessendApiconf.getGmtCreate()) {
        	rsRessendApiconf.setGmtCreate(this.getSysDate());
        }
        rsRessendApiconf.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(rsRessendApiconf.getRessendApiconfCode())) {
        	rsRessendApiconf.setRessendApiconfCode(createUUIDString());
        }

    }
    /**
     * A query failure is logged and reported as 0.
     */
    private int getRessendApiconfMaxCode() {
        int maxCode = 0;
        try {
            maxCode = rsRessendApiconfMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRessendApiconfMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Refreshes only gmtModified before updateRessendApiconfModel writes the row.
     */
    private void setRessendApiconfUpdataDefault(RsRessendApiconf rsRessendApiconf) {
        if (null == rsRessendApiconf){
            return;
        }
        rsRessendApiconf.setGmtModified(this.getSysDate());
    }

    /**
     * A null model is ignored; any insert error becomes an ApiException with the ".ex" suffix and
     * the cause attached.
     */
    private void saveRessendApiconfModel(RsRessendApiconf rsRessendApiconf) throws ApiException {
        if (null == rsRessendApiconf) {
            return;
        }
        try{
        	rsRessendApiconfMapper.insert(rsRessendApiconf);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".saveRessendApiconfModel.ex", e);
        }
    }
    /**
     * Null or empty lists return without a mapper call; otherwise one insertBatch call covers the
     * whole list.
     */
    private void saveRessendApiconfBatchModel(List<RsRessendApiconf> rsRessendApiconfList) throws ApiException {        
    	if (null == rsRessendApiconfList || rsRessendApiconfList.isEmpty()){
            return;
        }   
        try{
        	rsRessendApiconfMapper.insertBatch(rsRessendApiconfList);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".saveRessendApiconfBatchModel.ex", e);
        }
    }


    /**
     * Returns null for a null id or a logged lookup error, which updateRessendApiconf reports as
     * ".null".
     */
    private RsRessendApiconf getRessendApiconfModelById(Integer ressendApiconfId) {
        if (null == ressendApiconfId) {
            return null;
        }
        try {
            return rsRessendApiconfMapper.selectByPrimaryKey(ressendApiconfId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRessendApiconfModelById", e);
            return null;
        }
    }
    /**
     * getRessendApiconfByCode always supplies both tenantCode and ressendApiconfCode keys, so that
     * caller never hits the empty guard.
     */
    private RsRessendApiconf getRessendApiconfModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return rsRessendApiconfMapper.getByCode(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRessendApiconfModelByCode", e);
            return null;
        }
    }
    /**
     * Anything but exactly one deleted row throws ".num", whether the code is missing (0 rows) or
     * matches two rows (2).
     */
    private void delRessendApiconfModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return ;
        }
        int delnum = 0 ;
        try {
        	delnum = rsRessendApiconfMapper.delByCode(paramMap);
        } catch (Exception e) {
        	throw new ApiException(SYS_CODE + ".delRessendApiconfModelByCode.ex", e);
        }
        if(1!=delnum){
        	throw new ApiException(SYS_CODE + ".delRessendApiconfModelByCode.num");
        }
    }
    
    /**
     * A null id is a silent no-op; otherwise exactly one row must be removed.
     */
    private void deleteRessendApiconfModel(Integer ressendApiconfId) throws ApiException {
        if (null == ressendApiconfId) {
            return;
        }
        int delnum = 0 ;
        try{
        	delnum = rsRessendApiconfMapper.deleteByPrimaryKey(ressendApiconfId);
        }catch(Exception e){
        	throw new ApiException(SYS_CODE+".deleteRessendApiconfModel.ex", e);
        }
        if(1!=delnum){
        	throw new ApiException(SYS_CODE+".deleteRessendApiconfModel.num");
        }
    }

    /**
     * Exactly one row must be updated; a count of 0, for example when the row was removed after it
     * was read, throws ".num".
     */
    private void updateRessendApiconfModel(RsRessendApiconf rsRessendApiconf) throws ApiException{
		if (null == rsRessendApiconf) {
            return;
        }
        int updateNum = 0;
        try {
        	updateNum = rsRessendApiconfMapper.updateByPrimaryKey(rsRessendApiconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRessendApiconfModel.ex", e);
        }    
        if(1!=updateNum){
        	throw new ApiException(SYS_CODE+".updateRessendApiconfModel.num");
        }
	}
	/**
	 * paramMap is merged after the fixed keys, so its entries override ressendApiconfId, dataState
	 * or oldDataState of the same name. Zero updated rows throws ".null", and any positive count
	 * is accepted.
	 */
	private void updateStateRessendApiconfModel(Integer ressendApiconfId, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == ressendApiconfId||null==dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ressendApiconfId", ressendApiconfId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}

		int updateNum = 0;
		try {
			updateNum = rsRessendApiconfMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRessendApiconfModel.ex",
					e);
		}
		if (updateNum <= 0) {
			throw new ApiException(SYS_CODE+ ".updateStateRessendApiconfModel.null");
		}
	}
    /**
     * Skips when the code is blank or dataState is null; tenantCode and oldDataState may be null
     * and are passed to the mapper unchanged.
     */
    private void updateStateRessendApiconfModelByCode(String tenantCode, String ressendApiconfCode, Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(ressendApiconfCode) ||null==dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("ressendApiconfCode", ressendApiconfCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			map.putAll(paramMap);
		}

		int updateNum = 0;
		try {
			updateNum = rsRessendApiconfMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRessendApiconfModelByCode.ex",e);
		}
		if (updateNum <= 0) {
			throw new ApiException(SYS_CODE+ ".updateStateRessendApiconfModelByCode.null");
		}
	}
    /**
     * Reuses the given config instance when present and fills it in place, which is how
     * updateRessendApiconf overlays the domain onto the stored row; copy errors are logged and
     * give null.
     */
    private RsRessendApiconf makeRessendApiconf(RsRessendApiconfDomain rsRessendApiconfDomain, RsRessendApiconf rsRessendApiconf) {
        if (null == rsRessendApiconfDomain) {
            return null;
        }
        if(null == rsRessendApiconf){
        	rsRessendApiconf = new RsRessendApiconf();
        }
        try {
            BeanUtils.copyAllPropertys(rsRessendApiconf, rsRessendApiconfDomain);
            return rsRessendApiconf;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeRessendApiconf", e);
            return null;
        }
    }

    /**
     * Converts a stored config into its returned-domain form, giving null for a null input or a
     * copy error.
     */
    private RsRessendApiconfReDomain makeRsRessendApiconfReDomain(RsRessendApiconf rsRessendApiconf) {
        if (null == rsRessendApiconf) {
            return null;
        }
        RsRessendApiconfReDomain reDomain = new RsRessendApiconfReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rsRessendApiconf);
            return reDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeRsRessendApiconfReDomain", e);
            return null;
        }
    }
    /**
     * Returns null after a logged query failure, so the page list can be null while the record
     * count is still set.
     */
    private List<RsRessendApiconf> queryRessendApiconfModelPage(Map<String, Object> paramMap){        
        try{
        	return rsRessendApiconfMapper.query(paramMap);
        }catch(Exception e){
        	logger.error(SYS_CODE+".queryRessendApiconfModel", e);
    		return null;
        }   	
    }
    /**
     * Logged failures count as 0.
     */
    private int countRessendApiconf(Map<String, Object> paramMap) {
         int count = 0;
         try{
             count  = rsRessendApiconfMapper.count(paramMap);
         }catch (Exception e){
             logger.error(SYS_CODE+".countRessendApiconf",  e);
         }
         return count;
    }
    /**
     * Validates first and throws with the check message on failure; a valid domain is copied and
     * given defaults, ready for the insert helpers.
     */
    private RsRessendApiconf createRsRessendApiconf(RsRessendApiconfDomain rsRessendApiconfDomain){
    	String messString = checkRessendApiconf(rsRessendApiconfDomain);
		if (StringUtils.isNotBlank(messString)) {
			throw new ApiException(SYS_CODE+ ".saveRessendApiconf.checkRessendApiconf",messString);
		}
		RsRessendApiconf rsRessendApiconf = makeRessendApiconf(rsRessendApiconfDomain, null);
    	setRessendApiconfDefault(rsRessendApiconf);
    	return rsRessendApiconf;
    }



    /**
     * Inserts one record and returns its code, which is either the caller's own code or the UUID
     * generated in setRessendApiDefault when the caller left it blank.
     */
    @Override
    public String saveRessendApi(RsRessendApiDomain rsRessendApiDomain) throws ApiException {
    	RsRessendApi rsRessendApi=createRsRessendApi(rsRessendApiDomain);
    	saveRessendApiModel(rsRessendApi);
        return rsRessendApi.getRessendApiCode();
    }
    /**
     * Every domain is validated and built before the single batch insert, so an invalid third
     * element throws before any row is written. Only the last element's code is returned: for
     * three domains, the third one's code. Null or empty input returns null.
     */
    @Override
    public String saveRessendApiBatch(List<RsRessendApiDomain> rsRessendApiDomainList)throws ApiException {
    	if (null == rsRessendApiDomainList || rsRessendApiDomainList.isEmpty()) {
            return null;
        }
		List<RsRessendApi> rsRessendApiList=new ArrayList<RsRessendApi>();
		String code = "";
        for(RsRessendApiDomain rsRessendApiDomain:rsRessendApiDomainList){
            RsRessendApi rsRessendApi=createRsRessendApi(rsRessendApiDomain);
            code = rsRessendApi.getRessendApiCode();
            rsRessendApiList.add(rsRessendApi);
        } 
    	saveRessendApiBatchModel(rsRessendApiList);
    	return code;
    }
    /**
     * Delegates to the id-keyed state change; a null id or state makes it a no-op, and zero
     * matched rows throws.
     */
    @Override
    public void updateRessendApiState(Integer ressendApiId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        updateStateRessendApiModel(ressendApiId, dataState, oldDataState, paramMap);
    }
    /**
     * Delegates to the code-keyed state change, where tenantCode is not required but the code and
     * the new state are.
     */
    @Override
    public void updateRessendApiStateByCode(String tenantCode, String ressendApiCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        updateStateRessendApiModelByCode( tenantCode,  ressendApiCode,  dataState,  oldDataState, paramMap);
    }

    /**
     * Validation runs first, so a null domain throws there rather than at getRessendApiId. The
     * stored row is then loaded by id, the domain is copied onto it, gmtModified is refreshed and
     * the full row is written back; a missing row throws ".null".
     */
    @Override
    public void updateRessendApi(RsRessendApiDomain rsRessendApiDomain) throws ApiException {
        String messString = checkRessendApi(rsRessendApiDomain);
        if (StringUtils.isNotBlank(messString)) {
            throw new ApiException(SYS_CODE+".updateRessendApi.checkRessendApi" , messString);
        }
        RsRessendApi dbRsRessendApi = getRessendApiModelById(rsRessendApiDomain.getRessendApiId());
        if(null == dbRsRessendApi){
           throw new ApiException(SYS_CODE+".updateRessendApi.null" , "数据为空");
        }
        RsRessendApi rsRessendApi = makeRessendApi(rsRessendApiDomain, dbRsRessendApi);
        setRessendApiUpdataDefault(rsRessendApi);
        updateRessendApiModel(rsRessendApi);
    }


    /**
     * Returns the stored model, or null for a null id, a missing row or a logged error.
     */
    @Override
    public RsRessendApi getRessendApi(Integer ressendApiId) {
        return getRessendApiModelById(ressendApiId);
    }

    /**
     * A null id is a no-op; otherwise exactly one row must be deleted or an ApiException is
     * thrown.
     */
    @Override
    public void deleteRessendApi(Integer ressendApiId) throws ApiException {
        deleteRessendApiModel(ressendApiId);
    }

    /**
     * The same paramMap drives both the row query and the count, and only recordCount is set on
     * PageTools. On a query failure the list is null while the count may still be non-zero; on a
     * count failure the count is 0.
     */
    @Override
    public QueryResult<RsRessendApi> queryRessendApiPage(Map<String, Object> paramMap) {
        List<RsRessendApi> list=queryRessendApiModelPage(paramMap);
        QueryResult<RsRessendApi> result = new QueryResult<RsRessendApi>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countRessendApi(paramMap));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Builds the two-key lookup map; null arguments are passed through as null values.
     */
    @Override
    public RsRessendApi getRessendApiByCode(String tenantCode, String ressendApiCode) throws ApiException {
    	Map<String, Object> map = new HashMap<String, Object>();		
		map.put("tenantCode", tenantCode);
		map.put("ressendApiCode", ressendApiCode);
        return getRessendApiModelByCode(map);
    }

    /**
     * Deletes by tenant and code, and throws unless exactly one row matched.
     */
    @Override
    public void deleteRessendApiByCode(String tenantCode, String ressendApiCode) throws ApiException {
    	Map<String, Object> map = new HashMap<String, Object>();		
    	map.put("tenantCode", tenantCode);
		map.put("ressendApiCode", ressendApiCode);
		delRessendApiModelByCode(map);
    }









    /**
     * Inserts one config record and returns its code, which is generated when the domain had none.
     */
    @Override
    public String saveRessendApiconf(RsRessendApiconfDomain rsRessendApiconfDomain) throws ApiException {
    	RsRessendApiconf rsRessendApiconf=createRsRessendApiconf(rsRessendApiconfDomain);
    	saveRessendApiconfModel(rsRessendApiconf);
        return rsRessendApiconf.getRessendApiconfCode();
    }
    /**
     * Validates and builds every config before one batch insert, then returns only the last
     * element's code; null or empty input returns null.
     */
    @Override
    public String saveRessendApiconfBatch(List<RsRessendApiconfDomain> rsRessendApiconfDomainList)throws ApiException {
    	if (null == rsRessendApiconfDomainList || rsRessendApiconfDomainList.isEmpty()) {
            return null;
        }
		List<RsRessendApiconf> rsRessendApiconfList=new ArrayList<RsRessendApiconf>();
		String code = "";
        for(RsRessendApiconfDomain rsRessendApiconfDomain:rsRessendApiconfDomainList){
            RsRessendApiconf rsRessendApiconf=createRsRessendApiconf(rsRessendApiconfDomain);
            code = rsRessendApiconf.getRessendApiconfCode();
            rsRessendApiconfList.add(rsRessendApiconf);
        } 
    	saveRessendApiconfBatchModel(rsRessendApiconfList);
    	return code;
    }
    /**
     * Delegates to the id-keyed config state change; only zero affected rows is treated as an
     * error.
     */
    @Override
    public void updateRessendApiconfState(Integer ressendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        updateStateRessendApiconfModel(ressendApiconfId, dataState, oldDataState, paramMap);
    }
    /**
     * Delegates to the code-keyed config state change; a blank code or a null state returns
     * without any update.
     */
    @Override
    public void updateRessendApiconfStateByCode(String tenantCode, String ressendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException{
        updateStateRessendApiconfModelByCode( tenantCode,  ressendApiconfCode,  dataState,  oldDataState, paramMap);
    }

    /**
     * Follows the same sequence as updateRessendApi: validate, load by ressendApiconfId, overlay
     * the domain, stamp gmtModified, then write back, requiring exactly one row.
     */
    @Override
    public void updateRessendApiconf(RsRessendApiconfDomain rsRessendApiconfDomain) throws ApiException {
        String messString = checkRessendApiconf(rsRessendApiconfDomain);
        if (StringUtils.isNotBlank(messString)) {
            throw new ApiException(SYS_CODE+".updateRessendApiconf.checkRessendApiconf" , messString);
        }
        RsRessendApiconf dbRsRessendApiconf = getRessendApiconfModelById(rsRessendApiconfDomain.getRessendApiconfId());
        if(null == dbRsRessendApiconf){
           throw new ApiException(SYS_CODE+".updateRessendApiconf.null" , "数据为空");
        }
        RsRessendApiconf rsRessendApiconf = makeRessendApiconf(rsRessendApiconfDomain, dbRsRessendApiconf);
        setRessendApiconfUpdataDefault(rsRessendApiconf);
        updateRessendApiconfModel(rsRessendApiconf);
    }


    /**
     * Returns null for a null id, a missing row or a logged error.
     */
    @Override
    public RsRessendApiconf getRessendApiconf(Integer ressendApiconfId) {
        return getRessendApiconfModelById(ressendApiconfId);
    }

    /**
     * Throws unless exactly one config row is deleted; a null id does nothing.
     */
    @Override
    public void deleteRessendApiconf(Integer ressendApiconfId) throws ApiException {
        deleteRessendApiconfModel(ressendApiconfId);
    }

    /**
     * Both the list and the count use paramMap; a failed list query gives a null list while the
     * count may still be set, and a failed count gives 0.
     */
    @Override
    public QueryResult<RsRessendApiconf> queryRessendApiconfPage(Map<String, Object> paramMap) {
        List<RsRessendApiconf> list=queryRessendApiconfModelPage(paramMap);
        QueryResult<RsRessendApiconf> result = new QueryResult<RsRessendApiconf>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countRessendApiconf(paramMap));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    /**
     * Always passes a two-key map, so the lookup reaches the mapper even when both arguments are
     * null.
     */
    @Override
    public RsRessendApiconf getRessendApiconfByCode(String tenantCode, String ressendApiconfCode) throws ApiException {
    	Map<String, Object> map = new HashMap<String, Object>();		
		map.put("tenantCode", tenantCode);
		map.put("ressendApiconfCode", ressendApiconfCode);
        return getRessendApiconfModelByCode(map);
    }

    /**
     * Throws ".num" unless exactly one config row matched the tenant and code.
     */
    @Override
    public void deleteRessendApiconfByCode(String tenantCode, String ressendApiconfCode) throws ApiException {
    	Map<String, Object> map = new HashMap<String, Object>();		
    	map.put("tenantCode", tenantCode);
		map.put("ressendApiconfCode", ressendApiconfCode);
		delRessendApiconfModelByCode(map);
    }

}
