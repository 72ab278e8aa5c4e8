package com.talvibex.laser.service.distribution.service;

import com.talvibex.laser.service.distribution.domain.DisChannelConfigDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelDomain;
import com.talvibex.laser.service.distribution.domain.DisChannelPlistDomain;
import com.talvibex.laser.service.distribution.model.DisChannel;
import com.talvibex.laser.service.distribution.model.DisChannelConfig;
import com.talvibex.laser.service.distribution.model.DisChannelsend;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道定义服务
 *
 */
@ApiService(id = "disChannelService", name = "渠道定义", description = "渠道定义服务")
public interface DisChannelService extends BaseService {

    /**
     * 保存渠道定义
     * （单条）
     *
     * @param disChannelDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.channel.saveChannel", name = "渠道定义新增", paramStr = "disChannelDomain", description = "渠道定义新增")
    String saveChannel(DisChannelDomain disChannelDomain) throws ApiException;

    /**
     * 保存渠道定义
     * （多条）
     *
     * @param disChannelDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.channel.saveChannelBatch", name = "渠道定义批量新增", paramStr = "disChannelDomainList", description = "渠道定义批量新增")
    List<DisChannelsend> saveChannelBatch(List<DisChannelDomain> disChannelDomainList) throws ApiException;

    /**
     * 根据ID修改渠道定义状态
     *
     * @param channelId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "dis.channel.updateChannelState", name = "渠道定义状态更新ID", paramStr = "channelId,dataState,oldDataState", description = "渠道定义状态更新ID")
    void updateChannelState(Integer channelId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据渠道定义code修改渠道定义状态
     *
     * @param tenantCode
     * @param channelCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "dis.channel.updateChannelStateByCode", name = "渠道定义状态更新CODE", paramStr = "tenantCode,channelCode,dataState,oldDataState", description = "渠道定义状态更新CODE")
    void updateChannelStateByCode(String tenantCode, String channelCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新渠道定义信息
     *
     * @param disChannelDomain
     */
    @ApiMethod(code = "dis.channel.updateChannel", name = "渠道定义修改", paramStr = "disChannelDomain", description = "渠道定义修改")
    void updateChannel(DisChannelDomain disChannelDomain) throws ApiException;

    /**
     * 根据ID查询渠道定义信息
     *
     * @param channelId
     * @return
     */
    @ApiMethod(code = "dis.channel.getChannel", name = "根据ID获取渠道定义", paramStr = "channelId", description = "根据ID获取渠道定义")
    DisChannel getChannel(Integer channelId);


    /**
     * 删除渠道定义信息
     *
     * @param channelId
     */
    @ApiMethod(code = "dis.channel.deleteChannel", name = "根据ID删除渠道定义", paramStr = "channelId", description = "根据ID删除渠道定义")
    void deleteChannel(Integer channelId) throws ApiException;

    /**
     * 查询渠道定义
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "dis.channel.queryChannelPage", name = "渠道定义分页查询", paramStr = "map", description = "渠道定义分页查询")
    QueryResult<DisChannel> queryChannelPage(Map<String, Object> map);

    /**
     * 根据code查询渠道定义信息
     *
     * @param tenantCode
     * @param channelCode
     * @return
     */
    @ApiMethod(code = "dis.channel.getChannelByCode", name = "根据code获取渠道定义", paramStr = "tenantCode,channelCode", description = "根据code获取渠道定义")
    DisChannel getChannelByCode(String tenantCode, String channelCode) throws ApiException;

    /**
     * 根据code删除渠道定义信息
     *
     * @param tenantCode
     * @param channelCode
     */
    @ApiMethod(code = "dis.channel.deleteChannelByCode", name = "根据code删除渠道定义", paramStr = "tenantCode,channelCode", description = "根据code删除渠道定义")
    void deleteChannelByCode(String tenantCode, String channelCode) throws ApiException;

    /**
     * 保存渠道定义配置
     * （单条）
     *
     * @param disChannelConfigDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.channel.saveChannelConfig", name = "渠道定义配置新增", paramStr = "disChannelConfigDomain", description = "渠道定义配置新增")
    String saveChannelConfig(DisChannelConfigDomain disChannelConfigDomain) throws ApiException;

    /**
     * 保存渠道定义配置
     * （多条）
     *
     * @param disChannelConfigDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "dis.channel.saveChannelConfigBatch", name = "渠道定义配置批量新增", paramStr = "disChannelConfigDomainList", description = "渠道定义配置批量新增")
    String saveChannelConfigBatch(List<DisChannelConfigDomain> disChannelConfigDomainList) throws ApiException;

    /**
     * 根据ID修改渠道定义配置状态
     *
     * @param channelConfigId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "dis.channel.updateChannelConfigState", name = "渠道定义配置状态更新ID", paramStr = "channelConfigId,dataState,oldDataState", description = "渠道定义配置状态更新ID")
    void updateChannelConfigState(Integer channelConfigId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 根据渠道定义配置code修改渠道定义配置状态
     *
     * @param tenantCode
     * @param channelConfigCode
     * @param dataState
     * @param oldDataState
     */
    @ApiMethod(code = "dis.channel.updateChannelConfigStateByCode", name = "渠道定义配置状态更新CODE", paramStr = "tenantCode,channelConfigCode,dataState,oldDataState", description = "渠道定义配置状态更新CODE")
    void updateChannelConfigStateByCode(String tenantCode, String channelConfigCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 更新渠道定义配置信息
     *
     * @param disChannelConfigDomain
     */
    @ApiMethod(code = "dis.channel.updateChannelConfig", name = "渠道定义配置修改", paramStr = "disChannelConfigDomain", description = "渠道定义配置修改")
    void updateChannelConfig(DisChannelConfigDomain disChannelConfigDomain) throws ApiException;

    /**
     * 根据ID查询渠道定义配置信息
     *
     * @param channelConfigId
     * @return
     */
    @ApiMethod(code = "dis.channel.getChannelConfig", name = "根据ID获取渠道定义配置", paramStr = "channelConfigId", description = "根据ID获取渠道定义配置")
    DisChannelConfig getChannelConfig(Integer channelConfigId);


    /**
     * 删除渠道定义配置信息
     *
     * @param channelConfigId
     */
    @ApiMethod(code = "dis.channel.deleteChannelConfig", name = "根据ID删除渠道定义配置", paramStr = "channelConfigId", description = "根据ID删除渠道定义配置")
    void deleteChannelConfig(Integer channelConfigId) throws ApiException;

    /**
     * 查询渠道定义配置
     *
     * @param map
     * @return
     */
    @ApiMethod(code = "dis.channel.queryChannelConfigPage", name = "渠道定义配置分页查询", paramStr = "map", description = "渠道定义配置分页查询")
    QueryResult<DisChannelConfig> queryChannelConfigPage(Map<String, Object> map);

    /**
     * 根据code查询渠道定义配置信息
     *
     * @param tenantCode
     * @param channelConfigCode
     * @return
     */
    @ApiMethod(code = "dis.channel.getChannelConfigByCode", name = "根据code获取渠道定义配置", paramStr = "tenantCode,channelConfigCode", description = "根据code获取渠道定义配置")
    DisChannelConfig getChannelConfigByCode(String tenantCode, String channelConfigCode) throws ApiException;

    /**
     * 根据code删除渠道定义配置信息
     *
     * @param tenantCode
     * @param channelConfigCode
     */
    @ApiMethod(code = "dis.channel.deleteChannelConfigByCode", name = "根据code删除渠道定义配置", paramStr = "tenantCode,channelConfigCode", description = "根据code删除渠道定义配置")
    void deleteChannelConfigByCode(String tenantCode, String channelConfigCode) throws ApiException;

    /**
     * 加载渠道
     */
    @ApiMethod(code = "dis.channel.queryCompanyLoadCache", name = "加载渠道", paramStr = "", description = "加载渠道")
    void queryChannelLoadCache();

    /**
     * 更新渠道版本号
     *
     * @param channelCode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "dis.channel.updateChannelVer", name = "更新渠道版本号", paramStr = "channelCode,tenantCode", description = "更新渠道版本号")
    public Integer updateChannelVer(String channelCode, String tenantCode);

    /**
     * 查询渠道版本号
     *
     * @param channelCode
     * @param tenantCode
     * @return
     */
    @ApiMethod(code = "dis.channel.getChannelVer", name = "查询渠道版本号", paramStr = "channelCode,tenantCode", description = "查询渠道版本号")
    public Integer getChannelVer(String channelCode, String tenantCode);

    /**
     * 修改渠道信息根据参数
     */
    @ApiMethod(code = "dis.channel.updateChannelByCode", name = "修改渠道信息根据参数", paramStr = "map", description = "修改渠道信息根据参数")
    void updateChannelByCode(Map<String, Object> map);

    /**
     * 保存渠道父
     */
    @ApiMethod(code = "dis.channel.saveChannelPlist", name = "保存渠道父", paramStr = "disChannel,disChannelPlistDomain", description = "保存渠道父")
    public void saveChannelPlist(DisChannel disChannel, DisChannelPlistDomain disChannelPlistDomain);
    /**
     * jdvopJob初始化
     */
    @ApiMethod(code = "dis.channel.queryJdVopJobInit", name = "jdvopJob初始化", paramStr = "", description = "")
    public  void  queryJdVopJobInit();

}
