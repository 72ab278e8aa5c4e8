/*
 * Declares the remote operations for channels and their configuration records, each tagged with
 * @ApiMethod so that it is published under a dotted code with a display name and its parameter
 * names. The interface holds no logic; behaviour lives in an implementing class. Channels and
 * configs can each be reached by numeric id or by the pair of tenant code and channel or config
 * code, and paged queries take a free-form Map of criteria. Methods declared with throws
 * ApiException report failures through that exception; the rest declare none.
 */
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
 * The id registers this interface under that service name; name and description are display
 * labels.
 */
@ApiService(id = "disChannelService", name = "渠道定义", description = "渠道定义服务" )
public interface DisChannelService extends BaseService {

    /**
     * paramStr spells out the parameter names in the same order as the signature, here just the
     * one domain object; each method below follows this pattern.
     */
    @ApiMethod(code = "dis.channel.saveChannel", name = "渠道定义新增", paramStr = "disChannelDomain", description = "渠道定义新增")
    public String saveChannel(DisChannelDomain disChannelDomain) throws ApiException;

    /**
     * Batch save returns a list of DisChannelsend objects, whereas the config batch save below
     * returns a single String.
     */
    @ApiMethod(code = "dis.channel.saveChannelBatch", name = "渠道定义批量新增", paramStr = "disChannelDomainList", description = "渠道定义批量新增")
    public List<DisChannelsend> saveChannelBatch(List<DisChannelDomain> disChannelDomainList) throws ApiException;

    /**
     * Takes the channel id first, then dataState, then oldDataState, matching the paramStr order.
     */
    @ApiMethod(code = "dis.channel.updateChannelState", name = "渠道定义状态更新ID", paramStr = "channelId,dataState,oldDataState", description = "渠道定义状态更新ID")
    public void updateChannelState(Integer channelId, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * The by-code variant needs both tenantCode and channelCode, tenant first, to pick the
     * channel.
     */
    @ApiMethod(code = "dis.channel.updateChannelStateByCode", name = "渠道定义状态更新CODE", paramStr = "tenantCode,channelCode,dataState,oldDataState", description = "渠道定义状态更新CODE")
    public void updateChannelStateByCode(String tenantCode, String channelCode, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "dis.channel.updateChannel", name = "渠道定义修改", paramStr = "disChannelDomain", description = "渠道定义修改")
    public void updateChannel(DisChannelDomain disChannelDomain) throws ApiException;

    /**
     * Declares no ApiException, unlike the save and update methods, so callers need not handle it
     * for this lookup.
     */
    @ApiMethod(code = "dis.channel.getChannel", name = "根据ID获取渠道定义", paramStr = "channelId", description = "根据ID获取渠道定义")
    public DisChannel getChannel(Integer channelId);

    @ApiMethod(code = "dis.channel.deleteChannel", name = "根据ID删除渠道定义", paramStr = "channelId", description = "根据ID删除渠道定义")
    public void deleteChannel(Integer channelId) throws ApiException;

    /**
     * Filter and paging criteria arrive as an untyped Map, so the accepted keys are set by the
     * implementation, not by this signature.
     */
    @ApiMethod(code = "dis.channel.queryChannelPage", name = "渠道定义分页查询", paramStr = "map", description = "渠道定义分页查询")
    public QueryResult<DisChannel> queryChannelPage(Map<String, Object> map);

    /**
     * Argument order here is tenantCode then channelCode; updateChannelVer and getChannelVer
     * further down take channelCode first.
     */
    @ApiMethod(code = "dis.channel.getChannelByCode", name = "根据code获取渠道定义", paramStr = "tenantCode,channelCode", description = "根据code获取渠道定义")
    public DisChannel getChannelByCode(String tenantCode, String channelCode)throws ApiException;

    @ApiMethod(code = "dis.channel.deleteChannelByCode", name = "根据code删除渠道定义", paramStr = "tenantCode,channelCode", description = "根据code删除渠道定义")
    public void deleteChannelByCode(String tenantCode, String channelCode)throws ApiException;

    @ApiMethod(code = "dis.channel.saveChannelConfig", name = "渠道定义配置新增", paramStr = "disChannelConfigDomain", description = "渠道定义配置新增")
    public String saveChannelConfig(DisChannelConfigDomain disChannelConfigDomain) throws ApiException;

    @ApiMethod(code = "dis.channel.saveChannelConfigBatch", name = "渠道定义配置批量新增", paramStr = "disChannelConfigDomainList", description = "渠道定义配置批量新增")
    public String saveChannelConfigBatch(List<DisChannelConfigDomain> disChannelConfigDomainList) throws ApiException;

    @ApiMethod(code = "dis.channel.updateChannelConfigState", name = "渠道定义配置状态更新ID", paramStr = "channelConfigId,dataState,oldDataState", description = "渠道定义配置状态更新ID")
    public void updateChannelConfigState(Integer channelConfigId, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "dis.channel.updateChannelConfigStateByCode", name = "渠道定义配置状态更新CODE", paramStr = "tenantCode,channelConfigCode,dataState,oldDataState", description = "渠道定义配置状态更新CODE")
    public void updateChannelConfigStateByCode(String tenantCode, String channelConfigCode, Integer dataState, Integer oldDataState) throws ApiException;

    @ApiMethod(code = "dis.channel.updateChannelConfig", name = "渠道定义配置修改", paramStr = "disChannelConfigDomain", description = "渠道定义配置修改")
    public void updateChannelConfig(DisChannelConfigDomain disChannelConfigDomain) throws ApiException;

    @ApiMethod(code = "dis.channel.getChannelConfig", name = "根据ID获取渠道定义配置", paramStr = "channelConfigId", description = "根据ID获取渠道定义配置")
    public DisChannelConfig getChannelConfig(Integer channelConfigId);

    @ApiMethod(code = "dis.channel.deleteChannelConfig", name = "根据ID删除渠道定义配置", paramStr = "channelConfigId", description = "根据ID删除渠道定义配置")
    public void deleteChannelConfig(Integer channelConfigId) throws ApiException;

    @ApiMethod(code = "dis.channel.queryChannelConfigPage", name = "渠道定义配置分页查询", paramStr = "map", description = "渠道定义配置分页查询")
    public QueryResult<DisChannelConfig> queryChannelConfigPage(Map<String, Object> map);

    @ApiMethod(code = "dis.channel.getChannelConfigByCode", name = "根据code获取渠道定义配置", paramStr = "tenantCode,channelConfigCode", description = "根据code获取渠道定义配置")
    public DisChannelConfig getChannelConfigByCode(String tenantCode, String channelConfigCode)throws ApiException;

    @ApiMethod(code = "dis.channel.deleteChannelConfigByCode", name = "根据code删除渠道定义配置", paramStr = "tenantCode,channelConfigCode", description = "根据code删除渠道定义配置")
    public void deleteChannelConfigByCode(String tenantCode, String channelConfigCode)throws ApiException;

    /**
     * The registered code reads dis.channel.queryCompanyLoadCache rather than a name built from
     * the method, so anyone looking this operation up by code must use that string.
     */
    @ApiMethod(code = "dis.channel.queryCompanyLoadCache", name = "加载渠道", paramStr = "", description = "加载渠道")
    public void queryChannelLoadCache();

    /**
     * Both version methods take channelCode before tenantCode, the reverse of the by-code lookups
     * above. Because both are String, swapping them compiles and silently passes each value in the
     * other's place.
     */
    @ApiMethod(code = "dis.channel.updateChannelVer", name = "更新渠道版本号", paramStr = "channelCode,tenantCode", description = "更新渠道版本号")
    public Integer updateChannelVer(String channelCode,  String tenantCode);

    @ApiMethod(code = "dis.channel.getChannelVer", name = "查询渠道版本号", paramStr = "channelCode,tenantCode", description = "查询渠道版本号")
    public Integer getChannelVer(String channelCode,  String tenantCode);

    /**
     * Declares no exception and takes only a Map, so which fields are matched and which are
     * changed is defined by the implementation.
     */
    @ApiMethod(code = "dis.channel.updateChannelByCode", name = "修改渠道信息根据参数", paramStr = "map", description = "修改渠道信息根据参数")
    public void updateChannelByCode(Map<String, Object> map);

    /**
     * Takes a DisChannel model object alongside a domain object, unlike the other save methods,
     * which take only domain objects.
     */
    @ApiMethod(code = "dis.channel.saveChannelPlist", name = "保存渠道父", paramStr = "disChannel,disChannelPlistDomain", description = "保存渠道父")
    public void saveChannelPlist(DisChannel disChannel, DisChannelPlistDomain disChannelPlistDomain);
    /**
     * No parameters and an empty description; the paramStr is empty to match.
     */
    @ApiMethod(code = "dis.channel.queryJdVopJobInit", name = "jdvopJob初始化", paramStr = "", description = "")
    public void queryJdVopJobInit();
    /**
     * Takes three Strings in the order channelOpcode, channelCode, tenantCode, so the compiler
     * does not catch arguments passed in the wrong order.
     */
    @ApiMethod(code = "dis.channel.updateChannelOpcode", name = "更新渠道业务号码", paramStr = "channelOpcode,channelCode,tenantCode", description = "更新渠道业务号码")
    public void updateChannelOpcode(String channelOpcode, String channelCode, String tenantCode) ;

}
