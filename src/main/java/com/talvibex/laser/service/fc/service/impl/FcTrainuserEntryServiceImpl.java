/*
 * Stores, reads, updates and deletes FcTrainuserEntry records through an injected mapper, and
 * converts incoming FcTrainuserEntryDomain objects into entities by property copy. A create first
 * validates the domain, then copies it into a new entity, then fills defaults (state 0, database
 * timestamps, generated code) before inserting. An update loads the existing row by id, copies the
 * domain over it and refreshes only the modified time. Reads and counts log failures and return
 * null or 0, while writes wrap failures in ApiException and also throw when the affected row count
 * is not the expected one.
 */
package com.talvibex.laser.service.fc.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.fc.dao.FcTrainuserEntryMapper;
import com.talvibex.laser.service.fc.domain.FcTrainuserEntryDomain;
import com.talvibex.laser.service.fc.domain.FcTrainuserEntryReDomain;
import com.talvibex.laser.service.fc.model.FcTrainuserEntry;
import com.talvibex.laser.service.fc.service.FcTrainuserEntryService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报名信息
 */
public class FcTrainuserEntryServiceImpl extends BaseServiceImpl implements FcTrainuserEntryService {

    /**
     * Prefix for every log message and ApiException code here; the suffix names the method, with
     * ".ex" for a wrapped mapper exception and ".num" or ".null" for an unexpected row count.
     */
    private static final String SYS_CODE = "fc.franchi.FcTrainuserEntryServiceImpl";

    /**
     * Set only through the setter below; every data method dereferences it, so the setter must run
     * before any service call.
     */
    private FcTrainuserEntryMapper fcTrainuserEntryMapper;

    public void setFcTrainuserEntryMapper(FcTrainuserEntryMapper fcTrainuserEntryMapper) {
        this.fcTrainuserEntryMapper = fcTrainuserEntryMapper;
    }

    /**
     * Takes "now" from the database through the mapper, not from the JVM clock. On failure it logs
     * and returns null, so callers may store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.fcTrainuserEntryMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid; each failed rule appends its own message
     * ending in ";". A null domain returns at once, so later callers can dereference the domain
     * once this check passes.
     */
    private String checkTrainuserEntry(FcTrainuserEntryDomain fcTrainuserEntryDomain) {
        String errorMsg = "";
        if (null == fcTrainuserEntryDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(fcTrainuserEntryDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }

        return errorMsg;
    }

    /**
     * Must run after makeTrainuserEntry: the copy would otherwise overwrite these defaults. Values
     * the caller supplied for state, create time and code are kept, while the modified time is
     * always replaced.
     */
    private void setTrainuserEntryDefault(FcTrainuserEntry fcTrainuserEntry) {
        if (null == fcTrainuserEntry) {
            return;
        }
        if (null == fcTrainuserEntry.getDataState()) {
            fcTrainuserEntry.setDataState(0);
        }
        if (null == fcTrainuserEntry.getGmtCreate()) {
            fcTrainuserEntry.setGmtCreate(this.getSysDate());
        }
        // getSysDate is called again here, so the create and modified times come from two separate
        // database reads.
        fcTrainuserEntry.setGmtModified(this.getSysDate());
        // A caller-supplied code is kept as is; only a blank one gets a generated UUID string.
        if (StringUtils.isBlank(fcTrainuserEntry.getTrainuserEntryCode())) {
            fcTrainuserEntry.setTrainuserEntryCode(createUUIDString());
        }
    }

    private int getTrainuserEntryMaxCode() {
        int maxCode = 0;
        try {
            return fcTrainuserEntryMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTrainuserEntryMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Update path only: the create time and code of the loaded row are left as they were.
     */
    private void setTrainuserEntryUpdataDefault(FcTrainuserEntry fcTrainuserEntry) {
        if (null == fcTrainuserEntry) {
            return;
        }
        fcTrainuserEntry.setGmtModified(this.getSysDate());
    }

    private void saveTrainuserEntryModel(FcTrainuserEntry fcTrainuserEntry)
            throws ApiException {
        if (null == fcTrainuserEntry) {
            return;
        }
        try {
            fcTrainuserEntryMapper.insert(fcTrainuserEntry);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTrainuserEntryModel.ex", e);
        }
    }

    /**
     * A null or empty list is a silent no-op; otherwise all entities go to the mapper in one
     * insertBatch call.
     */
    private void saveTrainuserEntryBatchModel(List<FcTrainuserEntry> fcTrainuserEntryList)
            throws ApiException {
        if (null == fcTrainuserEntryList || fcTrainuserEntryList.isEmpty()) {
            return;
        }
        try {
            fcTrainuserEntryMapper.insertBatch(fcTrainuserEntryList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTrainuserEntryBatchModel.ex", e);
        }
    }

    /**
     * Returns null for a null id, for a missing row and for a mapper failure alike, so callers
     * cannot tell these cases apart.
     */
    private FcTrainuserEntry getTrainuserEntryModelById(Integer trainuserEntryId) {
        if (null == trainuserEntryId) {
            return null;
        }
        try {
            return fcTrainuserEntryMapper.selectByPrimaryKey(trainuserEntryId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTrainuserEntryModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and trainuserEntryCode for the mapper lookup; an empty map
     * returns null without a query.
     */
    private FcTrainuserEntry getTrainuserEntryModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return fcTrainuserEntryMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTrainuserEntryModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row. For example, an unknown code deletes 0 rows and throws the
     * ".num" exception; 2 matching rows would also throw.
     */
    private void delTrainuserEntryModelByCode(Map<String, Object> map)
            throws ApiException {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.fcTrainuserEntryMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTrainuserEntryModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delTrainuserEntryModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code: a missing id gives num 0 and the ".num"
     * exception.
     */
    private void deleteTrainuserEntryModel(Integer trainuserEntryId)
            throws ApiException {
        if (null == trainuserEntryId) {
            return;
        }
        int num = 0;
        try {
            num = fcTrainuserEntryMapper.deleteByPrimaryKey(trainuserEntryId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTrainuserEntryModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteTrainuserEntryModel.num");
        }
    }

    private void updateTrainuserEntryModel(FcTrainuserEntry fcTrainuserEntry)
            throws ApiException {
        // A null entity is skipped without an error; a failed copy in makeTrainuserEntry throws.
        if (null == fcTrainuserEntry) {
            return;
        }
        int num = 0;
        try {
            num = fcTrainuserEntryMapper.updateByPrimaryKeySelective(fcTrainuserEntry);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTrainuserEntryModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateTrainuserEntryModel.num");
        }
    }

    /**
     * Passes new and old state to the mapper in one map. Unlike the deletes, any positive row
     * count is accepted and only 0 rows throws the ".null" exception.
     */
    private void updateStateTrainuserEntryModel(Integer trainuserEntryId, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (null == trainuserEntryId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("trainuserEntryId", trainuserEntryId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.fcTrainuserEntryMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTrainuserEntryModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTrainuserEntryModel.null");
        }
    }

    /**
     * A blank code or null state returns without touching the database; tenantCode may be null and
     * is passed through as is.
     */
    private void updateStateTrainuserEntryModelByCode(String tenantCode, String trainuserEntryCode, Integer dataState, Integer oldDataState)
            throws ApiException {
        if (StringUtils.isBlank(trainuserEntryCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("trainuserEntryCode", trainuserEntryCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        int num = 0;
        try {
            num = this.fcTrainuserEntryMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTrainuserEntryModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTrainuserEntryModelByCode.null");
        }
    }

    /**
     * When an existing entity is given, the domain's properties are copied onto it in place and
     * the same object is returned; otherwise a new entity is created. A copy failure is both
     * logged and rethrown.
     */
    private FcTrainuserEntry makeTrainuserEntry(FcTrainuserEntryDomain fcTrainuserEntryDomain, FcTrainuserEntry fcTrainuserEntry) {
        if (null == fcTrainuserEntryDomain) {
            return null;
        }
        if (null == fcTrainuserEntry) {
            fcTrainuserEntry = new FcTrainuserEntry();
        }
        try {
            BeanUtils.copyAllPropertys(fcTrainuserEntry, fcTrainuserEntryDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTrainuserEntry", e);
            throw new ApiException(SYS_CODE + ".makeTrainuserEntry.ex", e);
        }
        return fcTrainuserEntry;
    }

    private FcTrainuserEntryReDomain makeFcTrainuserEntryReDomain(FcTrainuserEntry fcTrainuserEntry) {
        if (null == fcTrainuserEntry) {
            return null;
        }
        FcTrainuserEntryReDomain reDomain = new FcTrainuserEntryReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, fcTrainuserEntry);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFcTrainuserEntryReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's map unchanged to the mapper; on failure it logs and returns null rather
     * than an empty list.
     */
    private List<FcTrainuserEntry> queryTrainuserEntryModelPage(Map<String, Object> map) {
        try {
            return fcTrainuserEntryMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryTrainuserEntryModel", e);
            return null;
        }
    }

    /**
     * Returns 0 both when no rows match and when the count query fails.
     */
    private int countTrainuserEntry(Map<String, Object> map) {
        int count = 0;
        try {
            count = fcTrainuserEntryMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countTrainuserEntry", e);
        }
        return count;
    }

    /**
     * Validation runs first, so an invalid domain throws before any copy or database time read.
     */
    private FcTrainuserEntry createFcTrainuserEntry(FcTrainuserEntryDomain fcTrainuserEntryDomain) {
        String errMsg = this.checkTrainuserEntry(fcTrainuserEntryDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".saveTrainuserEntry.checkTrainuserEntry", errMsg);
        }
        FcTrainuserEntry fcTrainuserEntry = this.makeTrainuserEntry(fcTrainuserEntryDomain, null);
        this.setTrainuserEntryDefault(fcTrainuserEntry);
        return fcTrainuserEntry;
    }

    @Override
    public String saveTrainuserEntry(FcTrainuserEntryDomain fcTrainuserEntryDomain) throws ApiException {
        FcTrainuserEntry fcTrainuserEntry = this.createFcTrainuserEntry(fcTrainuserEntryDomain);
        this.saveTrainuserEntryModel(fcTrainuserEntry);
        return fcTrainuserEntry.getTrainuserEntryCode();
    }

    @Override
    public String saveTrainuserEntryBatch(List<FcTrainuserEntryDomain> fcTrainuserEntryDomainList) throws ApiException {
        if (null == fcTrainuserEntryDomainList || fcTrainuserEntryDomainList.isEmpty()) {
            return null;
        }
        List<FcTrainuserEntry> fcTrainuserEntryList = new ArrayList<FcTrainuserEntry>();
        FcTrainuserEntry fcTrainuserEntry = null;
        String code = "";
        // code is overwritten on each pass, so the method returns the code of the last element
        // only; with three domains it returns the third entity's code.
        for (FcTrainuserEntryDomain domain : fcTrainuserEntryDomainList) {
            fcTrainuserEntry = this.createFcTrainuserEntry(domain);
            code = fcTrainuserEntry.getTrainuserEntryCode();
            fcTrainuserEntryList.add(fcTrainuserEntry);
        }
        // Entities from the loop are inserted together; a mapper failure surfaces as a
        // ".saveTrainuserEntryBatchModel.ex" ApiException.
        this.saveTrainuserEntryBatchModel(fcTrainuserEntryList);
        return code;
    }

    @Override
    public void updateTrainuserEntryState(Integer trainuserEntryId, Integer dataState, Integer oldDataState)
            throws ApiException {
        // Null id or null state is ignored without an error, as the model method returns early.
        this.updateStateTrainuserEntryModel(trainuserEntryId, dataState, oldDataState);
    }

    @Override
    public void updateTrainuserEntryStateByCode(String tenantCode, String trainuserEntryCode, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateTrainuserEntryModelByCode(tenantCode, trainuserEntryCode, dataState, oldDataState);
    }

    @Override
    public void updateTrainuserEntry(FcTrainuserEntryDomain fcTrainuserEntryDomain)
            throws ApiException {
        String errMsg = this.checkTrainuserEntry(fcTrainuserEntryDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updateTrainuserEntry.checkTrainuserEntry", errMsg);
        }
        // A null id, a missing row and a failed query all end in the same "数据为空" exception below.
        FcTrainuserEntry oldFcTrainuserEntry = this.getTrainuserEntryModelById(fcTrainuserEntryDomain.getTrainuserEntryId());
        if (null == oldFcTrainuserEntry) {
            throw new ApiException(SYS_CODE + ".updateTrainuserEntry.null", "数据为空");
        }
        // The domain is copied over the loaded row, so values the domain does not change keep
        // their stored values when the entity goes to the selective update.
        FcTrainuserEntry fcTrainuserEntry = this.makeTrainuserEntry(fcTrainuserEntryDomain, oldFcTrainuserEntry);
        this.setTrainuserEntryUpdataDefault(fcTrainuserEntry);
        this.updateTrainuserEntryModel(fcTrainuserEntry);
    }

    @Override
    public FcTrainuserEntry getTrainuserEntry(Integer trainuserEntryId) {
        return this.getTrainuserEntryModelById(trainuserEntryId);
    }

    @Override
    public void deleteTrainuserEntry(Integer trainuserEntryId) throws ApiException {
        this.deleteTrainuserEntryModel(trainuserEntryId);
    }

    @Override
    public QueryResult<FcTrainuserEntry> queryTrainuserEntryPage(Map<String, Object> map) {
        List<FcTrainuserEntry> list = this.queryTrainuserEntryModelPage(map);
        QueryResult<FcTrainuserEntry> result = new QueryResult<FcTrainuserEntry>();
        PageTools pt = new PageTools();
        pt.setRecordCount(this.countTrainuserEntry(map));
        result.setPageTools(pt);
        result.setList(list);
        return result;
    }

    @Override
    public FcTrainuserEntry getTrainuserEntryByCode(String tenantCode, String trainuserEntryCode) throws ApiException {
        // The map always holds both keys, even with null values, so it is never empty and the
        // empty-map guard in the lookup never applies here.
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("trainuserEntryCode", trainuserEntryCode);
        return this.getTrainuserEntryModelByCode(paramMap);
    }

    @Override
    public void deleteTrainuserEntryByCode(String tenantCode, String trainuserEntryCode) throws ApiException {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("trainuserEntryCode", trainuserEntryCode);
        // Throws unless exactly one row matching tenant and code is deleted.
        this.delTrainuserEntryModelByCode(paramMap);

    }

}
