/*
 * Creates, reads, updates, changes state of, deletes and pages through shopdep records.
 * ScShopdepDomain input is copied into ScShopdep models and handed to ScShopdepMapper. Public
 * methods check that a tenant code is present and fill defaults: state 0, timestamps from the
 * database clock and a UUID code. They then call private wrappers, each around one mapper call.
 * Write wrappers turn mapper exceptions into ApiException and check the affected-row count, while
 * read wrappers log and fall back to null or 0. The mapper must be set through its setter before
 * any method runs.
 */
package com.talvibex.laser.service.shopdecorate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.shopdecorate.dao.ScShopdepMapper;
import com.talvibex.laser.service.shopdecorate.domain.ScShopdepDomain;
import com.talvibex.laser.service.shopdecorate.domain.ScShopdepReDomain;
import com.talvibex.laser.service.shopdecorate.model.ScShopdep;
import com.talvibex.laser.service.shopdecorate.service.ScShopdepService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScShopdepServiceImpl extends BaseServiceImpl implements ScShopdepService{
    /**
     * Prefix for log entries and ApiException codes, joined with the method name and a suffix such
     * as ".ex" (mapper threw) or ".num" (wrong row count).
     */
    private static final String SYS_CODE = "sc.ScShopdepServiceImpl";
    private ScShopdepMapper scShopdepMapper;
    public void setScShopdepMapper(ScShopdepMapper scShopdepMapper) {
        this.scShopdepMapper = scShopdepMapper;
    }

    /**
     * Timestamps come from the database clock, not the JVM. On failure this logs and returns null,
     * so gmtCreate or gmtModified can end up null.
     */
    private Date getSysDate() {
        try {
            return this.scShopdepMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Collects every problem into one string; an empty result means the input passed. A null
     * domain short-circuits with a fixed message.
     */
    private String checkShopdep(ScShopdepDomain scShopdepDomain) {
        if (null == scShopdepDomain) {
            return "参数为空";
        }
        String rs = "";
		if(StringUtils.isBlank(scShopdepDomain.getTenantCode())){
		    rs +="TenantCode为空;";
		}
        return rs;
    }

    /**
     * Used only on insert. A caller-supplied dataState, gmtCreate or shopdepCode is kept, but
     * gmtModified is always reset. A blank code gets a fresh UUID from the base class, so the
     * returned code is always set.
     */
    private void setShopdepDefault(ScShopdep scShopdep) {
        if (null == scShopdep) {
            return;
        }
        if(null == scShopdep.getDataState()){
            scShopdep.setDataState(0);;
        }
        if (null == scShopdep.getGmtCreate()) {
            scShopdep.setGmtCreate(getSysDate());
        }
        scShopdep.setGmtModified(getSysDate());

        if (StringUtils.isBlank(scShopdep.getShopdepCode())) {
            scShopdep.setShopdepCode(createUUIDString());
        }
    }

    /**
     * Falls back to 0 when the mapper query throws, so 0 also covers a failed lookup.
     */
    private int getShopdepMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.scShopdepMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getShopdepMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update path: only the modification time is refreshed, so creation time and state stay as
     * loaded.
     */
    private void setShopdepUpdataDefault(ScShopdep scShopdep) {
        if (null == scShopdep) {
            return;
        }
        scShopdep.setGmtModified(getSysDate());
    }

    private void saveShopdepModel(ScShopdep scShopdep) throws ApiException {
        if (null == scShopdep) {
            return;
        }
        try {
            scShopdepMapper.insert(scShopdep);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveShopdepModel.ex", e);
        }
    }

    /**
     * An empty or null list is skipped, so the mapper never receives an empty batch.
     */
    private void saveShopdepBatchModel(List<ScShopdep> scShopdepList) throws ApiException {
        if (null == scShopdepList || scShopdepList.isEmpty()) {
            return;
        }
        try {
            scShopdepMapper.insertBatch(scShopdepList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveShopdepBatchModel.ex", e);
        }
    }

    /**
     * Missing rows, a null id and mapper failures all come back as null, so callers cannot tell
     * them apart.
     */
    private ScShopdep getShopdepModelById(Integer shopdepId) {
        if (null == shopdepId) {
            return null;
        }
        try {
            return scShopdepMapper.selectByPrimaryKey(shopdepId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getShopdepModelById", e);
            return null;
        }
    }

    /**
     * The map built by getShopdepByCode always has two keys, so the empty check never blocks that
     * caller even when both values are null.
     */
    private ScShopdep getShopdepModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return scShopdepMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getShopdepModelByCode", e);
            return null;
        }
    }
    /**
     * Deletion must hit exactly one row. Zero rows (no match) or several rows (duplicate codes
     * within the tenant) raise ".num" after the mapper has already run.
     */
    private void delShopdepModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return ;
        }
        int num=0;
        try {
            num=scShopdepMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delShopdepModelByCode.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".delShopdepModelByCode.num");
        }
        return ;
    }

    /**
     * A null id is silently ignored rather than reported. Any affected-row count other than 1
     * throws.
     */
    private void deleteShopdepModel(Integer shopdepId) throws ApiException {
        if (null == shopdepId) {
            return;
        }
        int num=0;
        try {
            num=scShopdepMapper.deleteByPrimaryKey(shopdepId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteShopdepModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".deleteShopdepModel.num");
        }
    }

    /**
     * Selective update writes by primary key. The count must be exactly 1, so an id that no longer
     * exists throws ".num".
     */
    private void updateShopdepModel(ScShopdep scShopdep) throws ApiException {
        if (null == scShopdep) {
            return;
        }
        int num=0;
        try {
            num=scShopdepMapper.updateByPrimaryKeySelective(scShopdep);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateShopdepModel.ex",e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE+".updateShopdepModel.num");
        }
    }

    /**
     * oldDataState goes to the mapper as given, even when null; only a null id or target state
     * turns the call into a no-op. Any positive count passes here, unlike the exact-one check in
     * the update and delete wrappers.
     */
    private void updateStateShopdepModel(Integer shopdepId, Integer dataState,Integer oldDataState) throws ApiException {
        if (null == shopdepId || null == dataState) {
            return;
        }
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("shopdepId", shopdepId);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        int num=0;
        try {
            num=scShopdepMapper.updateStateByPrimaryKey(upMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateShopdepModel.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateShopdepModel.null");
        }
    }
    /**
     * Same contract as the id-based state change, keyed by tenant and code. A blank code is a
     * silent no-op, but a null tenantCode is still passed through.
     */
    private void updateStateShopdepModelByCode(String tenantCode,String shopdepCode, Integer dataState,Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(shopdepCode) || null == dataState) {
            return;
        }
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("tenantCode", tenantCode);
        upMap.put("shopdepCode", shopdepCode);
        upMap.put("dataState", dataState);
        upMap.put("oldDataState", oldDataState);
        int num=0;
        try {
            num=scShopdepMapper.updateStateByCode(upMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateShopdepModelByCode.ex",e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE+".updateStateShopdepModelByCode.null");
        }
    }
    /**
     * With an existing model, the domain's properties are copied onto it, which is how
     * updateShopdep merges input into the loaded row. A copy failure is logged and yields null.
     */
    private ScShopdep makeShopdep(ScShopdepDomain scShopdepDomain, ScShopdep scShopdep) {
        if (null == scShopdepDomain) {
            return null;
        }
        if(null == scShopdep){
            scShopdep = new ScShopdep();
        }
        try {
            BeanUtils.copyAllPropertys(scShopdep, scShopdepDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeShopdep", e);
            return null;
        }
        return scShopdep;
    }

    private ScShopdepReDomain makeScShopdepReDomain(ScShopdep scShopdep) {
        if (null == scShopdep) {
            return null;
        }
        ScShopdepReDomain reScShopdepDomain = new ScShopdepReDomain();
        try {
            BeanUtils.copyAllPropertys(reScShopdepDomain, scShopdep);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeScShopdepReDomain", e);
            return null;
        }
        return reScShopdepDomain;
    }

    /**
     * The same map drives both this list query and countShopdep, so its filter and paging keys
     * must suit both mapper statements.
     */
    private List<ScShopdep> queryShopdepModelPage(Map<String, Object> map) {
        try {
            return scShopdepMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryShopdepModel", e);
            return null;
        }
    }

    private int countShopdep(Map<String, Object> map) {
        int count = 0;
        try {
            count = scShopdepMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countShopdep", e);
        }
        return count;
    }

    /**
     * Validation happens before any copy, so bad input throws before a model exists. The tenant
     * check message becomes the exception detail.
     */
    private ScShopdep createScShopdep(ScShopdepDomain scShopdepDomain) {
        String checkStr = checkShopdep(scShopdepDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveShopdep.checkShopdep", checkStr);
        }
        ScShopdep scShopdep = makeShopdep(scShopdepDomain, null);
        setShopdepDefault(scShopdep);
        return scShopdep;
    }

	@Override
	public String saveShopdep(ScShopdepDomain scShopdepDomain) throws ApiException {
        ScShopdep scShopdep = createScShopdep(scShopdepDomain);
        saveShopdepModel(scShopdep);
        return scShopdep.getShopdepCode();
	}

	/**
	 * Every element is validated and defaulted before the single batch insert, so one invalid
	 * element aborts the whole batch and nothing is inserted. Only the last element's code is
	 * returned: for inputs A, B, C the result is C's code.
	 */
	@Override
	public String saveShopdepBatch(List<ScShopdepDomain> scShopdepDomainList) throws ApiException {
        if (null == scShopdepDomainList || scShopdepDomainList.isEmpty()) {
            return null;
        }
        List<ScShopdep> scShopdepList = new ArrayList<ScShopdep>();
        String code = "";
        ScShopdep scShopdep = null;
        for(ScShopdepDomain scShopdepDomain : scShopdepDomainList){
            scShopdep = createScShopdep(scShopdepDomain);
            code = scShopdep.getShopdepCode();
            scShopdepList.add(scShopdep);
        }
        saveShopdepBatchModel(scShopdepList);
        return code;
	}


	@Override
	public void updateShopdepState(Integer shopdepId, Integer dataState,Integer oldDataState) throws ApiException {
		updateStateShopdepModel(shopdepId, dataState, oldDataState);
	}
	@Override
	public void updateShopdepStateByCode(String tenantCode,String shopdepCode, Integer dataState,Integer oldDataState) throws ApiException {
	    updateStateShopdepModelByCode(tenantCode,shopdepCode, dataState, oldDataState);
	}


	/**
	 * Order matters: validate, load the current row by id, merge input onto it, refresh
	 * gmtModified, then update selectively. A null or unknown shopdepId makes the load return null
	 * and raises ".updateShopdep.null".
	 */
	@Override
	public void updateShopdep(ScShopdepDomain scShopdepDomain) throws ApiException {
        String checkStr = checkShopdep(scShopdepDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateShopdep.checkShopdep", checkStr);
        }
        ScShopdep oldscShopdep=getShopdepModelById(scShopdepDomain.getShopdepId());
        if(null == oldscShopdep){
        	throw new ApiException(SYS_CODE + ".updateShopdep.null", "数据为空");
        }
        ScShopdep scShopdep = makeShopdep(scShopdepDomain, oldscShopdep);
        setShopdepUpdataDefault(scShopdep);
        updateShopdepModel(scShopdep);
	}


	@Override
	public ScShopdep getShopdep(Integer shopdepId) {
		return getShopdepModelById(shopdepId);
	}


	@Override
	public void deleteShopdep(Integer shopdepId) throws ApiException {
        deleteShopdepModel(shopdepId);
	}




	/**
	 * The list and the count are separate queries. Only recordCount is set on PageTools. If the
	 * list query fails, the list is null while the count may still be nonzero; a failed count
	 * reads as 0.
	 */
	@Override
	public QueryResult<ScShopdep> queryShopdepPage(Map<String, Object> map) {
        List<ScShopdep> list = queryShopdepModelPage(map);
        QueryResult<ScShopdep> result = new QueryResult<ScShopdep>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countShopdep(map));
        result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}

	/**
	 * A null result means no row, a failed query, or blank key values, since the map is never
	 * empty.
	 */
	@Override
	public ScShopdep getShopdepByCode(String tenantCode, String shopdepCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shopdepCode", shopdepCode);
	    return getShopdepModelByCode(map);
	}

	/**
	 * Throws unless exactly one row matches the tenant and code pair, so deleting an absent record
	 * is reported as an error.
	 */
	@Override
	public void deleteShopdepByCode(String tenantCode, String shopdepCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("shopdepCode", shopdepCode);
        delShopdepModelByCode(map);
        return;
	}


}
