/*
 * Manages promotion form configuration records through a mapper and mirrors the active ones into a
 * distributed cache for a memo check on shopping goods. Each write (save, batch save, update,
 * state change, delete) goes to the database first. Then, depending on the resulting dataState, it
 * rewrites or removes two cache entries: a shared map keyed tginfoCode-tenantCode holding the
 * config as JSON, and a per-config map of goods rules loaded through CmsTginfoGoodsService.
 * queryTginfoConfigCache rebuilds both from scratch. checkContractGoodsMemo reads only those cache
 * entries, never the database, so its result depends on the write methods or the rebuild having
 * filled the cache.
 */
package com.talvibex.laser.service.portal.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.portal.dao.CmsTginfoConfigMapper;
import com.talvibex.laser.service.portal.domain.CmsTginfoConfigDomain;
import com.talvibex.laser.service.portal.domain.CmsTginfoConfigReDomain;
import com.talvibex.laser.service.portal.domain.CmsTginfoGoodsReDomain;
import com.talvibex.laser.service.portal.domain.OcShoppingGoodsDomain;
import com.talvibex.laser.service.portal.domain.OcShoppingpackgeDomain;
import com.talvibex.laser.service.portal.model.CmsTginfoConfig;
import com.talvibex.laser.service.portal.model.CmsTginfoGoods;
import com.talvibex.laser.service.portal.service.CmsTginfoConfigService;
import com.talvibex.laser.service.portal.service.CmsTginfoGoodsService;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 推广表单配置 接口实现类
 */
public class CmsTginfoConfigServiceImpl extends BaseServiceImpl implements CmsTginfoConfigService {
    /**
     * Prefix of every log message and ApiException code raised here, e.g.
     * "cms.CmsTginfoConfigServiceImpl.updateTginfoConfig.null".
     */
    private static final String SYS_CODE = "cms.CmsTginfoConfigServiceImpl";
    /**
     * Injected by the setter below; every database access goes through it, so it must be set
     * before any public method is called.
     */
    private CmsTginfoConfigMapper cmsTginfoConfigMapper;

    public void setCmsTginfoConfigMapper(CmsTginfoConfigMapper cmsTginfoConfigMapper) {
        this.cmsTginfoConfigMapper = cmsTginfoConfigMapper;
    }
    /**
     * Used only by setCache to load a config's goods rules, so it must be injected before any
     * write that refreshes the cache.
     */
    private CmsTginfoGoodsService cmsTginfoGoodsService;
    public void setCmsTginfoGoodsService(CmsTginfoGoodsService cmsTginfoGoodsService) {
        this.cmsTginfoGoodsService = cmsTginfoGoodsService;
    }
    /**
     * Reads the current timestamp from the database through the mapper; on any failure it logs and
     * returns null, so callers may store null gmtCreate or gmtModified instead of failing.
     */
    private Date getSysDate() {
        try {
            return this.cmsTginfoConfigMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise; null input
     * short-circuits, and each further check appends a ';'-terminated fragment to rs, so callers
     * only test the result for blank.
     */
    private String checkTginfoConfig(CmsTginfoConfigDomain cmsTginfoConfigDomain) {
        String rs = "";
        if (null == cmsTginfoConfigDomain) {
            return "参数为空";
        }
        if (StringUtils.isBlank(cmsTginfoConfigDomain.getTenantCode())) {
            rs += "TenantCode为空;";
        }
        return rs;
    }

    /**
     * Fills defaults on a new row before insert. dataState becomes 0 when absent, gmtCreate is set
     * only when the caller gave none, and gmtModified is always overwritten. When the code is
     * blank, the inherited getNo generates one for the row's tenant; saveTginfoConfig returns that
     * code, and the goods cache key is built from it.
     */
    private void setTginfoConfigDefault(CmsTginfoConfig cmsTginfoConfig) {
        if (null == cmsTginfoConfig) {
            return;
        }
        if (null == cmsTginfoConfig.getDataState()) {
            cmsTginfoConfig.setDataState(0);
        }
        Date sysDate = getSysDate();
        if (null == cmsTginfoConfig.getGmtCreate()) {
            cmsTginfoConfig.setGmtCreate(sysDate);
        }
        cmsTginfoConfig.setGmtModified(sysDate);
        if (StringUtils.isBlank(cmsTginfoConfig.getTginfoConfigCode())) {
            cmsTginfoConfig.setTginfoConfigCode(getNo(null, "CmsTginfoConfig", "cmsTginfoConfig", cmsTginfoConfig.getTenantCode()));
        }
    }

    /**
     * Returns 0 both when the mapper yields 0 and when it throws, since the exception is only
     * logged.
     */
    private int getTginfoConfigMaxCode() {
        int maxCode = 0;
        try {
            maxCode = this.cmsTginfoConfigMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTginfoConfigMaxCode", e);
        }
        return maxCode;
    }

    /**
     * On update only gmtModified is refreshed; gmtCreate and the code copied from the stored row
     * stay as they are.
     */
    private void setTginfoConfigUpdataDefault(CmsTginfoConfig cmsTginfoConfig) {
        if (null == cmsTginfoConfig) {
            return;
        }
        cmsTginfoConfig.setGmtModified(getSysDate());
    }

    /**
     * Null is ignored; any mapper exception is wrapped in ApiException, so the calling save aborts
     * before any cache is touched.
     */
    private void saveTginfoConfigModel(CmsTginfoConfig cmsTginfoConfig) throws ApiException {
        if (null == cmsTginfoConfig) {
            return;
        }
        try {
            cmsTginfoConfigMapper.insert(cmsTginfoConfig);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTginfoConfigModel.ex", e);
        }
        return;
    }

    /**
     * Inserts the whole list in one mapper call; a null or empty list does nothing.
     */
    private void saveTginfoConfigBatchModel(List<CmsTginfoConfig> cmsTginfoConfigList) throws ApiException {
        if (null == cmsTginfoConfigList || cmsTginfoConfigList.isEmpty()) {
            return;
        }
        try {
            cmsTginfoConfigMapper.insertBatch(cmsTginfoConfigList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveTginfoConfigBatchModel.ex", e);
        }
        return;
    }

    /**
     * This and the other read helpers swallow mapper errors by logging and returning null, so a
     * failing query looks the same to callers as a missing row.
     */
    private CmsTginfoConfig getTginfoConfigModelById(Integer tginfoConfigId) {
        if (null == tginfoConfigId) {
            return null;
        }
        try {
            return cmsTginfoConfigMapper.selectByPrimaryKey(tginfoConfigId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTginfoConfigModelById", e);
            return null;
        }
    }

    private CmsTginfoConfig getTginfoConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cmsTginfoConfigMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getTginfoConfigModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes and full updates require exactly one affected row; zero (no match) or more than one
     * raises ApiException with a .num code.
     */
    private void delTginfoConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num = 0;
        try {
            num = cmsTginfoConfigMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delTginfoConfigModelByCode.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".delTginfoConfigModelByCode.num");
        }
        return;
    }

    private void deleteTginfoConfigModel(Integer tginfoConfigId) throws ApiException {
        if (null == tginfoConfigId) {
            return;
        }
        int num = 0;
        try {
            num = cmsTginfoConfigMapper.deleteByPrimaryKey(tginfoConfigId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteTginfoConfigModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".deleteTginfoConfigModel.num");
        }
        return;
    }

    private void updateTginfoConfigModel(CmsTginfoConfig cmsTginfoConfig) throws ApiException {
        if (null == cmsTginfoConfig) {
            return;
        }
        int num = 0;
        try {
            num = cmsTginfoConfigMapper.updateByPrimaryKey(cmsTginfoConfig);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateTginfoConfigModel.ex", e);
        }
        if (1 != num) {
            throw new ApiException(SYS_CODE + ".updateTginfoConfigModel.num");
        }
        return;
    }

    /**
     * State changes accept any positive row count; num <= 0 throws. oldDataState is passed to the
     * mapper together with the new state. expmap entries are merged last, so any that reuse the
     * keys tginfoConfigId, dataState or oldDataState replace those values.
     */
    private void updateStateTginfoConfigModel(Integer tginfoConfigId, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == tginfoConfigId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tginfoConfigId", tginfoConfigId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = cmsTginfoConfigMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTginfoConfigModel.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTginfoConfigModel.null");
        }
        return;
    }

    /**
     * Same as above but matched by tenantCode and tginfoConfigCode; it returns silently when the
     * code is blank or dataState is null, while a blank tenantCode is still sent.
     */
    private void updateStateTginfoConfigModelByCode(String tenantCode, String tginfoConfigCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(tginfoConfigCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tginfoConfigCode", tginfoConfigCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if (null != expmap && !expmap.isEmpty()) {
            map.putAll(expmap);
        }
        int num = 0;
        try {
            num = cmsTginfoConfigMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateTginfoConfigModelByCode.ex", e);
        }
        if (num <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateTginfoConfigModelByCode.null");
        }
        return;
    }

    /**
     * Copies the domain's properties onto the given model, or onto a new one when null; on update
     * the stored row is passed in, so any field the copy does not set keeps its stored value. A
     * copy failure is logged and yields null.
     */
    private CmsTginfoConfig makeTginfoConfig(CmsTginfoConfigDomain cmsTginfoConfigDomain, CmsTginfoConfig cmsTginfoConfig) {
        if (null == cmsTginfoConfigDomain) {
            return null;
        }
        if (null == cmsTginfoConfig) {
            cmsTginfoConfig = new CmsTginfoConfig();
        }
        try {
            BeanUtils.copyAllPropertys(cmsTginfoConfig, cmsTginfoConfigDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeTginfoConfig", e);
            return null;
        }
        return cmsTginfoConfig;
    }

    /**
     * Builds the response view from a model; a copy failure is logged and null returned.
     */
    private CmsTginfoConfigReDomain makeCmsTginfoConfigReDomain(CmsTginfoConfig cmsTginfoConfig) {
        if (null == cmsTginfoConfig) {
            return null;
        }
        CmsTginfoConfigReDomain reDomain = new CmsTginfoConfigReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, cmsTginfoConfig);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeCmsTginfoConfigReDomain", e);
            return null;
        }
        return reDomain;
    }


    /**
     * Passes the map straight to the mapper, so paging and filter keys are whatever its query
     * reads; on error it returns null, not an empty list.
     */
    private List<CmsTginfoConfig> queryTginfoConfigModelPage(Map<String, Object> parammap) {
        try {
            return cmsTginfoConfigMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryTginfoConfigModel", e);
            return null;
        }
    }

    /**
     * Returns 0 on failure, so a failed count shows as zero records.
     */
    private int countTginfoConfig(Map<String, Object> map) {
        int count = 0;
        try {
            count = cmsTginfoConfigMapper.count(map);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countTginfoConfig", e);
        }
        return count;
    }

    /**
     * Shared by single and batch save: validation throws before any model is built, so in a batch
     * one invalid entry aborts the call before anything is inserted.
     */
    private CmsTginfoConfig createCmsTginfoConfig(CmsTginfoConfigDomain cmsTginfoConfigDomain) {
        String checkMsg = checkTginfoConfig(cmsTginfoConfigDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveTginfoConfig.checkTginfoConfig", checkMsg);
        }
        CmsTginfoConfig cmsTginfoConfig = makeTginfoConfig(cmsTginfoConfigDomain, null);
        setTginfoConfigDefault(cmsTginfoConfig);
        return cmsTginfoConfig;
    }

    /**
     * Inserts, then caches only when dataState is 0 after defaults (an absent state counts as 0);
     * other states leave the cache untouched. Returns the stored code, generated when the caller
     * left it blank.
     */
    @Override
    public String saveTginfoConfig(CmsTginfoConfigDomain cmsTginfoConfigDomain) throws ApiException {
        CmsTginfoConfig cmsTginfoConfig = createCmsTginfoConfig(cmsTginfoConfigDomain);
        saveTginfoConfigModel(cmsTginfoConfig);
        if (0 == cmsTginfoConfig.getDataState()) {
            updateCache(cmsTginfoConfig);
        }
        return cmsTginfoConfig.getTginfoConfigCode();
    }

    /**
     * Returns the code of the last entry only, or null for a null or empty list. All rows go in
     * one insert, and the cache is refreshed afterwards for each row with dataState 0, so a failed
     * insert leaves the cache unchanged.
     */
    @Override
    public String saveTginfoConfigBatch(List<CmsTginfoConfigDomain> cmsTginfoConfigDomainList) throws ApiException {
        if (null == cmsTginfoConfigDomainList || cmsTginfoConfigDomainList.isEmpty()) {
            return null;
        }
        List<CmsTginfoConfig> cmsTginfoConfigList = new ArrayList<CmsTginfoConfig>();
        String code = "";
        for (CmsTginfoConfigDomain cmsTginfoConfigDomain : cmsTginfoConfigDomainList) {
            CmsTginfoConfig cmsTginfoConfig = createCmsTginfoConfig(cmsTginfoConfigDomain);
            code = cmsTginfoConfig.getTginfoConfigCode();
            cmsTginfoConfigList.add(cmsTginfoConfig);
        }
        saveTginfoConfigBatchModel(cmsTginfoConfigList);
        if (ListUtil.isNotEmpty(cmsTginfoConfigList)){
            for (CmsTginfoConfig tginfoConfig :  cmsTginfoConfigList) {
                if (0 == tginfoConfig.getDataState()) {
                    updateCache(tginfoConfig);
                }
            }
        }
        return code;
    }

    /**
     * Updates by id, then rereads the row to build cache keys: dataState 0 writes the config and
     * its goods map, any other value removes both. The reread follows the update so the cache gets
     * the new state; if it returns null the cache is left as is.
     */
    @Override
    public void updateTginfoConfigState(Integer tginfoConfigId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == tginfoConfigId) {
            return;
        }
        updateStateTginfoConfigModel(tginfoConfigId, dataState, oldDataState, map);
        if (0 == dataState) {
            CmsTginfoConfig tginfoConfig=getTginfoConfig(tginfoConfigId);
            updateCache(tginfoConfig);
        } else {
            CmsTginfoConfig tginfoConfig=getTginfoConfig(tginfoConfigId);
            deleteCache(tginfoConfig);
        }
    }

    /**
     * By-code counterpart of the method above; both codes must be non-blank or nothing happens.
     */
    @Override
    public void updateTginfoConfigStateByCode(String tenantCode, String tginfoConfigCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(tginfoConfigCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateTginfoConfigModelByCode(tenantCode, tginfoConfigCode, dataState, oldDataState, map);
        if (0 == dataState) {
            CmsTginfoConfig tginfoConfig=getTginfoConfigByCode(tenantCode,tginfoConfigCode);
            updateCache(tginfoConfig);
        } else {
            CmsTginfoConfig tginfoConfig=getTginfoConfigByCode(tenantCode,tginfoConfigCode);
            deleteCache(tginfoConfig);
        }
    }

    /**
     * Validates, loads the stored row by id and fails with "数据为空" when it is missing, then copies
     * the new values over it and writes it back with an exactly-one-row check.
     */
    @Override
    public void updateTginfoConfig(CmsTginfoConfigDomain cmsTginfoConfigDomain) throws ApiException {
        String checkMsg = checkTginfoConfig(cmsTginfoConfigDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateTginfoConfig.checkTginfoConfig", checkMsg);
        }
        CmsTginfoConfig oldCmsTginfoConfig = getTginfoConfigModelById(cmsTginfoConfigDomain.getTginfoConfigId());
        if (null == oldCmsTginfoConfig) {
            throw new ApiException(SYS_CODE + ".updateTginfoConfig.null", "数据为空");
        }
        // Captured before the copy because the copy may change tginfoCode or tenantCode. Example:
        // stored A with tenant T, updated to B, removes key A-T below; B-T is then written or
        // removed according to dataState.
        String oldConfigKey = oldCmsTginfoConfig.getTginfoCode()+"-"+oldCmsTginfoConfig.getTenantCode();
        CmsTginfoConfig cmsTginfoConfig = makeTginfoConfig(cmsTginfoConfigDomain, oldCmsTginfoConfig);
        setTginfoConfigUpdataDefault(cmsTginfoConfig);
        updateTginfoConfigModel(cmsTginfoConfig);
        // Removed before the new entry is written, so when the key is unchanged updateCache
        // rewrites it right after.
        DisUtil.delMap(cacheTginfoConfig, oldConfigKey);
        if (0 == cmsTginfoConfig.getDataState()) {
            updateCache(cmsTginfoConfig);
        } else {
            deleteCache(cmsTginfoConfig);
        }
    }

    /**
     * Returns null for a null id or a failed lookup.
     */
    @Override
    public CmsTginfoConfig getTginfoConfig(Integer tginfoConfigId) {
        if (null == tginfoConfigId) {
            return null;
        }
        return getTginfoConfigModelById(tginfoConfigId);
    }

    /**
     * Loads the row before deleting it because the cache keys need its tginfoCode,
     * tginfoConfigCode and tenantCode. If the load returns null, the row is still deleted but the
     * cache is not touched.
     */
    @Override
    public void deleteTginfoConfig(Integer tginfoConfigId) throws ApiException {
        if (null == tginfoConfigId) {
            return;
        }
        CmsTginfoConfig tginfoConfig=getTginfoConfig(tginfoConfigId);
        deleteTginfoConfigModel(tginfoConfigId);
        deleteCache(tginfoConfig);
    }

    /**
     * Runs the list query and the count with the same map, so the count reflects the filter rather
     * than the page; only recordCount is set on PageTools.
     */
    @Override
    public QueryResult<CmsTginfoConfig> queryTginfoConfigPage(Map<String, Object> map) {
        List<CmsTginfoConfig> cmsTginfoConfigList = queryTginfoConfigModelPage(map);
        QueryResult<CmsTginfoConfig> queryResult = new QueryResult<>();
        PageTools pageTools=new PageTools();
        pageTools.setRecordCount(countTginfoConfig(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cmsTginfoConfigList);
        return queryResult;
    }

    /**
     * Returns null without querying when either code is blank.
     */
    @Override
    public CmsTginfoConfig getTginfoConfigByCode(String tenantCode, String tginfoConfigCode)throws ApiException {
        if (StringUtils.isBlank(tginfoConfigCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tginfoConfigCode", tginfoConfigCode);
        return getTginfoConfigModelByCode(map);
    }

    /**
     * Same order as deleteTginfoConfig: read for the cache keys, delete with the exactly-one-row
     * check, then clear the cache.
     */
    @Override
    public void deleteTginfoConfigByCode(String tenantCode,String tginfoConfigCode) throws ApiException {
        if (StringUtils.isBlank(tginfoConfigCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("tginfoConfigCode", tginfoConfigCode);
        CmsTginfoConfig tginfoConfig=getTginfoConfigByCode(tenantCode,tginfoConfigCode);
        delTginfoConfigModelByCode(map);
        deleteCache(tginfoConfig);
    }
    /**
     * Name of the shared map of active configs; entries are keyed tginfoCode-tenantCode with the
     * config JSON as value.
     */
    private String cacheTginfoConfig="CmsTginfo-configCode";
    /**
     * Prefix of each config's goods map; the full name appends tginfoConfigCode and tenantCode,
     * e.g. config C1 of tenant T1 gives CmsTginfo-GoodsCode-C1-T1.
     */
    private String cacheTginfoGoods="CmsTginfo-GoodsCode";
    /**
     * Rebuilds the cache. It reads every cached config first, because the goods map names can only
     * be derived from them, then drops the config map and each derived goods map. It then loads
     * rows with dataState 0, rebuilds each one's goods map through setCache and writes the config
     * map in one call. When no active row exists it stops after the deletes, leaving both caches
     * empty.
     */
    @Override
    public void queryTginfoConfigCache() throws ApiException{
        HashMap<String, Object> param=new HashMap<>();
        param.put("dataState", 0);
        Map<String, String> tginfoConfigs = DisUtil.getRemotMapAll(cacheTginfoConfig);
        DisUtil.delVer(cacheTginfoConfig);
        if (MapUtil.isNotEmpty(tginfoConfigs)) {
            for (Map.Entry<String, String> stringStringEntry : tginfoConfigs.entrySet()) {
                String value = stringStringEntry.getValue();
                CmsTginfoConfig cmsTginfoConfig = JsonUtil.buildNormalBinder().getJsonToObject(value, CmsTginfoConfig.class);
                // Uses the tginfoConfigCode from the JSON read before the config map was deleted,
                // which is the only source of these goods map names.
                DisUtil.delVer(cacheTginfoGoods+"-"+cmsTginfoConfig.getTginfoConfigCode()+"-"+cmsTginfoConfig.getTenantCode());
            }
        }
        List<CmsTginfoConfig> cmsTginfoConfigs=queryTginfoConfigModelPage(param);
        if (null==cmsTginfoConfigs||cmsTginfoConfigs.isEmpty()){
            logger.info(SYS_CODE + ".queryTginfoConfigCache", "===========del-end==========");
            return;
        }
        Map<String, String> tginfoConfigMap = new ConcurrentHashMap<>();
        for (CmsTginfoConfig cmsTginfoConfig:cmsTginfoConfigs){
            // Same key form as updateCache, so checkContractGoodsMemo finds entries written by
            // either path.
            tginfoConfigMap.put(cmsTginfoConfig.getTginfoCode()+"-"+cmsTginfoConfig.getTenantCode(), JsonUtil.buildNormalBinder().toJson(cmsTginfoConfig));
            setCache(cmsTginfoConfig);
        }
        DisUtil.setMapVer(cacheTginfoConfig, tginfoConfigMap);
        return;
    }

    /**
     * Drops the old goods map, writes the config JSON under tginfoCode-tenantCode, then rebuilds
     * the goods map from the current rules; a null config is ignored.
     */
    private void updateCache(CmsTginfoConfig cmsTginfoConfig){
        if (null==cmsTginfoConfig){
            return;
        }
        DisUtil.delVer(cacheTginfoGoods+"-"+cmsTginfoConfig.getTginfoConfigCode()+"-"+cmsTginfoConfig.getTenantCode());
        DisUtil.setMapVer(cacheTginfoConfig, cmsTginfoConfig.getTginfoCode()+"-"+cmsTginfoConfig.getTenantCode(), JsonUtil.buildNormalBinder().toJson(cmsTginfoConfig));
        setCache(cmsTginfoConfig);
    }

    /**
     * Removes the goods map and the config entry under the config's current key; the key a config
     * had before an update is removed by updateTginfoConfig itself.
     */
    private  void deleteCache(CmsTginfoConfig cmsTginfoConfig){
        if (null==cmsTginfoConfig){
            return;
        }
        DisUtil.delVer(cacheTginfoGoods+"-"+cmsTginfoConfig.getTginfoConfigCode()+"-"+cmsTginfoConfig.getTenantCode());
        DisUtil.delMap(cacheTginfoConfig, cmsTginfoConfig.getTginfoCode()+"-"+cmsTginfoConfig.getTenantCode());
    }
    /**
     * Loads the config's goods rules with dataState 0 and passes them to setMapVer as one map,
     * even when no rule was found.
     */
    private void setCache(CmsTginfoConfig cmsTginfoConfig){
        HashMap<String, Object> param=new HashMap<>();
        param.put("dataState", 0);
        param.put("tginfoConfigCode",cmsTginfoConfig.getTginfoConfigCode());
        param.put("tenantCode",cmsTginfoConfig.getTenantCode());
        QueryResult<CmsTginfoGoods> cmsTginfoGoodsQueryResult=cmsTginfoGoodsService.queryTginfoGoodsPage(param);
        Map<String, String>  tginfoGoodsMap = new ConcurrentHashMap<>();
        if (ListUtil.isNotEmpty(cmsTginfoGoodsQueryResult.getList())) {
            for (CmsTginfoGoods cmsTginfoGoods : cmsTginfoGoodsQueryResult.getList()) {
                // A blank term is stored as "=", the same default checkGoodsMap applies when
                // reading.
                if (StringUtils.isBlank(cmsTginfoGoods.getTginfoGoodsTerm())) {
                    cmsTginfoGoods.setTginfoGoodsTerm("=");
                }
                // key: goods type-goods value, value: goods config json
                tginfoGoodsMap.put(cmsTginfoGoods.getTginfoGoodsType()+"-"+cmsTginfoGoods.getTginfoGoodsValue(), JsonUtil.buildNormalBinder().toJson(cmsTginfoGoods));
            }
        }
        DisUtil.setMapVer(cacheTginfoGoods+"-"+cmsTginfoConfig.getTginfoConfigCode()+"-"+cmsTginfoConfig.getTenantCode(), tginfoGoodsMap);

    }

    /**
     * Marks goods in the given packages in place and returns the same list. A blank tenantCode or
     * tginfoCode, an empty list, or a config absent from the cache returns the input unchanged.
     * Goods are only ever set to memoFlag true, never reset to false.
     */
    @Override
    public List<OcShoppingpackgeDomain> checkContractGoodsMemo(String tenantCode, String tginfoCode,List<OcShoppingpackgeDomain> shoppingpackageList) throws ApiException {
        if (StringUtils.isBlank(tginfoCode)){
            logger.error(SYS_CODE + ".checkContractGoodsMemo tginfoCode is null");
            return shoppingpackageList;
        }
        if (StringUtils.isBlank(tenantCode)){
            logger.error(SYS_CODE + ".checkContractGoodsMemo tenantCode is null");
            return shoppingpackageList;
        }
        if (ListUtil.isEmpty(shoppingpackageList)){
            logger.error(SYS_CODE + ".checkContractGoodsMemo shoppingpackageList is null");
            return shoppingpackageList;
        }
        // Looks the config up by tginfoCode, the key updateCache writes, then reads its goods
        // rules under the cached tginfoConfigCode.
        String tginfoConfigJson=SupDisUtil.getRemotMap(cacheTginfoConfig,tginfoCode+"-"+tenantCode);
        CmsTginfoConfigReDomain tginfoConfigReDomain=null;
        if (StringUtils.isNotBlank(tginfoConfigJson)){
            tginfoConfigReDomain=JsonUtil.buildNormalBinder().getJsonToObject(tginfoConfigJson, CmsTginfoConfigReDomain.class);
        }
        if (null==tginfoConfigReDomain){
            logger.error(SYS_CODE + ".checkContractGoodsMemo tginfoConfigReDomain is null");
            return shoppingpackageList;
        }
        // Read once and shared by every goods item below.
        Map<String, String> tginfoGoodsMap=DisUtil.getRemotMapAll(cacheTginfoGoods+"-"+tginfoConfigReDomain.getTginfoConfigCode()+"-"+tginfoConfigReDomain.getTenantCode());
        List<OcShoppingGoodsDomain> shoppingGoodsList=null;
        for (OcShoppingpackgeDomain ocShoppingpackgeDomain:shoppingpackageList) {
            shoppingGoodsList=ocShoppingpackgeDomain.getShoppingGoodsList();
            if (ListUtil.isEmpty(shoppingGoodsList)){
                continue;
            }
            for (OcShoppingGoodsDomain ocShoppingGoodsDomain:shoppingGoodsList){
                if(chenckMemoFlag(tginfoConfigReDomain,tginfoGoodsMap,ocShoppingGoodsDomain)){
                    ocShoppingGoodsDomain.setMemoFlag(true);
                }
            }
        }
        return shoppingpackageList;
    }

    /**
     * goodsMemoshow 0 flags no goods, 1 leaves the outcome to checkGoodsMap, and any other value
     * flags every goods item.
     */
    private boolean chenckMemoFlag(CmsTginfoConfigReDomain tginfoConfigReDomain, Map<String, String> tginfoGoodsMap, OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        if (null==tginfoConfigReDomain){
            return false;
        }
        if (0 == tginfoConfigReDomain.getGoodsMemoshow()) {
            return false;
        }
        if (1 == tginfoConfigReDomain.getGoodsMemoshow()) {
            if (!checkGoodsMap(ocShoppingGoodsDomain,tginfoGoodsMap)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false when the goods item passes every rule group and true otherwise; an empty cache
     * map returns false. Cached keys type-value are regrouped by type plus term. For example,
     * typeA-v1 and typeA-v2 with term "=" plus typeB-v3 with term "!=" give the groups typeA-=
     * {v1, v2} and typeB-!= {v3}.
     */
    private boolean checkGoodsMap(OcShoppingGoodsDomain ocShoppingGoodsDomain, Map<String, String> tginfoGoodsMap) {
        if (MapUtil.isEmpty(tginfoGoodsMap)){
            return false;
        }
        // group goods configs by "type-term", each holding value -> config json
        Map<String, Map<String, String>> maps=new HashMap<>();
        String key1=null;
        String tginfoGoodsJson=null;
        CmsTginfoGoodsReDomain tginfoGoodsReDomain=null;
        for (String key:tginfoGoodsMap.keySet()){
            // keys[0] is the text before the first '-' and keys[1] the text between the first and
            // second '-'.
            String[] keys=key.split("-");
            tginfoGoodsJson = tginfoGoodsMap.get(key);
            tginfoGoodsReDomain=JsonUtil.buildNormalBinder().getJsonToObject(tginfoGoodsJson, CmsTginfoGoodsReDomain.class);
            if (StringUtils.isBlank(tginfoGoodsReDomain.getTginfoGoodsTerm())){
                tginfoGoodsReDomain.setTginfoGoodsTerm("=");
            }
            key1=keys[0]+"-"+tginfoGoodsReDomain.getTginfoGoodsTerm();
            if (null==maps.get(key1)){
                HashMap<String,String> map=new HashMap<>();
                map.put(keys[1], tginfoGoodsMap.get(key));
                maps.put(key1,map);
            }else {
                Map<String,String> map=maps.get(key1);
                map.put(keys[1], tginfoGoodsMap.get(key));
            }
        }
        // Reached only when the loop added no group; the result is true, the same as a failed
        // check.
        if (MapUtil.isEmpty(maps)){
            logger.error(SYS_CODE+".checkGoodsMap maps is null",JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain));
            return true;
        }
        // every group must be satisfied
        tginfoGoodsJson=null;
        String code=null;
        Map<String,String> map=null;
        Object obj=null;
        String[] split=null;
        boolean checkFlag=true;
        // For each group, the property named by the type is read from the goods item by
        // reflection. A null, non-String or blank value fails the whole check, as does any term
        // other than "=" or "!=". Continuing the example: typeA "v1" is in {v1, v2}, so "="
        // passes, and typeB "v9" is not in {v3}, so "!=" passes; checkFlag stays true and the
        // method returns false.
        for(String type:maps.keySet()){
            map=maps.get(type);
            split=type.split("-");
            logger.error(SYS_CODE+".checkGoodsMap type is ",type);
            obj= BeanUtils.newForceGetProperty(ocShoppingGoodsDomain, split[0]);
            if (null==obj){
                checkFlag=false;
                logger.error(SYS_CODE+".checkGoodsMap obj is null",JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain));
                break;
            }else {
                code=null;
                if (obj instanceof String){
                    code= (String) obj;
                }else {
                    logger.error(SYS_CODE+".checkGoodsMap obj type is error",JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain));
                    checkFlag=false;
                    break;
                }
                if (StringUtils.isBlank(code)){
                    logger.error(SYS_CODE+".checkGoodsMap code  is null",JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain));
                    checkFlag=false;
                    break;
                }
                tginfoGoodsJson=map.get(code);
                //["=", "!="]
                if ("=".equals(split[1])){
                    // An "=" group passes when the goods value is one of the group's values, i.e.
                    // has a non-blank JSON entry.
                    if (!StringUtils.isBlank(tginfoGoodsJson)){
                        continue;
                    }else {
                        checkFlag=false;
                        break;
                    }
                }else if ("!=".equals(split[1])){
                    // A "!=" group passes only when the value is absent from the group; the double
                    // negation amounts to isBlank.
                    if (!StringUtils.isNotBlank(tginfoGoodsJson)){
                        continue;
                    }else {
                        checkFlag=false;
                        break;
                    }
                }else {
                    checkFlag=false;
                    break;
                }

            }

        }
        // The result is the negation of checkFlag, so true means some group failed or could not be
        // read.
        if (checkFlag){
            return false;
        }else {
            return true;
        }
    }

}
