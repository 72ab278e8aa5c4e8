/*
 * Service logic for one kind of record: it checks incoming domain objects, turns them into models
 * with defaults filled in, and reads, writes, changes the state of, or deletes them through a
 * mapper, by id or by tenant code plus record code. Public methods stay thin and pass work to
 * private helpers that wrap each mapper call. Read helpers log a failure and return null or zero.
 * Write helpers turn a failure into an ApiException and check the affected-row count. The mapper
 * must be injected through its setter before any method runs.
 */
package com.talvibex.laser.service.crp.service.impl;

import com.talvibex.laser.service.crp.dao.CrpUrechargePeriodMapper;
import com.talvibex.laser.service.crp.domain.CrpUrechargePeriodDomain;
import com.talvibex.laser.service.crp.domain.CrpUrechargePeriodReDomain;
import com.talvibex.laser.service.crp.model.CrpUrechargePeriod;
import com.talvibex.laser.service.crp.service.CrpUrechargePeriodService;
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

public class CrpUrechargePeriodServiceImpl extends BaseServiceImpl implements CrpUrechargePeriodService {
    /**
     * Prefix for every log entry and ApiException code raised here; each use appends the method
     * name and a suffix such as ".ex" or ".num".
     */
    private static final String SYS_CODE = "service.crp.CrpUrechargePeriodServiceImpl";

    /**
     * Set only through the setter below; every persistence helper dereferences it with no null
     * check.
     */
    private  CrpUrechargePeriodMapper crpUrechargePeriodMapper;
    public void setCrpUrechargePeriodMapper(CrpUrechargePeriodMapper crpUrechargePeriodMapper) {
        this.crpUrechargePeriodMapper = crpUrechargePeriodMapper;
    }

    /**
     * Gives one timestamp, so a caller that takes it once can stamp several fields with the same
     * instant.
     */
    private Date getSysDate() {
        try {
            return new Date();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the input passes, so callers test the result with isNotBlank; a
     * null domain gets a fixed message instead.
     */
    private String checkCrp(CrpUrechargePeriodDomain crpUrechargePeriodDomain) {
        if (null == crpUrechargePeriodDomain) {
            return "参数为空";
        }
        // Problems are appended with a trailing ";" so more checks can add to the same message.
        String msg = "";
        if(StringUtils.isBlank(crpUrechargePeriodDomain.getTenantCode())){
            msg+="TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills creation defaults in place on a new model; values the caller already set for data
     * state, creation time and code are kept.
     */
    private void setCrpDefault(CrpUrechargePeriod crpUrechargePeriod) {
        if (null == crpUrechargePeriod) {
            return;
        }
        // A record with no state starts at 0.
        if (null==crpUrechargePeriod.getDataState()) {
            crpUrechargePeriod.setDataState(0);
        }
        // The same date goes to both creation and modification time, so a new record has equal
        // timestamps.
        Date date = getSysDate();
        if(null==crpUrechargePeriod.getGmtCreate()){
            crpUrechargePeriod.setGmtCreate(date);
        }
        crpUrechargePeriod.setGmtModified(date);
        // A blank code is replaced with one from the inherited getNo, scoped by the record's
        // tenant code; that is the code the save methods return.
        if(StringUtils.isBlank(crpUrechargePeriod.getUrechargePeriodCode())){
            crpUrechargePeriod.setUrechargePeriodCode(getNo(null, "CrpUrechargePeriod", "crpUrechargePeriod", crpUrechargePeriod.getTenantCode()));
        }
    }

    /**
     * Gives 0 instead of throwing when the mapper call fails.
     */
    private int getCrpMaxCode() {
        int code = 0;
        try {
            return crpUrechargePeriodMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCrpMaxCode", e);
        }
        return code;
    }

    /**
     * Only the modification time changes on update; the creation time loaded from the stored row
     * stays as it was.
     */
    private void setCrpUpdataDefault(CrpUrechargePeriod crpUrechargePeriod){
        if(null==crpUrechargePeriod){
            return;
        }
        crpUrechargePeriod.setGmtModified(getSysDate());
    }

    /**
     * A null model is skipped silently; a mapper failure becomes an ApiException with the original
     * cause.
     */
    private void saveCrpModel(CrpUrechargePeriod crpUrechargePeriod) throws ApiException {
        if (null == crpUrechargePeriod) {
            return;
        }
        try {
            crpUrechargePeriodMapper.insert(crpUrechargePeriod);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCrpModel.ex", e);
        }
        return;
    }

    /**
     * Null or empty lists do nothing; otherwise every model goes to the mapper in a single
     * insertBatch call.
     */
    private void saveCrpBatchModel(List<CrpUrechargePeriod> crpUrechargePeriodList) throws ApiException {
        if (null == crpUrechargePeriodList || crpUrechargePeriodList.isEmpty()) {
            return;
        }
        try {
            crpUrechargePeriodMapper.insertBatch(crpUrechargePeriodList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveCrpBatchModel.ex", e);
        }
        return;
    }

    /**
     * A null id or a failed lookup both give null, so callers cannot tell "not found" from "query
     * error".
     */
    private CrpUrechargePeriod getCrpModelById(Integer urechargePeriodId) {
        if (null == urechargePeriodId) {
            return null;
        }
        try {
            return crpUrechargePeriodMapper.selectByPrimaryKey(urechargePeriodId);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCrpModelById", e);
            return null;
        }

    }

    /**
     * The map is passed unchanged as query parameters; an empty map is treated like null and
     * returns null.
     */
    private CrpUrechargePeriod getCrpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return crpUrechargePeriodMapper.getByCode(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getCrpModelByCode", e);
            return null;
        }

    }

    /**
     * Unlike the read helpers, this one throws on failure, because a delete that did not happen
     * must stop the caller.
     */
    private void delCrpModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = crpUrechargePeriodMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delCrpModelByCode.ex", e);
        }
        // Exactly one row must be removed; 0 (no match) or more than one both throw the ".num"
        // error.
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delCrpModelByCode.num");
        }
        return;
    }

    /**
     * Deletes by primary key under the same rule: a row count other than 1 throws.
     */
    private void deleteCrpModel(Integer urechargePeriodId) throws ApiException {
        if (null == urechargePeriodId) {
            return;
        }
        int i = 0;
        try {
            i = crpUrechargePeriodMapper.deleteByPrimaryKey(urechargePeriodId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteCrpModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteCrpModel.num");
        }
        return;
    }

    /**
     * Writes the whole model by primary key; the update must touch exactly one row.
     */
    private void updateCrpModel(CrpUrechargePeriod crpUrechargePeriod) throws ApiException {
        if (null == crpUrechargePeriod) {
            return;
        }
        int i = 0;
        try {
            i = crpUrechargePeriodMapper.updateByPrimaryKey(crpUrechargePeriod);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateCrpModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".updateCrpModel.num");
        }
        return;
    }

    /**
     * Builds the mapper's parameter map from the id, the new state and the expected old state; a
     * null id or new state means nothing is done.
     */
    private void updateStateCrpModel(Integer urechargePeriodId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == urechargePeriodId || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("urechargePeriodId", urechargePeriodId);
        map.put("dataState", dataState);
        // The old state is put in the map even when it is null.
        map.put("oldDataState", oldDataState);
        // Extra entries are added last, so a key in expmap such as "dataState" overrides the value
        // set above.
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = crpUrechargePeriodMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModel.ex", e);
        }
        // Here any positive count passes, unlike the single-row rule for delete and update; zero
        // matched rows throws ".null".
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModel.null");
        }
        return;
    }

    /**
     * Same as the id version but keyed by tenant and code; only the code and the state are checked
     * here, so a blank tenant is passed through.
     */
    private void updateStateCrpModelByCode(String tenantCode, String urechargePeriodCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(urechargePeriodCode) || null == dataState) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("urechargePeriodCode", urechargePeriodCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null!=expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int i = 0;
        try {
            i = crpUrechargePeriodMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateCrpModelByCode.null");
        }
        return;
    }

    /**
     * When an existing model is passed in, it is filled from the domain and returned; otherwise a
     * new one is made. A copy failure is logged and gives null.
     */
    private CrpUrechargePeriod makeCrp(CrpUrechargePeriodDomain crpUrechargePeriodDomain, CrpUrechargePeriod crpUrechargePeriod) {
        if (null == crpUrechargePeriodDomain) {
            return null;
        }
        if(null == crpUrechargePeriod){
            crpUrechargePeriod = new CrpUrechargePeriod();
        }
        try {
            BeanUtils.copyAllPropertys(crpUrechargePeriod, crpUrechargePeriodDomain);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCrp", e);
            return null;
        }
        return crpUrechargePeriod;
    }

    /**
     * Converts a stored model into the returned domain type in the same way; null in or a copy
     * failure gives null.
     */
    private CrpUrechargePeriodReDomain makeCrpUrechargePeriodReDomain(CrpUrechargePeriod crpUrechargePeriod) {
        if (null == crpUrechargePeriod) {
            return null;
        }
        CrpUrechargePeriodReDomain crpUrechargePeriodReDomain = new CrpUrechargePeriodReDomain();
        try {
            BeanUtils.copyAllPropertys(crpUrechargePeriodReDomain, crpUrechargePeriod);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".makeCrpUrechargePeriodReDomain", e);
            return null;
        }
        return crpUrechargePeriodReDomain;
    }

    /**
     * On failure the list is null rather than empty.
     */
    private List<CrpUrechargePeriod> queryCrpModelPage(Map<String, Object> parammap) {
        try {
            return crpUrechargePeriodMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryCrpModel", e);
            return null;
        }
    }

    /**
     * Counts with the same parameter map as the query; a failure is logged and counts as 0.
     */
    private int countCrp(Map<String, Object> map) {
        int i = 0;
        try {
            i = crpUrechargePeriodMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countCrp", e);
        }
        return i;
    }

    /**
     * Shared by single and batch save: validation comes first, so an invalid domain throws before
     * any model is built or stored.
     */
    private CrpUrechargePeriod createCrpUrechargePeriod(CrpUrechargePeriodDomain crpUrechargePeriodDomain) {
        String msg = checkCrp(crpUrechargePeriodDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveCrp.checkCrp", msg);
        }

        // Passing null makes makeCrp create a fresh model, not change an existing one.
        CrpUrechargePeriod crpUrechargePeriod = makeCrp(crpUrechargePeriodDomain, null);
        setCrpDefault(crpUrechargePeriod);
        return crpUrechargePeriod;
    }

    /**
     * Returns the code after defaults are applied, so a generated code is visible to the caller.
     */
    @Override
    public String saveCrpUrechargePeriod(CrpUrechargePeriodDomain crpUrechargePeriodDomain) throws ApiException {
        CrpUrechargePeriod crpUrechargePeriod = createCrpUrechargePeriod(crpUrechargePeriodDomain);
        saveCrpModel(crpUrechargePeriod);
        return crpUrechargePeriod.getUrechargePeriodCode();
    }
    /**
     * Every domain is checked and converted before one batch insert; if any check fails, nothing
     * is inserted.
     */
    @Override
    public String saveCrpUrechargePeriodBatch(List<CrpUrechargePeriodDomain> crpUrechargePeriodDomainList) throws ApiException {
        if (null == crpUrechargePeriodDomainList || crpUrechargePeriodDomainList.isEmpty()) {
            return null;
        }
        List<CrpUrechargePeriod> crpUrechargePeriodList=new ArrayList<CrpUrechargePeriod>();
        String code = "";
        // code keeps only the last item's code; for three domains with codes A, B and C the method
        // returns C.
        for (CrpUrechargePeriodDomain crpUrechargePeriodDomain : crpUrechargePeriodDomainList) {
            CrpUrechargePeriod crpUrechargePeriod = createCrpUrechargePeriod(crpUrechargePeriodDomain);
            code = crpUrechargePeriod.getUrechargePeriodCode();
            crpUrechargePeriodList.add(crpUrechargePeriod);
        }
        // An empty list returns null early, above; otherwise the insert happens once, after the
        // loop.
        saveCrpBatchModel(crpUrechargePeriodList);
        return code;
    }
    /**
     * The id is checked here, and the helper also returns early when the new state is null.
     */
    @Override
    public void updateCrpUrechargePeriodState(Integer urechargePeriodId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == urechargePeriodId) {
            return;
        }
        updateStateCrpModel(urechargePeriodId, dataState, oldDataState, map);
    }
    /**
     * Both tenant and code must be non-blank before the helper runs; otherwise the call does
     * nothing.
     */
    @Override
    public void updateCrpUrechargePeriodStateByCode(String tenantCode, String urechargePeriodCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(urechargePeriodCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateCrpModelByCode(tenantCode, urechargePeriodCode, dataState, oldDataState, map);
        return;
    }
    /**
     * A missing tenant code fails the check before the stored row is loaded.
     */
    @Override
    public void updateCrpUrechargePeriod(CrpUrechargePeriodDomain crpUrechargePeriodDomain) throws ApiException {
        String msg = checkCrp(crpUrechargePeriodDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateCrp.checkCrp", msg);
        }
        // The domain's id selects the row; a null id or missing row raises the "not found"
        // ApiException.
        CrpUrechargePeriod oldCrpUrechargePeriod = getCrpModelById(crpUrechargePeriodDomain.getUrechargePeriodId());
        if (null == oldCrpUrechargePeriod) {
            throw new ApiException(SYS_CODE + ".updateCrp.null", "数据为空");
        }
        // The domain is applied over the loaded row, and the result is written by primary key.
        CrpUrechargePeriod crpUrechargePeriod = makeCrp(crpUrechargePeriodDomain, oldCrpUrechargePeriod);
        setCrpUpdataDefault(crpUrechargePeriod);
        updateCrpModel(crpUrechargePeriod);
    }
    /**
     * A null id gives null without touching the mapper.
     */
    @Override
    public CrpUrechargePeriod getCrpUrechargePeriod(Integer urechargePeriodId) {
        if (null == urechargePeriodId) {
            return null;
        }
        return getCrpModelById(urechargePeriodId);
    }
    /**
     * A null id does nothing; otherwise the delete must remove exactly one row.
     */
    @Override
    public void deleteCrpUrechargePeriod(Integer urechargePeriodId) throws ApiException {
        if (null == urechargePeriodId) {
            return;
        }
        deleteCrpModel(urechargePeriodId);
    }
    /**
     * List and record count come from two separate mapper calls using the same map; only the
     * record count is set on PageTools.
     */
    @Override
    public QueryResult<CrpUrechargePeriod> queryCrpUrechargePeriodPage(Map<String, Object> map) {
        List<CrpUrechargePeriod> crpUrechargePeriodList = queryCrpModelPage(map);
        QueryResult<CrpUrechargePeriod> queryResult = new QueryResult<>();
        PageTools pageTools=new PageTools();
        // If the count fails it reads 0, even when the list loaded.
        pageTools.setRecordCount(countCrp(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(crpUrechargePeriodList);
        return queryResult;
    }
    /**
     * Tenant and code together form the lookup key; if either is blank the result is null.
     */
    @Override
    public CrpUrechargePeriod getCrpUrechargePeriodByCode(String tenantCode, String urechargePeriodCode) throws ApiException {
        if (StringUtils.isBlank(urechargePeriodCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("urechargePeriodCode", urechargePeriodCode);
        return getCrpModelByCode(map);

    }
    /**
     * Blank keys do nothing, but a valid key that matches no row throws, because delCrpModelByCode
     * requires exactly one deleted row.
     */
    @Override
    public void deleteCrpUrechargePeriodByCode(String tenantCode, String urechargePeriodCode) throws ApiException {
        if (StringUtils.isBlank(urechargePeriodCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("urechargePeriodCode", urechargePeriodCode);
        delCrpModelByCode(map);
        return;
    }

}
