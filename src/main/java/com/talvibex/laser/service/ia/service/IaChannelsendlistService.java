package com.talvibex.laser.service.ia.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.ia.domain.IaChannelsendlistDomain;
import com.talvibex.laser.service.ia.domain.IaChannelsendlistbakDomain;
import com.talvibex.laser.service.ia.model.IaChannelsendlist;
import com.talvibex.laser.service.ia.model.IaChannelsendlistbak;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送明细
 */
@ApiService(id = "iaChannelsendlistService", name = "渠道数据发送明细", description = "渠道数据发送明细服务")
public interface IaChannelsendlistService extends BaseService {
    /**
     * 新增渠道数据发送明细
     */
    @ApiMethod(code = "ia.channelsendlist.saveChannelsendlist", name = "渠道数据发送明细新增", paramStr = "iaChannelsendlistDomain", description = "渠道数据发送明细新增")
    public String saveChannelsendlist(IaChannelsendlistDomain iaChannelsendlistDomain) throws ApiException;

    /**
     * 批量新增渠道数据发送明细
     */
    @ApiMethod(code = "ia.channelsendlist.saveChannelsendlistBatch", name = "渠道数据发送明细批量新增", paramStr = "iaChannelsendlistDomainList", description = "渠道数据发送明细批量新增")
    public String saveChannelsendlistBatch(List<IaChannelsendlistDomain> iaChannelsendlistDomainList) throws ApiException;

    /**
     * 渠道数据发送明细状态更新ID
     */
    @ApiMethod(code = "ia.channelsendlist.updateChannelsendlistState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
    public void updateChannelsendlistState(Integer channelsendlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 渠道数据发送明细状态更新CODE
     */
    @ApiMethod(code = "ia.channelsendlist.updateChannelsendlistStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    public void updateChannelsendlistStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改渠道数据发送明细
     */
    @ApiMethod(code = "ia.channelsendlist.updateChannelsendlist", name = "渠道数据发送明细修改", paramStr = "iaChannelsendlistDomain", description = "渠道数据发送明细修改")
    public void updateChannelsendlist(IaChannelsendlistDomain iaChannelsendlistDomain) throws ApiException;

    /**
     * 获取渠道数据发送明细 通过ID
     */
    @ApiMethod(code = "ia.channelsendlist.getChannelsendlist", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID获取渠道数据发送明细")
    public IaChannelsendlist getChannelsendlist(Integer channelsendlistId);

    /**
     * 删除渠道数据发送明细
     */
    @ApiMethod(code = "ia.channelsendlist.deleteChannelsendlist", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistId", description = "根据ID删除渠道数据发送明细")
    public void deleteChannelsendlist(Integer channelsendlistId) throws ApiException;

    /**
     * 渠道数据发送明细数据查询
     */
    @ApiMethod(code = "ia.channelsendlist.queryChannelsendlistPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
    public QueryResult<IaChannelsendlist> queryChannelsendlistPage(Map<String, Object> paraMap);

    /**
     * 获取渠道数据发送明细 通过CODE
     */
    @ApiMethod(code = "ia.channelsendlist.getChannelsendlistByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    public IaChannelsendlist getChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 删除渠道数据发送明细 通过CODE
     */
    @ApiMethod(code = "ia.channelsendlist.deleteChannelsendlistByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    public void deleteChannelsendlistByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 新增渠道数据发送明细
     */
    @ApiMethod(code = "ia.channelsendlist.saveChannelsendlistbak", name = "渠道数据发送明细新增", paramStr = "iaChannelsendlistbakDomain", description = "渠道数据发送明细新增")
    public String saveChannelsendlistbak(IaChannelsendlistbakDomain iaChannelsendlistbakDomain) throws ApiException;

    /**
     * 批量新增渠道数据发送明细
     */
    @ApiMethod(code = "ia.channelsendlist.saveChannelsendlistbakBatch", name = "渠道数据发送明细批量新增", paramStr = "iaChannelsendlistbakDomainList", description = "渠道数据发送明细批量新增")
    public String saveChannelsendlistbakBatch(List<IaChannelsendlistbakDomain> iaChannelsendlistbakDomainList) throws ApiException;

    /**
     * 渠道数据发送明细状态更新ID
     */
    @ApiMethod(code = "ia.channelsendlist.updateChannelsendlistbakState", name = "渠道数据发送明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道数据发送明细状态更新ID")
    public void updateChannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap)
            throws ApiException;

    /**
     * 渠道数据发送明细状态更新CODE
     */
    @ApiMethod(code = "ia.channelsendlist.updateChannelsendlistbakStateByCode", name = "渠道数据发送明细状态更新CODE", paramStr = "tenantCode,channelsendlistCode,dataState,oldDataState,map", description = "渠道数据发送明细状态更新CODE")
    public void updateChannelsendlistbakStateByCode(String tenantCode, String channelsendlistCode, Integer dataState, Integer oldDataState,
            Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改渠道数据发送明细
     */
    @ApiMethod(code = "ia.channelsendlist.updateChannelsendlistbak", name = "渠道数据发送明细修改", paramStr = "iaChannelsendlistbakDomain", description = "渠道数据发送明细修改")
    public void updateChannelsendlistbak(IaChannelsendlistbakDomain iaChannelsendlistbakDomain) throws ApiException;

    /**
     * 获取渠道数据发送明细 通过ID
     */
    @ApiMethod(code = "ia.channelsendlist.getChannelsendlistbak", name = "根据ID获取渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID获取渠道数据发送明细")
    public IaChannelsendlistbak getChannelsendlistbak(Integer channelsendlistbakId);

    /**
     * 删除渠道数据发送明细
     */
    @ApiMethod(code = "ia.channelsendlist.deleteChannelsendlistbak", name = "根据ID删除渠道数据发送明细", paramStr = "channelsendlistbakId", description = "根据ID删除渠道数据发送明细")
    public void deleteChannelsendlistbak(Integer channelsendlistbakId) throws ApiException;

    /**
     * 渠道数据发送明细数据查询
     */
    @ApiMethod(code = "ia.channelsendlist.queryChannelsendlistbakPage", name = "渠道数据发送明细分页查询", paramStr = "map", description = "渠道数据发送明细分页查询")
    public QueryResult<IaChannelsendlistbak> queryChannelsendlistbakPage(Map<String, Object> paraMap);

    /**
     * 获取渠道数据发送明细 通过CODE
     */
    @ApiMethod(code = "ia.channelsendlist.getChannelsendlistbakByCode", name = "根据code获取渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code获取渠道数据发送明细")
    public IaChannelsendlistbak getChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException;

    /**
     * 删除渠道数据发送明细 通过CODE
     */
    @ApiMethod(code = "ia.channelsendlist.deleteChannelsendlistbakByCode", name = "根据code删除渠道数据发送明细", paramStr = "tenantCode,channelsendlistCode", description = "根据code删除渠道数据发送明细")
    public void deleteChannelsendlistbakByCode(String tenantCode, String channelsendlistCode) throws ApiException;
}
