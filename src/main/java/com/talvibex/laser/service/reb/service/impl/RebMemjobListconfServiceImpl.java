/*
 * Stores and manages member-job list configuration records through an injected mapper: creating
 * them singly or in batches, reading by id or by tenant and code, updating, changing their data
 * state, deleting, and paging. Public methods check their input, copy domain objects onto models
 * by property, fill in defaults, then hand off to private wrappers around single mapper calls.
 * Read wrappers log failures and return null or zero, while write wrappers raise ApiException;
 * single-row updates and deletes also demand exactly one affected row. Timestamps come from the
 * mapper's system date query, and the mapper must be set through its setter before any call.
 */
package com.talvibex.laser.service.reb.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.dao.RebMemjobListconfMapper;
import com.talvibex.laser.service.reb.domain.RebMemjobListconfDomain;
import com.talvibex.laser.service.reb.domain.RebMemjobListconfReDomain;
import com.talvibex.laser.service.reb.model.RebMemjobListconf;
import com.talvibex.laser.service.reb.service.RebMemjobListconfService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RebMemjobListconfServiceImpl extends BaseServiceImpl implements RebMemjobListconfService {
    private static final String SYS_CODE = "reb.RebMemjobListconfServiceImpl";

    /**
     * Data access object behind every persistence call here; it stays null until the setter runs.
     */
    private RebMemjobListconfMapper rebMemjobListconfMapper;

    public void setRebMemjobListconfMapper(RebMemjobListconfMapper rebMemjobListconfMapper) {
        this.rebMemjobListconfMapper = rebMemjobListconfMapper;
    }

    /**
     * Asks the database for the current time so that create and modify stamps follow the database
     * clock; if the query throws, the error is logged and null is returned, so callers then stamp
     * null.
     */
    private Date getSysDate() {
        try {
            return this.rebMemjobListconfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("reb.RebMemjobListconfServiceImpl.getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the accumulated messages;
     * callers treat any non-blank result as failure. A null domain returns a fixed message at
     * once, and a blank tenant code appends a message ending in a semicolon, so further checks
     * could be chained onto it.
     */
    private String checkMemjobListconf(RebMemjobListconfDomain rebMemjobListconfDomain) {
        String errorMsg = "";
        if (null == rebMemjobListconfDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(rebMemjobListconfDomain.getTenantCode())) {
            errorMsg = errorMsg + "TenantCode为空;";
        }
        return errorMsg;
    }

    /**
     * Fills unset fields on a new model before insert: data state defaults to 0, creation time is
     * kept if the caller supplied one, and modification time is always overwritten with the same
     * database time.
     */
    private void setMemjobListconfDefault(RebMemjobListconf rebMemjobListconf) {
        if (null == rebMemjobListconf) {
            return;
        }
        if (null == rebMemjobListconf.getDataState()) {
            rebMemjobListconf.setDataState(Integer.valueOf(0));
        }
        // One clock read serves both stamps, so a freshly created record has equal create and
        // modify times.
        Date sysDate = getSysDate();
        if (null == rebMemjobListconf.getGmtCreate()) {
            rebMemjobListconf.setGmtCreate(sysDate);
        }
        rebMemjobListconf.setGmtModified(sysDate);
        // A blank code is replaced by a number from the inherited getNo call, scoped by the
        // record's tenant code; this is the code saveMemjobListconf later returns.
        if (StringUtils.isBlank(rebMemjobListconf.getMemjobListconfCode())) {
            rebMemjobListconf.setMemjobListconfCode(getNo(null, "RebMemjobListconf", "rebMemjobListconf", rebMemjobListconf.getTenantCode()));
        }
    }

    /**
     * Returns the mapper's maximum code, or 0 if the query throws.
     */
    private int getMemjobListconfMaxCode() {
        try {
            return this.rebMemjobListconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("reb.RebMemjobListconfServiceImpl.getMemjobListconfMaxCode", e);
            return 0;
        }
    }

    /**
     * On update only the modification time is refreshed; the creation time copied from the stored
     * row is left alone.
     */
    private void setMemjobListconfUpdataDefault(RebMemjobListconf rebMemjobListconf) {
        if (null == rebMemjobListconf) {
            return;
        }
        rebMemjobListconf.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; any mapper failure is wrapped in ApiException so the
     * caller's operation fails.
     */
    private void saveMemjobListconfModel(RebMemjobListconf rebMemjobListconf) throws ApiException {
        if (null == rebMemjobListconf) {
            return;
        }
        try {
            this.rebMemjobListconfMapper.insert(rebMemjobListconf);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.saveMemjobListconfModel.ex", e);
        }
    }

    /**
     * Writes the whole list in one mapper call; a null or empty list does nothing.
     */
    private void saveMemjobListconfBatchModel(List<RebMemjobListconf> rebMemjobListconfList) throws ApiException {
        if (null == rebMemjobListconfList || rebMemjobListconfList.isEmpty()) {
            return;
        }
        try {
            this.rebMemjobListconfMapper.insertBatch(rebMemjobListconfList);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.saveMemjobListconfBatchModel.ex", e);
        }
    }

    private RebMemjobListconf getMemjobListconfModelById(Integer memjobListconfId) {
        if (null == memjobListconfId) {
            return null;
        }
        try {
            return this.rebMemjobListconfMapper.selectByPrimaryKey(memjobListconfId);
        } catch (Exception e) {
            this.logger.error("reb.RebMemjobListconfServiceImpl.getMemjobListconfModelById", e);
            return null;
        }
    }

    /**
     * Expects a map holding tenantCode and memjobListconfCode; a null or empty map, or a failed
     * query, yields null.
     */
    private RebMemjobListconf getMemjobListconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.rebMemjobListconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("reb.RebMemjobListconfServiceImpl.getMemjobListconfModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant and code and requires exactly one row removed; zero rows (no such record)
     * or several rows both raise ApiException.
     */
    private void delMemjobListconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iFlag = 0;
        try {
            iFlag = this.rebMemjobListconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.delMemjobListconfModelByCode.ex", e);
        }
        if (1 != iFlag) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.delMemjobListconfModelByCode.num");
        }
    }

    /**
     * Removes every configuration tied to a memjob code; the number of rows removed is not
     * checked, so zero matches succeeds, and the exception message carries the map contents.
     */
    private void deleteMemjobListconfModelByMemjobCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int iFlag = 0;
        try {
            iFlag = this.rebMemjobListconfMapper.delByMemjobCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.deleteMemjobListconfModelByMemjobCode.ex" + map, e);
        }
    }

    /**
     * Like the code-based delete, this demands exactly one row removed by primary key, or it
     * throws.
     */
    private void deleteMemjobListconfModel(Integer memjobListconfId) throws ApiException {
        if (null == memjobListconfId) {
            return;
        }
        int iFlag = 0;
        try {
            iFlag = this.rebMemjobListconfMapper.deleteByPrimaryKey(memjobListconfId);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.deleteMemjobListconfModel.ex", e);
        }
        if (1 != iFlag) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.deleteMemjobListconfModel.num");
        }
    }

    /**
     * Writes the full model by primary key; a count other than one throws.
     */
    private void updateMemjobListconfModel(RebMemjobListconf rebMemjobListconf) throws ApiException {
        if (null == rebMemjobListconf) {
            return;
        }
        int iFlag = 0;
        try {
            iFlag = this.rebMemjobListconfMapper.updateByPrimaryKey(rebMemjobListconf);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.updateMemjobListconfModel.ex", e);
        }
        if (1 != iFlag) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.updateMemjobListconfModel.num");
        }
    }

    /**
     * Changes the data state of one record by id; oldDataState is passed to the mapper alongside
     * the new state, and a count of zero or less raises the null-suffixed ApiException.
     */
    private void updateStateMemjobListconfModel(Integer memjobListconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == memjobListconfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("memjobListconfId", memjobListconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra parameters are merged after the fixed keys, so they win on a clash: a paramMap
        // holding dataState 2 replaces a dataState argument of 1.
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int iFlag = 0;
        try {
            iFlag = this.rebMemjobListconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.updateStateMemjobListconfModel.ex", e);
        }
        if (iFlag <= 0) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.updateStateMemjobListconfModel.null");
        }
    }

    /**
     * Same state change keyed by tenant and code instead of id; a blank code or null state returns
     * without touching the database.
     */
    private void updateStateMemjobListconfModelByCode(String tenantCode, String memjobListconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(memjobListconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("memjobListconfCode", memjobListconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != paramMap && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        int iFlag = 0;
        try {
            iFlag = this.rebMemjobListconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.updateStateMemjobListconfModelByCode.ex", e);
        }
        if (iFlag <= 0) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.updateStateMemjobListconfModelByCode.null");
        }
    }

    /**
     * Copies every property of the domain onto the given model, or onto a new one when the model
     * is null; on update the stored row is passed in so fields are overlaid onto it. A copy
     * failure is logged and yields null.
     */
    private RebMemjobListconf makeMemjobListconf(RebMemjobListconfDomain rebMemjobListconfDomain, RebMemjobListconf rebMemjobListconf) {
        if (null == rebMemjobListconfDomain) {
            return null;
        }
        if (null == rebMemjobListconf) {
            rebMemjobListconf = new RebMemjobListconf();
        }
        try {
            BeanUtils.copyAllPropertys(rebMemjobListconf, rebMemjobListconfDomain);
        } catch (Exception e) {
            this.logger.error("reb.RebMemjobListconfServiceImpl.makeMemjobListconf", e);
            return null;
        }
        return rebMemjobListconf;
    }

    /**
     * Builds a fresh return-domain object from a model by the same property copy, returning null
     * on null input or copy failure.
     */
    private RebMemjobListconfReDomain makeRebMemjobListconfReDomain(RebMemjobListconf rebMemjobListconf) {
        if (null == rebMemjobListconf) {
            return null;
        }
        RebMemjobListconfReDomain reDomain = new RebMemjobListconfReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, rebMemjobListconf);
        } catch (Exception e) {
            this.logger.error("reb.RebMemjobListconfServiceImpl.makeRebMemjobListconfReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Runs the filtered query with the caller's map as is; on error it logs and returns null
     * rather than an empty list.
     */
    private List<RebMemjobListconf> queryMemjobListconfModelPage(Map<String, Object> map) {
        try {
            return this.rebMemjobListconfMapper.query(map);
        } catch (Exception e) {
            this.logger.error("reb.RebMemjobListconfServiceImpl.queryMemjobListconfModel", e);
            return null;
        }
    }

    /**
     * Counts rows matching the same map; a query error leaves the count at 0.
     */
    private int countMemjobListconf(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.rebMemjobListconfMapper.count(map);
        } catch (Exception e) {
            this.logger.error("reb.RebMemjobListconfServiceImpl.countMemjobListconf", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves: validation failure throws before any model is built, so a
     * bad entry in a batch stops the loop before anything is written.
     */
    private RebMemjobListconf createRebMemjobListconf(RebMemjobListconfDomain rebMemjobListconfDomain) {
        String errMsg = checkMemjobListconf(rebMemjobListconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.saveMemjobListconf.checkMemjobListconf", errMsg);
        }
        RebMemjobListconf rebMemjobListconf = makeMemjobListconf(rebMemjobListconfDomain, null);
        setMemjobListconfDefault(rebMemjobListconf);
        return rebMemjobListconf;
    }

    /**
     * Returns the record code, which is generated during defaulting when the caller left it blank.
     */
    @Override
    public String saveMemjobListconf(RebMemjobListconfDomain rebMemjobListconfDomain) throws ApiException {
        RebMemjobListconf rebMemjobListconf = createRebMemjobListconf(rebMemjobListconfDomain);
        saveMemjobListconfModel(rebMemjobListconf);
        return rebMemjobListconf.getMemjobListconfCode();
    }

    /**
     * Validates and prepares every entry first, then inserts them all in one call; a null or empty
     * list returns null.
     */
    @Override
    public String saveMemjobListconfBatch(List<RebMemjobListconfDomain> rebMemjobListconfDomainList) throws ApiException {
        String memjobListconfCode = "";
        if (null == rebMemjobListconfDomainList || rebMemjobListconfDomainList.isEmpty()) {
            return null;
        }
        List<RebMemjobListconf> rebMemjobListconfList = new ArrayList();
        for (RebMemjobListconfDomain rebMemjobListconfDomain : rebMemjobListconfDomainList) {
            RebMemjobListconf rebMemjobListconf = createRebMemjobListconf(rebMemjobListconfDomain);
            // Only the last entry's code survives: for three entries the third entry's code is
            // returned.
            memjobListconfCode = rebMemjobListconf.getMemjobListconfCode();
            rebMemjobListconfList.add(rebMemjobListconf);
        }
        saveMemjobListconfBatchModel(rebMemjobListconfList);
        return memjobListconfCode;
    }

    /**
     * A null id returns early; a null state is skipped further down, so neither reaches the
     * mapper.
     */
    @Override
    public void updateMemjobListconfState(Integer memjobListconfId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (null == memjobListconfId) {
            return;
        }
        updateStateMemjobListconfModel(memjobListconfId, dataState, oldDataState, paramMap);
    }

    /**
     * Both tenant code and record code must be non-blank, otherwise the call does nothing.
     */
    @Override
    public void updateMemjobListconfStateByCode(String tenantCode, String memjobListconfCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException {
        if (StringUtils.isBlank(memjobListconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateMemjobListconfModelByCode(tenantCode, memjobListconfCode, dataState, oldDataState, paramMap);
    }

    /**
     * Validates, loads the stored row by the domain's id, overlays the domain's properties on it,
     * refreshes the modify time and writes it back; a missing row throws before any write.
     */
    @Override
    public void updateMemjobListconf(RebMemjobListconfDomain rebMemjobListconfDomain) throws ApiException {
        String errMsg = checkMemjobListconf(rebMemjobListconfDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.updateMemjobListconf.checkMemjobListconf", errMsg);
        }
        // Loading first means fields absent from the domain keep their stored values only where
        // the property copy leaves them untouched.
        RebMemjobListconf oldRebMemjobListconf = getMemjobListconfModelById(rebMemjobListconfDomain.getMemjobListconfId());
        if (null == oldRebMemjobListconf) {
            throw new ApiException("reb.RebMemjobListconfServiceImpl.updateMemjobListconf.null", "数据为空");
        }
        RebMemjobListconf rebMemjobListconf = makeMemjobListconf(rebMemjobListconfDomain, oldRebMemjobListconf);
        setMemjobListconfUpdataDefault(rebMemjobListconf);
        updateMemjobListconfModel(rebMemjobListconf);
    }

    /**
     * Returns the stored model directly, or null when the id is null, the row is missing or the
     * query fails.
     */
    @Override
    public RebMemjobListconf getMemjobListconf(Integer memjobListconfId) {
        if (null == memjobListconfId) {
            return null;
        }
        return getMemjobListconfModelById(memjobListconfId);
    }

    /**
     * A null id is ignored; otherwise exactly one row must be deleted.
     */
    @Override
    public void deleteMemjobListconf(Integer memjobListconfId) throws ApiException {
        if (null == memjobListconfId) {
            return;
        }
        deleteMemjobListconfModel(memjobListconfId);
    }

    /**
     * Runs the list query and the count with the same map, so page content and total both follow
     * the same filters; only the record count is set on the page tools.
     */
    @Override
    public QueryResult<RebMemjobListconf> queryMemjobListconfPage(Map<String, Object> paramMap) {
        List<RebMemjobListconf> list = queryMemjobListconfModelPage(paramMap);
        QueryResult<RebMemjobListconf> result = new QueryResult();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countMemjobListconf(paramMap));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both codes are required; if either is blank, null is returned without a query.
     */
    @Override
    public RebMemjobListconf getMemjobListconfByCode(String tenantCode, String memjobListconfCode) throws ApiException {
        if (StringUtils.isBlank(memjobListconfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("memjobListconfCode", memjobListconfCode);
        return getMemjobListconfModelByCode(map);
    }

    /**
     * Deletes one record by tenant and code, throwing unless exactly one row goes.
     */
    @Override
    public void deleteMemjobListconfByCode(String tenantCode, String memjobListconfCode) throws ApiException {
        if (StringUtils.isBlank(memjobListconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("memjobListconfCode", memjobListconfCode);
        delMemjobListconfModelByCode(map);
    }

    /**
     * Deletes all configurations under a memjob code for the tenant; blank arguments make it a
     * no-op.
     */
    @Override
    public void deleteMemjobListconfByMemjobCode(String tenantCode, String memjobCode) throws ApiException {
        if (StringUtils.isBlank(memjobCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("memjobCode", memjobCode);
        deleteMemjobListconfModelByMemjobCode(map);
    }
}
