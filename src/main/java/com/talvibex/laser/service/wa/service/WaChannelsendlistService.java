package com.talvibex.laser.service.wa.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.wa.domain.WaChannelsendlistDomain;
import com.talvibex.laser.service.wa.domain.WaChannelsendlistbakDomain;
import com.talvibex.laser.service.wa.model.WaChannelsendlist;
import com.talvibex.laser.service.wa.model.WaChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送明细
 *
 */
@ApiService(id = "waChannelsendlistService", name = "渠道数据发送明细", description = "渠道数据发送明细服务")
public interface WaChannelsendlistService extends BaseService {

    /**
     * 渠道数据发送明细新增
     * @param waChannelsendlist
     */
    @ApiMethod(code = "wa.channelsendlist.saveChannelsendlist", name = "渠道数据发送明细新增", paramStr = "waChannelsendlistDomain", description = "渠道数据发送明细新增")
    public String saveChannelsendlist(WaChannelsendlist waChannelsendlist)
                                                            throws ApiException;

    /**
     * 渠道数据发送明细批量新增
     * @param waChannelsendlistDomainList
     * @return 返回list
     */
    @ApiMethod(code = "wa.channelsendlist.saveChannelsendlistBatch", name = "渠道数据发送明细批量新增", paramStr = "waChannelsendlistDomainList", description = "渠道数据发送明细批量新增")
    public List<WaChannelsendlist> saveChannelsendlistBatch(List<WaChannelsendlistDomain> waChannelsendlistDomainList)
                                                            throws ApiException;
    /**
     * 渠道数据发送明细状态更新ID
     * @param channelsendlistId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "wa.channelsendlist.updateChannelsendlistState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
    public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
                                                            throws ApiException;
    /**
     * 渠道数据发送明细状态更新CODE
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "wa.channelsendlist.updateChannelsendlistStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
                                                            throws ApiException;

    /**
     * 渠道数据发送明细修改
     * @param waChannelsendlistDomain
     */
    @ApiMethod(code = "wa.channelsendlist.updateChannelsendlist", name = "渠道数据发送明细修改", paramStr = "waChannelsendlistDomain", description = "渠道数据发送明细修改")
    public void updateChannelsendlist(WaChannelsendlistDomain waChannelsendlistDomain)
                                                            throws ApiException;
    /**
     * 根据ID获取渠道数据发送明细
     * @param channelsendlistId
     */
    @ApiMethod(code = "wa.channelsendlist.getChannelsendlist", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID获取渠道数据发送明细")
    public WaChannelsendlist getChannelsendlist(Integer channelsendlistId);



    /**
     * 根据ID删除渠道数据发送明细
     * @param channelsendlistId
     */
    @ApiMethod(code = "wa.channelsendlist.deleteChannelsendlist", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID删除渠道数据发送明细")
    public void deleteChannelsendlist(Integer channelsendlistId)
                                                            throws ApiException;



	/**
	 * 获取渠道数据发送明细信息
	 * @param paramMap
	 */
	@ApiMethod(code = "wa.channelsendlist.queryChannelsendlistPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
	QueryResult<WaChannelsendlist> queryChannelsendlistPage(Map<String, Object> paramMap);
	
	/**
     * 根据code获取渠道数据发送明细
     * @param tenantCode
     * @param channelsendlistCode
     */
    @ApiMethod(code = "wa.channelsendlist.getChannelsendlistByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    public WaChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode)
                                                            throws ApiException;

    /**
     * 根据code删除渠道数据发送明细
     * @param tenantCode
     * @param channelsendlistCode
     */
    @ApiMethod(code = "wa.channelsendlist.deleteChannelsendlistByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode)
                                                            throws ApiException;
	
	
    
    /**
     * 渠道数据发送明细新增
     * @param waChannelsendlistbakDomain
     */
    @ApiMethod(code = "wa.channelsendlist.saveChannelsendlistbak", name = "渠道数据发送明细新增", paramStr = "waChannelsendlistbakDomain", description = "渠道数据发送明细新增")
    public String saveChannelsendlistbak(WaChannelsendlistbakDomain waChannelsendlistbakDomain)
                                                            throws ApiException;

    /**
     * 渠道数据发送明细批量新增
     * @param waChannelsendlistbakDomainList
     */
    @ApiMethod(code = "wa.channelsendlist.saveChannelsendlistbakBatch", name = "渠道数据发送明细批量新增", paramStr = "waChannelsendlistbakDomainList", description = "渠道数据发送明细批量新增")
    public String saveChannelsendlistbakBatch(List<WaChannelsendlistbakDomain> waChannelsendlistbakDomainList)
                                                            throws ApiException;
    /**
     * 渠道数据发送明细状态更新ID
     * @param channelsendlistbakId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "wa.channelsendlist.updateChannelsendlistbakState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
    public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
                                                            throws ApiException;
    /**
     * 渠道数据发送明细状态更新CODE
     * @param tenantCode
     * @param channelsendlistCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     */
    @ApiMethod(code = "wa.channelsendlist.updateChannelsendlistbakStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
                                                            throws ApiException;

    /**
     * 渠道数据发送明细修改
     * @param waChannelsendlistbakDomain
     */
    @ApiMethod(code = "wa.channelsendlist.updateChannelsendlistbak", name = "渠道数据发送明细修改", paramStr = "waChannelsendlistbakDomain", description = "渠道数据发送明细修改")
    public void updateChannelsendlistbak(WaChannelsendlistbakDomain waChannelsendlistbakDomain)
                                                            throws ApiException;
    /**
     * 根据ID获取渠道数据发送明细
     * @param channelsendlistbakId
     */
    @ApiMethod(code = "wa.channelsendlist.getChannelsendlistbak", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID获取渠道数据发送明细")
    public WaChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);



    /**
     * 根据ID删除渠道数据发送明细
     * @param channelsendlistbakId
     */
    @ApiMethod(code = "wa.channelsendlist.deleteChannelsendlistbak", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID删除渠道数据发送明细")
    public void deleteChannelsendlistbak(Integer channelsendlistbakId)
                                                            throws ApiException;



	/**
	 * 获取渠道数据发送明细信息
	 * @param paramMap
	 */
	@ApiMethod(code = "wa.channelsendlist.queryChannelsendlistbakPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
	QueryResult<WaChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> paramMap);
	
	/**
     * 根据code获取渠道数据发送明细
     * @param tenantCode
     * @param channelsendlistCode
     */
    @ApiMethod(code = "wa.channelsendlist.getChannelsendlistbakByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    public WaChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode)
                                                            throws ApiException;

    /**
     * 根据code删除渠道数据发送明细
     * @param tenantCode
     * @param channelsendlistCode
     */
    @ApiMethod(code = "wa.channelsendlist.deleteChannelsendlistbakByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode)
                                                            throws ApiException;
    /**
     * 推送数据
     * @param channelsendlist
     */
    @ApiMethod(code = "wa.channelsendlist.saveApiSendChannelsendlist", name = "推送数据", paramStr = "waChannelsendlist", description = "推送数据")
    public String saveApiSendChannelsendlist(WaChannelsendlist channelsendlist) throws ApiException;
    /**
     * 加载db
     */
    @ApiMethod(code = "wa.channelsendlist.loadSendChannelsendlistProcess", name = "加载db", paramStr = "", description = "加载db")
    public void loadSendChannelsendlistProcess();
}
