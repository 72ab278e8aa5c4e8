/*
 * Manages invoice-set records by checking incoming domain objects, copying them onto InvInvset
 * models, filling defaults and passing them to InvInvsetMapper for insert, update, delete, state
 * change, lookup and paged query. Each public method hands off to a private helper. Read helpers
 * log mapper errors and return null or 0. Write helpers wrap mapper errors in ApiException and
 * also throw when the affected row count is not what they expect. The mapper arrives through
 * setInvInvsetMapper and must be set before any data-access method runs.
 */
package com.talvibex.laser.service.invoice.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.dao.InvInvsetMapper;
import com.talvibex.laser.service.invoice.domain.InvInvsetDomain;
import com.talvibex.laser.service.invoice.domain.InvInvsetReDomain;
import com.talvibex.laser.service.invoice.model.InvInvset;
import com.talvibex.laser.service.invoice.service.InvInvsetService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvInvsetServiceImpl extends BaseServiceImpl implements InvInvsetService{
	/**
	 * Prefixes every log entry and ApiException code, so a code such as
	 * "inv.InvInvsetServiceImpl.deleteInvsetModel.num" names the helper that raised it and the
	 * reason.
	 */
	private static final String SYS_CODE = "inv.InvInvsetServiceImpl";
	private InvInvsetMapper invInvsetMapper;
	public void setInvInvsetMapper(InvInvsetMapper invInvsetMapper) {
		this.invInvsetMapper = invInvsetMapper;
	}
	/**
	 * Takes the timestamp from the database through the mapper, not from the JVM clock. On a
	 * mapper error it logs and returns null, so the timestamp fields that callers fill from it can
	 * end up null.
	 */
	private Date getSysDate() {
		try{
			return this.invInvsetMapper.selectSysDate();
		}catch(Exception e){
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}

	/**
	 * Returns an empty string when the input is valid. Otherwise it returns messages that each end
	 * in ";". A null domain returns a fixed message at once, before any field is read. Callers
	 * treat any non-blank result as a rejection.
	 */
	private String checkInvset(InvInvsetDomain invInvsetDomain) {
        String errorMsg = "";
		if (null == invInvsetDomain) {
			return "参数为空";
		}
		if (StringUtils.isBlank(invInvsetDomain.getTenantCode())) {
			errorMsg = errorMsg + "TenantCode为空;";
		}
		
		return errorMsg;
	}
	
	/**
	 * Sets dataState to 0 and gmtCreate only when they are missing, but always overwrites
	 * gmtModified. A new UUID code is made only when invsetCode is blank, so a code the caller
	 * supplies is kept. gmtCreate and gmtModified come from two separate database queries.
	 */
	private void setInvsetDefault(InvInvset invInvset) {
        if (null == invInvset) {
            return ;
        }
        if(null == invInvset.getDataState()){
            invInvset.setDataState(0);
        }
        if(null == invInvset.getGmtCreate()){
            invInvset.setGmtCreate(this.getSysDate());
        }
        invInvset.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(invInvset.getInvsetCode())) {
            invInvset.setInvsetCode(this.createUUIDString());
        }
	}
	
	/**
	 * Returns the mapper's maximum code, or 0 if the mapper throws, so an error cannot be told
	 * apart from an empty table.
	 */
	private int getInvsetMaxCode() {
        int maxCode = 0;
		try {
		    maxCode = this.invInvsetMapper.getMaxCode();
		} catch (Exception e) {
	        this.logger.error(SYS_CODE+".getInvsetMaxCode", e);
		}
        
		return maxCode;
	}
	
	/**
	 * Touches only gmtModified, so the creation date and state loaded from the stored row survive
	 * an update.
	 */
	private void setInvsetUpdataDefault(InvInvset invInvset){
        if (null == invInvset) {
            return ;
        }
        invInvset.setGmtModified(this.getSysDate());
	}
	
	/**
	 * A null model is skipped silently. An insert error is rethrown as ApiException with the cause
	 * kept.
	 */
	private void saveInvsetModel(InvInvset invInvset) throws ApiException {
		if (null == invInvset) {
			return ;
		}
		try {
            this.invInvsetMapper.insert(invInvset);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".saveInvsetModel.ex", e);
		}
	}
	
	/**
	 * A null or empty list inserts nothing and raises no error. Otherwise the whole list goes to
	 * the mapper in one batch call.
	 */
	private void saveInvsetBatchModel(List<InvInvset> invInvsetList) throws ApiException {
		if (null == invInvsetList || invInvsetList.isEmpty()) {
			return ;
		}
		try {
            this.invInvsetMapper.insertBatch(invInvsetList);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".saveInvsetBatchModel.ex", e);
		}
	}

	/**
	 * Returns null both when the id is null and when the mapper throws, so callers cannot tell a
	 * missing row from a failed query.
	 */
	private InvInvset getInvsetModelById(Integer invsetId) {
		if (null == invsetId) {
			return null;
		}
        try {
            return this.invInvsetMapper.selectByPrimaryKey(invsetId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsetModelById", e);
            return null;
        }
	}

    private InvInvset getInvsetModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.invInvsetMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getInvsetModelByCode", e);
            return null;
        }
    }
    
    /**
     * Requires exactly one deleted row. No match (0) or several matches (for example 2) both throw
     * the ".num" ApiException. That check sits outside the try, so it is not wrapped as ".ex".
     */
    private void delInvsetModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.invInvsetMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delInvsetModelByCode.ex", e);
        }
        if(1!=num) {
            throw new ApiException(SYS_CODE + ".delInvsetModelByCode.num");
        }
    }
	
	/**
	 * Like delete-by-code, a row count other than 1 throws. A null id returns without touching the
	 * database.
	 */
	private void deleteInvsetModel(Integer invsetId) throws ApiException {
		if (null == invsetId) {
			return ;
		}
        int num = 0;
		try {
            num = this.invInvsetMapper.deleteByPrimaryKey(invsetId);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".deleteInvsetModel.ex", e);
		}
		if(1!=num) {
		    throw new ApiException(SYS_CODE+".deleteInvsetModel.num");
		}
	}

	/**
	 * The stored row is fully overwritten with this model, and anything other than exactly one
	 * updated row throws.
	 */
	private void updateInvsetModel(InvInvset invInvset) throws ApiException {
        if (null == invInvset) {
            return;
        }
        int num = 0;
        try {
            num = this.invInvsetMapper.updateByPrimaryKey(invInvset);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateInvsetModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateInvsetModel.num");
        }
	}

	/**
	 * Builds the mapper parameter map from invsetId, dataState and oldDataState. expmap is merged
	 * last with putAll, so an expmap entry with one of those keys replaces the value set above.
	 * oldDataState may be null and is still put. Unlike the other write helpers, any positive
	 * count is accepted, and only 0 or less throws.
	 */
	private void updateStateInvsetModel(Integer invsetId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
		if (null == invsetId || null == dataState) {
			return ;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("invsetId", invsetId);
		map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty())map.putAll(expmap);
        int num = 0;
		try {
            num = this.invInvsetMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE+".updateStateInvsetModel.ex", e);
		}
        if(num<=0) {
            throw new ApiException(SYS_CODE+".updateStateInvsetModel.null");
        }
	}
	
	/**
	 * Only a blank invsetCode or a null dataState skips the update. tenantCode is passed through
	 * even when null or blank.
	 */
	private void updateStateInvsetModelByCode(String tenantCode,String invsetCode, Integer dataState,Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(invsetCode) || null == dataState) {
            return ;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invsetCode", invsetCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap&&!expmap.isEmpty()) map.putAll(expmap);
        int num = 0;
        try {
            num = this.invInvsetMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateInvsetModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateInvsetModelByCode.null");
        }
    }

	/**
	 * Copies the domain onto the given model, or onto a new one when invInvset is null. A copy
	 * failure is logged and then thrown, so callers never go on with a half-copied model.
	 */
	private InvInvset makeInvset( InvInvsetDomain invInvsetDomain,InvInvset invInvset) {
		if (null == invInvsetDomain) {
			return null;
		}
		if (null == invInvset) {
			invInvset = new InvInvset();
		}
		try {
			BeanUtils.copyAllPropertys( invInvset, invInvsetDomain);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeInvset", e);
			throw new ApiException(SYS_CODE + ".makeInvset.ex", e);
		}
		return invInvset;
	}

	/**
	 * Unlike makeInvset, a copy failure here is logged and returns null instead of throwing.
	 */
	private InvInvsetReDomain makeInvInvsetReDomain(InvInvset invInvset) {
		if (null == invInvset) {
			return null;
		}
		InvInvsetReDomain reInvset = new InvInvsetReDomain();
		try {
			BeanUtils.copyAllPropertys( reInvset, invInvset);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeInvInvsetReDomain", e);
			return null;
		}
		return reInvset;
	}

	/**
	 * Returns null on a mapper error, so queryInvsetPage can return a result whose list is null.
	 */
	private List<InvInvset> queryInvsetModelPage(Map<String, Object> parammap) {
		try {
			return invInvsetMapper.query(parammap);
		} catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryInvsetModel", e);
			return null;
		}
	}
	
	/**
	 * Returns 0 when the mapper throws, so a failed count looks the same as no matching rows.
	 */
	private int countInvset(Map<String, Object> map) {
		int count = 0;
		try {
			count = invInvsetMapper.count(map);
		} catch (Exception e) {
	        this.logger.error(SYS_CODE+".countInvset", e);
		}
		return count;
	}
	
	/**
	 * Runs validation, copy and defaults in that order. A failed check throws before any model is
	 * built or the mapper is called.
	 */
	private InvInvset createInvInvset(InvInvsetDomain invInvsetDomain) {
        String checkStr = this.checkInvset(invInvsetDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".saveInvset.checkInvset", checkStr);
        }
        InvInvset invInvset = this.makeInvset(invInvsetDomain, null);
        this.setInvsetDefault(invInvset);
		return invInvset;
	}
	
	@Override
	public String saveInvset(InvInvsetDomain invInvsetDomain) throws ApiException {
		InvInvset invInvset = this.createInvInvset(invInvsetDomain);
        this.saveInvsetModel(invInvset);
		// If makeInvset failed, createInvInvset has already thrown, so invInvset is not null here.
		return invInvset.getInvsetCode();
	}
	
	@Override
	public String saveInvsetBatch(List<InvInvsetDomain> invInvsetDomainList) throws ApiException {
		// A null or empty list returns null and inserts nothing.
		if(null == invInvsetDomainList || invInvsetDomainList.isEmpty()){
			return null;
		}
        List<InvInvset> invInvsetList = new ArrayList<InvInvset>();
        InvInvset invInvset = null;
        String invsetCodes = "";
		// Every domain is validated and converted before the single batch insert, so one invalid
		// entry aborts the whole batch with nothing written.
		for (InvInvsetDomain invInvsetDomain : invInvsetDomainList){
            invInvset = this.createInvInvset(invInvsetDomain);
            // Overwritten on each pass, so only the last record's code is returned. For domains
            // whose codes are A, B and C, the method returns "C".
            invsetCodes = invInvset.getInvsetCode();
            invInvsetList.add(invInvset);
        }
        this.saveInvsetBatchModel(invInvsetList);
		return invsetCodes;
	}

	@Override
	public void updateInvsetState(Integer invsetId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
			throws ApiException {
        this.updateStateInvsetModel(invsetId, dataState, oldDataState, expmap);
	}
	
	@Override
	public void updateInvsetStateByCode(String tenantCode,String invsetCode, Integer dataState,Integer oldDataState, Map<String, Object> expmap)
	            throws ApiException {
	        this.updateStateInvsetModelByCode(tenantCode, invsetCode, dataState, oldDataState, expmap);
	}

	@Override
	public void updateInvset(InvInvsetDomain invInvsetDomain) throws ApiException {
        // A null domain fails this check and throws, so the getInvsetId call below never sees
        // null.
        String checkStr = this.checkInvset(invInvsetDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".updateInvset.checkInvset", checkStr);
        }
        // A mapper error also yields null here and is reported as missing data.
        InvInvset oldInvInvset = this.getInvsetModelById(invInvsetDomain.getInvsetId());
        if (null == oldInvInvset) {
            throw new ApiException(SYS_CODE + ".updateInvset.null", "数据为空");
        }
        // Copies domain properties onto the loaded row, so the update writes the merged record; if
        // the copy fails, makeInvset throws and nothing is written.
        InvInvset invInvset = this.makeInvset(invInvsetDomain, oldInvInvset);
        this.setInvsetUpdataDefault(invInvset);
        this.updateInvsetModel(invInvset);
	}

	@Override
	public InvInvset getInvset(Integer invsetId) {
        return this.getInvsetModelById(invsetId);
	}
	
	@Override
	public void deleteInvset(Integer invsetId)  throws ApiException {
		this.deleteInvsetModel(invsetId);
	}	

	@Override
	public QueryResult<InvInvset> queryInvsetPage(Map<String, Object> map) {
		List<InvInvset> list = queryInvsetModelPage(map);
        QueryResult<InvInvset> result = new QueryResult<InvInvset>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countInvset(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}

	@Override
	public InvInvset getInvsetByCode(String tenantCode, String invsetCode) throws ApiException {
        // The map always holds two keys, even when both values are null, so getInvsetModelByCode
        // never returns early and always reaches the mapper.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invsetCode", invsetCode);
        return this.getInvsetModelByCode(map);
	}

    @Override
    public void deleteInvsetByCode(String tenantCode, String invsetCode) throws ApiException {
        // As with the lookup, null arguments still reach the mapper. The delete throws unless
        // exactly one row matched.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("invsetCode", invsetCode);
        this.delInvsetModelByCode(map);
    }



}
