package com.talvibex.laser.service.sub.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sub.domain.SubChannelsendBakDomain;
import com.talvibex.laser.service.sub.domain.SubChannelsendDomain;
import com.talvibex.laser.service.sub.model.SubChannelsend;
import com.talvibex.laser.service.sub.model.SubChannelsendBak;
import com.talvibex.laser.service.sub.model.SubChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * 订阅推送服务
 *
 */
@ApiService(id="subChannelsendService",name="订阅推送",description="订阅推送服务")
public interface SubChannelsendService extends BaseService{
    

    /**
     * 保存推送信息
     * @param subChannelsendDomain 推送信息对象
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsend.saveChannelsend", name="订阅推送新增", paramStr="subChannelsendDomain", description="订阅推送新增")
    public String saveChannelsend(SubChannelsendDomain subChannelsendDomain) throws ApiException;
    /**
     * 保存推送信息
     * @param subChannelsendDomainList 推送信息对象
     * @return 推送信息列表
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsend.saveChannelsendBatch", name="订阅推送批量新增", paramStr="subChannelsendDomainList", description="订阅推送批量新增")
	public List<SubChannelsend> saveChannelsendBatch(List<SubChannelsendDomain> subChannelsendDomainList) throws ApiException;

    /**
     * 根据ID修改修改推送状态
     * @param channelsendId 推送ID
     * @param dataState 目标状态
     * @param oldDataState 原始状态
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsend.updateChannelsendState", name="订阅推送状态更新ID", paramStr="channelsendId,dataState,oldDataState,map", description="订阅推送状态更新ID")
    public void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据code修改推送状态
     * @param tenantCode 租户码
     * @param channelsendCode 推送代码
     * @param dataState 目标状态
     * @param oldDataState 原始状态
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsend.updateChannelsendStateByCode", name="订阅推送状态更新CODE", paramStr="tenantCode,channelsendCode,dataState,oldDataState,map", description="订阅推送状态更新CODE")
    public void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改推送信息
     * @param subChannelsendDomain 推送信息对象
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsend.updateChannelsend", name="订阅推送修改", paramStr="subChannelsendDomain", description="订阅推送修改")
    public void updateChannelsend(SubChannelsendDomain subChannelsendDomain) throws ApiException;

    /**
     * 根据推送ID获取推送信息
     * @param channelsendId 推送ID
     * @return 推送信息对象
     */
    @ApiMethod(code="sub.channelsend.getChannelsend", name="根据ID获取订阅推送", paramStr="channelsendId", description="根据ID获取订阅推送")
    public SubChannelsend getChannelsend(Integer channelsendId);

    /**
      * 根据推送ID删除推送信息
      * @param channelsendId 推送ID
     */
    @ApiMethod(code="sub.channelsend.deleteChannelsend", name="根据ID删除订阅推送", paramStr="channelsendId", description="根据ID删除订阅推送")
    public void deleteChannelsend(Integer channelsendId) throws ApiException;

    /**
     * 查询推送信息
     * @param map 请求参数
     * @return 推送信息列表
     */
    @ApiMethod(code="sub.channelsend.queryChannelsendPage", name="订阅推送分页查询", paramStr="map", description="订阅推送分页查询")
    public QueryResult<SubChannelsend> queryChannelsendPage(Map<String, Object> map);

    /**
     * 根据code获取推送信息
     * @param tenantCode 租户码
     * @param channelsendCode 推送代码
     * @return 推送信息对象
     */
    @ApiMethod(code="sub.channelsend.getChannelsendByCode", name="根据code获取订阅推送", paramStr="tenantCode,channelsendCode", description="根据code获取订阅推送")
    public SubChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

    /**
     * 根据code删除推送信息
     * @param tenantCode 租户码
     * @param channelsendCode 推送代码
     */
    @ApiMethod(code="sub.channelsend.deleteChannelsendByCode", name="根据code删除订阅推送", paramStr="tenantCode,channelsendCode", description="根据code删除订阅推送")
    public void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

    
    /**
     * 保存推送备份信息
     * @param subChannelsendBakDomain 推送备份信息对象
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsend.saveChannelsendBak", name="订阅推送新增", paramStr="subChannelsendBakDomain", description="订阅推送新增")
    public String saveChannelsendBak(SubChannelsendBakDomain subChannelsendBakDomain) throws ApiException;
    /**
     * 保存推送备份信息
     * @param subChannelsendBakDomainList 推送备份信息对象
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsend.saveChannelsendBakBatch", name="订阅推送批量新增", paramStr="subChannelsendBakDomainList", description="订阅推送批量新增")
	public String saveChannelsendBakBatch(List<SubChannelsendBakDomain> subChannelsendBakDomainList) throws ApiException;

    /**
     * 根据ID修改修改推送备份状态
     * @param channelsendBakId 推送备份ID
     * @param dataState 目标状态
     * @param oldDataState 原始状态
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsend.updateChannelsendBakState", name="订阅推送状态更新ID", paramStr="channelsendBakId,dataState,oldDataState,map", description="订阅推送状态更新ID")
    public void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据code修改推送备份状态
     * @param tenantCode 租户码
     * @param channelsendBakCode 推送备份代码
     * @param dataState 目标状态
     * @param oldDataState 原始状态
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsend.updateChannelsendBakStateByCode", name="订阅推送状态更新CODE", paramStr="tenantCode,channelsendBakCode,dataState,oldDataState,map", description="订阅推送状态更新CODE")
    public void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改推送备份信息
     * @param subChannelsendBakDomain 推送备份信息对象
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsend.updateChannelsendBak", name="订阅推送修改", paramStr="subChannelsendBakDomain", description="订阅推送修改")
    public void updateChannelsendBak(SubChannelsendBakDomain subChannelsendBakDomain) throws ApiException;

    /**
     * 根据推送备份ID获取推送备份信息
     * @param channelsendBakId 推送备份ID
     * @return 推送备份信息对象
     */
    @ApiMethod(code="sub.channelsend.getChannelsendBak", name="根据ID获取订阅推送", paramStr="channelsendBakId", description="根据ID获取订阅推送")
    public SubChannelsendBak getChannelsendBak(Integer channelsendBakId);

    /**
      * 根据推送备份ID删除推送备份信息
      * @param channelsendBakId 推送备份ID
     */
    @ApiMethod(code="sub.channelsend.deleteChannelsendBak", name="根据ID删除订阅推送", paramStr="channelsendBakId", description="根据ID删除订阅推送")
    public void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;

    /**
     * 查询推送备份信息
     * @param map 请求参数
     * @return 推送备份信息列表
     */
    @ApiMethod(code="sub.channelsend.queryChannelsendBakPage", name="订阅推送分页查询", paramStr="map", description="订阅推送分页查询")
    public QueryResult<SubChannelsendBak> queryChannelsendBakPage(Map<String, Object> map);

    /**
     * 根据code获取推送备份信息
     * @param tenantCode 租户码
     * @param channelsendBakCode 推送备份代码
     * @return 推送备份信息对象
     */
    @ApiMethod(code="sub.channelsend.getChannelsendBakByCode", name="根据code获取订阅推送", paramStr="tenantCode,channelsendBakCode", description="根据code获取订阅推送")
    public SubChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    /**
     * 根据code删除推送备份信息
     * @param tenantCode 租户码
     * @param channelsendBakCode 推送备份代码
     */
    @ApiMethod(code="sub.channelsend.deleteChannelsendBakByCode", name="根据code删除订阅推送", paramStr="tenantCode,channelsendBakCode", description="根据code删除订阅推送")
    public void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    /**
     * 根据推送信息推送数据
     * */
    @ApiMethod(code="sub.channelsend.saveSendChannelsend", name="发送数据", paramStr="subChannelsend", description="发送数据")
    public List<SubChannelsendlist> saveSendChannelsend(SubChannelsend subChannelsend);

    /**
     * 定时发送数据
     * */
    @ApiMethod(code="sub.channelsend.autoSend", name="发送数据", paramStr="", description="发送数据")
    public void autoSend();
}
