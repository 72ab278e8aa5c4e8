/*
 * Stores and maintains points rule configuration records through a mapper, and keeps a cached copy
 * of the active records in step with the database. Each public create, update, state change or
 * delete does its database write first and then calls queryPointsRuleConfCache, which reloads
 * every record with the active data state and rewrites the whole cache entry. Incoming domain
 * objects are checked by checkPointsRuleconf, copied onto model objects by makePointsRuleconf, and
 * given defaults before insert or a new modified time before update. Reads go straight to the
 * mapper and never use the cache.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.UserPointsManagerConstants;
import com.talvibex.laser.service.userpointsmanager.dao.UpmPointsRuleconfMapper;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsRuleconfDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsRuleconfReDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRuleconf;
import com.talvibex.laser.service.userpointsmanager.service.UpmPointsRuleconfService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class UpmPointsRuleconfServiceImpl extends BaseServiceImpl implements UpmPointsRuleconfService {
    private static final String SYS_CODE = "upm.UpmPointsRuleconfServiceImpl";

    /**
     * Injected through the setter below and used by every data access method, so it must be set
     * before any service call.
     */
    private UpmPointsRuleconfMapper upmPointsRuleconfMapper;

    /**
     * Single cache key under which the grouped rule configurations are stored as a map, or deleted
     * when no active rows exist.
     */
    private String cachekey = "UpmPointsRuleConf-api";

    public void setUpmPointsRuleconfMapper(UpmPointsRuleconfMapper upmPointsRuleconfMapper) {
        this.upmPointsRuleconfMapper = upmPointsRuleconfMapper;
    }

    /**
     * Reads the database's current time so created and modified stamps follow the database clock;
     * on failure it logs and returns null, and the callers then store that null.
     */
    private Date getSysDate() {
        try {
            return upmPointsRuleconfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input is valid; otherwise each problem adds a message
     * ending in a semicolon. Callers treat any non-blank result as a rejection and throw with that
     * text.
     */
    private String checkPointsRuleconf(UpmPointsRuleconfDomain upmPointsRuleconfDomain) {
        if (null == upmPointsRuleconfDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(upmPointsRuleconfDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Called only on new records. A missing data state becomes 0, and a missing creation time is
     * filled in. The modified time is always overwritten, and both times come from one database
     * time lookup.
     */
    private void setPointsRuleconfDefault(UpmPointsRuleconf upmPointsRuleconf) {
        if (null == upmPointsRuleconf) {
            return;
        }
        if (null == upmPointsRuleconf.getDataState()) {
            upmPointsRuleconf.setDataState(0);
        }
        Date date = getSysDate();
        if (null == upmPointsRuleconf.getGmtCreate()) {
            upmPointsRuleconf.setGmtCreate(date);
        }
        upmPointsRuleconf.setGmtModified(date);

        // A code is generated only when the caller left it blank, so a code that was supplied is
        // kept as it is.
        if (StringUtils.isBlank(upmPointsRuleconf.getPointsRuleconfCode())) {
            upmPointsRuleconf.setPointsRuleconfCode(getNo(null, "UpmPointsRuleconf", "upmPointsRuleconf", upmPointsRuleconf.getTenantCode()));
        }
    }

    private int getPointsRuleconfMaxCode() {
        int code = 0;
        try {
            return upmPointsRuleconfMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPointsRuleconfMaxCode", e);
        }
        return code;
    }

    private void setPointsRuleconfUpdataDefault(UpmPointsRuleconf upmPointsRuleconf) {
        if (null == upmPointsRuleconf) {
            return;
        }
        upmPointsRuleconf.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped without an insert, and mapper exceptions are wrapped in
     * ApiException.
     */
    private void savePointsRuleconfModel(UpmPointsRuleconf upmPointsRuleconf)
            throws ApiException {
        if (null == upmPointsRuleconf) {
            return;
        }
        try {
            upmPointsRuleconfMapper.insert(upmPointsRuleconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsRuleconfModel.ex", e);
        }
    }

    /**
     * One mapper call inserts the whole list, and an empty or null list does nothing.
     */
    private void savePointsRuleconfBatchModel(List<UpmPointsRuleconf> upmPointsRuleconfList)
            throws ApiException {
        if (null == upmPointsRuleconfList || upmPointsRuleconfList.isEmpty()) {
            return;
        }
        try {
            upmPointsRuleconfMapper.insertBatch(upmPointsRuleconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePointsRuleconfBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and returned as null, so callers cannot tell a missing row from a
     * failed query.
     */
    private UpmPointsRuleconf getPointsRuleconfModelById(Integer pointsRuleconfId) {
        if (null == pointsRuleconfId) {
            return null;
        }
        try {
            return upmPointsRuleconfMapper.selectByPrimaryKey(pointsRuleconfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPointsRuleconfModelById", e);
            return null;
        }
    }

    /**
     * An empty or null criteria map returns null without running a query.
     */
    private UpmPointsRuleconf getPointsRuleconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return upmPointsRuleconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPointsRuleconfModelByCode", e);
            return null;
        }
    }

    /**
     * Unlike the read helpers, delete failures throw. The call also fails if the row count is
     * anything other than exactly one, for example 0 when no row matches the tenant and code.
     */
    private void delPointsRuleconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = upmPointsRuleconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPointsRuleconfModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delPointsRuleconfModelByCode.num");
        }
    }

    /**
     * Deletes by primary key. A thrown mapper error and any row count other than one both become
     * ApiException, with different message codes.
     */
    private void deletePointsRuleconfModel(Integer pointsRuleconfId)
            throws ApiException {
        if (null == pointsRuleconfId) {
            return;
        }
        int i = 0;
        try {
            i = upmPointsRuleconfMapper.deleteByPrimaryKey(pointsRuleconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePointsRuleconfModel.ex", e);

        } if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletePointsRuleconfModel.num");
        }
    }

    /**
     * Writes the full record by primary key and requires exactly one updated row.
     */
    private void updatePointsRuleconfModel(UpmPointsRuleconf upmPointsRuleconf)
            throws ApiException {
        if (null == upmPointsRuleconf) {
            return;
        }
        int i = 0;
        try {
            i = upmPointsRuleconfMapper.updateByPrimaryKey(upmPointsRuleconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePointsRuleconfModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatePointsRuleconfModel.num");
        }
    }

    /**
     * Builds the mapper parameters from the id, the new state and the expected old state. Entries
     * in expmap are added last, so an expmap entry with the same key, such as "dataState",
     * replaces the value set here. Any count of zero or less is treated as failure.
     */
    private void updateStatePointsRuleconfModel(Integer pointsRuleconfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (null == pointsRuleconfId||null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pointsRuleconfId", pointsRuleconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = upmPointsRuleconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsRuleconfModel.ex", e);

        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsRuleconfModel.null");
        }
    }

    /**
     * Same as the id-based state change but keyed by tenant and code. Here only the code and the
     * new state are checked, and tenantCode is passed on even if blank.
     */
    private void updateStatePointsRuleconfModelByCode(String tenantCode, String pointsRuleconfCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap)
            throws ApiException {
        if (StringUtils.isBlank(pointsRuleconfCode)||null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsRuleconfCode", pointsRuleconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = upmPointsRuleconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePointsRuleconfModelByCode.ex", e);

        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePointsRuleconfModelByCode.null");
        }
    }

    /**
     * When an existing model is passed, the domain's properties are copied onto it. When none is
     * passed, a new model is created. A copy failure is logged and yields null.
     */
    private UpmPointsRuleconf makePointsRuleconf(UpmPointsRuleconfDomain upmPointsRuleconfDomain, UpmPointsRuleconf upmPointsRuleconf) {
        if (null == upmPointsRuleconfDomain) {
            return null;
        }
        if (null == upmPointsRuleconf) {
            upmPointsRuleconf = new UpmPointsRuleconf();
        }
        try {
            BeanUtils.copyAllPropertys(upmPointsRuleconf, upmPointsRuleconfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePointsRuleconf", e);
            return null;
        }
        return upmPointsRuleconf;
    }

    /**
     * Copies model properties into a return domain, logging and returning null if the copy fails.
     */
    private UpmPointsRuleconfReDomain makeUpmPointsRuleconfReDomain(UpmPointsRuleconf upmPointsRuleconf) {
        if (null == upmPointsRuleconf) {
            return null;
        }
        UpmPointsRuleconfReDomain upmPointsRuleconfReDomain = new UpmPointsRuleconfReDomain();
        try {
            BeanUtils.copyAllPropertys(upmPointsRuleconfReDomain, upmPointsRuleconf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUpmPointsRuleconfReDomain", e);
            return null;
        }
        return upmPointsRuleconfReDomain;
    }

    /**
     * Passes the criteria map straight to the mapper. A mapper exception gives null, not an empty
     * list.
     */
    private List<UpmPointsRuleconf> queryPointsRuleconfModelPage(Map<String, Object> parammap) {
        try {
            return upmPointsRuleconfMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPointsRuleconfModel", e);
            return null;
        }
    }

    /**
     * Returns 0 both for no matches and for a failed count.
     */
    private int countPointsRuleconf(Map<String, Object> map) {
        int i = 0;
        try {
            i = upmPointsRuleconfMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPointsRuleconf", e);
        }
        return i;
    }

    /**
     * Shared by single and batch saves: validate, copy into a new model, then fill defaults,
     * including the generated code.
     */
    private UpmPointsRuleconf createUpmPointsRuleconf(UpmPointsRuleconfDomain upmPointsRuleconfDomain) {
        String msg = checkPointsRuleconf(upmPointsRuleconfDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePointsRuleconf.checkPointsRuleconf", msg);
        }
        UpmPointsRuleconf upmPointsRuleconf = makePointsRuleconf(upmPointsRuleconfDomain, null);

        setPointsRuleconfDefault(upmPointsRuleconf);
        return upmPointsRuleconf;
    }

    @Override
    public String savePointsRuleconf(UpmPointsRuleconfDomain upmPointsRuleconfDomain)
            throws ApiException {
        UpmPointsRuleconf upmPointsRuleconf = createUpmPointsRuleconf(upmPointsRuleconfDomain);
        savePointsRuleconfModel(upmPointsRuleconf);
        // Refreshes the cache only after the insert succeeded; an insert exception skips the
        // refresh.
        queryPointsRuleConfCache();
        return upmPointsRuleconf.getPointsRuleconfCode();
    }

    /**
     * Returns null for an empty input and otherwise the code of the last element. For three
     * domains that is the third record's code.
     */
    @Override
    public String savePointsRuleconfBatch(List<UpmPointsRuleconfDomain> upmPointsRuleconfDomainList)
            throws ApiException {
        if (null == upmPointsRuleconfDomainList || upmPointsRuleconfDomainList.isEmpty()) {
            return null;
        }
        List<UpmPointsRuleconf> upmPointsRuleconfList = new ArrayList<UpmPointsRuleconf>();
        String code = "";
        // Every element is validated and built before anything is inserted, so one invalid element
        // throws before any row is written.
        for (UpmPointsRuleconfDomain upmPointsRuleconfDomain : upmPointsRuleconfDomainList) {
            UpmPointsRuleconf upmPointsRuleconf = createUpmPointsRuleconf(upmPointsRuleconfDomain);
            code = upmPointsRuleconf.getPointsRuleconfCode();
            upmPointsRuleconfList.add(upmPointsRuleconf);
        }
        savePointsRuleconfBatchModel(upmPointsRuleconfList);
        queryPointsRuleConfCache();
        return code;
    }

    /**
     * Ignores a null id silently. A null dataState is also ignored, without an error, because the
     * helper returns early.
     */
    @Override
    public void updatePointsRuleconfState(Integer pointsRuleconfId, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        if (null == pointsRuleconfId) {
            return;
        }

        updateStatePointsRuleconfModel(pointsRuleconfId, dataState, oldDataState, map);
        queryPointsRuleConfCache();
    }

    @Override
    public void updatePointsRuleconfStateByCode(String tenantCode, String pointsRuleconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map)
            throws ApiException {
        // The public method also requires a tenant code, so both blank values return without
        // touching the database or the cache.
        if (StringUtils.isBlank(pointsRuleconfCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }

        updateStatePointsRuleconfModelByCode(tenantCode, pointsRuleconfCode, dataState, oldDataState, map);
        queryPointsRuleConfCache();
    }

    /**
     * Validates first, so a null domain throws with the check message before the id is read. The
     * stored record must exist; otherwise "updatePointsRuleconf.null" is thrown.
     */
    @Override
    public void updatePointsRuleconf(UpmPointsRuleconfDomain upmPointsRuleconfDomain)
            throws ApiException {
        String msg = checkPointsRuleconf(upmPointsRuleconfDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePointsRuleconf.checkPointsRuleconf", msg);
        }
        UpmPointsRuleconf oldUpmPointsRuleconf = getPointsRuleconfModelById(upmPointsRuleconfDomain.getPointsRuleconfId());
        if (null == oldUpmPointsRuleconf) {
            throw new ApiException(SYS_CODE + ".updatePointsRuleconf.null", "数据为空");
        }
        // Properties are copied onto the loaded record, so the update writes the stored row merged
        // with the incoming values.
        UpmPointsRuleconf upmPointsRuleconf = makePointsRuleconf(upmPointsRuleconfDomain, oldUpmPointsRuleconf);
        setPointsRuleconfUpdataDefault(upmPointsRuleconf);
        updatePointsRuleconfModel(upmPointsRuleconf);
        queryPointsRuleConfCache();
    }

    @Override
    public UpmPointsRuleconf getPointsRuleconf(Integer pointsRuleconfId) {
        if (null == pointsRuleconfId) {
            return null;
        }
        return getPointsRuleconfModelById(pointsRuleconfId);
    }

    @Override
    public void deletePointsRuleconf(Integer pointsRuleconfId)
            throws ApiException {
        if (null == pointsRuleconfId) {
            return;
        }
        deletePointsRuleconfModel(pointsRuleconfId);
        queryPointsRuleConfCache();
    }

    /**
     * Runs the page query with the caller's map as given. The total count is queried only when the
     * page has rows, so an empty or failed page reports a record count of 0 without a second
     * query.
     */
    @Override
    public QueryResult<UpmPointsRuleconf> queryPointsRuleconfPage(Map<String, Object> map) {
        List<UpmPointsRuleconf> upmPointsRuleconfList = queryPointsRuleconfModelPage(map);
        QueryResult<UpmPointsRuleconf> queryResult = new QueryResult<UpmPointsRuleconf>();
        PageTools pageTools = new PageTools();
        int count = 0;
        if (ListUtil.isNotEmpty(upmPointsRuleconfList)) {
            count = countPointsRuleconf(map);
        }
        pageTools.setRecordCount(count);
        queryResult.setPageTools(pageTools);
        queryResult.setList(upmPointsRuleconfList);
        return queryResult;
    }

    /**
     * Both tenant and code are required; if either is blank the method returns null without a
     * query.
     */
    @Override
    public UpmPointsRuleconf getPointsRuleconfByCode(String tenantCode, String pointsRuleconfCode) throws ApiException {
        if (StringUtils.isBlank(pointsRuleconfCode)||StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsRuleconfCode", pointsRuleconfCode);
        return getPointsRuleconfModelByCode(map);
    }

    /**
     * Deletes the one row for the tenant and code. It throws unless exactly one row is removed,
     * and then refreshes the cache.
     */
    @Override
    public void deletePointsRuleconfByCode(String tenantCode, String pointsRuleconfCode) throws ApiException {
        if (StringUtils.isBlank(pointsRuleconfCode)||StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsRuleconfCode", pointsRuleconfCode);
        delPointsRuleconfModelByCode(map);
        queryPointsRuleConfCache();
    }


    /**
     * Rebuilds the whole cache from every record whose data state equals
     * UserPointsManagerConstants.dataState0. Records are not filtered by tenant.
     */
    @Override
    public void queryPointsRuleConfCache() {
        logger.info("UpmPointsRuleServiceImpl.queryPointsRuleConfCache", "===========start==========");
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("dataState", UserPointsManagerConstants.dataState0);
        List<UpmPointsRuleconf> list = queryPointsRuleconfModelPage(parammap);
        // A null list, which is what a failed query returns, and an empty result both take the
        // else branch and remove the cache entry.
        if (null != list && !list.isEmpty()) {
            // group by rule code, user level and tenant; each group is cached as JSON
            Map<String, List<UpmPointsRuleconf>> groupParam = list.stream().collect(Collectors.groupingBy(u -> u.getPointsRuleCode() + "-" + u.getLevelUserqua() + "-" + u.getTenantCode()));
            // Collects one JSON string per group, so the cache map holds exactly one entry for
            // each distinct key.
            Map<String, String> map = new ConcurrentHashMap<>();
            groupParam.forEach((k, v) -> {
                String s = map.put(k, JsonUtil.buildNormalBinder().toJson(v));
            });
            // The full map is written under cachekey in one call, so readers of the cache see all
            // groups together.
            DisUtil.setMapVer(cachekey, map);

        } else {
            // With no active records the cache key is removed, so readers find no entry instead of
            // stale groups.
            DisUtil.delVer(cachekey);
            logger.info("UpmPointsRuleServiceImpl.queryPointsRuleConfCache", "===========del-end==========");
        }

    }

}
