/*
 * Provides create, read, update, state-change, delete and paged query operations for currency
 * records, sitting between the service interface and the PteCurrencyMapper set through its setter.
 * Incoming PteCurrencyDomain objects are checked by checkCurrency, copied onto PteCurrency models
 * by makeCurrency, given timestamps and a code, then written through the mapper. Write helpers
 * wrap mapper failures in ApiException and check the affected row count, while read helpers log
 * failures and return null or zero. The mapper must be set before any method runs; no other state
 * is shared between calls.
 */
package com.talvibex.laser.service.paytradeengine.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.paytradeengine.dao.PteCurrencyMapper;
import com.talvibex.laser.service.paytradeengine.domain.PteCurrencyDomain;
import com.talvibex.laser.service.paytradeengine.domain.PteCurrencyReDomain;
import com.talvibex.laser.service.paytradeengine.model.PteCurrency;
import com.talvibex.laser.service.paytradeengine.service.PteCurrencyService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PteCurrencyServiceImpl extends BaseServiceImpl  implements PteCurrencyService {
	
    /**
     * Prefix for every log entry and ApiException code raised here, joined with the method name
     * and a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "pte.PteCurrencyServiceImpl";

    /**
     * Must be set through the setter before use; every read and write in this class goes through
     * it.
     */
    private PteCurrencyMapper pteCurrencyMapper;

	public void setPteCurrencyMapper(PteCurrencyMapper pteCurrencyMapper) {
		this.pteCurrencyMapper = pteCurrencyMapper;
	}
	
	/**
	 * Takes the current time from the database, not the JVM; on failure it logs and returns null,
	 * so gmtCreate and gmtModified are then set to null.
	 */
	private Date getSysDate(){
    	try{
    		return pteCurrencyMapper.selectSysDate();
    	}catch(Exception e){
    		this.logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }

    /**
     * Returns an empty string when the domain passes; otherwise it returns messages ending in ";",
     * and callers treat any non-blank result as failure. A null domain returns a fixed message at
     * once, so the tenant check never reads a null object.
     */
    private String checkCurrency(PteCurrencyDomain pteCurrencyDomain) {
		String errorMsg = "";
		if (null == pteCurrencyDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(pteCurrencyDomain.getTenantCode())) {
			errorMsg += "TenantCode为空;";
		}
		return errorMsg;
    }

    /**
     * Defaults for new rows only: dataState becomes 0 when unset, a supplied gmtCreate is kept,
     * and gmtModified is always overwritten. A blank currencyCode is filled by the inherited
     * getNo, using the row's tenantCode.
     */
    private void setCurrencyDefault(PteCurrency pteCurrency) {
    	if (null == pteCurrency) {
			return;
		}
		if (null == pteCurrency.getDataState()) {
			pteCurrency.setDataState(0);
		}
		// Read once so a new row gets the same value in gmtCreate and gmtModified.
		Date sysdate=getSysDate();
		if(null==pteCurrency.getGmtCreate()){
			pteCurrency.setGmtCreate(sysdate);
		}
		pteCurrency.setGmtModified(sysdate);
		if (StringUtils.isBlank(pteCurrency.getCurrencyCode())) {
			pteCurrency.setCurrencyCode(getNo(null, "PteCurrency", "pteCurrency", pteCurrency.getTenantCode()));
		}
    }
    
    /**
     * Falls back to 0 after logging when the mapper call fails.
     */
    private int getCurrencyMaxCode(){
        try {
            return pteCurrencyMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getCurrencyMaxCode", e);
        }
        return 0;
    }

    /**
     * The update path refreshes only gmtModified; gmtCreate, dataState and the code stay as
     * loaded.
     */
    private void setCurrencyUpdataDefault(PteCurrency pteCurrency) {
        if (null == pteCurrency) {
            return;
        }
        pteCurrency.setGmtModified(getSysDate());
    }


	private void saveCurrencyModel(PteCurrency pteCurrency) throws ApiException {
		if (null == pteCurrency) {
			return;
		}
		try {
			pteCurrencyMapper.insert(pteCurrency);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveCurrencyModel.ex", e);
		}
	}

	/**
	 * A null or empty list returns without calling the mapper, so insertBatch never receives an
	 * empty batch.
	 */
	private void saveCurrencyBatchModel(List<PteCurrency> pteCurrencyList) throws ApiException {
		if (null == pteCurrencyList || pteCurrencyList.isEmpty()) {
			return;
		}
		try {
			pteCurrencyMapper.insertBatch(pteCurrencyList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveCurrencyBatchModel.ex", e);
		}
	}
    
    /**
     * A read failure is logged and reported as null, so callers see the same result for a missing
     * row and a database error.
     */
    private PteCurrency getCurrencyModelById(Integer currencyId) {
		if (null == currencyId) {
			return null;
		}
		PteCurrency pteCurrency = null;
		try {
			pteCurrency = pteCurrencyMapper.selectByPrimaryKey(currencyId);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getCurrencyModelById", e);
			return null;
		}
		return pteCurrency;
	}
    
    private PteCurrency getCurrencyModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		PteCurrency pteCurrency = null;
		try {
			pteCurrency = pteCurrencyMapper.getByCode(map);
		} catch (Exception e) {
			logger.error(SYS_CODE+".getCurrencyModelByCode", e);
			return null;
		}
		return pteCurrency;
	}

    /**
     * Exactly one row must be deleted; zero or several raise an ApiException ending in ".num",
     * while a mapper failure raises one ending in ".ex".
     */
    private void delCurrencyModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int rows = 0;
		try {
			rows = pteCurrencyMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".delCurrencyModelByCode.ex", e);
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".delCurrencyModelByCode.num");
		}
	}
    
    /**
     * A null id is a no-op; otherwise any row count other than 1 raises an ApiException ending in
     * ".num".
     */
    private void deleteCurrencyModel(Integer currencyId) throws ApiException {
		if (null == currencyId) {
			return;
		}
		int rows = 0;
		try {
			rows = pteCurrencyMapper.deleteByPrimaryKey(currencyId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteCurrencyModel.ex", e);
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".deleteCurrencyModel.num");
		}
    }
    
	/**
	 * Writes the whole model by primary key and requires exactly one affected row.
	 */
	private void updateCurrencyModel(PteCurrency pteCurrency) throws ApiException {
		if (null == pteCurrency) {
			return;
		}
		int rows = 0;
		try {
			rows = pteCurrencyMapper.updateByPrimaryKey(pteCurrency);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateCurrencyModel.ex", e);
		}
		if (1 != rows) {
			throw new ApiException(SYS_CODE + ".updateCurrencyModel.num");
		}
	}
	
	/**
	 * Builds the mapper parameters from the id and both states; expmap is merged last, so a key
	 * such as "dataState" in it replaces the argument. Unlike delete and update, any positive row
	 * count is accepted, and zero raises ".null".
	 */
	private void updateStateCurrencyModel(Integer currencyId,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (null == currencyId || null==dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("currencyId", currencyId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = pteCurrencyMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateCurrencyModel.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateCurrencyModel.null");
		}
	}
	
	/**
	 * Same as the id variant but keyed by tenantCode and currencyCode; a blank code or null
	 * dataState returns without updating, and tenantCode is not checked here.
	 */
	private void updateStateCurrencyModelByCode(String tenantCode,String currencyCode,Integer dataState,Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(currencyCode) || null==dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("currencyCode", currencyCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=expmap&&!expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = pteCurrencyMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateCurrencyModelByCode.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateCurrencyModelByCode.null");
		}
	}
    
    /**
     * When an existing row is passed in, the domain's properties are copied over it, so fields set
     * on the domain replace the stored values while the row's other fields are kept. Throws an
     * ApiException if the copy fails.
     */
    private PteCurrency makeCurrency(PteCurrencyDomain pteCurrencyDomain,PteCurrency pteCurrency){
        if (null == pteCurrencyDomain) {
            return null;
        }
        if(null==pteCurrency){
            pteCurrency = new PteCurrency();
        }
        try {
			BeanUtils.copyAllPropertys(pteCurrency,pteCurrencyDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makeCurrency", e);
			throw new ApiException(SYS_CODE + ".makeCurrency.ex", e);
		}
        return pteCurrency;
    }
    
    /**
     * A copy failure is logged and yields null instead of an exception, unlike makeCurrency.
     */
    private PteCurrencyReDomain makePteCurrencyReDomain(PteCurrency pteCurrency){
        if(null == pteCurrency){
            return null;
        }
        PteCurrencyReDomain reDomain = new PteCurrencyReDomain();
        try {
        	BeanUtils.copyAllPropertys(reDomain,pteCurrency);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".makePteCurrencyReDomain", e);
			return null;
		}
        return reDomain;
    }

    /**
     * Passes the caller's map unchanged to the mapper; on failure the null list is returned and
     * later placed in the QueryResult as is.
     */
    private List<PteCurrency> queryCurrencyModelPage(Map<String, Object> parammap) {
    	List<PteCurrency> list = null;
        try {
			list= pteCurrencyMapper.query(parammap);	
        }catch (Exception e){
			this.logger.error(SYS_CODE+".queryCurrencyModel",e);
        }
        return list;
    }

	private int countCurrency(Map<String, Object> map) {
		int count = 0;
		try {
			count = pteCurrencyMapper.count(map);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countCurrency", e);
		}
		return count;
	}

    /**
     * Shared by single and batch save: check, copy onto a fresh model, then apply defaults. A
     * failed check throws with the ".saveCurrency.checkCurrency" code even when called from the
     * batch.
     */
    private PteCurrency createPteCurrency(PteCurrencyDomain pteCurrencyDomain){
        String errMsg = this.checkCurrency(pteCurrencyDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE+".saveCurrency.checkCurrency", errMsg);
        }
        PteCurrency pteCurrency = makeCurrency(pteCurrencyDomain, null);
        this.setCurrencyDefault(pteCurrency);
        return pteCurrency;
    }
    
	@Override
	public String saveCurrency(PteCurrencyDomain pteCurrencyDomain) throws ApiException {
		// The returned code is either the one supplied or the one filled in by setCurrencyDefault.
		PteCurrency pteCurrency = createPteCurrency(pteCurrencyDomain);
		this.saveCurrencyModel(pteCurrency);
		return pteCurrency.getCurrencyCode();
	}
	
	/**
	 * Every item is checked and built before any insert, so one invalid item throws before
	 * anything is written. Only the last item's code is returned: for items coded A, B and C the
	 * result is C. A null or empty list returns null.
	 */
	@Override
	public String saveCurrencyBatch(List<PteCurrencyDomain> pteCurrencyDomainList) throws ApiException {
		if(null==pteCurrencyDomainList||pteCurrencyDomainList.isEmpty()){
			return null;
		}
		List<PteCurrency> pteCurrencyList=new ArrayList<PteCurrency>();
		String code = "";
		for(PteCurrencyDomain pteCurrencyDomain:pteCurrencyDomainList){
			PteCurrency pteCurrency=createPteCurrency(pteCurrencyDomain);
			code = pteCurrency.getCurrencyCode();
			pteCurrencyList.add(pteCurrency);
		}
		this.saveCurrencyBatchModel(pteCurrencyList);
		return code;
	}

    /**
     * A null id returns silently; a null dataState is also ignored, inside the helper.
     */
    @Override
    public void updateCurrencyState(Integer currencyId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		if (null == currencyId) {
			return;
		}
		this.updateStateCurrencyModel(currencyId, dataState, oldDataState, map);
	}
    
    /**
     * Both tenantCode and currencyCode are required; if either is blank the call does nothing.
     */
    @Override
	public void updateCurrencyStateByCode(String tenantCode, String currencyCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(currencyCode)||StringUtils.isBlank(tenantCode)) {
			return;
		}
		this.updateStateCurrencyModelByCode(tenantCode,currencyCode, dataState, oldDataState, map);
	}

    
	/**
	 * Overlays the domain onto the stored row and writes the full row back, so the same tenantCode
	 * check as on create applies.
	 */
	@Override
	public void updateCurrency(PteCurrencyDomain pteCurrencyDomain) throws ApiException {
		String errorMsg = "";
		errorMsg = checkCurrency(pteCurrencyDomain);
		 if (StringUtils.isNotBlank(errorMsg)) {
			throw new ApiException(SYS_CODE + ".updateCurrency.checkCurrency", errorMsg);
		}
		 // checkCurrency has already rejected a null domain, so getCurrencyId is not called on
		 // null; a missing row or read error both lead to ".updateCurrency.null".
		 PteCurrency pteCurrencyOld = getCurrencyModelById(pteCurrencyDomain.getCurrencyId());
		if (null == pteCurrencyOld) {
			throw new ApiException(SYS_CODE + ".updateCurrency.null", "数据为空");
		}
		PteCurrency pteCurrency = makeCurrency(pteCurrencyDomain, pteCurrencyOld);
		this.setCurrencyUpdataDefault(pteCurrency);
		this.updateCurrencyModel(pteCurrency);
    }
    
	@Override
	public PteCurrency getCurrency(Integer currencyId) {
		if (null == currencyId) {
			return null;
		}
		return getCurrencyModelById(currencyId);
	}

    /**
     * Exactly one row must be removed, otherwise the helper throws.
     */
    @Override
    public void deleteCurrency(Integer currencyId) throws ApiException {
		if (null == currencyId) {
			return;
		}
		deleteCurrencyModel(currencyId);
    }

    /**
     * The list and the record count come from two mapper calls with the same map; only recordCount
     * is set on PageTools. A failed count gives 0 and a failed query gives a null list.
     */
    @Override
	public QueryResult<PteCurrency> queryCurrencyPage(Map<String, Object> map) {
    	List<PteCurrency> list = queryCurrencyModelPage(map);
    	QueryResult<PteCurrency> result = new QueryResult<PteCurrency>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(countCurrency(map));
		result.setPageTools(pageTools);
		result.setList(list);
		return result;
    }
	
	/**
	 * A blank key returns null without touching the database; lookup errors also return null.
	 */
	@Override
	public PteCurrency getCurrencyByCode(String tenantCode, String currencyCode) throws ApiException {
		if (StringUtils.isBlank(currencyCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("currencyCode", currencyCode);
		return getCurrencyModelByCode(map);
	}

    /**
     * A blank key is a no-op; otherwise the helper requires exactly one deleted row.
     */
    @Override
    public void deleteCurrencyByCode(String tenantCode, String currencyCode) throws ApiException {		
		if (StringUtils.isBlank(currencyCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("currencyCode", currencyCode);
		delCurrencyModelByCode(map);
    }
    
}
