/*
 * Stores, updates, deletes and looks up configuration records through an injected mapper, keyed
 * either by primary key or by tenant code plus request id. Public methods check the incoming
 * domain object, copy its properties into the model, fill in defaults such as the data state,
 * timestamps and a generated request id, and then call the mapper. The private write helpers turn
 * mapper exceptions or unexpected row counts into ApiException. The private read helpers log
 * failures and return null or 0 instead. getConfigByPriority tries three lookups in a fixed order
 * and returns the first hit.
 */
package com.talvibex.laser.service.ext.skshu.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ext.skshu.dao.SksSgConfigMapper;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSgConfigDomain;
import com.talvibex.laser.service.ext.skshu.domain.sks.SksSgConfigReDomain;
import com.talvibex.laser.service.ext.skshu.model.SksSgConfig;
import com.talvibex.laser.service.ext.skshu.service.SksSgConfigService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SksSgConfigServiceImpl extends BaseServiceImpl implements SksSgConfigService {
    /**
     * Prefix for log keys and ApiException codes; each code appends the method name and a suffix,
     * ".ex" when the mapper threw and ".num" or ".null" when the affected-row check failed.
     */
    private static final String SYS_CODE = "SKS.SksSgConfigServiceImpl";

    /**
     * Must be injected through the setter before any public method is called; every database
     * access in this class goes through it.
     */
    private SksSgConfigMapper sksSgConfigMapper;

    public void setSksSgConfigMapper(SksSgConfigMapper sksSgConfigMapper) {
        this.sksSgConfigMapper = sksSgConfigMapper;
    }

    /**
     * Time comes from the database rather than the JVM clock; on failure this logs and returns
     * null, so callers can end up writing null timestamps.
     */
    private Date getSysDate() {
        try {
            return sksSgConfigMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes; any non-blank result is treated as a failure
     * by callers. Messages accumulate with ";" separators, and a null domain yields a fixed
     * message without further checks.
     */
    private String checksgConfig(SksSgConfigDomain sksSgConfigDomain) {
        if (null == sksSgConfigDomain) {
            return "参数为空";
        }
        String msg = "";
        if(StringUtils.isBlank(sksSgConfigDomain.getTenantCode())){
            msg += "TenantCode为空;";
        }
        return msg;
    }

    /**
     * Insert defaults: dataState becomes 0 only when unset, and a caller-supplied gmtCreate is
     * kept. gmtModified is always overwritten with the same database time, so on a fresh record
     * both stamps match. A blank request id is replaced with one from the inherited getNo, scoped
     * by the record's tenant code.
     */
    private void setsgConfigDefault(SksSgConfig sksSgConfig) {
        if (null == sksSgConfig) {
            return;
        }
        if (null == sksSgConfig.getDataState()) {
            sksSgConfig.setDataState(0);
        }
        Date date = getSysDate();
        if (null == sksSgConfig.getGmtCreate()) {
            sksSgConfig.setGmtCreate(date);
        }
        sksSgConfig.setGmtModified(date);

        if (StringUtils.isBlank(sksSgConfig.getRequestid())) {
            sksSgConfig.setRequestid(getNo(null, "SksSgConfig", "sksSgConfig", sksSgConfig.getTenantCode()));
        }
    }

    /**
     * A mapper failure is logged and yields 0, so a result of 0 cannot be told apart from a failed
     * query.
     */
    private int getsgConfigMaxCode() {
        int maxCode = 0;
        try {
            maxCode = sksSgConfigMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsgConfigMaxCode", e);
        }
        return maxCode;
    }

    /**
     * Updates only restamp gmtModified; gmtCreate, dataState and requestid keep whatever the
     * stored record and the copied domain left in place.
     */
    private void setsgConfigUpdataDefault(SksSgConfig sksSgConfig) {
        if (null == sksSgConfig) {
            return;
        }
        sksSgConfig.setGmtModified(getSysDate());
    }

    /**
     * A null model is a silent no-op; any mapper error is rethrown as ApiException so callers see
     * a single exception type.
     */
    private void savesgConfigModel(SksSgConfig sksSgConfig) throws ApiException {
        if (null == sksSgConfig) {
            return;
        }
        try {
            sksSgConfigMapper.insert(sksSgConfig);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesgConfigModel.ex", e);
        }
        return;
    }

    /**
     * Writes the whole list in one mapper call; a null or empty list returns without touching the
     * database.
     */
    private void savesgConfigBatchModel(List<SksSgConfig> sksSgConfigList) throws ApiException {
        if (null == sksSgConfigList || sksSgConfigList.isEmpty()) {
            return;
        }
        try {
            sksSgConfigMapper.insertBatch(sksSgConfigList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".savesgConfigBatchModel.ex", e);
        }
        return;
    }

    /**
     * Like the other read helpers, a null result means either that nothing matched or that the
     * query threw and was logged.
     */
    private SksSgConfig getsgConfigModelById(String id) {
        if (null == id) {
            return null;
        }
        try {
            return sksSgConfigMapper.selectByPrimaryKey(id);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsgConfigModelById", e);
            return null;
        }
    }

    private SksSgConfig getsgConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sksSgConfigMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsgConfigModelByCode", e);
            return null;
        }
    }

    /**
     * Matches on whatever keys the map holds: getConfigByPriority passes bomid and tenantCode,
     * while checkFactoryAlgorithmNew adds further filter keys.
     */
    private SksSgConfig getBySkuCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sksSgConfigMapper.getBySkuCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsgConfigModelByCode", e);
            return null;
        }
    }

    private SksSgConfig getByCpxlCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sksSgConfigMapper.getByCpxlCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsgConfigModelByCode", e);
            return null;
        }
    }

    private SksSgConfig getByCpzlCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return sksSgConfigMapper.getByCpzlCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getsgConfigModelByCode", e);
            return null;
        }
    }


    /**
     * Exactly one row must be deleted. Zero rows (nothing matched) or more than one both raise
     * ApiException with ".num", unlike the state updates, which accept any positive count.
     */
    private void delsgConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int num=0;
        try {
            num=sksSgConfigMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delsgConfigModelByCode.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".delsgConfigModelByCode.num");
        }
    }

    /**
     * A null key is ignored, but any key that does not delete exactly one row throws.
     */
    private void deletesgConfigModel(String requestid) throws ApiException {
        if (null == requestid) {
            return;
        }
        int num=0;
        try {
            num=sksSgConfigMapper.deleteByPrimaryKey(requestid);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deletesgConfigModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".deletesgConfigModel.num");
        }
    }

    /**
     * The update is by primary key and must affect exactly one row, otherwise ApiException ".num"
     * is raised.
     */
    private void updatesgConfigModel(SksSgConfig sksSgConfig) throws ApiException {
        if (null == sksSgConfig) {
            return ;
        }
        int num=0;
        try {
            num=sksSgConfigMapper.updateByPrimaryKey(sksSgConfig);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updatesgConfigModel.ex", e);
        }
        if(1!=num){
            throw new ApiException(SYS_CODE + ".updatesgConfigModel.num");
        }
        return ;
    }

    /**
     * Builds the mapper parameters from the fixed keys first and then adds expmap. An expmap entry
     * named "dataState" or "id" therefore replaces the value passed in. A null id or null
     * dataState skips the update entirely, and zero affected rows throws ".null".
     */
    private void updateStatesgConfigModel(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (null == id || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty())
            map.putAll(expmap);
        int num=0;
        try {
            num=sksSgConfigMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesgConfigModel.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStatesgConfigModel.null");
        }
        return ;
    }

    /**
     * Same shape as the primary-key variant, but it matches on tenantCode plus requestid. A blank
     * requestid or a null dataState makes the call a no-op.
     */
    private void updateStatesgConfigModelByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {
        if (StringUtils.isBlank(requestid) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty())
            map.putAll(expmap);
        int num=0;
        try {
            num=sksSgConfigMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStatesgConfigModelByCode.ex", e);
        }
        if(num<=0){
            throw new ApiException(SYS_CODE + ".updateStatesgConfigModelByCode.null");
        }
        return ;
    }

    /**
     * Copies onto the stored record when one is given (update) or onto a new model (create). A
     * copy failure is logged and returns null instead of throwing.
     */
    private SksSgConfig makesgConfig(SksSgConfigDomain sksSgConfigDomain, SksSgConfig sksSgConfig) {
        if (null == sksSgConfigDomain) {
            return null;
        }
        if(null == sksSgConfig){
            sksSgConfig = new SksSgConfig();
        }
        try {
            BeanUtils.copyAllPropertys(sksSgConfig, sksSgConfigDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makesgConfig", e);
            return null;
        }
        return sksSgConfig;
    }

    /**
     * Converts a stored model into the return domain type; it returns null for null input or when
     * the copy fails.
     */
    private SksSgConfigReDomain makeSksSgConfigReDomain(SksSgConfig sksSgConfig) {
        if (null == sksSgConfig) {
            return null;
        }
        SksSgConfigReDomain sksSgConfigReDomain = new SksSgConfigReDomain();
        try {
            BeanUtils.copyAllPropertys(sksSgConfigReDomain, sksSgConfig);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeSksSgConfigReDomain", e);
            return null;
        }
        return sksSgConfigReDomain;
    }

    /**
     * The caller's map goes to the mapper unchanged, so paging and filter keys are whatever the
     * caller put in it; a failure returns null.
     */
    private List<SksSgConfig> querysgConfigModelPage(Map<String, Object> parammap) {
        try {
            return sksSgConfigMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".querysgConfigModel", e);
            return null;
        }
    }

    /**
     * A failed count is logged and reported as 0.
     */
    private int countsgConfig(Map<String, Object> map) {
        int count = 0;
        try {
            count = sksSgConfigMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countsgConfig", e);
        }
        return count;
    }

    /**
     * Runs the steps in order: validate, copy, then default. Validation must come first so that a
     * domain with a blank tenant code throws before any request id is generated.
     */
    private SksSgConfig createSksSgConfig(SksSgConfigDomain sksSgConfigDomain) {
        String errMsg = this.checksgConfig(sksSgConfigDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".savesgConfig.checksgConfig", errMsg);
        }
        SksSgConfig sksSgConfig = this.makesgConfig(sksSgConfigDomain, null);
        this.setsgConfigDefault(sksSgConfig);
        return sksSgConfig;
    }

    /**
     * Returns the request id of the inserted record, either the caller's own or the one generated
     * in setsgConfigDefault.
     */
    @Override
    public String savesgConfig(SksSgConfigDomain sksSgConfigDomain) throws ApiException {
        SksSgConfig sksSgConfig=createSksSgConfig(sksSgConfigDomain);
        savesgConfigModel(sksSgConfig);
        return sksSgConfig.getRequestid();
    }

    /**
     * Every domain is validated and defaulted before the single batch insert, so one invalid
     * element throws before anything is written. Only the last element's request id is returned;
     * for example, a list of three returns the third record's id.
     */
    @Override
    public String savesgConfigBatch(List<SksSgConfigDomain> sksSgConfigDomainList) throws ApiException {
        if (null == sksSgConfigDomainList || sksSgConfigDomainList.isEmpty()) {
            return null;
        }
        List<SksSgConfig> sksSgConfigList = new ArrayList<SksSgConfig>();
        String code="";
        for (SksSgConfigDomain sksSgConfigDomain : sksSgConfigDomainList) {
            SksSgConfig sksSgConfig = this.createSksSgConfig(sksSgConfigDomain);
            code=sksSgConfig.getRequestid();
            sksSgConfigList.add(sksSgConfig);
        }
        savesgConfigBatchModel(sksSgConfigList);
        return code;
    }

    /**
     * A null id returns here, and a null dataState is ignored inside the helper, so neither
     * reaches the mapper.
     */
    @Override
    public void updatesgConfigState(Integer id, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == id) {
            return;
        }
        updateStatesgConfigModel(id, dataState, oldDataState, map);
    }

    /**
     * Both tenantCode and requestid must be non-blank, otherwise the call silently does nothing.
     */
    @Override
    public void updatesgConfigStateByCode(String tenantCode, String requestid, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStatesgConfigModelByCode(tenantCode, requestid, dataState, oldDataState, map);
        return;
    }

    /**
     * Loads the stored record by tenant and request id, overlays the domain's properties onto it,
     * restamps gmtModified and writes it by primary key. A blank request id also ends in the "not
     * found" exception, because getsgConfigByCode returns null for blank keys.
     */
    @Override
    public void updatesgConfig(SksSgConfigDomain sksSgConfigDomain) throws ApiException {
        String errMsg = this.checksgConfig(sksSgConfigDomain);
        if (StringUtils.isNotBlank(errMsg)) {
            throw new ApiException(SYS_CODE + ".updatesgConfig.checksgConfig", errMsg);
        }
        SksSgConfig oldSksSgConfig = this.getsgConfigByCode(sksSgConfigDomain.getTenantCode(),sksSgConfigDomain.getRequestid());
        if(null == oldSksSgConfig){
            throw new ApiException(SYS_CODE + ".updatesgConfig.null", "数据为空");
        }
        SksSgConfig sksSgConfig = this.makesgConfig(sksSgConfigDomain, oldSksSgConfig);
        this.setsgConfigUpdataDefault(sksSgConfig);
        this.updatesgConfigModel(sksSgConfig);
    }

    /**
     * Lookup falls through bomid, then cpxlcode, then cpzlcode, each scoped by tenantCode. For
     * example, with no bomid match but a cpxlcode match, the cpxlcode record is returned and the
     * cpzlcode query never runs. Each map always holds two entries, so the query runs even when a
     * code is null.
     */
    @Override
    public SksSgConfig getConfigByPriority(String bomId, String cpxlCode, String cpzlCode, String tenantCode) {
        
        Map<String, Object> skuMap = new HashMap<String, Object>();
        skuMap.put("bomid", bomId);
        skuMap.put("tenantCode", tenantCode);
        SksSgConfig config = this.getBySkuCode(skuMap);
        if(config != null)
            return config;
        
        
        Map<String, Object> cpxlMap = new HashMap<String, Object>();
        cpxlMap.put("cpxlcode", cpxlCode);
        cpxlMap.put("tenantCode", tenantCode);
        config = this.getByCpxlCode(cpxlMap);
        if(config != null)
            return config;
        
        
        Map<String, Object> cpzlMap = new HashMap<String, Object>();
        cpzlMap.put("cpzlcode", cpzlCode);
        cpzlMap.put("tenantCode", tenantCode);
        config = this.getByCpzlCode(cpzlMap);
        if(config != null)
            return config;
             
        return null;
        
    }
    /**
     * Maps the caller's keys onto the mapper's, renaming cpxlCode to cpxlcode and cpzlCode to
     * cpzlcode, and makes one bomid-based lookup with no fallback. The map argument must be
     * non-null.
     */
    @Override
    public SksSgConfig checkFactoryAlgorithmNew(Map<String, Object> map ) {
        Map<String, Object> skuMap = new HashMap<String, Object>();
        skuMap.put("bomid", map.get("bomid"));
        skuMap.put("sqbm", map.get("sqbm"));
        skuMap.put("shlx", map.get("shlx"));
        skuMap.put("tenantCode",map.get("tenantCode"));
        skuMap.put("cpxlcode",map.get("cpxlCode"));
        skuMap.put("cpzlcode",map.get("cpzlCode"));
        SksSgConfig config = this.getBySkuCode(skuMap);        
        if(config != null)
            return config;
        return null; //无返回null

        
    }
    /**
     * Deletes by primary key, which must remove exactly one row.
     */
    @Override
    public void deletesgConfig(String requestid) throws ApiException {
        if (null == requestid) {
            return;
        }
        deletesgConfigModel(requestid);
    }

    /**
     * The list and the record count come from two separate queries on the same map; after a
     * failure the list is null and the count is 0.
     */
    @Override
    public QueryResult<SksSgConfig> querysgConfigPage(Map<String, Object> map) {
        List<SksSgConfig> sksSgConfigList = querysgConfigModelPage(map);
        QueryResult<SksSgConfig> queryResult = new QueryResult<SksSgConfig>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countsgConfig(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(sksSgConfigList);
        return queryResult;
    }

    /**
     * Blank keys return null without querying.
     */
    @Override
    public SksSgConfig getsgConfigByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        return getsgConfigModelByCode(map);
    }

    /**
     * Removes the single record matching tenant and request id; no match or several matches
     * throws.
     */
    @Override
    public void deletesgConfigByCode(String tenantCode, String requestid) throws ApiException {
        if (StringUtils.isBlank(requestid) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("requestid", requestid);
        delsgConfigModelByCode(map);
        return;
    }

}
