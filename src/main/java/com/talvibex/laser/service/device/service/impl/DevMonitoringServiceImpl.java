/*
 * Manages device monitoring records through DevMonitoringMapper, with thin public methods that
 * hand off to private helpers. Reads, counts and the date lookup log their errors and return null
 * or 0, while writes wrap errors in ApiException. Saving and updating follow one order: check the
 * domain object, copy it onto a model with makeMonitoring, stamp defaults and timestamps, then
 * write. The mapper and DevMonitoringHistoryService are set through setters, and both must be set
 * before any call reaches them. One updateMonitoring overload also records a history entry after
 * the update.
 */
package com.talvibex.laser.service.device.service.impl;

import com.talvibex.laser.service.device.dao.DevMonitoringMapper;
import com.talvibex.laser.service.device.domain.DevMonitoringDomain;
import com.talvibex.laser.service.device.domain.DevMonitoringHistoryDomain;
import com.talvibex.laser.service.device.model.DevMonitoring;
import com.talvibex.laser.service.device.service.DevMonitoringHistoryService;
import com.talvibex.laser.service.device.service.DevMonitoringService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DevMonitoringServiceImpl extends BaseServiceImpl implements DevMonitoringService {
	/**
	 * Prefix for every error code and log key in this class, e.g.
	 * "device.DevMonitoringServiceImpl.saveMonitoring.checkMonitoring".
	 */
	private static final String SYS_CODE = "device.DevMonitoringServiceImpl";

    private DevMonitoringMapper devMonitoringMapper;

	public void setDevMonitoringMapper(DevMonitoringMapper devMonitoringMapper) {
		this.devMonitoringMapper = devMonitoringMapper;
	}
	
	
	
	/**
	 * Used only by saveMonitoringHistoryModel, which runs only from the two-argument
	 * updateMonitoring.
	 */
	private DevMonitoringHistoryService devMonitoringHistoryService;
	public void setDevMonitoringHistoryService(DevMonitoringHistoryService devMonitoringHistoryService) {
		this.devMonitoringHistoryService = devMonitoringHistoryService;
	}



	/**
	 * Takes the current date from the mapper instead of the local clock. On any error it logs and
	 * returns null, so callers may store null timestamps.
	 */
	private Date getSysDate() {
        try {
            return this.devMonitoringMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

 
    /**
     * Only null input is rejected; any non-null domain object passes with an empty message.
     * Callers treat a non-blank result as failure and throw ApiException carrying it.
     */
    private String checkMonitoring(DevMonitoringDomain devMonitoringDomain) {
        String resultMsg = "";
        if (null == devMonitoringDomain) {
            return "参数为空";
        }
        return resultMsg;
    }

    /**
     * Fills values for a new row: dataState 0 when unset, gmtCreate when unset, gmtModified
     * always, and a code from createUUIDString when the code is blank. getSysDate is called once
     * per timestamp, so gmtCreate and gmtModified come from two separate lookups.
     */
    private void setMonitoringDefault(DevMonitoring devMonitoring) {
        if (null == devMonitoring) {
            return;
        }
        if (null == devMonitoring.getDataState()) {
            devMonitoring.setDataState(0);
        }
        if (null == devMonitoring.getGmtCreate()) {
            devMonitoring.setGmtCreate(getSysDate());
        }
        devMonitoring.setGmtModified(getSysDate());
        if (StringUtils.isBlank(devMonitoring.getMonitoringCode())) {
            devMonitoring.setMonitoringCode(createUUIDString());
        }
    }

    private int getMonitoringMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.devMonitoringMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getMonitoringMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep whatever the copy left
     * on the model.
     */
    private void setMonitoringUpdataDefault(DevMonitoring devMonitoring) {
        if (null == devMonitoring) {
            return;
        }
        devMonitoring.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; mapper errors become ApiException with the
     * ".saveMonitoringModel.ex" code.
     */
    private void saveMonitoringModel(DevMonitoring devMonitoring) throws ApiException {
        if (null == devMonitoring) {
            return;
        }
        try {
            devMonitoringMapper.insert(devMonitoring);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".saveMonitoringModel.ex", e);
        } 
    }

    /**
     * Returns null for a null id, for no matching row and for a logged query error, so callers
     * cannot tell these apart; updateMonitoring treats any null as missing data.
     */
    private DevMonitoring getMonitoringModelById(Integer monitoringId) {
        if (null == monitoringId) {
            return null;
        }
        try {
            return this.devMonitoringMapper.selectByPrimaryKey(monitoringId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getMonitoringModelById", e);
        }
        return null;
    }

    /**
     * A null or empty map returns null without a query; otherwise the map goes to getByCode
     * unchanged and errors are logged and returned as null.
     */
    public DevMonitoring getMonitoringModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.devMonitoringMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getMonitoringModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: a code that matches nothing gives delCount 0, and a code
     * that matches more than one row also throws ".num". No throws clause is declared, so
     * ApiException must be unchecked. An empty map deletes nothing and returns quietly.
     */
    public void delMonitoringModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delCount = 0;
        try {
            delCount = devMonitoringMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delMonitoringModelByCode.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE+".delMonitoringModelByCode.num");
        }
    }

    /**
     * Same one-row rule as delMonitoringModelByCode, keyed by primary key; a null id returns
     * without deleting.
     */
    private void deleteMonitoringModel(Integer monitoringId) throws ApiException {
        if (null == monitoringId) {
            return;
        }
        int delCount = 0;
        try {
            delCount = devMonitoringMapper.deleteByPrimaryKey(monitoringId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deleteMonitoringModel.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE+".deleteMonitoringModel.num");
        }
    }

    /**
     * Unlike the delete and state helpers, the affected-row count is not checked, so updating a
     * row that no longer exists raises nothing here.
     */
    private void updateMonitoringModel(DevMonitoring devMonitoring) throws ApiException {
        if (null == devMonitoring) {
            return;
        }
        try {
            devMonitoringMapper.updateByPrimaryKeySelective(devMonitoring);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateMonitoringModel.ex", e);
        }
    }

    /**
     * The mapper gets monitoringId, dataState and oldDataState in one map, and oldDataState may be
     * null. A null id or new state returns without updating, while zero updated rows raises
     * ".updateStateMonitoringModel.null".
     */
    private void updateStateMonitoringModel(Integer monitoringId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == monitoringId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("monitoringId", monitoringId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int updateCount = 0;
        try {
            updateCount = devMonitoringMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStateMonitoringModel.ex", e);
        }
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE+".updateStateMonitoringModel.null");
        }
    }

    /**
     * With no target a fresh DevMonitoring is created; otherwise the given object is filled in
     * place and returned, so the caller's reference and the result are one instance. A copy error
     * is logged and yields null, and the later save and update helpers then skip the write.
     */
    private DevMonitoring makeMonitoring(DevMonitoringDomain devMonitoringDomain, DevMonitoring devMonitoring) {
        if (null == devMonitoringDomain) {
            return null;
        }
        if (null == devMonitoring) {
            devMonitoring = new DevMonitoring();
        }
        try {
        	BeanUtils.copyAllPropertys(devMonitoring, devMonitoringDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeMonitoring", e);
            return null;
        }
        return devMonitoring;
    }

    /**
     * Errors are logged and return null rather than an empty list.
     */
    private List<DevMonitoring> queryMonitoringModelPage(Map<String, Object> map) {
        try {
            return devMonitoringMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryMonitoringModel", e);
            return null;
        }
    }

    /**
     * Takes the same filter map as the page query; a count error is logged and gives 0.
     */
    private int countMonitoring(Map<String, Object> map) {
        int count = 0;
        try {
            count = devMonitoringMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countMonitoring", e);
        }
        return count;
    }

    /**
     * Returns the stored code: the caller's code if non-blank, else the one set in
     * setMonitoringDefault.
     */
    public String saveMonitoring(DevMonitoringDomain devMonitoringDomain) throws ApiException {
        String checkMsg = checkMonitoring(devMonitoringDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".saveMonitoring.checkMonitoring", checkMsg);
        }
        DevMonitoring devMonitoring = makeMonitoring(devMonitoringDomain, null);
        setMonitoringDefault(devMonitoring);
        saveMonitoringModel(devMonitoring);
        return devMonitoring.getMonitoringCode();
    }

    public void updateMonitoringState(Integer monitoringId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateMonitoringModel(monitoringId, dataState, oldDataState);
    }

    /**
     * The loaded row is the copy target, so a field the copy does not set keeps its stored value
     * in the update.
     */
    public void updateMonitoring(DevMonitoringDomain devMonitoringDomain) throws ApiException {
        String checkMsg = checkMonitoring(devMonitoringDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateMonitoring.checkMonitoring", checkMsg);
        }
        DevMonitoring oldDevMonitoring =getMonitoringModelById(devMonitoringDomain.getMonitoringId());
        if (null == oldDevMonitoring) {
            throw new ApiException(SYS_CODE+".updateMonitoring.null", "数据为空");
        }
        DevMonitoring devMonitoring = makeMonitoring(devMonitoringDomain, oldDevMonitoring);
        setMonitoringUpdataDefault(devMonitoring);
        updateMonitoringModel(devMonitoring);
    }

    public DevMonitoring getMonitoring(Integer monitoringId) {
        return getMonitoringModelById(monitoringId);
    }

    public void deleteMonitoring(Integer monitoringId) throws ApiException {
        deleteMonitoringModel(monitoringId);
    }

    /**
     * The list and the record count come from two separate mapper calls with the same map, and
     * only recordCount is set on PageTools. If the list query fails, the result holds a null list
     * but may still show a count.
     */
    public QueryResult<DevMonitoring> queryMonitoringPage(Map<String, Object> map) {
        List<DevMonitoring> list = queryMonitoringModelPage(map);
        QueryResult<DevMonitoring> result = new QueryResult();
        PageTools pt = new PageTools();
        pt.setRecordCount(countMonitoring(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    public DevMonitoring getMonitoringByCode(Map<String, Object> map) {
        return getMonitoringModelByCode(map);
    }

    public void delMonitoringByCode(Map<String, Object> map) throws ApiException {
        delMonitoringModelByCode(map);
    }

    /**
     * Same mapper query as the page view but with no count; returns null on error.
     */
    public List<DevMonitoring> queryMonitoringList(Map<String, Object> map) {
        List<DevMonitoring> list = queryMonitoringListModel(map);
        return list;
    }

    private List<DevMonitoring> queryMonitoringListModel(Map<String, Object> map) {
        try {
            return devMonitoringMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryMonitoringListModel", e);
            return null;
        }
    }

	// Stores the previous state of a monitoring record as a history entry
	private void saveMonitoringHistoryModel(DevMonitoring oldDevMonitoring,Integer relevantType) throws ApiException {
		// A null snapshot is ignored. Fields are copied into a new history domain, then
		// relevantType and relevantCode (the model's controllerPropertyCode) are set. Any failure,
		// including one inside the history service, becomes ApiException with the
		// ".saveMonitoringModel.ex" code.
		if (null == oldDevMonitoring) {
			return;
		}
		try {
			DevMonitoringHistoryDomain devMonitoringHistoryDomain = new DevMonitoringHistoryDomain();
			BeanUtils.copyAllPropertys(devMonitoringHistoryDomain, oldDevMonitoring);
			devMonitoringHistoryDomain.setRelevantType(relevantType);
			devMonitoringHistoryDomain.setRelevantCode(oldDevMonitoring.getControllerPropertyCode());
			devMonitoringHistoryService.saveMonitoringHistory(devMonitoringHistoryDomain);
		} catch (Exception e) {
			throw new ApiException(SYS_CODE+".saveMonitoringModel.ex", e);
		}
	}

	/**
	 * Runs the same steps as the one-argument updateMonitoring, then adds a history entry.
	 * makeMonitoring fills and returns oldDevMonitoring itself, so after the update that object
	 * holds the copied values and the new gmtModified, and the history entry receives those.
	 */
	@Override
	public void updateMonitoring(DevMonitoringDomain devMonitoringDomain, Integer relevantType) throws ApiException {
        String checkMsg = checkMonitoring(devMonitoringDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updateMonitoring.checkMonitoring", checkMsg);
        }
        DevMonitoring oldDevMonitoring =getMonitoringModelById(devMonitoringDomain.getMonitoringId());
        if (null == oldDevMonitoring) {
            throw new ApiException(SYS_CODE+".updateMonitoring.null", "数据为空");
        }
        DevMonitoring devMonitoring = makeMonitoring(devMonitoringDomain, oldDevMonitoring);
        setMonitoringUpdataDefault(devMonitoring);
        updateMonitoringModel(devMonitoring);
        // The clearing must come after the update, which needs the id as its key; it makes these
        // two fields reach the history copy as null.
        oldDevMonitoring.setMonitoringId(null);
        oldDevMonitoring.setMonitoringCode(null);
        saveMonitoringHistoryModel(oldDevMonitoring,relevantType);
	}
    
    
}
