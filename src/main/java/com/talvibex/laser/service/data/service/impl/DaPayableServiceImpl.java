/*
 * Stores and reads accounts-payable records through DaPayableMapper, converting between the
 * DaPayableDomain input, the DaPayable row model and DaPayableReDomain. Public methods check their
 * arguments, then delegate to private helpers that each wrap one mapper call: writes and deletes
 * turn mapper exceptions and wrong row counts into ApiException, while reads log the error and
 * return null or zero. Creation runs validation, property copy, then defaults (state, database
 * timestamps, generated code) before inserting. Update loads the current row by id, overlays the
 * domain's properties, refreshes the modified time and writes it back. The mapper must be injected
 * through its setter before any call.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaPayableMapper;
import com.talvibex.laser.service.data.domain.DaPayableDomain;
import com.talvibex.laser.service.data.domain.DaPayableReDomain;
import com.talvibex.laser.service.data.model.DaPayable;
import com.talvibex.laser.service.data.service.DaPayableService;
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
 * 应付账款
 *
 */
public class DaPayableServiceImpl extends BaseServiceImpl implements DaPayableService {

    /**
     * Prefix for every log entry and ApiException code raised here, so each error names its
     * method, e.g. "da.DaPayableServiceImpl.deletePayableModel.num".
     */
    private static final String SYS_CODE = "da.DaPayableServiceImpl";

    /**
     * Injected through the setter below; the helpers call it without a null check.
     */
    private DaPayableMapper daPayableMapper;

    public void setDaPayableMapper(DaPayableMapper daPayableMapper) {
        this.daPayableMapper = daPayableMapper;
    }

    /**
     * Time comes from the database through the mapper, not the JVM clock; on failure the error is
     * logged and null is returned, so the stamps set from it stay null.
     */
    private Date getSysDate() {
        try {
            return daPayableMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when valid, otherwise the error texts joined with ';', which is why
     * callers test isNotBlank. A null domain returns its own message at once; tenant code is the
     * only required field.
     */
    private String checkPayable(DaPayableDomain daPayableDomain) {
        String errorMsg = "";
        if (null == daPayableDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(daPayableDomain.getTenantCode())) {
            errorMsg += "TenantCode为空;";
        }
        return errorMsg;
    }

    private void setPayableDefault(DaPayable daPayable) {
        if (null == daPayable) {
            return;
        }
        // Defaults only fill gaps: a state, create time or code the caller supplied is kept.
        if (null == daPayable.getDataState()) {
            daPayable.setDataState(0);
        }
        // One call serves both stamps, so a new record with no create time gets equal create and
        // modified times.
        Date sysDate = getSysDate();
        if (null == daPayable.getGmtCreate()) {
            daPayable.setGmtCreate(sysDate);
        }
        // The modified time is always overwritten, even when the caller set one.
        daPayable.setGmtModified(sysDate);

        if (StringUtils.isBlank(daPayable.getPayableCode())) {
            // The code is produced by the inherited getNo, keyed on the tenant code, only when
            // none was given.
            daPayable.setPayableCode(getNo(null, "DaPayable", "daPayable", daPayable.getTenantCode()));
        }
    }

    /**
     * Yields 0 when the mapper call fails, so a failure reads the same as a mapper result of 0.
     */
    private int getPayableMaxCode() {
        int maxCode = 0;
        try {
            maxCode = daPayableMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPayableMaxCode", e);
        }
        return maxCode;
    }

    private void setPayableUpdataDefault(DaPayable daPayable) {
        if (null == daPayable) {
            return;
        }
        // Only the modified time changes here; the create time stays as loaded from the existing
        // row.
        daPayable.setGmtModified(getSysDate());
    }

    private void savePayableModel(DaPayable daPayable) throws ApiException {
        if (null == daPayable) {
            return;
        }
        try {
            daPayableMapper.insert(daPayable);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePayableModel.ex", e);
        }

    }

    /**
     * A null or empty list inserts nothing and does not throw.
     */
    private void savePayableBatchModel(List<DaPayable> daPayableList) throws ApiException {
        if (null != daPayableList && !daPayableList.isEmpty()) {
            try {
                daPayableMapper.insertBatch(daPayableList);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE + ".savePayableBatchModel.ex", e);
            }
        }
    }

    /**
     * Null comes back for a null id, a missing row or a mapper failure alike; callers cannot tell
     * these apart.
     */
    private DaPayable getPayableModelById(Integer PayableId) {
        if (null == PayableId) {
            return null;
        }
        DaPayable daPayable = null;
        try {
            daPayable = daPayableMapper.selectByPrimaryKey(PayableId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPayableModelById", e);
            return null;
        }
        return daPayable;
    }

    private DaPayable getPayableModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return daPayableMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPayableModelByCode", e);
            return null;
        }
    }

    private void delPayableModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = daPayableMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPayableModelByCode.ex", e);
        }
        // Exactly one row must be removed: 0 (no match for tenant and code) or more than 1 both
        // throw the ".num" error.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delPayableModelByCode.num");
        }
    }

    private void deletePayableModel(Integer PayableId) throws ApiException {
        if (null == PayableId) {
            return;
        }
        int count = 0;
        try {
            count = daPayableMapper.deleteByPrimaryKey(PayableId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePayableModel.ex", e);
        }
        // Same one-row rule as the delete by code, here keyed on the primary key.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deletePayableModel.num");
        }
    }

    private void updatePayableModel(DaPayable daPayable) throws ApiException {
        if (null == daPayable) {
            return;
        }
        int count = 0;
        try {
            count = daPayableMapper.updateByPrimaryKey(daPayable);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePayableModel.ex", e);
        }
        // The update must touch exactly one row, otherwise ".num" is thrown.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updatePayableModel.num");
        }
    }

    private void updateStatePayableModel(Integer PayableId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == PayableId || null == dataState) {
            return;
        }
        // Map keys are the parameter names the mapper reads; oldDataState may be null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("PayableId", PayableId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // expmap is merged last, so a key it shares overrides the argument, e.g. expmap
        // {"dataState": 2} replaces the dataState passed in.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = daPayableMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePayableModel.ex", e);
        }
        // Unlike the other writes, any positive count passes; only zero rows matched throws
        // ".null".
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePayableModel.null");
        }
    }

    private void updateStatePayableModelByCode(String tenantCode, String PayableCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        // tenantCode is not checked here; the public caller rejects a blank one before reaching
        // this.
        if (StringUtils.isBlank(PayableCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("PayableCode", PayableCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = daPayableMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePayableModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePayableModelByCode.null");
        }
    }

    private DaPayable makePayable(DaPayableDomain daPayableDomain, DaPayable daPayable) {
        if (null == daPayableDomain) {
            return null;
        }
        // With an existing row (update) the domain's properties are copied onto it, so the result
        // merges loaded and supplied values; with null a fresh model is filled.
        if (null == daPayable) {
            daPayable = new DaPayable();
        }
        try {
            BeanUtils.copyAllPropertys(daPayable, daPayableDomain);
        } catch (Exception e) {
            // A copy failure is logged and yields null instead of throwing.
            this.logger.error(SYS_CODE + ".makePayable", e);
            return null;
        }
        return daPayable;
    }

    private DaPayableReDomain makeDaPayableReDomain(DaPayable daPayable) {
        if (null == daPayable) {
            return null;
        }
        DaPayableReDomain daPayableReDomain = new DaPayableReDomain();
        try {
            // The returned object holds whatever copyAllPropertys leaves in a fresh
            // DaPayableReDomain; null on failure.
            BeanUtils.copyAllPropertys(daPayableReDomain, daPayable);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDaPayableReDomain", e);
            return null;
        }
        return daPayableReDomain;
    }

    private List<DaPayable> queryPayableModelPage(Map<String, Object> parammap) {
        try {
            // The whole parameter map goes to the mapper; null is returned if the query fails.
            return daPayableMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPayableModel", e);
            return null;
        }
    }

    private int countPayable(Map<String, Object> map) {
        int count = 0;
        try {
            // Count failures are logged and reported as 0.
            count = daPayableMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPayable", e);
        }
        return count;
    }

    private DaPayable createDaPayable(DaPayableDomain daPayableDomain) {
        // Validation comes first so the copy and defaults never run on an invalid domain.
        String errMsg = this.checkPayable(daPayableDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".savePayable.checkPayable", errMsg);
        }

        // Defaults run after the copy, so they only fill fields the domain left empty.
        DaPayable daPayable = this.makePayable(daPayableDomain, null);
        this.setPayableDefault(daPayable);
        return daPayable;
    }

    @Override
    public String savePayable(DaPayableDomain daPayableDomain) throws ApiException {
        DaPayable daPayable = createDaPayable(daPayableDomain);
        this.savePayableModel(daPayable);
        // The returned code is either the caller's or the generated one set during defaulting.
        return daPayable.getPayableCode();
    }

    @Override
    public String savePayableBatch(List<DaPayableDomain> daPayableDomainList) throws ApiException {
        if (null != daPayableDomainList && !daPayableDomainList.isEmpty()) {
            List<DaPayable> daPayableList = new ArrayList<DaPayable>();
            String code = "";
            // Every element is validated and defaulted before the single batch insert, so an
            // invalid element throws before anything is written.
            for (DaPayableDomain daPayableDomain : daPayableDomainList) {
                DaPayable daPayable = createDaPayable(daPayableDomain);
                code = daPayable.getPayableCode();
                daPayableList.add(daPayable);
            }
            savePayableBatchModel(daPayableList);
            // Only the last element's code is returned, e.g. three records coded A, B and C return
            // C; a null or empty list returns null.
            return code;
        }
        return null;
    }

    @Override
    public void updatePayableState(Integer PayableId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A null dataState passes this check but the helper then ignores the call without error.
        if (null == PayableId) {
            return;
        }
        updateStatePayableModel(PayableId, dataState, oldDataState, map);
    }

    @Override
    public void updatePayableStateByCode(String tenantCode, String PayableCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // A blank tenant code or payable code makes this a silent no-op.
        if (StringUtils.isBlank(PayableCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatePayableModelByCode(tenantCode, PayableCode, dataState, oldDataState, map);
    }

    @Override
    public void updatePayable(DaPayableDomain daPayableDomain) throws ApiException {
        String errMsg = this.checkPayable(daPayableDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updatePayable.checkPayable", errMsg);
        }
        // The id comes from the domain; a null id or an id with no row both end in the "数据为空"
        // error.
        DaPayable oldDaPayable = this.getPayableModelById(daPayableDomain.getPayableId());
        if (null == oldDaPayable) {
            throw new ApiException(SYS_CODE + ".updatePayable.null", "数据为空");
        }
        // The loaded row is passed in so properties the domain does not set survive the update.
        DaPayable daPayable = this.makePayable(daPayableDomain, oldDaPayable);
        this.setPayableUpdataDefault(daPayable);
        this.updatePayableModel(daPayable);
    }

    @Override
    public DaPayable getPayable(Integer PayableId) {
        if (null == PayableId) {
            return null;
        }
        return getPayableModelById(PayableId);
    }

    @Override
    public void deletePayable(Integer PayableId) throws ApiException {
        if (null == PayableId) {
            return;
        }
        deletePayableModel(PayableId);
    }

    @Override
    public QueryResult<DaPayable> queryPayablePage(Map<String, Object> map) {
        // The list and the count are two separate mapper calls on the same map; if the query fails
        // the list is null while the count may still be filled.
        List<DaPayable> list = queryPayableModelPage(map);
        QueryResult<DaPayable> result = new QueryResult<DaPayable>();
        PageTools pageTools = new PageTools();
        // Only the record count is set on PageTools; the page slicing itself is left to the mapper
        // query.
        pageTools.setRecordCount(countPayable(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public DaPayable getPayableByCode(String tenantCode, String PayableCode) throws ApiException {
        // Both tenant and code must be non-blank, otherwise null is returned without querying.
        if (StringUtils.isBlank(PayableCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("PayableCode", PayableCode);
        return getPayableModelByCode(map);
    }

    @Override
    public void deletePayableByCode(String tenantCode, String PayableCode) throws ApiException {
        // Blank tenant or code is a silent no-op; otherwise the helper requires exactly one
        // matching row.
        if (StringUtils.isBlank(PayableCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("PayableCode", PayableCode);
        delPayableModelByCode(map);
    }

}
