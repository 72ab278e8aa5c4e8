/*
 * Provides create, read, update, state-change, delete and paged-query operations for statistics
 * records through a mapper injected by setter, which must be set before any call. Public methods
 * validate the domain object, copy its properties into the model and fill defaults before handing
 * it to private helpers that call the mapper. Write helpers wrap mapper exceptions in ApiException
 * and check the affected row count, while read helpers log failures and return null or zero.
 * Records are addressed either by numeric id or by tenant code plus record code.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaIfbStatisticsMapper;
import com.talvibex.laser.service.data.domain.DaIfbStatisticsDomain;
import com.talvibex.laser.service.data.domain.DaIfbStatisticsReDomain;
import com.talvibex.laser.service.data.model.DaIfbStatistics;
import com.talvibex.laser.service.data.service.DaIfbStatisticsService;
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

public class DaIfbStatisticsServiceImpl extends BaseServiceImpl implements DaIfbStatisticsService {
    /**
     * Prefix for every ApiException code and log key raised here, so errors can be traced to the
     * method that raised them.
     */
    private static final String SYS_CODE = BaseServiceImpl.SYS_CODE + ".DaIfbStatisticsServiceImpl";

    /**
     * Every database access goes through this mapper.
     */
    private DaIfbStatisticsMapper daIfbStatisticsMapper;

    public void setDaIfbStatisticsMapper(DaIfbStatisticsMapper daIfbStatisticsMapper) {
        this.daIfbStatisticsMapper = daIfbStatisticsMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; a failure is logged and
     * yields null, so the timestamps set from it may be null.
     */
    private Date getSysDate() {
        try {
            return this.daIfbStatisticsMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, otherwise the concatenated messages;
     * callers test it with isNotBlank, so any non-blank result rejects the request.
     */
    private String checkIfbStatistics(DaIfbStatisticsDomain daIfbStatisticsDomain) {
        if (null == daIfbStatisticsDomain) {
            return "参数为空";
        }
        String errorMsg = "";
        if (StringUtils.isBlank(daIfbStatisticsDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills only what the caller left empty, except the modified time, which is always
     * overwritten.
     */
    private void setIfbStatisticsDefault(DaIfbStatistics daIfbStatistics) {
        if (null == daIfbStatistics) {
            return;
        }
        if (null == daIfbStatistics.getDataState()) {
            daIfbStatistics.setDataState(0);
        }
        // The time is fetched once, so a new record gets identical create and modified times.
        Date sysDate = getSysDate();
        if (null == daIfbStatistics.getGmtCreate()) {
            daIfbStatistics.setGmtCreate(sysDate);
        }
        daIfbStatistics.setGmtModified(sysDate);
        // A code is generated through the inherited getNo only when blank, so a caller-supplied
        // code is kept as given.
        if (StringUtils.isBlank(daIfbStatistics.getIfstCode())) {
            daIfbStatistics.setIfstCode(getNo(null, "DaIfbStatistics", "daIfbStatistics", daIfbStatistics.getTenantCode()));
        }
    }

    /**
     * Returns 0 when the mapper call fails, so 0 cannot be told apart from an empty table.
     */
    private int getIfbStatisticsMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.daIfbStatisticsMapper.getMaxCode().intValue();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getIfbStatisticsMaxCode", e);
        }
        return maxCode;
    }

    private void setIfbStatisticsUpdataDefault(DaIfbStatistics daIfbStatistics) {
        if (null == daIfbStatistics) {
            return;
        }
        daIfbStatistics.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently instead of raising an error.
     */
    private void saveIfbStatisticsModel(DaIfbStatistics daIfbStatistics) throws ApiException {
        if (null == daIfbStatistics) {
            return;
        }
        try {
            this.daIfbStatisticsMapper.insert(daIfbStatistics);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveIfbStatisticsModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in a single insertBatch call.
     */
    private void saveIfbStatisticsBatchModel(List<DaIfbStatistics> daIfbStatisticsList) throws ApiException {
        if (null == daIfbStatisticsList || daIfbStatisticsList.isEmpty()) {
            return;
        }
        try {
            this.daIfbStatisticsMapper.insertBatch(daIfbStatisticsList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveIfbStatisticsBatchModel.ex", e);
        }
    }

    private DaIfbStatistics getIfbStatisticsModelById(Integer ifstId) {
        if (null == ifstId) {
            return null;
        }
        try {
            return this.daIfbStatisticsMapper.selectByPrimaryKey(ifstId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getIfbStatisticsModelById", e);
            return null;
        }
    }

    private DaIfbStatistics getIfbStatisticsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.daIfbStatisticsMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getIfbStatisticsModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: 0 (no match) and 2 or more both throw the ".num" error.
     */
    private void delIfbStatisticsModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.daIfbStatisticsMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delIfbStatisticsModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delIfbStatisticsModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, applied to the primary key.
     */
    private void deleteIfbStatisticsModel(Integer ifstId) throws ApiException {
        if (null == ifstId) {
            return;
        }
        int num = 0;
        try {
            num = this.daIfbStatisticsMapper.deleteByPrimaryKey(ifstId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteIfbStatisticsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteIfbStatisticsModel.num");
        }
    }

    /**
     * Writes the whole model by primary key; a count other than 1 throws, so a missing id fails
     * instead of passing silently.
     */
    private void updateIfbStatisticsModel(DaIfbStatistics daIfbStatistics) throws ApiException {
        if (null == daIfbStatistics) {
            return;
        }
        int num = 0;
        try {
            num = this.daIfbStatisticsMapper.updateByPrimaryKey(daIfbStatistics);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateIfbStatisticsModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateIfbStatisticsModel.num");
        }
    }

    /**
     * Returns without error when the id or the new state is null.
     */
    private void updateStateIfbStatisticsModel(Integer ifstId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == ifstId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ifstId", ifstId);
        paramMap.put("dataState", dataState);
        // oldDataState is put even when null, so the mapper receives the key either way.
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            // expmap is merged last, so its entries overwrite the keys set above; for example, an
            // expmap of {"dataState": 2} replaces the dataState argument.
            paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.daIfbStatisticsMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateIfbStatisticsModel.ex", e);
        }
        // Unlike the other writes, any positive count is accepted, so a state change touching
        // several rows still succeeds.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateIfbStatisticsModel.null");
        }
    }

    /**
     * Same as the id-based state change, but keyed by tenant code and record code; a blank code or
     * null state returns silently.
     */
    private void updateStateIfbStatisticsModelByCode(String tenantCode, String ifstCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(ifstCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ifstCode", ifstCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.daIfbStatisticsMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateIfbStatisticsModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateIfbStatisticsModelByCode.null");
        }
    }

    /**
     * With a null target a fresh model is built; otherwise the domain's properties are copied onto
     * the given model. A copy failure is logged and yields null.
     */
    private DaIfbStatistics makeIfbStatistics(DaIfbStatisticsDomain daIfbStatisticsDomain, DaIfbStatistics daIfbStatistics) {
        if (null == daIfbStatisticsDomain) {
            return null;
        }
        if (null == daIfbStatistics) {
            daIfbStatistics = new DaIfbStatistics();
        }
        try {
            // The target is passed first and the source second, the same order used in
            // makeDaIfbStatisticsReDomain.
            BeanUtils.copyAllPropertys(daIfbStatistics, daIfbStatisticsDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeIfbStatistics", e);
            return null;
        }
        return daIfbStatistics;
    }

    /**
     * Converts a model into the return domain by property copy; a copy failure is logged and
     * yields null.
     */
    private DaIfbStatisticsReDomain makeDaIfbStatisticsReDomain(DaIfbStatistics daIfbStatistics) {
        if (null == daIfbStatistics) {
            return null;
        }
        DaIfbStatisticsReDomain daIfbStatisticsReDomain = new DaIfbStatisticsReDomain();
        try {
            BeanUtils.copyAllPropertys(daIfbStatisticsReDomain, daIfbStatistics);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaIfbStatisticsReDomain", e);
            return null;
        }
        return daIfbStatisticsReDomain;
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    private List<DaIfbStatistics> queryIfbStatisticsModelPage(Map<String, Object> parammap) {
        try {
            return this.daIfbStatisticsMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryIfbStatisticsModel", e);
            return null;
        }
    }

    /**
     * Returns 0 when the count query throws.
     */
    private int countIfbStatistics(Map<String, Object> paramMap) {
        int count = 0;
        try {
            count = this.daIfbStatisticsMapper.count(paramMap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countIfbStatistics", e);
        }
        return count;
    }

    /**
     * Validates, converts and fills defaults without touching the database; both the single and
     * batch saves build their models this way.
     */
    private DaIfbStatistics createDaIfbStatistics(DaIfbStatisticsDomain daIfbStatisticsDomain) {
        String errMsg = checkIfbStatistics(daIfbStatisticsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveIfbStatistics.checkIfbStatistics", errMsg);
        }
        DaIfbStatistics daIfbStatistics = makeIfbStatistics(daIfbStatisticsDomain, null);
        setIfbStatisticsDefault(daIfbStatistics);
        return daIfbStatistics;
    }

    /**
     * Returns the record code, which is either the one the caller supplied or the one generated by
     * the defaults.
     */
    @Override
    public String saveIfbStatistics(DaIfbStatisticsDomain daIfbStatisticsDomain) throws ApiException {
        DaIfbStatistics daIfbStatistics = createDaIfbStatistics(daIfbStatisticsDomain);
        saveIfbStatisticsModel(daIfbStatistics);
        return daIfbStatistics.getIfstCode();
    }

    @Override
    public String saveIfbStatisticsBatch(List<DaIfbStatisticsDomain> daIfbStatisticsDomainList) throws ApiException {
        // A null or empty list returns null without any database call.
        if (null == daIfbStatisticsDomainList || daIfbStatisticsDomainList.isEmpty()) {
            return null;
        }
        List<DaIfbStatistics> daIfbStatisticsList = new ArrayList<>();
        String ifstCode = "";
        // Every element is built and validated before the insert, so one invalid element throws
        // and none of the list is inserted.
        for (DaIfbStatisticsDomain daIfbStatisticsDomain : daIfbStatisticsDomainList) {
            DaIfbStatistics daIfbStatistics = createDaIfbStatistics(daIfbStatisticsDomain);
            // Overwritten on each pass, so the result is the code of the last element; for a list
            // of three, the third element's code is returned.
            ifstCode = daIfbStatistics.getIfstCode();
            daIfbStatisticsList.add(daIfbStatistics);
        }
        saveIfbStatisticsBatchModel(daIfbStatisticsList);
        return ifstCode;
    }

    /**
     * A null id returns silently; a null dataState also returns silently in the helper.
     */
    @Override
    public void updateIfbStatisticsState(Integer ifstId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == ifstId) {
            return;
        }
        updateStateIfbStatisticsModel(ifstId, dataState, oldDataState, map);
    }

    @Override
    public void updateIfbStatisticsStateByCode(String tenantCode, String ifstCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Both tenant code and record code must be non-blank here, although the helper itself
        // checks only the record code.
        if (StringUtils.isBlank(ifstCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateIfbStatisticsModelByCode(tenantCode, ifstCode, dataState, oldDataState, map);
    }

    /**
     * Loads the stored record by id and copies the domain onto it, then refreshes the modified
     * time and writes the result back by primary key.
     */
    @Override
    public void updateIfbStatistics(DaIfbStatisticsDomain daIfbStatisticsDomain) throws ApiException {
        String errMsg = checkIfbStatistics(daIfbStatisticsDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateIfbStatistics.checkIfbStatistics", errMsg);
        }
        DaIfbStatistics oldDaIfbStatistics = getIfbStatisticsModelById(daIfbStatisticsDomain.getIfstId());
        if (null == oldDaIfbStatistics) {
            // An id that matches no row, or a failed read, both surface as this ".null" error.
            throw new ApiException(SYS_CODE + ".updateIfbStatistics.null", "数据为空");
        }
        DaIfbStatistics daIfbStatistics = makeIfbStatistics(daIfbStatisticsDomain, oldDaIfbStatistics);
        setIfbStatisticsUpdataDefault(daIfbStatistics);
        updateIfbStatisticsModel(daIfbStatistics);
    }

    @Override
    public DaIfbStatistics getIfbStatistics(Integer ifstId) {
        if (null == ifstId) {
            return null;
        }
        return getIfbStatisticsModelById(ifstId);
    }

    @Override
    public void deleteIfbStatistics(Integer ifstId) throws ApiException {
        if (null == ifstId) {
            return;
        }
        deleteIfbStatisticsModel(ifstId);
    }

    /**
     * The list and the count run with the same parameter map; only the record count is set on the
     * PageTools, and a failed query leaves the list null.
     */
    @Override
    public QueryResult<DaIfbStatistics> queryIfbStatisticsPage(Map<String, Object> map) {
        List<DaIfbStatistics> list = queryIfbStatisticsModelPage(map);
        QueryResult<DaIfbStatistics> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countIfbStatistics(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(list);
        return queryResult;
    }

    /**
     * Returns null for blank keys, a missing row or a failed read, without throwing in any of
     * these cases.
     */
    @Override
    public DaIfbStatistics getIfbStatisticsByCode(String tenantCode, String ifstCode) throws ApiException {
        if (StringUtils.isBlank(ifstCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("ifstCode", ifstCode);
        return getIfbStatisticsModelByCode(map);
    }

    /**
     * Blank keys return silently; otherwise the delete must remove exactly one row or it throws.
     */
    @Override
    public void deleteIfbStatisticsByCode(String tenantCode, String ifstCode) throws ApiException {
        if (StringUtils.isBlank(ifstCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("ifstCode", ifstCode);
        delIfbStatisticsModelByCode(paramMap);
    }
}
