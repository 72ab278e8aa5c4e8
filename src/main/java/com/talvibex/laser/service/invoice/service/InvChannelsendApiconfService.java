package com.talvibex.laser.service.invoice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.domain.InvChannelsendApiconfDomain;
import com.talvibex.laser.service.invoice.model.InvChannelsendApiconf;

import java.util.List;
import java.util.Map;

/**
 * 渠道数据发送条件
 */
@ApiService(id = "invChannelsendApiconfService", name = "渠道数据发送条件", description = "渠道数据发送条件服务")
public interface InvChannelsendApiconfService extends BaseService {

    /**
     * 保存渠道数据发送条件
     *
     * @param invChannelsendApiconfDomain
     * @throws ApiException
     */
    @ApiMethod(code = "inv.channelsendApiconf.saveChannelsendApiconf", name = "渠道数据发送条件新增", paramStr = "invChannelsendApiconfDomain", description = "渠道数据发送条件新增")
    public String saveChannelsendApiconf(InvChannelsendApiconfDomain invChannelsendApiconfDomain) throws ApiException;

    /**
     * 批量保存渠道数据发送条件
     *
     * @param invChannelsendApiconfDomainList
     * @throws ApiException
     */
    @ApiMethod(code = "inv.channelsendApiconf.saveChannelsendApiconfBatch", name = "渠道数据发送条件批量新增", paramStr = "invChannelsendApiconfDomainList", description = "渠道数据发送条件批量新增")
    public String saveChannelsendApiconfBatch(List<InvChannelsendApiconfDomain> invChannelsendApiconfDomainList) throws ApiException;

    /**
     * 渠道数据发送条件状态更新ID
     *
     * @param channelsendApiconfId
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "inv.channelsendApiconf.updateChannelsendApiconfState", name = "渠道数据发送条件状态更新ID", paramStr = "channelsendApiconfId,dataState,oldDataState,map", description = "渠道数据发送条件状态更新ID")
    public void updateChannelsendApiconfState(Integer channelsendApiconfId, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 渠道数据发送条件状态更新根据编码
     *
     * @param tenantCode
     * @param channelsendApiconfCode
     * @param dataState
     * @param oldDataState
     * @throws ApiException
     */
    @ApiMethod(code = "inv.channelsendApiconf.updateChannelsendApiconfStateByCode", name = "渠道数据发送条件状态更新CODE", paramStr = "tenantCode,channelsendApiconfCode,dataState,oldDataState,map", description = "渠道数据发送条件状态更新CODE")
    public void updateChannelsendApiconfStateByCode(String tenantCode, String channelsendApiconfCode, Integer dataState, Integer oldDataState, Map<String, Object> map) throws ApiException;

    /**
     * 渠道数据发送条件修改
     *
     * @param invChannelsendApiconfDomain
     * @throws ApiException
     */
    @ApiMethod(code = "inv.channelsendApiconf.updateChannelsendApiconf", name = "渠道数据发送条件修改", paramStr = "invChannelsendApiconfDomain", description = "渠道数据发送条件修改")
    public void updateChannelsendApiconf(InvChannelsendApiconfDomain invChannelsendApiconfDomain) throws ApiException;

    /**
     * 根据ID获取渠道数据发送条件
     *
     * @param channelsendApiconfId
     * @return
     */
    @ApiMethod(code = "inv.channelsendApiconf.getChannelsendApiconf", name = "根据ID获取渠道数据发送条件", paramStr = "channelsendApiconfId", description = "根据ID获取渠道数据发送条件")
    public InvChannelsendApiconf getChannelsendApiconf(Integer channelsendApiconfId);

    /**
     * 根据ID删除渠道数据发送条件
     *
     * @param channelsendApiconfId
     * @throws ApiException
     */
    @ApiMethod(code = "inv.channelsendApiconf.deleteChannelsendApiconf", name = "根据ID删除渠道数据发送条件", paramStr = "channelsendApiconfId", description = "根据ID删除渠道数据发送条件")
    public void deleteChannelsendApiconf(Integer channelsendApiconfId) throws ApiException;

    /**
     * 渠道数据发送条件分页查询
     *
     * @return
     */
    @ApiMethod(code = "inv.channelsendApiconf.queryChannelsendApiconfPage", name = "渠道数据发送条件分页查询", paramStr = "map", description = "渠道数据发送条件分页查询")
    public QueryResult<InvChannelsendApiconf> queryChannelsendApiconfPage(Map<String, Object> map);

    /**
     * 根据Code获取渠道数据发送条件
     *
     * @param tenantCode,channelsendApiconfCode
     * @return
     */
    @ApiMethod(code = "inv.channelsendApiconf.getChannelsendApiconfByCode", name = "根据code获取渠道数据发送条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code获取渠道数据发送条件")
    public InvChannelsendApiconf getChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

    /**
     * 根据Code删除渠道数据发送条件
     *
     * @param tenantCode,channelsendApiconfCode
     */
    @ApiMethod(code = "inv.channelsendApiconf.deleteChannelsendApiconfByCode", name = "根据code删除渠道数据发送条件", paramStr = "tenantCode,channelsendApiconfCode", description = "根据code删除渠道数据发送条件")
    public void deleteChannelsendApiconfByCode(String tenantCode, String channelsendApiconfCode) throws ApiException;

}
