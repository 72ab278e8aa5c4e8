/*
 * Manages file-log records through GdRsinfoFileLogMapper. The public methods check incoming domain
 * objects, copy them into GdRsinfoFileLog models and fill in defaults, then insert, update, change
 * state, look up, delete or page through the records. Writes go through private *Model helpers
 * that wrap mapper errors in ApiException, and most of them also check the affected-row count.
 * Reads log the error instead and return null or 0. The mapper field is set only by its setter, so
 * it must be set before any call. Database time from selectSysDate stamps the dates, and getNo
 * from the base class creates codes.
 */
package com.talvibex.laser.service.gd.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.dao.GdRsinfoFileLogMapper;
import com.talvibex.laser.service.gd.domain.GdRsinfoFileLogDomain;
import com.talvibex.laser.service.gd.domain.GdRsinfoFileLogReDomain;
import com.talvibex.laser.service.gd.model.GdRsinfoFileLog;
import com.talvibex.laser.service.gd.service.GdRsinfoFileLogService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**   
 * 
 * GdRsinfoFileLogServiceImpl
 * 文件活动动态
 * 
 */
public class GdRsinfoFileLogServiceImpl extends BaseServiceImpl  implements GdRsinfoFileLogService {
	
	/**
	 * Prefix for every log entry and ApiException code raised here, followed by the method name
	 * and a suffix such as ".ex", ".num" or ".null".
	 */
	private static final String SYS_CODE = "gd.GdRsinfoFileLogServiceImpl";
	
	private GdRsinfoFileLogMapper gdRsinfoFileLogMapper;

	public void setGdRsinfoFileLogMapper(GdRsinfoFileLogMapper gdRsinfoFileLogMapper) {
		this.gdRsinfoFileLogMapper = gdRsinfoFileLogMapper;
	}

	/**
	 * Takes the time from the database rather than the JVM clock. A failure is logged and returns
	 * null, and callers then store that null as gmtModified (and as gmtCreate when it was unset).
	 */
	private Date getSysDate() {
		try {
			return gdRsinfoFileLogMapper.selectSysDate();
		} catch (Exception e) {
            logger.error(SYS_CODE+".getSysDate", e);
			return null;
		}
	}
	
	/**
	 * Returns an empty string when the domain passes and a message otherwise; callers treat any
	 * non-blank result as failure. Each failed rule appends a ";"-terminated text, e.g. a blank
	 * tenant code gives "TenantCode为空;". A null domain returns its own message straight away.
	 */
	private String checkRsinfoFileLog(GdRsinfoFileLogDomain gdRsinfoFileLogDomain) {
		String rs_msg = "";
        if (null == gdRsinfoFileLogDomain) {
            return "参数为空";
        }
        
        if(StringUtils.isBlank(gdRsinfoFileLogDomain.getTenantCode())){
			rs_msg = rs_msg + "TenantCode为空;";
		}
        return rs_msg;
	}
	
	/**
	 * Fills insert defaults in place: dataState 0 when unset, gmtCreate only when unset,
	 * gmtModified always, and a generated rsinfoLogCode when blank. Both dates come from one
	 * sysDate read, so they are equal on a new record.
	 */
	private void setRsinfoFileLogDefault(GdRsinfoFileLog gdRsinfoFileLog) {
        if (null == gdRsinfoFileLog){
            return;
        }
        if (null == gdRsinfoFileLog.getDataState()){
        	gdRsinfoFileLog.setDataState(0);
        }
        Date sysDate = this.getSysDate();
        if (null == gdRsinfoFileLog.getGmtCreate()){
        	gdRsinfoFileLog.setGmtCreate(sysDate);
        }
        gdRsinfoFileLog.setGmtModified(sysDate);
        
        if(StringUtils.isBlank(gdRsinfoFileLog.getRsinfoLogCode())){
        	// Runs only for a blank code; a code supplied by the caller is kept unchanged. The
        	// tenant code is passed on to the base-class getNo.
        	gdRsinfoFileLog.setRsinfoLogCode(getNo(null, "GdRsinfoFileLog", "gdRsinfoFileLog",gdRsinfoFileLog.getTenantCode()));
        }
	}
	
	/**
	 * Logs the error and returns 0 when the mapper call throws.
	 */
	private int getRsinfoFileLogMaxCode() {
		int maxCode = 0;
		try {
			return gdRsinfoFileLogMapper.getMaxCode();
		} catch (Exception e) {
            logger.error(SYS_CODE+".getRsinfoFileLogMaxCode", e);
		}
		return maxCode;
	}
	
	/**
	 * The update path refreshes only gmtModified; gmtCreate, dataState and the code keep the
	 * values in the merged model.
	 */
	private void setRsinfoFileLogUpdataDefault(GdRsinfoFileLog gdRsinfoFileLog) {
        if (null == gdRsinfoFileLog){
            return;
        }
		gdRsinfoFileLog.setGmtModified(this.getSysDate());
	}
	
	/**
	 * A null model is ignored; any mapper error becomes an ApiException with suffix ".ex".
	 */
	private void saveRsinfoFileLogModel(GdRsinfoFileLog gdRsinfoFileLog) throws ApiException {
        if (null == gdRsinfoFileLog) {
            return;
        }
        try{
        	gdRsinfoFileLogMapper.insert(gdRsinfoFileLog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveRsinfoFileLogModel.ex", e);
        }
		return;
	}
	
	/**
	 * Inserts the whole list in one mapper call; a null or empty list does nothing.
	 */
	private void saveRsinfoFileLogBatchModel(List<GdRsinfoFileLog> gdRsinfoFileLogList) throws ApiException {
        if (null == gdRsinfoFileLogList || gdRsinfoFileLogList.isEmpty()) {
            return;
        }
        try {
        	gdRsinfoFileLogMapper.insertBatch(gdRsinfoFileLogList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveRsinfoFileLogBatchModel.ex", e);
        }
		return;
	}
	
	/**
	 * Lookup errors are logged and turned into null, so "not found" and a failed query look the
	 * same to callers.
	 */
	private GdRsinfoFileLog getRsinfoFileLogModelById(Integer rsinfoLogId) {
        if (null == rsinfoLogId) {
            return null;
        }
        try{
		    return gdRsinfoFileLogMapper.selectByPrimaryKey(rsinfoLogId);
		} catch (Exception e) {
            logger.error(SYS_CODE + ".getRsinfoFileLogModelById", e);
            return null;
        }
	}

    /**
     * paramMap carries the tenantCode and rsinfoLogCode keys built by getRsinfoFileLogByCode; an
     * empty map returns null without a query.
     */
    private GdRsinfoFileLog getRsinfoFileLogModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return null;
        }
        try {
            return gdRsinfoFileLogMapper.getByCode(paramMap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRsinfoFileLogModelByCode", e);
            return null;
        }
    }
    
    /**
     * Unlike the read helpers, failures here throw. Unless exactly one row is removed it throws
     * with ".num", e.g. a code matching nothing gives num 0 and an exception.
     */
    private void delRsinfoFileLogModelByCode(Map<String, Object> paramMap) {
        if (null == paramMap || paramMap.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = gdRsinfoFileLogMapper.delByCode(paramMap);
        } catch(Exception e){
        	throw new ApiException(SYS_CODE + ".delRsinfoFileLogModelByCode.ex",e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delRsinfoFileLogModelByCode.num");
        }
    }
	
	/**
	 * Follows the same rule as delete by code: exactly one row must go, so an id that no longer
	 * exists throws rather than passing silently.
	 */
	private void deleteRsinfoFileLogModel(Integer rsinfoLogId) throws ApiException {
        if (null == rsinfoLogId) {
            return;
        }
        int num = 0;
        try{
        	num = gdRsinfoFileLogMapper.deleteByPrimaryKey(rsinfoLogId);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteRsinfoFileLogModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".deleteRsinfoFileLogModel.num");
        }
	}

	/**
	 * Sends the whole model to updateByPrimaryKey and requires exactly one affected row.
	 */
	private void updateRsinfoFileLogModel(GdRsinfoFileLog gdRsinfoFileLog) throws ApiException {
        if (null == gdRsinfoFileLog) {
            return;
        }
        int num = 0;
        try{
        	num = gdRsinfoFileLogMapper.updateByPrimaryKey(gdRsinfoFileLog);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateRsinfoFileLogModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE+".updateRsinfoFileLogModel.num");
        }
        return;
	}
	
	/**
	 * Packs the id, the new state and oldDataState into one parameter map. Any count of one or
	 * more passes; zero throws with suffix ".null", unlike the exact-one rule of the plain update.
	 */
	private void updateStateRsinfoFileLogModel(Integer rsinfoLogId, Integer dataState, Integer oldDataState, Map<String,Object> paramExpand) throws ApiException {
        if (null == rsinfoLogId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("rsinfoLogId", rsinfoLogId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // Merged after the fixed keys, so an entry such as "dataState" in paramExpand replaces the
        // value set above.
        if(null != paramExpand && !paramExpand.isEmpty())
        	paramMap.putAll(paramExpand);
        int num = 0;
        try{
            num = gdRsinfoFileLogMapper.updateStateByPrimaryKey(paramMap);
        }catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateRsinfoFileLogModel.ex", e);
        }
        if (num <= 0){
            throw new ApiException(SYS_CODE+".updateStateRsinfoFileLogModel.null");
        }
        return;
	}

	/**
	 * Works like the by-id state change but is keyed by tenant and code. A blank code or null
	 * dataState returns without doing anything; the public caller checks the tenant code.
	 */
	private void updateStateRsinfoFileLogModelByCode(String tenantCode,String rsinfoLogCode, Integer dataState,
			Integer oldDataState, Map<String, Object> paramExpand) throws ApiException { 
        if (StringUtils.isBlank(rsinfoLogCode) || null == dataState) {
            return;
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("rsinfoLogCode", rsinfoLogCode);
		paramMap.put("dataState", dataState);
		paramMap.put("oldDataState", oldDataState);
		// putAll runs last, so paramExpand can override tenantCode, rsinfoLogCode or either state.
		if (null != paramExpand && !paramExpand.isEmpty()) {
			paramMap.putAll(paramExpand);
		}

		int num = 0;
		try {
			num = gdRsinfoFileLogMapper.updateStateByCode(paramMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateRsinfoFileLogModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateRsinfoFileLogModelByCode.null");
		}
		return;
	}
	
	
	/**
	 * With a null target, a new model is created (the insert path). When the stored record is
	 * passed in, the domain properties are copied over it (the update path). A copy failure is
	 * logged and returns null.
	 */
	private GdRsinfoFileLog makeRsinfoFileLog(GdRsinfoFileLogDomain gdRsinfoFileLogDomain, GdRsinfoFileLog gdRsinfoFileLog) {
        if (null == gdRsinfoFileLogDomain) {
            return null;
        }
        if(null == gdRsinfoFileLog){
        	gdRsinfoFileLog = new GdRsinfoFileLog();
        }
        try{
	        BeanUtils.copyAllPropertys(gdRsinfoFileLog, gdRsinfoFileLogDomain);
	        return gdRsinfoFileLog;
        } catch (Exception e) {
            logger.error(SYS_CODE+".makeRsinfoFileLog", e);
            return null;
        }
	}
	
	/**
	 * Copies a model into the response domain; a null model or a copy failure gives null.
	 */
	private GdRsinfoFileLogReDomain makeGdRsinfoFileLogReDomain(GdRsinfoFileLog gdRsinfoFileLog) {
        if (null == gdRsinfoFileLog) {
            return null;
        }
        GdRsinfoFileLogReDomain reGdRsinfoFileLogDomain = new GdRsinfoFileLogReDomain();
        try {
            BeanUtils.copyAllPropertys(reGdRsinfoFileLogDomain, gdRsinfoFileLog);
            return reGdRsinfoFileLogDomain;
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeGdRsinfoFileLogReDomain", e);
            return null;
        }
    }
	
	/**
	 * The map holds whatever filter and paging keys the mapper query reads. Errors give null, not
	 * an empty list.
	 */
	private List<GdRsinfoFileLog> queryRsinfoFileLogModelPage(Map<String, Object> map) {
        try {
            return gdRsinfoFileLogMapper.query(map);
        } catch (Exception e) {
            logger.error(SYS_CODE+".queryRsinfoFileLogModel", e);
            return null;
        }
	}
	
	/**
	 * Uses the same map as the page query so the total matches its filter; errors leave the count
	 * at 0.
	 */
	private int countRsinfoFileLog(Map<String, Object> map) {
		int countNum = 0;
		try {
			countNum = gdRsinfoFileLogMapper.count(map);
		} catch (Exception e) {
            logger.error(SYS_CODE+".countRsinfoFileLog", e);
		}
		return countNum;
	}
	
	/**
	 * Shared by single and batch save. It checks the domain first (throwing with the check
	 * messages), then copies it into a new model, then applies defaults, so the result is ready
	 * for insert, code included.
	 */
	private GdRsinfoFileLog createGdRsinfoFileLog(GdRsinfoFileLogDomain gdRsinfoFileLogDomain) {
		String checkRsinfoFileLog = this.checkRsinfoFileLog(gdRsinfoFileLogDomain);
        if (StringUtils.isNotBlank(checkRsinfoFileLog)) {
            throw new ApiException(SYS_CODE+".saveRsinfoFileLog.checkRsinfoFileLog", checkRsinfoFileLog);
        }
        GdRsinfoFileLog gdRsinfoFileLog = this.makeRsinfoFileLog(gdRsinfoFileLogDomain, null);
        this.setRsinfoFileLogDefault(gdRsinfoFileLog);
        return gdRsinfoFileLog;
	}
    
    @Override
	public String saveRsinfoFileLog(GdRsinfoFileLogDomain gdRsinfoFileLogDomain) throws ApiException {
        GdRsinfoFileLog gdRsinfoFileLog = this.createGdRsinfoFileLog(gdRsinfoFileLogDomain);
        this.saveRsinfoFileLogModel(gdRsinfoFileLog);
        
        return gdRsinfoFileLog.getRsinfoLogCode();
	}
		
    @Override
	public String saveRsinfoFileLogBatch(List<GdRsinfoFileLogDomain> gdRsinfoFileLogDomainList) throws ApiException {
        if (null == gdRsinfoFileLogDomainList || gdRsinfoFileLogDomainList.isEmpty()) {
            return null;
        }
        List<GdRsinfoFileLog> gdRsinfoFileLogList = new ArrayList<GdRsinfoFileLog>();
        String saveCode = "";
        for (GdRsinfoFileLogDomain gdRsinfoFileLogDomain : gdRsinfoFileLogDomainList) {
            GdRsinfoFileLog gdRsinfoFileLog = this.createGdRsinfoFileLog(gdRsinfoFileLogDomain);
            saveCode = gdRsinfoFileLog.getRsinfoLogCode();
            gdRsinfoFileLogList.add(gdRsinfoFileLog);
        }
        this.saveRsinfoFileLogBatchModel(gdRsinfoFileLogList);

        return saveCode;
	}	

    @Override
	public void updateRsinfoFileLogState(Integer rsinfoLogId, Integer dataState, Integer oldDataState, Map<String,Object> paramExpand) throws ApiException {
  	    if(null == rsinfoLogId){
			return;
		}
    	this.updateStateRsinfoFileLogModel(rsinfoLogId,dataState,oldDataState,paramExpand);
    	return;
	}
	
    @Override
   	public void updateRsinfoFileLogStateByCode(String tenantCode,String rsinfoLogCode, Integer dataState, Integer oldDataState, Map<String,Object> paramExpand) throws ApiException {
        if (StringUtils.isBlank(rsinfoLogCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateRsinfoFileLogModelByCode(tenantCode,rsinfoLogCode, dataState, oldDataState, paramExpand);
           return;
    }
    
	@Override
	public void updateRsinfoFileLog(GdRsinfoFileLogDomain gdRsinfoFileLogDomain) throws ApiException {
		String checkRsinfoFileLog = this.checkRsinfoFileLog(gdRsinfoFileLogDomain);
        if (StringUtils.isNotBlank(checkRsinfoFileLog)) {
            throw new ApiException(SYS_CODE+".updateRsinfoFileLog.checkRsinfoFileLog", checkRsinfoFileLog);
        }
        
        GdRsinfoFileLog oldRsinfoFileLog = this.getRsinfoFileLogModelById(gdRsinfoFileLogDomain.getRsinfoLogId());
        if (null == oldRsinfoFileLog) {
            throw new ApiException(SYS_CODE+".updateRsinfoFileLog.null", "数据为空");
        }
		GdRsinfoFileLog gdRsinfoFileLog = this.makeRsinfoFileLog(gdRsinfoFileLogDomain, oldRsinfoFileLog);
		this.setRsinfoFileLogUpdataDefault(gdRsinfoFileLog);
		this.updateRsinfoFileLogModel(gdRsinfoFileLog);
	}
	

	@Override
	public GdRsinfoFileLog getRsinfoFileLog(Integer rsinfoLogId) {
		if(null == rsinfoLogId){
			return null;
		}
    	return this.getRsinfoFileLogModelById(rsinfoLogId);
	}

	@Override
	public void deleteRsinfoFileLog(Integer rsinfoLogId) throws ApiException {
		if(null == rsinfoLogId){
			return;
		}
    	this.deleteRsinfoFileLogModel(rsinfoLogId);
    	return;
	}

	@Override
	public QueryResult<GdRsinfoFileLog> queryRsinfoFileLogPage(Map<String, Object> map) {
		List<GdRsinfoFileLog> list=this.queryRsinfoFileLogModelPage(map);
		QueryResult<GdRsinfoFileLog> qr=new QueryResult<GdRsinfoFileLog>();
		PageTools pageTools=new PageTools();
		pageTools.setRecordCount(this.countRsinfoFileLog(map));
		qr.setPageTools(pageTools);
		qr.setList(list);
		
		return qr;
	}

    @Override
    public GdRsinfoFileLog getRsinfoFileLogByCode(String tenantCode, String rsinfoLogCode) throws ApiException {
        if (StringUtils.isBlank(rsinfoLogCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoLogCode", rsinfoLogCode);
        return this.getRsinfoFileLogModelByCode(map);
    }

    @Override
    public void deleteRsinfoFileLogByCode(String tenantCode, String rsinfoLogCode) throws ApiException {
        if (StringUtils.isBlank(rsinfoLogCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoLogCode", rsinfoLogCode);
        this.delRsinfoFileLogModelByCode(map);
        return;
    }

}
