/*
 * Stores level list configuration rows through a mapper and mirrors them into a distributed map
 * cache named by the cachekey field. Each public write first validates the domain object, then
 * copies its properties onto a model, fills defaults or timestamps, calls the mapper, and then
 * writes or removes the single cache entry for that row. Mapper write failures and unexpected
 * affected-row counts become ApiExceptions. Read failures are logged and turned into null or zero.
 * queryLevelListconfCache rebuilds the whole cache map from every row, and the setter must supply
 * the mapper before any other method runs.
 */
package com.talvibex.laser.service.ul.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.ul.dao.UlLevelListconfMapper;
import com.talvibex.laser.service.ul.domain.UlLevelListconfDomain;
import com.talvibex.laser.service.ul.domain.UlLevelListconfReDomain;
import com.talvibex.laser.service.ul.model.UlLevelListconf;
import com.talvibex.laser.service.ul.service.UlLevelListconfService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UlLevelListconfServiceImpl extends BaseServiceImpl implements UlLevelListconfService {
    /**
     * Prefix for every log tag and ApiException code raised here, so an error code such as
     * ul.UlLevelListconfServiceImpl.deleteUlLevelListconf.null shows which method failed.
     */
    private static final String SYS_CODE = "ul.UlLevelListconfServiceImpl";

    /**
     * Assigned only through the setter below, and every database access in this class goes through
     * this field.
     */
    private UlLevelListconfMapper ulLevelListconfMapper;

    public void setUlLevelListconfMapper(UlLevelListconfMapper ulLevelListconfMapper) {
        this.ulLevelListconfMapper = ulLevelListconfMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM. On any mapper error it logs
     * and returns null, so callers may then store null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.ulLevelListconfMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a non-empty message otherwise. Callers
     * treat any non-blank result as failure. A null domain returns a fixed message at once, and a
     * blank tenant code adds one semicolon-terminated entry.
     */
    private String checkUlLevelListconf(UlLevelListconfDomain ulLevelListconfDomain) {
        String str;
        if (null == ulLevelListconfDomain) {
            return "参数为空";
        }
        str = "";
        if (StringUtils.isBlank(ulLevelListconfDomain.getTenantCode())) {
            str = str + "TenantCode为空;";
        }
        return str;
    }

    /**
     * Fills only the gaps. A null dataState becomes 0 and an existing gmtCreate is kept.
     * gmtModified is always overwritten with the same database time used for gmtCreate, and a
     * blank code is replaced by one produced by the inherited getNo using the row's tenant code.
     */
    private void setUlLevelListconfDefault(UlLevelListconf ulLevelListconf) {
        if (null == ulLevelListconf) {
            return;
        }
        if (null == ulLevelListconf.getDataState()) {
            ulLevelListconf.setDataState(Integer.valueOf(0));
        }
        Date date = getSysDate();
        if (null == ulLevelListconf.getGmtCreate()) {
            ulLevelListconf.setGmtCreate(date);
        }
        ulLevelListconf.setGmtModified(date);
        if (StringUtils.isBlank(ulLevelListconf.getLevelListconfCode())) {
            ulLevelListconf.setLevelListconfCode(getNo(null, "UlLevelListconf", "ulLevelListconf", ulLevelListconf.getTenantCode()));
        }
    }

    /**
     * Falls back to 0 when the mapper throws. A null result from getMaxCode throws a
     * NullPointerException on intValue, which is caught here, so it also yields 0.
     */
    private int getUlLevelListconfMaxCode() {
        int code = 0;
        try {
            return this.ulLevelListconfMapper.getMaxCode().intValue();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlLevelListconfMaxCode", e);
            return code;
        }
    }

    private void setUlLevelListconfUpdataDefault(UlLevelListconf ulLevelListconf) {
        if (null == ulLevelListconf) {
            return;
        }
        ulLevelListconf.setGmtModified(getSysDate());
    }

    /**
     * Inserts one row. Any mapper exception is rethrown as an ApiException with the cause
     * attached, so a failed insert stops the calling save before the cache is touched.
     */
    private void saveUlLevelListconfModel(UlLevelListconf ulLevelListconf) throws ApiException {
        if (null == ulLevelListconf) {
            return;
        }
        try {
            this.ulLevelListconfMapper.insert(ulLevelListconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlLevelListconfModel.ex", e);
        }
    }

    /**
     * A null or empty list is a silent no-op. Otherwise all rows go to the mapper in one
     * insertBatch call.
     */
    private void saveUlLevelListconfBatchModel(List<UlLevelListconf> ulLevelListconfList) throws ApiException {
        if (null == ulLevelListconfList || ulLevelListconfList.isEmpty()) {
            return;
        }
        try {
            this.ulLevelListconfMapper.insertBatch(ulLevelListconfList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlLevelListconfBatchModel.ex", e);
        }
    }

    /**
     * Returns null both for a missing row and for a mapper error, and callers cannot tell the two
     * apart.
     */
    private UlLevelListconf getUlLevelListconfModelById(Integer levelListconfId) {
        if (null == levelListconfId) {
            return null;
        }
        try {
            return this.ulLevelListconfMapper.selectByPrimaryKey(levelListconfId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlLevelListconfModelById", e);
            return null;
        }
    }

    /**
     * Expects tenantCode and levelListconfCode in the map. A null or empty map short-circuits to
     * null without reaching the mapper.
     */
    private UlLevelListconf getUlLevelListconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ulLevelListconfMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlLevelListconfModelByCode", e);
            return null;
        }
    }

    private void delUlLevelListconfModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = this.ulLevelListconfMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUlLevelListconfModelByCode.ex", e);
        }
        // Exactly one affected row is required. Zero, for example when no row matches the code, or
        // more than one raises an ApiException.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delUlLevelListconfModelByCode.num");
        }
    }

    private void deleteUlLevelListconfModel(Integer levelListconfId) throws ApiException {
        if (null == levelListconfId) {
            return;
        }
        int i = 0;
        try {
            i = this.ulLevelListconfMapper.deleteByPrimaryKey(levelListconfId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUlLevelListconfModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteUlLevelListconfModel.num");
        }
    }

    private void updateUlLevelListconfModel(UlLevelListconf ulLevelListconf) throws ApiException {
        if (null == ulLevelListconf) {
            return;
        }
        int i = 0;
        try {
            i = this.ulLevelListconfMapper.updateByPrimaryKey(ulLevelListconf);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUlLevelListconfModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateUlLevelListconfModel.num");
        }
    }

    /**
     * Returns without doing anything when the id or the new state is null. oldDataState is passed
     * through even when it is null.
     */
    private void updateStateUlLevelListconfModel(Integer levelListconfId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == levelListconfId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("levelListconfId", levelListconfId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // putAll runs after the standard keys, so an expmap entry named levelListconfId, dataState
        // or oldDataState replaces the value set above.
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ulLevelListconfMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelListconfModel.ex", e);
        }
        // Unlike the delete and update helpers, any positive count is accepted here, and only zero
        // affected rows raises.
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelListconfModel.null");
        }
    }

    /**
     * Same shape as the id-based state update, but it is keyed by tenant and code. Only a blank
     * code or a null state short-circuits here, and the public wrapper also rejects a blank
     * tenant.
     */
    private void updateStateUlLevelListconfModelByCode(String tenantCode, String levelListconfCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(levelListconfCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("levelListconfCode", levelListconfCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = this.ulLevelListconfMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelListconfModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelListconfModelByCode.null");
        }
    }

    /**
     * On update the loaded row is passed in, so domain properties are copied onto the existing
     * model. On create a fresh model is built. A copy failure is logged and yields null rather
     * than an exception.
     */
    private UlLevelListconf makeUlLevelListconf(UlLevelListconfDomain ulLevelListconfDomain, UlLevelListconf ulLevelListconf) {
        if (null == ulLevelListconfDomain) {
            return null;
        }
        if (null == ulLevelListconf) {
            ulLevelListconf = new UlLevelListconf();
        }
        try {
            // Target first, source second: the model receives the domain's properties.
            BeanUtils.copyAllPropertys(ulLevelListconf, ulLevelListconfDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUlLevelListconf", e);
            return null;
        }
        return ulLevelListconf;
    }

    private UlLevelListconfReDomain makeUlLevelListconfReDomain(UlLevelListconf ulLevelListconf) {
        if (null == ulLevelListconf) {
            return null;
        }
        UlLevelListconfReDomain ulLevelListconfReDomain = new UlLevelListconfReDomain();
        try {
            BeanUtils.copyAllPropertys(ulLevelListconfReDomain, ulLevelListconf);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUlLevelListconfReDomain", e);
            return null;
        }
        return ulLevelListconfReDomain;
    }

    /**
     * The parameter map goes to the mapper unchanged, so any filtering or paging keys are
     * interpreted there. A mapper error gives null instead of an empty list.
     */
    private List<UlLevelListconf> queryUlLevelListconfModelPage(Map<String, Object> parammap) {
        try {
            return this.ulLevelListconfMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUlLevelListconfModel", e);
            return null;
        }
    }

    /**
     * A mapper error leaves the count at 0, so a failed count reports zero records even when the
     * list query succeeded.
     */
    private int countUlLevelListconf(Map<String, Object> map) {
        int count = 0;
        try {
            count = this.ulLevelListconfMapper.count(map).intValue();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUlLevelListconf", e);
        }
        return count;
    }

    /**
     * Shared by single and batch saves in this order: validate, copy, fill defaults. A failed
     * check throws with the check message as the error text.
     */
    private UlLevelListconf createUlLevelListconf(UlLevelListconfDomain ulLevelListconfDomain) {
        String checkUlLevelListconf = checkUlLevelListconf(ulLevelListconfDomain);
        if (StringUtils.isNotBlank(checkUlLevelListconf)) {
            throw new ApiException(SYS_CODE + ".saveUlLevelListconf.checkUlLevelListconf", checkUlLevelListconf);
        }
        UlLevelListconf ulLevelListconf = makeUlLevelListconf(ulLevelListconfDomain, null);
        setUlLevelListconfDefault(ulLevelListconf);
        return ulLevelListconf;
    }

    @Override
    public String saveUlLevelListconf(UlLevelListconfDomain ulLevelListconfDomain) throws ApiException {
        // The returned code is either the caller's own levelListconfCode or the one generated
        // while defaults were set.
        UlLevelListconf ulLevelListconf = createUlLevelListconf(ulLevelListconfDomain);
        saveUlLevelListconfModel(ulLevelListconf);
        disUtilLevelListconf(ulLevelListconf,false);
        return ulLevelListconf.getLevelListconfCode();
    }

    /**
     * Each domain is built and validated before anything is inserted, so one invalid item throws
     * before the batch insert. No cache entries are written for batch saves.
     */
    @Override
    public String saveUlLevelListconfBatch(List<UlLevelListconfDomain> ulLevelListconfDomainList) throws ApiException {
        if (null == ulLevelListconfDomainList || ulLevelListconfDomainList.isEmpty()) {
            return null;
        }
        List<UlLevelListconf> ulLevelListconfList = new ArrayList<>();
        String code = "";
        for (UlLevelListconfDomain ulLevelListconfDomain : ulLevelListconfDomainList) {
            UlLevelListconf ulLevelListconf = createUlLevelListconf(ulLevelListconfDomain);
            // Overwritten on each pass, so the method returns only the last item's code. For three
            // items with codes A, B and C it returns C.
            code = ulLevelListconf.getLevelListconfCode();
            ulLevelListconfList.add(ulLevelListconf);
        }
        saveUlLevelListconfBatchModel(ulLevelListconfList);
        return code;
    }

    @Override
    public void updateUlLevelListconfState(Integer levelListconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == levelListconfId) {
            return;
        }
        updateStateUlLevelListconfModel(levelListconfId, dataState, oldDataState, map);
    }

    @Override
    public void updateUlLevelListconfStateByCode(String tenantCode, String levelListconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        // Rejects a blank tenant as well as a blank code before delegating. The private helper
        // checks only the code and the state.
        if (StringUtils.isBlank(levelListconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateUlLevelListconfModelByCode(tenantCode, levelListconfCode, dataState, oldDataState, map);
    }

    @Override
    public void updateUlLevelListconf(UlLevelListconfDomain ulLevelListconfDomain) throws ApiException {
        // Validation runs before any database access. A null levelListconfId on a valid domain
        // then reaches the id lookup, which returns null and triggers the data-empty exception
        // below.
        String checkUlLevelListconf = checkUlLevelListconf(ulLevelListconfDomain);
        if (StringUtils.isNotBlank(checkUlLevelListconf)) {
            throw new ApiException(SYS_CODE + ".updateUlLevelListconf.checkUlLevelListconf", checkUlLevelListconf);
        }
        UlLevelListconf oldUlLevelListconf = getUlLevelListconfModelById(ulLevelListconfDomain.getLevelListconfId());
        if (null == oldUlLevelListconf) {
            throw new ApiException(SYS_CODE + ".updateUlLevelListconf.null", "数据为空");
        }
        UlLevelListconf ulLevelListconf = makeUlLevelListconf(ulLevelListconfDomain, oldUlLevelListconf);
        // Only gmtModified is refreshed. gmtCreate and dataState keep whatever the loaded row and
        // the copied domain left.
        setUlLevelListconfUpdataDefault(ulLevelListconf);
        updateUlLevelListconfModel(ulLevelListconf);
        // The cache is written only after the update affected exactly one row, because a failed
        // update throws first.
        disUtilLevelListconf(ulLevelListconf,false);
    }

    // Cache key: levelDatatype-tenantCode-levelUserqua-levelListCode
    private void disUtilLevelListconf(UlLevelListconf ulLevelListconf,boolean delete){
        // Null fields become the text "null" through string concatenation. For example, datatype
        // 1, tenant T01, userqua 2 and list code A give the key "1-T01-2-A".
        String key = ulLevelListconf.getLevelDatatype()+"-"+ulLevelListconf.getTenantCode()+"-"+ulLevelListconf.getLevelUserqua()+"-"+ulLevelListconf.getLevelListCode();
        if (delete){
            DisUtil.delMap(cachekey,key);
            return;
        }
        DisUtil.setMapVer(cachekey,key, JsonUtil.buildNormalBinder().toJson(ulLevelListconf));
    }

    @Override
    public UlLevelListconf getUlLevelListconf(Integer levelListconfId) {
        if (null == levelListconfId) {
            return null;
        }
        return getUlLevelListconfModelById(levelListconfId);
    }

    @Override
    public void deleteUlLevelListconf(Integer levelListconfId) throws ApiException {
        if (null == levelListconfId) {
            return;
        }
        UlLevelListconf ulLevelListconf = getUlLevelListconf(levelListconfId);
        // The cache entry is removed before the row is deleted, because the key is built from the
        // stored row and cannot be rebuilt once the row is gone. If no row exists, an ApiException
        // is thrown before any delete.
        if (null == ulLevelListconf) {
            throw new ApiException(SYS_CODE + ".deleteUlLevelListconf.null", "数据为空");
        }
        disUtilLevelListconf(ulLevelListconf,true);
        deleteUlLevelListconfModel(levelListconfId);
    }

    @Override
    public QueryResult<UlLevelListconf> queryUlLevelListconfPage(Map<String, Object> map) {
        // The same map drives both the list and the count. Either call may fail on its own, giving
        // a null list with a count, or a list with a count of 0.
        List<UlLevelListconf> ulLevelListconfList = queryUlLevelListconfModelPage(map);
        QueryResult<UlLevelListconf> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countUlLevelListconf(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(ulLevelListconfList);
        return queryResult;
    }

    @Override
    public UlLevelListconf getUlLevelListconfByCode(String tenantCode, String levelListconfCode) throws ApiException {
        if (StringUtils.isBlank(levelListconfCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("levelListconfCode", levelListconfCode);
        UlLevelListconf ulLevelListconf = getUlLevelListconfModelByCode(map);
        if (null != ulLevelListconf) {
            // The cache entry is written from the row when a row is found; the second lookup
            // reads the database again rather than reusing the first result.
            disUtilLevelListconf(ulLevelListconf,false);
        }
        return getUlLevelListconfModelByCode(map);
    }

    @Override
    public void deleteUlLevelListconfByCode(String tenantCode, String levelListconfCode) throws ApiException {
        if (StringUtils.isBlank(levelListconfCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        // The row is loaded before deletion so its fields are still available to build the cache
        // key afterwards.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("levelListconfCode", levelListconfCode);
        UlLevelListconf ulLevelListconf = getUlLevelListconfModelByCode(map);
        // If no row matches, delByCode affects zero rows and the helper throws, so the cache
        // removal below is reached only after a successful single-row delete.
        delUlLevelListconfModelByCode(map);
        if (null != ulLevelListconf) {
            disUtilLevelListconf(ulLevelListconf,true);
        }
    }

    /**
     * Name of the one distributed map that holds every configuration entry. Both single-row writes
     * and the full rebuild use it.
     */
    private String cachekey = "UlLevelListConft-type";
    @Override
    public void queryLevelListconfCache() {
        this.logger.info(SYS_CODE + ".queryLevelListconfCache", "===========start==========");
        // An empty parameter map queries every row with no paging or tenant filter. A query
        // failure returns null, and then the cache is left as it is.
        List<UlLevelListconf> list = queryUlLevelListconfModelPage(new HashMap<>());
        if (null == list) {
            this.logger.info(SYS_CODE + ".queryLevelListconfCache", "===========null-end==========");
            return;
        }
        // An empty table removes the whole cache map, so stale entries do not survive when no rows
        // exist.
        if (list.isEmpty()) {
            DisUtil.delVer(cachekey);
            this.logger.info(SYS_CODE + ".queryLevelListconfCache", "===========del-end==========");
            return;
        }
        // Keys are built by string concatenation and are never null.
        Map<String,String> map = new ConcurrentHashMap<>();
        for (UlLevelListconf ulLevelListconf :list){
            // Rows with a blank levelType get no entry in the rebuilt map.
            if (StringUtils.isBlank(ulLevelListconf.getLevelType())){
                continue;
            }
            // Uses the same four-part key format as disUtilLevelListconf, so single-row writes and
            // deletes address the entries built here.
            map.put(ulLevelListconf.getLevelDatatype()+"-"+ulLevelListconf.getTenantCode()+"-"+ulLevelListconf.getLevelUserqua()+"-"+ulLevelListconf.getLevelListCode(),JsonUtil.buildNormalBinder().toJson(ulLevelListconf));
        }
        // The complete map is handed to the cache in one call after every row has been processed.
        DisUtil.setMapVer(cachekey,map);
        this.logger.info(SYS_CODE + ".queryLevelCache", "===========add-end==========");

    }
}
