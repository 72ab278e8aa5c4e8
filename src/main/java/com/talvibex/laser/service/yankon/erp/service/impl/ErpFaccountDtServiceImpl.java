/*
 * Provides create, read, update, delete and paged query operations for ErpFaccountDt records
 * through an injected mapper. Write paths check that the domain object has a tenant code, copy its
 * properties onto an entity with BeanUtils, fill in defaults from the database clock and a
 * generated code, and then call the mapper. They turn mapper exceptions and unexpected
 * affected-row counts into ApiException. Read paths instead log failures and return null or zero.
 * The mapper must be set through the setter before any operation runs.
 */
package com.talvibex.laser.service.yankon.erp.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.yankon.erp.dao.ErpFaccountDtMapper;
import com.talvibex.laser.service.yankon.erp.domain.ErpFaccountDtDomain;
import com.talvibex.laser.service.yankon.erp.domain.ErpFaccountDtReDomain;
import com.talvibex.laser.service.yankon.erp.model.ErpFaccountDt;
import com.talvibex.laser.service.yankon.erp.service.ErpFaccountDtService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ErpFaccountDt 服务接口实现
 * 
 */
public class ErpFaccountDtServiceImpl extends BaseServiceImpl implements ErpFaccountDtService {

	/**
	 * Prefix for log entries and ApiException codes; each method appends its own name and a suffix
	 * such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "erp.ErpFaccountDtServiceImpl";

    /**
     * Every database call goes through this field; with no mapper set, each call throws and is
     * handled like any other mapper failure.
     */
    private ErpFaccountDtMapper erpFaccountDtMapper;
    
    public void setErpFaccountDtMapper(ErpFaccountDtMapper erpFaccountDtMapper) {
        this.erpFaccountDtMapper = erpFaccountDtMapper;
    }

    /**
     * Reads the timestamp from the database rather than the JVM clock; on failure it logs and
     * returns null, so callers may stamp null times.
     */
    private Date getSysDate() {
    	try{
    		return erpFaccountDtMapper.selectSysDate();
    	}catch(Exception e){
    		logger.error(SYS_CODE+".getSysDate", e);
    		return null;
    	}
    }
    
    /**
     * Returns an empty string when valid, otherwise semicolon-terminated messages; callers treat
     * any non-blank result as failure. For example, a domain with a blank tenant code yields
     * "TenantCode为空;".
     */
    private String checkfaccountDt(ErpFaccountDtDomain erpFaccountDtDomain) {
		if (null == erpFaccountDtDomain) {
            return "参数为空";
        }
			String msg = "";
			if (StringUtils.isBlank(erpFaccountDtDomain.getTenantCode())) {
								msg += "TenantCode为空;";
					}
		return msg;
	}

	private void setfaccountDtDefault(ErpFaccountDt erpFaccountDt) {
		if (null == erpFaccountDt) {
		    return;
		}
		// Defaults dataState to 0 only when the caller left it unset.
		if (null == erpFaccountDt.getDataState()) {
			erpFaccountDt.setDataState(0);
		}
		// One database time read serves both gmtCreate and gmtModified, so a new row gets equal
		// timestamps unless the caller supplied gmtCreate.
		Date sysDate = getSysDate();
		if (null == erpFaccountDt.getGmtCreate()) {
		    erpFaccountDt.setGmtCreate(sysDate);
		}
		// gmtModified is always overwritten, even when the domain carried a value.
		erpFaccountDt.setGmtModified(sysDate);
		// A code is generated through the inherited getNo only when none was supplied, scoped by
		// the entity's tenant code.
		if (StringUtils.isBlank(erpFaccountDt.getFaccountDtCode())) {
				erpFaccountDt.setFaccountDtCode(getNo(null,"ErpFaccountDt", "erpFaccountDt", erpFaccountDt.getTenantCode()));
		}
	}
	
	private int getfaccountDtMaxCode() {
		try{
			return erpFaccountDtMapper.getMaxCode();
		}catch(Exception e){
			logger.error(SYS_CODE+".getfaccountDtMaxCode", e);
			return 0;
		}
	}

	/**
	 * Update defaults touch only gmtModified; gmtCreate and the code keep the values loaded from
	 * the stored row.
	 */
	private void setfaccountDtUpdataDefault(ErpFaccountDt erpFaccountDt) {
		if (null == erpFaccountDt) {
		    return;
		}
		erpFaccountDt.setGmtModified(getSysDate());
	}

	/**
	 * A null entity is ignored without error; any insert failure becomes an ApiException with the
	 * cause attached.
	 */
	private void savefaccountDtModel(ErpFaccountDt erpFaccountDt) throws ApiException {
		if (null == erpFaccountDt) {
		    return;
		}
		try {
		    erpFaccountDtMapper.insert(erpFaccountDt);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".savefaccountDtModel.ex", e);
		}
	}
	
	/**
	 * Inserts the whole list in one mapper call; a null or empty list does nothing.
	 */
	private void savefaccountDtBatchModel(List<ErpFaccountDt> erpFaccountDtList) throws ApiException {
		if (null == erpFaccountDtList || erpFaccountDtList.isEmpty()) {
		    return;
		}
		try {
			erpFaccountDtMapper.insertBatch(erpFaccountDtList);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".savefaccountDtBatchModel.ex", e);
		}
	}

	/**
	 * Returns null for a null id, a missing row or a mapper error, so callers cannot tell these
	 * cases apart.
	 */
	private ErpFaccountDt getfaccountDtModelById(Integer faccountDtId) {
		if (null == faccountDtId) {
		    return null;
		}
		try {
		    return erpFaccountDtMapper.selectByPrimaryKey(faccountDtId);
		} catch (Exception e) {
		    logger.error(SYS_CODE + ".getfaccountDtModelById", e);
		    return null;
		}
	}
	
	private ErpFaccountDt getfaccountDtModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		try {
			return erpFaccountDtMapper.getByCode(map);
		} catch (Exception e) {
		    logger.error(SYS_CODE + ".getfaccountDtModelByCode", e);
		    return null;
		}
	}

	private void delfaccountDtModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
		    return;
		}
		int rows = 0;
		try {
			rows = erpFaccountDtMapper.delByCode(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".delfaccountDtModelByCode.ex", e);
		}
		// Exactly one row must be removed; zero matches or several raise ".num". This check sits
		// outside the try, so it is not rewrapped as ".ex".
		if (rows != 1) {
		    throw new ApiException(SYS_CODE + ".delfaccountDtModelByCode.num");
		}
	}
	
	private void deletefaccountDtModel(Integer faccountDtId) throws ApiException {
		if (null == faccountDtId) {
		    return;
		}
		int rows = 0;
		try {
		    rows = erpFaccountDtMapper.deleteByPrimaryKey(faccountDtId);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".deletefaccountDtModel.ex", e);
		}
		// Exactly one row must match the id; otherwise ".num" is raised after the delete call.
		if (rows != 1) {
		    throw new ApiException(SYS_CODE + ".deletefaccountDtModel.num");
		}
	}
	
	private void updatefaccountDtModel(ErpFaccountDt erpFaccountDt) throws ApiException {
		if (null == erpFaccountDt) {
		    return;
		}
		int rows = 0;
		try {
			rows = erpFaccountDtMapper.updateByPrimaryKey(erpFaccountDt);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".updatefaccountDtModel.ex", e);
		}
		// Exactly one row must be updated, so a row removed since it was loaded raises ".num".
		if (rows != 1) {
		    throw new ApiException(SYS_CODE + ".updatefaccountDtModel.num");
		}
	}
	
	private void updateStatefaccountDtModel(Integer faccountDtId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		if (null == faccountDtId || null == dataState) {
		    return;
		}
		// oldDataState is put into the map even when null.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("faccountDtId", faccountDtId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			// The extra map is applied last, so its keys replace the fixed ones; an expmap holding
			// "dataState" = 2 overrides the dataState argument.
			map.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = erpFaccountDtMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".updateStatefaccountDtModel.ex", e);
		}
		// Unlike the other writes, any positive row count passes; only zero raises ".null".
		if (rows <= 0) {
		    throw new ApiException(SYS_CODE + ".updateStatefaccountDtModel.null");
		}
	}
	
	private void updateStatefaccountDtModelByCode(String tenantCode,String faccountDtCode,Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {
		// This helper does not check the tenant code; the public caller rejects a blank one first.
		if (StringUtils.isBlank(faccountDtCode) || null == dataState) {
		    return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("faccountDtCode", faccountDtCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			map.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = erpFaccountDtMapper.updateStateByCode(map);
		} catch (Exception e) {
		    throw new ApiException(SYS_CODE + ".updateStatefaccountDtModelByCode.ex", e);
		}
		if (rows <= 0) {
		    throw new ApiException(SYS_CODE + ".updateStatefaccountDtModelByCode.null");
		}
	}

	/**
	 * Copies domain properties onto the given entity, or onto a new one when it is null. On
	 * update, fields the copy does not overwrite keep their stored values. Raises ApiException if
	 * the copy throws.
	 */
	private ErpFaccountDt makefaccountDt(ErpFaccountDtDomain erpFaccountDtDomain,ErpFaccountDt oldErpFaccountDt){
		if (null == erpFaccountDtDomain) {
		    return null;
		}
		ErpFaccountDt erpFaccountDt = oldErpFaccountDt;
    	if (null == erpFaccountDt) {
    		erpFaccountDt = new ErpFaccountDt();
    	}
		try {
		    BeanUtils.copyAllPropertys(erpFaccountDt, erpFaccountDtDomain);
		    return erpFaccountDt;
		} catch (Exception e) {
		    logger.error(SYS_CODE + ".makefaccountDt", e);
		    throw new ApiException(SYS_CODE + ".makefaccountDt.ex", e);
		}
	}
    private ErpFaccountDtReDomain makeErpFaccountDtReDomain(ErpFaccountDt erpFaccountDt) {
		if (null == erpFaccountDt) {
		    return null;
		}
		ErpFaccountDtReDomain reErpFaccountDtDomain = new ErpFaccountDtReDomain();
		try {
		    BeanUtils.copyAllPropertys(reErpFaccountDtDomain, erpFaccountDt);
		    return reErpFaccountDtDomain;
		} catch (Exception e) {
		    logger.error(SYS_CODE + ".makeErpFaccountDtReDomain", e);
		    return null;
		}
	}
    
	/**
	 * Returns null on failure, so a page result can carry a null list alongside its count.
	 */
	private List<ErpFaccountDt> queryfaccountDtModelPage(Map<String, Object> map) {
        try {
	        return erpFaccountDtMapper.query(map);
	    } catch (Exception e) {
	        logger.error(SYS_CODE + ".queryfaccountDtModel", e);
	        return null;
	    }
	}

	/**
	 * Yields 0 when the count query fails, after logging.
	 */
	private int countfaccountDt(Map<String, Object> map) {
        int count = 0;
        try {
            count = erpFaccountDtMapper.count(map);
        } catch (Exception e) {
        	logger.error(SYS_CODE + ".countfaccountDt", e);
        }
        return count;
	}
	
    /**
     * Shared by single and batch saves: validate, copy into a new entity, then apply defaults. A
     * failed check raises ApiException carrying the message text.
     */
    private ErpFaccountDt createErpFaccountDt(ErpFaccountDtDomain erpFaccountDtDomain){
        String checkStr = checkfaccountDt(erpFaccountDtDomain);
        if (StringUtils.isNotBlank(checkStr)) {
            throw new ApiException(SYS_CODE + ".savefaccountDt.checkfaccountDt", checkStr);
        }
        ErpFaccountDt erpFaccountDt = makefaccountDt(erpFaccountDtDomain,null);
        setfaccountDtDefault(erpFaccountDt);
        return erpFaccountDt;
    }
	
    @Override
    public String savefaccountDt(ErpFaccountDtDomain erpFaccountDtDomain) throws ApiException {
	    ErpFaccountDt erpFaccountDt = createErpFaccountDt(erpFaccountDtDomain);
	    savefaccountDtModel(erpFaccountDt);
	    // Returns the supplied or generated code, read after defaults were applied.
	    return erpFaccountDt.getFaccountDtCode();
    }
    
    @Override
    public String savefaccountDtBatch(List<ErpFaccountDtDomain> erpFaccountDtDomainList) throws ApiException {
    	// A null or empty list returns null and inserts nothing.
    	if(null == erpFaccountDtDomainList || erpFaccountDtDomainList.isEmpty()){
    		return null;
    	}
    	List<ErpFaccountDt> erpFaccountDtList = new ArrayList<ErpFaccountDt>();
    	String memberCode = "";
    	// Every item is validated and built before any insert, so one invalid item raises before
    	// the batch insert and nothing is written.
    	for(ErpFaccountDtDomain erpFaccountDtDomain : erpFaccountDtDomainList){
    		ErpFaccountDt erpFaccountDt = createErpFaccountDt(erpFaccountDtDomain);
    		// Overwritten on each pass, so the method returns only the last item's code.
    		memberCode = erpFaccountDt.getFaccountDtCode();
    		erpFaccountDtList.add(erpFaccountDt);
    	}
	    savefaccountDtBatchModel(erpFaccountDtList);
	    return memberCode;
    }

	@Override
	public void updatefaccountDtState(Integer faccountDtId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		// A null id returns quietly; a null dataState is ignored inside the helper.
		if (null == faccountDtId) {
		    return;
		}
		updateStatefaccountDtModel(faccountDtId, dataState, oldDataState, map);
	}
	
	@Override
	public void updatefaccountDtStateByCode(String tenantCode,String faccountDtCode,Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
		// Both tenant code and record code are required; a blank one makes the call a silent
		// no-op.
		if (StringUtils.isBlank(faccountDtCode) || StringUtils.isBlank(tenantCode)) {
		    return;
		}
		updateStatefaccountDtModelByCode(tenantCode, faccountDtCode, dataState, oldDataState, map);
	}

	@Override
	public void updatefaccountDt(ErpFaccountDtDomain erpFaccountDtDomain) throws ApiException {
		// A null domain fails here with "参数为空" before the id lookup could dereference it.
		String checkStr = checkfaccountDt(erpFaccountDtDomain);
		if (StringUtils.isNotBlank(checkStr)) {
		    throw new ApiException(SYS_CODE + ".updatefaccountDt.checkfaccountDt", checkStr);
		}
		// The row is loaded by the domain's id; a null id or missing row raises ".null".
		ErpFaccountDt oldErpFaccountDt = getfaccountDtModelById(erpFaccountDtDomain.getFaccountDtId());
		if(null == oldErpFaccountDt){
			throw new ApiException(SYS_CODE + ".updatefaccountDt.null", "数据为空");
	    }
		ErpFaccountDt erpFaccountDt = makefaccountDt(erpFaccountDtDomain,oldErpFaccountDt);
		// The whole merged entity is then written by primary key and must affect exactly one row.
		setfaccountDtUpdataDefault(erpFaccountDt);
		updatefaccountDtModel(erpFaccountDt);
	}
	
	@Override
	public ErpFaccountDt getfaccountDt(Integer faccountDtId) {
		if (null == faccountDtId) {
		    return null;
		}
		return getfaccountDtModelById(faccountDtId);
	}

    @Override
	public void deletefaccountDt(Integer faccountDtId) throws ApiException {
		if (null == faccountDtId) {
		    return;
		}
		deletefaccountDtModel(faccountDtId);
	}

	@Override
	public QueryResult<ErpFaccountDt> queryfaccountDtPage(Map<String, Object> map) {
        // The same map drives both the list and the count, so the record count follows the same
        // filter. Only the record count is set on PageTools.
        List<ErpFaccountDt> list = queryfaccountDtModelPage(map);
        QueryResult<ErpFaccountDt> result = new QueryResult<ErpFaccountDt>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countfaccountDt(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
	}
	
	@Override
	public ErpFaccountDt getfaccountDtByCode(String tenantCode,String faccountDtCode) throws ApiException{
		// Returns null for a blank tenant or record code, a missing row, or a mapper error.
		if (StringUtils.isBlank(faccountDtCode) || StringUtils.isBlank(tenantCode)) {
		    return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("faccountDtCode", faccountDtCode);
		return getfaccountDtModelByCode(map);
	}

	@Override
	public void deletefaccountDtByCode(String tenantCode,String faccountDtCode)throws ApiException {
		// Blank inputs return without deleting; otherwise exactly one row matching tenant and code
		// must be removed.
		if (StringUtils.isBlank(faccountDtCode) || StringUtils.isBlank(tenantCode)) {
		    return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("faccountDtCode", faccountDtCode);
		delfaccountDtModelByCode(map);
	}
}
