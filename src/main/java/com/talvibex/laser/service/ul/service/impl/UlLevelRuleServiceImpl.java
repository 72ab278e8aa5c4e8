/*
 * Stores level rule records through a mapper and keeps a distributed cache map of active rules in
 * step with the database. Public save, update, state-change and delete calls validate the input,
 * copy it onto the model, fill timestamps and codes, write through the mapper, and then add or
 * remove the rule's cache entry. Each cache entry sits under the shared cachekey map name and is
 * keyed by level code, API, tenant code and member code joined with dashes; the value is the rule
 * as JSON. A rule is put in the cache when its data state is 1 and removed when it is 0.
 * queryulLevelRuleCache rebuilds the whole map from every row whose data state is 1.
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
import com.talvibex.laser.service.ul.dao.UlLevelRuleMapper;
import com.talvibex.laser.service.ul.domain.UlLevelRuleDomain;
import com.talvibex.laser.service.ul.domain.UlLevelRuleReDomain;
import com.talvibex.laser.service.ul.model.UlLevelRule;
import com.talvibex.laser.service.ul.service.UlLevelRuleService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 等级规则接口表服务实现类
 *
 */
public class UlLevelRuleServiceImpl extends BaseServiceImpl implements UlLevelRuleService {
    /**
     * Prefix for every log tag and ApiException code raised here, so a failure can be traced to
     * the helper that produced it.
     */
    private static final String SYS_CODE = "ul.UlLevelRuleServiceImpl";

    /**
     * Set through the setter below; every database access in this class goes through it, so it
     * must be injected before any other call.
     */
    private UlLevelRuleMapper ulLevelRuleMapper;

    public void setUlLevelRuleMapper(UlLevelRuleMapper ulLevelRuleMapper) {
        this.ulLevelRuleMapper = ulLevelRuleMapper;
    }

    /**
     * Takes the current time from the database rather than the JVM clock; a mapper failure is
     * logged and yields null, which the callers then store as the timestamp.
     */
    private Date getSysDate() {
        try {
            return this.ulLevelRuleMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
        }
        return null;
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the problems found, each ending
     * in a semicolon; callers treat any non-blank result as a rejection.
     */
    private String checkUlLevelRule(UlLevelRuleDomain ulLevelRuleDomain) {
        if (null == ulLevelRuleDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(ulLevelRuleDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Only fills values the caller left empty, except gmtModified, which is always overwritten, so
     * a supplied creation time or code survives.
     */
    private void setUlLevelRuleDefault(UlLevelRule ulLevelRule) {
        if (null == ulLevelRule) {
            return;
        }
        if (null == ulLevelRule.getDataState()) {
            ulLevelRule.setDataState(0);
        }
        // One lookup serves both timestamps, so a newly created rule has equal create and modify
        // times.
        Date sysDate = getSysDate();
        if (null == ulLevelRule.getGmtCreate()) {
            ulLevelRule.setGmtCreate(sysDate);
        }
        ulLevelRule.setGmtModified(sysDate);
        if (StringUtils.isBlank(ulLevelRule.getLevelRuleCode())) {
            // A rule code is generated only when none was given, from the inherited getNo with the
            // rule's tenant code, and it becomes the value saveUlLevelRule returns.
            ulLevelRule.setLevelRuleCode(getNo(null, "UlLevelRule", "ulLevelRule", ulLevelRule.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the table has no code and when the mapper call fails, since the error is
     * only logged.
     */
    private int getUlLevelRuleMaxCode() {
        int maxId = 0;
        try {
            maxId = this.ulLevelRuleMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlLevelRuleMaxCode", e);
        }
        return maxId;
    }

    /**
     * On update only the modification time is refreshed; the creation time and data state kept by
     * the loaded record are left alone.
     */
    private void setUlLevelRuleUpdataDefault(UlLevelRule ulLevelRule) {
        if (null == ulLevelRule) {
            return;
        }
        ulLevelRule.setGmtModified(getSysDate());
    }

    /**
     * Unlike the read helpers, write helpers wrap any mapper exception in an ApiException so the
     * caller sees the failure.
     */
    private void saveUlLevelRuleModel(UlLevelRule ulLevelRule) throws ApiException {
        if (null == ulLevelRule) {
            return;
        }
        try {
            this.ulLevelRuleMapper.insert(ulLevelRule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlLevelRuleModel.ex", e);
        }
    }

    /**
     * A null or empty list is a no-op, so no statement is sent to the database for an empty batch.
     */
    private void saveUlLevelRuleBatchModel(List<UlLevelRule> ulLevelRuleList) throws ApiException {
        if (null == ulLevelRuleList || ulLevelRuleList.isEmpty()) {
            return;
        }
        try {
            this.ulLevelRuleMapper.insertBatch(ulLevelRuleList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveUlLevelRuleBatchModel.ex", e);
        }
    }

    /**
     * Lookup failures are logged and turned into null, so callers cannot tell a missing row from a
     * failed query.
     */
    private UlLevelRule getUlLevelRuleModelById(Integer levelRuleId) {
        if (null == levelRuleId) {
            return null;
        }
        try {
            return this.ulLevelRuleMapper.selectByPrimaryKey(levelRuleId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlLevelRuleModelById", e);
            return null;
        }
    }

    private UlLevelRule getUlLevelRuleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return this.ulLevelRuleMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getUlLevelRuleModelByCode", e);
            return null;
        }
    }

    /**
     * The delete must hit exactly one row; zero or several matches raise an ApiException with the
     * .num code.
     */
    private void delUlLevelRuleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = this.ulLevelRuleMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delUlLevelRuleModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delUlLevelRuleModelByCode.num");
        }
    }

    private void deleteUlLevelRuleModel(Integer levelRuleId) throws ApiException {
        if (null == levelRuleId) {
            return;
        }
        int num = 0;
        try {
            num = this.ulLevelRuleMapper.deleteByPrimaryKey(levelRuleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteUlLevelRuleModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteUlLevelRuleModel.num");
        }
    }

    /**
     * The full record goes to updateByPrimaryKey, so the model must already hold the stored values
     * merged with the changes, as updateUlLevelRule prepares it.
     */
    private void updateUlLevelRuleModel(UlLevelRule ulLevelRule) throws ApiException {
        if (null == ulLevelRule) {
            return;
        }
        int num = 0;
        try {
            num = this.ulLevelRuleMapper.updateByPrimaryKey(ulLevelRule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateUlLevelRuleModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateUlLevelRuleModel.num");
        }
    }

    /**
     * Builds a parameter map with the id, new state and expected old state; entries from expmap
     * are added afterwards and replace any of these keys with the same name. Any positive row
     * count is accepted here, not just exactly one.
     */
    private void updateStateUlLevelRuleModel(Integer levelRuleId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == levelRuleId || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("levelRuleId", levelRuleId);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ulLevelRuleMapper.updateStateByPrimaryKey(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelRuleModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelRuleModel.null");
        }
    }

    /**
     * Same as the id variant but matches by tenant code and rule code; only a blank rule code or
     * null state turns the call into a no-op, while a blank tenant code is passed through.
     */
    private void updateStateUlLevelRuleModelByCode(String tenantCode, String levelRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(levelRuleCode) || null == dataState) {
            return;
        }
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("tenantCode", tenantCode);
        paramMap.put("levelRuleCode", levelRuleCode);
        paramMap.put("dataState", dataState);
        paramMap.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            paramMap.putAll(expmap);
        }
        int num = 0;
        try {
            num = this.ulLevelRuleMapper.updateStateByCode(paramMap);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelRuleModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateUlLevelRuleModelByCode.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is given; passing the
     * stored record lets fields the copy leaves alone keep their database values. A copy failure
     * is logged and gives null.
     */
    private UlLevelRule makeUlLevelRule(UlLevelRuleDomain ulLevelRuleDomain, UlLevelRule ulLevelRule) {
        if (null == ulLevelRuleDomain) {
            return null;
        }
        if (null == ulLevelRule) {
            ulLevelRule = new UlLevelRule();
        }
        try {
            BeanUtils.copyAllPropertysNotNull(ulLevelRule, ulLevelRuleDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUlLevelRule", e);
            return null;
        }
        return ulLevelRule;
    }

    /**
     * Builds the return view of a model; a copy failure is logged and yields null instead of
     * throwing.
     */
    private UlLevelRuleReDomain makeUlLevelRuleReDomain(UlLevelRule ulLevelRule) {
        if (null == ulLevelRule) {
            return null;
        }
        UlLevelRuleReDomain reDomain = new UlLevelRuleReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, ulLevelRule);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeUlLevelRuleReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Serves both paged queries and the cache rebuild; a failed query gives null, which callers
     * handle differently from an empty list.
     */
    private List<UlLevelRule> queryUlLevelRuleModelPage(Map<String, Object> parammap) {
        try {
            return ulLevelRuleMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryUlLevelRuleModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0 records.
     */
    private int countUlLevelRule(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = ulLevelRuleMapper.count(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countUlLevelRule", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validation runs before any model is built, so invalid input
     * throws before anything reaches the database.
     */
    private UlLevelRule createUlLevelRule(UlLevelRuleDomain ulLevelRuleDomain) {
        String checkMsg = checkUlLevelRule(ulLevelRuleDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveUlLevelRule.checkUlLevelRule", checkMsg);
        }
        UlLevelRule ulLevelRule = makeUlLevelRule(ulLevelRuleDomain, null);
        setUlLevelRuleDefault(ulLevelRule);
        return ulLevelRule;
    }

    @Override
    public String saveUlLevelRule(UlLevelRuleDomain ulLevelRuleDomain) throws ApiException {
        UlLevelRule ulLevelRule = createUlLevelRule(ulLevelRuleDomain);
        saveUlLevelRuleModel(ulLevelRule);
        // Returns the code held by the model after defaults, which is the generated one when the
        // caller supplied none.
        return ulLevelRule.getLevelRuleCode();
    }

    @Override
    public String saveUlLevelRuleBatch(List<UlLevelRuleDomain> ulLevelRuleDomainList) throws ApiException {
        if (null == ulLevelRuleDomainList || ulLevelRuleDomainList.isEmpty()) {
            return null;
        }
        List<UlLevelRule> ulLevelRuleList = new ArrayList<UlLevelRule>();
        String levelRuleCode = "";
        for (UlLevelRuleDomain ulLevelRuleDomain : ulLevelRuleDomainList) {
            UlLevelRule ulLevelRule = createUlLevelRule(ulLevelRuleDomain);
            levelRuleCode = ulLevelRule.getLevelRuleCode();
            ulLevelRuleList.add(ulLevelRule);
        }
        saveUlLevelRuleBatchModel(ulLevelRuleList);
        return levelRuleCode;
    }

    @Override
    public void updateUlLevelRuleState(Integer levelRuleId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == levelRuleId) {
            return;
        }
        updateStateUlLevelRuleModel(levelRuleId, dataState, oldDataState, map);
        updateUlLevelRuleDisById(dataState,levelRuleId);
    };
    /**
     * Reloads the rule and derives its cache key, for example level code L1, API A, tenant T and
     * member code M give L1-A-T-M. State 1 writes the JSON into the cache map, state 0 removes the
     * entry, and any other state leaves the cache as it is. A missing row makes the call a no-op.
     */
    public void updateUlLevelRuleDisById(Integer dataState,Integer levelRuleId){
        UlLevelRule ulLevelRule = getUlLevelRule(levelRuleId);
        if(null == ulLevelRule){
            return;
        }
        String key = ulLevelRule.getLevelCode()+"-"+ulLevelRule.getLevelRuleApi()+"-"+ulLevelRule.getTenantCode()+"-"+ulLevelRule.getMemberMcode();
        if(1 == dataState){
            DisUtil.setMapVer(cachekey,key,JsonUtil.buildNormalBinder().toJson(ulLevelRule));
        }else if(0 == dataState){
            DisUtil.delMap(cachekey,key,JsonUtil.buildNormalBinder().toJson(ulLevelRule));
        }
    }
    /**
     * Same cache sync as the id variant, but the rule is looked up by tenant code and rule code.
     */
    public void updateUlLevelRuleDisByCode(Integer dataState,String tenantCode,String levelRuleCode){
            UlLevelRule ulLevelRule = getUlLevelRuleByCode(tenantCode, levelRuleCode);
            if(null == ulLevelRule){
                return;
            }
            String key = ulLevelRule.getLevelCode()+"-"+ulLevelRule.getLevelRuleApi()+"-"+ulLevelRule.getTenantCode()+"-"+ulLevelRule.getMemberMcode();
            if(1 == dataState){
                DisUtil.setMapVer(cachekey,key,JsonUtil.buildNormalBinder().toJson(ulLevelRule));
            }else if(0 == dataState){
                DisUtil.delMap(cachekey,key,JsonUtil.buildNormalBinder().toJson(ulLevelRule));
            }
    }

    @Override
    public void updateUlLevelRuleStateByCode(String tenantCode, String levelRuleCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(levelRuleCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateUlLevelRuleModelByCode(tenantCode, levelRuleCode, dataState, oldDataState, map);
        updateUlLevelRuleDisByCode(dataState, tenantCode, levelRuleCode);
    }

    @Override
    public void updateUlLevelRule(UlLevelRuleDomain ulLevelRuleDomain) throws ApiException {
        String checkMsg = checkUlLevelRule(ulLevelRuleDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateUlLevelRule.checkUlLevelRule", checkMsg);
        }
        UlLevelRule oldUlLevelRule = getUlLevelRuleModelById(ulLevelRuleDomain.getLevelRuleId());
        if (null == oldUlLevelRule) {
            throw new ApiException(SYS_CODE + ".updateUlLevelRule.null", "数据为空");
        }
        UlLevelRule ulLevelRule = makeUlLevelRule(ulLevelRuleDomain, oldUlLevelRule);
        setUlLevelRuleUpdataDefault(ulLevelRule);
        updateUlLevelRuleModel(ulLevelRule);
        updateUlLevelRuleDisById(ulLevelRule.getDataState(),ulLevelRule.getLevelRuleId());
    }

    @Override
    public UlLevelRule getUlLevelRule(Integer levelRuleId) {
        if (null == levelRuleId) {
            return null;
        }
        return getUlLevelRuleModelById(levelRuleId);
    }

    @Override
    public void deleteUlLevelRule(Integer levelRuleId) throws ApiException {
        if (null == levelRuleId) {
            return;
        }
        updateUlLevelRuleDisById(0,levelRuleId);
        deleteUlLevelRuleModel(levelRuleId);
    }

    @Override
    public QueryResult<UlLevelRule> queryUlLevelRulePage(Map<String, Object> map) {
        List<UlLevelRule> list = queryUlLevelRuleModelPage(map);
        QueryResult<UlLevelRule> result = new QueryResult<UlLevelRule>();
        PageTools pageTools  = new PageTools();
        pageTools.setRecordCount(countUlLevelRule(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    @Override
    public UlLevelRule getUlLevelRuleByCode(String tenantCode, String levelRuleCode) throws ApiException {
        if (StringUtils.isBlank(levelRuleCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("levelRuleCode", levelRuleCode);
        return getUlLevelRuleModelByCode(map);
    }

    @Override
    public void deleteUlLevelRuleByCode(String tenantCode, String levelRuleCode) throws ApiException {
        if (StringUtils.isBlank(levelRuleCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("levelRuleCode", levelRuleCode);
        updateUlLevelRuleDisByCode(0, tenantCode, levelRuleCode);
        delUlLevelRuleModelByCode(map);
    }

    /**
     * Name of the distributed cache map shared by the per-rule sync methods and the full rebuild.
     */
    private String  cachekey ="UlLevelRule-api";
    @Override
    public void queryulLevelRuleCache() {
        logger.info("UlLevelRuleServiceImpl.queryulLevelRuleCache","===========start==========");
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("dataState", 1);
        List<UlLevelRule> list = queryUlLevelRuleModelPage(parammap);
        if (null != list && !list.isEmpty()) {
            Map<String,String> map = new ConcurrentHashMap<>();
            for(UlLevelRule ulLevelRule : list){
                // Rows with a blank level code are left out of the rebuilt map.
                if(StringUtils.isNotBlank(ulLevelRule.getLevelCode())) {
                    String key = ulLevelRule.getLevelCode()+"-"+ulLevelRule.getLevelRuleApi()+"-"+ulLevelRule.getTenantCode()+"-"+ulLevelRule.getMemberMcode();
                    map.put(key, JsonUtil.buildNormalBinder().toJson(ulLevelRule));
                }
            }
            DisUtil.setMapVer(cachekey, map);
            logger.info("UlLevelRuleServiceImpl.queryulLevelRuleCache","===========add-end==========");
        }else if (null != list) {
            DisUtil.delVer(cachekey);
            logger.info("UlLevelRuleServiceImpl.queryulLevelRuleCache","===========del-end==========");
        }
    }
}
