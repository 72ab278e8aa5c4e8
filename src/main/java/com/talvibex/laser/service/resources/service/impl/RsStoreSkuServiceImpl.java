/*
 * Stores, updates, changes the state of, looks up, pages and deletes store SKU records through a
 * mapper, converting between the domain objects callers pass in and the model rows the mapper
 * persists. Public methods check input, build a model by copying domain properties, and fill
 * defaults such as data state, timestamps from the database clock and a generated code. They then
 * delegate to private wrappers, each around one mapper call. Write wrappers turn mapper failures
 * and unexpected affected-row counts into ApiException, while read wrappers log and return null or
 * zero. The mapper must be injected through its setter before any method is called, since every
 * path uses it.
 */
package com.talvibex.laser.service.resources.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.resources.dao.RsStoreSkuMapper;
import com.talvibex.laser.service.resources.domain.RsStoreSkuDomain;
import com.talvibex.laser.service.resources.domain.RsStoreSkuReDomain;
import com.talvibex.laser.service.resources.model.RsStoreSku;
import com.talvibex.laser.service.resources.service.RsStoreSkuService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RsStoreSkuServiceImpl extends BaseServiceImpl implements RsStoreSkuService {

    /**
     * Prefix for every logged error and ApiException code, so each one is keyed by this class plus
     * the method name and a suffix such as ".ex", ".num" or ".null".
     */
    private static final String SYS_CODE = "rs.RsStoreSkuServiceImpl";

    /**
     * Injected through setRsStoreSkuMapper; every database access in this class goes through it.
     */
    private RsStoreSkuMapper rsStoreSkuMapper;

    public void setRsStoreSkuMapper(RsStoreSkuMapper rsStoreSkuMapper) {
        this.rsStoreSkuMapper = rsStoreSkuMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM, so created and modified stamps
     * follow the database clock. On failure it logs and returns null, and that null is what ends
     * up in the timestamp fields.
     */
    private Date getSysDate() {
        try {
            return rsStoreSkuMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid, otherwise one semicolon-terminated message
     * per failed check; callers treat any non-blank result as a rejection. A null domain yields a
     * fixed message, and a blank tenant code adds "TenantCode为空;".
     */
    private String checkStoreSku(RsStoreSkuDomain rsStoreSkuDomain) {
        if (null == rsStoreSkuDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(rsStoreSkuDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills in only missing values: dataState defaults to 0 and gmtCreate to the database time,
     * but gmtModified is always overwritten. A blank store SKU code is replaced by one from getNo,
     * scoped by the record's tenant code, so saveStoreSku can return the code before the insert
     * runs.
     */
    private void setStoreSkuDefault(RsStoreSku rsStoreSku) {
        if (null == rsStoreSku) {
            return;
        }
        if (null == rsStoreSku.getDataState()) {
            rsStoreSku.setDataState(0);
        }

        // A single lookup feeds both stamps, so a new record gets equal create and modified times.
        Date date = getSysDate();
        if (null == rsStoreSku.getGmtCreate()) {
            rsStoreSku.setGmtCreate(date);
        }

        rsStoreSku.setGmtModified(date);

        if (StringUtils.isBlank(rsStoreSku.getStoreSkuCode())) {
            rsStoreSku.setStoreSkuCode(getNo(null, "RsStoreSku", "rsStoreSku", rsStoreSku.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 after logging when the query fails.
     */
    private int getStoreSkuMaxCode() {
        int code = 0;
        try {
            return rsStoreSkuMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStoreSkuMaxCode", e);
        }
        return code;
    }

    /**
     * The update path only refreshes the modified time; the creation time loaded with the existing
     * row is kept.
     */
    private void setStoreSkuUpdataDefault(RsStoreSku rsStoreSku) {
        if (null == rsStoreSku) {
            return;
        }
        rsStoreSku.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped; insert failures become an ApiException with the ".ex" code.
     */
    private void saveStoreSkuModel(RsStoreSku rsStoreSku) throws ApiException {
        if (null == rsStoreSku) {
            return;
        }
        try {
            rsStoreSkuMapper.insert(rsStoreSku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStoreSkuModel.ex", e);
        }
    }

    private void saveStoreSkuBatchModel(List<RsStoreSku> rsStoreSkuList) throws ApiException {
        if (null == rsStoreSkuList || rsStoreSkuList.isEmpty()) {return;}
        try {
            rsStoreSkuMapper.insertBatch(rsStoreSkuList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveStoreSkuBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query; mapper errors are logged and also give null.
     */
    private RsStoreSku getStoreSkuModelById(Integer storeSkuId) {
        if (null == storeSkuId) {
            return null;
        }
        try {
            return rsStoreSkuMapper.selectByPrimaryKey(storeSkuId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStoreSkuModelById", e);
            return null;
        }
    }

    /**
     * Looks up by the tenant and code map; a null or empty map returns null without a query, and
     * mapper errors are logged and give null.
     */
    private RsStoreSku getStoreSkuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return rsStoreSkuMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getStoreSkuModelByCode", e);
            return null;
        }
    }

    /**
     * Delete by tenant and code must affect exactly one row: zero or several rows raise ".num",
     * and mapper errors raise ".ex".
     */
    private void delStoreSkuModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = rsStoreSkuMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delStoreSkuModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delStoreSkuModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed on the primary key; a null id is
     * silently ignored.
     */
    private void deleteStoreSkuModel(Integer storeSkuId) throws ApiException {
        if (null == storeSkuId) {
            return;
        }
        int i = 0;
        try {
            i = rsStoreSkuMapper.deleteByPrimaryKey(storeSkuId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteStoreSkuModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteStoreSkuModel.num");
        }
    }

    /**
     * updateByPrimaryKey must report exactly one changed row, otherwise ".num" is raised.
     */
    private void updateStoreSkuModel(RsStoreSku rsStoreSku) throws ApiException {
        if (null == rsStoreSku) {
            return;
        }
        int i = 0;
        try {
            i = rsStoreSkuMapper.updateByPrimaryKey(rsStoreSku);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStoreSkuModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateStoreSkuModel.num");
        }
    }

    /**
     * Builds the parameter map for a conditional state change from storeSkuId, the new dataState
     * and oldDataState, then any extra entries from expmap. Because putAll runs last, an expmap
     * key with the same name replaces the value set here. Unlike the other writes, any positive
     * count passes; zero rows raises ".null".
     */
    private void updateStateStoreSkuModel(Integer storeSkuId, Integer dataState, Integer oldDataState,
            Map<String, Object> expmap) throws ApiException {
        if (null == storeSkuId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("storeSkuId", storeSkuId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rsStoreSkuMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStoreSkuModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStoreSkuModel.null");
        }
    }

    /**
     * Same state change keyed by tenant and code. A blank code or null dataState returns without
     * touching the database, and a null tenant code is passed through unchanged.
     */
    private void updateStateStoreSkuModelByCode(String tenantCode, String storeSkuCode, Integer dataState,
            Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(storeSkuCode)) {
            return;
        }
        if (null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("storeSkuCode", storeSkuCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = rsStoreSkuMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateStoreSkuModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateStoreSkuModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is supplied; on
     * update this merges onto the loaded row. Copy failures are logged and null is returned.
     */
    private RsStoreSku makeStoreSku(RsStoreSkuDomain rsStoreSkuDomain, RsStoreSku rsStoreSku) {
        if (null == rsStoreSkuDomain) {
            return null;
        }
        if (null == rsStoreSku) {
            rsStoreSku = new RsStoreSku();
        }
        try {
            BeanUtils.copyAllPropertys(rsStoreSku, rsStoreSkuDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeStoreSku", e);
            return null;
        }
        return rsStoreSku;
    }

    /**
     * Copies a model into the return domain type; null in gives null out, and copy failures also
     * give null.
     */
    private RsStoreSkuReDomain makeRsStoreSkuReDomain(RsStoreSku rsStoreSku) {
        if (null == rsStoreSku) {
            return null;
        }
        RsStoreSkuReDomain rsStoreSkuReDomain = new RsStoreSkuReDomain();
        try {
            BeanUtils.copyAllPropertys(rsStoreSkuReDomain, rsStoreSku);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeRsStoreSkuReDomain", e);
            return null;
        }
        return rsStoreSkuReDomain;
    }

    /**
     * Passes the caller's map straight to the mapper; errors give null rather than an empty list.
     */
    private List<RsStoreSku> queryStoreSkuModelPage(Map<String, Object> map) {
        try {
            return rsStoreSkuMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryStoreSkuModel", e);
            return null;
        }
    }

    /**
     * Count query on the same filter map; failure yields 0 after logging.
     */
    private int countStoreSku(Map<String, Object> map) {
        int count= 0;
        try {
            count = rsStoreSkuMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countStoreSku", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: check, copy, then apply defaults, so every saved record has
     * a code and timestamps before the insert.
     */
    private RsStoreSku createRsStoreSku(RsStoreSkuDomain rsStoreSkuDomain) {
        String msg = checkStoreSku(rsStoreSkuDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveStoreSku.checkStoreSku", msg);
        }
        RsStoreSku rsStoreSku = makeStoreSku(rsStoreSkuDomain, null);
        setStoreSkuDefault(rsStoreSku);
        return rsStoreSku;
    }

    @Override
    public String saveStoreSku(RsStoreSkuDomain rsStoreSkuDomain) throws ApiException {
        RsStoreSku rsStoreSku = createRsStoreSku(rsStoreSkuDomain);
        saveStoreSkuModel(rsStoreSku);
        return rsStoreSku.getStoreSkuCode();
    }

    /**
     * Checks and builds every record before the single batch insert, so a check failure on any
     * element stops the call before anything is written. Returns only the last element's code: for
     * three domains with codes A, B and C it returns C. Null or empty input returns null.
     */
    @Override
    public String saveStoreSkuBatch(List<RsStoreSkuDomain> rsStoreSkuDomainList) throws ApiException {
        if (null == rsStoreSkuDomainList || rsStoreSkuDomainList.isEmpty()) {return null;}
        List<RsStoreSku> rsStoreSkuList = new ArrayList<RsStoreSku>();
        String code = "";
        for (RsStoreSkuDomain rsStoreSkuDomain : rsStoreSkuDomainList) {
            RsStoreSku rsStoreSku = createRsStoreSku(rsStoreSkuDomain);
            code = rsStoreSku.getStoreSkuCode();
            rsStoreSkuList.add(rsStoreSku);
        }
        saveStoreSkuBatchModel(rsStoreSkuList);
        return code;
    }

    /**
     * A null id returns quietly; inside the helper a null dataState is also ignored.
     */
    @Override
    public void updateStoreSkuState(Integer storeSkuId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) throws ApiException {
        if (null == storeSkuId) {
            return;
        }
        updateStateStoreSkuModel(storeSkuId, dataState, oldDataState, map);
    }

    /**
     * Requires both tenant and code to be non-blank, which is stricter than the helper alone,
     * since the helper passes a blank tenant through.
     */
    @Override
    public void updateStoreSkuStateByCode(String tenantCode, String storeSkuCode, Integer dataState,
            Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(storeSkuCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateStoreSkuModelByCode(tenantCode, storeSkuCode, dataState, oldDataState, map);
    }

    /**
     * Loads the current row by id, merges the domain onto it so copied properties replace the
     * stored ones, refreshes the modified time and writes it back. A missing row raises ".null".
     */
    @Override
    public void updateStoreSku(RsStoreSkuDomain rsStoreSkuDomain) throws ApiException {
        String msg = checkStoreSku(rsStoreSkuDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateStoreSku.checkStoreSku", msg);
        }
        RsStoreSku oldRsStoreSku = getStoreSkuModelById(rsStoreSkuDomain.getStoreSkuId());
        if (null == oldRsStoreSku) {
            throw new ApiException(SYS_CODE + ".updateStoreSku.null", "数据为空");
        }
        RsStoreSku rsStoreSku = makeStoreSku(rsStoreSkuDomain, oldRsStoreSku);
        setStoreSkuUpdataDefault(rsStoreSku);
        updateStoreSkuModel(rsStoreSku);
    }

    @Override
    public RsStoreSku getStoreSku(Integer storeSkuId) {
        if (null == storeSkuId) {
            return null;
        }
        return getStoreSkuModelById(storeSkuId);
    }

    @Override
    public void deleteStoreSku(Integer storeSkuId) throws ApiException {
        if (null == storeSkuId) {
            return;
        }
        deleteStoreSkuModel(storeSkuId);
    }

    /**
     * Runs the list and count queries with the same map and sets only the record count on the page
     * tools. If the list query fails, the list is null while the count may still be filled.
     */
    @Override
    public QueryResult<RsStoreSku> queryStoreSkuPage(Map<String, Object> map) {
        List<RsStoreSku> rsStoreSkuList = queryStoreSkuModelPage(map);
        QueryResult<RsStoreSku> queryResult = new QueryResult<RsStoreSku>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countStoreSku(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(rsStoreSkuList);
        return queryResult;
    }

    /**
     * Both tenant and code are required because codes are looked up per tenant; blank input
     * returns null without a query.
     */
    @Override
    public RsStoreSku getStoreSkuByCode(String tenantCode, String storeSkuCode) throws ApiException {
        if (StringUtils.isBlank(storeSkuCode) || StringUtils.isBlank(tenantCode)) {return null;}
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("storeSkuCode", storeSkuCode);
        return getStoreSkuModelByCode(map);
    }

    /**
     * A blank tenant or code does nothing; otherwise exactly one row must be removed.
     */
    @Override
    public void deleteStoreSkuByCode(String tenantCode, String storeSkuCode) throws ApiException {
        if (StringUtils.isBlank(storeSkuCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("storeSkuCode", storeSkuCode);
        delStoreSkuModelByCode(map);
    }

}
