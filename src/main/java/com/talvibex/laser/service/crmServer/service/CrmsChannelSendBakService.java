package com.talvibex.laser.service.crmServer.service;

import com.talvibex.laser.service.crmServer.domain.CrmsChannelSendBakDomain;
import com.talvibex.laser.service.crmServer.model.CrmsChannelSendBak;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * @ClassName CrmsChannelSendBakService
 * @Desc 服务单信息推送流水_BAK接口
 */
@ApiService(id = "crmsChannelSendBakService", name = "服务单信息推送流水_BAK", description = "服务单信息推送流水_BAK服务")
public interface CrmsChannelSendBakService extends BaseService {

    /**
     * 服务单信息推送流水_BAK
     * 新增服务单信息推送流水_BAK
     *
     * @param crmsChannelSendBakDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendbak.saveChannelSendBak", name = "服务单信息推送流水_BAK新增", paramStr = "crmsChannelSendBakDomain", description = "服务单信息推送流水_BAK新增")
    String saveChannelSendBak(CrmsChannelSendBakDomain crmsChannelSendBakDomain) throws ApiException;


    /**
     * 服务单信息推送流水_BAK
     * 批量新增服务单信息推送流水_BAK
     *
     * @param crmsChannelSendBakDomainList
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendbak.saveChannelSendBakBatch", name = "服务单信息推送流水_BAK批量新增", paramStr = "crmsChannelSendBakDomainList", description = "服务单信息推送流水_BAK批量新增")
    String saveChannelSendBakBatch(List<CrmsChannelSendBakDomain> crmsChannelSendBakDomainList) throws ApiException;

    /**
     * 服务单信息推送流水_BAK
     * 根据服务单信息推送流水_BAKID更新服务单信息推送流水_BAK状态
     *
     * @param channelsendBakId
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendbak.updateChannelSendBakState", name = "服务单信息推送流水_BAK状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "服务单信息推送流水_BAK状态更新ID")
    void updateChannelSendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 服务单信息推送流水_BAK
     * 根据服务单信息推送流水_BAKCODE更新服务单信息推送流水_BAK状态
     *
     * @param channelsendBakCode
     * @param dataState
     * @param oldDataState
     * @param paramMap
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendbak.updateChannelSendBakStateByCode", name = "服务单信息推送流水_BAK状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "服务单信息推送流水_BAK状态更新CODE")
    void updateChannelSendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 服务单信息推送流水_BAK
     * 修改服务单信息推送流水_BAK
     *
     * @param crmsChannelSendBakDomain
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendbak.updateChannelSendBak", name = "服务单信息推送流水_BAK修改", paramStr = "crmsChannelSendBakDomain", description = "服务单信息推送流水_BAK修改")
    void updateChannelSendBak(CrmsChannelSendBakDomain crmsChannelSendBakDomain) throws ApiException;

    /**
     * 服务单信息推送流水_BAK
     * 通过ID查询 服务单信息推送流水_BAK
     *
     * @param channelsendBakId
     * @return
     */
    @ApiMethod(code = "crms.channelsendbak.getChannelSendBak", name = "根据ID获取服务单信息推送流水_BAK", paramStr = "channelsendBakId", description = "根据ID获取服务单信息推送流水_BAK")
    CrmsChannelSendBak getChannelSendBak(Integer channelsendBakId);

    /**
     * 服务单信息推送流水_BAK
     * 物理删除ID 服务单信息推送流水_BAK
     *
     * @param channelsendBakId
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendbak.deleteChannelSendBak", name = "根据ID删除服务单信息推送流水_BAK", paramStr = "channelsendBakId", description = "根据ID删除服务单信息推送流水_BAK")
    void deleteChannelSendBak(Integer channelsendBakId) throws ApiException;

    /**
     * 服务单信息推送流水_BAK
     * 根据条件查询服务单信息推送流水_BAK
     *
     * @param param
     * @return
     */
    @ApiMethod(code = "crms.channelsendbak.queryChannelSendBakPage", name = "服务单信息推送流水_BAK分页查询", paramStr = "map", description = "服务单信息推送流水_BAK分页查询")
    QueryResult<CrmsChannelSendBak> queryChannelSendBakPage(Map<String, Object> param);

    /**
     * 服务单信息推送流水_BAK
     * 根据查询服务单信息推送流水_BAKCODE
     *
     * @param channelsendBakCode
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendbak.getChannelSendBakByCode", name = "根据code获取服务单信息推送流水_BAK", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取服务单信息推送流水_BAK")
    CrmsChannelSendBak getChannelSendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    /**
     * 服务单信息推送流水_BAK
     * 根据删除服务单信息推送流水_BAKCODE
     *
     * @param channelsendBakCode
     * @throws ApiException
     */
    @ApiMethod(code = "crms.channelsendbak.deleteChannelSendBakByCode", name = "根据code删除服务单信息推送流水_BAK", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除服务单信息推送流水_BAK")
    void deleteChannelSendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

}
