/*
 * Manages resource price change log records. Incoming domain objects are checked, copied onto
 * model rows and given defaults, then stored through an injected mapper. Each public method checks
 * its input and hands off to a private helper that wraps one mapper call. Read helpers log
 * failures and fall back to null or zero. Write helpers wrap failures in ApiException and also
 * throw when the affected row count is not what they expect. The mapper must be set through its
 * setter before any method runs, since no helper checks it for null.
 */
package com.talvibex.laser.service.gd.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.gd.dao.GdRsinfoPriceLogMapper;
import com.talvibex.laser.service.gd.domain.GdRsinfoPriceLogDomain;
import com.talvibex.laser.service.gd.domain.GdRsinfoPriceLogReDomain;
import com.talvibex.laser.service.gd.model.GdRsinfoPriceLog;
import com.talvibex.laser.service.gd.service.GdRsinfoPriceLogService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源价格变更记录表
 *
 */
public class GdRsinfoPriceLogServiceImpl extends BaseServiceImpl implements GdRsinfoPriceLogService {
    /**
     * Prefix for logged errors and ApiException codes; each use appends the method name and a
     * suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "gd.GdRsinfoPriceLogServiceImpl";

    private GdRsinfoPriceLogMapper gdRsinfoPriceLogMapper;

    public void setGdRsinfoPriceLogMapper(GdRsinfoPriceLogMapper gdRsinfoPriceLogMapper) {
        this.gdRsinfoPriceLogMapper = gdRsinfoPriceLogMapper;
    }

    /**
     * Takes the current time from the mapper's selectSysDate rather than the JVM clock; on failure
     * it logs and returns null, so callers may end up storing null timestamps.
     */
    private Date getSysDate() {
        try {
            return gdRsinfoPriceLogMapper.selectSysDate();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise a message; callers treat any
     * non-blank result as failure. A null domain gets its own message, and tenant code is the only
     * field checked, with messages ending in ';' so more checks could be joined.
     */
    private String checkRsinfoPriceLog(GdRsinfoPriceLogDomain gdRsinfoPriceLogDomain) {
        if (null == gdRsinfoPriceLogDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(gdRsinfoPriceLogDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills defaults on a new record before insert: dataState 0 only when absent, creation time
     * only when absent, modification time always, and a log code only when blank.
     */
    private void setRsinfoPriceLogDefault(GdRsinfoPriceLog gdRsinfoPriceLog) {
        if (null == gdRsinfoPriceLog) {
            return;
        }
        if (null == gdRsinfoPriceLog.getDataState()) {
            gdRsinfoPriceLog.setDataState(0);
        }
        // One date is fetched and reused, so a new record's creation and modification times are
        // equal.
        Date date = getSysDate();
        if (null == gdRsinfoPriceLog.getGmtCreate()) {
            gdRsinfoPriceLog.setGmtCreate(date);
        }
        gdRsinfoPriceLog.setGmtModified(date);
        // The generated code comes from getNo keyed by the record's tenant code, so a
        // caller-supplied code is kept as is.
        if (StringUtils.isBlank(gdRsinfoPriceLog.getRsinfoLogCode())) {
            gdRsinfoPriceLog
                    .setRsinfoLogCode(getNo(null, "GdRsinfoPriceLog", "gdRsinfoPriceLog", gdRsinfoPriceLog.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 when the query throws.
     */
    private int getRsinfoPriceLogMaxCode() {
        int code = 0;
        try {
            return gdRsinfoPriceLogMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRsinfoPriceLogMaxCode", e);
            return code;
        }
    }

    /**
     * On update only the modification time is refreshed; every other field comes from the merged
     * row.
     */
    private void setRsinfoPriceLogUpdataDefault(GdRsinfoPriceLog gdRsinfoPriceLog) {
        if (null == gdRsinfoPriceLog) {
            return;
        }
        gdRsinfoPriceLog.setGmtModified(getSysDate());
    }

    /**
     * A null model is a silent no-op; mapper errors become an ApiException with the ".ex" suffix.
     */
    private void saveRsinfoPriceLogModel(GdRsinfoPriceLog gdRsinfoPriceLog) throws ApiException {
        if (null == gdRsinfoPriceLog) {
            return;
        }
        try {
            gdRsinfoPriceLogMapper.insert(gdRsinfoPriceLog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRsinfoPriceLogModel.ex", e);
        }
    }

    /**
     * Null or empty lists skip the mapper; otherwise the whole list goes to a single insertBatch
     * call.
     */
    private void saveRsinfoPriceLogBatchModel(List<GdRsinfoPriceLog> gdRsinfoPriceLogList) throws ApiException {
        if (null == gdRsinfoPriceLogList || gdRsinfoPriceLogList.isEmpty()) {
            return;
        }
        try {
            gdRsinfoPriceLogMapper.insertBatch(gdRsinfoPriceLogList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveRsinfoPriceLogBatchModel.ex", e);
        }
    }

    /**
     * A null id and a failed query both return null, so callers cannot tell a missing row from an
     * error.
     */
    private GdRsinfoPriceLog getRsinfoPriceLogModelById(Integer rsinfoLogId) {
        if (null == rsinfoLogId) {
            return null;
        }
        try {
            return gdRsinfoPriceLogMapper.selectByPrimaryKey(rsinfoLogId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRsinfoPriceLogModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and rsinfoLogCode, as built by getRsinfoPriceLogByCode; an empty
     * map returns null without querying.
     */
    private GdRsinfoPriceLog getRsinfoPriceLogModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return gdRsinfoPriceLogMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getRsinfoPriceLogModelByCode", e);
            return null;
        }
    }

    private void delRsinfoPriceLogModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = gdRsinfoPriceLogMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delRsinfoPriceLogModelByCode.ex", e);
        }
        // Exactly one deleted row is required; zero or several matches raise a ".num"
        // ApiException.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delRsinfoPriceLogModelByCode.num");
        }
    }

    private void deleteRsinfoPriceLogModel(Integer rsinfoLogId) throws ApiException {
        if (null == rsinfoLogId) {
            return;
        }
        int i = 0;
        try {
            i = gdRsinfoPriceLogMapper.deleteByPrimaryKey(rsinfoLogId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteRsinfoPriceLogModel.ex", e);
        }
        // As with the delete by code, any count other than 1 is treated as an error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteRsinfoPriceLogModel.num");
        }
    }

    private void updateRsinfoPriceLogModel(GdRsinfoPriceLog gdRsinfoPriceLog) throws ApiException {
        if (null == gdRsinfoPriceLog) {
            return;
        }
        int i = 0;
        try {
            i = gdRsinfoPriceLogMapper.updateByPrimaryKey(gdRsinfoPriceLog);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateRsinfoPriceLogModel.ex", e);
        }
        // The full-row update must touch exactly one row, or the ".num" ApiException is thrown.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateRsinfoPriceLogModel.num");
        }
    }

    /**
     * Builds the parameter map for a state change by id; oldDataState may be null and is passed
     * through unchanged.
     */
    private void updateStateRsinfoPriceLogModel(Integer rsinfoLogId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == rsinfoLogId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("rsinfoLogId", rsinfoLogId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged after the base keys, so an expmap entry such as "dataState" replaces
        // the value set above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = gdRsinfoPriceLogMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoPriceLogModel.ex", e);
        }
        // Unlike update and delete, any positive count is accepted here; only zero affected rows
        // raises the ".null" ApiException.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoPriceLogModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and log code; only the code is checked
     * for blank here, and the public caller also requires the tenant code.
     */
    private void updateStateRsinfoPriceLogModelByCode(String tenantCode, String rsinfoLogCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(rsinfoLogCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoLogCode", rsinfoLogCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = gdRsinfoPriceLogMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoPriceLogModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateRsinfoPriceLogModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed,
     * which lets update merge changes onto the loaded row; returns null if copying fails.
     */
    private GdRsinfoPriceLog makeRsinfoPriceLog(GdRsinfoPriceLogDomain gdRsinfoPriceLogDomain, GdRsinfoPriceLog gdRsinfoPriceLog) {
        if (null == gdRsinfoPriceLogDomain) {
            return null;
        }
        if (null == gdRsinfoPriceLog) {
            gdRsinfoPriceLog = new GdRsinfoPriceLog();
        }
        try {
            BeanUtils.copyAllPropertys(gdRsinfoPriceLog, gdRsinfoPriceLogDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeRsinfoPriceLog", e);
            return null;
        }
        return gdRsinfoPriceLog;
    }

    /**
     * Builds the response domain by copying the model's properties; returns null when the model is
     * null or copying fails.
     */
    private GdRsinfoPriceLogReDomain makeGdRsinfoPriceLogReDomain(GdRsinfoPriceLog gdRsinfoPriceLog) {
        if (null == gdRsinfoPriceLog) {
            return null;
        }
        GdRsinfoPriceLogReDomain gdRsinfoPriceLogReDomain = new GdRsinfoPriceLogReDomain();
        try {
            BeanUtils.copyAllPropertys(gdRsinfoPriceLogReDomain, gdRsinfoPriceLog);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeGdRsinfoPriceLogReDomain", e);
            return null;
        }
        return gdRsinfoPriceLogReDomain;
    }

    /**
     * The caller's map goes to the mapper unchanged; a failed query yields a null list.
     */
    private List<GdRsinfoPriceLog> queryRsinfoPriceLogModelPage(Map<String, Object> parammap) {
        try {
            return gdRsinfoPriceLogMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryRsinfoPriceLogModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countRsinfoPriceLog(Map<String, Object> map) {
        int i = 0;
        try {
            i = gdRsinfoPriceLogMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countRsinfoPriceLog", e);
        }
        return i;
    }

    /**
     * Validation runs first, so an invalid domain throws before any conversion or default is
     * applied.
     */
    private GdRsinfoPriceLog createGdRsinfoPriceLog(GdRsinfoPriceLogDomain gdRsinfoPriceLogDomain) {
        String msg = checkRsinfoPriceLog(gdRsinfoPriceLogDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveRsinfoPriceLog.checkRsinfoPriceLog", msg);
        }
        GdRsinfoPriceLog gdRsinfoPriceLog = makeRsinfoPriceLog(gdRsinfoPriceLogDomain, null);
        setRsinfoPriceLogDefault(gdRsinfoPriceLog);

        return gdRsinfoPriceLog;
    }

    @Override
    public String saveRsinfoPriceLog(GdRsinfoPriceLogDomain gdRsinfoPriceLogDomain) throws ApiException {
        GdRsinfoPriceLog gdRsinfoPriceLog = createGdRsinfoPriceLog(gdRsinfoPriceLogDomain);
        saveRsinfoPriceLogModel(gdRsinfoPriceLog);
        return gdRsinfoPriceLog.getRsinfoLogCode();
    }

    /**
     * Each element is checked and defaulted on its own, so each gets its own code, but only the
     * last one is returned; with three items, three codes are made and the third is returned.
     */
    @Override
    public String saveRsinfoPriceLogBatch(List<GdRsinfoPriceLogDomain> gdRsinfoPriceLogDomainList) throws ApiException {
        if (null == gdRsinfoPriceLogDomainList || gdRsinfoPriceLogDomainList.isEmpty()) {
            return null;
        }
        List<GdRsinfoPriceLog> gdRsinfoPriceLogList = new ArrayList<>();
        String code = "";
        for (GdRsinfoPriceLogDomain gdRsinfoPriceLogDomain : gdRsinfoPriceLogDomainList) {
            // An invalid element throws here, before insertBatch, so nothing in the batch is
            // stored.
            GdRsinfoPriceLog gdRsinfoPriceLog = createGdRsinfoPriceLog(gdRsinfoPriceLogDomain);
            code = gdRsinfoPriceLog.getRsinfoLogCode();
            gdRsinfoPriceLogList.add(gdRsinfoPriceLog);
        }
        saveRsinfoPriceLogBatchModel(gdRsinfoPriceLogList);
        return code;
    }

    @Override
    public void updateRsinfoPriceLogState(Integer rsinfoLogId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == rsinfoLogId) {
            return;
        }
        // A null dataState makes the helper return without updating anything.
        updateStateRsinfoPriceLogModel(rsinfoLogId, dataState, oldDataState, map);
    }

    @Override
    public void updateRsinfoPriceLogStateByCode(String tenantCode, String rsinfoLogCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // Blank tenant or log code returns silently instead of throwing.
        if (StringUtils.isBlank(rsinfoLogCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateRsinfoPriceLogModelByCode(tenantCode, rsinfoLogCode, dataState, oldDataState, map);
    }

    @Override
    public void updateRsinfoPriceLog(GdRsinfoPriceLogDomain gdRsinfoPriceLogDomain) throws ApiException {
        // A null domain fails this check, so getRsinfoLogId below is never reached with null.
        String msg = checkRsinfoPriceLog(gdRsinfoPriceLogDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateRsinfoPriceLog.checkRsinfoPriceLog", msg);
        }
        GdRsinfoPriceLog oldGdRsinfoPriceLog = getRsinfoPriceLogModelById(gdRsinfoPriceLogDomain.getRsinfoLogId());
        if (null == oldGdRsinfoPriceLog) {
            throw new ApiException(SYS_CODE + ".updateRsinfoPriceLog.null", "数据为空");
        }
        // The domain's properties are merged onto the stored row, so the full-row update below
        // writes the whole merged record.
        GdRsinfoPriceLog gdRsinfoPriceLog = makeRsinfoPriceLog(gdRsinfoPriceLogDomain, oldGdRsinfoPriceLog);
        setRsinfoPriceLogUpdataDefault(gdRsinfoPriceLog);
        updateRsinfoPriceLogModel(gdRsinfoPriceLog);
    }

    @Override
    public GdRsinfoPriceLog getRsinfoPriceLog(Integer rsinfoLogId) {
        if (null == rsinfoLogId) {
            return null;
        }
        return getRsinfoPriceLogModelById(rsinfoLogId);
    }

    @Override
    public void deleteRsinfoPriceLog(Integer rsinfoLogId) throws ApiException {
        if (null == rsinfoLogId) {
            return;
        }
        deleteRsinfoPriceLogModel(rsinfoLogId);
    }

    /**
     * The list and the count use the same map; only the record count is set on PageTools. A failed
     * query leaves the list null while the count is still taken.
     */
    @Override
    public QueryResult<GdRsinfoPriceLog> queryRsinfoPriceLogPage(Map<String, Object> map) {
        List<GdRsinfoPriceLog> gdRsinfoPriceLogList = queryRsinfoPriceLogModelPage(map);
        QueryResult<GdRsinfoPriceLog> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countRsinfoPriceLog(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(gdRsinfoPriceLogList);
        return queryResult;
    }

    @Override
    public GdRsinfoPriceLog getRsinfoPriceLogByCode(String tenantCode, String rsinfoLogCode) throws ApiException {
        // Blank input returns null, the same result as a code that matches no row.
        if (StringUtils.isBlank(rsinfoLogCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoLogCode", rsinfoLogCode);
        return getRsinfoPriceLogModelByCode(map);
    }

    @Override
    public void deleteRsinfoPriceLogByCode(String tenantCode, String rsinfoLogCode) throws ApiException {
        if (StringUtils.isBlank(rsinfoLogCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("rsinfoLogCode", rsinfoLogCode);
        // The delete must remove exactly one row for the tenant and code, or an ApiException is
        // thrown.
        delRsinfoPriceLogModelByCode(map);
    }

}
