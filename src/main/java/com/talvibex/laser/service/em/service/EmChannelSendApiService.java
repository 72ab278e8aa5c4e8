package com.talvibex.laser.service.em.service;

import com.talvibex.laser.service.em.domain.EmChannelSendApiDomain;
import com.talvibex.laser.service.em.model.EmChannelSendApi;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 *
 * EmChannelSendApiService接口
 *
 */
@ApiService(id="emChannelSendApiService",name="渠道信息推送流水服务Api",description="渠道信息推送流水服务Api服务")
public interface EmChannelSendApiService extends BaseService {


    /**
    * 保存渠道信息推送流水服务Api信息
    * 
    * @param emChannelSendApiDomain
    * @return String
    */
    @ApiMethod(code = "evm.channelSendApi.saveChannelsendApi", name = "渠道信息推送流水服务Api新增", paramStr = "emChannelSendApiDomain", description = "渠道信息推送流水服务Api新增")
    String saveChannelsendApi(EmChannelSendApiDomain emChannelSendApiDomain) throws ApiException;

    /**
    * 批量保存渠道信息推送流水服务Api信息
    * 
    * @param emChannelSendApiDomainList
    * @return String
    */
    @ApiMethod(code = "evm.channelSendApi.saveChannelsendApiBatch", name = "渠道信息推送流水服务Api批量新增", paramStr = "emChannelSendApiDomainList", description = "渠道信息推送流水服务Api批量新增")
    String saveChannelsendApiBatch(List<EmChannelSendApiDomain> emChannelSendApiDomainList) throws ApiException;



    /**
    * 修改渠道信息推送流水服务Api信息状态
    * 
    * @param channelsendApiId,dataState,oldDataState
    * @return void
    */
    @ApiMethod(code="evm.channelSendApi.updateChannelsendApiState",name="渠道信息推送流水服务Api状态更新ID",paramStr="channelsendApiId,dataState,oldDataState,map",description="渠道信息推送流水服务Api状态更新ID")
    void updateChannelsendApiState(Integer channelsendApiId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

    /**
    * 根据编码修改渠道信息推送流水服务Api信息状态
    * 
    * @param tenantCode,channelsendApiCode,dataState,oldDataState
    * @return void
    */
    @ApiMethod(code="evm.channelSendApi.updateChannelsendApiStateByCode",name="渠道信息推送流水服务Api状态更新CODE",paramStr="tenantCode,channelsendApiCode,dataState,oldDataState,map",description="渠道信息推送流水服务Api状态更新CODE")
    void updateChannelsendApiStateByCode(String tenantCode, String channelsendApiCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;


    /**
    * 更新渠道信息推送流水服务Api信息
    * 
    * @param emChannelSendApiDomain
    * @return void
    */
    @ApiMethod(code = "evm.channelSendApi.updateChannelsendApi", name = "渠道信息推送流水服务Api修改", paramStr = "emChannelSendApiDomain", description = "渠道信息推送流水服务Api修改")
    void updateChannelsendApi(EmChannelSendApiDomain emChannelSendApiDomain) throws ApiException;

    /**
    * 根据渠道信息推送流水服务ApiID获取渠道信息推送流水服务Api信息
    * 
    * @param channelsendApiId
    * @return EmChannelSendApi
    */
    @ApiMethod(code="evm.channelSendApi.getChannelsendApi",name="根据ID获取渠道信息推送流水服务Api",paramStr="channelsendApiId",description="根据ID获取渠道信息推送流水服务Api")
    public EmChannelSendApi getChannelsendApi(Integer channelsendApiId);

    /**
    * 根据渠道信息推送流水服务ApiID删除渠道信息推送流水服务Api信息
    * 
    * @param channelsendApiId
    * @return void
    */
    @ApiMethod(code="evm.channelSendApi.deleteChannelsendApi",name="根据ID删除渠道信息推送流水服务Api",paramStr="channelsendApiId",description="根据ID删除渠道信息推送流水服务Api")
    void deleteChannelsendApi(Integer channelsendApiId) throws ApiException;

    /**
    * 查询渠道信息推送流水服务Api信息列表
    * 
    * @param paramMap
    * @return QueryResult<EmChannelSendApi>
    */
    @ApiMethod(code="evm.channelSendApi.queryChannelsendApiPage",name="渠道信息推送流水服务Api分页查询",paramStr="map",description="渠道信息推送流水服务Api分页查询")
    public QueryResult<EmChannelSendApi> queryChannelsendApiPage(Map<String,Object> paramMap);

    /**
    * 根据渠道信息推送流水服务ApiCODE获取渠道信息推送流水服务Api信息
    * 
    * @param tenantCode, channelsendApiCode
    * @return EmChannelSendApi
    */
    @ApiMethod(code="evm.channelSendApi.getChannelsendApiByCode",name="根据code获取渠道信息推送流水服务Api",paramStr="tenantCode,channelsendApiCode",description="根据code获取渠道信息推送流水服务Api")
    public EmChannelSendApi getChannelsendApiByCode(String tenantCode,String channelsendApiCode)  throws ApiException;

    /**
    * 根据渠道信息推送流水服务ApiCODE删除渠道信息推送流水服务Api信息
    * 
    * @param tenantCode, channelsendApiCode
    * @return void
    */
    @ApiMethod(code="evm.channelSendApi.deleteChannelsendApiByCode",name="根据code删除渠道信息推送流水服务Api",paramStr="tenantCode,channelsendApiCode",description="根据code删除渠道信息推送流水服务Api")
    public void deleteChannelsendApiByCode(String tenantCode,String channelsendApiCode)  throws ApiException;


}
