/*
 * Stores and maintains bidding source records: it checks and fills in new records, inserts them
 * singly or in batches, updates, changes state, deletes, and looks them up by id or by tenant and
 * source code, and runs paged queries. Public methods guard their input and then delegate to
 * private helpers that wrap the mapper. Write failures and unexpected affected-row counts become
 * ApiException, while most read helpers log and return null or 0. The mapper and the information
 * service are injected through setters and shared by every method. timeCreateInfo passes each
 * source in dataState 1 and 2 to the information service and then writes it back.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmBiddingSourceMapper;
import com.talvibex.laser.service.pm.domain.PmBiddingSourceDomain;
import com.talvibex.laser.service.pm.domain.PmBiddingSourceReDomain;
import com.talvibex.laser.service.pm.model.PmBiddingSource;
import com.talvibex.laser.service.pm.service.PmBiddingInformationService;
import com.talvibex.laser.service.pm.service.PmBiddingSourceService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PmBiddingSourceServiceImpl extends BaseServiceImpl implements PmBiddingSourceService {
    /**
     * Prefix for every logged error and ApiException code raised here, followed by the method name
     * and a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmBiddingSourceServiceImpl";

    /**
     * Setter-injected and used by nearly every method, so it must be set before any public call
     * that reaches the database.
     */
    private PmBiddingSourceMapper pmBiddingSourceMapper;
    /**
     * Only timeCreateInfo uses this service; it is never set by the other paths.
     */
    private PmBiddingInformationService pmBiddingInformationService;

    public void setPmBiddingInformationService(PmBiddingInformationService pmBiddingInformationService) {
        this.pmBiddingInformationService = pmBiddingInformationService;
    }

    public void setPmBiddingSourceMapper(PmBiddingSourceMapper pmBiddingSourceMapper) {
        this.pmBiddingSourceMapper = pmBiddingSourceMapper;
    }

    /**
     * Reads the current date from the database through the mapper rather than the JVM clock, so
     * stored timestamps follow the database. If the lookup throws, the error is logged and null is
     * returned, and callers store that null as the date.
     */
    private Date getSysDate() {
        try {
            return this.pmBiddingSourceMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, or a message naming each failed check. A
     * null domain returns a fixed message at once, so callers never go on to read its fields.
     * Failed checks append text ending in ";", so several failures join into one string. Only the
     * tenant code is checked at present.
     */
    private String checkBiddingSource(PmBiddingSourceDomain pmBiddingSourceDomain) {
        if (null == pmBiddingSourceDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pmBiddingSourceDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }


        return msg;
    }

    /**
     * Fills in defaults before insert. A missing dataState becomes 0, and an existing gmtCreate is
     * kept. gmtModified is always overwritten with the same database date fetched once here.
     */
    private void setBiddingSourceDefault(PmBiddingSource pmBiddingSource) {
        if (null == pmBiddingSource) {
            return;
        }
        if (null == pmBiddingSource.getDataState()) {
            pmBiddingSource.setDataState(0);
        }
        Date date = getSysDate();
        if (null == pmBiddingSource.getGmtCreate()) {
            pmBiddingSource.setGmtCreate(date);
        }
        pmBiddingSource.setGmtModified(date);
        // A blank source code is replaced by a generated number scoped by the record's tenant
        // code. This runs after makeBiddingSource, so a code supplied by the caller is kept.
        if (StringUtils.isBlank(pmBiddingSource.getSourceCode())) {
            pmBiddingSource.setSourceCode(getNo(null, "PmBiddingSource", "pmBiddingSource", pmBiddingSource.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the table gives 0 and when the query throws, so callers cannot tell
     * those two cases apart.
     */
    private int getBiddingSourceMaxCode() {
        int code = 0;
        try {
            code = this.pmBiddingSourceMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBiddingSourceMaxCode", e);
        }
        return code;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and dataState keep the values loaded from
     * the existing row.
     */
    private void setBiddingSourceUpdataDefault(PmBiddingSource pmBiddingSource) {
        if (null == pmBiddingSource) {
            return;
        }
        pmBiddingSource.setGmtModified(getSysDate());
    }

    private void saveBiddingSourceModel(PmBiddingSource pmBiddingSource) throws ApiException {
        if (null == pmBiddingSource) {
            return;
        }
        try {
            this.pmBiddingSourceMapper.insert(pmBiddingSource);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveBiddingSourceModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so no mapper call is made. Otherwise all records go in one
     * insertBatch call.
     */
    private void saveBiddingSourceBatchModel(List<PmBiddingSource> pmBiddingSourceList) throws ApiException {
        if (null == pmBiddingSourceList || pmBiddingSourceList.isEmpty()) {
            return;
        }
        try {
            this.pmBiddingSourceMapper.insertBatch(pmBiddingSourceList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveBiddingSourceBatchModel.ex", e);
        }
    }

    /**
     * A failed lookup is logged and returns null, the same result as a missing row. Callers
     * therefore treat both as "not found".
     */
    private PmBiddingSource getBiddingSourceModelById(Integer sourceId) {
        if (null == sourceId) {
            return null;
        }
        PmBiddingSource pmBiddingSource = null;
        try {
            pmBiddingSource = this.pmBiddingSourceMapper.selectByPrimaryKey(sourceId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBiddingSourceModelById", e);
            return null;
        }
        return pmBiddingSource;
    }

    private PmBiddingSource getBiddingSourceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmBiddingSourceMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getBiddingSourceModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the read helpers, failures here raise an exception. The delete must affect exactly
     * one row, so a missing code, or a code matching two rows, raises the ".num" ApiException.
     */
    private void delBiddingSourceModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.pmBiddingSourceMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delBiddingSourceModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delBiddingSourceModelByCode.num");
        }
    }

    /**
     * Like the delete by code, this requires exactly one affected row. Deleting an id that no
     * longer exists raises the ".num" ApiException.
     */
    private void deleteBiddingSourceModel(Integer sourceId) throws ApiException {
        if (null == sourceId) {
            return;
        }
        int num = 0;
        try {
            num = this.pmBiddingSourceMapper.deleteByPrimaryKey(sourceId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteBiddingSourceModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteBiddingSourceModel.num");
        }
    }

    /**
     * Writes the whole record by primary key and requires exactly one row to change. A record
     * whose sourceId matches no row raises ".num".
     */
    private void updateBiddingSourceModel(PmBiddingSource pmBiddingSource) throws ApiException {
        if (null == pmBiddingSource) {
            return;
        }
        int num = 0;
        try {
            num = this.pmBiddingSourceMapper.updateByPrimaryKey(pmBiddingSource);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateBiddingSourceModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateBiddingSourceModel.num");
        }
    }


    /**
     * A null dataState makes this a silent no-op, not an error.
     */
    private void updateStateBiddingSourceModel(Integer sourceId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == sourceId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("sourceId", sourceId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is added after the fixed keys, so any key it shares replaces them. For example,
        // an expmap holding dataState=3 overrides the dataState argument of 2.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.pmBiddingSourceMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBiddingSourceModel.ex", e);
        }
        // Unlike the full update, any positive row count is accepted here. Zero rows, for example
        // when no row matches the map's conditions, raises ".null".
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateBiddingSourceModel.null");
        }
    }

    /**
     * The tenant code is not checked here, but the public caller rejects a blank one before
     * reaching this.
     */
    private void updateStateBiddingSourceModelByCode(String tenantCode, String sourceCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(sourceCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sourceCode", sourceCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.pmBiddingSourceMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateBiddingSourceModelByCode.ex", e);
        }
        // More than one updated row is accepted, so one call may change several rows sharing the
        // tenant and source code.
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateBiddingSourceModelByCode.null");
        }
    }

    /**
     * When an existing model is passed, it is filled from the domain and returned, so it is
     * changed in place. When none is passed, a new one is built. If the property copy throws, null
     * is returned after logging.
     */
    private PmBiddingSource makeBiddingSource(PmBiddingSourceDomain pmBiddingSourceDomain, PmBiddingSource pmBiddingSource) {
        if (null == pmBiddingSourceDomain) {
            return null;
        }
        if (null == pmBiddingSource) {
            pmBiddingSource = new PmBiddingSource();
        }
        try {
            BeanUtils.copyAllPropertys(pmBiddingSource, pmBiddingSourceDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeBiddingSource", e);
            return null;
        }
        return pmBiddingSource;
    }

    /**
     * Builds the response form of a record the same way, returning null if the copy throws.
     */
    private PmBiddingSourceReDomain makePmBiddingSourceReDomain(PmBiddingSource pmBiddingSource) {
        if (null == pmBiddingSource) {
            return null;
        }
        PmBiddingSourceReDomain reDomain = new PmBiddingSourceReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmBiddingSource);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmBiddingSourceReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the map straight to the mapper, with no null or empty guard. Failures are raised, not
     * logged, so a failed list query stops the caller.
     */
    private List<PmBiddingSource> queryBiddingSourceModelPage(Map<String, Object> parammap) {
        List<PmBiddingSource> list = null;
        try {
            list = this.pmBiddingSourceMapper.query(parammap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".queryBiddingSourceModel.ex", e);
        }
        return list;
    }

    /**
     * Failures are only logged, so a broken count gives 0 while the list query may still succeed.
     */
    private int countBiddingSource(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.pmBiddingSourceMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countBiddingSource", e);
        }
        return count;
    }

    /**
     * Validates, converts and applies defaults in that order. Defaults must come last so that the
     * generated code and dates are not overwritten by the domain copy.
     */
    private PmBiddingSource createPmBiddingSource(PmBiddingSourceDomain pmBiddingSourceDomain) {
        String msg = this.checkBiddingSource(pmBiddingSourceDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveBiddingSource.checkBiddingSource", msg);
        }
        PmBiddingSource pmBiddingSource = this.makeBiddingSource(pmBiddingSourceDomain, null);
        this.setBiddingSourceDefault(pmBiddingSource);
        return pmBiddingSource;
    }

    /**
     * Returns the source code of the new row, either supplied or generated.
     */
    public String saveBiddingSource(PmBiddingSourceDomain pmBiddingSourceDomain) throws ApiException {
        PmBiddingSource pmBiddingSource = this.createPmBiddingSource(pmBiddingSourceDomain);
        this.saveBiddingSourceModel(pmBiddingSource);
        return pmBiddingSource.getSourceCode();
    }

    /**
     * Every domain is validated and converted before anything is inserted. A failed check on any
     * item therefore aborts the batch with no rows written. The returned code is the last item's:
     * codes A, B, C return C.
     */
    public String saveBiddingSourceBatch(List<PmBiddingSourceDomain> pmBiddingSourceDomainList) throws ApiException {
        if (null == pmBiddingSourceDomainList || pmBiddingSourceDomainList.isEmpty()) {
            return null;
        }
        List<PmBiddingSource> pmBiddingSourceList = new ArrayList<PmBiddingSource>();
        String code = "";
        for (PmBiddingSourceDomain pmBiddingSourceDomain : pmBiddingSourceDomainList) {
            PmBiddingSource pmBiddingSource = this.createPmBiddingSource(pmBiddingSourceDomain);
            code = pmBiddingSource.getSourceCode();
            pmBiddingSourceList.add(pmBiddingSource);
        }
        this.saveBiddingSourceBatchModel(pmBiddingSourceList);
        return code;
    }


    /**
     * A null dataState is passed on and ignored by the helper without any error.
     */
    public void updateBiddingSourceState(Integer sourceId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == sourceId) {
            return;
        }
        this.updateStateBiddingSourceModel(sourceId, dataState, oldDataState, map);
    }

    /**
     * Both codes must be non-blank; otherwise the call returns without doing anything.
     */
    public void updateBiddingSourceStateByCode(String tenantCode, String sourceCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(sourceCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        this.updateStateBiddingSourceModelByCode(tenantCode, sourceCode, dataState, oldDataState, map);
    }

    /**
     * checkBiddingSource reports a null domain as a message, so the exception below fires before
     * getSourceId is reached.
     */
    public void updateBiddingSource(PmBiddingSourceDomain pmBiddingSourceDomain) throws ApiException {
        String msg = this.checkBiddingSource(pmBiddingSourceDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateBiddingSource.checkBiddingSource", msg);
        }
        // The stored row is loaded first and the domain is copied onto it. This keeps the existing
        // row as the base for the update.
        PmBiddingSource oldPmBiddingSource = this.getBiddingSourceModelById(pmBiddingSourceDomain.getSourceId());
        if (null == oldPmBiddingSource) {
            throw new ApiException(SYS_CODE + ".updateBiddingSource.null", "数据为空");
        }
        PmBiddingSource pmBiddingSource = this.makeBiddingSource(pmBiddingSourceDomain, oldPmBiddingSource);
        if (null == pmBiddingSource) {
            throw new ApiException(SYS_CODE + ".updateBiddingSource.makeBiddingSource");
        }
        this.setBiddingSourceUpdataDefault(pmBiddingSource);
        this.updateBiddingSourceModel(pmBiddingSource);
    }

    /**
     * Returns the stored model itself, not a response domain. A missing row and a failed lookup
     * both give null.
     */
    public PmBiddingSource getBiddingSource(Integer sourceId) {
        if (null == sourceId) {
            return null;
        }
        return this.getBiddingSourceModelById(sourceId);
    }

    /**
     * A null id returns silently, while an id with no row raises an ApiException from the helper.
     */
    public void deleteBiddingSource(Integer sourceId) throws ApiException {
        if (null == sourceId) {
            return;
        }
        this.deleteBiddingSourceModel(sourceId);
    }

    /**
     * The list and the count run as two separate queries on the same map. If the list query fails,
     * an ApiException is raised; if the count fails, the count is 0.
     */
    public QueryResult<PmBiddingSource> queryBiddingSourcePage(Map<String, Object> map) {
        // The record count comes from the separate count query, not from the size of this list.
        List<PmBiddingSource> pmBiddingSourceList = this.queryBiddingSourceModelPage(map);
        QueryResult<PmBiddingSource> queryResult = new QueryResult<PmBiddingSource>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countBiddingSource(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmBiddingSourceList);
        return queryResult;
    }

    /**
     * Blank tenant or source code returns null without a query, the same result as no match.
     */
    public PmBiddingSource getBiddingSourceByCode(String tenantCode, String sourceCode) throws ApiException {
        if (StringUtils.isBlank(sourceCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sourceCode", sourceCode);
        return this.getBiddingSourceModelByCode(map);
    }

    /**
     * Blank codes return silently. A valid pair that matches no row raises an ApiException.
     */
    public void deleteBiddingSourceByCode(String tenantCode, String sourceCode) throws ApiException {
        if (StringUtils.isBlank(sourceCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("sourceCode", sourceCode);
        this.delBiddingSourceModelByCode(map);
    }

    @Override
    public void timeCreateInfo() throws ApiException {
        Map<String, Object> paramMap = new HashMap<>();
        // Only sources with dataState 1 are picked for the first pass, which uses saveInfo.
        paramMap.put("dataState", 1);
        List<PmBiddingSource> pmBiddingSourceList = this.queryBiddingSourceModelPage(paramMap);
        // queryBiddingSourceModelPage raises an ApiException when the mapper query throws, so the
        // pass stops before this loop.
        for (PmBiddingSource pmBiddingSource : pmBiddingSourceList) {
            try {
                pmBiddingInformationService.saveInfo(pmBiddingSource);
                // The modified time here comes from the JVM clock, not the database date used by
                // the other write paths. The full-row update must match exactly one row, or it
                // throws and is logged like a saveInfo failure.
                pmBiddingSource.setGmtModified(new Date());
                updateBiddingSourceModel(pmBiddingSource);
            } catch (Exception e) {
                // a failing source is skipped so the others are still processed
                this.logger.error(SYS_CODE + ".timeCreateInfo", e);
            }
        }
        Map<String, Object> paramMap2 = new HashMap<>();
        // The second pass takes dataState 2 sources and hands them to tsaveInfo instead of
        // saveInfo.
        paramMap2.put("dataState", 2);
        List<PmBiddingSource> pmBiddingSourceList2 = this.queryBiddingSourceModelPage(paramMap2);

        // Unlike the dataState 1 loop, nothing here catches exceptions, so one failing source
        // stops this loop and leaves the remaining state-2 sources untouched until the next run.
        // queryBiddingSourceModelPage raises an ApiException when the query throws, before this
        // loop starts.
        for (PmBiddingSource pmBiddingSource : pmBiddingSourceList2) {
            pmBiddingInformationService.tsaveInfo(pmBiddingSource);
            // The rows are stamped with JVM time and written back whole, as in the first loop.
            pmBiddingSource.setGmtModified(new Date());
            updateBiddingSourceModel(pmBiddingSource);
        }

    }
}
