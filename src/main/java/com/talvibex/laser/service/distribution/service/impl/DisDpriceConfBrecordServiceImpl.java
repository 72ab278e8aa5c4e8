/*
 * Stores and manages price-configuration records through an injected mapper: it creates single
 * records or batches, updates them, changes their state, reads and pages them, and deletes them by
 * numeric id or by tenant code plus record code. Public methods check input or return early on
 * blank keys, convert domain objects to models with BeanUtils, fill defaults, then call private
 * wrappers that each make one mapper call. Write wrappers turn mapper failures into ApiException
 * keyed by SYS_CODE plus the method name, while read wrappers log and return null or zero. The
 * mapper must be set through its setter before any other call.
 */
package com.talvibex.laser.service.distribution.service.impl;

import com.talvibex.laser.service.distribution.dao.DisDpriceConfBrecordMapper;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfBrecordDomain;
import com.talvibex.laser.service.distribution.domain.DisDpriceConfBrecordReDomain;
import com.talvibex.laser.service.distribution.model.DisDpriceConfBrecord;
import com.talvibex.laser.service.distribution.service.DisDpriceConfBrecordService;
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

public class DisDpriceConfBrecordServiceImpl extends BaseServiceImpl implements DisDpriceConfBrecordService {
    /**
     * Prefix for every log entry and ApiException code raised here, so a failure can be traced to
     * the method that raised it.
     */
    private static final String SYS_CODE = "dis.DisDpriceConfBrecordServiceImpl";

    /**
     * Single data-access dependency; every read, write and the database clock go through it, and
     * it stays null until the setter runs.
     */
    private DisDpriceConfBrecordMapper disDpriceConfBrecordMapper;

    public void setDisDpriceConfBrecordMapper(DisDpriceConfBrecordMapper disDpriceConfBrecordMapper) {
        this.disDpriceConfBrecordMapper = disDpriceConfBrecordMapper;
    }

    /**
     * Takes the timestamp from the database rather than the JVM clock; on failure it logs and
     * returns null, so callers then store null timestamps.
     */
    private Date getSysDate() {
        try {
            return disDpriceConfBrecordMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise a message; callers throw only
     * when the result is not blank. A null domain returns at once, and further failing checks
     * append their own semicolon-ended text to the message.
     */
    private String checkDpriceConfBrecord(DisDpriceConfBrecordDomain disDpriceConfBrecordDomain) {
        String msg = "";
        if (null == disDpriceConfBrecordDomain) {
            return msg = "参数为空";
        }
        if (StringUtils.isBlank(disDpriceConfBrecordDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills missing fields on a new model before insert: dataState defaults to 0, gmtCreate is
     * kept if the caller gave one, and gmtModified is always overwritten with the same database
     * time.
     */
    private void setDpriceConfBrecordDefault(DisDpriceConfBrecord disDpriceConfBrecord) {
        if (null == disDpriceConfBrecord) {
            return;
        }
        if (null == disDpriceConfBrecord.getDataState()) {
            disDpriceConfBrecord.setDataState(0);
        }
        // Read once so gmtCreate and gmtModified get the identical value when both are set here.
        Date sysDate = getSysDate();

        if (null == disDpriceConfBrecord.getGmtCreate()) {
            disDpriceConfBrecord.setGmtCreate(sysDate);
        }
        disDpriceConfBrecord.setGmtModified(sysDate);
        // A record code is generated only when none was supplied, scoped by the record's tenant
        // code, so caller-provided codes are kept as they are.
        if (StringUtils.isBlank(disDpriceConfBrecord.getDpriceConfBrecordCode())) {
            disDpriceConfBrecord.setDpriceConfBrecordCode(getNo(null, "DisDpriceConfBrecord", "disDpriceConfBrecord", disDpriceConfBrecord.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the mapper reports 0 and when the query fails, since the error is only
     * logged.
     */
    private int getDpriceConfBrecordMaxCode() {
        int maxCode = 0;
        try {
            maxCode = disDpriceConfBrecordMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceConfBrecordMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Updates touch only gmtModified; gmtCreate and dataState keep whatever the merged model
     * already holds.
     */
    private void setDpriceConfBrecordUpdataDefault(DisDpriceConfBrecord disDpriceConfBrecord) {
        if (null == disDpriceConfBrecord) {
            return;
        }
        disDpriceConfBrecord.setGmtModified(getSysDate());
    }

    /**
     * A null model is silently skipped; any mapper error is rethrown as ApiException with the
     * cause attached.
     */
    private void saveDpriceConfBrecordModel(DisDpriceConfBrecord disDpriceConfBrecord) throws ApiException {
        if (null == disDpriceConfBrecord) {
            return;
        }
        try {
            disDpriceConfBrecordMapper.insert(disDpriceConfBrecord);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceConfBrecordModel.ex", e);
        }
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void saveDpriceConfBrecordBatchModel(List<DisDpriceConfBrecord> disDpriceConfBrecordList) throws ApiException {
        if (null == disDpriceConfBrecordList || disDpriceConfBrecordList.isEmpty()) {
            return;
        }
        try {
            disDpriceConfBrecordMapper.insertBatch(disDpriceConfBrecordList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveDpriceConfBrecordBatchModel.ex", e);
        }
    }

    /**
     * Null id returns null without a query; a query error is logged and also yields null, so
     * callers cannot tell a failure from a missing row.
     */
    private DisDpriceConfBrecord getDpriceConfBrecordModelById(Integer dpriceConfBrecordId) {
        if (null == dpriceConfBrecordId) {
            return null;
        }
        DisDpriceConfBrecord disDpriceConfBrecord = null;
        try {
            disDpriceConfBrecord = disDpriceConfBrecordMapper.selectByPrimaryKey(dpriceConfBrecordId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceConfBrecordModelById", e);
            return null;
        }
        return disDpriceConfBrecord;
    }

    /**
     * The map must carry the lookup keys; an empty or null map returns null without querying.
     */
    private DisDpriceConfBrecord getDpriceConfBrecordModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return disDpriceConfBrecordMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getDpriceConfBrecordModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: 0 rows (not found) or more than 1 both raise ApiException
     * with the ".num" suffix.
     */
    private void delDpriceConfBrecordModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = disDpriceConfBrecordMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delDpriceConfBrecordModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delDpriceConfBrecordModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the code-based delete, applied to the primary key.
     */
    private void deleteDpriceConfBrecordModel(Integer dpriceConfBrecordId) throws ApiException {
        if (null == dpriceConfBrecordId) {
            return;
        }
        int num = 0;
        try {
            num = disDpriceConfBrecordMapper.deleteByPrimaryKey(dpriceConfBrecordId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteDpriceConfBrecordModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteDpriceConfBrecordModel.num");
        }
    }

    /**
     * Rejects the update unless exactly one row changed, so a stale or missing id surfaces as
     * ApiException.
     */
    private void updateDpriceConfBrecordModel(DisDpriceConfBrecord disDpriceConfBrecord) throws ApiException {
        if (null == disDpriceConfBrecord) {
            return;
        }
        int num = 0;
        try {
            num = disDpriceConfBrecordMapper.updateByPrimaryKey(disDpriceConfBrecord);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateDpriceConfBrecordModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateDpriceConfBrecordModel.num");
        }
    }

    /**
     * Builds the mapper parameter map from the id, the target state and the expected previous
     * state, then merges expmap on top. Unlike update and delete, any positive row count is
     * accepted and only 0 rows raises ApiException with the ".null" suffix.
     */
    private void updateStateDpriceConfBrecordModel(Integer dpriceConfBrecordId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == dpriceConfBrecordId || null == dataState) {
            return;
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("dpriceConfBrecordId", dpriceConfBrecordId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        // putAll runs after the fixed keys, so an expmap entry with the same name (for example
        // "dataState") replaces the value set above.
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = disDpriceConfBrecordMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfBrecordModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfBrecordModel.null");
        }
    }

    /**
     * Same state-change flow keyed by tenant code and record code; a blank record code or null
     * target state skips the update without error.
     */
    private void updateStateDpriceConfBrecordModelByCode(String tenantCode, String dpriceConfBrecordCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(dpriceConfBrecordCode) || null == dataState) {
            return;
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("dpriceConfBrecordCode", dpriceConfBrecordCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = disDpriceConfBrecordMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfBrecordModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfBrecordModelByCode.null");
        }
    }

    /**
     * State-change variant keyed by batch code, tenant code and dpriceCode; it uses the
     * dpriceConfBrecordState keys instead of dataState and accepts any positive number of changed
     * rows.
     */
    private void updateStateDpriceConfBrecordModelByDpriceCode(String batchCode, String tenantCode, String dpriceCode, Integer dpriceConfBrecordState, Integer oldDpriceConfBrecordState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(dpriceCode) || null == dpriceConfBrecordState) {
            return;
        }

        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("batchCode", batchCode);
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("dpriceCode", dpriceCode);
        paramMap.put("dpriceConfBrecordState", dpriceConfBrecordState);
        paramMap.put("oldDpriceConfBrecordState", oldDpriceConfBrecordState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = disDpriceConfBrecordMapper.updateStateByDpriceCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfBrecordModelByDpriceCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateDpriceConfBrecordModelByDpriceCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is passed;
     * this is how an update merges input onto the stored row. A copy failure is logged and returns
     * null.
     */
    private DisDpriceConfBrecord makeDpriceConfBrecord(DisDpriceConfBrecordDomain disDpriceConfBrecordDomain, DisDpriceConfBrecord disDpriceConfBrecord) {
        if (null == disDpriceConfBrecordDomain) {
            return null;
        }
        if (null == disDpriceConfBrecord) {
            disDpriceConfBrecord = new DisDpriceConfBrecord();
        }
        try {
            BeanUtils.copyAllPropertys(disDpriceConfBrecord, disDpriceConfBrecordDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDpriceConfBrecord", e);
            return null;
        }
        return disDpriceConfBrecord;

    }

    /**
     * Builds the response domain from a stored model; a null model or a copy failure returns null.
     */
    private DisDpriceConfBrecordReDomain makeDisDpriceConfBrecordReDomain(DisDpriceConfBrecord disDpriceConfBrecord) {
        if (null == disDpriceConfBrecord) {
            return null;
        }
        DisDpriceConfBrecordReDomain disDpriceConfBrecordReDomain = new DisDpriceConfBrecordReDomain();
        try {
            BeanUtils.copyAllPropertys(disDpriceConfBrecordReDomain, disDpriceConfBrecord);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeDisDpriceConfBrecordReDomain", e);
            return null;
        }
        return disDpriceConfBrecordReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper, so paging and filter keys are whatever the
     * mapper reads; a query error is logged and returns null.
     */
    private List<DisDpriceConfBrecord> queryDpriceConfBrecordModelPage(Map<String, Object> map) {
        try {
            return disDpriceConfBrecordMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryDpriceConfBrecordModel", e);
            return null;
        }
    }

    /**
     * Uses the same map as the list query so the record count matches the filter; errors leave it
     * at 0.
     */
    private int countDpriceConfBrecord(Map<String, Object> map) {
        int count = 0;
        try {
            count = disDpriceConfBrecordMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countDpriceConfBrecord", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validate, copy into a new model, then fill defaults.
     * Validation failure throws before any model is built.
     */
    private DisDpriceConfBrecord createDisDpriceConfBrecord(DisDpriceConfBrecordDomain disDpriceConfBrecordDomain) {
        String checkMsg = this.checkDpriceConfBrecord(disDpriceConfBrecordDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveDpriceConfBrecord.checkDpriceConfBrecord", checkMsg);
        }
        DisDpriceConfBrecord disDpriceConfBrecord = makeDpriceConfBrecord(disDpriceConfBrecordDomain, null);
        this.setDpriceConfBrecordDefault(disDpriceConfBrecord);
        return disDpriceConfBrecord;
    }

    @Override
    public String saveDpriceConfBrecord(DisDpriceConfBrecordDomain disDpriceConfBrecordDomain) throws ApiException {
        // Returns the record code, which is generated in setDpriceConfBrecordDefault when the
        // caller gave none.
        DisDpriceConfBrecord disDpriceConfBrecord = createDisDpriceConfBrecord(disDpriceConfBrecordDomain);
        this.saveDpriceConfBrecordModel(disDpriceConfBrecord);
        return disDpriceConfBrecord.getDpriceConfBrecordCode();
    }

    @Override
    public String saveDpriceConfBrecordBatch(List<DisDpriceConfBrecordDomain> disDpriceConfBrecordDomainList) throws ApiException {
        // A null or empty list returns null and inserts nothing.
        if (null == disDpriceConfBrecordDomainList || disDpriceConfBrecordDomainList.isEmpty())
            return null;
        List<DisDpriceConfBrecord> disDpriceConfBrecordList = new ArrayList<DisDpriceConfBrecord>();
        String code = "";
        // Every item is validated and built before the single batch insert, so one invalid item
        // throws and nothing from the list is stored.
        for (DisDpriceConfBrecordDomain disDpriceConfBrecordDomain : disDpriceConfBrecordDomainList) {
            DisDpriceConfBrecord disDpriceConfBrecord = createDisDpriceConfBrecord(disDpriceConfBrecordDomain);
            // Overwritten each pass, so only the last item's code is returned; for three items the
            // caller gets the third code.
            code = disDpriceConfBrecord.getDpriceConfBrecordCode();
            disDpriceConfBrecordList.add(disDpriceConfBrecord);
        }
        saveDpriceConfBrecordBatchModel(disDpriceConfBrecordList);
        return code;
    }

    @Override
    public void updateDpriceConfBrecordState(Integer dpriceConfBrecordId, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        if (null == dpriceConfBrecordId) {
            return;
        }
        updateStateDpriceConfBrecordModel(dpriceConfBrecordId, dataState, oldDataState, map);

    }

    @Override
    public void updateDpriceConfBrecordStateByCode(String tenantCode, String dpriceConfBrecordCode, Integer dataState, Integer oldDataState,Map<String, Object> map) throws ApiException {
        // Both tenant code and record code must be present; either blank returns silently without
        // touching the database.
        if (StringUtils.isBlank(dpriceConfBrecordCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateDpriceConfBrecordModelByCode(tenantCode, dpriceConfBrecordCode, dataState, oldDataState, map);

    }

    @Override
    public void updateDpriceConfBrecordStateByDpriceCode(String batchCode, String tenantCode, String dpriceCode,
            Integer dpriceConfBrecordState, Integer oldDpriceConfBrecordState, Map<String, Object> map)
            throws ApiException {
        // Blank dpriceCode or tenant code returns silently; a blank batchCode is still passed to
        // the mapper as given.
        if (StringUtils.isBlank(dpriceCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateDpriceConfBrecordModelByDpriceCode(batchCode, tenantCode, dpriceCode, dpriceConfBrecordState, oldDpriceConfBrecordState, map);
    }

    @Override
    public void updateDpriceConfBrecord(DisDpriceConfBrecordDomain disDpriceConfBrecordDomain) throws ApiException {
        // The domain must pass validation and carry an id of an existing row; otherwise
        // ApiException is thrown before anything is written.
        String checkMsg = this.checkDpriceConfBrecord(disDpriceConfBrecordDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateDpriceConfBrecord.checkDpriceConfBrecord", checkMsg);
        }

        DisDpriceConfBrecord oldDisDpriceConfBrecord = this.getDpriceConfBrecordModelById(disDpriceConfBrecordDomain.getDpriceConfBrecordId());
        if (null == oldDisDpriceConfBrecord) {
            throw new ApiException(SYS_CODE + ".updateDpriceConfBrecord.null", "数据为空");
        }
        // Copies onto the loaded row, so the write uses the stored row plus the domain's
        // properties; the order load, merge, stamp, write is needed because the stamp is applied
        // to the merged model.
        DisDpriceConfBrecord disDpriceConfBrecord = makeDpriceConfBrecord(disDpriceConfBrecordDomain, oldDisDpriceConfBrecord);
        this.setDpriceConfBrecordUpdataDefault(disDpriceConfBrecord);
        this.updateDpriceConfBrecordModel(disDpriceConfBrecord);

    }

    @Override
    public DisDpriceConfBrecord getDpriceConfBrecord(Integer dpriceConfBrecordId) {
        if (null == dpriceConfBrecordId) {
            return null;
        }
        // The null check above duplicates the wrapper's own check; either way a null id returns
        // null without a query.
        return getDpriceConfBrecordModelById(dpriceConfBrecordId);
    }

    @Override
    public void deleteDpriceConfBrecord(Integer dpriceConfBrecordId) throws ApiException {
        if (null == dpriceConfBrecordId) {
            return;
        }
        // Throws ApiException unless exactly one row is deleted, so deleting an unknown id is an
        // error, not a no-op.
        deleteDpriceConfBrecordModel(dpriceConfBrecordId);
    }

    @Override
    public QueryResult<DisDpriceConfBrecord> queryDpriceConfBrecordPage(Map<String, Object> map) {
        // List and count are two separate mapper calls, so the count in PageTools is the total
        // matching the filter, not the size of the returned page.
        List<DisDpriceConfBrecord> list = queryDpriceConfBrecordModelPage(map);
        QueryResult<DisDpriceConfBrecord> result = new QueryResult<DisDpriceConfBrecord>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countDpriceConfBrecord(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public DisDpriceConfBrecord getDpriceConfBrecordByCode(String tenantCode, String dpriceConfBrecordCode) throws ApiException {
        // Both keys are required, which keeps lookups scoped to one tenant; a blank key returns
        // null.
        if (StringUtils.isBlank(dpriceConfBrecordCode)||StringUtils.isBlank(tenantCode))
            return null;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceConfBrecordCode", dpriceConfBrecordCode);
        return getDpriceConfBrecordModelByCode(map);
    }

    @Override
    public void deleteDpriceConfBrecordByCode(String tenantCode, String dpriceConfBrecordCode) throws ApiException {
        // Blank keys return silently, but a valid pair that matches no row throws ApiException
        // because the delete demands exactly one row.
        if (StringUtils.isBlank(dpriceConfBrecordCode)||StringUtils.isBlank(tenantCode))
            return;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("dpriceConfBrecordCode", dpriceConfBrecordCode);
        delDpriceConfBrecordModelByCode(map);
    }

}
