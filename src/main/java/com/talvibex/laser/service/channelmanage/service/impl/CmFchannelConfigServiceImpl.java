/*
 * Stores financial-channel configuration rows through CmFchannelConfigMapper and mirrors them into
 * the distributed cache region "Fchannel_config". That cache is keyed by
 * fchannelCode-scope-tenantCode, and each value is a JSON map from config key to a resolved value.
 * getValue resolves a value by filling placeholders and looking up an app-environment domain in
 * other cache regions. Each single-row save, update, state change or delete writes the database
 * first and then patches one cache group. The rebuild methods regroup query results and write
 * whole groups back. The init methods copy rows from a fixed tenant code to a new tenant, and one
 * of them also creates bank rows through CmFchannelBankService on a pool thread.
 */
package com.talvibex.laser.service.channelmanage.service.impl;

import com.talvibex.laser.service.channelmanage.dao.CmFchannelBankMapper;
import com.talvibex.laser.service.channelmanage.dao.CmFchannelConfigMapper;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelBankDomain;
import com.talvibex.laser.service.channelmanage.domain.CmFchannelConfigDomain;
import com.talvibex.laser.service.tenantmanag.domain.TmProappEnvDomain;
import com.talvibex.laser.service.channelmanage.model.CmFchannelBank;
import com.talvibex.laser.service.channelmanage.model.CmFchannelConfig;
import com.talvibex.laser.service.channelmanage.service.CmFchannelBankService;
import com.talvibex.laser.service.channelmanage.service.CmFchannelConfigService;
import com.talvibex.laser.service.channelmanage.service.CmFchannelService;
import com.talvibex.laser.service.channelmanage.statistics.ThreadPoolUtil;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.MapUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.jsoup.helper.StringUtil;

/**
 * Collaborators are injected through setters only; the mappers and the bank service must be set
 * before any public method is called.
 */
public class CmFchannelConfigServiceImpl extends BaseServiceImpl implements CmFchannelConfigService {
    /**
     * Prefix for every log tag and ApiException code raised here, so a code such as SYS_CODE +
     * ".updateFchannelConfig.null" points to the failing step.
     */
    public static final String SYS_CODE = "cm.CmFchannelConfigServiceImpl";
    private CmFchannelService cmFchannelService;

    public CmFchannelService getCmFchannelService() {
        return cmFchannelService;
    }

    public void setCmFchannelService(CmFchannelService cmFchannelService) {
        this.cmFchannelService = cmFchannelService;
    }

    /**
     * Every read and write of config rows goes through this mapper; the database clock also comes
     * from it through selectSysDate.
     */
    private CmFchannelConfigMapper cmFchannelConfigMapper;

    public void setCmFchannelConfigMapper(CmFchannelConfigMapper cmFchannelConfigMapper) {
        this.cmFchannelConfigMapper = cmFchannelConfigMapper;
    }

    /**
     * Third cache region that getValue tries when neither lookup in
     * "TmProappEnv-tenant-ProappCode" returns JSON for a placeholder code.
     */
    private String cacheenvChannelcode = "TmProappEnv-tenant-ProappCode-ChannelCode";
    private CmFchannelBankMapper cmFchannelBankMapper;

    public void setCmFchannelBankMapper(CmFchannelBankMapper cmFchannelBankMapper) {
        this.cmFchannelBankMapper = cmFchannelBankMapper;
    }

    public CmFchannelBankMapper getCmFchannelBankMapper() {
        return cmFchannelBankMapper;
    }

    public CmFchannelBankService getCmFchannelBankService() {
        return cmFchannelBankService;
    }

    public void setCmFchannelBankService(CmFchannelBankService cmFchannelBankService) {
        this.cmFchannelBankService = cmFchannelBankService;
    }

    /**
     * Used by queryFchannelConfigCache to refresh the bank cache and by the channel init to look
     * up, save and recache bank rows.
     */
    private CmFchannelBankService cmFchannelBankService;

    /**
     * Takes timestamps from the database rather than the JVM, so gmt fields follow one clock; on
     * failure it logs and returns null, leaving the date field null.
     */
    private Date getSysDate() {
        try {
            return cmFchannelConfigMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain is valid, otherwise the joined messages, each ending
     * in ';': with both codes blank the result is "FchannelCode为空;TenantCode为空;". Callers treat
     * any non-blank result as a rejection.
     */
    private String checkFchannelConfig(CmFchannelConfigDomain cmFchannelConfigDomain) {
        if (null == cmFchannelConfigDomain) {
            return "参数为空";
        }
        String msg = "";
        if (StringUtils.isBlank(cmFchannelConfigDomain.getFchannelCode())) {
            msg += "FchannelCode为空;";
        }
        if (StringUtils.isBlank(cmFchannelConfigDomain.getTenantCode())) {
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Fills insert defaults: dataState 0 and gmtCreate only when unset, gmtModified on every call,
     * and a UUID code only when blank, so a caller-supplied code is kept.
     */
    private void setFchannelConfigDefault(CmFchannelConfig cmFchannelConfig) {
        if (null == cmFchannelConfig) {
            return;
        }
        if (null == cmFchannelConfig.getDataState()) {
            cmFchannelConfig.setDataState(0);
        }
        if (null == cmFchannelConfig.getGmtCreate()) {
            // gmtCreate and gmtModified come from two separate database reads, so they may differ
            // slightly.
            cmFchannelConfig.setGmtCreate(this.getSysDate());
        }
        cmFchannelConfig.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(cmFchannelConfig.getFchannelConfigCode())) {
            cmFchannelConfig.setFchannelConfigCode(this.createUUIDString());
        }
    }

    /**
     * Returns the mapper's max code, or 0 when the query throws.
     */
    private int getFchannelConfigMaxCode() {
        int code = 0;
        try {
            return cmFchannelConfigMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFchannelConfigMaxCode", e);
            return code;
        }
    }

    /**
     * Update defaults touch only gmtModified; creation time and code stay as they were loaded.
     */
    private void setFchannelConfigUpdataDefault(CmFchannelConfig cmFchannelConfig) {
        if (null == cmFchannelConfig) {
            return;
        }
        cmFchannelConfig.setGmtModified(getSysDate());
    }

    /**
     * A failed insert is rethrown as ApiException, so callers stop before their cache update and
     * the cache never gets a row that was not stored.
     */
    private void saveFchannelConfigModel(CmFchannelConfig cmFchannelConfig) throws ApiException {
        if (null == cmFchannelConfig) {
            return;
        }
        try {
            cmFchannelConfigMapper.insert(cmFchannelConfig);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveFchannelConfigModel.ex", e);
        }
    }

    /**
     * A null id, a missing row and a query failure all yield null, so callers cannot tell them
     * apart.
     */
    private CmFchannelConfig getFchannelConfigModelById(Integer fchannelConfigId) {
        if (null == fchannelConfigId) {
            return null;
        }
        try {
            return cmFchannelConfigMapper.selectByPrimaryKey(fchannelConfigId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFchannelConfigModelById", e);
            return null;
        }
    }

    /**
     * The map goes to getByCode unchanged; an empty or null map returns null without a query.
     */
    public CmFchannelConfig getFchannelConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return cmFchannelConfigMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getFchannelConfigModelByCode", e);
            return null;
        }
    }

    /**
     * Requires exactly one deleted row: 0 or several rows raise the ".num" ApiException after the
     * mapper call has already run.
     */
    public void delFchannelConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = cmFchannelConfigMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delFchannelConfigModelByCode.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".delFchannelConfigModelByCode.num");
        }
    }

    /**
     * Same one-row rule as the code-based delete, but by primary key; a null id is ignored
     * silently.
     */
    private void deleteFchannelConfigModel(Integer fchannelConfigId) throws ApiException {
        if (null == fchannelConfigId) {
            return;
        }
        int i = 0;
        try {
            i = cmFchannelConfigMapper.deleteByPrimaryKey(fchannelConfigId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteFchannelConfigModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException(SYS_CODE + ".deleteFchannelConfigModel.num");
        }
    }

    /**
     * Unlike the deletes, the affected-row count is not checked, so updating a missing id passes
     * without error.
     */
    private void updateFchannelConfigModel(CmFchannelConfig cmFchannelConfig) throws ApiException {
        if (null == cmFchannelConfig) {
            return;
        }
        try {
            cmFchannelConfigMapper.updateByPrimaryKeySelective(cmFchannelConfig);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateFchannelConfigModel.ex", e);
        }
    }

    /**
     * Sends the id, the new state and the expected old state in one map; oldDataState may be null
     * and is passed through as null. A zero row count raises the ".null" ApiException.
     */
    private void updateStateFchannelConfigModel(Integer fchannelConfigId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == fchannelConfigId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("fchannelConfigId", fchannelConfigId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = cmFchannelConfigMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateFchannelConfigModel.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateFchannelConfigModel.null");
        }
    }

    /**
     * Copies the domain onto the given model, or onto a new one when none is given. It raises an
     * ApiException if the copy fails.
     */
    private CmFchannelConfig makeFchannelConfig(CmFchannelConfigDomain cmFchannelConfigDomain, CmFchannelConfig cmFchannelConfig) {
        if (null == cmFchannelConfigDomain) {
            return null;
        }
        if (null == cmFchannelConfig) {
            cmFchannelConfig = new CmFchannelConfig();
        }
        try {
            BeanUtils.copyAllPropertys(cmFchannelConfig, cmFchannelConfigDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFchannelConfig", e);
            throw new ApiException(SYS_CODE + ".makeFchannelConfig.ex", e);
        }
        return cmFchannelConfig;
    }

    /**
     * Reverse copy for the init methods; a copy failure is logged and yields null instead of an
     * exception.
     */
    private CmFchannelConfigDomain makeFchannelConfigDomain(CmFchannelConfig cmFchannelConfig) {
        if (null == cmFchannelConfig) {
            return null;
        }
        CmFchannelConfigDomain cmFchannelConfigDomain = new CmFchannelConfigDomain();
        try {
            BeanUtils.copyAllPropertys(cmFchannelConfigDomain, cmFchannelConfig);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFchannelConfigDomain", e);
            return null;
        }
        return cmFchannelConfigDomain;
    }

    /**
     * Model-to-domain copy for bank rows; a copy failure is logged and returns null.
     */
    private CmFchannelBankDomain makeFchannelBankDomain(CmFchannelBank cmFchannelBank) {
        if (null == cmFchannelBank) {
            return null;
        }
        CmFchannelBankDomain cmFchannelBankDomain = new CmFchannelBankDomain();
        try {
            BeanUtils.copyAllPropertys(cmFchannelBankDomain, cmFchannelBank);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeFchannelBankDomain", e);
            return null;
        }
        return cmFchannelBankDomain;
    }

    /**
     * Distinguishes failure from no data: a thrown query gives null, while no rows gives the
     * mapper's list. queryFchannelConfigCache relies on this to keep the cache on failure but
     * clear it on an empty table.
     */
    private List<CmFchannelConfig> queryFchannelConfigModelPage(Map<String, Object> parammap) {
        try {
            return cmFchannelConfigMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryFchannelConfigModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0 records.
     */
    private int countFchannelConfig(Map<String, Object> map) {
        int i = 0;
        try {
            i = cmFchannelConfigMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countFchannelConfig", e);
        }
        return i;
    }

    @Override
    public void saveFchannelConfig(CmFchannelConfigDomain cmFchannelConfigDomain) throws ApiException {
        // Order matters: validate, copy, fill defaults (which may create the code), insert, and
        // only then cache, so a failed insert leaves the cache unchanged.
        String msg = this.checkFchannelConfig(cmFchannelConfigDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".saveFchannelConfig.checkFchannelConfig", msg);
        }
        CmFchannelConfig cmFchannelConfig = this.makeFchannelConfig(cmFchannelConfigDomain, null);
        this.setFchannelConfigDefault(cmFchannelConfig);
        this.saveFchannelConfigModel(cmFchannelConfig);
        this.updateCache(cmFchannelConfig);
    }

    @Override
    public void saveFchannelConfigs(List<CmFchannelConfigDomain> list) throws ApiException {
        for (CmFchannelConfigDomain cmFchannelConfigDomain : list) {
            String msg = this.checkFchannelConfig(cmFchannelConfigDomain);
            if (StringUtils.isNotBlank(msg)) {
                throw new ApiException(SYS_CODE + ".saveFchannelConfig.checkFchannelConfig", msg);
            }
            CmFchannelConfig cmFchannelConfig = this.makeFchannelConfig(cmFchannelConfigDomain, null);
            this.setFchannelConfigDefault(cmFchannelConfig);
            this.saveFchannelConfigModel(cmFchannelConfig);
            this.updateCache(cmFchannelConfig);
        }
    }

    @Override
    public void updateFchannelConfigState(Integer fchannelConfigId, Integer dataState, Integer oldDataState) throws ApiException {
        this.updateStateFchannelConfigModel(fchannelConfigId, dataState, oldDataState);
        if (1 == dataState.intValue()) {
            CmFchannelConfig cmFchannelConfig = this.getFchannelConfig(fchannelConfigId);
            this.updateCache(cmFchannelConfig);
        } else if (-1 == dataState.intValue()) {
            CmFchannelConfig cmFchannelConfig = this.getFchannelConfig(fchannelConfigId);
            this.delCache(cmFchannelConfig);
        }
    }

    @Override
    public void updateFchannelConfig(CmFchannelConfigDomain cmFchannelConfigDomain) throws ApiException {
        String msg = this.checkFchannelConfig(cmFchannelConfigDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException(SYS_CODE + ".updateFchannelConfig.checkFchannelConfig", msg);
        }
        CmFchannelConfig oldCmFchannelConfig = this.getFchannelConfigModelById(cmFchannelConfigDomain.getFchannelConfigId());
        if (null == oldCmFchannelConfig) {
            throw new ApiException(SYS_CODE + ".updateFchannelConfig.null", "数据为空");
        }
        CmFchannelConfig cmFchannelConfig = this.makeFchannelConfig(cmFchannelConfigDomain, oldCmFchannelConfig);
        this.setFchannelConfigUpdataDefault(cmFchannelConfig);
        // An edited row is stored with state 1 whatever state the domain carried, which matches
        // the state-1 branch of updateFchannelConfigState that keeps the row cached.
        cmFchannelConfig.setDataState(1);
        this.updateFchannelConfigModel(cmFchannelConfig);
        this.updateCache(cmFchannelConfig);
    }

    @Override
    public CmFchannelConfig getFchannelConfig(Integer fchannelConfigId) {
        return this.getFchannelConfigModelById(fchannelConfigId);
    }

    @Override
    public void deleteFchannelConfig(Integer fchannelConfigId) throws ApiException {
        // The row is read before the delete because its fchannelCode, scope, tenant and key are
        // needed to build the cache key afterwards.
        CmFchannelConfig cmFchannelConfig = this.getFchannelConfig(fchannelConfigId);
        this.deleteFchannelConfigModel(fchannelConfigId);
        this.delCache(cmFchannelConfig);
    }

    @Override
    public QueryResult<CmFchannelConfig> queryFchannelConfigPage(Map<String, Object> map) {
        List<CmFchannelConfig> cmFchannelConfigList = this.queryFchannelConfigModelPage(map);
        QueryResult<CmFchannelConfig> queryResult = new QueryResult<>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(this.countFchannelConfig(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(cmFchannelConfigList);
        return queryResult;
    }

    @Override
    public CmFchannelConfig getFchannelConfigByCode(Map<String, Object> map) {
        return this.getFchannelConfigModelByCode(map);
    }

    @Override
    public void delFchannelConfigByCode(Map<String, Object> map) throws ApiException {
        // Read before delete for the same reason as deleteFchannelConfig; if no row matches, the
        // delete raises ".num" and the cache is not touched.
        CmFchannelConfig cmFchannelConfig = this.getFchannelConfigByCode(map);
        this.delFchannelConfigModelByCode(map);
        this.delCache(cmFchannelConfig);
    }

    /**
     * Removes one key from a cache group. The group key joins fchannelCode, scope and tenantCode
     * with '-', so "wx", "PRO" and "T1" give "wx-PRO-T1".
     */
    private void delCache(CmFchannelConfig cmFchannelConfig) {
        if (null == cmFchannelConfig) {
            return;
        }
        String key = "";
        key = cmFchannelConfig.getFchannelCode() + "-" + cmFchannelConfig.getFchannelConfigScope() + "-" + cmFchannelConfig.getTenantCode();

        String json = DisUtil.getRemotMap("Fchannel_config", key);
        Map<String, String> cmap = null;
        if (StringUtils.isNotBlank(json)) {
            cmap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, String.class);
        }
        // An absent or unparsable group means there is nothing to remove, so nothing is written
        // back.
        if (MapUtil.isEmpty(cmap)) {
            return;
        }
        // Only this config key leaves the group; if it was the last one, an empty JSON object is
        // written rather than the group being removed.
        cmap.remove(cmFchannelConfig.getFchannelConfigKey());
        DisUtil.setMap("Fchannel_config", key, JsonUtil.buildNormalBinder().toJson(cmap));
        return;
    }

    /**
     * Read-modify-write of one group, using the same key layout as delCache; a missing group
     * starts as a new map, so the first row of a group creates it.
     */
    private void updateCache(CmFchannelConfig cmFchannelConfig) {
        if (null == cmFchannelConfig) {
            return;
        }
        String key = "";
        key = cmFchannelConfig.getFchannelCode() + "-" + cmFchannelConfig.getFchannelConfigScope() + "-" + cmFchannelConfig.getTenantCode();
        String json = DisUtil.getRemotMap("Fchannel_config", key);
        Map<String, String> cmap = null;
        if (StringUtils.isNotBlank(json)) {
            cmap = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, String.class);
        }
        if (null == cmap) {
            cmap = new HashMap<>();
        }
        // The value is resolved when it is written, so a later change to an app-environment domain
        // shows only after the row is re-cached or the cache is rebuilt.
        cmap.put(cmFchannelConfig.getFchannelConfigKey(), getValue(cmFchannelConfig.getFchannelConfigValue(), cmFchannelConfig.getFchannelConfigScope(), cmFchannelConfig.getTenantCode()));
        DisUtil.setMap("Fchannel_config", key, JsonUtil.buildNormalBinder().toJson(cmap));
    }

    /**
     * Runs the {channelCode} step of getValue by hand: the text after the first '-' of the scope
     * replaces {channelCode}, while {fchannelConfigScope} and {tenantCode} stay unreplaced in the
     * printed result.
     */
    public static void main(String[] args) {
        String fchannelConfigScope = "wechatmini-338296217517314110";
        String[] v = fchannelConfigScope.split("-");
        String fchannelConfigValue = "https://{{tenantCode}-032-{channelCode}}/laserBank/http/post/bank/wechatmini/{fchannelConfigScope}/{tenantCode}";
        if (v.length > 1) {
            fchannelConfigValue = fchannelConfigValue.replaceAll("\\{channelCode\\}", v[1]);
        }
        System.out.println(fchannelConfigValue);

    }

    // Replaces the {fchannelConfigScope}, {tenantCode} and {channelCode} placeholders, then resolves
    // the first remaining {code} to the domain of the cached app environment with that code.
    private String getValue(String fchannelConfigValue, String fchannelConfigScope, String tenantCode) {

        // A blank template is cached as "" rather than null.
        if (StringUtils.isBlank(fchannelConfigValue)) {
            return "";
        }
        // Without any '{' the value is literal, so no replacement or cache lookup runs.
        if (fchannelConfigValue.indexOf("{") < 0) {
            return fchannelConfigValue;
        }
        if (fchannelConfigValue.indexOf("{fchannelConfigScope}") >= 0) {
            // replaceAll reads the replacement as a regex replacement string, so a '$' or '\' in
            // the scope or tenant code is treated specially rather than copied.
            fchannelConfigValue = fchannelConfigValue.replaceAll("\\{fchannelConfigScope\\}", fchannelConfigScope);
        }
        if (fchannelConfigValue.indexOf("{tenantCode}") >= 0) {
            fchannelConfigValue = fchannelConfigValue.replaceAll("\\{tenantCode\\}", tenantCode);
        }
        // channelCode is the second '-' part of the scope: "wx-C9" gives "C9", and "a-b-c" gives
        // "b". A scope without '-', such as "PRO", leaves {channelCode} in place, so the step
        // below looks up the code "channelCode".
        if (fchannelConfigValue.indexOf("{channelCode}") >= 0 && fchannelConfigScope.indexOf("-") >= 0) {
            String[] v = fchannelConfigScope.split("-");
            if (v.length > 1) {
                fchannelConfigValue = fchannelConfigValue.replaceAll("\\{channelCode\\}", v[1]);
            }
        }
        // Only the first '{' is resolved. The '}' test covers the whole string, so in "a}b{c" it
        // passes here but fails below and hits the start1 log.
        if (fchannelConfigValue.indexOf("{") >= 0 && fchannelConfigValue.indexOf("}") >= 0) {
            String code = fchannelConfigValue.substring(fchannelConfigValue.indexOf("{"));
            if (code.indexOf("}") < 0) {
                logger.error(SYS_CODE + ".getValue.start1", fchannelConfigValue + "==" + tenantCode);
                return fchannelConfigValue;
            }
            code = code.substring(1, code.indexOf("}"));
            // Lookup order: getMap, then getRemotMap on the same region, then getRemotMap on
            // cacheenvChannelcode; the first non-blank JSON wins.
            String json = DisUtil.getMap("TmProappEnv-tenant-ProappCode", code);
            if (StringUtils.isBlank(json)) {
                json = DisUtil.getRemotMap("TmProappEnv-tenant-ProappCode", code);
            }
            if (StringUtils.isBlank(json)) {
                json = DisUtil.getRemotMap(cacheenvChannelcode, code);
            }
            if (StringUtils.isBlank(json)) {
                logger.error(SYS_CODE + ".getValue.start2", fchannelConfigValue + "==" + tenantCode + "==" + code);
                return fchannelConfigValue;
            }
            TmProappEnvDomain tmProappEnvDomain = (TmProappEnvDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, TmProappEnvDomain.class);
            if (null == tmProappEnvDomain) {
                logger.error(SYS_CODE + ".getValue.start3", fchannelConfigValue + "==" + tenantCode + "==" + code);
                return fchannelConfigValue;
            }
            // The domain falls back from proappEnvDomain to proappEnvDomain1 to proappEnvDomain2,
            // so the first non-blank one is used.
            String domain = tmProappEnvDomain.getProappEnvDomain();
            if (StringUtils.isBlank(domain)) {
                domain = tmProappEnvDomain.getProappEnvDomain1();
            }
            if (StringUtils.isBlank(domain)) {
                domain = tmProappEnvDomain.getProappEnvDomain2();
            }
            if (StringUtils.isBlank(domain)) {
                logger.error(SYS_CODE + ".getValue.start4", fchannelConfigValue + "==" + tenantCode + "==" + code);
                domain = "";
            }
            // The code goes into the pattern unquoted, so it is matched as a regex; any later
            // {...} groups stay in the returned value.
            fchannelConfigValue = fchannelConfigValue.replaceAll("\\{" + code + "\\}", domain);
            return fchannelConfigValue;
        } else {
            // Reached when a '{' exists but no '}' does; the value is logged and returned with its
            // placeholders.
            logger.error(SYS_CODE + ".getValue.start", fchannelConfigValue + "==" + tenantCode);
        }
        return fchannelConfigValue;
    }

    @Override
    public void queryFchannelConfigCache() {

        info(SYS_CODE + ".queryFchannelConfigCache.start", "=======调度start=======");

        cmFchannelBankService.queryFchannelBankCache();

        Map<String, Object> params = new HashMap<>();
        List<CmFchannelConfig> list = this.queryFchannelConfigModelPage(params);
        if (null == list) {
            return;
        }
        if (CollectionUtils.isEmpty(list)) {
            DisUtil.delVer("Fchannel_config");
            info(SYS_CODE + ".queryFchannelConfigCache.null", "=======调度end=======");
            return;
        }
        Map<String, Map<String, String>> map = new HashMap<>();
        String key = "";
        Map<String, String> kmap = null;
        // Rows are grouped by fchannelCode-scope-tenantCode. If two rows in a group share a config
        // key, the one returned later by the query wins.
        for (CmFchannelConfig cmFchannelConfig : list) {
            key = cmFchannelConfig.getFchannelCode() + "-" + cmFchannelConfig.getFchannelConfigScope() + "-" + cmFchannelConfig.getTenantCode();
            kmap = map.get(key);
            if (null == kmap) {
                kmap = new HashMap<>();
                map.put(key, kmap);
            }
            kmap.put(cmFchannelConfig.getFchannelConfigKey(), getValue(cmFchannelConfig.getFchannelConfigValue(), cmFchannelConfig.getFchannelConfigScope(), cmFchannelConfig.getTenantCode()));
        }
        Map<String, String> cmap = new HashMap<>();
        // Each group is serialized to JSON, groups whose JSON is blank are skipped, and all groups
        // are written in one setMap call.
        for (String mkey : map.keySet()) {
            String value = JsonUtil.buildNormalBinder().toJson(map.get(mkey));
            if (StringUtil.isBlank(value)) {
                continue;
            }
            cmap.put(mkey, JsonUtil.buildNormalBinder().toJson(map.get(mkey)));
        }
        DisUtil.setMap("Fchannel_config", cmap);
        info(SYS_CODE + ".queryFchannelConfigCache.end", "=======调度end=======");
    }

    @Override
    public void saveFchannelConfigBatch(List<CmFchannelConfigDomain> list) throws ApiException {
        if (list == null || list.size() == 0) {
            throw new ApiException(SYS_CODE + ".saveFchannelConfig.saveFchannelConfigBatch", "数据为空！");
        }
        if (StringUtils.isBlank(list.get(0).getFchannelConfigCode())) {
            for (CmFchannelConfigDomain cmFchannelConfigDomain : list) {
                this.saveFchannelConfig(cmFchannelConfigDomain);
            }
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", list.get(0).getTenantCode());
            map.put("fchannelCode", list.get(0).getFchannelCode());
            // Called once, after all inserts, with the first element's tenant and channel;
            // elements with other codes do not trigger their own call.
            internalInvoke("pte.ptfchannel.savePtfchannelInit", map);
        } else {
            for (CmFchannelConfigDomain cmFchannelConfigDomain : list) {
                this.updateFchannelConfig(cmFchannelConfigDomain);
            }
        }

    }

    @Override
    public void saveFchannelConfigInit(String tenantCode) throws ApiException {
        if (StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tenantCode", "00000000");
        List<CmFchannelConfig> list = queryFchannelConfigModelPage(params);
        if (ListUtil.isEmpty(list)) {
            return;
        }
        for (CmFchannelConfig cmFchannelConfig : list) {
            // Field names and values are given in matching order; the scope comes from the source
            // row, so copies keep the source scope.
            List<CmFchannelConfig> oldList = queryFchannelConfigModelPage(
                    getQueryMapParam("tenantCode,fchannelCode,fchannelConfigKey,fchannelConfigScope",
                            new Object[]{tenantCode, cmFchannelConfig.getFchannelCode(), cmFchannelConfig.getFchannelConfigKey(), cmFchannelConfig.getFchannelConfigScope()}));
            if (ListUtil.isNotEmpty(oldList)) {
                continue;
            }
            CmFchannelConfigDomain cmFchannelConfigDomain = makeFchannelConfigDomain(cmFchannelConfig);
            // Id and code are cleared so the insert gets a new key and a new UUID code; dataState
            // is copied, because defaults fill only a null state.
            cmFchannelConfigDomain.setFchannelConfigId(null);
            cmFchannelConfigDomain.setFchannelConfigCode(null);
            cmFchannelConfigDomain.setTenantCode(tenantCode);
            saveFchannelConfig(cmFchannelConfigDomain);
        }

    }

    @Override
    public List<CmFchannelConfig> queryCmFchannelConfigByEnvCode(String tenantCode, String fchannelCode, String fchannelConfigScope) throws ApiException {
        Map<String, Object> parammap = new HashMap<>();
        parammap.put("tenantCode", tenantCode);
        parammap.put("fchannelCode", fchannelCode);

        parammap.put("fchannelConfigScope", fchannelConfigScope);
        List<CmFchannelConfig> osList = queryFchannelConfigModelPage(parammap);
        if (ListUtil.isEmpty(osList)) {
            parammap.put("fchannelConfigScope", "PRO");
            osList = queryFchannelConfigModelPage(parammap);
            if (ListUtil.isEmpty(osList)) {
                logger.error(SYS_CODE + ".queryOAuthEnvconfigByEnvCode.osList1", parammap.toString());
            }
        } else {
            logger.error(SYS_CODE + ".queryOAuthEnvconfigByEnvCode.parameter", parammap.toString());

        }
        return osList;
    }

    @Override
    public void saveFchannelConfigAndBankByChannelInit(Map<String, Object> param) throws ApiException {
        // Returns at once; the work runs on a pool thread, and any exception there is only logged,
        // so the caller never sees a failure. The param map is read later by that thread, so the
        // caller should not change it after the call.
        ThreadPoolUtil.execute(() -> {
            try {
                saveFchannelConfigAndBankByChannelTreadInit(param);
            } catch (Exception e) {
                logger.error(SYS_CODE + ".saveFchannelConfigAndBankByChannelInit param.error：", e);
            }
        });
    }


    /**
     * For each fchannelCode among state-1 "PRO" rows of the fixed tenant, it creates one bank row
     * with code fchannelCode-channelCode ("wx" and "C9" give "wx-C9") plus copies of that
     * channel's rows scoped to the bank code.
     */
    private void saveFchannelConfigAndBankByChannelTreadInit(Map<String, Object> param) {
        logger.info(SYS_CODE + ".saveFchannelConfigAndBankByChannelInit param：", param);
        // String.valueOf turns a missing entry into the text "null", so missing tenant and channel
        // codes are checked on the map itself below.
        String tenantCode = String.valueOf(param.get("tenantCode"));
        String channelCode = String.valueOf(param.get("channelCode"));
        // Missing name or member entries are not rejected; String.valueOf turns them into the text
        // "null", which is stored on the bank row.
        String channelName = String.valueOf(param.get("channelName"));
        String memberCode = String.valueOf(param.get("memberCode"));
        String memberName = String.valueOf(param.get("memberName"));

        if (StringUtils.isBlank(tenantCode) || null == param.get("tenantCode") || null == param.get("channelCode")) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("fchannelConfigScope", "PRO");
        params.put("tenantCode", "00000000");
        // The state filter is sent as the String "1", while saved rows use the Integer 1.
        params.put("dataState", "1");
        List<CmFchannelConfig> list = queryFchannelConfigModelPage(params);
        if (ListUtil.isEmpty(list)) {
            return;
        }

        // groupingBy collects into a HashMap, so channels are handled in no set order, and a row
        // with a null fchannelCode makes it throw.
        Map<String, List<CmFchannelConfig>> map = list.stream().
                collect(Collectors.groupingBy(cmFchannelConfig1 -> cmFchannelConfig1.getFchannelCode()));
        Iterator<Map.Entry<String, List<CmFchannelConfig>>> entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            long startTime2 = System.currentTimeMillis();
            Map.Entry<String, List<CmFchannelConfig>> entry = entries.next();
            String fchannelCode = entry.getKey();
            List<CmFchannelConfig> fchannelConfigs = entry.getValue();
            String fchannelBankCode = fchannelCode + "-" + channelCode;

            CmFchannelBankDomain cmFchannelBankDomain = new CmFchannelBankDomain();
            cmFchannelBankDomain.setFchannelBankId(null);
            cmFchannelBankDomain.setTenantCode(tenantCode);
            cmFchannelBankDomain.setChannelCode(channelCode);
            cmFchannelBankDomain.setChannelName(channelName);
            cmFchannelBankDomain.setMemberCode(memberCode);
            cmFchannelBankDomain.setMemberName(memberName);
            cmFchannelBankDomain.setFchannelBankCode(fchannelBankCode);
            cmFchannelBankDomain.setFchannelBankArea("all");
            cmFchannelBankDomain.setFchannelCode(fchannelCode);
            cmFchannelBankDomain.setDataState(1);
            Map<String, Object> bankMap = new HashMap<>();
            bankMap.put("fchannelBankCode", fchannelBankCode);
            bankMap.put("tenantCode", tenantCode);

            long startTime3 = System.currentTimeMillis();
            QueryResult<CmFchannelBank> cmFchannelBankQueryResult = cmFchannelBankService.queryFchannelBankPage(bankMap);
            logger.info(SYS_CODE + ".saveFchannelConfigAndBankByChannelInit.queryFchannelBankPage.time：", System.currentTimeMillis() - startTime3);
            // If the bank row already exists for this tenant, the whole channel is skipped,
            // including its config rows, so a re-run does not add configs missing under an
            // existing bank.
            if (cmFchannelBankQueryResult != null && CollectionUtils.isNotEmpty(cmFchannelBankQueryResult.getList())) {
                logger.info(SYS_CODE + ".saveFchannelConfigAndBankByChannelInit.getFchannelBankByCode已存在", bankMap);
                continue;
            }
            // The bank is saved before its configs; if a config save throws, the task stops with
            // the bank stored, the later channels unprocessed and the final cache refresh skipped.
            cmFchannelBankService.saveFchannelBank(cmFchannelBankDomain);

            for (CmFchannelConfig cmFchannelConfig : fchannelConfigs) {
                // Duplicate check per key within the new scope, which is the bank code rather than
                // the source row's scope.
                List<CmFchannelConfig> oldList = queryFchannelConfigModelPage(
                        getQueryMapParam("tenantCode,fchannelCode,fchannelConfigScope,fchannelConfigKey",
                                new Object[]{tenantCode, fchannelCode, fchannelBankCode, cmFchannelConfig.getFchannelConfigKey()}));
                if (ListUtil.isNotEmpty(oldList)) {
                    continue;
                }
                CmFchannelConfigDomain cmFchannelConfigDomain = makeFchannelConfigDomain(cmFchannelConfig);
                cmFchannelConfigDomain.setFchannelConfigId(null);
                cmFchannelConfigDomain.setFchannelConfigCode(null);
                // Setting the scope to the bank code lets getValue fill {channelCode}: "wx-C9"
                // splits to "C9".
                cmFchannelConfigDomain.setFchannelConfigScope(fchannelBankCode);
                cmFchannelConfigDomain.setTenantCode(tenantCode);
                saveFchannelConfig(cmFchannelConfigDomain);
            }
            logger.info(SYS_CODE + ".saveFchannelConfigAndBankByChannelInit.one.time：", System.currentTimeMillis() - startTime2);
        }
        // The bank cache is refreshed once, after all channels are done; the config cache was
        // already patched row by row through saveFchannelConfig.
        cmFchannelBankService.queryFchannelBankCache();
    }

    /**
     * Same rebuild as queryFchannelConfigCache, but filtered by the given parameters and without
     * refreshing the bank cache. An empty result drops the whole "Fchannel_config" cache only
     * when no filter is given; a failed query keeps it.
     */
    @Override
    public void queryFchannelConfigCacheNew(Map<String, Object> nmap) {
        info(SYS_CODE + ".queryFchannelConfigCacheNew.start", nmap);
        Map<String, Object> params = new HashMap<>();
        // The filter is copied into a fresh map, and a null or empty nmap queries every row.
        if (!MapUtil.isEmpty(nmap)) {
            params.putAll(nmap);
        }
        List<CmFchannelConfig> list = this.queryFchannelConfigModelPage(params);
        if (CollectionUtils.isEmpty(list)) {
            if (null != list && MapUtil.isEmpty(nmap)) {
                DisUtil.delVer("Fchannel_config");
            }
            info(SYS_CODE + ".queryFchannelConfigCache.null", "=======调度end=======");
            return;
        }
        Map<String, Map<String, String>> map = new HashMap<>();
        String key = "";
        Map<String, String> kmap = null;
        // Grouping works as in the full rebuild, but each written group holds only the rows this
        // filter returned, so a filter narrower than a whole group writes that group's JSON
        // without its other keys.
        for (CmFchannelConfig cmFchannelConfig : list) {
            key = cmFchannelConfig.getFchannelCode() + "-" + cmFchannelConfig.getFchannelConfigScope() + "-" + cmFchannelConfig.getTenantCode();
            kmap = map.get(key);
            if (null == kmap) {
                kmap = new HashMap<>();
                map.put(key, kmap);
            }
            kmap.put(cmFchannelConfig.getFchannelConfigKey(), getValue(cmFchannelConfig.getFchannelConfigValue(), cmFchannelConfig.getFchannelConfigScope(), cmFchannelConfig.getTenantCode()));
        }
        Map<String, String> cmap = new HashMap<>();
        for (String mkey : map.keySet()) {
            String value = JsonUtil.buildNormalBinder().toJson(map.get(mkey));
            if (StringUtil.isBlank(value)) {
                continue;
            }
            cmap.put(mkey, JsonUtil.buildNormalBinder().toJson(map.get(mkey)));
        }
        // Only groups that have rows under this filter are written; other groups are not part of
        // this call.
        DisUtil.setMap("Fchannel_config", cmap);
        info(SYS_CODE + ".queryFchannelConfigCache.end", "=======调度end=======");

    }

}
