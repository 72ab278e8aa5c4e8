/*
 * Manages property history records through DevPropertyHistoryMapper in the same layout: public
 * methods hand off to private helpers, reads return null or 0 on logged errors, and writes raise
 * ApiException. Saves and updates check the domain, copy it onto a model, stamp defaults, then
 * write. Besides create, read, update, delete and paging, it offers an unpaged list through the
 * mapper's queryList and trend-chart rows as maps through queryTrendChartList.
 */
package com.talvibex.laser.service.device.service.impl;

import com.talvibex.laser.service.device.dao.DevPropertyHistoryMapper;
import com.talvibex.laser.service.device.domain.DevPropertyHistoryDomain;
import com.talvibex.laser.service.device.model.DevPropertyHistory;
import com.talvibex.laser.service.device.service.DevPropertyHistoryService;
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

public class DevPropertyHistoryServiceImpl extends BaseServiceImpl implements DevPropertyHistoryService {
	/**
	 * Prefix for every error code and log key here, e.g.
	 * "device.DevPropertyHistoryServiceImpl.savePropertyHistory.checkPropertyHistory".
	 */
	public static final String SYS_CODE = "device.DevPropertyHistoryServiceImpl";

    private DevPropertyHistoryMapper devPropertyHistoryMapper;
	public void setDevPropertyHistoryMapper(DevPropertyHistoryMapper devPropertyHistoryMapper) {
		this.devPropertyHistoryMapper = devPropertyHistoryMapper;
	}
	
	

	/**
	 * Takes the current date from the mapper, not the local clock. Errors are logged and give
	 * null, which then ends up in the timestamps.
	 */
	private Date getSysDate() {
        try {
            return this.devPropertyHistoryMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

 
    /**
     * Only null input fails; any non-null object passes with an empty message, and callers throw
     * ApiException on a non-blank result.
     */
    private String checkPropertyHistory(DevPropertyHistoryDomain devPropertyHistoryDomain) {
        String resultMsg = "";
        if (null == devPropertyHistoryDomain) {
            return "参数为空";
        }
        return resultMsg;
    }

    /**
     * For a new row: dataState 0 and gmtCreate when unset, gmtModified always. propertyCode comes
     * from createUUIDString only when blank, so a code supplied by the domain is kept.
     */
    private void setPropertyHistoryDefault(DevPropertyHistory devPropertyHistory) {
        if (null == devPropertyHistory) {
            return;
        }
        if (null == devPropertyHistory.getDataState()) {
            devPropertyHistory.setDataState(0);
        }
        if (null == devPropertyHistory.getGmtCreate()) {
            devPropertyHistory.setGmtCreate(getSysDate());
        }
        devPropertyHistory.setGmtModified(getSysDate());
        if (StringUtils.isBlank(devPropertyHistory.getPropertyCode())) {
            devPropertyHistory.setPropertyCode(createUUIDString());
        }
    }

    /**
     * Returns the mapper's getMaxCode result, or 0 after a logged error.
     */
    private int getPropertyHistoryMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.devPropertyHistoryMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPropertyHistoryMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Only gmtModified is refreshed on update.
     */
    private void setPropertyHistoryUpdataDefault(DevPropertyHistory devPropertyHistory) {
        if (null == devPropertyHistory) {
            return;
        }
        devPropertyHistory.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped; mapper errors become ApiException ".savePropertyHistoryModel.ex".
     */
    private void savePropertyHistoryModel(DevPropertyHistory devPropertyHistory) throws ApiException {
        if (null == devPropertyHistory) {
            return;
        }
        try {
            devPropertyHistoryMapper.insert(devPropertyHistory);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savePropertyHistoryModel.ex", e);
        } 
    }

    /**
     * Null id, no row and a logged query error all return null.
     */
    private DevPropertyHistory getPropertyHistoryModelById(Integer propertyHistoryId) {
        if (null == propertyHistoryId) {
            return null;
        }
        try {
            return this.devPropertyHistoryMapper.selectByPrimaryKey(propertyHistoryId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPropertyHistoryModelById", e);
        }
        return null;
    }

    /**
     * A null or empty map returns null without querying; errors are logged and give null.
     */
    public DevPropertyHistory getPropertyHistoryModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.devPropertyHistoryMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPropertyHistoryModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must go: a code matching nothing gives delCount 0 and throws ".num", as does
     * more than one match. With no throws clause declared, ApiException must be unchecked.
     */
    public void delPropertyHistoryModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int delCount = 0;
        try {
            delCount = devPropertyHistoryMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delPropertyHistoryModelByCode.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE+".delPropertyHistoryModelByCode.num");
        }
    }

    /**
     * Same one-row rule by primary key; a null id returns without deleting.
     */
    private void deletePropertyHistoryModel(Integer propertyHistoryId) throws ApiException {
        if (null == propertyHistoryId) {
            return;
        }
        int delCount = 0;
        try {
            delCount = devPropertyHistoryMapper.deleteByPrimaryKey(propertyHistoryId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletePropertyHistoryModel.ex", e);
        }
        if (1 != delCount) {
            throw new ApiException(SYS_CODE+".deletePropertyHistoryModel.num");
        }
    }

    /**
     * The affected-row count is not checked, so a missing row raises nothing here.
     */
    private void updatePropertyHistoryModel(DevPropertyHistory devPropertyHistory) throws ApiException {
        if (null == devPropertyHistory) {
            return;
        }
        try {
            devPropertyHistoryMapper.updateByPrimaryKeySelective(devPropertyHistory);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatePropertyHistoryModel.ex", e);
        }
    }

    /**
     * Sends propertyHistoryId, dataState and oldDataState in one map, with oldDataState possibly
     * null. A null id or new state returns quietly, while zero updated rows throws
     * ".updateStatePropertyHistoryModel.null".
     */
    private void updateStatePropertyHistoryModel(Integer propertyHistoryId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == propertyHistoryId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("propertyHistoryId", propertyHistoryId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int updateCount = 0;
        try {
            updateCount = devPropertyHistoryMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatePropertyHistoryModel.ex", e);
        }
        if (updateCount <= 0) {
            throw new ApiException(SYS_CODE+".updateStatePropertyHistoryModel.null");
        }
    }

    /**
     * Fills the given object in place, or a new one when none is given, and returns it. A copy
     * error is logged and gives null, which the save and update helpers then skip.
     */
    private DevPropertyHistory makePropertyHistory(DevPropertyHistoryDomain devPropertyHistoryDomain, DevPropertyHistory devPropertyHistory) {
        if (null == devPropertyHistoryDomain) {
            return null;
        }
        if (null == devPropertyHistory) {
            devPropertyHistory = new DevPropertyHistory();
        }
        try {
        	BeanUtils.copyAllPropertys(devPropertyHistory, devPropertyHistoryDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePropertyHistory", e);
            return null;
        }
        return devPropertyHistory;
    }

    /**
     * Feeds the paged view through mapper.query; it shares its log key with
     * queryPropertyHistoryModel, so log lines alone do not separate the two.
     */
    private List<DevPropertyHistory> queryPropertyHistoryModelPage(Map<String, Object> map) {
        try {
            return devPropertyHistoryMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPropertyHistoryModel", e);
            return null;
        }
    }
    
    /**
     * Uses the mapper's queryList rather than query, for the unpaged list; errors give null.
     */
    private List<DevPropertyHistory> queryPropertyHistoryModel(Map<String, Object> map) {
        try {
            return devPropertyHistoryMapper.queryList(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPropertyHistoryModel", e);
            return null;
        }
    }

    /**
     * Same filter map as the page query; a logged error gives 0.
     */
    private int countPropertyHistory(Map<String, Object> map) {
        int count = 0;
        try {
            count = devPropertyHistoryMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countPropertyHistory", e);
        }
        return count;
    }

    /**
     * Returns the stored propertyCode, either the caller's or the generated one.
     */
    public String savePropertyHistory(DevPropertyHistoryDomain devPropertyHistoryDomain) throws ApiException {
        String checkMsg = checkPropertyHistory(devPropertyHistoryDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".savePropertyHistory.checkPropertyHistory", checkMsg);
        }
        DevPropertyHistory devPropertyHistory = makePropertyHistory(devPropertyHistoryDomain, null);
        setPropertyHistoryDefault(devPropertyHistory);
        savePropertyHistoryModel(devPropertyHistory);
        return devPropertyHistory.getPropertyCode();
    }

    public void updatePropertyHistoryState(Integer propertyHistoryId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePropertyHistoryModel(propertyHistoryId, dataState, oldDataState);
    }

    /**
     * Loads the existing row by the domain's getPropertyId value and uses it as the copy target,
     * so unset fields keep stored values.
     */
    public void updatePropertyHistory(DevPropertyHistoryDomain devPropertyHistoryDomain) throws ApiException {
        String checkMsg = checkPropertyHistory(devPropertyHistoryDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE+".updatePropertyHistory.checkPropertyHistory", checkMsg);
        }
        DevPropertyHistory oldDevPropertyHistory =getPropertyHistoryModelById(devPropertyHistoryDomain.getPropertyId());
        if (null == oldDevPropertyHistory) {
            throw new ApiException(SYS_CODE+".updatePropertyHistory.null", "数据为空");
        }
        DevPropertyHistory devPropertyHistory = makePropertyHistory(devPropertyHistoryDomain, oldDevPropertyHistory);
        setPropertyHistoryUpdataDefault(devPropertyHistory);
        updatePropertyHistoryModel(devPropertyHistory);
    }

    public DevPropertyHistory getPropertyHistory(Integer propertyHistoryId) {
        return getPropertyHistoryModelById(propertyHistoryId);
    }

    public void deletePropertyHistory(Integer propertyHistoryId) throws ApiException {
        deletePropertyHistoryModel(propertyHistoryId);
    }

    /**
     * List and count are separate mapper calls on the same map; only recordCount goes into
     * PageTools, and a failed list query leaves a null list beside the count.
     */
    public QueryResult<DevPropertyHistory> queryPropertyHistoryPage(Map<String, Object> map) {
        List<DevPropertyHistory> list = queryPropertyHistoryModelPage(map);
        QueryResult<DevPropertyHistory> result = new QueryResult();
        PageTools pt = new PageTools();
        pt.setRecordCount(countPropertyHistory(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    public DevPropertyHistory getPropertyHistoryByCode(Map<String, Object> map) {
        return getPropertyHistoryModelByCode(map);
    }

    public void delPropertyHistoryByCode(Map<String, Object> map) throws ApiException {
        delPropertyHistoryModelByCode(map);
    }

	/**
	 * Unpaged: no count is taken, and null comes back on error.
	 */
	@Override
	public List<DevPropertyHistory> queryPropertyHistoryList(Map<String, Object> map) {
		return queryPropertyHistoryModel(map);
	}




	/**
	 * Each row comes back from queryTrendChartList as a Map rather than a model; errors are logged
	 * and give null.
	 */
	private List<Map<String,Object>> queryTrendChartListModel(Map<String, Object> map) {
        try {
            return devPropertyHistoryMapper.queryTrendChartList(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryTrendChartListModel", e);
            return null;
        }
    }

	@Override
	public List<Map<String, Object>> queryTrendChartList(Map<String, Object> map) {
		 return queryTrendChartListModel(map);
	}
    
}
