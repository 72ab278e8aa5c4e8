package com.talvibex.laser.service.cls.service;

import com.talvibex.laser.service.cls.domain.ClsChannelsendlistbakDomain;
import com.talvibex.laser.service.cls.model.ClsChannelsendlistbak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 渠道信息推送流水明细服务
 */
@ApiService(id = "clsChannelsendlistbakService", name = "渠道信息推送流水明细", description = "渠道信息推送流水明细服务")
public interface ClsChannelsendlistbakService extends BaseService{

    
    /**
     * 保存渠道信息推送流水明细信息
     * @param clsChannelsendlistbakDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendlistbak.savechannelsendlistbak", name = "渠道信息推送流水明细新增", paramStr = "clsChannelsendlistbakDomain", description = "渠道信息推送流水明细新增")
    public String savechannelsendlistbak(ClsChannelsendlistbakDomain clsChannelsendlistbakDomain) throws ApiException;

    /**
     * 保存渠道信息推送流水明细信息（集合）
     * @param clsChannelsendlistbakDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendlistbak.savechannelsendlistbakBatch", name = "渠道信息推送流水明细批量新增", paramStr = "clsChannelsendlistbakDomainList", description = "渠道信息推送流水明细批量新增")
    public String savechannelsendlistbakBatch(List<ClsChannelsendlistbakDomain> clsChannelsendlistbakDomainList) throws ApiException;

    /**
     * 根据渠道信息推送流水明细ID更改渠道信息推送流水明细状态
     * @param channelsendlistbakId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendlistbak.updatechannelsendlistbakState", name = "渠道信息推送流水明细状态更新ID", paramStr = "channelsendlistbakId,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新ID")
    public void updatechannelsendlistbakState(Integer channelsendlistbakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 根据渠道信息推送流水明细编号更改渠道信息推送流水明细状态
     * @param tenantCode
     * @param channelsendlistbakCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendlistbak.updatechannelsendlistbakStateByCode", name = "渠道信息推送流水明细状态更新CODE", paramStr = "tenantCode,channelsendlistbakCode,dataState,oldDataState,map", description = "渠道信息推送流水明细状态更新CODE")
    public void updatechannelsendlistbakStateByCode(String tenantCode, String channelsendlistbakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改渠道信息推送流水明细信息
     */
    @ApiMethod(code = "cls.channelsendlistbak.updatechannelsendlistbak", name = "渠道信息推送流水明细修改", paramStr = "clsChannelsendlistbakDomain", description = "渠道信息推送流水明细修改")
    public void updatechannelsendlistbak(ClsChannelsendlistbakDomain clsChannelsendlistbakDomain) throws ApiException;

    /**
     * 获取渠道信息推送流水明细信息
     * @param channelsendlistbakId
     * @return
     */
    @ApiMethod(code = "cls.channelsendlistbak.getchannelsendlistbak", name = "根据ID获取渠道信息推送流水明细", paramStr = "channelsendlistbakId", description = "根据ID获取渠道信息推送流水明细")
    public ClsChannelsendlistbak getchannelsendlistbak(Integer channelsendlistbakId);

    /**
     * 删除渠道信息推送流水明细信息
     * @param channelsendlistbakId
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendlistbak.deletechannelsendlistbak", name = "根据ID删除渠道信息推送流水明细", paramStr = "channelsendlistbakId", description = "根据ID删除渠道信息推送流水明细")
    public void deletechannelsendlistbak(Integer channelsendlistbakId) throws ApiException;

    /**
     * 查询渠道信息推送流水明细信息列表分页
     * @param paramMap
     * @return
     */
    @ApiMethod(code = "cls.channelsendlistbak.querychannelsendlistbakPage", name = "渠道信息推送流水明细分页查询", paramStr = "map", description = "渠道信息推送流水明细分页查询")
    public QueryResult<ClsChannelsendlistbak> querychannelsendlistbakPage(Map<String, Object> paramMap);

    /**
     * 获取渠道信息推送流水明细信息
     * @param tenantCode
     * @param channelsendlistbakCode
     * @return
     */
    @ApiMethod(code = "cls.channelsendlistbak.getchannelsendlistbakByCode", name = "根据code获取渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistbakCode", description = "根据code获取渠道信息推送流水明细")
    public ClsChannelsendlistbak getchannelsendlistbakByCode(String tenantCode, String channelsendlistbakCode) throws ApiException;

    /**
     * 删除渠道信息推送流水明细信息
     * @param tenantCode
     * @param channelsendlistbakCode
     * @throws ApiException
     */
    @ApiMethod(code = "cls.channelsendlistbak.deletechannelsendlistbakByCode", name = "根据code删除渠道信息推送流水明细", paramStr = "tenantCode,channelsendlistbakCode", description = "根据code删除渠道信息推送流水明细")
    public void deletechannelsendlistbakByCode(String tenantCode, String channelsendlistbakCode) throws ApiException;
}
