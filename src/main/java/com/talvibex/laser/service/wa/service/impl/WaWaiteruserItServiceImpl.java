/*
 * Stores, reads, updates and deletes WaWaiteruserIt records through WaWaiteruserItMapper. Incoming
 * domain objects are copied onto models with BeanUtils. Public methods validate input, where only
 * the tenant code is required, and fill defaults: data state 0, timestamps from the database clock
 * and a UUID code. They then call private helpers that each wrap one mapper call. Write helpers
 * turn mapper failures into ApiException, while read helpers log the failure and return null or 0.
 * Because ApiException is thrown from methods without a throws clause, it is an unchecked
 * exception.
 */
package com.talvibex.laser.service.wa.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wa.dao.WaWaiteruserItMapper;
import com.talvibex.laser.service.wa.domain.WaWaiteruserItDomain;
import com.talvibex.laser.service.wa.domain.WaWaiteruserItReDomain;
import com.talvibex.laser.service.wa.model.WaWaiteruserIt;
import com.talvibex.laser.service.wa.service.WaWaiteruserItService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaWaiteruserItServiceImpl extends BaseServiceImpl implements WaWaiteruserItService {
	
	/**
	 * Prefix for every log message and ApiException code, so a failure names the helper that
	 * raised it.
	 */
	private static final String SYS_CODE = "wa.WaWaiteruserItServiceImpl";
	
	private WaWaiteruserItMapper waWaiteruserItMapper;
	
	/**
	 * The mapper is set only here, and every helper below depends on it.
	 */
	public void setWaWaiteruserItMapper(WaWaiteruserItMapper waWaiteruserItMapper) {
		this.waWaiteruserItMapper = waWaiteruserItMapper;
	}
	
	/**
	 * Takes the time from the database rather than the JVM; on failure it logs and returns null,
	 * so the timestamps set from it may be null.
	 */
	private Date getSysDate() {
		try {
			return this.waWaiteruserItMapper.selectSysDate();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getSysDate", e);
			return null;
		}
	}
	
	/**
	 * Returns an empty string when the input is valid, otherwise one or more messages joined by
	 * ';'. Callers treat any non-blank result as a rejection.
	 */
	private String checkWaiteruserIt(WaWaiteruserItDomain waWaiteruserItDomain) {
		if (null == waWaiteruserItDomain){
			return "参数为空";
		}
		String errorInfo = "";
		if (StringUtils.isBlank(waWaiteruserItDomain.getTenantCode())) {
			errorInfo += "TenantCode为空;";
		}
		return errorInfo;
	}
	
	/**
	 * One database time is read and used for both timestamps, so a new record starts with
	 * gmtCreate equal to gmtModified. A caller-supplied gmtCreate or code is kept, and nothing
	 * here checks codes for duplicates.
	 */
	private void setWaiteruserItDefault(WaWaiteruserIt waWaiteruserIt){
		if (null == waWaiteruserIt) {
			return;
		}
		if(null == waWaiteruserIt.getDataState()){
			waWaiteruserIt.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if(null == waWaiteruserIt.getGmtCreate()){
			waWaiteruserIt.setGmtCreate(sysDate);
		}
		waWaiteruserIt.setGmtModified(sysDate);
		if(StringUtils.isBlank(waWaiteruserIt.getWaiteruserItCode())){
			waWaiteruserIt.setWaiteruserItCode(createUUIDString());
		}
	}
	
	/**
	 * Returns 0 both when the mapper fails and when it really returns 0, so the two cases cannot
	 * be told apart.
	 */
	private int getWaiteruserItMaxCode() {
        try {
            return this.waWaiteruserItMapper.getMaxCode();
        } catch(Exception e){
            this.logger.error(SYS_CODE+".getWaiteruserItMaxCode", e);
            return 0;
        }
	}
	
	/**
	 * On update only the modified time is refreshed; creation time and data state stay as copied
	 * from the domain and the stored record.
	 */
	private void setWaiteruserItUpdataDefault(WaWaiteruserIt waWaiteruserIt){
		if (null == waWaiteruserIt) {
			return;
		}
		waWaiteruserIt.setGmtModified(this.getSysDate());
	}
	
	/**
	 * A null model is skipped silently; any mapper exception is rethrown as ApiException with the
	 * cause kept.
	 */
	private void saveWaiteruserItModel(WaWaiteruserIt waWaiteruserIt) throws ApiException {
		if (null == waWaiteruserIt) {
			return;
		}
		try{
			waWaiteruserItMapper.insert(waWaiteruserIt);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveWaiteruserItModel.ex",e);
		}
	}
	
	/**
	 * All models go to the mapper in one insertBatch call; an empty or null list writes nothing
	 * and raises nothing.
	 */
	private void saveWaiteruserItBatchModel(List<WaWaiteruserIt> waWaiteruserItList) throws ApiException {
		if (null == waWaiteruserItList || waWaiteruserItList.isEmpty()) {
			return ;
		}
		try{
			waWaiteruserItMapper.insertBatch(waWaiteruserItList);
		}catch(Exception e){
            throw new ApiException(SYS_CODE+".saveWaiteruserItBatchModel.ex",e);
		}
	}
	
	/**
	 * Logs and returns null on failure, so a caller sees a missing record and a failed lookup as
	 * the same result.
	 */
	private WaWaiteruserIt getWaiteruserItModelById(Integer waiteruserId) {
		if (null == waiteruserId) {
			return null;
		}
		try {
			return waWaiteruserItMapper.selectByPrimaryKey(waiteruserId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE+".getWaiteruserItModelById", e);
			return null;
		}
	}
	
	private WaWaiteruserIt getWaiteruserItModelByCode(Map<String, Object> map){
		if(null == map || map.isEmpty()){
			return null;
		}
		try{
			return waWaiteruserItMapper.getByCode(map);
		} catch (Exception e) {
            this.logger.error(SYS_CODE+".getWaiteruserItModelByCode", e);
            return null;
        }
	}
	
	/**
	 * Exactly one row must be deleted. Zero or several matches raise the ".num" error after the
	 * mapper has already run.
	 */
	private void delWaiteruserItModelByCode(Map<String, Object> map){
		if (null == map || map.isEmpty()) {
            return;
        }
		int count = 0;
		try{
			count = waWaiteruserItMapper.delByCode(map);
		}catch(Exception e){
            throw new ApiException(SYS_CODE+".delWaiteruserItModelByCode.ex",e);
        }
		if (1 != count){
            throw new ApiException(SYS_CODE+".delWaiteruserItModelByCode.num");
        }
	}
	
	/**
	 * Same rule as the delete by code: anything other than one deleted row raises ".num".
	 */
	private void deleteWaiteruserItModel(Integer waiteruserId) throws ApiException {
		if (null == waiteruserId) {
			return;
		}
		int count = 0;
		try{
			count = waWaiteruserItMapper.deleteByPrimaryKey(waiteruserId);
		}catch(Exception e){
            throw new ApiException(SYS_CODE+".deleteWaiteruserItModel.ex",e);
        }
		if (1 != count){
            throw new ApiException(SYS_CODE+".deleteWaiteruserItModel.num");
        }
	}
	
	/**
	 * Updates the whole record by primary key; the update must hit exactly one row.
	 */
	private void updateWaiteruserItModel(WaWaiteruserIt waWaiteruserIt) throws ApiException {
		if (null == waWaiteruserIt) {
			return;
		}
		int count = 0;
		try{
			count = waWaiteruserItMapper.updateByPrimaryKey(waWaiteruserIt);
		}catch(Exception e){
            throw new ApiException(SYS_CODE+".updateWaiteruserItModel.ex",e);
        }
		if (1 != count){
            throw new ApiException(SYS_CODE+".updateWaiteruserItModel.num");
        }
	}

	/**
	 * oldDataState is put into the map even when null. expmap is merged last, so its keys
	 * overwrite the fixed ones; for example, an expmap holding "dataState" replaces the argument.
	 * Unlike update and delete, any positive row count is accepted, and only zero raises ".null".
	 */
	private void updateStateWaiteruserItModel(Integer waiteruserId, Integer dataState, Integer oldDataState ,Map<String, Object> expmap) throws ApiException {
		if (null == waiteruserId || null == dataState) {
			return;
		}
		Map<String,Object> paramap = new HashMap<String,Object>();
		paramap.put("waiteruserId", waiteruserId);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			paramap.putAll(expmap);
		}
		int rows = 0;
		try{
			rows = waWaiteruserItMapper.updateStateByPrimaryKey(paramap);
		}catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateWaiteruserItModel.ex",e);
        }
		if (rows <= 0 ){
			throw new ApiException(SYS_CODE+".updateStateWaiteruserItModel.null");
		}
	}

	/**
	 * tenantCode is not checked here and may go to the mapper as null; the public wrapper rejects
	 * blank tenants before this point.
	 */
	private void updateStateWaiteruserItModelByCode(String tenantCode, String waiteruserItCode, Integer dataState, Integer oldDataState,Map<String, Object> expmap)throws ApiException {
		if (StringUtils.isBlank(waiteruserItCode) || null == dataState) {
			return;
		}
		Map<String,Object> paramap = new HashMap<String,Object>();
		paramap.put("tenantCode", tenantCode);
		paramap.put("waiteruserItCode", waiteruserItCode);
		paramap.put("dataState", dataState);
		paramap.put("oldDataState", oldDataState);
		if(null != expmap && !expmap.isEmpty()){
			paramap.putAll(expmap);
		}
		int rows = 0;
		try{
			rows = waWaiteruserItMapper.updateStateByCode(paramap);
		}catch(Exception e){
            throw new ApiException(SYS_CODE+".updateStateWaiteruserItModelByCode.ex",e);
        }
		if (rows <= 0 ){
			throw new ApiException(SYS_CODE+".updateStateWaiteruserItModelByCode.null");
		}
	}

	/**
	 * When a stored record is passed in, the domain properties are copied onto it instead of onto
	 * a new object. A copy failure is logged and yields null.
	 */
	private WaWaiteruserIt makeWaiteruserIt(WaWaiteruserItDomain waWaiteruserItDomain ,WaWaiteruserIt waWaiteruserIt) {
		if (null == waWaiteruserItDomain) {
			return null;
		}
		if(null == waWaiteruserIt){
			waWaiteruserIt = new WaWaiteruserIt();
		}
		try {
			BeanUtils.copyAllPropertys(waWaiteruserIt, waWaiteruserItDomain);
			return waWaiteruserIt;
		} catch(Exception e){
            this.logger.error(SYS_CODE+".makeWaiteruserIt", e);
            return null;
        }
	}
	
	/**
	 * Builds the return domain by copying the model's properties; null in gives null out, and a
	 * copy failure is logged and yields null.
	 */
	private WaWaiteruserItReDomain makeWaWaiteruserItReDomain(WaWaiteruserIt waWaiteruserIt) {
		if (null == waWaiteruserIt) {
			return null;
		}
		WaWaiteruserItReDomain reWaWaiteruserItDomain = new WaWaiteruserItReDomain();
		try {
			BeanUtils.copyAllPropertys(reWaWaiteruserItDomain, waWaiteruserIt);
			return reWaWaiteruserItDomain;
		} catch(Exception e){
            this.logger.error(SYS_CODE+".makeWaWaiteruserItReDomain", e);
            return null;
        }
	}
	
	/**
	 * The map goes to the mapper unchanged, null included; failure yields a null list, not an
	 * empty one.
	 */
	private List<WaWaiteruserIt> queryWaiteruserItModelPage(Map<String, Object> parammap) {
		try {
			return waWaiteruserItMapper.query(parammap);
		} catch (Exception e) {
            this.logger.error(SYS_CODE+".queryWaiteruserItModel", e);
            return null;
        }
    }

    /**
     * Failures are logged and counted as 0 records.
     */
    private int countWaiteruserIt(Map<String, Object> map) {
        int count = 0;
        try {
            count = waWaiteruserItMapper.count(map);
        } catch(Exception e){
            logger.error(SYS_CODE+".countWaiteruserIt", e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch saves, so both report validation errors under the
     * saveWaiteruserIt code. The order matters: validate, copy, then fill defaults.
     */
    private WaWaiteruserIt createWaWaiteruserIt(WaWaiteruserItDomain waWaiteruserItDomain) {
    	String errorMessage = checkWaiteruserIt(waWaiteruserItDomain);
        if(StringUtils.isNotBlank(errorMessage)){
            throw new ApiException(SYS_CODE+".saveWaiteruserIt.checkWaiteruserIt",errorMessage);
        }
        WaWaiteruserIt waWaiteruserIt = makeWaiteruserIt(waWaiteruserItDomain, null);
        this.setWaiteruserItDefault(waWaiteruserIt);
    	return waWaiteruserIt;
    }

	@Override
	public String saveWaiteruserIt(WaWaiteruserItDomain waWaiteruserItDomain) throws ApiException {
		// Returns the record's code, either caller-supplied or the generated UUID.
		WaWaiteruserIt waWaiteruserIt = createWaWaiteruserIt(waWaiteruserItDomain);
		saveWaiteruserItModel(waWaiteruserIt);
		return waWaiteruserIt.getWaiteruserItCode();
	}

	@Override
	public String saveWaiteruserItBatch(List<WaWaiteruserItDomain> waWaiteruserItDomainList) throws ApiException {
		if (null == waWaiteruserItDomainList || waWaiteruserItDomainList.isEmpty()){
			return null;
		}
		List<WaWaiteruserIt> waWaiteruserItList = new ArrayList<WaWaiteruserIt>();
		String waiteruserItCode = "";
		for (WaWaiteruserItDomain waWaiteruserItDomain : waWaiteruserItDomainList) {
			WaWaiteruserIt waWaiteruserIt = createWaWaiteruserIt(waWaiteruserItDomain);
			waiteruserItCode = waWaiteruserIt.getWaiteruserItCode();
			waWaiteruserItList.add(waWaiteruserIt);
		}
		saveWaiteruserItBatchModel(waWaiteruserItList);
		return waiteruserItCode;
	}
	
	@Override
	public void updateWaiteruserItState(Integer waiteruserId, Integer dataState, Integer oldDataState ,Map<String, Object> map) throws ApiException {
		if (null == waiteruserId) {
			return;
		}
		updateStateWaiteruserItModel(waiteruserId, dataState, oldDataState , map);
	}

	@Override
	public void updateWaiteruserItStateByCode( String tenantCode,String waiteruserItCode, Integer dataState, Integer oldDataState ,Map<String, Object> map) throws ApiException {
		if (StringUtils.isBlank(waiteruserItCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		updateStateWaiteruserItModelByCode(tenantCode, waiteruserItCode, dataState, oldDataState , map);
	}

	@Override
	public void updateWaiteruserIt(WaWaiteruserItDomain waWaiteruserItDomain) throws ApiException {
		String errorMessage = checkWaiteruserIt(waWaiteruserItDomain);
        if(StringUtils.isNotBlank(errorMessage)){
            throw new ApiException(SYS_CODE+".updateWaiteruserIt.checkWaiteruserIt",errorMessage);
        }
		WaWaiteruserIt oldWaWaiteruserIt = this.getWaiteruserItModelById(waWaiteruserItDomain.getWaiteruserId());
		if (null == oldWaWaiteruserIt) {
			throw new ApiException(SYS_CODE+".updateWaiteruserIt.null","数据为空");
		}
		WaWaiteruserIt waWaiteruserIt = makeWaiteruserIt(waWaiteruserItDomain, oldWaWaiteruserIt);
		this.setWaiteruserItUpdataDefault(waWaiteruserIt);
		this.updateWaiteruserItModel(waWaiteruserIt);
	}

	@Override
	public WaWaiteruserIt getWaiteruserIt(Integer waiteruserId) {
		if (null == waiteruserId) {
			return null;
		}
		return this.getWaiteruserItModelById(waiteruserId);
	}

	@Override
	public void deleteWaiteruserIt(Integer waiteruserId) throws ApiException {
		if (null == waiteruserId) {
			return;
		}
		this.deleteWaiteruserItModel(waiteruserId);
	}

	@Override
	public QueryResult<WaWaiteruserIt> queryWaiteruserItPage(Map<String, Object> map) {
		List<WaWaiteruserIt> list = this.queryWaiteruserItModelPage(map);
        QueryResult<WaWaiteruserIt> result = new QueryResult<WaWaiteruserIt>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countWaiteruserIt(map));
        result.setPageTools(pageTools);
        result.setList(list);
		return result;
	}

	@Override
	public WaWaiteruserIt getWaiteruserItByCode(String tenantCode,String waiteruserItCode) throws ApiException {
		if (StringUtils.isBlank(waiteruserItCode) || StringUtils.isBlank(tenantCode)) {
			return null;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("waiteruserItCode", waiteruserItCode);
		return this.getWaiteruserItModelByCode(map);
	}

	@Override
	public void deleteWaiteruserItByCode(String tenantCode,String waiteruserItCode) throws ApiException {
		if (StringUtils.isBlank(waiteruserItCode) || StringUtils.isBlank(tenantCode)) {
			return;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("tenantCode", tenantCode);
		map.put("waiteruserItCode", waiteruserItCode);
		this.delWaiteruserItModelByCode(map);
	}
}
