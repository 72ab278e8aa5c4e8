/*
 * Manages opset records: the public methods check a domain object, copy its properties onto a
 * DaOpset model, fill in default values, and pass the model to DaOpsetMapper to insert, update,
 * change state, delete or look it up. Private helpers wrap each mapper call. Write helpers turn
 * any mapper exception into an ApiException, and update and delete helpers also fail unless
 * exactly one row was affected. Read helpers log the error and return null or 0 instead. The
 * mapper must be injected through the setter before use, because the methods call it directly.
 */
package com.talvibex.laser.service.data.service.impl;

import com.talvibex.laser.service.data.dao.DaOpsetMapper;
import com.talvibex.laser.service.data.domain.DaOpsetDomain;
import com.talvibex.laser.service.data.domain.DaOpsetReDomain;
import com.talvibex.laser.service.data.model.DaOpset;
import com.talvibex.laser.service.data.service.DaOpsetService;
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

public class DaOpsetServiceImpl extends BaseServiceImpl implements DaOpsetService {
    private static final String SYS_CODE = "da.DaOpsetServiceImpl";

    /**
     * Injected through the setter below and null until then.
     */
    private DaOpsetMapper daOpsetMapper;

    public void setDaOpsetMapper(DaOpsetMapper daOpsetMapper) {
        this.daOpsetMapper = daOpsetMapper;
    }

    /**
     * Reads the current time from the database through the mapper. On failure it logs and returns
     * null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try {
            return this.daOpsetMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("da.DaOpsetServiceImpl.getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, otherwise one or more semicolon-terminated
     * messages. Callers treat any non-blank result as a failure. A null domain short-circuits with
     * a single message.
     */
    private String checkOpset(DaOpsetDomain daOpsetDomain) {
        if (null == daOpsetDomain) {
            return "参数为空";
        }
        String str = "";

        if (StringUtils.isBlank(daOpsetDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * The system date is read once, so a new record's creation and modification times match unless
     * the caller supplied gmtCreate. dataState defaults to 0, and gmtModified is always
     * overwritten.
     */
    private void setOpsetDefault(DaOpset daOpset) {
        if (null == daOpset) {
            return;
        }

        if (null == daOpset.getDataState()) {
            daOpset.setDataState(Integer.valueOf(0));
        }
        Date sysDate = getSysDate();
        if (null == daOpset.getGmtCreate()) {
            daOpset.setGmtCreate(sysDate);
        }
        daOpset.setGmtModified(sysDate);

        // A code is generated through the inherited getNo only when none was supplied, keyed on
        // the record's tenant code.
        if (StringUtils.isBlank(daOpset.getOpsetCode())) {
            daOpset.setOpsetCode(getNo(null, "DaOpset", "daOpset", daOpset.getTenantCode()));
        }
    }

    private int getOpsetMaxCode() {
        int iReturn = 0;
        try {
            iReturn = this.daOpsetMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("da.DaOpsetServiceImpl.getOpsetMaxCode", e);
        }
        return iReturn;
    }

    /**
     * On update only the modification time is refreshed, and gmtCreate stays as copied onto the
     * loaded row.
     */
    private void setOpsetUpdataDefault(DaOpset daOpset) {
        if (null == daOpset) {
            return;
        }

        daOpset.setGmtModified(getSysDate());
    }

    private void saveOpsetModel(DaOpset daOpset) throws ApiException {
        if (null == daOpset) {
            return;
        }
        try {
            this.daOpsetMapper.insert(daOpset);
        } catch (Exception e) {
            throw new ApiException("da.DaOpsetServiceImpl.saveOpsetModel.ex", e);
        }
    }

    /**
     * An empty or null list returns before any mapper call, so nothing is inserted.
     */
    private void saveOpsetBatchModel(List<DaOpset> daOpsetList) throws ApiException {
        if (null == daOpsetList || daOpsetList.isEmpty()) {
            return;
        }
        try {
            this.daOpsetMapper.insertBatch(daOpsetList);
        } catch (Exception e) {
            throw new ApiException("da.DaOpsetServiceImpl.saveOpsetBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without querying. Because query errors are also logged and turned
     * into null, callers cannot tell a missing row from a failed lookup.
     */
    private DaOpset getOpsetModelById(Integer opsetId) {
        if (null == opsetId) {
            return null;
        }
        try {
            return this.daOpsetMapper.selectByPrimaryKey(opsetId);
        } catch (Exception e) {
            this.logger.error("da.DaOpsetServiceImpl.getOpsetModelById", e);
        }
        return null;
    }

    private DaOpset getOpsetModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.daOpsetMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("da.DaOpsetServiceImpl.getOpsetModelByCode", e);
        }
        return null;
    }

    /**
     * The mapper's row count must be exactly 1: no match or several matches both throw, after the
     * delete has run.
     */
    private void delOpsetModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.daOpsetMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("da.DaOpsetServiceImpl.delOpsetModelByCode.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException("da.DaOpsetServiceImpl.delOpsetModelByCode.num");
        }
    }

    /**
     * A null id is ignored silently, but a delete that affects a count other than one row throws.
     */
    private void deleteOpsetModel(Integer opsetId) throws ApiException {
        if (null == opsetId) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.daOpsetMapper.deleteByPrimaryKey(opsetId);
        } catch (Exception e) {
            throw new ApiException("da.DaOpsetServiceImpl.deleteOpsetModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException("da.DaOpsetServiceImpl.deleteOpsetModel.num");
        }
    }

    /**
     * Updates by primary key and requires exactly one affected row. A zero count, for example when
     * the id no longer exists, throws.
     */
    private void updateOpsetModel(DaOpset daOpset) throws ApiException {
        if (null == daOpset) {
            return;
        }
        int iReturn = 0;
        try {
            iReturn = this.daOpsetMapper.updateByPrimaryKey(daOpset);
        } catch (Exception e) {
            throw new ApiException("da.DaOpsetServiceImpl.updateOpsetModel.ex", e);
        }
        if (1 != iReturn) {
            throw new ApiException("da.DaOpsetServiceImpl.updateOpsetModel.num");
        }
    }

    /**
     * The extra map is merged after the fixed keys, so an entry named opsetId, dataState or
     * oldDataState in it replaces the argument value. oldDataState is put even when null. Unlike
     * the full update, any positive row count is accepted and only zero throws.
     */
    private void updateStateOpsetModel(Integer opsetId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == opsetId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("opsetId", opsetId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int iReturn = 0;
        try {
            iReturn = this.daOpsetMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("da.DaOpsetServiceImpl.updateStateOpsetModel.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException("da.DaOpsetServiceImpl.updateStateOpsetModel.null");
        }
    }

    /**
     * Only opsetCode and dataState are checked, so tenantCode may be null and is passed to the
     * mapper as is. Merging and the row-count rule match the id-based version.
     */
    private void updateStateOpsetModelByCode(String tenantCode, String opsetCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(opsetCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("opsetCode", opsetCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int iReturn = 0;
        try {
            iReturn = this.daOpsetMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("da.DaOpsetServiceImpl.updateStateOpsetModelByCode.ex", e);
        }
        if (iReturn <= 0) {
            throw new ApiException("da.DaOpsetServiceImpl.updateStateOpsetModelByCode.null");
        }
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when none is given.
     * For updates the target is the row just loaded. A copy failure is logged and yields null.
     */
    private DaOpset makeOpset(DaOpsetDomain daOpsetDomain, DaOpset daOpset) {
        if (null == daOpsetDomain) {
            return null;
        }
        if (null == daOpset) {
            daOpset = new DaOpset();
        }
        try {
            BeanUtils.copyAllPropertys(daOpset, daOpsetDomain);
        } catch (Exception e) {
            this.logger.error("da.DaOpsetServiceImpl.makeOpset", e);
            return null;
        }
        return daOpset;
    }


    private DaOpsetReDomain makeDaOpsetReDomain(DaOpset daOpset) {
        if (null == daOpset) {
            return null;
        }
        DaOpsetReDomain daOpsetReDomain = new DaOpsetReDomain();
        try {
            BeanUtils.copyAllPropertys(daOpsetReDomain, daOpset);
        } catch (Exception e) {
            this.logger.error("da.DaOpsetServiceImpl.makeDaOpsetReDomain", e);
            return null;
        }
        return daOpsetReDomain;
    }

    /**
     * A query failure returns null, which is then placed as the list in the page result.
     */
    private List<DaOpset> queryOpsetModelPage(Map<String, Object> map) {
        try {
            List<DaOpset> daOpsetList = this.daOpsetMapper.query(map);
            return daOpsetList;
        } catch (Exception e) {
            this.logger.error("da.DaOpsetServiceImpl.queryOpsetModel", e);
            return null;
        }
    }

    /**
     * A count failure is logged and reported as 0 records.
     */
    private int countOpset(Map<String, Object> map) {
        int iReturn = 0;
        try {
            iReturn = this.daOpsetMapper.count(map);
        } catch (Exception e) {
            this.logger.error("da.DaOpsetServiceImpl.countOpset", e);
        }
        return iReturn;
    }

    /**
     * Validation runs first, so an invalid domain throws before any copy or code generation.
     * Defaults are applied after the copy so that only fields left empty get generated values.
     */
    private DaOpset createDaOpset(DaOpsetDomain daOpsetDomain) {
        String errMsg = checkOpset(daOpsetDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("da.DaOpsetServiceImpl.saveOpset.checkOpset", errMsg);
        }
        DaOpset daOpset = makeOpset(daOpsetDomain, null);

        setOpsetDefault(daOpset);

        return daOpset;
    }

    /**
     * Returns the record's code, which may have been generated by the defaults.
     */
    public String saveOpset(DaOpsetDomain daOpsetDomain) throws ApiException {
        DaOpset daOpset = createDaOpset(daOpsetDomain);
        saveOpsetModel(daOpset);

        return daOpset.getOpsetCode();
    }

    /**
     * Every element is validated and built before the single batch insert, so one invalid domain
     * throws and nothing is saved. Only the last element's code is returned: for domains with
     * codes A, B and C the result is C.
     */
    public String saveOpsetBatch(List<DaOpsetDomain> daOpsetDomainList) throws ApiException {
        if (null == daOpsetDomainList || daOpsetDomainList.isEmpty()) {
            return null;
        }
        List<DaOpset> daOpsetList = new ArrayList<>();
        String sCode = "";
        for (DaOpsetDomain daOpsetDomain : daOpsetDomainList) {
            DaOpset daOpset = createDaOpset(daOpsetDomain);
            sCode = daOpset.getOpsetCode();
            daOpsetList.add(daOpset);
        }

        saveOpsetBatchModel(daOpsetList);

        return sCode;
    }

    /**
     * Delegates to the id-based state change. A null id or state returns without any update.
     */
    public void updateOpsetState(Integer opsetId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateOpsetModel(opsetId, dataState, oldDataState, map);
    }

    /**
     * Delegates to the code-based state change with the same argument order.
     */
    public void updateOpsetStateByCode(String tenantCode, String opsetCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        updateStateOpsetModelByCode(tenantCode, opsetCode, dataState, oldDataState, map);
    }

    /**
     * The existing row must be found by the domain's id. Its properties are then overlaid with the
     * domain's, its modification time is refreshed, and it is written back, requiring exactly one
     * updated row.
     */
    public void updateOpset(DaOpsetDomain daOpsetDomain) throws ApiException {
        String errMsg = checkOpset(daOpsetDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("da.DaOpsetServiceImpl.updateOpset.checkOpset", errMsg);
        }
        DaOpset oldDaOpset = getOpsetModelById(daOpsetDomain.getOpsetId());
        if (null == oldDaOpset) {
            throw new ApiException("da.DaOpsetServiceImpl.updateOpset.null", "数据为空");
        }
        DaOpset daOpset = makeOpset(daOpsetDomain, oldDaOpset);

        setOpsetUpdataDefault(daOpset);

        updateOpsetModel(daOpset);
    }

    /**
     * Returns null both for a missing id and for a failed query.
     */
    public DaOpset getOpset(Integer opsetId) {
        return getOpsetModelById(opsetId);
    }

    /**
     * Throws unless exactly one row is deleted, while a null id is ignored.
     */
    public void deleteOpset(Integer opsetId) throws ApiException {
        deleteOpsetModel(opsetId);
    }

    /**
     * The same criteria map drives both the list query and the count. The page tools receive only
     * the record count, so the count and the list can disagree when one of the two calls fails.
     */
    public QueryResult<DaOpset> queryOpsetPage(Map<String, Object> map) {
        List<DaOpset> daOpsetList = queryOpsetModelPage(map);

        QueryResult<DaOpset> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countOpset(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(daOpsetList);
        return queryResult;
    }

    /**
     * The map always holds both keys, even with null values, so the empty-map guard in the helper
     * never applies here.
     */
    public DaOpset getOpsetByCode(String tenantCode, String opsetCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("opsetCode", opsetCode);
        return getOpsetModelByCode(map);
    }

    /**
     * Deletion by tenant and code throws unless exactly one row matches.
     */
    public void deleteOpsetByCode(String tenantCode, String opsetCode) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("opsetCode", opsetCode);
        delOpsetModelByCode(map);
    }
}
