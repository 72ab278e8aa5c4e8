/*
 * Manages interface configuration records through a mapper and republishes the active ones into a
 * shared cache. Public save, update, state, delete and query methods delegate to private helpers
 * that wrap mapper calls: write helpers turn mapper failures into ApiException, while read helpers
 * log and return null or 0. Saving and updating first validate the domain object, copy its
 * properties into an IfConfig model and stamp timestamps taken from the database clock.
 * queryConfigCache reads every record in state 1 and rebuilds the FINTERFACE_CONFIG cache map,
 * with one JSON object of key/value pairs per tenant and channel.
 */
package com.talvibex.laser.service.finterface.service.impl;

import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.cache.dis.DisUtil;
import com.talvibex.laser.service.esb.core.support.BaseServiceImpl;
import com.talvibex.laser.service.esb.core.transformer.PageTools;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.finterface.dao.IfConfigMapper;
import com.talvibex.laser.service.finterface.domain.IfConfigDomain;
import com.talvibex.laser.service.finterface.model.IfConfig;
import com.talvibex.laser.service.finterface.service.IfConfigService;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;
import com.talvibex.laser.service.tool.util.TokenUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.jsoup.helper.StringUtil;

public class IfConfigServiceImpl extends BaseServiceImpl implements IfConfigService {

    /**
     * Prefix for log entries and for the ApiException codes raised by this class.
     */
    public static final String SYS_CODE = "if.IfConfigServiceImpl";

    private IfConfigMapper ifConfigMapper;
    public void setIfConfigMapper(IfConfigMapper ifConfigMapper) {
        this.ifConfigMapper = ifConfigMapper;
    }
    /**
     * Reads the current time from the database, not the local clock; on failure it logs and
     * returns null, so timestamps set from it can end up null.
     */
    private Date getSysDate() {
        try{
            return this.ifConfigMapper.selectSysDate();
        }catch(Exception e){
            logger.error(SYS_CODE + ".getSysDate", e);
            return null;
        }
    }

    /**
     * Returns a message only for a null domain; any non-null input yields the empty buffer's empty
     * string, which callers treat as passing because they test with isNotBlank.
     */
    private String checkConfig(IfConfigDomain ifConfigDomain) {
        String r = null;
        if (null == ifConfigDomain) {
            return "参数为空";
        }
        StringBuffer sb = new StringBuffer();
        r = sb.toString();
        return r;
    }

    /**
     * Fills defaults before insert: data state 0 and creation time only when absent, modification
     * time always overwritten, and a UUID when the config code is blank.
     */
    private void setConfigDefault(IfConfig ifConfig) {
        if (null == ifConfig) {
            return;
        }
        if(null == ifConfig.getDataState()){
            ifConfig.setDataState(0);
        }
        if(null == ifConfig.getGmtCreate()){
            ifConfig.setGmtCreate(getSysDate());
        }
        ifConfig.setGmtModified(getSysDate());

        if (StringUtils.isBlank(ifConfig.getConfigCode())) {
            ifConfig.setConfigCode(createUUIDString());
        }
    }
    /**
     * Returns the mapper's maximum code, or 0 when the query throws, so a 0 cannot be told apart
     * from a failure.
     */
    private int getConfigMaxCode(){
        int maxCode=0;
        try {
            maxCode=this.ifConfigMapper.getMaxCode();
        } catch (Exception e) {
            logger.error(SYS_CODE + ".getConfigMaxCode", e);
        }
        return maxCode;
    }
    private void setConfigUpdataDefault(IfConfig ifConfig) {
        if (null == ifConfig) {
            return;
        }
        ifConfig.setGmtModified(getSysDate());
    }

    private void saveConfigModel(IfConfig ifConfig) throws ApiException {
        if (null == ifConfig) {
            return;
        }
        try{
            ifConfigMapper.insert(ifConfig);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".saveConfigModel.ex", e);
        }
    }

    /**
     * A null id returns null without querying; lookup errors are logged and also return null, so
     * callers cannot distinguish a missing row from a failed read.
     */
    private IfConfig getConfigModelById(Integer configId) {
        if (null == configId) {
            return null;
        }
        try{
            return ifConfigMapper.selectByPrimaryKey(configId);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getConfigModelById", e);
            return null;
        }
    }

    public IfConfig getConfigModelByCode(Map<String,Object> map) {
        if (null == map||map.isEmpty()) {
            return null;
        }
        try{
            return ifConfigMapper.getByCode(map);
        }catch(Exception e){
            logger.error(SYS_CODE + ".getConfigModelByCode", e);
            return null;
        }
    }
    public void delConfigModelByCode(Map<String,Object> map) {
        if (null == map||map.isEmpty()) {
            return ;
        }
        int count = 0;
        try{
            count = ifConfigMapper.delByCode(map);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".delConfigModelByCode.ex",e);
        }
        // Exactly one deleted row is required: zero rows or more than one both raise the .num
        // error, after the delete has already run.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".delConfigModelByCode.num");
        }
        return ;
    }


    private void deleteConfigModel(Integer configId) throws ApiException {
        if (null == configId) {
            return;
        }
        int count = 0;
        try{
            count = ifConfigMapper.deleteByPrimaryKey(configId);
        }catch(Exception e){
            throw new ApiException(SYS_CODE + ".deleteConfigModel.ex",e);
        }
        // Same single-row rule as the delete by code; an unknown id gives count 0 and throws.
        if (1 != count) {
            throw new ApiException(SYS_CODE + ".deleteConfigModel.num");
        }
        return;
    }

    private void updateConfigModel(IfConfig ifConfig) throws ApiException {
        if (null == ifConfig) {
            return ;
        }
        try{
            ifConfigMapper.updateByPrimaryKeySelective(ifConfig);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateConfigModel.ex",e);
        }
        return ;
    }

    /**
     * The id, the new state and the expected old state go to the mapper together; oldDataState may
     * be null and is passed unchanged. Zero affected rows raises the .null error.
     */
    private void updateStateConfigModel(Integer configId, Integer dataState, Integer oldDataState) throws ApiException {
        if (null == configId || null == dataState) {
            return;
        }
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("configId", configId);
        map.put("dataState", dataState);
        map.put("oldDataState", oldDataState);
        int count = 0;
        try{
            count = ifConfigMapper.updateStateByPrimaryKey(map);
        }catch (Exception e){
            throw new ApiException(SYS_CODE + ".updateStateConfigModel.ex",e);
        }
        if (count <= 0) {
            throw new ApiException(SYS_CODE + ".updateStateConfigModel.null");
        }
        return ;
    }

    /**
     * Copies the domain's properties into the given model, or into a new one when none is passed;
     * a copy failure is logged and returns null instead of throwing.
     */
    private IfConfig makeConfig(IfConfigDomain ifConfigDomain, IfConfig ifConfig) {
        if (null == ifConfigDomain) {
            return null;
        }
        if (null == ifConfig) {
            ifConfig = new IfConfig();
        }
        try{
            BeanUtils.copyAllPropertys(ifConfig, ifConfigDomain);
        }catch(Exception e){
            logger.error(SYS_CODE + ".makeConfig", e);
            return null;
        }
        return ifConfig;
    }

    /**
     * Used for both paging and the cache refresh; returns null on failure, which callers must
     * allow for.
     */
    private List<IfConfig> queryConfigModelPage(Map<String, Object> parammap) {
        try {
            return ifConfigMapper.query(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".queryConfigModel", e);
            return null;
        }
    }

    private int countConfig(Map<String, Object> parammap) {
        int count = 0;
        try {
            count = ifConfigMapper.count(parammap);
        } catch (Exception e) {
            logger.error(SYS_CODE + ".countConfig", e);
        }
        return count;
    }

    @Override
    public String saveConfig(IfConfigDomain ifConfigDomain) throws ApiException {
        String checkMsg = checkConfig(ifConfigDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".saveConfig.checkConfig", checkMsg);
        }
        IfConfig ifConfig = makeConfig(ifConfigDomain, null);
        // Defaults run after the copy, so a supplied data state, creation time or code is kept,
        // and the returned code is either the supplied one or the generated UUID.
        setConfigDefault(ifConfig);
        saveConfigModel(ifConfig);
        return ifConfig.getConfigCode();
    }

    @Override
    public void updateConfigState(Integer configId, Integer dataState, Integer oldDataState) throws ApiException {
        updateStateConfigModel(configId, dataState, oldDataState);
    }

    @Override
    public void updateConfig(IfConfigDomain ifConfigDomain) throws ApiException {
        String checkMsg = checkConfig(ifConfigDomain);
        if (StringUtils.isNotBlank(checkMsg)) {
            throw new ApiException(SYS_CODE + ".updateConfig.checkConfig", checkMsg);
        }
        // The stored row is loaded first and the domain copied over it, so the update starts from
        // stored values; a null or unknown id leads to the "数据为空" error.
        IfConfig oldIfConfig = getConfigModelById(ifConfigDomain.getConfigId());
        if(null == oldIfConfig){
            throw new ApiException(SYS_CODE + ".updateConfig.null", "数据为空");
        }
        IfConfig ifConfig = makeConfig(ifConfigDomain, oldIfConfig);
        setConfigUpdataDefault(ifConfig);
        updateConfigModel(ifConfig);
    }

    @Override
    public IfConfig getConfig(Integer configId) {
        return getConfigModelById(configId);
    }

    @Override
    public void deleteConfig(Integer configId) throws ApiException {
        deleteConfigModel(configId);
        return ;
    }

    @Override
    public QueryResult<IfConfig> queryConfigPage(Map<String, Object> parammap) {
        // The list and the total count come from two separate queries on the same parameter map;
        // only the record count is set on the page tools.
        List<IfConfig> ifConfigList = queryConfigModelPage(parammap);
        QueryResult<IfConfig> qr = new QueryResult<IfConfig>();
        PageTools pt = new PageTools();
        pt.setRecordCount(countConfig(parammap));
        qr.setPageTools(pt);
        qr.setList(ifConfigList);
        return qr;
    }
    @Override
    public IfConfig getConfigByCode(Map<String,Object> map){
        return getConfigModelByCode(map);
    }
    @Override
    public void delConfigByCode(Map<String,Object> map) throws ApiException {
        delConfigModelByCode(map);
    }

    @Override
    public void queryConfigCache() {
        info(SYS_CODE+".queryConfigCache.start", "=======调度start=======");
        Map<String,Object> params = new HashMap<String, Object>();
        // The state value is a Long 1, so only records in state 1 are published.
        params.put("dataState",1l);
        List<IfConfig> list = queryConfigModelPage(params);
        // An empty result, or a failed query returning null, deletes the cached map instead of
        // leaving old entries in place.
        if(CollectionUtils.isEmpty(list)){
            DisUtil.delVer("FINTERFACE_CONFIG");
            info(SYS_CODE+".queryConfigCache.null", "=======调度end=======");
            return;
        }
        String key="";
        Map<String,Map<String,String>> map = new HashMap<String,Map<String,String>>();
        Map<String,String> kmap = null;
        // Groups values under a token built from tenant code and channel; a repeated config key
        // within one group keeps the last row's value. For example, two rows with the same tenant
        // and channel and keys a and b give one token mapped to {a, b}.
        for(IfConfig ifconfig : list){
            key = TokenUtil.genToken(ifconfig.getTenantCode(),ifconfig.getFinterfaceChannel());
            kmap = map.get(key);
            if(null == kmap){
                kmap = new HashMap<String, String>();
                map.put(key,kmap);
            }
            kmap.put(ifconfig.getConfigKey(),ifconfig.getConfigValue());
        }
        String value="";
        Map<String,String> cmap = new HashMap<String, String>();
        // Each group is serialized to JSON and blank results are skipped; the complete map
        // replaces the FINTERFACE_CONFIG entry in one call.
        for(String mkey : map.keySet()){
            value = JsonUtil.buildNormalBinder().toJson(map.get(mkey));
            if(StringUtil.isBlank(value)){
                continue;
            }
            cmap.put(mkey,JsonUtil.buildNormalBinder().toJson(map.get(mkey)));
        }
        DisUtil.setMap("FINTERFACE_CONFIG",cmap);
        info(SYS_CODE+".queryConfigCache.end", "=======调度end=======");
    }
}
