package com.talvibex.laser.service.evaluate.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.evaluate.domain.ResConfigDomain;
import com.talvibex.laser.service.evaluate.enums.ResConfigKey;
import com.talvibex.laser.service.evaluate.model.ResConfig;

import java.util.Map;

/**
 * <p>
 * 评论配置服务接口
 * </p>
 *
 */
@ApiService(id = "resConfigService", name = "评论配置服务", description = "评论配置服务服务")
public interface ResConfigService extends BaseService {

    /**
     * 评论配置服务新增
     *
     * @param resConfigDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "res.resConfig.saveConfig", name = "评论配置服务新增", paramStr = "resConfigDomain", description = "评论配置服务新增")
    String saveConfig(ResConfigDomain resConfigDomain) throws ApiException;

    /**
     * 评论配置服务状态更新
     *
     * @param configId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "res.resConfig.updateConfigState", name = "评论配置服务状态更新", paramStr = "configId,dataState,oldDataState", description = "评论配置服务状态更新")
    void updateConfigState(Integer configId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 评论配置服务修改
     *
     * @param resConfigDomain
     * @throws ApiException
     */
    @ApiMethod(code = "res.resConfig.updateConfig", name = "评论配置服务修改", paramStr = "resConfigDomain", description = "评论配置服务修改")
    void updateConfig(ResConfigDomain resConfigDomain) throws ApiException;

    /**
     * 根据ID获取评论配置服务
     *
     * @param configId
     * @return
     */
    @ApiMethod(code = "res.resConfig.getConfig", name = "根据ID获取评论配置服务", paramStr = "configId", description = "根据ID获取评论配置服务")
    ResConfig getConfig(Integer configId);

    /**
     * 根据ID删除评论配置服务
     *
     * @param configId
     * @throws ApiException
     */
    @ApiMethod(code = "res.resConfig.deleteConfig", name = "根据ID删除评论配置服务", paramStr = "configId", description = "根据ID删除评论配置服务")
    void deleteConfig(Integer configId) throws ApiException;

    /**
     * 评论配置服务分页查询
     *
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "res.resConfig.queryConfigPage", name = "评论配置服务分页查询", paramStr = "map", description = "评论配置服务分页查询")
    public QueryResult<ResConfig> queryConfigPage(Map<String, Object> paramMap);

    /**
     * 根据code获取评论配置服务
     *
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "res.resConfig.getConfigByCode", name = "根据code获取评论配置服务", paramStr = "map", description = "根据code获取评论配置服务")
    public ResConfig getConfigByCode(Map<String, Object> paramMap);

    /**
     * 根据code删除评论配置服务
     *
     * @param paramMap
     */
    @ApiMethod(code = "res.resConfig.deleteConfigByCode", name = "根据code删除评论配置服务", paramStr = "map", description = "根据code删除评论配置服务")
    public void deleteConfigByCode(Map<String, Object> paramMap);

    /**
     * 根据KEY获取或保存评论配置，获取不到时执行保存
     *
     * @param configKey  配置KEY
     * @param tenantCode 租户
     * @return String
     */
    @ApiMethod(code = "res.resConfig.saveGetConfigByKey", name = "根据KEY获取或保存评论配置", paramStr = "configKey,tenantCode", description = "根据KEY获取或保存评论配置，获取不到时执行保存")
    public String saveGetConfigByKey(ResConfigKey configKey, String tenantCode);
}
