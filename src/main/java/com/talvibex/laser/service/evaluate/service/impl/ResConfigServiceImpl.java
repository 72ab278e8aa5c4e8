/*
 * Creates, changes, deletes and looks up configuration rows through ResConfigMapper, turning
 * ResConfigDomain input into ResConfig models. The public write methods validate input with
 * checkConfig, copy the domain onto a model with makeConfig, fill in timestamps and defaults, and
 * then pass the model to a private mapper wrapper. Those wrappers check how many rows were
 * affected and raise ApiException when the count is wrong. saveGetConfigByKey reads the value for
 * a key and tenant. When no value is stored, it inserts the key's default value through saveConfig
 * and returns that default.
 */
package com.talvibex.laser.service.evaluate.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.dao.ResConfigMapper;
import com.talvibex.laser.service.evaluate.domain.ResConfigDomain;
import com.talvibex.laser.service.evaluate.enums.ResConfigKey;
import com.talvibex.laser.service.evaluate.model.ResConfig;
import com.talvibex.laser.service.evaluate.service.ResConfigService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service for per-tenant configuration rows. Most lookups log failures and return null or 0, while
 * writes and the value lookup by key turn failures into ApiException.
 */
public class ResConfigServiceImpl extends BaseServiceImpl implements ResConfigService {
    private static final String SYS_CODE = "res.ResConfigServiceImpl";

    /**
     * Injected through the setter below. Every database access in this class goes through this
     * field, so it must be set before any other method is called.
     */
    private ResConfigMapper resConfigMapper;

    public void setResConfigMapper(ResConfigMapper resConfigMapper) {
        this.resConfigMapper = resConfigMapper;
    }

    /**
     * Reads the current time from the database rather than from the JVM clock. On any failure it
     * logs the error and returns null, so callers can end up storing null timestamps.
     */
    private Date getSysDate() {
        try {
            return this.resConfigMapper.selectSysDate();
        } catch (Exception e) {
            this.logger.error("res.ResConfigServiceImpl.getSysDate", e);
            return null;
        }
    }
    /**
     * Returns an empty string when the domain is valid and a non-blank message otherwise, so
     * callers test the result with isNotBlank. A null domain gives one fixed message. Otherwise
     * each missing field adds its own part ending in a semicolon, so a blank value and a blank
     * tenant code give two parts in one message.
     */
    private String checkConfig( ResConfigDomain resConfigDomain) {
        if (null == resConfigDomain) {
            return "参数为空";
        }
        String msg = "";
        // configKey is checked only for null. The value and the tenant code must be non-blank, so
        // strings made only of whitespace also fail.
        if (resConfigDomain.getConfigKey() == null) {
            msg = msg + "configKey为空;";
        }
        if (StringUtils.isBlank(resConfigDomain.getConfigValue())) {
            msg = msg + "configValue为空;";
        }
        if (StringUtils.isBlank(resConfigDomain.getTenantCode())) {
            msg = msg + "TenantCode为空;";
        }
        return msg;
    }
    /**
     * Fills insert defaults without overwriting values the caller supplied. The exception is
     * gmtModified, which is always reset. A blank configCode gets a new UUID string, and that code
     * is what saveConfig returns.
     */
    private void setConfigDefault( ResConfig resConfig) {
        if (null == resConfig) {
            return;
        }
        if (null == resConfig.getDataState()) {
            resConfig.setDataState(0);
        }
        if (null == resConfig.getGmtCreate()) {
            // Each getSysDate call is a separate query, so gmtCreate and gmtModified can differ
            // slightly on insert.
            resConfig.setGmtCreate(getSysDate());
        }
        resConfig.setGmtModified(getSysDate());
        if (StringUtils.isBlank(resConfig.getConfigCode())) {
            resConfig.setConfigCode(createUUIDString());
        }


    }
    private int getConfigMaxCode() {
        int code = 0;
        try {
            code = this.resConfigMapper.getMaxCode();
        } catch (Exception e) {
            this.logger.error("res.ResConfigServiceImpl.getConfigMaxCode", e);
            return code;
        }
        return code;
    }
    /**
     * An update touches only gmtModified. dataState, gmtCreate and configCode keep whatever
     * makeConfig copied in.
     */
    private void setConfigUpdataDefault( ResConfig resConfig) {
        if (null == resConfig) {
            return;
        }

        resConfig.setGmtModified(getSysDate());
    }
    /**
     * A null model is skipped without an error. A mapper failure becomes an ApiException with the
     * original cause attached.
     */
    private void saveConfigModel( ResConfig resConfig)
            throws ApiException {
        if (null == resConfig) {
            return;
        }
        try {
            this.resConfigMapper.insert(resConfig);
        } catch (Exception e) {
            throw new ApiException("res.ResConfigServiceImpl.saveConfigModel.ex", e);
        }
    }
    /**
     * A null id and a failed query both return null, so callers cannot tell a missing row from a
     * database error.
     */
    private ResConfig getConfigModelById( Integer configId) {
        if (null == configId) {
            return null;
        }
        try {
            return this.resConfigMapper.selectByPrimaryKey(configId);
        } catch (Exception e) {
            this.logger.error("res.ResConfigServiceImpl.getConfigModelById", e);
        }
        return null;
    }
    private ResConfig getConfigModelByCode( Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return null;
        }
        try {
            return this.resConfigMapper.getByCode(map);
        } catch (Exception e) {
            this.logger.error("res.ResConfigServiceImpl.getConfigModelByCode", e);
        }
        return null;
    }
    /**
     * ApiException is thrown here without a throws clause, so it is an unchecked exception.
     */
    private void delConfigModelByCode( Map<String, Object> map) {
        if ((null == map) || (map.isEmpty())) {
            return;
        }
        int i = 0;
        try {
            i = this.resConfigMapper.delByCode(map);
        } catch (Exception e) {
            throw new ApiException("res.ResConfigServiceImpl.delConfigModelByCode.ex", e);
        }
        // The delete must remove exactly one row. A map that matches no rows, or several rows,
        // raises ApiException.
        if (1 != i) {
            throw new ApiException("res.ResConfigServiceImpl.delConfigModelByCode.num");
        }
    }
    private void deleteConfigModel( Integer configId)
            throws ApiException {
        if (null == configId) {
            return;
        }
        int i = 0;
        try {
            i = this.resConfigMapper.deleteByPrimaryKey(configId);
        } catch (Exception e) {
            throw new ApiException("res.ResConfigServiceImpl.deleteConfigModel.ex", e);
        }
        if (1 != i) {
            throw new ApiException("res.ResConfigServiceImpl.deleteConfigModel.num");
        }
    }
    private void updateConfigModel( ResConfig resConfig)
            throws ApiException {
        if (null == resConfig) {
            return;
        }
        int i = 0;
        try {
            i = this.resConfigMapper.updateByPrimaryKeySelective(resConfig);
        } catch (Exception e) {
            throw new ApiException("res.ResConfigServiceImpl.updateConfigModel.ex",  e);
        }
        // The same rule as for deletes applies: the update by primary key must hit exactly one
        // row, so an id with no matching row raises ApiException.
        if (1 != i) {
            throw new ApiException("res.ResConfigServiceImpl.updateConfigModel.num");
        }
    }
    /**
     * Changes only the state. oldDataState is passed to the mapper even when it is null. A null
     * configId or a null dataState makes the call do nothing, with no error raised.
     */
    private void updateStateConfigModel( Integer configId,  Integer dataState,  Integer oldDataState)
            throws ApiException {
        if ((null == configId) || (null == dataState)) {
            return;
        }
        Map<String, Object> map = new HashMap();
        map.put("configId", configId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int i = 0;
        try {
            i = this.resConfigMapper.updateStateByPrimaryKey(map);
        } catch (Exception e) {
            throw new ApiException("res.ResConfigServiceImpl.updateStateConfigModel.ex", e);
        }
        // Any positive row count is accepted here, unlike the exactly-one checks in the other
        // writes. Zero rows raises ApiException.
        if (i <= 0) {
            throw new ApiException("res.ResConfigServiceImpl.updateStateConfigModel.null");
        }
    }
    /**
     * Copies the domain's properties onto the given model, or onto a new one when resConfig is
     * null, so updateConfig can lay new values over the stored row. A copy failure is logged and
     * the method returns null instead of the model.
     */
    private ResConfig makeConfig( ResConfigDomain resConfigDomain,  ResConfig resConfig) {
        if (null == resConfigDomain) {
            return null;
        }
        if (null == resConfig) {
            resConfig = new ResConfig();
        }
        try {
            BeanUtils.copyAllPropertys(resConfig, resConfigDomain);
        } catch (Exception e) {
            this.logger.error("res.ResConfigServiceImpl.makeConfig", e);
            return null;
        }
        return resConfig;
    }
    /**
     * Returns null, not an empty list, when the query fails.
     */
    private List<ResConfig> queryConfigModelPage( Map<String, Object> parammap) {
        try {
            return this.resConfigMapper.query(parammap);
        } catch (Exception e) {
            this.logger.error("res.ResConfigServiceImpl.queryConfigModel", e);
        }
        return null;
    }
    private int countConfig( Map<String, Object> map) {
        int count = 0;
        try {
            count = this.resConfigMapper.count(map);
        } catch (Exception e) {
            this.logger.error("res.ResConfigServiceImpl.countConfig", e);
        }
        return count;
    }

    /**
     * Logs the failure and rethrows it as ApiException, so a database error is never mistaken for
     * a missing value. Null is returned only for a null key or when the mapper itself returns
     * null. tenantCode is passed through even when it is null.
     */
    private String getConfigValueByKey(ResConfigKey configKey, String tenantCode){
        if (configKey == null) {
            return null;
        }
        try {
            return this.resConfigMapper.selectByConfigKey(configKey, tenantCode);
        } catch (Exception e) {
            this.logger.error("res.ResConfigServiceImpl.getConfigValueByKey.ex", e);
            throw new ApiException("res.ResConfigServiceImpl.getConfigValueByKey.ex", e);
        }
    }

    /**
     * Builds a domain that holds the key's default value and saves it. Because saveConfig
     * validates its input, a blank tenantCode or a blank default value makes this call throw
     * ApiException instead of inserting a row.
     */
    private String saveDefaultConfig(ResConfigKey configKey, String tenantCode){
        if (configKey == null) {
            return null;
        }
        ResConfigDomain configDomain=new ResConfigDomain();
        configDomain.setConfigKey(configKey);
        configDomain.setConfigValue(configKey.getDefaultValue());
        configDomain.setTenantCode(tenantCode);
        configDomain.setAppmanageIcode(null);
        configDomain.setConfigRemark("");
        saveConfig(configDomain);
        return configDomain.getConfigValue();
    }

    /**
     * Returns the configCode of the inserted row: either the caller's own code or the UUID
     * generated by setConfigDefault.
     */
    public String saveConfig( ResConfigDomain resConfigDomain) throws ApiException {
        String msg= checkConfig(resConfigDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("res.ResConfigServiceImpl.saveConfig.checkConfig", msg);
        }
        ResConfig resConfig= makeConfig(resConfigDomain, null);
        setConfigDefault(resConfig);
        saveConfigModel(resConfig);
        return resConfig.getConfigCode();
    }

    public void updateConfigState(Integer configId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateConfigModel(configId, dataState, oldDataState);
    }

    /**
     * configId selects the row to change. checkConfig still requires configKey, value and tenant
     * code to be present on the domain.
     */
    public void updateConfig( ResConfigDomain resConfigDomain) throws ApiException {
        String msg= checkConfig(resConfigDomain);
        if (StringUtils.isNotBlank(msg)) {
            throw new ApiException("res.ResConfigServiceImpl.updateConfig.checkConfig", msg);
        }
        ResConfig oldResConfig= getConfigModelById(resConfigDomain.getConfigId());
        if (null == oldResConfig) {
            throw new ApiException("res.ResConfigServiceImpl.updateConfig.null", "数据为空");
        }
        // The stored key is read before the copy and written back after it, so an update never
        // changes a row's configKey, even though the domain carries one.
        ResConfigKey key=oldResConfig.getConfigKey();
        ResConfig resConfig= makeConfig(resConfigDomain, oldResConfig);
        resConfig.setConfigKey(key);
        setConfigUpdataDefault(resConfig);
        updateConfigModel(resConfig);
    }

    public ResConfig getConfig(Integer configId) {
        return getConfigModelById(configId);
    }

    public void deleteConfig(Integer configId)
            throws ApiException {
        deleteConfigModel(configId);
    }

    /**
     * The page list and the record count come from two separate queries. If the list query fails,
     * the list stays null while the count may still be filled in.
     */
    public QueryResult<ResConfig> queryConfigPage(Map<String, Object> map) {
        List<ResConfig> resConfigList= queryConfigModelPage(map);
        QueryResult<ResConfig> queryResult = new QueryResult();
        PageTools pageTools = new PageTools();
        // The same parameter map drives the count, so the record count uses the same parameters as
        // the list query.
        pageTools.setRecordCount(countConfig(map));
        queryResult.setPageTools(pageTools);
        queryResult.setList(resConfigList);
        return queryResult;
    }

    public ResConfig getConfigByCode( Map<String, Object> map) {
        return getConfigModelByCode(map);
    }

    public void deleteConfigByCode( Map<String, Object> map)
            throws ApiException {
        delConfigModelByCode(map);
    }

    /**
     * Example: with no stored value for a key and tenant "T1", the lookup returns null,
     * saveDefaultConfig inserts a row that holds the key's default value, and that default is
     * returned. The next call finds the stored row and inserts nothing.
     */
    public String saveGetConfigByKey(ResConfigKey configKey, String tenantCode) {
        if (configKey == null) {
            return null;
        }
        String value = getConfigValueByKey(configKey, tenantCode);
        // A null here means no value is stored. A failed lookup throws ApiException instead, so it
        // never leads to an insert.
        if (value == null) {
            value = saveDefaultConfig(configKey, tenantCode);
        }
        return value;
    }
}
