package com.talvibex.laser.service.ia.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ia.domain.IaChannelsendBakDomain;
import com.talvibex.laser.service.ia.domain.IaChannelsendDomain;
import com.talvibex.laser.service.ia.model.IaChannelsend;
import com.talvibex.laser.service.ia.model.IaChannelsendBak;

import java.util.List;
import java.util.Map;

/**
 *  渠道数据发送接口
 *
 */
@ApiService(id = "iaChannelsendService", name = "渠道数据发送", description = "渠道数据发送服务")
public interface IaChannelsendService extends BaseService  {
    /**
     * 保存 渠道数据发送信息
     * @param iaChannelsendDomain
     * @return
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.saveChannelsend", name = "渠道数据发送新增", paramStr = "iaChannelsendDomain", description = "渠道数据发送新增")
    String saveChannelsend(IaChannelsendDomain iaChannelsendDomain) throws ApiException;

    /**
     * 保存 渠道数据发送信息s
     * @param iaChannelsendDomainList
     * @return
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.saveChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "iaChannelsendDomainList", description = "渠道数据发送批量新增")
    String saveChannelsendBatch(List<IaChannelsendDomain> iaChannelsendDomainList) throws ApiException;


    /**
     * 删除、修改数据状态 渠道数据发送信息
     * @param channelsendId
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.updateChannelsendState", name = "渠道数据发送状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道数据发送状态更新ID")
    void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 删除、修改数据状态 渠道数据发送信息
     * @param channelsendCode
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.updateChannelsendStateByCode", name = "渠道数据发送状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道数据发送状态更新CODE")
    void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新 渠道数据发送信息
     * @param iaChannelsendDomain
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.updateChannelsend", name = "渠道数据发送修改", paramStr = "iaChannelsendDomain", description = "渠道数据发送修改")
    void updateChannelsend(IaChannelsendDomain iaChannelsendDomain) throws ApiException;

    /**
     * 获取 渠道数据发送信息
     * @param channelsendId
     * @return
     */
    @ApiMethod(code = "ia.channelsend.getChannelsend", name = "根据ID获取渠道数据发送", paramStr = "channelsendId", description = "根据ID获取渠道数据发送")
    IaChannelsend getChannelsend(Integer channelsendId);
        

    /**
     * 删除 渠道数据发送信息
     * @param channelsendId
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.deleteChannelsend", name = "根据ID删除渠道数据发送", paramStr = "channelsendId", description = "根据ID删除渠道数据发送")
    void deleteChannelsend(Integer channelsendId) throws ApiException;
    /**
     * 获取 渠道数据发送分页信息
     * @param paramMap
     * @return
     */
    @SuppressWarnings("rawtypes")
	@ApiMethod(code = "ia.channelsend.queryChannelsendPage", name = "渠道数据发送分页查询", paramStr = "map", description = "渠道数据发送分页查询")
    public QueryResult<IaChannelsend> queryChannelsendPage(Map<String, Object> paramMap) ;
    
    /**
     * 获取 渠道数据发送code信息
     * @param channelsendCode
     * @return
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.getChannelsendByCode", name = "根据code获取渠道数据发送", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道数据发送")
    IaChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

    /**
     * 删除 渠道数据发送信息
     * @param channelsendCode
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.deleteChannelsendByCode", name = "根据code删除渠道数据发送", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道数据发送")
    void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;
    /**
     * 保存 渠道数据发送信息
     * @param iaChannelsendBakDomain
     * @return
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.saveChannelsendBak", name = "渠道数据发送新增", paramStr = "iaChannelsendBakDomain", description = "渠道数据发送新增")
    String saveChannelsendBak(IaChannelsendBakDomain iaChannelsendBakDomain) throws ApiException;

    /**
     * 保存 渠道数据发送信息s
     * @param iaChannelsendBakDomainList
     * @return
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.saveChannelsendBakBatch", name = "渠道数据发送批量新增", paramStr = "iaChannelsendBakDomainList", description = "渠道数据发送批量新增")
    String saveChannelsendBakBatch(List<IaChannelsendBakDomain> iaChannelsendBakDomainList) throws ApiException;


    /**
     * 删除、修改数据状态 渠道数据发送信息
     * @param channelsendBakId
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.updateChannelsendBakState", name = "渠道数据发送状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "渠道数据发送状态更新ID")
    void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 删除、修改数据状态 渠道数据发送信息
     * @param channelsendBakCode
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.updateChannelsendBakStateByCode", name = "渠道数据发送状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "渠道数据发送状态更新CODE")
    void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState,Map<String, Object> paramMap) throws ApiException;

    /**
     * 更新 渠道数据发送信息
     * @param iaChannelsendBakDomain
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.updateChannelsendBak", name = "渠道数据发送修改", paramStr = "iaChannelsendBakDomain", description = "渠道数据发送修改")
    void updateChannelsendBak(IaChannelsendBakDomain iaChannelsendBakDomain) throws ApiException;

    /**
     * 获取 渠道数据发送信息
     * @param channelsendBakId
     * @return
     */
    @ApiMethod(code = "ia.channelsend.getChannelsendBak", name = "根据ID获取渠道数据发送", paramStr = "channelsendBakId", description = "根据ID获取渠道数据发送")
    IaChannelsendBak getChannelsendBak(Integer channelsendBakId);
        

    /**
     * 删除 渠道数据发送信息
     * @param channelsendBakId
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.deleteChannelsendBak", name = "根据ID删除渠道数据发送", paramStr = "channelsendBakId", description = "根据ID删除渠道数据发送")
    void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;
    /**
     * 获取 渠道数据发送分页信息
     * @param paramMap
     * @return
     */
    @SuppressWarnings("rawtypes")
	@ApiMethod(code = "ia.channelsend.queryChannelsendBakPage", name = "渠道数据发送分页查询", paramStr = "map", description = "渠道数据发送分页查询")
    public QueryResult<IaChannelsendBak> queryChannelsendBakPage(Map<String, Object> paramMap) ;
    
    /**
     * 获取 渠道数据发送code信息
     * @param channelsendBakCode
     * @return
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.getChannelsendBakByCode", name = "根据code获取渠道数据发送", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取渠道数据发送")
    IaChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    /**
     * 删除 渠道数据发送信息
     * @param channelsendBakCode
     * @throws ApiException 
     */
    @ApiMethod(code = "ia.channelsend.deleteChannelsendBakByCode", name = "根据code删除渠道数据发送", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除渠道数据发送")
    void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

}
