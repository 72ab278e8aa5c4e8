/*
 * Declares the remote operations for IfConfig records, each exposed under an if.finterface code
 * through its ApiMethod annotation. Writes accept an IfConfigDomain while reads return the
 * IfConfig model, so input and stored shapes differ. A state change passes both the new and the
 * old dataState. Lookup and delete by code take an untyped Map instead of named arguments. One
 * further operation takes no input and, per its annotation name, writes configuration to a cache.
 */
package com.talvibex.laser.service.finterface.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.finterface.domain.IfConfigDomain;
import com.talvibex.laser.service.finterface.model.IfConfig;

import java.util.Map;

/**
 * description 对外接口config日志Service
 */
@ApiService(id = "ifConfigService", name = "对外接口config日志", description = "对外接口config日志")
public interface IfConfigService extends BaseService {

    /**
     * Returns a String rather than the saved record; only the save, update, state and delete-by-ID
     * methods declare ApiException.
     */
    @ApiMethod(code = "if.finterface.saveConfig", name = "对外接口config日志新增", paramStr = "ifConfigDomain", description = "")
    public String saveConfig(IfConfigDomain ifConfigDomain) throws ApiException;

    /**
     * paramStr lists the three argument names in declaration order; keep it in step with the
     * signature whenever parameters change.
     */
    @ApiMethod(code = "if.finterface.updateConfigState", name = "对外接口config日志状态更新", paramStr = "configId,dataState,oldDataState", description = "")
    public void updateConfigState(Integer configId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "if.finterface.updateConfig", name = "对外接口config日志修改", paramStr = "ifConfigDomain", description = "")
    public void updateConfig(IfConfigDomain ifConfigDomain) throws ApiException;

    @ApiMethod(code = "if.finterface.getConfig", name = "根据ID获取对外接口config日志", paramStr = "configId", description = "")
    public IfConfig getConfig(Integer configId);

    @ApiMethod(code = "if.finterface.deleteConfig", name = "根据ID删除对外接口config日志", paramStr = "configId", description = "")
    public void deleteConfig(Integer configId) throws ApiException;

    /**
     * The signature fixes no keys for the map, so the filters and paging values it carries are up
     * to the caller and the implementation.
     */
    @ApiMethod(code = "if.finterface.queryConfigPage", name = "对外接口config日志分页查询", paramStr = "map", description = "对外接口config日志分页查询")
    public QueryResult<IfConfig> queryConfigPage(Map<String, Object> map);

    @ApiMethod(code = "if.finterface.getConfigByCode", name = "根据code获取对外接口config日志", paramStr = "map", description = "根据code获取对外接口config日志")
    public IfConfig getConfigByCode(Map<String, Object> map);

    @ApiMethod(code = "if.finterface.delConfigByCode", name = "根据code删除对外接口config日志", paramStr = "map", description = "根据code删除对外接口config日志")
    public void delConfigByCode(Map<String, Object> map);

    /**
     * Declared without public, which is still implicitly public in an interface; its empty
     * paramStr matches the empty parameter list.
     */
    @ApiMethod(code = "if.finterface.queryConfigCache", name = "配置写缓存", paramStr = "", description = "配置写缓存")
    void queryConfigCache();
}
