/*
 * Stores points rules through a mapper and keeps a distributed hash cache in step with them, with
 * one field per rule. Save paths validate each domain object, convert it to a model, fill in
 * defaults and insert it. State changes and updates write to the database first, then read the row
 * back and put it into the cache or remove it, depending on its state. Deletes read the row before
 * deleting it so its cache field can still be found. Read helpers log mapper errors and return
 * null or zero, while write helpers wrap errors in ApiException and check the affected row count.
 */
package com.talvibex.laser.service.userpointsmanager.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.userpointsmanager.UserPointsManagerConstants;
import com.talvibex.laser.service.userpointsmanager.dao.UpmPointsRuleMapper;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsRuleDomain;
import com.talvibex.laser.service.userpointsmanager.domain.UpmPointsRuleReDomain;
import com.talvibex.laser.service.userpointsmanager.model.UpmPointsRule;
import com.talvibex.laser.service.userpointsmanager.service.UpmPointsRuleService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UpmPointsRuleServiceImpl extends BaseServiceImpl implements UpmPointsRuleService {
    /**
     * Prefix for log entries and ApiException codes, for example
     * "upm.UpmPointsRuleServiceImpl.savePointsRuleModel.ex".
     */
    private static final String SYS_CODE = "upm.UpmPointsRuleServiceImpl";

    /**
     * Set through the setter before any other call, because every database step goes through this
     * mapper.
     */
    private UpmPointsRuleMapper upmPointsRuleMapper;

    public void setUpmPointsRuleMapper(UpmPointsRuleMapper upmPointsRuleMapper) {
        this.upmPointsRuleMapper = upmPointsRuleMapper;
    }

    /**
     * The timestamp comes from the database through the mapper, not from the JVM clock. On any
     * error it is logged and null is returned, so gmtCreate or gmtModified may end up null.
     */
    private Date getSysDate() {
        try{
            return upmPointsRuleMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * 检查UpmPointsRule（积分规则）数据
     * 
     */
    private String checkPointsRule(UpmPointsRuleDomain upmPointsRuleDomain) {
        if (null == upmPointsRuleDomain) {
            return "参数为空";
        }
        // An empty result means valid. Messages are appended, so a domain with both fields blank
        // gives "PointsRuleApi为空;TenantCode为空;". Callers treat any non-blank result as a failure.
        String str = "";
        if (StringUtils.isBlank(upmPointsRuleDomain.getPointsRuleApi())) {
            str += "PointsRuleApi为空;";
        }
        if (StringUtils.isBlank(upmPointsRuleDomain.getTenantCode())){
            str += "TenantCode为空;";
        }
        return str;
    }

    /**
     * 设置UpmPointsRule（积分规则）数据默认值
     * 
     */
    private void setPointsRuleDefault(UpmPointsRule upmPointsRule) {
        if (null == upmPointsRule) {
            return;
        }
        if (null == upmPointsRule.getDataState()) {
            // New rules default to state 0. The save paths never touch the cache, so a rule only
            // appears there after a state change, an update or a full rebuild.
            upmPointsRule.setDataState(0);
        }
        if (null == upmPointsRule.getGmtCreate()) {
            upmPointsRule.setGmtCreate(this.getSysDate());
        }
        // Each getSysDate call is a separate database query, so a new row's create and modified
        // times can differ slightly.
        upmPointsRule.setGmtModified(this.getSysDate());
        if (StringUtils.isBlank(upmPointsRule.getPointsRuleCode())) {
            // A code is generated only when the caller supplied none, so a code given by the
            // caller is kept as it is.
            upmPointsRule.setPointsRuleCode(createUUIDString());
        }
    }

    /**
     * 得到积分规则域的最大值
     * 
     */
    private int getPointsRuleMaxCode() {
        int code = 0;
        try {
            // On a mapper error the 0 held in code is returned instead of the maximum.
            return upmPointsRuleMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPointsRuleMaxCode", e);
            return code;
        }
    }

    /**
     * 设置修改UpmPointsRule（积分规则）数据默认值
     * 
     */
    private void setPointsRuleUpdataDefault(UpmPointsRule upmPointsRule) {
        if (null == upmPointsRule) {
            return;
        }
        // Only the modified time is set here; every other field comes from the merged old row.
        upmPointsRule.setGmtModified(this.getSysDate());
    }

    /**
     * 创建UpmPointsRule（积分规则）数据
     * 
     */
    private void savePointsRuleModel(UpmPointsRule upmPointsRule) throws ApiException {
        if (null == upmPointsRule) {
            // A null model is skipped without an exception and nothing is inserted.
            return;
        }
        try {
            upmPointsRuleMapper.insert(upmPointsRule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".savePointsRuleModel.ex", e);
        }
    }

    /**
     * 保存UpmPointsRule（积分规则）批量数据
     * 
     */
    private void savePointsRuleBatchModel(List<UpmPointsRule> upmPointsRuleList) throws ApiException {
        // A null or empty list does nothing and raises no error.
        if (null != upmPointsRuleList && !upmPointsRuleList.isEmpty()) {
            try {
                upmPointsRuleMapper.insertBatch(upmPointsRuleList);
            } catch (Exception e) {
                throw new ApiException(SYS_CODE+".savePointsRuleBatchModel.ex", e);
            }
        }
    }

    /**
     * 通过ID得到UpmPointsRule（积分规则）
     * 
     */
    private UpmPointsRule getPointsRuleModelById(Integer pointsRuleId) {
        if (null == pointsRuleId) {
            return null;
        }
        try {
            // A mapper error is logged and returns null, so callers cannot tell a missing row from
            // a failed query.
            return upmPointsRuleMapper.selectByPrimaryKey(pointsRuleId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPointsRuleModelById", e);
            return null;
        }
    }

    /**
     * 通过编号得到UpmPointsRule（积分规则）
     * 
     */
    private UpmPointsRule getPointsRuleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            // Same contract as the ID lookup: null either for no match or for an error.
            return upmPointsRuleMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".getPointsRuleModelByCode", e);
            return null;
        }
    }

    /**
     * 通过编号删除UpmPointsRule（积分规则）数据
     * 
     */
    private void delPointsRuleModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int i = 0;
        try {
            i = upmPointsRuleMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".delPointsRuleModelByCode.ex", e);
        }
        // Exactly one row must be deleted. Zero matches, or more than one, throws the ".num"
        // exception.
        if (1 != i) {
            throw new ApiException(SYS_CODE+".delPointsRuleModelByCode.num");
        }
    }

    /**
     * 通过ID删除UpmPointsRule（积分规则）数据
     * 
     */
    private void deletePointsRuleModel(Integer pointsRuleId) throws ApiException {
        if (null == pointsRuleId) {
            return;
        }
        int i = 0;
        try {
            i = upmPointsRuleMapper.deleteByPrimaryKey(pointsRuleId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".deletePointsRuleModel.ex", e);
        }
        // The same exactly-one rule applies when deleting by ID; a missing ID fails here.
        if (1 != i) {
            throw new ApiException(SYS_CODE+".deletePointsRuleModel.num");
        }
    }

    /**
     * 通过对象更新UpmPointsRule（积分规则）数据
     * 
     */
    private void updatePointsRuleModel(UpmPointsRule upmPointsRule) throws ApiException {
        if (null == upmPointsRule) {
            return;
        }
        int i = 0;
        try {
            i = upmPointsRuleMapper.updateByPrimaryKeySelective(upmPointsRule);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updatePointsRuleModel.ex", e);
        }
        // Exactly one row must be updated, otherwise ".num" is thrown.
        if (1 != i) {
            throw new ApiException(SYS_CODE+".updatePointsRuleModel.num");
        }
    }

    /**
     * 通过ID修改UpmPointsRule（积分规则）数据状态
     * 
     */
    private void updateStatePointsRuleModel(Integer pointsRuleId, Integer dataState, Integer oldDataState)
            throws ApiException {
        // A null ID or state is a silent no-op, with no exception. The caller still goes on to its
        // read-back step.
        if (null == pointsRuleId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pointsRuleId", pointsRuleId);
        map.put("dataState", dataState);
        // The old state is passed along with the new one. How it narrows the update is up to the
        // mapper statement.
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = upmPointsRuleMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatePointsRuleModel.ex", e);
        }
        // Unlike the delete and update helpers, any positive count is accepted here. Only zero
        // rows throws ".null".
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStatePointsRuleModel.null");
        }
    }
    
    /**
     * 通过编号修改UpmPointsRule（积分规则）数据状态
     * 
     */
    private void updateStatePointsRuleModelByCode(String tenantCode, String pointsRuleCode, Integer dataState, Integer oldDataState)
            throws ApiException {
        // Only the code and state are checked. tenantCode may be null and is passed to the mapper
        // as it is.
        if (StringUtils.isBlank(pointsRuleCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsRuleCode", pointsRuleCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = upmPointsRuleMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE+".updateStatePointsRuleModelByCode.ex", e);
        }
        if (i <= 0) {
            throw new ApiException(SYS_CODE+".updateStatePointsRuleModelByCode.null");
        }
    }

    /**
     * 数据转换
     * 
     */
    private UpmPointsRule makePointsRule(UpmPointsRuleDomain upmPointsRuleDomain, UpmPointsRule upmPointsRule) {
        if (null == upmPointsRuleDomain) {
            return null;
        }
        if (null == upmPointsRule) {
            // When an existing row is passed in, the domain values are copied onto that same
            // object, so the caller's instance is changed and returned. A copy error is logged and
            // returns null.
            upmPointsRule = new UpmPointsRule();
        }
        try {
            BeanUtils.copyAllPropertys(upmPointsRule, upmPointsRuleDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makePointsRule", e);
            return null;
        }
        return upmPointsRule;
    }

    /**
     * 数据转换
     * 
     */
    private UpmPointsRuleReDomain makeUpmPointsRuleReDomain(UpmPointsRule upmPointsRule) {
        if (null == upmPointsRule) {
            return null;
        }
        // Builds a fresh response object from the model. A copy error is logged and returns null.
        UpmPointsRuleReDomain upmPointsRuleReDomain = new UpmPointsRuleReDomain();
        try {
            BeanUtils.copyAllPropertys(upmPointsRuleReDomain, upmPointsRule);
            return upmPointsRuleReDomain;
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".makeUpmPointsRuleReDomain", e);
            return null;
        }
    }

    /**
     * 数据查询
     * 
     */
    private List<UpmPointsRule> queryPointsRuleModelPage(Map<String, Object> parammap) {
        try {
            // The parameter map goes straight to the query. Both the paged query and the full
            // cache rebuild use this helper.
            return upmPointsRuleMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".queryPointsRuleModel", e);
            return null;
        }
    }

    /**
     * 得到积分规则总数
     * 
     */
    private int countPointsRule(Map<String, Object> map) {
        int count = 0;
        try {
            // On error the count stays 0, so a page can report zero records even when its list is
            // not empty.
            return count = upmPointsRuleMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE+".countPointsRule", e);
        }
        return count;
    }

    private UpmPointsRule createUpmPointsRule(UpmPointsRuleDomain upmPointsRuleDomain) {
        // Validation runs before conversion, so an invalid domain throws with the joined messages
        // before any object is built.
        String str = this.checkPointsRule(upmPointsRuleDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".savePointsRule.checkPointsRule", str);
        }
        UpmPointsRule upmPointsRule = this.makePointsRule(upmPointsRuleDomain, null);
        this.setPointsRuleDefault(upmPointsRule);
        return upmPointsRule;
    }
    
    @Override
    public String savePointsRule(UpmPointsRuleDomain upmPointsRuleDomain) throws ApiException {
        UpmPointsRule upmPointsRule = this.createUpmPointsRule(upmPointsRuleDomain);
        this.savePointsRuleModel(upmPointsRule);
        // Returns the caller's code or the generated one.
        return upmPointsRule.getPointsRuleCode();
    }

    @Override
    public String savePointsRuleBatch(List<UpmPointsRuleDomain> upmPointsRuleDomainList) throws ApiException {
        String pointsRuleCode = null;
        if (null != upmPointsRuleDomainList && !upmPointsRuleDomainList.isEmpty()) {
            List<UpmPointsRule> upmPointsRuleList = new ArrayList<UpmPointsRule>();
            UpmPointsRule upmPointsRule = null;
            String code = "";
            // Each element is validated before anything is written. One invalid element throws and
            // stops the whole batch, so nothing is inserted.
            for (UpmPointsRuleDomain upmPointsRuleDomain : upmPointsRuleDomainList) {
                upmPointsRule = this.createUpmPointsRule(upmPointsRuleDomain);
                code = upmPointsRule.getPointsRuleCode();
                upmPointsRuleList.add(upmPointsRule);
            }
            this.savePointsRuleBatchModel(upmPointsRuleList);
            // Only the code of the last element is returned. A null or empty list returns null.
            return code;
        }
        return pointsRuleCode;
    }

    @Override
    public void updatePointsRuleState(Integer pointsRuleId, Integer dataState, Integer oldDataState)
            throws ApiException {
        // The database is written before the read-back. If the write was a no-op because of a null
        // ID, getPointsRule returns null and the cache step does nothing.
        this.updateStatePointsRuleModel(pointsRuleId, dataState, oldDataState);
        UpmPointsRule upmPointsRule = this.getPointsRule(pointsRuleId);
        this.cacheUpmPointsRule(upmPointsRule);
    }
    private void cacheUpmPointsRule(UpmPointsRule upmPointsRule) {
        if (null == upmPointsRule) {
            return;
        }
        // key: {upointsType}-{pointsRuleApi}-{memberMcode}-{levelUserqua}-{tenantCode}
        if(StringUtils.isEmpty(upmPointsRule.getMemberMcode())){
            // This changes the rule object itself. Only a null or empty member code is replaced
            // here; a whitespace-only code is kept.
            upmPointsRule.setMemberMcode("all");
        }
        // For example, type "A", API "login", no member code, level "L1" and tenant "T" give
        // "A-login-all-L1-T". A null part shows up as "null".
        String key = upmPointsRule.getUpointsType() + "-"  + upmPointsRule.getPointsRuleApi()+"-"+upmPointsRule.getMemberMcode()+"-"+
                   upmPointsRule.getLevelUserqua()+"-"+upmPointsRule.getTenantCode();
        // Rules whose state equals dataState1 are stored as JSON in the hash. Any other state
        // removes their field, so disabling a rule drops it from the cache.
        if (UserPointsManagerConstants.dataState1 == upmPointsRule.getDataState()) {
            DisUtil.setMapVer(cachekey, key, JsonUtil.buildNormalBinder().toJson(upmPointsRule));
        } else {
            DisUtil.delMap(cachekey, new String[] { key });
        }
    }

    private String makePointsRuleCacheKey(UpmPointsRule upmPointsRule) {
        // Same key format as cacheUpmPointsRule, but the member code is replaced only in the key
        // and the object is left unchanged.
        String memberMcode = StringUtils.isEmpty(upmPointsRule.getMemberMcode()) ? "all" : upmPointsRule.getMemberMcode();
        return upmPointsRule.getUpointsType() + "-" + upmPointsRule.getPointsRuleApi() + "-" + memberMcode + "-"
                + upmPointsRule.getLevelUserqua() + "-" + upmPointsRule.getTenantCode();
    }

    private void removeCacheUpmPointsRule(UpmPointsRule upmPointsRule) {
        // The field is removed only if the row was active, since only active rows are written to
        // the cache.
        if (null != upmPointsRule && UserPointsManagerConstants.dataState1 == upmPointsRule.getDataState()) {
            DisUtil.delMap(cachekey, new String[] { this.makePointsRuleCacheKey(upmPointsRule) });
        }
    }
    @Override
    public void updatePointsRuleStateByCode(String tenantCode, String pointsRuleCode, Integer dataState, Integer oldDataState) throws ApiException {
        
        this.updateStatePointsRuleModelByCode(tenantCode, pointsRuleCode, dataState, oldDataState);
        // Same read-back as the id variant; if the code matches no row the lookup returns null and
        // the cache step skips it.
        UpmPointsRule upmPointsRule = this.getPointsRuleByCode(tenantCode, pointsRuleCode);
        this.cacheUpmPointsRule(upmPointsRule);
    }

    @Override
    public void updatePointsRule(UpmPointsRuleDomain upmPointsRuleDomain) throws ApiException {
        String str = this.checkPointsRule(upmPointsRuleDomain);
        if (StringUtils.isNotBlank(str)) {
            throw new ApiException(SYS_CODE + ".updatePointsRule.checkPointsRule", str);
        }
        // The old row is read first so the cache key from before the update is still known.
        UpmPointsRule oldUpmPointsRule = this.getPointsRuleModelById(upmPointsRuleDomain.getPointsRuleId());
        if (null == oldUpmPointsRule) {
            throw new ApiException(SYS_CODE + ".updatePointsRule.null", "数据为空");
        }
        // The key is taken before makePointsRule, because that call overwrites this same object
        // with the new values.
        String oldKey = this.makePointsRuleCacheKey(oldUpmPointsRule);
        UpmPointsRule upmPointsRule = this.makePointsRule(upmPointsRuleDomain, oldUpmPointsRule);
        this.setPointsRuleUpdataDefault(upmPointsRule);
        this.updatePointsRuleModel(upmPointsRule);
        // Cache is refreshed from the merged row; if the update changed any part of the key the
        // field under the old key is removed.
        this.cacheUpmPointsRule(upmPointsRule);
        if (null != upmPointsRule && !oldKey.equals(this.makePointsRuleCacheKey(upmPointsRule))) {
            DisUtil.delMap(cachekey, new String[] { oldKey });
        }
    }

    @Override
    public UpmPointsRule getPointsRule(Integer pointsRuleId) {
        // Goes straight to the database; the cache is not consulted.
        return this.getPointsRuleModelById(pointsRuleId);
    }

    @Override
    public void deletePointsRule(Integer pointsRuleId) throws ApiException {
        // The row is read before it is deleted, because after the delete it cannot be loaded to
        // build its cache key.
        UpmPointsRule upmPointsRule = this.getPointsRuleModelById(pointsRuleId);
        this.deletePointsRuleModel(pointsRuleId);
        this.removeCacheUpmPointsRule(upmPointsRule);
    }

    @Override
    public QueryResult<UpmPointsRule> queryPointsRulePage(Map<String, Object> map) {
        List<UpmPointsRule> upmPointsRuleList = this.queryPointsRuleModelPage(map);
        QueryResult<UpmPointsRule> queryResult = new QueryResult<UpmPointsRule>();
        PageTools pageTools = new PageTools();
        // The list and the count use the same map. Only the total record count is set on PageTools
        // here.
        pageTools.setRecordCount(this.countPointsRule(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(upmPointsRuleList);
        return queryResult;
    }

    @Override
    public UpmPointsRule getPointsRuleByCode(String tenantCode, String pointsRuleCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        // Both entries are put even when null, so the map is never empty and the lookup always
        // reaches the mapper.
        map.put("tenantCode", tenantCode);
        map.put("pointsRuleCode", pointsRuleCode);
        return this.getPointsRuleModelByCode(map);
    }

    @Override
    public void deletePointsRuleByCode(String tenantCode, String pointsRuleCode) throws ApiException {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("pointsRuleCode", pointsRuleCode);
        UpmPointsRule upmPointsRule = this.getPointsRuleModelByCode(map);
        // Exactly one row must be deleted, otherwise ApiException is thrown and the cache is left
        // unchanged.
        this.delPointsRuleModelByCode(map);
        this.removeCacheUpmPointsRule(upmPointsRule);
    }
    /**
     * Name of the distributed hash that holds one JSON field per active rule, keyed as in
     * makePointsRuleCacheKey.
     */
    private String cachekey="UpmPointsRule-api";
    @Override
    public void queryPointsRuleCache() {
        this.logger.info("UpmPointsRuleServiceImpl.queryPointsRuleCache", "===========start==========");
        Map<String, Object> parammap = new HashMap<String, Object>();
        // Only rows in state dataState1 are loaded for the rebuild.
        parammap.put("dataState", UserPointsManagerConstants.dataState1);
        List<UpmPointsRule> list = this.queryPointsRuleModelPage(parammap);
        if(null != list && !list.isEmpty()){
            Map<String, String> map = new ConcurrentHashMap<String, String>();
            String key="";
            for (UpmPointsRule upmPointsRule : list) {
                // Unlike cacheUpmPointsRule, the rebuild also treats a whitespace-only member code
                // as "all".
                if(StringUtils.isBlank(upmPointsRule.getMemberMcode())){
                    upmPointsRule.setMemberMcode("all");
                }
                // Rows with a blank points type are left out of the rebuilt hash. If two rows
                // build the same key, the later row replaces the earlier one.
                if (StringUtils.isNotBlank(upmPointsRule.getUpointsType())) {
                    key=upmPointsRule.getUpointsType() + "-"  + upmPointsRule.getPointsRuleApi()+"-"+upmPointsRule.getMemberMcode()+"-"+
                        upmPointsRule.getLevelUserqua()+"-"+upmPointsRule.getTenantCode();
                    map.put(key, JsonUtil.buildNormalBinder().toJson(upmPointsRule));
                }
            }
            this.logger.info("UpmPointsRuleServiceImpl.queryPointsRuleCache",  JsonUtil.buildNonDefaultBinder().toJson(map));
            // The whole map is written in a single call.
            DisUtil.setMapVer(cachekey, map);
            this.logger.info("UpmPointsRuleServiceImpl.queryPointsRuleCache", "===========add-end==========");
        } else if (null != list) {
            // With no active rules the whole cache key is dropped instead of being left holding
            // stale rules; a failed query returns null and leaves the cache as it is.
            DisUtil.delVer(cachekey);
            this.logger.info("UpmPointsRuleServiceImpl.queryPointsRuleCache", "===========del-end==========");
        }
    }
}
