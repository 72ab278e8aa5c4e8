package com.talvibex.laser.service.reb.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.reb.domain.RebChannelsendListBakDomain;
import com.talvibex.laser.service.reb.domain.RebChannelsendListDomain;
import com.talvibex.laser.service.reb.model.RebChannelsendList;
import com.talvibex.laser.service.reb.model.RebChannelsendListBak;

import java.util.List;
import java.util.Map;

/**
 *※※双渠道数据发送明细
 *系标 reb
 *类标 Channelsendlist
 *
*/
@ApiService(id="rebChannelsendListService", name ="渠道数据发送明细", description="渠道数据发送明细服务")
public interface RebChannelsendListService  extends BaseService{

    /**
     * 渠道数据发送明细新增
     * @param rebChannelsendListDomain
     */
    @ApiMethod(code = "reb.channelsendlist.saveChannelsendList", name = "渠道数据发送明细新增", paramStr = "rebChannelsendListDomain", description = "渠道数据发送明细新增")
     String saveChannelsendList(RebChannelsendListDomain rebChannelsendListDomain) throws ApiException;

    /**
     * 渠道数据发送明细批量新增
     * @param rebChannelsendListDomainList
     */
    @ApiMethod(code = "reb.channelsendlist.saveChannelsendListBatch", name = "渠道数据发送明细批量新增", paramStr = "rebChannelsendListDomainList", description = "渠道数据发送明细批量新增")
    String saveChannelsendListBatch(List<RebChannelsendListDomain> rebChannelsendListDomainList) throws ApiException;

    /**
     * 渠道数据发送明细批量新增,返回明细
     * @param rebChannelsendListDomainList
     */
    @ApiMethod(code = "reb.channelsendlist.saveChannelsendlistsBatch", name = "渠道数据发送明细批量新增", paramStr = "rebChannelsendListDomainList", description = "渠道数据发送明细批量新增")
    List<RebChannelsendList> saveChannelsendlistsBatch(List<RebChannelsendListDomain> rebChannelsendListDomainList) throws ApiException;

    /**
     * 渠道数据发送明细状态更新ID
     * @param channelsendlistId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "reb.posichannelsendlisttion.updateChannelsendListState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
    void updateChannelsendListState(Integer channelsendlistId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 渠道数据发送明细状态更新CODE
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "reb.channelsendlist.updateChannelsendListStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    void updateChannelsendListStateByCode( String tenantCode,String channelsendlistCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 渠道数据发送明细修改
     * @param rebChannelsendListDomain
     */
    @ApiMethod(code = "reb.channelsendlist.updateChannelsendList", name = "渠道数据发送明细修改", paramStr = "rebChannelsendListDomain", description = "渠道数据发送明细修改")
    void updateChannelsendList(RebChannelsendListDomain rebChannelsendListDomain) throws ApiException;

    /**
     * 根据ID获取渠道数据发送明细
     * @param channelsendlistId
     */
    @ApiMethod(code = "reb.channelsendlist.getChannelsendList", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID获取渠道数据发送明细")
    RebChannelsendList getChannelsendList(Integer channelsendlistId);

    /**
     * 根据ID删除渠道数据发送明细
     * @param channelsendlistId
     */
    @ApiMethod(code = "reb.channelsendlist.deleteChannelsendList", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID删除渠道数据发送明细")
    void deleteChannelsendList(Integer channelsendlistId) throws ApiException;

    /**
     * 渠道数据发送明细分页查询
     * @param map
     */
    @ApiMethod(code = "reb.channelsendlist.queryChannelsendListPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
    public QueryResult<RebChannelsendList> queryChannelsendListPage(Map<String, Object> map);

    /**
     * 根据code获取渠道数据发送明细
     * @param tenantCode
     * @param channelsendlistCode
     */
    @ApiMethod(code = "reb.channelsendlist.getChannelsendListByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    RebChannelsendList getChannelsendListByCode( String tenantCode,String channelsendlistCode) throws ApiException;

   /**
    * 根据code删除渠道数据发送明细
    * @param tenantCode
    * @param channelsendlistCode
    */
   @ApiMethod(code = "reb.channelsendlist.deleteChannelsendListByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
   void deleteChannelsendListByCode( String tenantCode,String channelsendlistCode) throws ApiException;

    /**
     * 渠道数据发送明细新增
     * @param rebChannelsendListBakDomain
     */
    @ApiMethod(code = "reb.channelsendlist.saveChannelsendListBak", name = "渠道数据发送明细新增", paramStr = "rebChannelsendListBakDomain", description = "渠道数据发送明细新增")
    String saveChannelsendListBak(RebChannelsendListBakDomain rebChannelsendListBakDomain) throws ApiException;

    /**
     * 渠道数据发送明细批量新增
     * @param rebChannelsendListBakDomainList
     */
    @ApiMethod(code = "reb.channelsendlist.saveChannelsendListBakBatch", name = "渠道数据发送明细批量新增", paramStr = "rebChannelsendListBakDomainList", description = "渠道数据发送明细批量新增")
    String saveChannelsendListBakBatch(List<RebChannelsendListBakDomain> rebChannelsendListBakDomainList) throws ApiException;


    /**
     * 渠道数据发送明细状态更新ID
     * @param channelsendlistbakId
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "reb.channelsendlist.updateChannelsendListBakState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
    void updateChannelsendListBakState(Integer channelsendlistbakId,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 渠道数据发送明细状态更新CODE
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param map
     */
    @ApiMethod(code = "reb.channelsendlist.updateChannelsendListBakStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    void updateChannelsendListBakStateByCode( String tenantCode,String channelsendlistCode,Integer dataState,Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 渠道数据发送明细修改
     * @param rebChannelsendListBakDomain
     */
    @ApiMethod(code = "reb.channelsendlist.updateChannelsendListBak", name = "渠道数据发送明细修改", paramStr = "rebChannelsendListBakDomain", description = "渠道数据发送明细修改")
    void updateChannelsendListBak(RebChannelsendListBakDomain rebChannelsendListBakDomain) throws ApiException;

    /**
     * 根据ID获取渠道数据发送明细
     * @param channelsendlistbakId
     */
    @ApiMethod(code = "reb.channelsendlist.getChannelsendListBak", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID获取渠道数据发送明细")
    RebChannelsendListBak getChannelsendListBak(Integer channelsendlistbakId);

    /**
     * 根据ID删除渠道数据发送明细
     * @param channelsendlistbakId
     */
    @ApiMethod(code = "reb.channelsendlist.deleteChannelsendListBak", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID删除渠道数据发送明细")
    void deleteChannelsendListBak(Integer channelsendlistbakId) throws ApiException;

    /**
     * 渠道数据发送明细分页查询
     * @param map
     */
    @ApiMethod(code = "reb.channelsendlist.queryChannelsendListBakPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
    public QueryResult<RebChannelsendListBak> queryChannelsendListBakPage(Map<String, Object> map);

    /**
     * 根据code获取渠道数据发送明细
     * @param tenantCode
     * @param channelsendlistCode
     */
    @ApiMethod(code = "reb.channelsendlist.getChannelsendListBakByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    RebChannelsendListBak getChannelsendListBakByCode( String tenantCode,String channelsendlistCode) throws ApiException;

    /**
     * 根据code删除渠道数据发送明细
     * @param tenantCode
     * @param channelsendlistCode
     */
    @ApiMethod(code = "reb.channelsendlist.deleteChannelsendListBakByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    void deleteChannelsendListBakByCode( String tenantCode,String channelsendlistCode) throws ApiException;

    /**
     * 推送数据
     * @param rebChannelsendList
     */
    @ApiMethod(code = "reb.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "rebChannelsendList", description = "推送数据")
    String saveApiSendChannelsendlist(RebChannelsendList rebChannelsendList) throws ApiException;

    /*
     * 加载db
     */
    @ApiMethod(code = "reb.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
    public void loadSendChannelsendlistProcess();
}
