package com.talvibex.laser.service.em.service;

import com.talvibex.laser.service.em.domain.EmChannelSendApiConfDomain;
import com.talvibex.laser.service.em.model.EmChannelSendApiConf;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 *
 * EmChannelSendApiConfService接口
 *
 */
@ApiService(id="emChannelSendApiConfService",name="渠道信息推送流水服务条件",description="渠道信息推送流水服务条件服务")
public interface EmChannelSendApiConfService extends BaseService {


    /**
    * 保存渠道信息推送流水服务条件信息
    * 
    * @param emChannelSendApiConfDomain
    * @return String
    */
    @ApiMethod(code = "evm.channelSendApiConf.saveChannelSendApiConf", name = "渠道信息推送流水服务条件新增", paramStr = "emChannelSendApiConfDomain", description = "渠道信息推送流水服务条件新增")
    String saveChannelSendApiConf(EmChannelSendApiConfDomain emChannelSendApiConfDomain) throws ApiException;

    /**
    * 批量保存渠道信息推送流水服务条件信息
    * 
    * @param emChannelSendApiConfDomainList
    * @return String
    */
    @ApiMethod(code = "evm.channelSendApiConf.saveChannelSendApiConfBatch", name = "渠道信息推送流水服务条件批量新增", paramStr = "emChannelSendApiConfDomainList", description = "渠道信息推送流水服务条件批量新增")
    String saveChannelSendApiConfBatch(List<EmChannelSendApiConfDomain> emChannelSendApiConfDomainList) throws ApiException;



    /**
    * 修改渠道信息推送流水服务条件信息状态
    * 
    * @param channelSendApiConfId,dataState,oldDataState
    * @return void
    */
    @ApiMethod(code="evm.channelSendApiConf.updateChannelSendApiConfState",name="渠道信息推送流水服务条件状态更新ID",paramStr="channelSendApiConfId,dataState,oldDataState,map",description="渠道信息推送流水服务条件状态更新ID")
    void updateChannelSendApiConfState(Integer channelSendApiConfId, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;

    /**
    * 根据编码修改渠道信息推送流水服务条件信息状态
    * 
    * @param tenantCode,channelSendApiConfCode,dataState,oldDataState
    * @return void
    */
    @ApiMethod(code="evm.channelSendApiConf.updateChannelSendApiConfStateByCode",name="渠道信息推送流水服务条件状态更新CODE",paramStr="tenantCode,channelSendApiConfCode,dataState,oldDataState,map",description="渠道信息推送流水服务条件状态更新CODE")
    void updateChannelSendApiConfStateByCode(String tenantCode, String channelSendApiConfCode, Integer dataState, Integer oldDataState, Map<String,Object> paramMap) throws ApiException;


    /**
    * 更新渠道信息推送流水服务条件信息
    * 
    * @param emChannelSendApiConfDomain
    * @return void
    */
    @ApiMethod(code = "evm.channelSendApiConf.updateChannelSendApiConf", name = "渠道信息推送流水服务条件修改", paramStr = "emChannelSendApiConfDomain", description = "渠道信息推送流水服务条件修改")
    void updateChannelSendApiConf(EmChannelSendApiConfDomain emChannelSendApiConfDomain) throws ApiException;

    /**
    * 根据渠道信息推送流水服务条件ID获取渠道信息推送流水服务条件信息
    * 
    * @param channelSendApiConfId
    * @return EmChannelSendApiConf
    */
    @ApiMethod(code="evm.channelSendApiConf.getChannelSendApiConf",name="根据ID获取渠道信息推送流水服务条件",paramStr="channelSendApiConfId",description="根据ID获取渠道信息推送流水服务条件")
    public EmChannelSendApiConf getChannelSendApiConf(Integer channelSendApiConfId);

    /**
    * 根据渠道信息推送流水服务条件ID删除渠道信息推送流水服务条件信息
    * 
    * @param channelSendApiConfId
    * @return void
    */
    @ApiMethod(code="evm.channelSendApiConf.deleteChannelSendApiConf",name="根据ID删除渠道信息推送流水服务条件",paramStr="channelSendApiConfId",description="根据ID删除渠道信息推送流水服务条件")
    void deleteChannelSendApiConf(Integer channelSendApiConfId) throws ApiException;

    /**
    * 查询渠道信息推送流水服务条件信息列表
    * 
    * @param paramMap
    * @return QueryResult<EmChannelSendApiConf>
    */
    @ApiMethod(code="evm.channelSendApiConf.queryChannelSendApiConfPage",name="渠道信息推送流水服务条件分页查询",paramStr="map",description="渠道信息推送流水服务条件分页查询")
    public QueryResult<EmChannelSendApiConf> queryChannelSendApiConfPage(Map<String,Object> paramMap);

    /**
    * 根据渠道信息推送流水服务条件CODE获取渠道信息推送流水服务条件信息
    * 
    * @param tenantCode, channelSendApiConfCode
    * @return EmChannelSendApiConf
    */
    @ApiMethod(code="evm.channelSendApiConf.getChannelSendApiConfByCode",name="根据code获取渠道信息推送流水服务条件",paramStr="tenantCode,channelSendApiConfCode",description="根据code获取渠道信息推送流水服务条件")
    public EmChannelSendApiConf getChannelSendApiConfByCode(String tenantCode,String channelSendApiConfCode) throws ApiException;

    /**
    * 根据渠道信息推送流水服务条件CODE删除渠道信息推送流水服务条件信息
    * 
    * @param tenantCode, channelSendApiConfCode
    * @return void
    */
    @ApiMethod(code="evm.channelSendApiConf.deleteChannelSendApiConfByCode",name="根据code删除渠道信息推送流水服务条件",paramStr="tenantCode,channelSendApiConfCode",description="根据code删除渠道信息推送流水服务条件")
    public void deleteChannelSendApiConfByCode(String tenantCode,String channelSendApiConfCode)  throws ApiException;


}
