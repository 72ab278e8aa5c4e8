/*
 * Declares the remote contract for channel push records and their backup copies; the contract
 * holds signatures only, with no behaviour of its own. Both record kinds get the same operation
 * set: single and batch save, update, state change by numeric id or by tenant code plus record
 * code, fetch, delete and a paged query driven by a parameter map. State changes take the new
 * dataState, the oldDataState and an extra map. Three further operations cover sending: one takes
 * a single RebChannelsend and returns RebChannelsendList items, two take domain lists and return
 * saved RebChannelsend models, and autoSend takes no input and returns nothing.
 */
package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebChannelsendBakDomain;
import com.talvibex.laser.service.reb.domain.RebChannelsendDomain;
import com.talvibex.laser.service.reb.model.RebChannelsend;
import com.talvibex.laser.service.reb.model.RebChannelsendBak;
import com.talvibex.laser.service.reb.model.RebChannelsendList;

import java.util.List;
import java.util.Map;

/**
 * Registers the interface under the service id, and each method carries an API code under the
 * shared "reb.channelsend." prefix. Each paramStr lists that method's parameter names,
 * comma-separated, in declared order, and autoSend's is empty because it takes none. The backup
 * methods reuse the display names of the main ones, for example both saves are named 渠道信息推送流水服务新增,
 * so only the codes tell them apart. The by-id getters, both paged queries and autoSend declare no
 * ApiException, while every other method declares it.
 */
@ApiService(id = "rebChannelsendService", name = "渠道信息推送流水服务", description = "渠道信息推送流水服务服务")
public interface RebChannelsendService extends BaseService {

    /**
     * 渠道信息推送流水服务新增
     * @param rebChannelsendDomain
     * @return String
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.saveChannelsend", name = "渠道信息推送流水服务新增", paramStr = "rebChannelsendDomain", description = "渠道信息推送流水服务新增")
    public String saveChannelsend(RebChannelsendDomain rebChannelsendDomain) throws ApiException;

    /**
     * 渠道信息推送流水服务批量新增
     * @param rebChannelsendDomainList
     * @return String
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.saveChannelsendBatch", name = "渠道信息推送流水服务批量新增", paramStr = "rebChannelsendDomainList", description = "渠道信息推送流水服务批量新增")
    public String saveChannelsendBatch(List<RebChannelsendDomain> rebChannelsendDomainList) throws ApiException; 

    /**
     * 渠道信息推送流水服务修改
     * @param rebChannelsendDomain
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.updateChannelsend", name = "渠道信息推送流水服务修改", paramStr = "rebChannelsendDomain", description = "渠道信息推送流水服务修改")
    public void updateChannelsend(RebChannelsendDomain rebChannelsendDomain) throws ApiException;



    /**
     * 渠道信息推送流水服务状态更新ID
     * @param channelsendId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.updateChannelsendState", name = "渠道信息推送流水服务状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新ID")
    public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    /**
     * 渠道数据发送批量新增
     * @param rebChannelsendDomainList
     * @return List
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.saveChannelsendsBatch", name = "渠道数据发送批量新增", paramStr = "rebChannelsendDomainList", description = "渠道数据发送批量新增")
    public List<RebChannelsend> saveChannelsendsBatch(List<RebChannelsendDomain> rebChannelsendDomainList) throws ApiException; 
    
    
	/**
     * 渠道信息推送流水服务状态更新CODE
     * @param tenantCode
     * @param channelsendCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.updateChannelsendStateByCode", name = "渠道信息推送流水服务状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新CODE")
    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    /**
     * 根据ID获取渠道信息推送流水服务
     * @param channelsendId
     * @return RebChannelsend
     */
    @ApiMethod(code = "reb.channelsend.getChannelsend", name = "根据ID获取渠道信息推送流水服务", paramStr = "channelsendId", description = "根据ID获取渠道信息推送流水服务")
    public RebChannelsend getChannelsend(Integer channelsendId);

    /**
     * 根据ID删除渠道信息推送流水服务
     * @param channelsendId
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.deleteChannelsend", name = "根据ID删除渠道信息推送流水服务", paramStr = "channelsendId", description = "根据ID删除渠道信息推送流水服务")
    public void deleteChannelsend(Integer channelsendId) throws ApiException;

    /**
     * 渠道信息推送流水服务分页查询
     * @param map
     * @return QueryResult<RebChannelsend>
     */
    @ApiMethod(code = "reb.channelsend.queryChannelsendPage", name = "渠道信息推送流水服务分页查询", paramStr = "map", description = "渠道信息推送流水服务分页查询")
    public QueryResult<RebChannelsend> queryChannelsendPage(Map<String, Object> map);
    
    /**
     * 根据code获取渠道信息推送流水服务
     * @param tenantCode
     * @param channelsendCode
     * @return RebChannelsend
     */
    @ApiMethod(code = "reb.channelsend.getChannelsendByCode", name = "根据code获取渠道信息推送流水服务", paramStr = "tenantCode,channelsendCode", description = "根据code获取渠道信息推送流水服务")
    public RebChannelsend getChannelsendByCode(String tenantCode, String channelsendCode)  throws ApiException;
    
    /**
     * 根据code删除渠道信息推送流水服务
     * @param tenantCode
     * @param channelsendCode
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.deleteChannelsendByCode", name = "根据code删除渠道信息推送流水服务", paramStr = "tenantCode,channelsendCode", description = "根据code删除渠道信息推送流水服务")
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

    /**
     * 渠道信息推送流水服务新增
     * @param rebChannelsendBakDomain
     * @return String
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.saveChannelsendBak", name = "渠道信息推送流水服务新增", paramStr = "rebChannelsendBakDomain", description = "渠道信息推送流水服务新增")
    public String saveChannelsendBak(RebChannelsendBakDomain rebChannelsendBakDomain) throws ApiException;

    /**
     * 渠道信息推送流水服务批量新增
     * @param rebChannelsendBakDomainList
     * @return String
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.saveChannelsendBakBatch", name = "渠道信息推送流水服务批量新增", paramStr = "rebChannelsendBakDomainList", description = "渠道信息推送流水服务批量新增")
    public String saveChannelsendBakBatch(List<RebChannelsendBakDomain> rebChannelsendBakDomainList)
        throws ApiException;

    /**
     * 渠道信息推送流水服务修改
     * @param rebChannelsendBakDomain
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.updateChannelsendBak", name = "渠道信息推送流水服务修改", paramStr = "rebChannelsendBakDomain", description = "渠道信息推送流水服务修改")
    public void updateChannelsendBak(RebChannelsendBakDomain rebChannelsendBakDomain) throws ApiException;

    /**
     * 渠道信息推送流水服务状态更新ID
     * @param channelsendBakId
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.updateChannelsendBakState", name = "渠道信息推送流水服务状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新ID")
    public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
	/**
     * 渠道信息推送流水服务状态更新CODE
     * @param tenantCode
     * @param channelsendBakCode
     * @param dataState
     * @param oldDataState
     * @param map
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.updateChannelsendBakStateByCode", name = "渠道信息推送流水服务状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "渠道信息推送流水服务状态更新CODE")
    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;
    
    /**
     * 根据ID获取渠道信息推送流水服务
     * @param channelsendBakId
     * @return RebChannelsendBak
     */
    @ApiMethod(code = "reb.channelsend.getChannelsendBak", name = "根据ID获取渠道信息推送流水服务", paramStr = "channelsendBakId", description = "根据ID获取渠道信息推送流水服务")
    public RebChannelsendBak getChannelsendBak(Integer channelsendBakId);

    /**
     * 根据ID删除渠道信息推送流水服务
     * @param channelsendBakId
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.deleteChannelsendBak", name = "根据ID删除渠道信息推送流水服务", paramStr = "channelsendBakId", description = "根据ID删除渠道信息推送流水服务")
    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;

    /**
     * 渠道信息推送流水服务分页查询
     * @param map
     * @return QueryResult<RebChannelsendBak>
     */
    @ApiMethod(code = "reb.channelsend.queryChannelsendBakPage", name = "渠道信息推送流水服务分页查询", paramStr = "map", description = "渠道信息推送流水服务分页查询")
    public QueryResult<RebChannelsendBak> queryChannelsendBakPage(Map<String, Object> map);
    
    /**
     * 根据code获取渠道信息推送流水服务
     * @param tenantCode
     * @param channelsendBakCode
     * @return RebChannelsendBak
     */
    @ApiMethod(code = "reb.channelsend.getChannelsendBakByCode", name = "根据code获取渠道信息推送流水服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取渠道信息推送流水服务")
    public RebChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode)  throws ApiException;
    
    /**
     * 根据code删除渠道信息推送流水服务
     * @param tenantCode
     * @param channelsendBakCode
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.deleteChannelsendBakByCode", name = "根据code删除渠道信息推送流水服务", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除渠道信息推送流水服务")
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;
    
    
    /**
     * 发送数据
     * @param rebChannelsend
     * @return List
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.saveSendRebChannelsend", name = "发送数据", paramStr = "rebChannelsend", description = "发送数据")
	public List<RebChannelsendList> saveSendRebChannelsend(RebChannelsend rebChannelsend) throws ApiException;
    
    /**
     * 渠道数据发送批量新增
     * @param rebChannelsendDomainList
     * @return List
     * @throws ApiException 
     */
    @ApiMethod(code = "reb.channelsend.saveSendRebChannelsendBatch", name = "渠道数据发送批量新增", paramStr = "rebChannelsendDomainList", description = "渠道数据发送批量新增")
    public List<RebChannelsend> saveSendRebChannelsendBatch(List<RebChannelsendDomain> rebChannelsendDomainList) throws ApiException; 
    
    /**
     * 发送数据
     */
    @ApiMethod(code = "reb.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
	public void autoSend();

}
