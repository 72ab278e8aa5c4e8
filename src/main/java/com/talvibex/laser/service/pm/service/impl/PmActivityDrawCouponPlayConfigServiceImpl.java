/*
 * Manages stored activity draw-coupon play configuration rows through a mapper, turning incoming
 * domain objects into model rows and model rows into return domains. Saves run each domain through
 * the check, a property copy into a fresh model and the defaulting step, then do a single or batch
 * insert. Updates load the row by id, copy the domain over it and refresh only the modified time.
 * State changes and deletes build parameter maps keyed by id or by tenant code plus config code,
 * and wrap mapper failures in ApiException, while lookups and counts log failures and return null
 * or zero.
 */
package com.talvibex.laser.service.pm.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.pm.dao.PmActivityDrawCouponPlayConfigMapper;
import com.talvibex.laser.service.pm.domain.PmActivityDrawCouponPlayConfigDomain;
import com.talvibex.laser.service.pm.domain.PmActivityDrawCouponPlayConfigReDomain;
import com.talvibex.laser.service.pm.model.PmActivityDrawCouponPlayConfig;
import com.talvibex.laser.service.pm.service.PmActivityDrawCouponPlayConfigService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * PmActivityDrawCouponPlayConfigServiceImpl
 * 活动领券玩法配置
 *
 */
public class PmActivityDrawCouponPlayConfigServiceImpl extends BaseServiceImpl implements PmActivityDrawCouponPlayConfigService {

    /**
     * Prefix for the ApiException codes and log tags in this class; the method name and a suffix
     * such as .ex, .num or .null are appended to tell failure kinds apart.
     */
    private static final String SYS_CODE = "pm.PROMOTION.PmActivityDrawCouponPlayConfigServiceImpl";

    /**
     * Data access for every read and write here; the methods depend on it having been set through
     * the setter below before use.
     */
    private  PmActivityDrawCouponPlayConfigMapper pmActivityDrawCouponPlayConfigMapper;

    public void setPmActivityDrawCouponPlayConfigMapper(PmActivityDrawCouponPlayConfigMapper pmActivityDrawCouponPlayConfigMapper) {
        this.pmActivityDrawCouponPlayConfigMapper = pmActivityDrawCouponPlayConfigMapper;
    }

    /**
     * Reads the current time from the database through the mapper rather than the local clock; on
     * any failure it logs and returns null, so callers may stamp a null date.
     */
    private Date getSysDate(){
        try{
            return this.pmActivityDrawCouponPlayConfigMapper.selectSysDate();
        }catch(Exception e){
            this.logger.error(SYS_CODE+".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns an empty string when the domain passes and a message otherwise; callers treat any
     * non-blank result as a failure and throw it as the ApiException message. Only a null domain
     * yields a message here.
     */
    private String checkActivityDrawCouponPlayConfig(PmActivityDrawCouponPlayConfigDomain pmActivityDrawCouponPlayConfigDomain){
        String msg = "";
        if(null == pmActivityDrawCouponPlayConfigDomain) {
            return "参数为空" ;
        }

        return msg;
    }

    /**
     * Fills unset fields of a model about to be inserted and keeps values the caller supplied,
     * except the modified time, which is overwritten on every call.
     */
    private void setActivityDrawCouponPlayConfigDefault(PmActivityDrawCouponPlayConfig pmActivityDrawCouponPlayConfig) {
        if(null == pmActivityDrawCouponPlayConfig) {
            return;
        }
        if (null == pmActivityDrawCouponPlayConfig.getDataState()) {
            pmActivityDrawCouponPlayConfig.setDataState(1);
        }

        // One database time is read and used for both the created and modified stamps, so a new
        // row gets matching values; a created time already set by the caller is kept.
        Date date = getSysDate();
        if (null == pmActivityDrawCouponPlayConfig.getGmtCreate()) {
            pmActivityDrawCouponPlayConfig.setGmtCreate(date);
        }
        pmActivityDrawCouponPlayConfig.setGmtModified(date);
        // A blank tenant code falls back to a fixed default tenant code.
        if (StringUtils.isBlank(pmActivityDrawCouponPlayConfig.getTenantCode())){
            pmActivityDrawCouponPlayConfig.setTenantCode("2020021100000063");
        }
        // Play type defaults to 0, which also means the comparison below never unboxes a null
        // Integer.
        if (null == pmActivityDrawCouponPlayConfig.getDrawCouponPlayType()){
            pmActivityDrawCouponPlayConfig.setDrawCouponPlayType(0);
        }
        // For play type 1 the end time is cleared whatever the caller sent, so such a
        // configuration is stored with no end time.
        if (1 == pmActivityDrawCouponPlayConfig.getDrawCouponPlayType()){
            pmActivityDrawCouponPlayConfig.setEndTime(null);
        }
        // Generates a UUID-based code only when none was given, so callers may supply their own;
        // saveActivityDrawCouponPlayConfig returns this code.
        if (StringUtils.isBlank(pmActivityDrawCouponPlayConfig.getDrawCouponPlayConfigCode())) {
            pmActivityDrawCouponPlayConfig.setDrawCouponPlayConfigCode(createUUIDString());
        }
    }

    /**
     * Asks the mapper for the largest stored code and returns 0 if the query throws.
     */
    private int getActivityDrawCouponPlayConfigMaxCode() {
        int code = 0;
        try {
            return this.pmActivityDrawCouponPlayConfigMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getActivityDrawCouponPlayConfigMaxCode", e);
        }
        return code;
    }

    /**
     * The update path only refreshes the modified time from the database clock; created time,
     * state and the other insert defaults stay as loaded or as copied from the domain.
     */
    private void setActivityDrawCouponPlayConfigUpdataDefault(PmActivityDrawCouponPlayConfig pmActivityDrawCouponPlayConfig) {
        if (null == pmActivityDrawCouponPlayConfig) {
            return;
        }
        pmActivityDrawCouponPlayConfig.setGmtModified(getSysDate());
    }

    /**
     * Inserts one model; a null model is skipped silently, and any mapper failure is rethrown as
     * ApiException with the cause attached.
     */
    private void saveActivityDrawCouponPlayConfigModel(PmActivityDrawCouponPlayConfig pmActivityDrawCouponPlayConfig)
            throws ApiException {
        if (null == pmActivityDrawCouponPlayConfig) {
            return;
        }
        try {
            pmActivityDrawCouponPlayConfigMapper.insert(pmActivityDrawCouponPlayConfig);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveActivityDrawCouponPlayConfigModel.ex", e);
        }
    }

    /**
     * Sends the whole list in one insertBatch call; a null or empty list is skipped, and any
     * mapper failure becomes an ApiException.
     */
    private void saveActivityDrawCouponPlayConfigBatchModel(List<PmActivityDrawCouponPlayConfig> pmActivityDrawCouponPlayConfigList)
            throws ApiException {
        if (null == pmActivityDrawCouponPlayConfigList || pmActivityDrawCouponPlayConfigList.isEmpty()) {
            return;
        }
        try {
            pmActivityDrawCouponPlayConfigMapper.insertBatch(pmActivityDrawCouponPlayConfigList);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".saveActivityDrawCouponPlayConfigBatchModel.ex", e);
        }
    }

    /**
     * Loads by primary key; a null id and a mapper failure both return null, so callers cannot
     * tell a missing row from a failed read.
     */
    private PmActivityDrawCouponPlayConfig getActivityDrawCouponPlayConfigModelById(Integer drawCouponPlayConfigId) {
        if (null == drawCouponPlayConfigId) {
            return null;
        }
        try {
            return pmActivityDrawCouponPlayConfigMapper.selectByPrimaryKey(drawCouponPlayConfigId);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getActivityDrawCouponPlayConfigModelById", e);
            return null;
        }
    }

    /**
     * Looks up by a map of tenant code and config code; an empty map returns null without a query,
     * and a mapper failure is logged and also gives null.
     */
    private PmActivityDrawCouponPlayConfig getActivityDrawCouponPlayConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return null;
        }
        try {
            return pmActivityDrawCouponPlayConfigMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".getActivityDrawCouponPlayConfigModelByCode", e);
            return null;
        }
    }

    /**
     * Deletes by tenant code plus config code and requires exactly one affected row: zero rows
     * (nothing matched) or more than one both throw with the .num suffix after the mapper has run.
     */
    private void delActivityDrawCouponPlayConfigModelByCode(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        int count = 0;
        try {
            count = pmActivityDrawCouponPlayConfigMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".delActivityDrawCouponPlayConfigModelByCode.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delActivityDrawCouponPlayConfigModelByCode.num");
        }
    }

    /**
     * Applies the same exactly-one-row rule as the code-based delete, here to a primary key
     * delete.
     */
    private void deleteActivityDrawCouponPlayConfigModel(Integer drawCouponPlayConfigId) throws ApiException {
        if (null == drawCouponPlayConfigId) {
            return;
        }
        int count = 0;
        try {
            count = pmActivityDrawCouponPlayConfigMapper.deleteByPrimaryKey(drawCouponPlayConfigId);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".deleteActivityDrawCouponPlayConfigModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteActivityDrawCouponPlayConfigModel.num");
        }
    }

    /**
     * Writes the whole model by primary key; the count check turns an update that matched no row,
     * for example one deleted between load and update, into an ApiException.
     */
    private void updateActivityDrawCouponPlayConfigModel(PmActivityDrawCouponPlayConfig pmActivityDrawCouponPlayConfig) throws ApiException {
        if (null == pmActivityDrawCouponPlayConfig) {
            return;
        }
        int count = 0;
        try {
            count = pmActivityDrawCouponPlayConfigMapper.updateByPrimaryKey(pmActivityDrawCouponPlayConfig);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateActivityDrawCouponPlayConfigModel.ex", e);
        }
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".updateActivityDrawCouponPlayConfigModel.num");
        }
    }

    /**
     * Changes data state by id. The map carries the new state and oldDataState, which may be null;
     * how oldDataState is used is left to the mapper query. Unlike the delete and update helpers,
     * any positive count passes.
     */
    private void updateStateActivityDrawCouponPlayConfigModel(Integer drawCouponPlayConfigId, Integer dataState, Integer oldDataState,Map<String, Object> expmap) throws ApiException {

        if (null == drawCouponPlayConfigId || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("drawCouponPlayConfigId", drawCouponPlayConfigId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        // Extra entries are merged last, so a key such as dataState in expmap replaces the value
        // put above.
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = pmActivityDrawCouponPlayConfigMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateActivityDrawCouponPlayConfigModel.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateActivityDrawCouponPlayConfigModel.null");
        }
    }

    /**
     * Code-based variant of the state change; tenantCode goes into the map even when blank, since
     * only the config code and the new state are checked here.
     */
    private void updateStateActivityDrawCouponPlayConfigModelByCode(String tenantCode,String drawCouponPlayConfigCode, Integer dataState, Integer oldDataState, Map<String, Object> expmap) throws ApiException {

        if (StringUtils.isBlank(drawCouponPlayConfigCode) || null == dataState) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("drawCouponPlayConfigCode", drawCouponPlayConfigCode);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        if(null != expmap && !expmap.isEmpty()){
            map.putAll(expmap);
        }
        int count = 0;
        try {
            count = pmActivityDrawCouponPlayConfigMapper.updateStateByCode(map);
        } catch (Exception e) {
            throw new ApiException(SYS_CODE + ".updateStateActivityDrawCouponPlayConfigModelByCode.ex", e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateActivityDrawCouponPlayConfigModelByCode.null");
        }
    }

    /**
     * Copies domain properties onto the given model, or onto a new one when none is passed. On
     * update the loaded row is the target, so fields the copy does not set keep their loaded
     * values. A copy failure is logged and yields null.
     */
    private PmActivityDrawCouponPlayConfig makeActivityDrawCouponPlayConfig(PmActivityDrawCouponPlayConfigDomain pmActivityDrawCouponPlayConfigDomain,
            PmActivityDrawCouponPlayConfig pmActivityDrawCouponPlayConfig) {
        if (null == pmActivityDrawCouponPlayConfigDomain) {
            return null;
        }
        if (null == pmActivityDrawCouponPlayConfig) {
            pmActivityDrawCouponPlayConfig = new PmActivityDrawCouponPlayConfig();
        }
        try {
            BeanUtils.copyAllPropertys(pmActivityDrawCouponPlayConfig, pmActivityDrawCouponPlayConfigDomain);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makeActivityDrawCouponPlayConfig", e);
            return null;
        }
        return pmActivityDrawCouponPlayConfig;
    }

    /**
     * Builds the return domain by copying model properties into a fresh object; a null model or a
     * copy failure gives null.
     */
    private PmActivityDrawCouponPlayConfigReDomain makePmActivityDrawCouponPlayConfigReDomain(PmActivityDrawCouponPlayConfig pmActivityDrawCouponPlayConfig) {
        if (null == pmActivityDrawCouponPlayConfig) {
            return null;
        }
        PmActivityDrawCouponPlayConfigReDomain reDomain = new PmActivityDrawCouponPlayConfigReDomain();
        try {
            BeanUtils.copyAllPropertys(reDomain, pmActivityDrawCouponPlayConfig);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".makePmActivityDrawCouponPlayConfigReDomain", e);
            return null;
        }
        return reDomain;
    }

    /**
     * Passes the caller's map straight to the mapper query, so any paging keys are whatever the
     * map holds. A failure is logged and returns null rather than an empty list.
     */
    private List<PmActivityDrawCouponPlayConfig> queryActivityDrawCouponPlayConfigModelPage(Map<String, Object> map) {
        try {
            return pmActivityDrawCouponPlayConfigMapper.query(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".queryActivityDrawCouponPlayConfigModel", e);
            return null;
        }
    }

    /**
     * Counts rows for the same filter map; failures are logged and reported as 0.
     */
    private int countActivityDrawCouponPlayConfig(Map<String, Object> map) {
        int count = 0;
        try {
            count = pmActivityDrawCouponPlayConfigMapper.count(map);
        } catch (Exception e) {
            this.logger.error(SYS_CODE + ".countActivityDrawCouponPlayConfig", e);
        }
        return count;
    }
    
    /**
     * Shared by single and batch saves: check, copy into a new model, then apply insert defaults.
     * This order lets the defaults fill only what the domain left empty, and a failed check throws
     * before anything is copied.
     */
    private PmActivityDrawCouponPlayConfig createPmActivityDrawCouponPlayConfig(PmActivityDrawCouponPlayConfigDomain pmActivityDrawCouponPlayConfigDomain){
    	String checkActivityDrawCouponPlayConfig = checkActivityDrawCouponPlayConfig(pmActivityDrawCouponPlayConfigDomain);
        if(StringUtils.isNotBlank(checkActivityDrawCouponPlayConfig)){
            throw new ApiException(SYS_CODE+".saveActivityDrawCouponPlayConfig.checkActivityDrawCouponPlayConfig", checkActivityDrawCouponPlayConfig);
        }
        PmActivityDrawCouponPlayConfig pmActivityDrawCouponPlayConfig = makeActivityDrawCouponPlayConfig(pmActivityDrawCouponPlayConfigDomain, null);
        setActivityDrawCouponPlayConfigDefault(pmActivityDrawCouponPlayConfig);
        return pmActivityDrawCouponPlayConfig;
    }

    @Override
    public String saveActivityDrawCouponPlayConfig(PmActivityDrawCouponPlayConfigDomain pmActivityDrawCouponPlayConfigDomain) throws ApiException {
    	// The returned code is the one on the model, either supplied in the domain or generated
    	// during defaulting.
    	PmActivityDrawCouponPlayConfig pmActivityDrawCouponPlayConfig = createPmActivityDrawCouponPlayConfig(pmActivityDrawCouponPlayConfigDomain);
        saveActivityDrawCouponPlayConfigModel(pmActivityDrawCouponPlayConfig);
        return pmActivityDrawCouponPlayConfig.getDrawCouponPlayConfigCode();
    }

    @Override
    public String saveActivityDrawCouponPlayConfigBatch(List<PmActivityDrawCouponPlayConfigDomain> pmActivityDrawCouponPlayConfigDomainList) throws ApiException {
    	// Every domain is checked and converted before the single batch insert, so one null
    	// element throws before any row is written. Only the last element's code is returned; for
    	// a list of three, the third element's code comes back. A null or empty list returns null.
    	if(null != pmActivityDrawCouponPlayConfigDomainList && !pmActivityDrawCouponPlayConfigDomainList.isEmpty()){
    		List<PmActivityDrawCouponPlayConfig> pmActivityDrawCouponPlayConfigList = new ArrayList<PmActivityDrawCouponPlayConfig>();
    		String code = "";
    		for(PmActivityDrawCouponPlayConfigDomain pmActivityDrawCouponPlayConfigDomain:pmActivityDrawCouponPlayConfigDomainList){
    			PmActivityDrawCouponPlayConfig pmActivityDrawCouponPlayConfig = createPmActivityDrawCouponPlayConfig(pmActivityDrawCouponPlayConfigDomain);
    			code = pmActivityDrawCouponPlayConfig.getDrawCouponPlayConfigCode();
    			pmActivityDrawCouponPlayConfigList.add(pmActivityDrawCouponPlayConfig);
    		}
    		saveActivityDrawCouponPlayConfigBatchModel(pmActivityDrawCouponPlayConfigList);
    		return code;
    	}
        return null;
    }

    /**
     * A null id returns without any call. A null dataState is also ignored further down, while a
     * zero count from the mapper throws.
     */
    @Override
    public void updateActivityDrawCouponPlayConfigState(Integer drawCouponPlayConfigId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (null == drawCouponPlayConfigId) {
            return;
        }
        updateStateActivityDrawCouponPlayConfigModel(drawCouponPlayConfigId, dataState, oldDataState, map);
    }

    /**
     * Both tenant code and config code must be non-blank before delegating, which is stricter than
     * the helper alone, since the helper checks only the config code.
     */
    @Override
    public void updateActivityDrawCouponPlayConfigStateByCode(String tenantCode,String drawCouponPlayConfigCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException {
        if (StringUtils.isBlank(drawCouponPlayConfigCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        updateStateActivityDrawCouponPlayConfigModelByCode(tenantCode,drawCouponPlayConfigCode,dataState,oldDataState,map);
    }

    /**
     * Validates, loads the existing row by the domain's id, overlays the domain onto that row,
     * refreshes the modified time and writes it back. A missing row throws with the .null suffix
     * before any write.
     */
    @Override
    public void updateActivityDrawCouponPlayConfig(PmActivityDrawCouponPlayConfigDomain pmActivityDrawCouponPlayConfigDomain) throws ApiException {
    	String checkActivityDrawCouponPlayConfig = checkActivityDrawCouponPlayConfig(pmActivityDrawCouponPlayConfigDomain);
        if (StringUtils.isNotBlank(checkActivityDrawCouponPlayConfig)) {
            throw new ApiException(SYS_CODE + ".updateActivityDrawCouponPlayConfig.checkActivityDrawCouponPlayConfig", checkActivityDrawCouponPlayConfig);
        }
        // The check above has already rejected a null domain; a null id loads no row and so leads
        // to the .null exception.
        PmActivityDrawCouponPlayConfig oldPmActivityDrawCouponPlayConfig = getActivityDrawCouponPlayConfigModelById(pmActivityDrawCouponPlayConfigDomain.getDrawCouponPlayConfigId());
        if (null == oldPmActivityDrawCouponPlayConfig) {
            throw new ApiException(SYS_CODE + ".updateActivityDrawCouponPlayConfig.null", "数据为空");
        }
        PmActivityDrawCouponPlayConfig pmActivityDrawCouponPlayConfig = makeActivityDrawCouponPlayConfig(pmActivityDrawCouponPlayConfigDomain,
                oldPmActivityDrawCouponPlayConfig);
        setActivityDrawCouponPlayConfigUpdataDefault(pmActivityDrawCouponPlayConfig);
        updateActivityDrawCouponPlayConfigModel(pmActivityDrawCouponPlayConfig);
    }

    /**
     * Returns null for a null id, a missing row or a read failure alike.
     */
    @Override
    public PmActivityDrawCouponPlayConfig getActivityDrawCouponPlayConfig(Integer drawCouponPlayConfigId) {
        if (null == drawCouponPlayConfigId) {
            return null;
        }
        return getActivityDrawCouponPlayConfigModelById(drawCouponPlayConfigId);
    }

    /**
     * A null id does nothing; otherwise the exactly-one-row delete rule applies.
     */
    @Override
    public void deleteActivityDrawCouponPlayConfig(Integer drawCouponPlayConfigId) throws ApiException {
        if (null == drawCouponPlayConfigId) {
            return;
        }
        deleteActivityDrawCouponPlayConfigModel(drawCouponPlayConfigId);
    }

    /**
     * Runs the list query and the count query with the same map, and sets only the record count on
     * the page tools. After a failure the list may be null while the count reads 0.
     */
    @Override
    public QueryResult<PmActivityDrawCouponPlayConfig> queryActivityDrawCouponPlayConfigPage(Map<String, Object> map) {
        List<PmActivityDrawCouponPlayConfig> list = queryActivityDrawCouponPlayConfigModelPage(map);
        QueryResult<PmActivityDrawCouponPlayConfig> result = new QueryResult<PmActivityDrawCouponPlayConfig>();
        PageTools pageTools = new PageTools();
        pageTools.setRecordCount(countActivityDrawCouponPlayConfig(map));
        result.setPageTools(pageTools);
        result.setList(list);
        return result;
    }

    /**
     * Both codes must be non-blank; otherwise null is returned without a query, the same result as
     * a missing row.
     */
    @Override
    public PmActivityDrawCouponPlayConfig getActivityDrawCouponPlayConfigByCode(String tenantCode,
            String drawCouponPlayConfigCode) throws ApiException {
        if (StringUtils.isBlank(drawCouponPlayConfigCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        map.put("drawCouponPlayConfigCode", drawCouponPlayConfigCode);
        return getActivityDrawCouponPlayConfigModelByCode(map);
    }

    /**
     * Blank codes make this return without deleting instead of raising an error, while a deleted
     * row count other than one throws.
     */
    @Override
    public void deleteActivityDrawCouponPlayConfigByCode(String tenantCode,String drawCouponPlayConfigCode) throws ApiException {
        if (StringUtils.isBlank(drawCouponPlayConfigCode) || StringUtils.isBlank(tenantCode)) {
            return;
        }
        Map<String, Object> info = new HashMap<String, Object>();
        info.put("tenantCode", tenantCode);
        info.put("drawCouponPlayConfigCode", drawCouponPlayConfigCode);
        delActivityDrawCouponPlayConfigModelByCode(info);
    }

}
