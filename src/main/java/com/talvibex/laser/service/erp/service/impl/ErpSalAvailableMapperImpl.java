/*
 * Turns ErpSalAvailableDomain objects into ErpSalAvailable entities and stores, reads, updates and
 * deletes them through an injected ErpSalAvailableMapper, keyed either by the integer fSalavailId
 * or by tenantCode plus fMaterialCode. Create paths check the domain, copy its properties into a
 * new entity, fill defaults and insert. The update path loads the stored row first, copies the
 * domain onto it, refreshes gmtModified and writes it back. Mapper exceptions are wrapped in
 * ApiException keys built from SYS_CODE, while the count and max-code helpers log the error and
 * fall back to 0. The mapper has no constructor injection, so its setter must run before any
 * service call.
 */
package com.talvibex.laser.service.erp.service.impl;

import com.talvibex.laser.service.erp.dao.ErpSalAvailableMapper;
import com.talvibex.laser.service.erp.domain.ErpSalAvailableDomain;
import com.talvibex.laser.service.erp.domain.ErpSalAvailableReDomain;
import com.talvibex.laser.service.erp.model.ErpSalAvailable;
import com.talvibex.laser.service.erp.service.ErpSalAvailableService;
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

public class ErpSalAvailableMapperImpl extends BaseServiceImpl implements ErpSalAvailableService {
	/**
	 * Prefix for every log tag and ApiException key in this class, e.g. SYS_CODE +
	 * ".deleteErpSalAvailableModel.num" when a delete by id does not hit exactly one row.
	 */
	private static final String SYS_CODE = "erp.MATERIAL.ErpSalAvailableMapperImpl";

    private ErpSalAvailableMapper erpSalAvailableMapper;
    public void setErpSalAvailableMapper(ErpSalAvailableMapper erpSalAvailableMapper) {
        this.erpSalAvailableMapper = erpSalAvailableMapper;
    }

    private Date getSysDate(){
    	try {
    		return new Date();
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".getSysDate", e);
		    return null;
		}
    }
	
	/**
	 * Only a null domain yields a message; an empty string means the domain passed, and callers
	 * test the result with isNotBlank, so any added rule must return non-blank text to stop a save
	 * or update.
	 */
	private String checkErpSalAvailable(ErpSalAvailableDomain erpSalAvailableDomain) {
		if (null == erpSalAvailableDomain) {
			return "参数为空";
		}
		String msg = "";
		return msg;
	}

    /**
     * Fills only what is missing: dataStatus becomes "0" and gmtCreate becomes now when null, and
     * a blank material code becomes "". gmtModified is always overwritten.
     */
    private void setErpSalAvailableDefault(ErpSalAvailable erpSalAvailable) {
		if (null == erpSalAvailable) {
			return;
		}
		if (null == erpSalAvailable.getDataStatus()){
			erpSalAvailable.setDataStatus("0");
		}
		// One date serves both stamps, so a newly created row gets equal gmtCreate and
		// gmtModified.
		Date date = getSysDate();
		if (null == erpSalAvailable.getGmtCreate()) {
			erpSalAvailable.setGmtCreate(date);
		}
		erpSalAvailable.setGmtModified(date);
		if (StringUtils.isBlank(erpSalAvailable.getFMaterialCode())) {
	        erpSalAvailable.setFMaterialCode("");
		}
    }
    
    /**
     * Any mapper failure is logged and 0 is returned, so an error and a result of 0 look the same
     * to a caller.
     */
    private int getErpSalAvailableMaxCode(){
		int code = 0;
		try {
			code = erpSalAvailableMapper.getMaxCode();
		} catch (Exception e) {
	        this.logger.error(SYS_CODE+".getErpSalAvailableMaxCode", e);
		}
		return code;
    }

    private void setErpSalAvailableUpdataDefault(ErpSalAvailable erpSalAvailable) {
		if (null == erpSalAvailable) {
			return;
		}
		erpSalAvailable.setGmtModified(getSysDate());
    }
	
	/**
	 * A null entity is skipped without an error; any insert exception is rethrown with the ".ex"
	 * key.
	 */
	private void saveErpSalAvailableModel(ErpSalAvailable erpSalAvailable) throws ApiException {
		if (null == erpSalAvailable) {
			return;
		}
		try {
			erpSalAvailableMapper.insert(erpSalAvailable);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveErpSalAvailableModel.ex", e);
		}
	}
	/**
	 * The whole list goes to the mapper in one insertBatch call, so a failure surfaces as a single
	 * ApiException for the batch rather than per element.
	 */
	private void saveErpSalAvailableBatchModel(List<ErpSalAvailable> erpSalAvailableList) throws ApiException {
		if (null == erpSalAvailableList || erpSalAvailableList.isEmpty()) {
			return;
		}
		try {
			erpSalAvailableMapper.insertBatch(erpSalAvailableList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveErpSalAvailableBatchModel.ex", e);
		}
	}
	
	/**
	 * A mapper exception is logged and rethrown as ApiException, so a lookup failure is not
	 * reported as a missing row.
	 */
	private ErpSalAvailable getErpSalAvailableModelById(Integer fSalavailId) {
		if (null == fSalavailId) {
			return null;
		}
		ErpSalAvailable erpSalAvailable = null;
		try {
			erpSalAvailable = erpSalAvailableMapper.selectByPrimaryKey(fSalavailId);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".getErpSalAvailableModelById", e);
			throw new ApiException(SYS_CODE+".getErpSalAvailableModelById.ex", e);
		}
		return erpSalAvailable;
	}
	
	/**
	 * Expects the tenantCode and fMaterialCode keys built by getErpSalAvailableByCode; a null or
	 * empty map returns null without querying.
	 */
	private ErpSalAvailable getErpSalAvailableModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
		}
		ErpSalAvailable erpSalAvailable = null;
		try {
			erpSalAvailable = erpSalAvailableMapper.getByCode(map);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".getErpSalAvailableModelByCode", e);
			throw new ApiException(SYS_CODE+".getErpSalAvailableModelByCode.ex", e);
		}
		return erpSalAvailable;
	}

	/**
	 * Exactly one deleted row counts as success; zero matches or more than one raises the ".num"
	 * key.
	 */
	private void delErpSalAvailableModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
		}
		int rows = 0;
		try {
			rows = erpSalAvailableMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".delErpSalAvailableModelByCode.ex", e);
		}
		if (rows != 1) {
			throw new ApiException(SYS_CODE+".delErpSalAvailableModelByCode.num");
		}
	}
	
	/**
	 * Like the delete by code, anything other than one deleted row, including an id that does not
	 * exist, raises ".num".
	 */
	private void deleteErpSalAvailableModel(Integer fSalavailId) throws ApiException {
		if (null == fSalavailId) {
			return;
		}
		int rows = 0;
		try {
			rows = erpSalAvailableMapper.deleteByPrimaryKey(fSalavailId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".deleteErpSalAvailableModel.ex", e);
		}
		if (rows != 1) {
			throw new ApiException(SYS_CODE+".deleteErpSalAvailableModel.num");
		}
	}
	
	/**
	 * The full entity is sent to updateByPrimaryKey, and exactly one affected row is required.
	 */
	private void updateErpSalAvailableModel(ErpSalAvailable erpSalAvailable) throws ApiException {
		if (null == erpSalAvailable) {
			return;
		}
		int rows = 0;
		try {
			rows = erpSalAvailableMapper.updateByPrimaryKey(erpSalAvailable);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateErpSalAvailableModel.ex", e);
		}
		if (rows != 1) {
			throw new ApiException(SYS_CODE+".updateErpSalAvailableModel.num");
		}
	}
	/**
	 * oldDataState is put even when null. expmap is merged after the fixed keys, so an expmap
	 * entry named "dataState" or "fSalavailId" replaces the argument. Unlike delete and update,
	 * any positive row count is accepted, and only zero raises ".null".
	 */
	private void updateStateErpSalAvailableModel(Integer fSalavailId, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (null == fSalavailId || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fSalavailId", fSalavailId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = erpSalAvailableMapper.updateStateByPrimaryKey(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateErpSalAvailableModel.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE+".updateStateErpSalAvailableModel.null");
		}
	}

	/**
	 * tenantCode is not checked here; the public wrapper returns early when it is blank.
	 */
	private void updateStateErpSalAvailableModelByCode(String tenantCode,String fMaterialCode, Integer dataState,
			Integer oldDataState, Map<String, Object> expmap) throws ApiException {
		if (StringUtils.isBlank(fMaterialCode) || null == dataState) {
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("fMaterialCode", fMaterialCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if (null != expmap && !expmap.isEmpty()) {
			map.putAll(expmap);
		}
		int rows = 0;
		try {
			rows = erpSalAvailableMapper.updateStateByCode(map);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".updateStateErpSalAvailableModelByCode.ex", e);
		}
		if (rows <= 0) {
			throw new ApiException(SYS_CODE+".updateStateErpSalAvailableModelByCode.null");
		}
	}
	
	/**
	 * Copies the domain's properties into the given entity, or into a new one when none is passed;
	 * a copy failure is logged and thrown, never returned as null.
	 */
	private ErpSalAvailable makeErpSalAvailable(ErpSalAvailableDomain erpSalAvailableDomain,ErpSalAvailable erpSalAvailable) {
		if (null == erpSalAvailableDomain) {
			return null;
		}
		if(null == erpSalAvailable){
			erpSalAvailable = new ErpSalAvailable();
		}
		try {
			BeanUtils.copyAllPropertys(erpSalAvailable, erpSalAvailableDomain);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".makeErpSalAvailable", e);
			throw new ApiException(SYS_CODE+".makeErpSalAvailable.ex", e);
		} 
		return erpSalAvailable;
	}
	
	/**
	 * Unlike makeErpSalAvailable, a copy failure here is logged and yields null instead of an
	 * exception.
	 */
	private ErpSalAvailableReDomain makeErpSalAvailableReDomain(ErpSalAvailable erpSalAvailable) {
		if (null == erpSalAvailable) {
			return null;
		}
		ErpSalAvailableReDomain erpSalAvailableReDomain = new ErpSalAvailableReDomain();
		try {
			BeanUtils.copyAllPropertys(erpSalAvailableReDomain, erpSalAvailable);
			} catch (Exception e) {
		    this.logger.error(SYS_CODE+".makeErpSalAvailableReDomain", e);
			return null;
		}
		return erpSalAvailableReDomain;
	}
	
	/**
	 * A query failure is logged and rethrown as ApiException, so no page result is built from
	 * it.
	 */
	private List<ErpSalAvailable> queryErpSalAvailableModelPage(Map<String, Object> parammap){
		try {
			return erpSalAvailableMapper.query(parammap);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".queryErpSalAvailableModel", e);
			throw new ApiException(SYS_CODE+".queryErpSalAvailableModel.ex", e);
		}
	}
	
	/**
	 * Failures are logged and counted as 0, so a page can hold rows while reporting a record count
	 * of 0.
	 */
	private int countErpSalAvailable(Map<String, Object> map) {
		int count = 0;
		try {
			count = erpSalAvailableMapper.count(map);
		} catch (Exception e) {
		    this.logger.error(SYS_CODE+".countErpSalAvailable", e);
		}
		return count;
	}
	
	private ErpSalAvailable createErpSalAvailable(ErpSalAvailableDomain erpSalAvailableDomain) {
		String msg = checkErpSalAvailable(erpSalAvailableDomain);
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".saveErpSalAvailable.checkErpSalAvailable", msg);
		}
		// A failed property copy throws ApiException in makeErpSalAvailable, so no null entity
		// reaches the callers.
		ErpSalAvailable erpSalAvailable = makeErpSalAvailable(erpSalAvailableDomain, null);
		setErpSalAvailableDefault(erpSalAvailable);
        return erpSalAvailable;
	}
	
    @Override
    public String saveErpSalAvailable(ErpSalAvailableDomain erpSalAvailableDomain) throws ApiException {
    	// A null domain fails the check and throws before anything is inserted; the returned code
    	// is never null, because setErpSalAvailableDefault replaces a blank code with "".
    	ErpSalAvailable erpSalAvailable = createErpSalAvailable(erpSalAvailableDomain);
    	saveErpSalAvailableModel(erpSalAvailable);
        return erpSalAvailable.getFMaterialCode();
    }

    @Override
    public String saveErpSalAvailableBatch(List<ErpSalAvailableDomain> erpSalAvailableDomainList) throws ApiException {
    	// Every domain is converted before any insert, so an invalid element throws before the
    	// batch is written. The returned code is the last element's; a null or empty list returns
    	// null.
    	if(null == erpSalAvailableDomainList || erpSalAvailableDomainList.isEmpty()){
    		return null;
    	}
    	List<ErpSalAvailable> erpSalAvailableList = new ArrayList<ErpSalAvailable>();
    	String code = "";
    	for(ErpSalAvailableDomain erpSalAvailableDomain : erpSalAvailableDomainList){
    		ErpSalAvailable erpSalAvailable = createErpSalAvailable(erpSalAvailableDomain);
    		code = erpSalAvailable.getFMaterialCode();
    		erpSalAvailableList.add(erpSalAvailable);
    	}
    	saveErpSalAvailableBatchModel(erpSalAvailableList);
    	return code;
    }

	@Override
	public void updateErpSalAvailableState(Integer fSalavailId, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A null id returns silently here, and a null dataState returns silently inside the
		// helper, so neither raises an error.
		if (null == fSalavailId) {
			return;
		}
		updateStateErpSalAvailableModel(fSalavailId, dataState, oldDataState, map);
	}
	@Override
	public void updateErpSalAvailableStateByCode(String tenantCode, String fMaterialCode, Integer dataState,
			Integer oldDataState, Map<String, Object> map) throws ApiException {
		// A blank material code or tenant code returns without an error and without touching the
		// mapper.
		if (StringUtils.isBlank(fMaterialCode)){
			return;
		}
		if (StringUtils.isBlank(tenantCode)){
			return;
		}
		updateStateErpSalAvailableModelByCode(tenantCode, fMaterialCode, dataState, oldDataState, map);
	}

    @Override
    public void updateErpSalAvailable(ErpSalAvailableDomain erpSalAvailableDomain) throws ApiException {
		String msg = "";
		// A null domain throws here with the check message, before getFSalavailId below would be
		// called on null.
		msg = checkErpSalAvailable(erpSalAvailableDomain);
		
		if(StringUtils.isNotBlank(msg)){
			throw new ApiException(SYS_CODE+".updateErpSalAvailable.checkErpSalAvailable", msg);
		}
		// A lookup failure throws ApiException; a missing row throws the ".null" key instead of
		// inserting.
		ErpSalAvailable oldErpSalAvailable = getErpSalAvailableModelById(erpSalAvailableDomain.getFSalavailId());
		if (null == oldErpSalAvailable) {
			throw new ApiException(SYS_CODE+".updateErpSalAvailable.null", "数据为空");
		}
		// The domain is copied onto the loaded row, not onto a new object, so fields the domain
		// leaves unset keep their stored values, as far as copyAllPropertys skips them. If the
		// copy fails this throws ApiException and nothing is written.
		ErpSalAvailable erpSalAvailable = makeErpSalAvailable(erpSalAvailableDomain,oldErpSalAvailable);
		// Only gmtModified is refreshed; gmtCreate and dataStatus keep whatever the loaded row and
		// the copy left.
		setErpSalAvailableUpdataDefault(erpSalAvailable);
		updateErpSalAvailableModel(erpSalAvailable);
    }

    @Override
    public ErpSalAvailable getErpSalAvailable(Integer fSalavailId) {
    	if(null == fSalavailId){
    		return null;
    	}
        // A null id returns null, the same as a row that does not exist; mapper failures throw.
        return getErpSalAvailableModelById(fSalavailId);
    }
	
    @Override
    public void deleteErpSalAvailable(Integer fSalavailId) throws ApiException {
    	if(null == fSalavailId){
    		return;
    	}
		deleteErpSalAvailableModel(fSalavailId);
    }

    @Override
    public QueryResult<ErpSalAvailable> queryErpSalAvailablePage(Map<String, Object> map) {
        // The same map drives both the list and the count. The query runs first, so a query
        // failure throws before any count is made.
        List<ErpSalAvailable> list = queryErpSalAvailableModelPage(map);
        QueryResult<ErpSalAvailable> result = new QueryResult<ErpSalAvailable>();
        PageTools pageTools = new PageTools();
        // Record count is the only PageTools value set here, so any paging fields it has keep
        // their defaults.
        pageTools.setRecordCount(countErpSalAvailable(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }
    
	@Override
	public ErpSalAvailable getErpSalAvailableByCode(String tenantCode, String fMaterialCode) throws ApiException {
		// Blank arguments return null, which a caller cannot tell apart from a code with no row.
		if (StringUtils.isBlank(fMaterialCode)){
			return null;
		}
		if (StringUtils.isBlank(tenantCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("fMaterialCode", fMaterialCode);
		return getErpSalAvailableModelByCode(map);
	}

	@Override
	public void deleteErpSalAvailableByCode(String tenantCode, String fMaterialCode) throws ApiException {
		// Blank arguments return silently, but a valid pair that matches no row throws the ".num"
		// key from delErpSalAvailableModelByCode.
		if (StringUtils.isBlank(fMaterialCode)){
			return;
		}
		if (StringUtils.isBlank(tenantCode)){
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("fMaterialCode", fMaterialCode);
		delErpSalAvailableModelByCode(map);
	}

}
