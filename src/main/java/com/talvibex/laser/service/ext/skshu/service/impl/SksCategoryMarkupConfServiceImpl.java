/*
 * Stores, reads, updates and deletes category markup configuration records through a mapper,
 * addressed either by numeric id or by tenant code plus requestid. Public methods validate the
 * incoming domain object, copy its properties onto a persisted model, fill defaults such as data
 * state, database-clock timestamps and a generated requestid, then delegate to private helpers
 * that call the mapper. Writes aimed at one record throw ApiException when the mapper fails or
 * reports an unexpected row count, while reads log failures and return null or zero. The mapper
 * must be injected through its setter before any method runs.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksCategoryMarkupConfMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksCategoryMarkupConfDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksCategoryMarkupConfReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksCategoryMarkupConf;
import com.talvibex.laser.service.ext.skshu.service.SksCategoryMarkupConfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksCategoryMarkupConfServiceImpl extends BaseServiceImpl implements SksCategoryMarkupConfService{

	/**
	 * Prefix for every log entry and ApiException code raised here; each use appends the method
	 * name and a suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "SKS.SksCategoryMarkupConfServiceImpl";
	
    /**
     * Injected through the setter below; every persistence call in this class goes through it.
     */
    private SksCategoryMarkupConfMapper sksCategoryMarkupConfMapper;
    public void setSksCategoryMarkupConfMapper(SksCategoryMarkupConfMapper sksCategoryMarkupConfMapper) {
        this.sksCategoryMarkupConfMapper = sksCategoryMarkupConfMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so stored timestamps follow
     * the database clock; on any failure it logs and returns null instead of throwing.
     */
    private Date getSysDate() {
        try {
            return this.sksCategoryMarkupConfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

	/**
	 * Returns an empty string when the domain passes, otherwise the error text; messages are
	 * appended with a trailing ";" so further checks can accumulate, but only tenantCode is
	 * checked now.
	 */
	private String checkCategoryMarkupConf(SksCategoryMarkupConfDomain sksCategoryMarkupConfDomain) {
		String errorMsg = "";
		if (null == sksCategoryMarkupConfDomain) {
			return "参数为空";
		}
		if(StringUtils.isBlank(sksCategoryMarkupConfDomain.getTenantCode())){
			errorMsg += "TenantCode为空;";
		}
		return errorMsg;
	}

	/**
	 * Fills defaults for a new record only where the caller left gaps: dataState becomes 0 when
	 * null and gmtCreate keeps any supplied value.
	 */
	private void setCategoryMarkupConfDefault(SksCategoryMarkupConf sksCategoryMarkupConf) {
		if (null == sksCategoryMarkupConf) {
			return;
		}
		if (null == sksCategoryMarkupConf.getDataState()) {
			sksCategoryMarkupConf.setDataState(0);
		}
		// One database date is fetched and reused, so a fresh record gets identical gmtCreate and
		// gmtModified values.
		Date sysDate = this.getSysDate();
		if(null == sksCategoryMarkupConf.getGmtCreate()){
			sksCategoryMarkupConf.setGmtCreate(sysDate);
		}
		sksCategoryMarkupConf.setGmtModified(sysDate);
		// A requestid is generated through getNo, scoped by the record's tenantCode, only when the
		// domain supplied none; the save methods return this value as the record's code.
		if(StringUtils.isBlank(sksCategoryMarkupConf.getRequestid())){
			sksCategoryMarkupConf.setRequestid(this.getNo(null, "SksCategoryMarkupConf", "sksCategoryMarkupConf", sksCategoryMarkupConf.getTenantCode()));
		}
	}
	
	/**
	 * Falls back to 0 when the mapper call fails, so a 0 result does not distinguish an empty
	 * table from an error.
	 */
	private int getCategoryMarkupConfMaxCode() {
        int maxCode = 0;
        try {
            maxCode=this.sksCategoryMarkupConfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCategoryMarkupConfMaxCode", e);
        }
        return maxCode;
    }
	
	/**
	 * Update path counterpart of setCategoryMarkupConfDefault: only gmtModified is refreshed,
	 * leaving dataState, gmtCreate and requestid as copied from the stored record and domain.
	 */
	private void setCategoryMarkupConfUpdataDefault(SksCategoryMarkupConf sksCategoryMarkupConf) {
		if (null == sksCategoryMarkupConf) {
			return;
		}
		sksCategoryMarkupConf.setGmtModified(this.getSysDate());
	}

	/**
	 * Wraps any mapper failure in ApiException so callers see one exception type; a null model is
	 * ignored without inserting.
	 */
	private void saveCategoryMarkupConfModel(SksCategoryMarkupConf sksCategoryMarkupConf) throws ApiException {
	    if (null == sksCategoryMarkupConf) {
			return;
		}
        try {
        	sksCategoryMarkupConfMapper.insert(sksCategoryMarkupConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCategoryMarkupConfModel.ex", e);
        }
	}
	
	/**
	 * Null or empty lists skip the mapper entirely; otherwise all models go in one insertBatch
	 * call.
	 */
	private void saveCategoryMarkupConfBatchModel(List<SksCategoryMarkupConf> sksCategoryMarkupConfList) throws ApiException {
	    if (null != sksCategoryMarkupConfList && !sksCategoryMarkupConfList.isEmpty()) {
	        try {
	        	sksCategoryMarkupConfMapper.insertBatch(sksCategoryMarkupConfList);
	        } catch (Exception e) {
	            throw new ApiException(SYS_CODE + ".saveCategoryMarkupConfBatchModel.ex", e);
	        }
		}
   }

	/**
	 * Logs and returns null on a mapper failure, so callers cannot tell a failed read from a
	 * missing row.
	 */
	private SksCategoryMarkupConf getCategoryMarkupConfModelById(Integer id) {
		if (null == id) {
			return null;
		}
		SksCategoryMarkupConf sksCategoryMarkupConf = null;
		try {
	        sksCategoryMarkupConf=this.sksCategoryMarkupConfMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCategoryMarkupConfModelById", e);
        }
		return sksCategoryMarkupConf;
	}

	/**
	 * Expects a map holding tenantCode and requestid; a null or empty map returns null without
	 * querying.
	 */
	private SksCategoryMarkupConf getCategoryMarkupConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        SksCategoryMarkupConf sksCategoryMarkupConf = null;
        try {
        	sksCategoryMarkupConf = sksCategoryMarkupConfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getCategoryMarkupConfModelByCode", e);
        }
        return sksCategoryMarkupConf;
    }

	/**
	 * Requires exactly one deleted row: 0 rows (nothing matched) or more than one both raise the
	 * ".num" ApiException.
	 */
	private void delCategoryMarkupConfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
        	num=sksCategoryMarkupConfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCategoryMarkupConfModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delCategoryMarkupConfModelByCode.num");
        }
    }
	
	/**
	 * Same exactly-one-row rule as the code-based delete, keyed by primary key; a null id returns
	 * silently.
	 */
	private void deleteCategoryMarkupConfModel(Integer id) throws ApiException {
        if (null == id) {
            return;
        }
	    int num = 0;
        try {
            num = sksCategoryMarkupConfMapper.deleteByPrimaryKey(id);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCategoryMarkupConfModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteCategoryMarkupConfModel.num");
        }
    }

	/**
	 * The stored row must match exactly one primary key; any other count throws ".num".
	 */
	private void updateCategoryMarkupConfModel(SksCategoryMarkupConf sksCategoryMarkupConf) throws ApiException {
		if (null == sksCategoryMarkupConf) {
			return;
		}
		int num = 0;
		try {
	        num=this.sksCategoryMarkupConfMapper.updateByPrimaryKey(sksCategoryMarkupConf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCategoryMarkupConfModel.ex", e);
        }
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateCategoryMarkupConfModel.num");
		}
	}
	
	/**
	 * Builds the parameter map for a conditional state change; oldDataState is passed even when
	 * null, leaving its use to the mapper statement.
	 */
	private void updateStateCategoryMarkupConfModel(Integer id,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
	    if (null == id || null == dataState) {
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("id", id);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// paramMap entries are added last and overwrite the built keys, e.g. dataState 1 with
		// paramMap {"dataState": 2} sends 2.
		if(null != paramMap && !paramMap.isEmpty()){
		    map.putAll(paramMap);
		}
		int num = 0;
        try {
            num = this.sksCategoryMarkupConfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCategoryMarkupConfModel.ex", e);
        }
		// Unlike the single-row checks, any positive count is accepted here; only zero rows raise
		// ".null".
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateCategoryMarkupConfModel.null");
		}
	}

    /**
     * Code-keyed variant of the state update; a blank requestid or null dataState returns without
     * touching the database, and paramMap again overrides built keys.
     */
    private void updateStateCategoryMarkupConfModelByCode(String tenantCode,String requestid,Integer dataState,Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != paramMap && !paramMap.isEmpty()){
            map.putAll(paramMap);
        }
        int num = 0;
        try {
            num = this.sksCategoryMarkupConfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCategoryMarkupConfModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCategoryMarkupConfModelByCode.null");
        }
    }

	/**
	 * When an existing record is passed, the domain's properties are copied onto it, so fields the
	 * domain carries overwrite the stored values. If the copy fails it logs and throws
	 * ApiException.
	 */
	private SksCategoryMarkupConf makeCategoryMarkupConf(SksCategoryMarkupConfDomain sksCategoryMarkupConfDomain,	SksCategoryMarkupConf sksCategoryMarkupConf) {
		if (null == sksCategoryMarkupConfDomain) {
			return null;
		}
		// The save path passes no existing record, so a fresh model is built; the update path
		// passes the stored record.
		if(null == sksCategoryMarkupConf){
			sksCategoryMarkupConf = new SksCategoryMarkupConf();
		}
		try {
			BeanUtils.copyAllPropertys(sksCategoryMarkupConf, sksCategoryMarkupConfDomain);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".makeCategoryMarkupConf", e);
            throw new ApiException(SYS_CODE + ".makeCategoryMarkupConf.ex", e);
        }
		return sksCategoryMarkupConf;
	}
	
	/**
	 * Converts a stored model to the response domain; a copy failure is logged and yields null
	 * rather than an exception.
	 */
	private SksCategoryMarkupConfReDomain makeSksCategoryMarkupConfReDomain(SksCategoryMarkupConf sksCategoryMarkupConf) {
		if (null == sksCategoryMarkupConf) {
			return null;
		}
		SksCategoryMarkupConfReDomain sksCategoryMarkupConfReDomain = new SksCategoryMarkupConfReDomain();
		try {
			BeanUtils.copyAllPropertys(sksCategoryMarkupConfReDomain, sksCategoryMarkupConf);
        } catch (Exception e) {
        	this.logger.error(SYS_CODE + ".makeSksCategoryMarkupConfReDomain", e);
            return null;
        }
		return sksCategoryMarkupConfReDomain;
	}
	
	/**
	 * Passes the caller's filter map straight to the mapper; returns null when the query fails.
	 */
	private List<SksCategoryMarkupConf> queryCategoryMarkupConfModelPage(Map<String, Object> map) {
        try {
            return sksCategoryMarkupConfMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryCategoryMarkupConfModel", e);
            return null;
        }
    }
	
    /**
     * Returns 0 when counting fails, so a failed count reads as an empty result.
     */
    private int countCategoryMarkupConf(Map<String, Object> map) {
		int count = 0;
        try {
        	count=sksCategoryMarkupConfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countCategoryMarkupConf", e);
        }
		return count;
	}
    
    /**
     * Shared by single and batch saves: validation fails fast with the collected message before
     * any copying or default filling.
     */
    private SksCategoryMarkupConf createSksCategoryMarkupConf(SksCategoryMarkupConfDomain sksCategoryMarkupConfDomain) {
        String checkMsg = this.checkCategoryMarkupConf(sksCategoryMarkupConfDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveCategoryMarkupConf.checkCategoryMarkupConf", checkMsg);
        }
        // makeCategoryMarkupConf throws ApiException when copying fails, so no null model
        // reaches saveCategoryMarkupConf.
        SksCategoryMarkupConf sksCategoryMarkupConf = this.makeCategoryMarkupConf(sksCategoryMarkupConfDomain, null);
        this.setCategoryMarkupConfDefault(sksCategoryMarkupConf);
        return sksCategoryMarkupConf;
    }
    
    /**
     * Validates, builds and inserts one record, then returns its requestid, either supplied or
     * generated.
     */
    public String saveCategoryMarkupConf(SksCategoryMarkupConfDomain sksCategoryMarkupConfDomain) throws ApiException {
        SksCategoryMarkupConf sksCategoryMarkupConf = this.createSksCategoryMarkupConf(sksCategoryMarkupConfDomain);
        this.saveCategoryMarkupConfModel(sksCategoryMarkupConf);
        return sksCategoryMarkupConf.getRequestid();
    }

    /**
     * Null or empty input returns null; otherwise every domain is validated and built before the
     * single batch insert.
     */
    public String saveCategoryMarkupConfBatch(List<SksCategoryMarkupConfDomain> sksCategoryMarkupConfDomainList) throws ApiException {
        if (null == sksCategoryMarkupConfDomainList || sksCategoryMarkupConfDomainList.isEmpty()) {
            return null;
        }
        List<SksCategoryMarkupConf> sksCategoryMarkupConfList = new ArrayList<SksCategoryMarkupConf>();
        // Returns the requestid of the last record in the batch
        String code = "";
        SksCategoryMarkupConf sksCategoryMarkupConf = null;
        // An invalid domain anywhere in the list throws here, before insertBatch runs, so none of
        // the list is sent to the mapper.
        for (SksCategoryMarkupConfDomain sksCategoryMarkupConfDomain : sksCategoryMarkupConfDomainList) {
            sksCategoryMarkupConf = this.createSksCategoryMarkupConf(sksCategoryMarkupConfDomain);
            code=sksCategoryMarkupConf.getRequestid();
            sksCategoryMarkupConfList.add(sksCategoryMarkupConf);
        }
        // For a list of three domains only one mapper call is made, and the returned code is the
        // third one's requestid.
        this.saveCategoryMarkupConfBatchModel(sksCategoryMarkupConfList);
        return code;
    }

	/**
	 * A null id returns silently; a null dataState is also ignored one level down, so no update
	 * happens in either case.
	 */
	public void updateCategoryMarkupConfState(Integer id,Integer dataState,Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
		if (null == id) {
			return;
		}
		this.updateStateCategoryMarkupConfModel(id,dataState,oldDataState,paramMap);
	}

	/**
	 * Both tenantCode and requestid must be non-blank, otherwise the call is a silent no-op.
	 */
	public void updateCategoryMarkupConfStateByCode(String tenantCode, String requestid, Integer dataState,Integer oldDataState,Map<String,Object> paramMap) throws ApiException {
	    if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		this.updateStateCategoryMarkupConfModelByCode(tenantCode,requestid,dataState,oldDataState,paramMap);
	}

	/**
	 * Validates first, then loads the stored record by the domain's id; a null id or missing row
	 * both end in the ".null" ApiException.
	 */
	public void updateCategoryMarkupConf(SksCategoryMarkupConfDomain sksCategoryMarkupConfDomain) throws ApiException {
		String checkMsg = this.checkCategoryMarkupConf(sksCategoryMarkupConfDomain);
		if (StringUtils.isNotBlank(checkMsg)) {
			throw new ApiException(SYS_CODE + ".updateCategoryMarkupConf.checkCategoryMarkupConf", checkMsg);
		}
		SksCategoryMarkupConf oldSksCategoryMarkupConf = this.getCategoryMarkupConfModelById(sksCategoryMarkupConfDomain.getId());
		if (null == oldSksCategoryMarkupConf) {
			throw new ApiException(SYS_CODE + ".updateCategoryMarkupConf.null", "数据为空");
		}
		// The domain is copied onto the loaded record, so the row written back combines stored
		// values with the domain's fields.
		SksCategoryMarkupConf sksCategoryMarkupConf = this.makeCategoryMarkupConf(sksCategoryMarkupConfDomain,oldSksCategoryMarkupConf);
		this.setCategoryMarkupConfUpdataDefault(sksCategoryMarkupConf);
		this.updateCategoryMarkupConfModel(sksCategoryMarkupConf);
	}

	/**
	 * Returns the model, not the response domain; null for a null id, a missing row or a read
	 * failure.
	 */
	public SksCategoryMarkupConf getCategoryMarkupConf(Integer id) {
		if (null == id) {
			return null;
		}
		return getCategoryMarkupConfModelById(id);
		
	}

	/**
	 * A null id does nothing, while an id matching no row throws through the exactly-one-row
	 * check.
	 */
	public void deleteCategoryMarkupConf(Integer id) throws ApiException {
		if (null == id) {
			return;
		}
		
		this.deleteCategoryMarkupConfModel(id);
	}

	/**
	 * Runs the list query and the count with the same map; a query failure yields a null list and
	 * a count failure a record count of 0, neither throwing.
	 */
	public QueryResult<SksCategoryMarkupConf> queryCategoryMarkupConfPage(Map<String, Object> map) {
		List<SksCategoryMarkupConf> list = this.queryCategoryMarkupConfModelPage(map);
		QueryResult<SksCategoryMarkupConf> result = new QueryResult<SksCategoryMarkupConf>();
		PageTools pageTools = new PageTools();
		// Only the total record count is set on PageTools; paging keys, if any, are expected
		// inside the caller's map.
		pageTools.setRecordCount(countCategoryMarkupConf(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
	}

	/**
	 * Both keys must be non-blank; otherwise null is returned without querying, same as when no
	 * row matches.
	 */
	public SksCategoryMarkupConf getCategoryMarkupConfByCode(String tenantCode, String requestid) throws ApiException {
	    if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
		return getCategoryMarkupConfModelByCode(map);
	}

    /**
     * Blank keys make this a no-op; otherwise exactly one row must be deleted or ApiException is
     * thrown.
     */
    public void deleteCategoryMarkupConfByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("requestid", requestid);
		delCategoryMarkupConfModelByCode(map);
	}
}
