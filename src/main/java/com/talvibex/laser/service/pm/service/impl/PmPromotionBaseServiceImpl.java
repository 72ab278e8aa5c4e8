/*
 * Stores promotion base records through a mapper and mirrors them into two distributed cache
 * hashes through DisUtil. Each save or update runs the same steps: check the domain, where only
 * the tenant code is required. It then copies the domain properties onto a model, fills in
 * defaults, writes the row and refreshes the cache. One hash holds each record's JSON under
 * "pbCode-tenantCode". The other holds a JSON list, queried again from the database, of all bases
 * with the same entry type and tenant. Writes treat an unexpected row count as an ApiException,
 * while reads log the error and return null; both mappers must be injected through their setters
 * before any call.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmPromotionBaseMapper;
import com.talvibex.laser.service.pm.dao.PmPromotionMapper;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseDomain;
import com.talvibex.laser.service.pm.domain.PmPromotionBaseReDomain;
import com.talvibex.laser.service.pm.model.PmPromotionBase;
import com.talvibex.laser.service.pm.service.PmPromotionBaseService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动组件服务实现
 */
public class PmPromotionBaseServiceImpl extends BaseServiceImpl implements PmPromotionBaseService {
    /**
     * Prefix of every error code and log tag here, followed by the method name and a reason such
     * as ".ex", ".num", ".null" or a check name.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmPromotionBaseServiceImpl";

    /**
     * Mapper behind every read and write of promotion bases; it stays null until the setter is
     * called.
     */
    private PmPromotionBaseMapper pmPromotionBaseMapper;

    /**
     * Used only by updatePromotionBasePriority, to copy a new priority onto promotion rows that
     * share the base's pbCode.
     */
    private PmPromotionMapper pmPromotionMapper;

    public void setPmPromotionBaseMapper(PmPromotionBaseMapper pmPromotionBaseMapper) {
        this.pmPromotionBaseMapper = pmPromotionBaseMapper;
    }

    public void setPmPromotionMapper(PmPromotionMapper pmPromotionMapper) {
        this.pmPromotionMapper = pmPromotionMapper;
    }

    /**
     * The time comes from the database, not the JVM clock, so all timestamps follow the database
     * server; any failure is logged and yields null, which then lands in gmtCreate or gmtModified.
     */
    private Date getSysDate() {
        try {
            return this.pmPromotionBaseMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * An empty string means valid; otherwise reasons are joined with ";", and callers treat any
     * non-blank result as a failure. Null input returns "参数为空" at once.
     */
    private String checkPromotionBase(PmPromotionBaseDomain pmPromotionBaseDomain) {
        if (null == pmPromotionBaseDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(pmPromotionBaseDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * For a new model: dataState becomes 0 only when absent and gmtCreate is set only when null,
     * so values the caller supplied are kept. gmtModified is always overwritten. pbCode gets a
     * fresh UUID string only when blank, so a caller-supplied code is the one that save returns.
     */
    private void setPromotionBaseDefault(PmPromotionBase pmPromotionBase) {
        if (null == pmPromotionBase) {
            return;
        }
        if (null == pmPromotionBase.getDataState()) {
            pmPromotionBase.setDataState(0);
        }
        if (null == pmPromotionBase.getGmtCreate()) {
            pmPromotionBase.setGmtCreate(getSysDate());
        }
        pmPromotionBase.setGmtModified(getSysDate());
        if (StringUtils.isBlank(pmPromotionBase.getPbCode())) {
            pmPromotionBase.setPbCode(createUUIDString());
        }
    }

    /**
     * A failed query returns 0, which cannot be told apart from a real maximum of 0.
     */
    private int getPromotionBaseMaxCode() {
        int code = 0;
        try {
            return this.pmPromotionBaseMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionBaseMaxCode", e);
            return code;
        }
    }

    private void setPromotionBaseUpdataDefault(PmPromotionBase pmPromotionBase) {
        if (null == pmPromotionBase) {
            return;
        }
        pmPromotionBase.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; a mapper failure becomes an ApiException, so callers stop
     * before the cache is touched.
     */
    private void savePromotionBaseModel(PmPromotionBase pmPromotionBase) throws ApiException {
        if (null == pmPromotionBase) {
            return;
        }
        try {
            this.pmPromotionBaseMapper.insert(pmPromotionBase);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionBaseModel.ex", e);
        }
    }

    /**
     * The whole list goes to the mapper in one call; a null or empty list writes nothing.
     */
    private void savePromotionBaseBatchModel(List<PmPromotionBase> pmPromotionBaseList) throws ApiException {
        if (null == pmPromotionBaseList || pmPromotionBaseList.isEmpty()) {
            return;
        }
        try {
            this.pmPromotionBaseMapper.insertBatch(pmPromotionBaseList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savePromotionBaseBatchModel.ex", e);
        }
    }

    /**
     * A null id returns null without a query, and a failure also returns null, so callers cannot
     * tell a missing row from a failed read.
     */
    private PmPromotionBase getPromotionBaseModelById(Integer pbId) {
        if (null == pbId) {
            return null;
        }
        try {
            return this.pmPromotionBaseMapper.selectByPrimaryKey(pbId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionBaseModelById", e);
            return null;
        }
    }

    /**
     * The map carries tenantCode and pbCode; a null or empty map returns null without a query.
     */
    private PmPromotionBase getPromotionBaseModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.pmPromotionBaseMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getPromotionBaseModelByCode", e);
            return null;
        }
    }

    /**
     * Exactly one row must be deleted: a count of 0 or more than 1 throws ".num", and a mapper
     * failure throws ".ex".
     */
    private void delPromotionBaseModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.pmPromotionBaseMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delPromotionBaseModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delPromotionBaseModelByCode.num");
        }
    }

    /**
     * Same exactly-one-row rule as the delete by code, keyed by primary key.
     */
    private void deletePromotionBaseModel(Integer pbId) throws ApiException {
        if (null == pbId) {
            return;
        }
        int i = 0;
        try {
            i = this.pmPromotionBaseMapper.deleteByPrimaryKey(pbId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletePromotionBaseModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deletePromotionBaseModel.num");
        }
    }

    /**
     * The update must change exactly one row, otherwise ".num" is thrown, so an id with no row
     * fails here rather than passing silently.
     */
    private void updatePromotionBaseModel(PmPromotionBase pmPromotionBase) throws ApiException {
        if (null == pmPromotionBase) {
            return;
        }
        int i = 0;
        try {
            i = this.pmPromotionBaseMapper.updateByPrimaryKeySelective(pmPromotionBase);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePromotionBaseModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updatePromotionBaseModel.num");
        }
    }

    /**
     * oldDataState is put into the map even when null. Any count of one or more is accepted, and
     * zero throws ".null". A null pbId or dataState returns without error.
     */
    private void updateStatePromotionBaseModel(Integer pbId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == pbId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("pbId", pbId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = this.pmPromotionBaseMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionBaseModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionBaseModel.null");
        }
    }

    /**
     * Keyed by tenantCode and pbCode; a blank pbCode or null dataState returns silently, and
     * tenantCode is passed on without a check.
     */
    private void updateStatePromotionBaseModelByCode(String tenantCode, String pbCode, Integer dataState, Integer oldDataState) throws ApiException {
        if (StringUtils.isBlank(pbCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("tenantCode", tenantCode);
        map.put("pbCode", pbCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);

        int i = 0;
        try {
            i = this.pmPromotionBaseMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionBaseModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStatePromotionBaseModelByCode.null");
        }
    }

    /**
     * Stores the priority by id; a null priority is passed through, and zero changed rows throws
     * ".null".
     */
    private void updatePriorityPromotionBaseModelById(Integer pbId, Integer priority) throws ApiException {
        if (StringUtils.isBlank(pbId) || null == pbId) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("pbId", pbId);
        map.put("priority", priority);

        int i = 0;
        try {
            i = this.pmPromotionBaseMapper.updatePriorityById(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatePriorityPromotionBaseModelById.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updatePriorityPromotionBaseModelById.null");
        }
    }

    /**
     * Returns 0 with nothing changed when any base of the tenant, this one included, already holds
     * the priority; otherwise it returns 1. The base is updated first and then read back by id to
     * get its pbCode, which is needed to push the same priority onto the promotion rows. The row
     * count of that last update is not checked.
     */
    @Override
    public int updatePromotionBasePriority(Integer pbId, Integer priority, String tenantCode) {
        Map<String, Object> map = getQueryParamMap("priority,tenantCode", new Object[]{
                priority, tenantCode});
        PmPromotionBase pmPromotionBase = this.pmPromotionBaseMapper.getPromotionByPriority(map);
        if (null != pmPromotionBase) {
            return 0;
        }
        updatePriorityPromotionBaseModelById(pbId, priority);
        pmPromotionBase = getPromotionBase(pbId);
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("pbCode", pmPromotionBase.getPbCode());
        paramMap.put("priority", priority);
        pmPromotionMapper.updatePmPriorityByPbCode(paramMap);
        return 1;
    }

    /**
     * Copies the domain onto the target, which is the loaded row for updates and a new model
     * otherwise, so the target comes first in copyAllPropertys. A copy failure is logged and gives
     * null.
     */
    private PmPromotionBase makePromotionBase(PmPromotionBaseDomain pmPromotionBaseDomain, PmPromotionBase pmPromotionBase) {
        if (null == pmPromotionBaseDomain) {
            return null;
        }
        if (null == pmPromotionBase) {
            pmPromotionBase = new PmPromotionBase();
        }
        try {
            BeanUtils.copyAllPropertys(pmPromotionBase, pmPromotionBaseDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePromotionBase", e);
            return null;
        }
        return pmPromotionBase;
    }

    /**
     * Builds the response domain from a model; a copy failure is logged and gives null.
     */
    private PmPromotionBaseReDomain makePmPromotionBaseReDomain(PmPromotionBase pmPromotionBase) {
        if (null == pmPromotionBase) {
            return null;
        }
        PmPromotionBaseReDomain pmPromotionBaseReDomain = new PmPromotionBaseReDomain();
        try {
            BeanUtils.copyAllPropertys(pmPromotionBaseReDomain, pmPromotionBase);
            return pmPromotionBaseReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmPromotionBaseReDomain", e);
        }
        return null;
    }

    /**
     * loadPromotionBaseCache passes null here to read every row. A failure returns null, unlike an
     * empty list, and the cache methods rely on that difference to leave the cache untouched.
     */
    private List<PmPromotionBase> queryPromotionBaseModelPage(Map<String, Object> parammap) {
        try {
            return this.pmPromotionBaseMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryPromotionBaseModel", e);
        }
        return null;
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countPromotionBase(Map<String, Object> map) {
        int i = 0;
        try {
            i = this.pmPromotionBaseMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countPromotionBase", e);
        }
        return i;
    }

    /**
     * Shared by single and batch saves. A validation failure throws with the ".savePromotionBase"
     * code, even from the batch path.
     */
    private PmPromotionBase createPmPromotionBase(PmPromotionBaseDomain pmPromotionBaseDomain) {
        String msg = checkPromotionBase(pmPromotionBaseDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".savePromotionBase.checkPromotionBase", msg);
        }
        PmPromotionBase pmPromotionBase = makePromotionBase(pmPromotionBaseDomain, null);
        setPromotionBaseDefault(pmPromotionBase);
        return pmPromotionBase;
    }

    /**
     * The row is inserted before the cache is written, so a failed insert leaves the cache
     * unchanged; the return value is the generated or supplied pbCode.
     */
    @Override
    public String savePromotionBase(PmPromotionBaseDomain pmPromotionBaseDomain) throws ApiException {
        PmPromotionBase pmPromotionBase = createPmPromotionBase(pmPromotionBaseDomain);
        savePromotionBaseModel(pmPromotionBase);
        updateCache(pmPromotionBase);
        return pmPromotionBase.getPbCode();
    }

    /**
     * All models are checked and built before anything is written, so one invalid entry throws
     * with no rows inserted. The return value is the pbCode of the last entry only: for domains
     * with codes A, B and C, all three are inserted and cached and "C" is returned.
     */
    @Override
    public String savePromotionBaseBatch(List<PmPromotionBaseDomain> pmPromotionBaseDomainList) throws ApiException {
        if (null == pmPromotionBaseDomainList || pmPromotionBaseDomainList.isEmpty()) {
            return null;
        }
        List<PmPromotionBase> pmPromotionBaseList = new ArrayList();
        String code = "";
        for (PmPromotionBaseDomain pmPromotionBaseDomain : pmPromotionBaseDomainList) {
            PmPromotionBase pmPromotionBase = createPmPromotionBase(pmPromotionBaseDomain);
            code = pmPromotionBase.getPbCode();
            pmPromotionBaseList.add(pmPromotionBase);
        }
        savePromotionBaseBatchModel(pmPromotionBaseList);
        for (PmPromotionBase pmPromotionBase : pmPromotionBaseList) {
            updateCache(pmPromotionBase);
        }
        return code;
    }

    /**
     * Writes the new state straight to the database; neither cache hash is refreshed here.
     */
    @Override
    public void updatePromotionBaseState(Integer pbId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePromotionBaseModel(pbId, dataState, oldDataState);
    }

    /**
     * Same as the update by id, keyed by tenant and pbCode; the cache hashes are not touched.
     */
    @Override
    public void updatePromotionBaseStateByCode(String tenantCode, String pbCode, Integer dataState, Integer oldDataState) throws ApiException {
        updateStatePromotionBaseModelByCode(tenantCode, pbCode, dataState, oldDataState);
    }

    /**
     * Checks the domain, loads the existing row by pbId and copies the domain values onto that
     * loaded row. A missing or unreadable row throws "数据为空".
     */
    @Override
    public void updatePromotionBase(PmPromotionBaseDomain pmPromotionBaseDomain) throws ApiException {
        String msg = checkPromotionBase(pmPromotionBaseDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updatePromotionBase.checkPromotionBase", msg);
        }
        PmPromotionBase oldPmPromotionBase = getPromotionBaseModelById(pmPromotionBaseDomain.getPbId());
        if (null == oldPmPromotionBase) {
            throw new ApiException(SYS_CODE + ".updatePromotionBase.null", "数据为空");
        }
        PmPromotionBase pmPromotionBase = makePromotionBase(pmPromotionBaseDomain, oldPmPromotionBase);
        // The modified time is refreshed, but gmtCreate and pbCode are kept. As in save, the
        // cache is refreshed after the update.
        setPromotionBaseUpdataDefault(pmPromotionBase);
        updatePromotionBaseModel(pmPromotionBase);
        updateCache(pmPromotionBase);
    }

    @Override
    public PmPromotionBase getPromotionBase(Integer pbId) {
        return getPromotionBaseModelById(pbId);
    }

    /**
     * The row is read before the delete so that its pbCode, tenant and entry type are still known
     * for removing it from the cache; a missing row throws.
     */
    @Override
    public void deletePromotionBase(Integer pbId) throws ApiException {
        PmPromotionBase pmPromotionBase = getPromotionBaseModelById(pbId);
        if (null == pmPromotionBase) {
            throw new ApiException(SYS_CODE + ".deletePromotionBase.pmPromotionBase");
        }
        deletePromotionBaseModel(pbId);
        deleteCache(pmPromotionBase);
    }

    /**
     * The list and the count use the same map; PageTools gets only the record count. A failed
     * query gives a null list with whatever count the second query returns.
     */
    @Override
    public QueryResult<PmPromotionBase> queryPromotionBasePage(Map<String, Object> map) {
        List<PmPromotionBase> pmPromotionBaseList = queryPromotionBaseModelPage(map);
        QueryResult<PmPromotionBase> queryResult = new QueryResult<PmPromotionBase>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countPromotionBase(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(pmPromotionBaseList);
        return queryResult;
    }

    /**
     * Null arguments are still put into the map, so it is never empty and the query always runs.
     */
    @Override
    public PmPromotionBase getPromotionBaseByCode(String tenantCode, String pbCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pbCode", pbCode);
        return getPromotionBaseModelByCode(map);
    }

    /**
     * The lookup keeps the record for the cache cleanup; the delete must then remove exactly one
     * row.
     */
    @Override
    public void deletePromotionBaseByCode(String tenantCode, String pbCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pbCode", pbCode);
        PmPromotionBase pmPromotionBase = getPromotionBaseModelByCode(map);
        if (null == pmPromotionBase) {
            throw new ApiException(SYS_CODE + ".deletePromotionBaseByCode.pmPromotionBase");
        }
        delPromotionBaseModelByCode(map);

        deleteCache(pmPromotionBase);
    }

    /**
     * Hash of single records. For example, pbCode "P1" and tenant "T1" are stored under the field
     * "P1-T1".
     */
    private String cacheKey = "pm-promotion-base";

    /**
     * Fields are overwritten one by one, not cleared first, so fields for rows absent from the
     * database stay unless the query returns an empty list. Each row also re-queries its
     * entry-type list, so N rows cost N + 1 queries.
     */
    @Override
    public void loadPromotionBaseCache() {
        List<PmPromotionBase> list = queryPromotionBaseModelPage(null);
        if (null == list) {
            // A null list means the query failed, so the existing cache is kept.
            return;
        }
        if (ListUtil.isEmpty(list)) {
            // An empty list clears the whole hash.
            DisUtil.del(cacheKey);
        }
        for (PmPromotionBase temp : list) {
            updateCache(temp);
        }
    }

    /**
     * Runs after the row is deleted, so the re-queried entry-type list no longer contains it, and
     * the field is dropped once no base of that type remains.
     */
    private void deleteCache(PmPromotionBase pmPromotionBase) {
        if (null == pmPromotionBase) {
            return;
        }
        String key = pmPromotionBase.getPbCode() + "-" + pmPromotionBase.getTenantCode();
        DisUtil.delMap(cacheKey, new String[]{key});
        updateInTypeCache(pmPromotionBase);
    }

    /**
     * Stores the record as JSON built with JsonUtil's normal binder, then rebuilds the matching
     * entry-type list.
     */
    private void updateCache(PmPromotionBase pmPromotionBase) {
        if (null == pmPromotionBase) {
            return;
        }
        String key = pmPromotionBase.getPbCode() + "-" + pmPromotionBase.getTenantCode();
        DisUtil.setMap(cacheKey, key, JsonUtil.buildNormalBinder().toJson(pmPromotionBase));
        updateInTypeCache(pmPromotionBase);
    }

    /**
     * Hash of per-entry-type lists, with fields named "promotionInType-tenantCode".
     */
    private String inTypeCacheKey = "promotionBase-tenantCode";

    /**
     * The promotion engine reads the bases of one entry type as a list, field
     * "promotionInType-tenantCode" of "promotionBase-tenantCode".
     */
    private void updateInTypeCache(PmPromotionBase pmPromotionBase) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", pmPromotionBase.getTenantCode());
        param.put("promotionInType", pmPromotionBase.getPromotionInType());
        // A failed query returns without changes, so the cached list stays as it was.
        List<PmPromotionBase> list = queryPromotionBaseModelPage(param);
        if (null == list) {
            return;
        }
        String key = pmPromotionBase.getPromotionInType() + "-" + pmPromotionBase.getTenantCode();
        // No remaining bases of that type means the field is removed instead of storing an empty
        // list.
        if (ListUtil.isEmpty(list)) {
            DisUtil.delMap(inTypeCacheKey, new String[]{key});
            return;
        }
        DisUtil.setMap(inTypeCacheKey, key, JsonUtil.buildNormalBinder().toJson(list));
    }

    /**
     * Copies every base stored under the fixed tenant code onto the given tenant, matched by
     * pbCode. A source row with no match is inserted with its id cleared and its tenant replaced;
     * a match is overwritten in place and keeps its own id. Neither cache hash is updated here.
     */
    @Override
    public void savePromotionBaseInit(String tenantCode) {
        if (StringUtils.isBlank(tenantCode)) {
            this.logger.error(SYS_CODE + ".savePromotionBaseInit.tenantCode");
            return;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", tenantCode);
        List<PmPromotionBase> list = queryPromotionBaseModelPage(param);
        Map<String, PmPromotionBase> pmap = new HashMap<String, PmPromotionBase>();
        if (ListUtil.isNotEmpty(list)) {
            for (PmPromotionBase pmPromotionBase : list) {
                pmap.put(pmPromotionBase.getPbCode(), pmPromotionBase);
            }
        }
        // The same map is reused, with only tenantCode replaced, for the source query.
        param.put("tenantCode", "00000000");
        List<PmPromotionBase> deflist = queryPromotionBaseModelPage(param);
        if (ListUtil.isEmpty(deflist)) {
            this.logger.error(SYS_CODE + ".savePromotionBaseInit.deflist", param.toString());
            return;
        }
        for (PmPromotionBase pmPromotionBase : deflist) {
            // Example: the tenant holds pbCode "A" with id 7; source rows "A" and "B" update row 7
            // and insert a new "B".
            PmPromotionBase oldPmPromotionBase = pmap.get(pmPromotionBase.getPbCode());
            if (null == oldPmPromotionBase) {
                pmPromotionBase.setPbId(null);
                pmPromotionBase.setTenantCode(tenantCode);
                // This insert is outside any try, so an ApiException here stops the remaining
                // source rows from being processed.
                savePromotionBaseModel(pmPromotionBase);
            } else {
                Integer id = oldPmPromotionBase.getPbId();
                try {
                    // The copy also overwrites id and tenant with the source values, which is why
                    // both are restored before the update.
                    BeanUtils.copyAllPropertys(oldPmPromotionBase, pmPromotionBase);
                    oldPmPromotionBase.setPbId(id);
                    oldPmPromotionBase.setTenantCode(tenantCode);
                    updatePromotionBaseModel(oldPmPromotionBase);
                } catch (Exception e) {
                    // An update failure is only logged, and the loop goes on with the next source
                    // row.
                    this.logger.error(SYS_CODE + ".savePromotionBaseInit.e", e);
                }
            }
        }
    }
}
