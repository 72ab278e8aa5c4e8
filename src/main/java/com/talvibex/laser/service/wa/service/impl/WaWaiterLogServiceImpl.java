/*
 * Manages waiter log records by checking incoming domain objects, copying them into WaWaiterLog
 * models, filling in default fields, and passing persistence and queries to an injected
 * WaWaiterLogMapper. Each public method is a thin guard around a private helper. Write helpers
 * wrap mapper exceptions in ApiException and check how many rows were affected. Read helpers
 * instead log the error and return null or zero. Creation runs check, then copy, then defaults
 * (shared timestamp and generated code), then insert; update loads the stored row by id and merges
 * the domain onto it before writing.
 */
package com.talvibex.laser.service.wa.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.wa.dao.WaWaiterLogMapper;
import com.talvibex.laser.service.wa.domain.WaWaiterLogDomain;
import com.talvibex.laser.service.wa.domain.WaWaiterLogReDomain;
import com.talvibex.laser.service.wa.model.WaWaiterLog;
import com.talvibex.laser.service.wa.service.WaWaiterLogService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日志管理接口实现
 */
public class WaWaiterLogServiceImpl extends BaseServiceImpl implements WaWaiterLogService {
    
    private static final String SYS_CODE = "wa.WaWaiterLogServiceImpl";

    /**
     * Set through the setter before any service call; every data-access helper in this class goes
     * through this mapper.
     */
    private WaWaiterLogMapper waWaiterLogMapper;

    public void setWaWaiterLogMapper(WaWaiterLogMapper waWaiterLogMapper) {
        this.waWaiterLogMapper = waWaiterLogMapper;
    }

    /**
     * The time comes from the mapper's selectSysDate, not the JVM clock. On any failure the error
     * is logged and null is returned, so callers may end up storing null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.waWaiterLogMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("wa.WaWaiterLogServiceImpl.getSysDate", e);
            return null;
        }
    }

    
    /**
     * 校验日志信息
     * @param waWaiterLogDomain
     */
    private String checkWaiterLog(WaWaiterLogDomain waWaiterLogDomain) {
        if (null == waWaiterLogDomain) {
            return "参数为空";
        }
        
        // An empty result means the input is valid; callers treat any non-blank message as a
        // failure and throw it.
        String msg = "";
        // Tenant code is the only field checked, so a domain with just a tenant code passes.
        if (StringUtils.isBlank(waWaiterLogDomain.getTenantCode())) {
            return msg+"TenantCode为空;";
        }
        return msg;
    }
    
    /**
     * 设置日志默认值
     * @param waWaiterLog
     */
    private void setWaiterLogDefault(WaWaiterLog waWaiterLog) {
        if (null == waWaiterLog) {
            return;
        }
        // Only a missing state is defaulted to 0; a state supplied by the caller is kept.
        if (null == waWaiterLog.getDataState()) {
            waWaiterLog.setDataState(0);
        }
        // A single date is read and used for both timestamps, so a new record gets identical
        // gmtCreate and gmtModified values.
        Date date = getSysDate();
        if(null==waWaiterLog.getGmtCreate()){
            waWaiterLog.setGmtCreate(date);
        }
        // gmtModified is always overwritten, unlike gmtCreate, which keeps any caller-supplied
        // value.
        waWaiterLog.setGmtModified(date);
        // A code is generated through the inherited getNo, scoped by the record's tenant code,
        // only when none was supplied; a caller-supplied code is stored as is.
        if(StringUtils.isBlank(waWaiterLog.getWaiterLogCode())){
        	waWaiterLog.setWaiterLogCode(getNo(null, "WaWaiterLog", "waWaiterLog", waWaiterLog.getTenantCode()));
        }
    }
    
    /**
     * 获取日志MaxCode
     */
    private int getWaiterLogMaxCode() {
        int i = 0;
        try {
            // A failure is logged and leaves 0, so callers cannot tell an error from a real
            // maximum of 0.
            i = this.waWaiterLogMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("wa.WaWaiterLogServiceImpl.getWaiterLogMaxCode", e);
        }
        return i;
    }
    
    /**
     * 设置修改日志时默认字段
     * @param waWaiterLog
     */
    private void setWaiterLogUpdataDefault(WaWaiterLog waWaiterLog) {
        if (null == waWaiterLog) {
            return;
        }
        // Only the modification time is refreshed on update; creation time and state stay as
        // merged.
        waWaiterLog.setGmtModified(getSysDate());
    }
    
    /**
     * 保存日志信息
     * @param waWaiterLog
     * @throws ApiException 
     */
    private void saveWaiterLogModel(WaWaiterLog waWaiterLog) throws ApiException {
        if (null == waWaiterLog) {
            return;
        }
        try {
            // Any mapper exception is rethrown as ApiException, so insert failures reach the
            // caller instead of being logged.
            this.waWaiterLogMapper.insert(waWaiterLog);
        } catch (Exception e) {
            throw new ApiException("wa.WaWaiterLogServiceImpl.saveWaiterLogModel.ex",e);
        }
    }
    
    /**
     * 批量保存日志信息
     * @param waWaiterLogList
     * @throws ApiException 
     */
    private void saveWaiterLogBatchModel(List<WaWaiterLog> waWaiterLogList) throws ApiException {
        // A null or empty list is a no-op, so the mapper is never asked to insert zero rows.
        if (null == waWaiterLogList || waWaiterLogList.isEmpty()) {
            return;
        }
        try {
            // All models go to the mapper in one insertBatch call, not one insert per record.
            this.waWaiterLogMapper.insertBatch(waWaiterLogList);
        } catch (Exception e) {
            throw new ApiException("wa.WaWaiterLogServiceImpl.saveWaiterLogBatchModel.ex",e);
        }
    }
   
    /**
     * 根据ID获取日志
     * @param waiterLogId
     */
    private WaWaiterLog getWaiterLogModelById(Integer waiterLogId) {
        if (null == waiterLogId) {
            return null;
        }
        try {
            // Returns null both when no row exists and when the lookup throws, so callers see the
            // two cases the same way.
            return this.waWaiterLogMapper.selectByPrimaryKey(waiterLogId);
        } catch (Exception e) {
            this.logger.error("wa.WaWaiterLogServiceImpl.getWaiterLogModelById", e);
        }
        return null;
    }
    
    /**
     * 根据code获取日志
     * @param map
     */
    private WaWaiterLog getWaiterLogModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            // As with the id lookup, a missing row and an error both produce null.
            return this.waWaiterLogMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("wa.WaWaiterLogServiceImpl.getWaiterLogModelByCode", e);
        }
        return null;
    }
    
    /**
     * 根据code删除日志
     * @param map
     */
    private void delWaiterLogModelByCode(Map<String, Object> map) {
    	if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
		try {
			// This method has no throws clause but raises ApiException, so ApiException must be an
			// unchecked exception.
			i = this.waWaiterLogMapper.delByCode(map);
		} catch (Exception e) {
			throw new ApiException("wa.WaWaiterLogServiceImpl.delWaiterLogModelByCode.ex",e);
		}
        // Exactly one row must be removed. Zero rows (unknown code) or more than one (duplicate
        // codes for the tenant) both raise the ".num" error.
        if (1 != i) {
            throw new ApiException("wa.WaWaiterLogServiceImpl.delWaiterLogModelByCode.num");
        }
    }
    
    /**
     * 根据ID删除日志
     * @param waiterLogId
     * @throws ApiException 
     */
    private void deleteWaiterLogModel(Integer waiterLogId) throws ApiException {
        if (null == waiterLogId) {
            return;
        }
        int i = 0;
        try {
            // Unlike the id lookup, delete failures are never swallowed; both exceptions and wrong
            // row counts raise ApiException.
            i = this.waWaiterLogMapper.deleteByPrimaryKey(waiterLogId);
        } catch (Exception e) {
            throw new ApiException("wa.WaWaiterLogServiceImpl.deleteWaiterLogModel.ex",e);
        }
        // Requires exactly one deleted row, so deleting an id that does not exist is reported as
        // an error.
        if (1 != i) {
            throw new ApiException("wa.WaWaiterLogServiceImpl.deleteWaiterLogModel.num");
        }
    }
    
    /**
     * 修改日志信息
     * @param waWaiterLog
     * @throws ApiException 
     */
    private void updateWaiterLogModel(WaWaiterLog waWaiterLog) throws ApiException {
        if (null == waWaiterLog) {
            return;
        }
        int i = 0;
        try {
            i = this.waWaiterLogMapper.updateByPrimaryKey(waWaiterLog);
        } catch (Exception e) {
            throw new ApiException("wa.WaWaiterLogServiceImpl.updateWaiterLogModel.ex",e);
        }
        // Same exactly-one-row rule as delete; an id that matches nothing raises ".num".
        if (1 != i) {
            throw new ApiException("wa.WaWaiterLogServiceImpl.updateWaiterLogModel.num");
        }
    }
    
    /**
     * 根据ID修改日志状态
     * @param waiterLogId
     * @param dataState
     * @throws ApiException 
     */
    private void updateStateWaiterLogModel(Integer waiterLogId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // A null id or null target state returns silently without touching the database.
        if (null == waiterLogId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("waiterLogId", waiterLogId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // The extra map is merged after the fixed keys, so it can override them. For example, an
        // expmap holding "dataState"=2 replaces the dataState argument.
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.waWaiterLogMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("wa.WaWaiterLogServiceImpl.updateStateWaiterLogModel.ex",e);
        }
        // Unlike delete and update, any positive count is accepted here; only zero updated rows is
        // an error.
        if (i <= 0) {
            throw new ApiException("wa.WaWaiterLogServiceImpl.updateStateWaiterLogModel.null");
        }
    }
    
    
    /**
     * 根据Code修改日志状态
     * @param tenantCode
     * @param waiterLogCode
     * @param dataState
     * @throws ApiException 
     */
    private void updateStateWaiterLogModelByCode(String tenantCode, String waiterLogCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        // Tenant code is not checked here; the public wrapper rejects a blank tenant code before
        // calling.
        if (StringUtils.isBlank(waiterLogCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("waiterLogCode", waiterLogCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // As in the id variant, expmap entries override tenantCode, waiterLogCode and the state
        // keys because they are added last.
        if (null != expmap && !expmap.isEmpty()) {
        	map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.waWaiterLogMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("wa.WaWaiterLogServiceImpl.updateStateWaiterLogModelByCode.ex",e);
        }
        if (i <= 0) {
            throw new ApiException("wa.WaWaiterLogServiceImpl.updateStateWaiterLogModelByCode.null");
            }
    }
    
    /**
     * 模型转换
     * @param waWaiterLogDomain
     * @param oldWaWaiterLog
     */
    private WaWaiterLog makeWaiterLog(WaWaiterLogDomain waWaiterLogDomain, WaWaiterLog oldWaWaiterLog) {
        if (null == waWaiterLogDomain) {
            return null;
        }
        // When an existing model is passed, the domain's properties are copied onto that same
        // object, so the caller's loaded instance is changed in place.
        WaWaiterLog WaWaiterLog = oldWaWaiterLog;
        if (null == WaWaiterLog) {
        	WaWaiterLog = new WaWaiterLog();
        }
        try {
            BeanUtils.copyAllPropertys(WaWaiterLog, waWaiterLogDomain);
        } catch (Exception e) {
            // A copy failure is logged and yields null instead of a half-filled model.
            this.logger.error("wa.WaWaiterLogServiceImpl.makeWaiterLog", e);
            return null;
        }
        return WaWaiterLog;
    }

    /**
     * 日志模型转换为返回对象
     * @param waWaiterLog
     */
    private WaWaiterLogReDomain makeWaWaiterLogReDomain(WaWaiterLog waWaiterLog) {
        if (null == waWaiterLog) {
            return null;
        }
        WaWaiterLogReDomain waWaiterLogReDomain = new WaWaiterLogReDomain();
        try {
            // Copies model properties into a fresh return object; a copy failure gives null rather
            // than an exception.
            BeanUtils.copyAllPropertys(waWaiterLogReDomain, waWaiterLog);
        } catch (Exception e) {
            this.logger.error("wa.WaWaiterLogServiceImpl.makeWaWaiterLogReDomain", e);
            return null;
        }
        return waWaiterLogReDomain;
    }

    /**
     * 根据条件查询日志信息
     * @param parammap
     */
    private List<WaWaiterLog> queryWaiterLogModelPage(Map<String, Object> parammap) {
        try {
            // On failure this logs and returns null, so a page result may carry a null list.
            return this.waWaiterLogMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("wa.WaWaiterLogServiceImpl.queryWaiterLogModel", e);
            return null;
        }
    }
    
    /**
     * 根据条件查询日志条数
     * @param map
     */
    private int countWaiterLog(Map<String, Object> map) {
        int count = 0;
        try {
            // On failure the count stays 0, so a broken count looks like an empty result.
            count = this.waWaiterLogMapper.count(map);
        } catch (Exception e) {
            this.logger.error("wa.WaWaiterLogServiceImpl.countWaiterLog", e);
        }
        return count;
    }
    
    /**
     * 创建WaWaiterLog
     * @param waWaiterLogDomain
     */
    private WaWaiterLog createWaWaiterLog(WaWaiterLogDomain waWaiterLogDomain){
        // Validation runs before any conversion, so an invalid domain never reaches the mapper or
        // code generation.
        String msg = checkWaiterLog(waWaiterLogDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wa.WaWaiterLogServiceImpl.saveWaiterLog.checkWaiterLog",msg);
        }
        // Passing null makes makeWaiterLog build a new model instead of merging onto an existing
        // one.
        WaWaiterLog waWaiterLog = makeWaiterLog(waWaiterLogDomain, null);
        setWaiterLogDefault(waWaiterLog);
        return waWaiterLog;
    }
    
    
    
    /**
     * 保存日志信息
     * @param waWaiterLogDomain
     * @throws ApiException 
     */
    @Override
    public String saveWaiterLog(WaWaiterLogDomain waWaiterLogDomain) throws ApiException {   	
    	// Builds, validates and defaults the model, inserts it, then returns its code, which was
    	// generated here if the caller left it blank.
    	WaWaiterLog waWaiterLog = createWaWaiterLog(waWaiterLogDomain);
        saveWaiterLogModel(waWaiterLog);
        return waWaiterLog.getWaiterLogCode();
    }
    
    
    /**
     * 批量保存日志信息
     * @param waWaiterLogDomainList
     * @throws ApiException 
     */   
    @Override
    public String saveWaiterLogBatch(List<WaWaiterLogDomain> waWaiterLogDomainList) throws ApiException {
    // A null or empty list returns null without touching the database.
    if(null != waWaiterLogDomainList && !waWaiterLogDomainList.isEmpty()){
    	List<WaWaiterLog> waWaiterLogList=new ArrayList<WaWaiterLog>();
      WaWaiterLog waWaiterLog = null;
      String code = "";
      // Every item is validated and defaulted before anything is inserted, so a bad item anywhere
      // in the list throws and no rows from this call are saved.
      for(WaWaiterLogDomain waWaiterLogDomain:waWaiterLogDomainList){
    	  waWaiterLog=createWaWaiterLog(waWaiterLogDomain);
    	  // Only the last item's code is kept. For domains A, B and C the method returns C's code,
    	  // and the other codes are not returned.
    	  code = waWaiterLog.getWaiterLogCode();
    	  waWaiterLogList.add(waWaiterLog);
      }
      saveWaiterLogBatchModel(waWaiterLogList);
      return code;
      }
    return null;
    }
    
    /**
     * 根据日志ID修改日志状态
     * @param waiterLogId
     * @throws ApiException 
     */
    @Override
    public void updateWaiterLogState(Integer waiterLogId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState is still passed on; the helper then returns silently without updating.
        if (null == waiterLogId) {
            return;
        }
        updateStateWaiterLogModel(waiterLogId, dataState, oldDataState, map);
    }
    
    
    /**
     * 根据日志Code修改日志状态
     * @param tenantCode
     * @param waiterLogCode
     * @throws ApiException 
     */
    @Override
    public void updateWaiterLogStateByCode(String tenantCode, String waiterLogCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both codes must be non-blank here; otherwise the call is a silent no-op instead of an
        // error.
        if (StringUtils.isBlank(waiterLogCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateWaiterLogModelByCode(tenantCode,waiterLogCode, dataState, oldDataState, map);
    }

    /**
     * 修改日志信息
     * @param waWaiterLogDomain
     * @throws ApiException 
     */
    @Override
    public void updateWaiterLog(WaWaiterLogDomain waWaiterLogDomain) throws ApiException {
        // The same tenant-code check as creation is applied before the stored row is loaded.
        String msg = checkWaiterLog(waWaiterLogDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("wa.WaWaiterLogServiceImpl.updateWaiterLog.checkWaiterLog",msg);
        }
        // A null id makes the lookup return null, which falls into the "数据为空" error below, as does
        // a lookup failure.
        WaWaiterLog oldWaWaiterLog = getWaiterLogModelById(waWaiterLogDomain.getWaiterLogId());
        if (null == oldWaWaiterLog) {
            throw new ApiException("wa.WaWaiterLogServiceImpl.updateWaiterLog.null","数据为空");
        }
        // Domain values are merged onto the loaded row, so fields the domain does not set keep
        // their stored values, depending on how copyAllPropertys treats them.
        WaWaiterLog waWaiterLog = makeWaiterLog(waWaiterLogDomain, oldWaWaiterLog);
        setWaiterLogUpdataDefault(waWaiterLog);
        // The write must affect exactly one row, otherwise ApiException is raised.
        updateWaiterLogModel(waWaiterLog);
    }
    
    /**
     * 根据Id获取日志信息
     * @param waiterLogId
     */
    @Override
    public WaWaiterLog getWaiterLog(Integer waiterLogId) {
        if (null == waiterLogId) {
            return null;
        }
        return getWaiterLogModelById(waiterLogId);
    }

    /**
     * 删除日志信息
     * @param waiterLogId
     * @throws ApiException 
     */
    @Override
    public void deleteWaiterLog(Integer waiterLogId) throws ApiException {
        if (null == waiterLogId) {
            return;
        }
        deleteWaiterLogModel(waiterLogId);
    }

    /**
     * 根据条件查询日志信息
     * @param map
     */
    @Override
    public QueryResult<WaWaiterLog> queryWaiterLogPage(Map<String, Object> map) {
        // The same map is used for both the list query and the count, so paging keys in it affect
        // the list while the count covers all matches.
        List<WaWaiterLog> lssdl = queryWaiterLogModelPage(map);
        QueryResult<WaWaiterLog> qr = new QueryResult<WaWaiterLog>();
        PageTools pt = new PageTools();
       
        // Only the record count is put into PageTools; the two values come from separate mapper
        // calls and may disagree if data changes between them.
        pt.setRecordCount(countWaiterLog(map));
        qr.setPageTools(pt);
        qr.setList(lssdl);
        return qr;
    }
    
    /**
     * 根据日志 code获取 日志信息
     * @param tenantCode
     * @param waiterLogCode
     */
    @Override
    public WaWaiterLog getWaiterLogByCode(String tenantCode,String waiterLogCode) throws ApiException {
        // Blank codes return null rather than throwing, matching the not-found result.
        if ( StringUtils.isBlank(waiterLogCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("waiterLogCode", waiterLogCode);
        return getWaiterLogModelByCode(map);
    }
    
    /**
     * 根据code删除日志信息
     * @param tenantCode
     * @param waiterLogCode
     */
    @Override
    public void deleteWaiterLogByCode(String tenantCode,String waiterLogCode) throws ApiException {
        // Blank codes are ignored silently; otherwise exactly one row for the tenant and code must
        // be deleted, or ApiException is raised.
        if (StringUtils.isBlank(waiterLogCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("waiterLogCode", waiterLogCode);
        delWaiterLogModelByCode(map);
    }

}
