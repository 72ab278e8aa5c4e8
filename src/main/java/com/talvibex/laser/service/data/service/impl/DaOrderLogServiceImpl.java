/*
 * Manages order-log records: it checks, fills in defaults, saves, updates, reads, deletes and
 * pages them through DaOrderLogMapper. On the write path, a DaOrderLogDomain is checked, its
 * properties are copied onto a DaOrderLog model, and defaults are added (data state, timestamps
 * from the database clock, a generated log code) before a private mapper wrapper is called. Write
 * wrappers turn mapper exceptions into ApiException, and the delete, update and state-change
 * wrappers also reject unexpected affected-row counts. Read wrappers log failures and return null
 * or zero instead. The mapper must be injected through its setter before any call.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaOrderLogMapper;
import com.talvibex.laser.service.data.domain.DaOrderLogDomain;
import com.talvibex.laser.service.data.domain.DaOrderLogReDomain;
import com.talvibex.laser.service.data.model.DaOrderLog;
import com.talvibex.laser.service.data.service.DaOrderLogService;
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
 * The logger and getNo used below are inherited, not declared in this class.
 */
public class DaOrderLogServiceImpl extends BaseServiceImpl implements DaOrderLogService {

    /**
     * Prefix for log entries and ApiException codes, so a failed insert reports
     * "da.DaOrderLogServiceImpl.saveOrderLogModel.ex".
     */
    private static final String SYS_CODE = "da.DaOrderLogServiceImpl";

    /**
     * Injected only through the setter below; there is no constructor argument for it.
     */
    private  DaOrderLogMapper daOrderLogMapper;

    public void setDaOrderLogMapper(DaOrderLogMapper daOrderLogMapper) {
        this.daOrderLogMapper = daOrderLogMapper;
    }
    /**
     * Takes the time from the database rather than the JVM clock. On failure it logs and returns
     * null, so timestamps set from it may end up null.
     */
    private Date getSysDate() {
        try {
            return daOrderLogMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, and callers treat any non-blank result as a
     * rejection. Only tenantCode is checked; messages end with ";" so further checks can be
     * appended.
     */
    private String checkOrderLog(DaOrderLogDomain daOrderLogDomain) {
        if (null == daOrderLogDomain) {
            return "参数为空";
        }
        String msg = "";
        if ( StringUtils.isBlank(daOrderLogDomain.getTenantCode()) ) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Missing dataState becomes 0, and a caller-supplied gmtCreate is kept. gmtModified is always
     * overwritten with the same date, so a new record gets equal create and modify times. A blank
     * logCode is generated by getNo from the "DaOrderLog"/"daOrderLog" keys and the record's
     * tenant code.
     */
    private void setOrderLogDefault(DaOrderLog daOrderLog) {
        if (null == daOrderLog) {
            return;
        }
        if (null == daOrderLog.getDataState()) {
            daOrderLog.setDataState(0);
        }
        Date date = getSysDate();
        if (null == daOrderLog.getGmtCreate()) {
            daOrderLog.setGmtCreate(date);
        }
        daOrderLog.setGmtModified(date);
        if (StringUtils.isBlank(daOrderLog.getLogCode())) {
            daOrderLog.setLogCode(getNo(null, "DaOrderLog", "daOrderLog", daOrderLog.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or falls back to 0 after logging if the query throws.
     */
    private int getOrderLogMaxCode() {
        int code = 0;
        try {
            return daOrderLogMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOrderLogMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and logCode stay as loaded.
     */
    private void setOrderLogUpdataDefault(DaOrderLog daOrderLog) {
        if (null == daOrderLog) {
            return;
        }
        daOrderLog.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; an insert failure is rethrown with the ".ex" suffix.
     */
    private void saveOrderLogModel(DaOrderLog daOrderLog) throws ApiException {
        if (null == daOrderLog) {
            return;
        }
        try {
            daOrderLogMapper.insert(daOrderLog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOrderLogModel.ex", e);
        }
    }

    /**
     * A null or empty list returns early, so no empty batch reaches the mapper. Otherwise the
     * whole list goes in one insertBatch call.
     */
    private void saveOrderLogBatchModel(List<DaOrderLog> daOrderLogList) throws ApiException {
        if (null == daOrderLogList || daOrderLogList.isEmpty()) {
            return;
        }
        try {
            daOrderLogMapper.insertBatch(daOrderLogList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveOrderLogBatchModel.ex", e);
        }
    }

    /**
     * Lookup errors are logged and returned as null, so callers cannot tell a failure from a
     * missing row.
     */
    private DaOrderLog getOrderLogModelById(Integer daOrderLogId) {
        if (null == daOrderLogId) {
            return null;
        }
        try {
            return daOrderLogMapper.selectByPrimaryKey(daOrderLogId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOrderLogModelById", e);
            return null;
        }
    }

    private DaOrderLog getOrderLogModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return daOrderLogMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getOrderLogModelByCode", e);
            return null;
        }
    }

    /**
     * ApiException must be unchecked, since it is thrown here without a throws clause. Exactly one
     * deleted row is accepted: 0 or more than 1 raises ".num".
     */
    private void delOrderLogModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = daOrderLogMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delOrderLogModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delOrderLogModelByCode.num");
        }
    }

    /**
     * As with deletion by code, the affected count must be exactly 1, otherwise ".num" is thrown.
     */
    private void deleteOrderLogModel(Integer daOrderLogId) throws ApiException {
        if (null == daOrderLogId) {
            return;
        }
        int i = 0;
        try {
            i = daOrderLogMapper.deleteByPrimaryKey(daOrderLogId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteOrderLogModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteOrderLogModel.num");
        }
    }

    /**
     * Writes the full model by primary key and requires exactly one affected row.
     */
    private void updateOrderLogModel(DaOrderLog daOrderLog) throws ApiException {
        if (null == daOrderLog) {
            return;
        }
        int i = 0;
        try {
            i = daOrderLogMapper.updateByPrimaryKey(daOrderLog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateOrderLogModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateOrderLogModel.num");
        }
    }

    /**
     * Builds the parameter map from the id, the new state and oldDataState, then merges expmap
     * last, so an expmap key such as "dataState" overrides the value set here. Zero affected rows
     * raises ".null", while more than one is accepted. A null dataState returns without any call.
     */
    private void updateStateOrderLogModel(Integer daOrderLogId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == daOrderLogId || null==dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("daOrderLogId", daOrderLogId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = daOrderLogMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrderLogModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrderLogModel.null");
        }
    }

    /**
     * Same as the id-based state change, but keyed by tenantCode plus daOrderLogCode, with a blank
     * code or null dataState ignored.
     */
    private void updateStateOrderLogModelByCode(String tenantCode, String daOrderLogCode , Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(daOrderLogCode) || null==dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("daOrderLogCode", daOrderLogCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = daOrderLogMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateOrderLogModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateOrderLogModelByCode.null");
        }
    }

    /**
     * When an existing model is given (the update path), it is mutated in place and returned;
     * otherwise a new one is created. If the copy fails, the error is logged and null is returned.
     */
    private DaOrderLog makeOrderLog(DaOrderLogDomain daOrderLogDomain, DaOrderLog daOrderLog) {
        if (null == daOrderLogDomain) {
            return null;
        }
        if (null == daOrderLog) {
            daOrderLog = new DaOrderLog();
        }
        try {
            BeanUtils.copyAllPropertys(daOrderLog, daOrderLogDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeOrderLog", e);
            return null;
        }
        return daOrderLog;
    }

    /**
     * Copies a model into a DaOrderLogReDomain, returning null for null input or a failed copy.
     */
    private DaOrderLogReDomain makeDaOrderLogReDomain(DaOrderLog daOrderLog) {
        if (null == daOrderLog){
            return null;
        }
        DaOrderLogReDomain daOrderLogReDomain = new DaOrderLogReDomain();
        try {
            BeanUtils.copyAllPropertys(daOrderLogReDomain, daOrderLog);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeDaOrderLogReDomain", e);
            return null;
        }
        return daOrderLogReDomain;
    }

    /**
     * The parameter map is passed to the mapper unchanged, so paging and filter keys must match
     * what the mapper's query expects. Returns null on error.
     */
    private List<DaOrderLog> queryOrderLogModelPage(Map<String, Object> parammap) {
        try {
            return daOrderLogMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryOrderLogModel", e);
            return null;
        }
    }

    /**
     * Returns 0 if counting fails, which the page result then reports as zero records.
     */
    private int countOrderLog(Map<String, Object> map) {
        int i = 0;
        try {
            i = daOrderLogMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countOrderLog", e);
        }
        return i;
    }

    /**
     * Checks first, then copies, then applies defaults. This order ensures getNo sees the copied
     * tenant code.
     */
    private DaOrderLog createDaOrderLog(DaOrderLogDomain daOrderLogDomain) {
        String msg = checkOrderLog(daOrderLogDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveOrderLog.checkOrderLog", msg);
        }
        DaOrderLog daOrderLog = makeOrderLog(daOrderLogDomain, null);
        setOrderLogDefault(daOrderLog);
        return daOrderLog;
    }

    @Override
    public String saveOrderLog(DaOrderLogDomain daOrderLogDomain) throws ApiException {
        DaOrderLog daOrderLog = createDaOrderLog(daOrderLogDomain);
        saveOrderLogModel(daOrderLog);
        return daOrderLog.getLogCode();
    }

    @Override
    public String saveOrderLogBatch(List<DaOrderLogDomain> daOrderLogDomainList) throws ApiException {
        if (null != daOrderLogDomainList && !daOrderLogDomainList.isEmpty()) {
            List<DaOrderLog> daOrderLogList = new ArrayList<DaOrderLog>();
            String code = "";
            for (DaOrderLogDomain daOrderLogDomain : daOrderLogDomainList) {
                DaOrderLog daOrderLog = createDaOrderLog(daOrderLogDomain);
                code = daOrderLog.getLogCode();
                daOrderLogList.add(daOrderLog);
            }
            saveOrderLogBatchModel(daOrderLogList);
            return code;
        }
        return null;
    }

    @Override
    public void updateOrderLogState(Integer daOrderLogId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == daOrderLogId) {
            return;
        }
        updateStateOrderLogModel(daOrderLogId, dataState, oldDataState,map);
    }

    @Override
    public void updateOrderLogStateByCode(String tenantCode, String daOrderLogCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(daOrderLogCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateOrderLogModelByCode(tenantCode, daOrderLogCode, dataState, oldDataState,map);
    }

    @Override
    public void updateOrderLog(DaOrderLogDomain daOrderLogDomain) throws ApiException {
        String msg = checkOrderLog(daOrderLogDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateOrderLog.checkOrderLog", msg);
        }
        DaOrderLog oldDaOrderLog = getOrderLogModelById(daOrderLogDomain.getLogId());
        if (null == oldDaOrderLog) {
            throw new ApiException(SYS_CODE + ".updateOrderLog.null", "数据为空");
        }
        DaOrderLog daOrderLog = makeOrderLog(daOrderLogDomain, oldDaOrderLog);
        setOrderLogUpdataDefault(daOrderLog);
        updateOrderLogModel(daOrderLog);
    }

    @Override
    public DaOrderLog getOrderLog(Integer daOrderLogId) {
        if (null == daOrderLogId) {
            return null;
        }
        return getOrderLogModelById(daOrderLogId);
    }

    @Override
    public void deleteOrderLog(Integer daOrderLogId) throws ApiException {
        if (null == daOrderLogId) {
            return;
        }
        deleteOrderLogModel(daOrderLogId);
    }

    @Override
    public QueryResult<DaOrderLog> queryOrderLogPage(Map<String, Object> map) {
        List<DaOrderLog> daOrderLogList = queryOrderLogModelPage(map);
        QueryResult<DaOrderLog> queryResult = new QueryResult<DaOrderLog>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countOrderLog(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(daOrderLogList);
        return queryResult;
    }

    @Override
    public DaOrderLog getOrderLogByCode(String tenantCode, String daOrderLogCode) throws ApiException {
        if (StringUtils.isBlank(daOrderLogCode)|| StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("daOrderLogCode", daOrderLogCode);
        return getOrderLogModelByCode(map);
    }

    @Override
    public void deleteOrderLogByCode(String tenantCode, String daOrderLogCode) throws ApiException {
        if (StringUtils.isBlank(daOrderLogCode)|| StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("daOrderLogCode", daOrderLogCode);
        delOrderLogModelByCode(map);
    }
}
