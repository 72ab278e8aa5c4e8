/*
 * Stores contract-order send records and their backup copies, each through its own mapper, and
 * pushes send records out to the HTTP-style APIs configured for their tenant. New records are
 * saved with dataState 0 by saveCordersend or sendCoCordersend, and sendCoCordersend also hands
 * the saved record to a shared EsEngineService put pool. autoSend pages through every dataState 0
 * row, oldest first, and queues each page the same way. sendApicordersend reads the tenant's APIs,
 * keeps those whose scope configuration matches the goods data parsed from the record, and invokes
 * each one. When every call succeeds, the record is copied into the backup table and the original
 * row is deleted. The engine and its lock are static, so one engine with five poll threads is
 * shared by every instance in the JVM.
 */
package com.talvibex.laser.service.contractorder.service.impl;

import com.talvibex.laser.service.contractorder.dao.CoCordersendBakMapper;
import com.talvibex.laser.service.contractorder.dao.CoCordersendMapper;
import com.talvibex.laser.service.contractorder.domain.CoCorderDomain;
import com.talvibex.laser.service.contractorder.domain.CoCorderGoodsDomain;
import com.talvibex.laser.service.contractorder.domain.CoCordersendBakDomain;
import com.talvibex.laser.service.contractorder.domain.CoCordersendBakReDomain;
import com.talvibex.laser.service.contractorder.domain.CoCordersendDomain;
import com.talvibex.laser.service.contractorder.domain.CoCordersendReDomain;
import com.talvibex.laser.service.contractorder.es.EsEnginePollThread;
import com.talvibex.laser.service.contractorder.es.EsEnginePutThread;
import com.talvibex.laser.service.contractorder.es.EsEngineService;
import com.talvibex.laser.service.contractorder.model.CoCordersend;
import com.talvibex.laser.service.contractorder.model.CoCordersendApi;
import com.talvibex.laser.service.contractorder.model.CoCordersendApiconf;
import com.talvibex.laser.service.contractorder.model.CoCordersendBak;
import com.talvibex.laser.service.contractorder.service.CoCorderGoodsService;
import com.talvibex.laser.service.contractorder.service.CoCorderService;
import com.talvibex.laser.service.contractorder.service.CoCordersendApiService;
import com.talvibex.laser.service.contractorder.service.CoCordersendService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.spring.SpringApplicationContextUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoCordersendServiceImpl extends BaseServiceImpl implements CoCordersendService {
    private static final String SYS_CODE = "co.CONTRACTORDER.CoCordersendServiceImpl";

    /**
     * Set through setCoCordersendMapper; every private helper for the send table reads or writes
     * through this mapper.
     */
    private CoCordersendMapper coCordersendMapper;
    
    /**
     * Set through setCoCordersendBakMapper; used only by the backup-table helpers.
     */
    private CoCordersendBakMapper coCordersendBakMapper;
    
    /**
     * Gives the per-tenant API list and each API's scope configuration rows, read by
     * sendCoCordersend, sendApicordersend and structureApi.
     */
    private CoCordersendApiService coCordersendApiService;
    
	private CoCorderGoodsService coCorderGoodsService;

	private CoCorderService coCorderService;
	
	public CoCorderGoodsService getCoCorderGoodsService() {
		return coCorderGoodsService;
	}

	public void setCoCorderGoodsService(CoCorderGoodsService coCorderGoodsService) {
		this.coCorderGoodsService = coCorderGoodsService;
	}
	
	/**
	 * Looks the bean up by name from the Spring context on first use and caches it in the field;
	 * later calls reuse the cached reference.
	 */
	public CoCorderService getCoCorderService() {
		if(null== coCorderService) {
			coCorderService=(CoCorderService) SpringApplicationContextUtil.getBean("coCorderService");
		}
		return coCorderService;
	}

	public CoCordersendApiService getCoCordersendApiService() {
		return coCordersendApiService;
	}

	public void setCoCordersendApiService(CoCordersendApiService coCordersendApiService) {
		this.coCordersendApiService = coCordersendApiService;
	}

	public void setCoCordersendMapper(CoCordersendMapper coCordersendMapper) {
		this.coCordersendMapper = coCordersendMapper;
	}

	public void setCoCordersendBakMapper(CoCordersendBakMapper coCordersendBakMapper) {
		this.coCordersendBakMapper = coCordersendBakMapper;
	}

	/**
	 * Takes the timestamp from the database through the mapper, so create and modify times follow
	 * the database clock. On failure it logs and returns null, and callers then store null
	 * timestamps.
	 */
	private Date getSysDate() {
        try {
            return this.coCordersendMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.getSysDate", e);
        }
        return null;
    }
    

	
	/**
	 * Returns an empty string when the domain passes, otherwise a non-blank message; callers throw
	 * only when the result is non-blank. Only a null domain or a blank tenantCode is rejected.
	 */
	private String checkCordersend(CoCordersendDomain coCordersendDomain) {
		if(null == coCordersendDomain){
			return "参数为空";
		}
		String err = "";
		if(StringUtils.isBlank(coCordersendDomain.getTenantCode())){
			err += "TenantCode为空;";
		}
		return err;
	}

	/**
	 * Fills insert defaults: dataState 0 and gmtCreate only when absent, gmtModified always to the
	 * current database time, and a UUID code when the code is blank. A caller-supplied code is
	 * kept, which lets a backup reuse the send code.
	 */
	private void setCordersendDefault(CoCordersend coCordersend) {
		
		if(null == coCordersend){
			return;
		}
		if(null == coCordersend.getDataState()){
			coCordersend.setDataState(0);
		}
		if(null == coCordersend.getGmtCreate()){
			coCordersend.setGmtCreate(this.getSysDate());
		}
		coCordersend.setGmtModified(this.getSysDate());
		
        if(StringUtils.isBlank(coCordersend.getCordersendCode())){
        	coCordersend.setCordersendCode(this.createUUIDString());
        }
		
	}

	/**
	 * Returns the mapper's maximum code, or 0 when the query throws.
	 */
	private int getCordersendMaxCode() {
		int code=0;
		try {
			return this.coCordersendMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.getCordersendMaxCode", e);
		}
		return code;
	}

	

	private void setCordersendUpdataDefault(CoCordersend coCordersend) {
		if(null == coCordersend){
			return;
		}
		coCordersend.setGmtModified(this.getSysDate());
	}

	

	/**
	 * A null model is skipped without error; a mapper failure is rethrown as ApiException with the
	 * cause attached.
	 */
	private void saveCordersendModel(CoCordersend coCordersend) throws ApiException {
		if (null == coCordersend) {
			return;
        }
        try{
	        this.coCordersendMapper.insert(coCordersend);
        }catch(Exception e){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.saveCordersendModel.ex", e);
        }
        return;
	}


	/**
	 * Inserts the whole list in one mapper call; a null or empty list does nothing.
	 */
	private void saveCordersendBatchModel(List<CoCordersend> coCordersendList) throws ApiException {
		if (null == coCordersendList || coCordersendList.isEmpty()) {
			return;
        }
		try{
	        this.coCordersendMapper.insertBatch(coCordersendList);
        }catch(Exception e){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.saveCordersendBatchModel.ex", e);
        }
        return;
	}

	/**
	 * Returns null both for a null id and when the lookup throws, so callers cannot tell a missing
	 * row from a failed query.
	 */
	private CoCordersend getCordersendModelById(Integer cordersendId) {
		if (null == cordersendId) {
			return null;
        }
		try{
	        return this.coCordersendMapper.selectByPrimaryKey(cordersendId);
        }catch(Exception e){
            this.logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.getCordersendModelById", e);
        }
        return null;
	}

	/**
	 * The map carries tenantCode and cordersendCode; a null or empty map returns null without
	 * querying.
	 */
	private CoCordersend getCordersendModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
        }
		try{
	        return this.coCordersendMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.getCordersendModelByCode", e);
        }
		return null;
	}

	/**
	 * Requires exactly one deleted row: deleting a code that is already gone, or one that matches
	 * two rows, throws the ".num" ApiException, which the send flow relies on to fail loudly.
	 */
	private void delCordersendModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
        }
		int num=0;
		try{
	        num = this.coCordersendMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.delCordersendModelByCode.ex", e);
        }
		if(1!=num){
		    throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.delCordersendModelByCode.num");
		}
		
	}

	/**
	 * Same exactly-one-row rule as the delete by code, but keyed by primary id; a null id is
	 * skipped.
	 */
	private void deleteCordersendModel(Integer cordersendId) throws ApiException {
		if (null == cordersendId) {
			return;
        }
		int num=0;
		try{
			num = this.coCordersendMapper.deleteByPrimaryKey(cordersendId);
        }catch(Exception e){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.deleteCordersendModel.ex", e);
        }
		if(1!=num){
		    throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.deleteCordersendModel.num");
		}
		
	}

	/**
	 * Writes the full model by primary key and throws unless exactly one row changed.
	 */
	private void updateCordersendModel(CoCordersend coCordersend) throws ApiException {
		if (null == coCordersend) {
			return;
        }
		int num=0;
		try{
			num = this.coCordersendMapper.updateByPrimaryKey(coCordersend);
        }catch(Exception e){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateCordersendModel.ex", e);
        }
		if(1!=num){
		    throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateCordersendModel.num");
		}
		
	}

	/**
	 * Builds the parameter map for a conditional state change: the mapper receives the new
	 * dataState plus oldDataState, so a row whose current state differs is not touched.
	 */
	private void updateStateCordersendModel(Integer cordersendId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (null == cordersendId || null == dataState) {
			return;
        }
		Map<String, Object>  map=new HashMap<String, Object>();
		map.put("cordersendId", cordersendId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		// paramMap is merged last, so any keys it holds, including dataState or cordersendId,
		// override the values put above.
		if(null!=paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int num=0;
		try{
			num = this.coCordersendMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateStateCordersendModel.ex", e);
        }
		// Unlike the full update, a state change accepts any positive row count and throws only
		// when nothing matched, for example when another caller already moved the row out of
		// oldDataState.
		if(num <= 0){
		    throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateStateCordersendModel.null");
		}
		
	}
	/**
	 * The same as the id variant but matched by tenantCode and cordersendCode; a blank code or
	 * null dataState returns silently instead of throwing.
	 */
	private void updateStateCordersendModelByCode(String tenantCode,String cordersendCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(cordersendCode)|| null == dataState) {
			return;
        }
		Map<String, Object>  map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cordersendCode", cordersendCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int num=0;
		try{
			num = this.coCordersendMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateStateCordersendModelByCode.ex", e);
        }
		if(num <= 0){
		    throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateStateCordersendModelByCode.null");
		}
		
	}
	

	/**
	 * Copies the domain's properties onto the given model, or onto a fresh one when it is null; in
	 * updates this overlays the request onto the row loaded from the database. It returns null
	 * when the copy fails.
	 */
	private CoCordersend makeCordersend(CoCordersendDomain coCordersendDomain, CoCordersend coCordersend) {
		if(null == coCordersendDomain){
			return null;
		}
    	if(null == coCordersend){
    		coCordersend = new CoCordersend();
    	}
    	try{
    		BeanUtils.copyAllPropertys(coCordersend, coCordersendDomain);
    	}catch(Exception e){
    		this.logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.makeCordersend", e);
    		return null;
    	}
		return coCordersend;
	}

    /**
     * Builds a fresh response domain from the model; it returns null for a null model or a failed
     * copy.
     */
    private CoCordersendReDomain makeCoCordersendReDomain(CoCordersend coCordersend) {
    	if(null == coCordersend){
    		return null;
    	}
    	CoCordersendReDomain coCordersendReDomain = new CoCordersendReDomain();
    	try{
    		BeanUtils.copyAllPropertys(coCordersendReDomain, coCordersend);
    	}catch(Exception e){
    		this.logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.makeCoCordersendReDomain", e);
    		return null;
    	}
    	return coCordersendReDomain;
    }

	/**
	 * Passes the whole map to the mapper, so paging and ordering keys such as startRow, rows and
	 * orderStr come from the caller. It returns null on failure.
	 */
	private List<CoCordersend> queryCordersendModelPage(Map<String, Object> map) {
		try {
            return this.coCordersendMapper.query(map);
        } catch (Exception e) {
            this.logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.queryCordersendModel", e);
        }
        return null;
	}

	/**
	 * Counts with the same filter map as the page query and returns 0 when the count fails.
	 */
	private int countCordersend(Map<String, Object> map) {
		int count=0;
		try {
			count = this.coCordersendMapper.count(map);
		} catch (Exception e) {
			this.logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.countCordersend", e);
		}
		return count;
		
    }

	/**
	 * Validation first, then the copy, then the defaults; an invalid domain throws before any
	 * object is built, so nothing is inserted.
	 */
	private CoCordersend createCoCordersend(CoCordersendDomain coCordersendDomain) {
		String errMsg = this.checkCordersend(coCordersendDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.saveCordersend.checkCordersend", errMsg);
        }
        CoCordersend coCordersend = this.makeCordersend(coCordersendDomain, null);
        this.setCordersendDefault(coCordersend);
		return coCordersend;
	}
	
	/**
	 * Backup-table counterpart of checkCordersend with the same single tenantCode rule.
	 */
	private String checkCordersendBak(CoCordersendBakDomain coCordersendBakDomain) {
		if(null == coCordersendBakDomain){
			return "参数为空";
		}
		String err = "";
		if(StringUtils.isBlank(coCordersendBakDomain.getTenantCode())){
			err += "TenantCode为空;";
		}
		return err;
	}

	/**
	 * Mirrors setCordersendDefault for the backup row; a cordersendBakCode already set, such as
	 * the send code copied in sendApicordersend, is kept rather than replaced by a UUID.
	 */
	private void setCordersendBakDefault(CoCordersendBak coCordersendBak) {
		
		if(null == coCordersendBak){
			return;
		}
		if(null == coCordersendBak.getDataState()){
			coCordersendBak.setDataState(0);
		}
		if(null == coCordersendBak.getGmtCreate()){
			coCordersendBak.setGmtCreate(this.getSysDate());
		}
		coCordersendBak.setGmtModified(this.getSysDate());
		
        if(StringUtils.isBlank(coCordersendBak.getCordersendBakCode())){
        	coCordersendBak.setCordersendBakCode(this.createUUIDString());
        }
		
	}

	private int getCordersendBakMaxCode() {
		int code=0;
		try {
			return this.coCordersendBakMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.getCordersendBakMaxCode", e);
		}
		return code;
	}

	

	private void setCordersendBakUpdataDefault(CoCordersendBak coCordersendBak) {
		if(null == coCordersendBak){
			return;
		}
		coCordersendBak.setGmtModified(this.getSysDate());
	}

	

	/**
	 * A null model is skipped; a mapper failure becomes ApiException, which aborts
	 * saveCordersendBak before the original send row is deleted.
	 */
	private void saveCordersendBakModel(CoCordersendBak coCordersendBak) throws ApiException {
		if (null == coCordersendBak) {
			return;
        }
        try{
	        this.coCordersendBakMapper.insert(coCordersendBak);
        }catch(Exception e){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.saveCordersendBakModel.ex", e);
        }
        return;
	}


	private void saveCordersendBakBatchModel(List<CoCordersendBak> coCordersendBakList) throws ApiException {
		if (null == coCordersendBakList || coCordersendBakList.isEmpty()) {
			return;
        }
		try{
	        this.coCordersendBakMapper.insertBatch(coCordersendBakList);
        }catch(Exception e){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.saveCordersendBakBatchModel.ex", e);
        }
        return;
	}

	private CoCordersendBak getCordersendBakModelById(Integer cordersendBakId) {
		if (null == cordersendBakId) {
			return null;
        }
		try{
	        return this.coCordersendBakMapper.selectByPrimaryKey(cordersendBakId);
        }catch(Exception e){
            this.logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.getCordersendBakModelById", e);
        }
        return null;
	}

	private CoCordersendBak getCordersendBakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return null;
        }
		try{
	        return this.coCordersendBakMapper.getByCode(map);
        }catch(Exception e){
            this.logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.getCordersendBakModelByCode", e);
        }
		return null;
	}

	/**
	 * Deletes one backup row by tenant and code; zero or several matched rows throw.
	 */
	private void delCordersendBakModelByCode(Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			return;
        }
		int num=0;
		try{
	        num = this.coCordersendBakMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.delCordersendBakModelByCode.ex", e);
        }
		if(1!=num){
		    throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.delCordersendBakModelByCode.num");
		}
		
	}

	private void deleteCordersendBakModel(Integer cordersendBakId) throws ApiException {
		if (null == cordersendBakId) {
			return;
        }
		int num=0;
		try{
			num = this.coCordersendBakMapper.deleteByPrimaryKey(cordersendBakId);
        }catch(Exception e){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.deleteCordersendBakModel.ex", e);
        }
		if(1!=num){
		    throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.deleteCordersendBakModel.num");
		}
		
	}

	private void updateCordersendBakModel(CoCordersendBak coCordersendBak) throws ApiException {
		if (null == coCordersendBak) {
			return;
        }
		int num=0;
		try{
			num = this.coCordersendBakMapper.updateByPrimaryKey(coCordersendBak);
        }catch(Exception e){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateCordersendBakModel.ex", e);
        }
		if(1!=num){
		    throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateCordersendBakModel.num");
		}
		
	}

	/**
	 * Backup-table version of the conditional state change: oldDataState is a match condition, and
	 * zero updated rows throw.
	 */
	private void updateStateCordersendBakModel(Integer cordersendBakId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (null == cordersendBakId || null==dataState) {
			return;
        }
		Map<String, Object>  map=new HashMap<String, Object>();
		map.put("cordersendBakId", cordersendBakId);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int num=0;
		try{
			num = this.coCordersendBakMapper.updateStateByPrimaryKey(map);
        }catch(Exception e){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateStateCordersendBakModel.ex", e);
        }
		if(num <= 0){
		    throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateStateCordersendBakModel.null");
		}
		
	}
	private void updateStateCordersendBakModelByCode(String tenantCode,String cordersendBakCode, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(cordersendBakCode)|| null == dataState) {
			return;
        }
		Map<String, Object>  map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cordersendBakCode", cordersendBakCode);
		map.put("dataState", dataState);
		map.put("oldDataState", oldDataState);
		if(null!=paramMap && !paramMap.isEmpty()){
			map.putAll(paramMap);
		}
		int num=0;
		try{
			num = this.coCordersendBakMapper.updateStateByCode(map);
        }catch(Exception e){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateStateCordersendBakModelByCode.ex", e);
        }
		if(num <= 0){
		    throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateStateCordersendBakModelByCode.null");
		}
		
	}
	

	/**
	 * Copies the backup domain onto the given or a new model; it returns null on a failed copy.
	 */
	private CoCordersendBak makeCordersendBak(CoCordersendBakDomain coCordersendBakDomain, CoCordersendBak coCordersendBak) {
		if(null == coCordersendBakDomain){
			return null;
		}
    	if(null == coCordersendBak){
    		coCordersendBak = new CoCordersendBak();
    	}
    	try{
    		BeanUtils.copyAllPropertys(coCordersendBak, coCordersendBakDomain);
    	}catch(Exception e){
    		this.logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.makeCordersendBak", e);
    		return null;
    	}
		return coCordersendBak;
	}

    private CoCordersendBakReDomain makeCoCordersendBakReDomain(CoCordersendBak coCordersendBak) {
    	if(null == coCordersendBak){
    		return null;
    	}
    	CoCordersendBakReDomain coCordersendBakReDomain = new CoCordersendBakReDomain();
    	try{
    		BeanUtils.copyAllPropertys(coCordersendBakReDomain, coCordersendBak);
    	}catch(Exception e){
    		this.logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.makeCoCordersendBakReDomain", e);
    		return null;
    	}
    	return coCordersendBakReDomain;
    }

	private List<CoCordersendBak> queryCordersendBakModelPage(Map<String, Object> map) {
		try {
            return this.coCordersendBakMapper.query(map);
        } catch (Exception e) {
            this.logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.queryCordersendBakModel", e);
        }
        return null;
	}

	private int countCordersendBak(Map<String, Object> map) {
		int count=0;
		try {
			count = this.coCordersendBakMapper.count(map);
		} catch (Exception e) {
			this.logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.countCordersendBak", e);
		}
		return count;
		
    }

	/**
	 * Validates, copies and defaults a backup row in that order, throwing on a blank tenantCode.
	 */
	private CoCordersendBak createCoCordersendBak(CoCordersendBakDomain coCordersendBakDomain) {
		String errMsg = this.checkCordersendBak(coCordersendBakDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.saveCordersendBak.checkCordersendBak", errMsg);
        }
        CoCordersendBak coCordersendBak = this.makeCordersendBak(coCordersendBakDomain, null);
        this.setCordersendBakDefault(coCordersendBak);
		return coCordersendBak;
	}

    
    /**
     * 保存 发送记录
     *
     */
	public String saveCordersend(CoCordersendDomain coCordersendDomain) throws ApiException{
    	// Returns the stored code, which is a generated UUID unless the caller supplied one.
    	CoCordersend coCordersend = this.createCoCordersend(coCordersendDomain);
        this.saveCordersendModel(coCordersend);
        return coCordersend.getCordersendCode();
	}

    /**
     * A null or empty list returns null. Otherwise the returned value is only the code of the last
     * element, not every code in the batch.
     */
    public String saveCordersendBatch(List<CoCordersendDomain> coCordersendDomainList) throws ApiException {
		if(null == coCordersendDomainList || coCordersendDomainList.isEmpty()){
    		return null;
    	}
		List<CoCordersend> coCordersendList = new ArrayList<CoCordersend>();
		String code ="";
		// Every element is validated and built before the single batch insert, so one invalid
		// element throws and no row of the batch is written.
		for (CoCordersendDomain coCordersendDomain : coCordersendDomainList) {
			CoCordersend coCordersend = this.createCoCordersend(coCordersendDomain);
			code =coCordersend.getCordersendCode();
			coCordersendList.add(coCordersend);
		}
        this.saveCordersendBatchModel(coCordersendList);
		return code;
	}

	
    /**
     * 使用oldDataState 作为判断条件更新数据
     * 
     */
    public void updateCordersendState(Integer cordersendId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException{
    	this.updateStateCordersendModel(cordersendId, dataState,oldDataState, paramMap);
	}

    /**
     * 使用oldDataState 作为判断条件更新数据
     * 
     */
	public void updateCordersendStateByCode(String tenantCode, String cordersendCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		this.updateStateCordersendModelByCode(tenantCode, cordersendCode, dataState,oldDataState, paramMap);
		
	}

	 /**
     * 更新 发送记录
     * 
     */
	public void updateCordersend(CoCordersendDomain coCordersendDomain) throws ApiException {
    	// A null domain fails the check and throws here, before the id is read from it.
    	String errMsg = this.checkCordersend(coCordersendDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateCordersend.checkCordersend", errMsg);
        }
        // The row must already exist by primary id; an unknown id raises the ".null" ApiException.
        CoCordersend oldCoCordersend = this.getCordersendModelById(coCordersendDomain.getCordersendId());
        if(null == oldCoCordersend){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateCordersend.null", "数据为空");
        }
        // Request values are copied onto the loaded row, so the written row combines stored values
        // with whatever the copy brings from the request.
        CoCordersend coCordersend = this.makeCordersend(coCordersendDomain, oldCoCordersend);
        this.setCordersendUpdataDefault(coCordersend);
        this.updateCordersendModel(coCordersend);
	}

	public CoCordersend getCordersend(Integer cordersendId) {
		return this.getCordersendModelById(cordersendId);
	}

	public void deleteCordersend(Integer cordersendId) throws ApiException {
		this.deleteCordersendModel(cordersendId);
	}

	/**
	 * Runs two separate queries with the same map: the page of rows and the total count. Only the
	 * record count is set on PageTools, and the list may be null when the row query failed.
	 */
	public QueryResult<CoCordersend> queryCordersendPage(Map<String, Object> map) {
		List<CoCordersend> coCordersendList = this.queryCordersendModelPage(map);
    	QueryResult<CoCordersend> queryResult = new QueryResult<CoCordersend>();
    	PageTools pageTools = new PageTools();
    	pageTools.setRecordCount(this.countCordersend(map));
    	queryResult.setPageTools(pageTools);
    	queryResult.setList(coCordersendList);        
        return queryResult;
	}

	/**
	 * Both keys are always put, even when null, so the map is never empty and the mapper is always
	 * queried.
	 */
	public CoCordersend getCordersendByCode(String tenantCode, String cordersendCode) throws ApiException {
		Map<String, Object>  map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cordersendCode", cordersendCode);
		return this.getCordersendModelByCode(map);
	}

    /**
     * Throws unless exactly one row with this tenant and code is removed.
     */
    public void deleteCordersendByCode(String tenantCode, String cordersendCode) throws ApiException {
		Map<String, Object>  map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cordersendCode", cordersendCode);
		this.delCordersendModelByCode(map);
		
	}
    

    /**
     * 保存 备份发送记录
     *
     */
	public String saveCordersendBak(CoCordersendBakDomain coCordersendBakDomain) throws ApiException{
    	// The backup row is inserted first and the send row is then deleted under the same code.
    	// If no send row carries a code equal to the backup code, the delete throws after the
    	// backup insert has already run.
    	CoCordersendBak coCordersendBak = this.createCoCordersendBak(coCordersendBakDomain);
        this.saveCordersendBakModel(coCordersendBak);
        this.deleteCordersendByCode(coCordersendBakDomain.getTenantCode(), coCordersendBakDomain.getCordersendBakCode());
        return coCordersendBak.getCordersendBakCode();
	}

    /**
     * Unlike the single save, the batch only inserts backups and does not delete the matching send
     * rows; it returns the last element's code.
     */
    public String saveCordersendBakBatch(List<CoCordersendBakDomain> coCordersendBakDomainList) throws ApiException {
		if(null == coCordersendBakDomainList || coCordersendBakDomainList.isEmpty()){
    		return null;
    	}
		List<CoCordersendBak> coCordersendBakList = new ArrayList<CoCordersendBak>();
		String code ="";
		for (CoCordersendBakDomain coCordersendBakDomain : coCordersendBakDomainList) {
			CoCordersendBak coCordersendBak = this.createCoCordersendBak(coCordersendBakDomain);
			code =coCordersendBak.getCordersendBakCode();
			coCordersendBakList.add(coCordersendBak);
		}
        this.saveCordersendBakBatchModel(coCordersendBakList);
		return code;
	}

	
    /**
     * 使用oldDataState 作为判断条件更新数据
     * 
     */
    public void updateCordersendBakState(Integer cordersendBakId, Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException{
    	this.updateStateCordersendBakModel(cordersendBakId, dataState,oldDataState, paramMap);
	}

    /**
     * 使用oldDataState 作为判断条件更新数据
     * 
     */
	public void updateCordersendBakStateByCode(String tenantCode, String cordersendBakCode,Integer dataState,Integer oldDataState,Map<String, Object> paramMap) throws ApiException {
		this.updateStateCordersendBakModelByCode(tenantCode, cordersendBakCode, dataState,oldDataState, paramMap);
		
	}

	 /**
     * 更新 备份发送记录
     * 
     */
	public void updateCordersendBak(CoCordersendBakDomain coCordersendBakDomain) throws ApiException {
    	// Same flow as updateCordersend: check, load by backup id, overlay and write with exactly
    	// one row expected.
    	String errMsg = this.checkCordersendBak(coCordersendBakDomain);
        if(StringUtils.isNotBlank(errMsg)){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateCordersendBak.checkCordersendBak", errMsg);
        }
        CoCordersendBak oldCoCordersendBak = this.getCordersendBakModelById(coCordersendBakDomain.getCordersendBakId());
        if(null == oldCoCordersendBak){
            throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.updateCordersendBak.null", "数据为空");
        }
        CoCordersendBak coCordersendBak = this.makeCordersendBak(coCordersendBakDomain, oldCoCordersendBak);
        this.setCordersendBakUpdataDefault(coCordersendBak);
        this.updateCordersendBakModel(coCordersendBak);
	}

	public CoCordersendBak getCordersendBak(Integer cordersendBakId) {
		return this.getCordersendBakModelById(cordersendBakId);
	}

	public void deleteCordersendBak(Integer cordersendBakId) throws ApiException {
		this.deleteCordersendBakModel(cordersendBakId);
	}

	/**
	 * Pairs one page of backup rows with a separate total count from the same filter map.
	 */
	public QueryResult<CoCordersendBak> queryCordersendBakPage(Map<String, Object> map) {
		List<CoCordersendBak> coCordersendBakList = this.queryCordersendBakModelPage(map);
    	QueryResult<CoCordersendBak> queryResult = new QueryResult<CoCordersendBak>();
    	PageTools pageTools = new PageTools();
    	pageTools.setRecordCount(this.countCordersendBak(map));
    	queryResult.setPageTools(pageTools);
    	queryResult.setList(coCordersendBakList);        
        return queryResult;
	}

	public CoCordersendBak getCordersendBakByCode(String tenantCode, String cordersendBakCode) throws ApiException {
		Map<String, Object>  map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cordersendBakCode", cordersendBakCode);
		return this.getCordersendBakModelByCode(map);
	}

    public void deleteCordersendBakByCode(String tenantCode, String cordersendBakCode) throws ApiException {
		Map<String, Object>  map=new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("cordersendBakCode", cordersendBakCode);
		this.delCordersendBakModelByCode(map);
		
	}
	
    /**
     * 发送 发送记录
     * 
     */
	public String sendCoCordersend(CoCordersendDomain coCordersendDomain) throws ApiException {
		// Saves and queues a record only when its tenant has at least one API. With none, nothing
		// is stored and null is returned, so callers cannot tell this case from a null input.
		if(null == coCordersendDomain){
    		return null;
    	}
		Map<String, Object> apiMap = new HashMap<String, Object>();
		apiMap.put("tenantCode", coCordersendDomain.getTenantCode());
		//通过租户code 获取需要调用的API
		QueryResult<CoCordersendApi> userApi = coCordersendApiService.queryCordersendApiPage(apiMap);
		this.logger.debug("co.CONTRACTORDER.CoCordersendServiceImpl.sendCoCordersend.queryCordersendApiPage", JsonUtil.buildNonDefaultBinder().toJson(userApi));
		// The lookup is by tenantCode alone, so the scope configuration is not checked at this
		// point; one API of any scope is enough to proceed.
		if(null == userApi || userApi.getList().size() <= 0){
			//无API 则结束
			logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.sendUsersend.null", apiMap.toString());
			return null;
		}else{
			// createCoCordersend throws on a blank tenantCode; the record is stored with dataState
			// 0 before queueing, so autoSend can pick it up again if the queued send does not
			// finish.
			CoCordersend coCordersend = this.createCoCordersend(coCordersendDomain);
	        this.saveCordersendModel(coCordersend);
			List<CoCordersend> coCordersendList = new ArrayList<CoCordersend>();
			coCordersendList.add(coCordersend);
	        // Wraps the single saved record in a list because the put thread takes a batch, the
	        // same shape loadDb passes per page.
	        this.getEsEngineService().addPutPool(new EsEnginePutThread(this.getEsEngineService(), coCordersendList));
	        return coCordersend.getCordersendCode();
		}
	}

	/**
	 * Static, so every instance synchronizes on the same monitor when creating the shared engine.
	 */
	private static Object lock = new Object();
	/**
	 * Created once per JVM by getEsEngineService and never replaced.
	 */
	private static EsEngineService esEngineService;
	
	/**
	 * Creation and reads both run under the lock, so concurrent first callers cannot build two
	 * engines or start extra poll threads.
	 */
	public EsEngineService getEsEngineService() {
		synchronized (lock) {
			if (null == esEngineService) {
				// The engine receives the Spring bean named coCordersendService taken from the
				// context, not this object.
				esEngineService = new EsEngineService((CoCordersendService) SpringApplicationContextUtil.getBean("coCordersendService"));
				// Five poll threads are registered only once, on the call that creates the engine.
				for (int i = 0; i < 5; i++) {
					esEngineService.addPollPool(new EsEnginePollThread(esEngineService));
				}
			}
			return esEngineService;
		}
	}

	/**
	 * Returns false for missing code or tenant, for a failed API call and for a blank backup code.
	 * It returns true when the record needs no more work: no APIs (row deleted), no matching scope
	 * (row deleted), a backup saved (row deleted), or corderCode blank or unparsable (row left in
	 * place, only logged).
	 */
	public boolean sendApicordersend(CoCordersend coCordersend) throws ApiException {
		//1、获取用户对应Api
		//2、循环调用
		if(null== coCordersend || StringUtils.isBlank(coCordersend.getCordersendCode()) || StringUtils.isBlank(coCordersend.getTenantCode())){
			return false;
		}
		Map<String, Object> apiMap = new HashMap<String, Object>();
		apiMap.put("tenantCode", coCordersend.getTenantCode());
		//通过租户code 获取需要调用的API
		QueryResult<CoCordersendApi> userApi = this.coCordersendApiService.queryCordersendApiPage(apiMap);
		this.logger.debug("co.CONTRACTORDER.CoCordersendServiceImpl.sendApicordersend.queryCordersendApiPage", JsonUtil.buildNonDefaultBinder().toJson(userApi));
		// With no API configured, the pending row is deleted instead of backed up, so it is not
		// read again by loadDb.
		if(null == userApi || userApi.getList().size() <= 0){
			//无API 则结束	
			this.deleteCordersendByCode(coCordersend.getTenantCode(), coCordersend.getCordersendCode());
			return true;
		}
		List<CoCordersendApi> userApiList = userApi.getList();
		
			// corderCode holds JSON for a CoCorderGoodsDomain, not a plain code; that goods data
			// drives both the scope filter and the payload.
			String corderCode = coCordersend.getCorderCode();
			 if(StringUtils.isBlank(corderCode)) {
				 logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.sendApicordersend", "corderCode is null");
				 return true;
			 }
			 CoCorderGoodsDomain coCorderGoodsDomain=JsonUtil.buildNonNullBinder().getJsonToObject(corderCode, CoCorderGoodsDomain.class);
			 if(null==coCorderGoodsDomain) {
				 logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.sendApicordersend", "coCorderGoodsDomain is null");
				 return true;
			 }
			 //构建发送数据结构
			List<CoCordersendApi> uApiList =  structureApi(userApiList,coCorderGoodsDomain);
			this.logger.debug("co.CONTRACTORDER.CoCordersendServiceImpl.sendApicordersend.structureApi", JsonUtil.buildNonDefaultBinder().toJson(uApiList));
			if(null != uApiList && !uApiList.isEmpty()){
				logger.info("co.CONTRACTORDER.CoCordersendServiceImpl.sendApicordersend.loopCallApi", "开始循环调用API");
				// All matching APIs must succeed; on the first failure the method returns false
				// and the row stays in the send table.
				boolean b = loopCallApi(uApiList,coCorderGoodsDomain,coCordersend);
				if (b) {
					//将数据添加CoCordersendBak表
					CoCordersendBakDomain coCordersendBakDomain = new  CoCordersendBakDomain();
					try {
						// A copy failure is only logged; the half-filled domain then goes to
						// saveCordersendBak, whose tenantCode check throws if the tenant was not
						// copied.
						BeanUtils.copyAllPropertys(coCordersendBakDomain, coCordersend);
						// The backup code is set to the send code so saveCordersendBak deletes
						// exactly this send row.
						coCordersendBakDomain.setCordersendBakCode(coCordersend.getCordersendCode());
					} catch (Exception e) {
						logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.makeCordersendBakDomain", e);
					}
					// saveCordersendBak returns the backup row's code or throws, so the blank
					// check guards only a blank code coming back.
					String usersendBakCode = this.saveCordersendBak(coCordersendBakDomain);
					if(StringUtils.isBlank(usersendBakCode)) {
						logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.sendApicoCordersend", "添加CordersendBak失败");
						return false;
					}
					return true;
				}else{
					logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.loopCallApi");
					return false;
				}
			}else{
				//无API 则结束	
				this.deleteCordersendByCode(coCordersend.getTenantCode(), coCordersend.getCordersendCode());
				return true;
			}
	}	
	
	/**
	 * Builds one JSON payload per API from the record's memo and calls each API in list order. The
	 * first failure stops the loop with false; APIs already called stay called. An empty list
	 * counts as success.
	 */
	private boolean loopCallApi(List<CoCordersendApi> uApiList, CoCorderGoodsDomain corderGoodsDomain,CoCordersend coCordersend) {
		if(ListUtil.isEmpty(uApiList)){
			return true;
		}
	
		for (CoCordersendApi coCordersendApi : uApiList) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			Map<String, Object> map = new HashMap<>();
			// Insert payload: goods code, goodsOldcode "1", a delivery date and the tenant. The
			// memo values are compared exactly, so any other memo sends an empty map "{}".
			if ("CoCorder-insert".equals(coCordersend.getMemo())) {
				map.put("shoppingGoodsCode",corderGoodsDomain.getContractGoodsCode());
				map.put("goodsOldcode","1");
				
				//交货期（单位：天）获取的时间--设置到上传的map中
				logger.info("co.CONTRACTORDER.CoCordersendServiceImpl.加交期时间1", "corderGoodsDomain.getGoodsProperty() = " + corderGoodsDomain.getGoodsProperty());
				String goodsDay = getGoodsDay(corderGoodsDomain);
				logger.info("co.CONTRACTORDER.CoCordersendServiceImpl.加交期时间2", "getGoodsDay() = " + goodsDay);
				//当天0：00 加交期天数再加一天
				Date date =DateUtils.addDays(DateUtils.getStartOfDay(new Date()),Integer.valueOf(goodsDay)+1);
				map.put("goodsDay", date);
				map.put("tenantCode",corderGoodsDomain.getTenantCode());
			}
			if ("CoCorder-update".equals(coCordersend.getMemo())) {
				logger.info("co.CONTRACTORDER.CoCordersendServiceImpl.更新", "corderGoodsDomain.getContractGoodsCode() = " + corderGoodsDomain.getContractGoodsCode());
				// Update payload: every non-default field of the goods domain is serialized and
				// read back as a map, then the goods code and goodsOldcode "0" are added on top.
				map = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(corderGoodsDomain), String.class, Object.class);
				map.put("shoppingGoodsCode",corderGoodsDomain.getContractGoodsCode());
				map.put("goodsOldcode", "0");
				
			}
			// Delete payload carries only the goods code, goodsOldcode "2", goodsProperty2 and the
			// tenant.
			if ("CoCorder-delete".equals(coCordersend.getMemo())) {
				map.put("shoppingGoodsCode",corderGoodsDomain.getContractGoodsCode());
				map.put("goodsOldcode", "2");
				map.put("goodsProperty2", corderGoodsDomain.getGoodsProperty2());
				map.put("tenantCode",corderGoodsDomain.getTenantCode());
			}
			
			logger.info("co.CONTRACTORDER.CoCordersendServiceImpl." + coCordersend.getMemo(), "map=" + map);
			// The router receives a single parameter "map" whose value is the payload already
			// serialized to a JSON string, not a nested object.
			paramMap.put("map", JsonUtil.buildNonDefaultBinder().toJson(map));
			this.logger.info("co.CONTRACTORDER.CoCordersendServiceImpl.loopCallApi.loopCallApi.paramMap", JsonUtil.buildNormalBinder().toJson(paramMap));
			try {
				// Invoked by the API's apicode with the fixed arguments "1.0" and "0"; any
				// exception is logged with the payload and turns into a false result.
				getInternalRouter().inInvoke(coCordersendApi.getCordersendApiApicode(), "1.0", "0", paramMap);
			} catch (ApiException e) {
				logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.loopCallApi.loopCallApi.ApiException" + coCordersendApi.getCordersendApiApicode(), JsonUtil.buildNormalBinder().toJson(paramMap),e);
				return false;
			}catch (Exception e) {
				logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.loopCallApi.loopCallApi.Exception" + coCordersendApi.getCordersendApiApicode(), JsonUtil.buildNormalBinder().toJson(paramMap),e);
				return false;
			}
		}
		return true;
	}

	/**
	 * Stand-alone entry point that only prints the JSON form of a CoCorderDomain with id 1; the
	 * service code above never calls it.
	 */
	public static void main(String[] args) {
		CoCorderDomain  coCorderDomain = new CoCorderDomain();
		coCorderDomain.setCorderId(1);
		String s = JsonUtil.buildNonDefaultBinder().toJson(coCorderDomain);
		System.out.println(s);
	}

	/**
	 * Looks up the delivery days for the goods from the cached DdFalgSetting-list map, and returns
	 * "0" when no entry matches or the list is empty.
	 */
	public String getGoodsDay(CoCorderGoodsDomain corderGoodsDomain) {
		String goodsProperty = corderGoodsDomain.getGoodsProperty();
		// This mutates the caller's domain: a blank channel becomes "all", and that value remains
		// on the object after the call.
		if (StringUtils.isBlank(corderGoodsDomain.getChannelCode())) {
			corderGoodsDomain.setChannelCode("all");
		}
		// The cache key is built as tenant + "-goodsDay-" + channel + "-B2B-all"; tenant T1 with a
		// blank channel gives "T1-goodsDay-all-B2B-all".
		String json = SupDisUtil.getMap("DdFalgSetting-list",corderGoodsDomain.getTenantCode() + "-goodsDay-" + corderGoodsDomain.getChannelCode() + "-B2B-all");
		logger.info("co.CONTRACTORDER.CoCordersendServiceImpl.getGoodsDay1", "DdFalgSetting goodsDay is " + json);
		List<JSONObject> list = JsonUtil.buildNormalBinder().getList(json, List.class, JSONObject.class);
		
		if (ListUtil.isNotEmpty(list)) {
			for (JSONObject jsonObject : list) {
				// The first entry whose flagSettingPro1 equals the goods property wins; its
				// flagSettingInfo string is returned unparsed, and loopCallApi later converts it
				// with Integer.valueOf.
				if (StringUtils.equals(goodsProperty, jsonObject.getString("flagSettingPro1"))) {
					
					return jsonObject.getString("flagSettingInfo");
				}
			}
		}
		logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.getGoodsDay2", "DdFalgSetting goodsDay is null");
		return "0";
	}

	/**
	 * Filters the tenant's APIs by their configuration rows against the goods data. An API with no
	 * config rows is always kept. An API with rows is kept only when, for every configured
	 * property name, the goods value is one of the allowed values.
	 */
	private List<CoCordersendApi> structureApi(List<CoCordersendApi> cordersendApiList, CoCorderGoodsDomain invInvlist) {
		if(ListUtil.isEmpty(cordersendApiList) || null == invInvlist){
			logger.error("co.CONTRACTORDER.CoCordersendServiceImpl.userApiList is null  || cordersendApiList is null ");
			return null;
		}
		if(ListUtil.isEmpty(cordersendApiList)){
			return null;
		}
		List<CoCordersendApi> invInvsendApiList = new ArrayList<CoCordersendApi>();
		for (CoCordersendApi coCordersendApi : cordersendApiList) {
			Map<String, Object> apiconfMap = new HashMap<String, Object>();
			apiconfMap.put("cordersendApiCode", coCordersendApi.getCordersendApiCode());
			apiconfMap.put("tenantCode", coCordersendApi.getTenantCode());
			QueryResult<CoCordersendApiconf> apiconf = coCordersendApiService.queryCordersendApiconfPage(apiconfMap);
			// For an empty config list the API is added here; makeScopelist then returns null for
			// that empty list, so the check below is skipped and the API is not added a second
			// time.
			if(null == apiconf || apiconf.getList().size() <= 0){
				//API没有配置则直接添加
				invInvsendApiList.add(coCordersendApi);
			}
			List<CoCordersendApiconf> apiconfList = apiconf.getList();
			// Groups config rows by type into allowed values: rows (channelCode, B2B),
			// (channelCode, B2C), (goodsProperty, 1) give channelCode to [B2B, B2C] and
			// goodsProperty to [1].
			Map<String, List<String>> map = makeScopelist(apiconfList);
			if(null != map && !map.isEmpty()){
				boolean flag = true; //所有配置的Key都满足时为true
				// Reads the goods value under each key and compares its toString form. A null
				// value or a value outside the list rejects the API, so with the example above,
				// goods with channelCode B2C and goodsProperty 1 pass, and goodsProperty 2 fails.
				for (String key : map.keySet()) {		
					Object objValue=BeanUtils.forceGetProperty(invInvlist, key);
					if(null == objValue){
						flag = false;
						break;
					}
					if(!map.get(key).contains(objValue.toString())){
						flag = false;
						break;
					}
				}
				// The contains check stops the same API object from being added twice.
				if(flag && !invInvsendApiList.contains(coCordersendApi)){
					invInvsendApiList.add(coCordersendApi);
				}
			}
		}
		return invInvsendApiList;
	}

	/**
	 * Returns null for an empty list; otherwise each config type maps to the list of its op values
	 * in row order, duplicates included.
	 */
	private Map<String, List<String>> makeScopelist(List<CoCordersendApiconf> apiconfList) {
		if(ListUtil.isEmpty(apiconfList)){
			return null;
		}
		Map<String, List<String>> map = new HashMap<String, List<String>>();
		for (CoCordersendApiconf invInvsendApiconf : apiconfList) {
			List<String> list = map.get(invInvsendApiconf.getCordersendApiconfType());
			if(null == list){
				list = new ArrayList<String>();
				map.put(invInvsendApiconf.getCordersendApiconfType(), list);
			}
			list.add(invInvsendApiconf.getCordersendApiconfOp());
		}
		return map;
	}

	

	/**
	 * Entry point for scheduled resending; all work happens in loadDb.
	 */
	@Override
	public void autoSend() {
		this.loadDb();
		
	}
    /**
     * 读取库里数据
     */
	private void loadDb() {
		try {
			// Selects only pending rows (dataState 0), ordered oldest created first, so earlier
			// records are queued before later ones.
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("dataState", 0);
			map.put("order", true);
			map.put("orderStr", "GMT_CREATE asc");
			QueryResult<CoCordersend> result = null;
			int startRow=0;
			boolean flag = true;
			// Each pass reads the start row and page size from the shared engine, so how far each
			// pass advances depends on the engine's own row counter. The value taken from
			// PageTools below is replaced at the start of the next pass.
			while (flag) {
				startRow=this.getEsEngineService().getStartRow();
				map.put("startRow", startRow);
				map.put("rows", this.getEsEngineService().getPage());
				result = this.queryCordersendPage(map);
				// A null result, missing PageTools or an empty row list ends the loop without
				// queueing anything more.
				if (null != result && null != result.getPageTools() && null != result.getRows() && !result.getRows().isEmpty()) {
					startRow=result.getPageTools().getRecordCountNo();
					this.getEsEngineService().addPutPool(new EsEnginePutThread(this.getEsEngineService(), result.getRows()));					
					// A page shorter than the page size is treated as the last one: with a page
					// size of 100 and 250 pending rows, the third page holds 50 rows and stops the
					// loop, provided the start row advances between passes.
					if (result.getRows().size() != this.getEsEngineService().getPage()) {
						flag = false;
					}
				} else {
					flag = false;
				}
			}
			// Runs only after normal loop exit; any exception skips it and is rethrown as
			// ApiException with the cause attached.
			this.getEsEngineService().initStartRow();
		} catch (Exception e) {
			throw new ApiException("co.CONTRACTORDER.CoCordersendServiceImpl.loadDb.an.e", e);
		}
	
		
	}  
}
