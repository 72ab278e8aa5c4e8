package com.talvibex.laser.service.sub.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.sub.domain.SubChannelsendlistDomain;
import com.talvibex.laser.service.sub.domain.SubChannelsendlistbakDomain;
import com.talvibex.laser.service.sub.model.SubChannelsendlist;
import com.talvibex.laser.service.sub.model.SubChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * 订阅推送明细服务
 *
 */
@ApiService(id="subChannelsendlistService",name="订阅推送明细",description="订阅推送明细服务")
public interface SubChannelsendlistService extends BaseService{
    

    /**
     * 保存推送明细信息
     * @param subChannelsendlistDomain 推送明细信息对象
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsendlist.saveChannelsendlist", name="订阅推送明细新增", paramStr="subChannelsendlistDomain", description="订阅推送明细新增")
    public String saveChannelsendlist(SubChannelsendlistDomain subChannelsendlistDomain) throws ApiException;
    /**
     * 保存推送明细信息
     * @param subChannelsendlistDomainList 推送明细信息对象
     * @return 推送明细信息列表
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsendlist.saveChannelsendlistBatch", name="订阅推送明细批量新增", paramStr="subChannelsendlistDomainList", description="订阅推送明细批量新增")
	public List<SubChannelsendlist> saveChannelsendlistBatch(List<SubChannelsendlistDomain> subChannelsendlistDomainList) throws ApiException;

    /**
     * 根据ID修改修改推送明细状态
     * @param channelsendlistId 推送明细ID
     * @param dataState 目标状态
     * @param oldDataState 原始状态
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsendlist.updateChannelsendlistState", name="订阅推送明细状态更新ID", paramStr="channelsendlistId,dataState,oldDataState,map", description="订阅推送明细状态更新ID")
    public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据code修改推送明细状态
     * @param tenantCode 租户码
     * @param channelsendlistCode 推送明细代码
     * @param dataState 目标状态
     * @param oldDataState 原始状态
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsendlist.updateChannelsendlistStateByCode", name="订阅推送明细状态更新CODE", paramStr="tenantCode,channelsendlistCode,dataState,oldDataState,map", description="订阅推送明细状态更新CODE")
    public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改推送明细信息
     * @param subChannelsendlistDomain 推送明细信息对象
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsendlist.updateChannelsendlist", name="订阅推送明细修改", paramStr="subChannelsendlistDomain", description="订阅推送明细修改")
    public void updateChannelsendlist(SubChannelsendlistDomain subChannelsendlistDomain) throws ApiException;

    /**
     * 根据推送明细ID获取推送明细信息
     * @param channelsendlistId 推送明细ID
     * @return 推送明细信息对象
     */
    @ApiMethod(code="sub.channelsendlist.getChannelsendlist", name="根据ID获取订阅推送明细", paramStr="channelsendlistId", description="根据ID获取订阅推送明细")
    public SubChannelsendlist getChannelsendlist(Integer channelsendlistId);

    /**
      * 根据推送明细ID删除推送明细信息
      * @param channelsendlistId 推送明细ID
     */
    @ApiMethod(code="sub.channelsendlist.deleteChannelsendlist", name="根据ID删除订阅推送明细", paramStr="channelsendlistId", description="根据ID删除订阅推送明细")
    public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException;

    /**
     * 查询推送明细信息
     * @param map 请求参数
     * @return 推送明细信息列表
     */
    @ApiMethod(code="sub.channelsendlist.queryChannelsendlistPage", name="订阅推送明细分页查询", paramStr="map", description="订阅推送明细分页查询")
    public QueryResult<SubChannelsendlist> queryChannelsendlistPage(Map<String, Object> map);

    /**
     * 根据code获取推送明细信息
     * @param tenantCode 租户码
     * @param channelsendlistCode 推送明细代码
     * @return 推送明细信息对象
     */
    @ApiMethod(code="sub.channelsendlist.getChannelsendlistByCode", name="根据code获取订阅推送明细", paramStr="tenantCode,channelsendlistCode", description="根据code获取订阅推送明细")
    public SubChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除推送明细信息
     * @param tenantCode 租户码
     * @param channelsendlistCode 推送明细代码
     */
    @ApiMethod(code="sub.channelsendlist.deleteChannelsendlistByCode", name="根据code删除订阅推送明细", paramStr="tenantCode,channelsendlistCode", description="根据code删除订阅推送明细")
    public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    
    /**
     * 保存推送明细bak信息
     * @param subChannelsendlistbakDomain 推送明细bak信息对象
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsendlist.saveChannelsendlistbak", name="订阅推送明细新增", paramStr="subChannelsendlistbakDomain", description="订阅推送明细新增")
    public String saveChannelsendlistbak(SubChannelsendlistbakDomain subChannelsendlistbakDomain) throws ApiException;
    /**
     * 保存推送明细bak信息
     * @param subChannelsendlistbakDomainList 推送明细bak信息对象
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsendlist.saveChannelsendlistbakBatch", name="订阅推送明细批量新增", paramStr="subChannelsendlistbakDomainList", description="订阅推送明细批量新增")
	public String saveChannelsendlistbakBatch(List<SubChannelsendlistbakDomain> subChannelsendlistbakDomainList) throws ApiException;

    /**
     * 根据ID修改修改推送明细bak状态
     * @param channelsendlistbakId 推送明细bakID
     * @param dataState 目标状态
     * @param oldDataState 原始状态
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsendlist.updateChannelsendlistbakState", name="订阅推送明细状态更新ID", paramStr="channelsendlistbakId,dataState,oldDataState,map", description="订阅推送明细状态更新ID")
    public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 根据code修改推送明细bak状态
     * @param tenantCode 租户码
     * @param channelsendlistbakCode 推送明细bak代码
     * @param dataState 目标状态
     * @param oldDataState 原始状态
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsendlist.updateChannelsendlistbakStateByCode", name="订阅推送明细状态更新CODE", paramStr="tenantCode,channelsendlistCode,dataState,oldDataState,map", description="订阅推送明细状态更新CODE")
    public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistbakCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 修改推送明细bak信息
     * @param subChannelsendlistbakDomain 推送明细bak信息对象
     * @throws ApiException
     */
    @ApiMethod(code="sub.channelsendlist.updateChannelsendlistbak", name="订阅推送明细修改", paramStr="subChannelsendlistbakDomain", description="订阅推送明细修改")
    public void updateChannelsendlistbak(SubChannelsendlistbakDomain subChannelsendlistbakDomain) throws ApiException;

    /**
     * 根据推送明细bakID获取推送明细bak信息
     * @param channelsendlistbakId 推送明细bakID
     * @return 推送明细bak信息对象
     */
    @ApiMethod(code="sub.channelsendlist.getChannelsendlistbak", name="根据ID获取订阅推送明细", paramStr="channelsendlistbakId", description="根据ID获取订阅推送明细")
    public SubChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);

    /**
      * 根据推送明细bakID删除推送明细bak信息
      * @param channelsendlistbakId 推送明细bakID
     */
    @ApiMethod(code="sub.channelsendlist.deleteChannelsendlistbak", name="根据ID删除订阅推送明细", paramStr="channelsendlistbakId", description="根据ID删除订阅推送明细")
    public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException;

    /**
     * 查询推送明细bak信息
     * @param map 请求参数
     * @return 推送明细bak信息列表
     */
    @ApiMethod(code="sub.channelsendlist.queryChannelsendlistbakPage", name="订阅推送明细分页查询", paramStr="map", description="订阅推送明细分页查询")
    public QueryResult<SubChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> map);

    /**
     * 根据code获取推送明细bak信息
     * @param tenantCode 租户码
     * @param channelsendlistbakCode 推送明细bak代码
     * @return 推送明细bak信息对象
     */
    @ApiMethod(code="sub.channelsendlist.getChannelsendlistbakByCode", name="根据code获取订阅推送明细", paramStr="tenantCode,channelsendlistCode", description="根据code获取订阅推送明细")
    public SubChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistbakCode) throws ApiException;

    /**
     * 根据code删除推送明细bak信息
     * @param tenantCode 租户码
     * @param channelsendlistbakCode 推送明细bak代码
     */
    @ApiMethod(code="sub.channelsendlist.deleteChannelsendlistbakByCode", name="根据code删除订阅推送明细", paramStr="tenantCode,channelsendlistCode", description="根据code删除订阅推送明细")
    public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistbakCode) throws ApiException;

    /**
     * 根据推送信息推送数据
     * */
    @ApiMethod(code="sub.channelsendlist.saveApiSendChannelsendlist", name="推送数据", paramStr="subChannelsendlist", description="推送数据")
    public boolean saveApiSendChannelsendlist(SubChannelsendlist subChannelsendlist)throws ApiException;

    /**
     * 加载db
     * */
    @ApiMethod(code="sub.channelsendlist.loadSendChannelsendlistProcess", name="加载db", paramStr="", description="加载db")
    public void loadSendChannelsendlistProcess();
}
