package com.talvibex.laser.service.at.service;

import com.talvibex.laser.service.at.domain.AtChannelsendBakDomain;
import com.talvibex.laser.service.at.domain.AtChannelsendDomain;
import com.talvibex.laser.service.at.model.AtChannelsend;
import com.talvibex.laser.service.at.model.AtChannelsendBak;
import com.talvibex.laser.service.at.model.AtChannelsendlist;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;

import java.util.List;
import java.util.Map;

/**
 * 竞价推送接口
 */
@ApiService(id = "atChannelsendService", name = "竞价推送", description = "竞价推送服务")
public interface AtChannelsendService extends BaseService {

    /**
     * 保存竞价推送
     *
     * @param atChannelsendDomain
     */
    @ApiMethod(code = "at.channelsend.saveChannelsend", name = "竞价推送新增", paramStr = "atChannelsendDomain", description = "竞价推送新增")
    String saveChannelsend(AtChannelsendDomain atChannelsendDomain) throws ApiException;

    /**
     * 批量保存竞价推送
     *
     * @param atChannelsendDomainList
     */
    @ApiMethod(code = "at.channelsend.saveChannelsendBatch", name = "竞价推送批量新增", paramStr = "atChannelsendDomainList", description = "竞价推送批量新增")
    List<AtChannelsend> saveChannelsendBatch(List<AtChannelsendDomain> atChannelsendDomainList) throws ApiException;


    /**
     * 修改竞价推送状态
     *
     * @param channelsendId 主键ID
     */
    @ApiMethod(code = "at.channelsend.updateChannelsendState", name = "竞价推送状态更新ID", paramStr = "channelsendId,dataState,oldDataState,map", description = "竞价推送状态更新ID")
    void updateChannelsendState(Integer channelsendId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改竞价推送状态
     *
     * @param tenantCode        租户代码
     * @param channelsendCode 代码
     */
    @ApiMethod(code = "at.channelsend.updateChannelsendStateByCode", name = "竞价推送状态更新CODE", paramStr = "tenantCode,channelsendCode,dataState,oldDataState,map", description = "竞价推送状态更新CODE")
    void updateChannelsendStateByCode(String tenantCode, String channelsendCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改竞价推送
     *
     * @param atChannelsendDomain
     */
    @ApiMethod(code = "at.channelsend.updateChannelsend", name = "竞价推送修改", paramStr = "atChannelsendDomain", description = "竞价推送修改")
    void updateChannelsend(AtChannelsendDomain atChannelsendDomain) throws ApiException;

    /**
     * 获取竞价推送
     *
     * @param channelsendId 主键ID
     */
    @ApiMethod(code = "at.channelsend.getChannelsend", name = "根据ID获取竞价推送", paramStr = "channelsendId", description = "根据ID获取竞价推送")
    AtChannelsend getChannelsend(Integer channelsendId);

    /**
     * 删除竞价推送
     *
     * @param channelsendId 主键ID
     */
    @ApiMethod(code = "at.channelsend.deleteChannelsend", name = "根据ID删除竞价推送", paramStr = "channelsendId", description = "根据ID删除竞价推送")
    void deleteChannelsend(Integer channelsendId) throws ApiException;

    /**
     * 查询竞价推送分页
     */
    @ApiMethod(code = "at.channelsend.queryChannelsendPage", name = "竞价推送分页查询", paramStr = "map", description = "竞价推送分页查询")
    QueryResult<AtChannelsend> queryChannelsendPage(Map<String, Object> paramMap);

    /**
     * 获取竞价推送
     *
     * @param tenantCode            租户编号
     * @param channelsendCode 推送代码
     */
    @ApiMethod(code = "at.channelsend.getChannelsendByCode", name = "根据code获取竞价推送", paramStr = "tenantCode,channelsendCode", description = "根据code获取竞价推送")
    AtChannelsend getChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

    /**
     * 删除竞价推送
     *
     * @param tenantCode            租户编号
     * @param channelsendCode 推送代码
     */
    @ApiMethod(code = "at.channelsend.deleteChannelsendByCode", name = "根据code删除竞价推送", paramStr = "tenantCode,channelsendCode", description = "根据code删除竞价推送")
    void deleteChannelsendByCode(String tenantCode, String channelsendCode) throws ApiException;

    /**
     * 保存竞价推送备份
     *
     * @param atChannelsendBakDomain
     */
    @ApiMethod(code = "at.channelsend.saveChannelsendBak", name = "竞价推送新增", paramStr = "atChannelsendBakDomain", description = "竞价推送新增")
    String saveChannelsendBak(AtChannelsendBakDomain atChannelsendBakDomain) throws ApiException;

    /**
     * 批量保存竞价推送备份
     *
     * @param atChannelsendBakDomainList
     */
    @ApiMethod(code = "at.channelsend.saveChannelsendBakBatch", name = "竞价推送批量新增", paramStr = "atChannelsendBakDomainList", description = "竞价推送批量新增")
    String saveChannelsendBakBatch(List<AtChannelsendBakDomain> atChannelsendBakDomainList) throws ApiException;


    /**
     * 修改竞价推送备份状态
     *
     * @param channelsendBakId 主键ID
     */
    @ApiMethod(code = "at.channelsend.updateChannelsendBakState", name = "竞价推送状态更新ID", paramStr = "channelsendBakId,dataState,oldDataState,map", description = "竞价推送状态更新ID")
    void updateChannelsendBakState(Integer channelsendBakId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改竞价推送备份状态
     *
     * @param tenantCode        租户代码
     * @param channelsendBakCode 代码
     */
    @ApiMethod(code = "at.channelsend.updateChannelsendBakStateByCode", name = "竞价推送状态更新CODE", paramStr = "tenantCode,channelsendBakCode,dataState,oldDataState,map", description = "竞价推送状态更新CODE")
    void updateChannelsendBakStateByCode(String tenantCode, String channelsendBakCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 修改竞价推送备份
     *
     * @param atChannelsendBakDomain
     */
    @ApiMethod(code = "at.channelsend.updateChannelsendBak", name = "竞价推送修改", paramStr = "atChannelsendBakDomain", description = "竞价推送修改")
    void updateChannelsendBak(AtChannelsendBakDomain atChannelsendBakDomain) throws ApiException;

    /**
     * 获取竞价推送备份
     *
     * @param channelsendBakId 主键ID
     */
    @ApiMethod(code = "at.channelsend.getChannelsendBak", name = "根据ID获取竞价推送", paramStr = "channelsendBakId", description = "根据ID获取竞价推送")
    AtChannelsendBak getChannelsendBak(Integer channelsendBakId);

    /**
     * 删除竞价推送备份
     *
     * @param channelsendBakId 主键ID
     */
    @ApiMethod(code = "at.channelsend.deleteChannelsendBak", name = "根据ID删除竞价推送", paramStr = "channelsendBakId", description = "根据ID删除竞价推送")
    void deleteChannelsendBak(Integer channelsendBakId) throws ApiException;

    /**
     * 查询竞价推送备份分页
     */
    @ApiMethod(code = "at.channelsend.queryChannelsendBakPage", name = "竞价推送分页查询", paramStr = "map", description = "竞价推送分页查询")
    QueryResult<AtChannelsendBak> queryChannelsendBakPage(Map<String, Object> paramMap);

    /**
     * 获取竞价推送备份
     *
     * @param tenantCode            租户编号
     * @param channelsendBakCode 推送代码
     */
    @ApiMethod(code = "at.channelsend.getChannelsendBakByCode", name = "根据code获取竞价推送", paramStr = "tenantCode,channelsendBakCode", description = "根据code获取竞价推送")
    AtChannelsendBak getChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    /**
     * 删除竞价推送备份
     *
     * @param tenantCode            租户编号
     * @param channelsendBakCode 推送代码
     */
    @ApiMethod(code = "at.channelsend.deleteChannelsendBakByCode", name = "根据code删除竞价推送", paramStr = "tenantCode,channelsendBakCode", description = "根据code删除竞价推送")
    void deleteChannelsendBakByCode(String tenantCode, String channelsendBakCode) throws ApiException;

    /**
     * 发送数据
     *
     * @param atChannelsend
     */
    @ApiMethod(code = "at.channelsend.saveSendChannelsend", name = "发送数据", paramStr = "atChannelsend", description = "发送数据")
    List<AtChannelsendlist> saveSendChannelsend(AtChannelsend atChannelsend);


    /**
     * 自动发送数据
     */
    @ApiMethod(code = "at.channelsend.autoSend", name = "发送数据", paramStr = "", description = "发送数据")
    void autoSend();
}
