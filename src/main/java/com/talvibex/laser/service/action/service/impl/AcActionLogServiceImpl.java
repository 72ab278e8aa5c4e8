/*
 * Stores and reads two kinds of records, action logs and action summaries, each through its own
 * mapper supplied by a setter. Each public method checks its arguments, copies a domain object
 * onto a model with BeanUtils, fills defaults and then calls a private helper that wraps exactly
 * one mapper call. Write helpers turn mapper exceptions and unexpected row counts into
 * ApiException. Read helpers log the failure and return null or 0 instead. The summary half
 * repeats the log half step for step, so a change to one usually belongs in the other as well.
 */
package com.talvibex.laser.service.action.service.impl;

import com.talvibex.laser.service.action.dao.AcActionLogMapper;
import com.talvibex.laser.service.action.dao.AcActionSummaryMapper;
import com.talvibex.laser.service.action.domain.AcActionLogDomain;
import com.talvibex.laser.service.action.domain.AcActionLogReDomain;
import com.talvibex.laser.service.action.domain.AcActionSummaryDomain;
import com.talvibex.laser.service.action.domain.AcActionSummaryReDomain;
import com.talvibex.laser.service.action.model.AcActionLog;
import com.talvibex.laser.service.action.model.AcActionSummary;
import com.talvibex.laser.service.action.service.AcActionLogService;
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

/**
 * The logger and getNo used below come from BaseServiceImpl; both mappers have to be injected
 * before any method runs, since nothing else assigns them.
 */
public class AcActionLogServiceImpl extends BaseServiceImpl implements AcActionLogService{


	/**
	 * Prefix for every log entry and ApiException code, followed by the method name and a suffix:
	 * ".ex" wraps a mapper exception, ".num" marks a row count other than one, and ".null" marks a
	 * state update that touched no rows.
	 */
	private static final String SYS_CODE = "ac.AcActionLogServiceImpl";


	/**
	 * Action log mapper; every log helper goes through it and it is assigned only by the setter
	 * below.
	 */
	private AcActionLogMapper acActionLogMapper;
	
	public void setAcActionLogMapper(AcActionLogMapper acActionLogMapper) {
		this.acActionLogMapper = acActionLogMapper;
	}


	/**
	 * Action summary mapper, used by the summary helpers the same way the log mapper is used by
	 * the log helpers.
	 */
	private AcActionSummaryMapper acActionSummaryMapper;
	
	public void setAcActionSummaryMapper(AcActionSummaryMapper acActionSummaryMapper) {
		this.acActionSummaryMapper = acActionSummaryMapper;
	}


    /**
     * 取得系统日期
     * 
     * @return
     */
    private Date getSysDate() {
       // The timestamp comes from the database via selectSysDate rather than the JVM clock; on
       // failure the error is logged and null is returned, and callers store that null as is.
       try {
    	   return acActionLogMapper.selectSysDate();
       } catch (Exception e) {
           this.logger.error(SYS_CODE + ".getSysDate", e);
       }
       return null;
    }

    /**
     * 检查对象
     * 
     * @param acActionLogDomain
     * @return
     */
	private String checkAcActionLog(AcActionLogDomain acActionLogDomain) {
		// A null domain yields the fixed message at once, so the tenant-code check below never
		// dereferences null.
		if (null == acActionLogDomain) {
			return "参数为空";
		}
		// Messages are appended with ";" separators and the empty string means valid; callers
		// treat any non-blank result as a rejection.
		String str = "";
		if (StringUtils.isBlank(acActionLogDomain.getTenantCode())) {
    		str += "TenantCode为空;";
    	}
		return str;
	}

	/**
	 * 设置对象默认参数
	 * 
	 * @param acActionLog
	 */
	private void setAcActionLogDefault(AcActionLog acActionLog) {
		if (null == acActionLog) {
			return;
		}
		// Only an unset state is defaulted to 0; a state the caller supplied is kept.
		if (null == acActionLog.getDataState()) {
			acActionLog.setDataState(0);
		}
		// One database time read serves both fields, so a new record gets equal gmtCreate and
		// gmtModified unless the caller preset gmtCreate.
		Date sysDate = this.getSysDate();
		if (null == acActionLog.getGmtCreate()) {
			acActionLog.setGmtCreate(sysDate);
		}		
		acActionLog.setGmtModified(sysDate);
		// A caller-supplied code is kept; only a blank one is replaced by getNo, keyed by type
		// names and the record's tenant code.
		if (StringUtils.isBlank(acActionLog.getActionLogCode())) {
			acActionLog.setActionLogCode(getNo(null, "AcActionLog", "acActionLog", acActionLog.getTenantCode()));
		}
	}

	/**
     * 按编码获取对象Code最大值
     * 
     * @return
     */
	private int getAcActionLogMaxCode() {
		// Stays 0 when the mapper call throws, so callers cannot tell a failure from an empty
		// table.
		int maxcode = 0;
		try {
			maxcode = acActionLogMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getAcActionLogMaxCode", e);
		}
		return maxcode;
	}

	/**
	 * 设置修改对象默认参数
	 * 
	 * @param acActionLog
	 */
	private void setAcActionLogUpdataDefault(AcActionLog acActionLog) {
		if (null == acActionLog) {
			return;
		}
		// Only gmtModified is refreshed on update; gmtCreate and the code keep the values loaded
		// from the stored row.
		acActionLog.setGmtModified(this.getSysDate());
	}

	private void saveAcActionLogModel(AcActionLog acActionLog) throws ApiException {
		if (null == acActionLog) {
			return;
		}
		try {
			// Insert failures become ApiException with the ".ex" code; no row count is checked
			// here, unlike the update and delete helpers.
			acActionLogMapper.insert(acActionLog);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveAcActionLogModel.ex", e);
		}
	}

	private void saveAcActionLogBatchModel(List<AcActionLog> acActionLogList) throws ApiException {
		// A null or empty list is a no-op, so the mapper's batch insert is never called with
		// nothing to insert.
		if (null == acActionLogList || acActionLogList.isEmpty()) {
			return;
		}
		try {
			acActionLogMapper.insertBatch(acActionLogList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveAcActionLogBatchModel.ex", e);
		}
	}

	private AcActionLog getAcActionLogModelById(Integer actionLogId) {
		if (null == actionLogId) {
			return null;
		}
		try {
			// Any mapper exception is logged and turned into null, so "not found" and "query
			// failed" look the same to callers.
			return acActionLogMapper.selectByPrimaryKey(actionLogId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getAcActionLogModelById", e);
			return null;
		}
	}

	private AcActionLog getAcActionLogModelByCode(Map<String, Object> paramMap) {
		// A null or empty key map returns null without a query, so the mapper is never asked to
		// match on no keys.
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
			return acActionLogMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getAcActionLogModelByCode", e);
			return null;
		}
	}

    /**
     * 通过Code删除对象
     *
     * @param paramMap(tenantCode:商户ID,actionLogCode:编码)
     */
    private void delAcActionLogModelByCode(Map<String, Object> paramMap)  {
        // An empty key map does nothing; the public caller always fills tenantCode and
        // actionLogCode.
        if(null == paramMap || paramMap.isEmpty()){
            return;
        }

        int num = 0;
        try {
            num = acActionLogMapper.delByCode(paramMap);
        }catch (Exception ex){
            throw new ApiException(SYS_CODE+".delAcActionLogModelByCode.ex",ex);
        }
        // Exactly one row must go; zero matches or several matches both raise the ".num"
        // ApiException.
        if(1!=num){
            throw new ApiException(SYS_CODE+".delAcActionLogModelByCode.num");
        }
    }
	
	private void deleteAcActionLogModel(Integer actionLogId) throws ApiException {
		if (null == actionLogId) {
			return;
		}
		int num = 0;
		try {
			num = acActionLogMapper.deleteByPrimaryKey(actionLogId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteAcActionLogModel.ex", e);
		}
		// Same one-row rule as the delete by code: a missing id raises ".num" rather than passing
		// silently.
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteAcActionLogModel.num");
		}
	}

	private void updateAcActionLogModel(AcActionLog acActionLog) throws ApiException {
		if (null == acActionLog) {
			return;
		}
		int num = 0;
		try {
			num = acActionLogMapper.updateByPrimaryKey(acActionLog);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateAcActionLogModel.ex", e);
		}
		// The update must touch exactly one row, so updating an id that vanished after it was
		// loaded raises ".num".
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateAcActionLogModel.num");
		}
	}
	
	private void updateStateAcActionLogModel(Integer actionLogId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// A missing id or target state skips the update silently; oldDataState may be null and is
		// still put into the map.
		if (null == actionLogId || null == dataState) {
			return;
		}
		Map<String, Object> tempParamMap = new HashMap<String, Object>();
		tempParamMap.put("actionLogId", actionLogId);
    	tempParamMap.put("dataState", dataState);
    	tempParamMap.put("oldDataState", oldDataState);
		// Caller entries are added after the fixed keys and overwrite them: with dataState 1 and
		// paramMap {"dataState": 2}, the mapper receives 2.
		if (null != paramMap && !paramMap.isEmpty()) {
			tempParamMap.putAll(paramMap);
        }
		int num = 0;
		try {
			num = acActionLogMapper.updateStateByPrimaryKey(tempParamMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateAcActionLogModel.ex", e);
		}
		// Unlike the other writes, any positive count is accepted here, so a state change matching
		// several rows does not fail; only zero rows raises ".null".
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateAcActionLogModel.null");
		}
	}

	private void updateStateAcActionLogModelByCode(String tenantCode, String actionLogCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		// tenantCode is not checked here, so a null tenant would reach the mapper; the public
		// wrapper rejects a blank tenant first.
		if (StringUtils.isBlank(actionLogCode) || null == dataState) {
			return;
		}
		Map<String, Object> tempParamMap = new HashMap<String, Object>();
		tempParamMap.put("tenantCode", tenantCode);
		tempParamMap.put("actionLogCode", actionLogCode);
    	tempParamMap.put("dataState", dataState);
    	tempParamMap.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			tempParamMap.putAll(paramMap);
        }
		int num = 0;
		try {
			num = acActionLogMapper.updateStateByCode(tempParamMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateAcActionLogModelByCode.ex", e);
		}
		// Zero matching rows, for example when the stored state differs from the oldDataState that
		// was passed, raises ".null".
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateAcActionLogModelByCode.null");
		}
	}

	private AcActionLog makeAcActionLog(AcActionLogDomain acActionLogDomain, AcActionLog oldAcActionLog) {
		if (null == acActionLogDomain) {
            return null;
        }
		// An update starts from the stored row and a create starts from a new object; in both
		// cases the first BeanUtils argument is the object filled and returned.
		AcActionLog acActionLog = oldAcActionLog;
		if (null == acActionLog) {
			acActionLog = new AcActionLog();
		}
		try {
			 // A copy failure is logged and null is returned, and the create and update paths pass
			 // that null on to the default and write helpers.
			 BeanUtils.copyAllPropertys(acActionLog, acActionLogDomain);
			return acActionLog;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeAcActionLog", e);
		}
		return null;
	}

    private AcActionLogReDomain makeAcActionLogReDomain(AcActionLog acActionLog) {
        if (null == acActionLog) {
            return null;
        }
        // Builds a fresh return object from the model by the same property copy; a null model or a
        // copy failure gives null.
        AcActionLogReDomain acActionLogReDomain = new AcActionLogReDomain();
        try {
            BeanUtils.copyAllPropertys(acActionLogReDomain, acActionLog);
            return acActionLogReDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeAcActionLogReDomain", e);
		}
		return null;
    }

	private List<AcActionLog> queryAcActionLogModelPage(Map<String, Object> paramMap) {
		try {
			// The map is handed to the mapper unchanged, so filter and paging keys are whatever
			// the mapper's query reads; a failure yields null.
			return acActionLogMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryAcActionLogModel", e);
			return null;
		}
	}

	private int countAcActionLog(Map<String, Object> paramMap) {
		int count = 0;
		try {
			// Counts with the same map as the query; a failure is logged and counted as 0.
			count = acActionLogMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countAcActionLog", e);
		}
		return count;
	}

    /**
     * Shared by the single and batch save: validates, builds and defaults one model without
     * persisting it, so each batch entry gets its own timestamp read and code.
     */
    private AcActionLog createAcActionLog(AcActionLogDomain acActionLogDomain) {
        String errMsg = this.checkAcActionLog(acActionLogDomain);
        if (StringUtils.isNotBlank(errMsg)) {
			// The error code names saveAcActionLog even when the batch save is the caller.
			throw new ApiException(SYS_CODE+".saveAcActionLog.checkAcActionLog", errMsg);
        }
        AcActionLog acActionLog = this.makeAcActionLog(acActionLogDomain, null);
        this.setAcActionLogDefault(acActionLog);
        return acActionLog;
    }

	/**
	 * 检查对象
	 * 
	 * @param acActionSummaryDomain
	 * @return
	 */
	private String checkAcActionSummary(AcActionSummaryDomain acActionSummaryDomain) {
		// Same rule as the log check: null gives a fixed message, and a blank tenant code is the
		// only field rule.
		if (null == acActionSummaryDomain) {
			return "参数为空";
		}
		String str = "";
		if (StringUtils.isBlank(acActionSummaryDomain.getTenantCode())) {
    		str += "TenantCode为空;";
    	}
		return str;
	}

	/**
	 * 设置对象默认参数
	 * 
	 * @param acActionSummary
	 */
	private void setAcActionSummaryDefault(AcActionSummary acActionSummary) {
		if (null == acActionSummary) {
			return;
		}
		// Defaults mirror the log side: state 0 if unset, one shared database time for both
		// timestamps, and a getNo code only when blank.
		if (null == acActionSummary.getDataState()) {
			acActionSummary.setDataState(0);
		}
		Date sysDate = this.getSysDate();
		if (null == acActionSummary.getGmtCreate()) {
			acActionSummary.setGmtCreate(sysDate);
		}		
		acActionSummary.setGmtModified(sysDate);
		if (StringUtils.isBlank(acActionSummary.getActionSummaryCode())) {
			acActionSummary.setActionSummaryCode(getNo(null, "AcActionSummary", "acActionSummary", acActionSummary.getTenantCode()));
		}
	}

	/**
     * 按编码获取对象Code最大值
     * 
     * @return
     */
	private int getAcActionSummaryMaxCode() {
		// Returns 0 both for a failed call and for a mapper result of 0.
		int maxcode = 0;
		try {
			maxcode = acActionSummaryMapper.getMaxCode();
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getAcActionSummaryMaxCode", e);
		}
		return maxcode;
	}

	/**
	 * 设置修改对象默认参数
	 * 
	 * @param acActionSummary
	 */
	private void setAcActionSummaryUpdataDefault(AcActionSummary acActionSummary) {
		if (null == acActionSummary) {
			return;
		}
		// Only the modification time changes, so fields loaded from the stored summary stay as
		// they were.
		acActionSummary.setGmtModified(this.getSysDate());
	}

	private void saveAcActionSummaryModel(AcActionSummary acActionSummary) throws ApiException {
		if (null == acActionSummary) {
			return;
		}
		try {
			// Insert errors are wrapped in ApiException; the insert's row count is not examined.
			acActionSummaryMapper.insert(acActionSummary);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveAcActionSummaryModel.ex", e);
		}
	}

	private void saveAcActionSummaryBatchModel(List<AcActionSummary> acActionSummaryList) throws ApiException {
		// The whole list goes to the mapper in a single insertBatch call, and a null or empty list
		// is skipped.
		if (null == acActionSummaryList || acActionSummaryList.isEmpty()) {
			return;
		}
		try {
			acActionSummaryMapper.insertBatch(acActionSummaryList);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".saveAcActionSummaryBatchModel.ex", e);
		}
	}

	private AcActionSummary getAcActionSummaryModelById(Integer actionSummaryId) {
		if (null == actionSummaryId) {
			return null;
		}
		try {
			// Exceptions are logged and swallowed, so a lookup by id returns null both on a miss
			// and on an error.
			return acActionSummaryMapper.selectByPrimaryKey(actionSummaryId);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getAcActionSummaryModelById", e);
			return null;
		}
	}

	private AcActionSummary getAcActionSummaryModelByCode(Map<String, Object> paramMap) {
		if (null == paramMap || paramMap.isEmpty()) {
			return null;
		}
		try {
			return acActionSummaryMapper.getByCode(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".getAcActionSummaryModelByCode", e);
			return null;
		}
	}

    /**
     * 通过Code删除对象
     *
     * @param paramMap(tenantCode:商户ID,actionSummaryCode:编码)
     */
    private void delAcActionSummaryModelByCode(Map<String, Object> paramMap)  {
        // The public caller always supplies tenantCode and actionSummaryCode, so an empty map is
        // only reachable from inside this class.
        if(null == paramMap || paramMap.isEmpty()){
            return;
        }

        int num = 0;
        try {
            num = acActionSummaryMapper.delByCode(paramMap);
        }catch (Exception ex){
            throw new ApiException(SYS_CODE+".delAcActionSummaryModelByCode.ex",ex);
        }
        // Zero or more than one deleted summary is reported as ".num".
        if(1!=num){
            throw new ApiException(SYS_CODE+".delAcActionSummaryModelByCode.num");
        }
    }
	
	private void deleteAcActionSummaryModel(Integer actionSummaryId) throws ApiException {
		if (null == actionSummaryId) {
			return;
		}
		int num = 0;
		try {
			// The delete is expected to hit exactly one summary row; any other count raises
			// ".num".
			num = acActionSummaryMapper.deleteByPrimaryKey(actionSummaryId);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".deleteAcActionSummaryModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".deleteAcActionSummaryModel.num");
		}
	}

	private void updateAcActionSummaryModel(AcActionSummary acActionSummary) throws ApiException {
		if (null == acActionSummary) {
			return;
		}
		int num = 0;
		try {
			// An update count other than one, for example when the id is absent, raises ".num".
			num = acActionSummaryMapper.updateByPrimaryKey(acActionSummary);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateAcActionSummaryModel.ex", e);
		}
		if (1 != num) {
			throw new ApiException(SYS_CODE + ".updateAcActionSummaryModel.num");
		}
	}
	
	private void updateStateAcActionSummaryModel(Integer actionSummaryId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (null == actionSummaryId || null == dataState) {
			return;
		}
		Map<String, Object> tempParamMap = new HashMap<String, Object>();
		tempParamMap.put("actionSummaryId", actionSummaryId);
    	tempParamMap.put("dataState", dataState);
    	tempParamMap.put("oldDataState", oldDataState);
		// Entries in paramMap override actionSummaryId, dataState and oldDataState because putAll
		// runs after those puts.
		if (null != paramMap && !paramMap.isEmpty()) {
			tempParamMap.putAll(paramMap);
        }
		int num = 0;
		try {
			num = acActionSummaryMapper.updateStateByPrimaryKey(tempParamMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateAcActionSummaryModel.ex", e);
		}
		// Several updated rows pass and only zero rows fails, in line with the log-side state
		// update.
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateAcActionSummaryModel.null");
		}
	}

	private void updateStateAcActionSummaryModelByCode(String tenantCode, String actionSummaryCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
		if (StringUtils.isBlank(actionSummaryCode) || null == dataState) {
			return;
		}
		// The tenant code goes into the map unchecked, so it may be null when this helper is
		// called other than from its public wrapper.
		Map<String, Object> tempParamMap = new HashMap<String, Object>();
		tempParamMap.put("tenantCode", tenantCode);
		tempParamMap.put("actionSummaryCode", actionSummaryCode);
    	tempParamMap.put("dataState", dataState);
    	tempParamMap.put("oldDataState", oldDataState);
		if (null != paramMap && !paramMap.isEmpty()) {
			tempParamMap.putAll(paramMap);
        }
		int num = 0;
		try {
			num = acActionSummaryMapper.updateStateByCode(tempParamMap);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE + ".updateStateAcActionSummaryModelByCode.ex", e);
		}
		if (num <= 0) {
			throw new ApiException(SYS_CODE + ".updateStateAcActionSummaryModelByCode.null");
		}
	}

	private AcActionSummary makeAcActionSummary(AcActionSummaryDomain acActionSummaryDomain, AcActionSummary oldAcActionSummary) {
		if (null == acActionSummaryDomain) {
            return null;
        }
		// Reusing the stored summary means the domain is copied on top of the persisted values
		// during an update.
		AcActionSummary acActionSummary = oldAcActionSummary;
		if (null == acActionSummary) {
			acActionSummary = new AcActionSummary();
		}
		try {
			 BeanUtils.copyAllPropertys(acActionSummary, acActionSummaryDomain);
			return acActionSummary;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeAcActionSummary", e);
		}
		return null;
	}

    /**
     * Converts a stored summary into its return type by property copy; on failure the error is
     * logged and null comes back.
     */
    private AcActionSummaryReDomain makeAcActionSummaryReDomain(AcActionSummary acActionSummary) {
        if (null == acActionSummary) {
            return null;
        }
        AcActionSummaryReDomain acActionSummaryReDomain = new AcActionSummaryReDomain();
        try {
            BeanUtils.copyAllPropertys(acActionSummaryReDomain, acActionSummary);
            return acActionSummaryReDomain;
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".makeAcActionSummaryReDomain", e);
		}
		return null;
    }

	private List<AcActionSummary> queryAcActionSummaryModelPage(Map<String, Object> paramMap) {
		try {
			// Returns the mapper's list, or null after logging if the query throws.
			return acActionSummaryMapper.query(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".queryAcActionSummaryModel", e);
			return null;
		}
	}

	private int countAcActionSummary(Map<String, Object> paramMap) {
		int count = 0;
		try {
			// A count failure is logged and reported as 0.
			count = acActionSummaryMapper.count(paramMap);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".countAcActionSummary", e);
		}
		return count;
	}

    /**
     * Validation happens before anything is built, so a rejected domain throws before getNo or the
     * database time is read.
     */
    private AcActionSummary createAcActionSummary(AcActionSummaryDomain acActionSummaryDomain) {
        String errMsg = this.checkAcActionSummary(acActionSummaryDomain);
        if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE+".saveAcActionSummary.checkAcActionSummary", errMsg);
        }
        AcActionSummary acActionSummary = this.makeAcActionSummary(acActionSummaryDomain, null);
        this.setAcActionSummaryDefault(acActionSummary);
        return acActionSummary;
    }

    
    /**
     * Returns the stored code, either the one the caller supplied or the one getNo generated.
     */
    public String saveAcActionLog(AcActionLogDomain acActionLogDomain) throws ApiException {
        AcActionLog acActionLog = this.createAcActionLog(acActionLogDomain);
        this.saveAcActionLogModel(acActionLog);
        return acActionLog.getActionLogCode();
    }

    
    public String saveAcActionLogBatch(List<AcActionLogDomain> acActionLogDomainList) throws ApiException {
        // A null or empty list returns null, not the empty string used as the loop's start value.
        if (null == acActionLogDomainList || acActionLogDomainList.isEmpty()) {
            return null;
        }
        List<AcActionLog> acActionLogList = new ArrayList<AcActionLog>();
        String result = "";
        // Every entry is validated and built before the single batch insert, so one invalid entry
        // throws before any row is written.
        for (AcActionLogDomain acActionLogDomain : acActionLogDomainList) {
            AcActionLog acActionLog = this.createAcActionLog(acActionLogDomain);
            // Overwritten on each pass, so only the last code survives: for entries coded A, B and
            // C, the method returns C.
            result = acActionLog.getActionLogCode();
            acActionLogList.add(acActionLog);
        }
        this.saveAcActionLogBatchModel(acActionLogList);
        return result;
    }

    
    public void updateAcActionLogState(Integer actionLogId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // A null dataState passes this check but makes the helper return without updating and
        // without an error.
        if (null == actionLogId) {
            return;
        }
        this.updateStateAcActionLogModel(actionLogId, dataState, oldDataState, paramMap);
    }

    
    public void updateAcActionLogStateByCode(String tenantCode, String actionLogCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        // Both codes are required here, which also guards the helper, since the helper checks only
        // the action log code.
        if (StringUtils.isBlank(actionLogCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateAcActionLogModelByCode(tenantCode, actionLogCode, dataState, oldDataState, paramMap);
    }

    
    public void updateAcActionLog(AcActionLogDomain acActionLogDomain) throws ApiException {
		String errMsg = this.checkAcActionLog(acActionLogDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE+".updateAcActionLog.checkAcActionLog", errMsg);
		}
		// A null actionLogId makes the lookup return null, so it fails with the same "数据为空" error
		// as an id with no row.
		AcActionLog oldAcActionLog = this.getAcActionLogModelById(acActionLogDomain.getActionLogId());
		if (null == oldAcActionLog) {
			throw new ApiException(SYS_CODE + ".updateAcActionLog.null", "数据为空");
		}
		// The domain is merged onto the loaded row before gmtModified is refreshed, so the
		// timestamp set here wins over any value copied from the domain.
		AcActionLog acActionLog = this.makeAcActionLog(acActionLogDomain, oldAcActionLog);
		this.setAcActionLogUpdataDefault(acActionLog);
		this.updateAcActionLogModel(acActionLog);
    }

    
    /**
     * Returns the stored model itself rather than the return type built by
     * makeAcActionLogReDomain.
     */
    public AcActionLog getAcActionLog(Integer actionLogId) {
        if (null == actionLogId) {
            return null;
        }
        return this.getAcActionLogModelById(actionLogId);
    }

    
    public void deleteAcActionLog(Integer actionLogId) throws ApiException {
        if (null == actionLogId) {
            return;
        }
        this.deleteAcActionLogModel(actionLogId);
    }

    
    public QueryResult<AcActionLog> queryAcActionLogPage(Map<String, Object> paramMap) {
        // List and total come from two separate mapper calls on the same map; if the query fails
        // the list is null while the count still comes from its own call.
        List<AcActionLog> list = this.queryAcActionLogModelPage(paramMap);
        QueryResult<AcActionLog> result = new QueryResult<AcActionLog>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools; other paging fields keep whatever defaults
        // PageTools has.
        pageTools.setRecordCount(this.countAcActionLog(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    
    public AcActionLog getAcActionLogByCode(String tenantCode, String actionLogCode) throws ApiException {
        // A blank code or tenant returns null without touching the database.
        if (StringUtils.isBlank(actionLogCode) || StringUtils.isBlank(tenantCode)) {
        	return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("actionLogCode", actionLogCode);
        return this.getAcActionLogModelByCode(paramMap);
    }

    
    public void deleteAcActionLogByCode(String tenantCode, String actionLogCode) throws ApiException {
        // A blank code or tenant returns quietly; otherwise exactly one matching row must be
        // deleted or ApiException is thrown.
        if (StringUtils.isBlank(actionLogCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("actionLogCode", actionLogCode);
        this.delAcActionLogModelByCode(paramMap);
    }
    
    /**
     * Validates, builds and inserts one summary, then returns its supplied or generated code.
     */
    public String saveAcActionSummary(AcActionSummaryDomain acActionSummaryDomain) throws ApiException {
        AcActionSummary acActionSummary = this.createAcActionSummary(acActionSummaryDomain);
        this.saveAcActionSummaryModel(acActionSummary);
        return acActionSummary.getActionSummaryCode();
    }

    
    /**
     * The empty-list and last-code rules of the log batch save apply here too, with one
     * insertBatch call for the whole list.
     */
    public String saveAcActionSummaryBatch(List<AcActionSummaryDomain> acActionSummaryDomainList) throws ApiException {
        if (null == acActionSummaryDomainList || acActionSummaryDomainList.isEmpty()) {
            return null;
        }
        List<AcActionSummary> acActionSummaryList = new ArrayList<AcActionSummary>();
        String result = "";
        for (AcActionSummaryDomain acActionSummaryDomain : acActionSummaryDomainList) {
            AcActionSummary acActionSummary = this.createAcActionSummary(acActionSummaryDomain);
            result = acActionSummary.getActionSummaryCode();
            acActionSummaryList.add(acActionSummary);
        }
        this.saveAcActionSummaryBatchModel(acActionSummaryList);
        return result;
    }

    
    /**
     * Only a null id is rejected here; a null dataState is ignored without error inside the
     * helper.
     */
    public void updateAcActionSummaryState(Integer actionSummaryId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == actionSummaryId) {
            return;
        }
        this.updateStateAcActionSummaryModel(actionSummaryId, dataState, oldDataState, paramMap);
    }

    
    /**
     * Requires both tenant and summary codes before delegating to the code-based state update.
     */
    public void updateAcActionSummaryStateByCode(String tenantCode, String actionSummaryCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(actionSummaryCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateAcActionSummaryModelByCode(tenantCode, actionSummaryCode, dataState, oldDataState, paramMap);
    }

    
    /**
     * A missing id or an absent row raises ".null" with "数据为空"; otherwise the domain is merged
     * onto the stored summary and the row must update exactly once.
     */
    public void updateAcActionSummary(AcActionSummaryDomain acActionSummaryDomain) throws ApiException {
		String errMsg = this.checkAcActionSummary(acActionSummaryDomain);
		if (StringUtils.isNotBlank(errMsg)) {
			throw new ApiException(SYS_CODE+".updateAcActionSummary.checkAcActionSummary", errMsg);
		}
		AcActionSummary oldAcActionSummary = this.getAcActionSummaryModelById(acActionSummaryDomain.getActionSummaryId());
		if (null == oldAcActionSummary) {
			throw new ApiException(SYS_CODE + ".updateAcActionSummary.null", "数据为空");
		}
		AcActionSummary acActionSummary = this.makeAcActionSummary(acActionSummaryDomain, oldAcActionSummary);
		this.setAcActionSummaryUpdataDefault(acActionSummary);
		this.updateAcActionSummaryModel(acActionSummary);
    }

    
    /**
     * Returns the stored model, or null for a null id, a missing row or a failed lookup.
     */
    public AcActionSummary getAcActionSummary(Integer actionSummaryId) {
        if (null == actionSummaryId) {
            return null;
        }
        return this.getAcActionSummaryModelById(actionSummaryId);
    }

    
    /**
     * A null id is ignored; any id that does not delete exactly one row raises ApiException.
     */
    public void deleteAcActionSummary(Integer actionSummaryId) throws ApiException {
        if (null == actionSummaryId) {
            return;
        }
        this.deleteAcActionSummaryModel(actionSummaryId);
    }

    
    /**
     * recordCount is the total matching the map's filters, not the size of the returned page.
     */
    public QueryResult<AcActionSummary> queryAcActionSummaryPage(Map<String, Object> paramMap) {
        List<AcActionSummary> list = this.queryAcActionSummaryModelPage(paramMap);
        QueryResult<AcActionSummary> result = new QueryResult<AcActionSummary>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countAcActionSummary(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    
    /**
     * Looks up by the tenant and summary code pair; blank input or a failed query gives null.
     */
    public AcActionSummary getAcActionSummaryByCode(String tenantCode, String actionSummaryCode) throws ApiException {
        if (StringUtils.isBlank(actionSummaryCode) || StringUtils.isBlank(tenantCode)) {
        	return null;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("actionSummaryCode", actionSummaryCode);
        return this.getAcActionSummaryModelByCode(paramMap);
    }

    
    /**
     * Deletes by tenant and summary code and requires exactly one matching row; blank input does
     * nothing.
     */
    public void deleteAcActionSummaryByCode(String tenantCode, String actionSummaryCode) throws ApiException {
        if (StringUtils.isBlank(actionSummaryCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("actionSummaryCode", actionSummaryCode);
        this.delAcActionSummaryModelByCode(paramMap);
    }
    
    
}
