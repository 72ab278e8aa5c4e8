/*
 * An annotated service contract, with no behaviour of its own. @ApiService registers it under the
 * id "invChannelsendBaseService", and each @ApiMethod binds one method to a code string. In each
 * method's paramStr, the names appear in the same order as its parameters. Several operations
 * cover the same invoice-flow actions as InvInvlistService: save, update by id or by code, update
 * the whole record, and change the tax number. Here those return void or String instead of a
 * List<InvChannelsend>. autoRedFlushInvlist is registered under the "inv.channelsend." prefix,
 * unlike the other methods' "inv.channelsendBase.". Callers must use its code string exactly as
 * written.
 */
package com.talvibex.laser.service.invoice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.invoice.domain.InvChannelsendDomain;
import com.talvibex.laser.service.invoice.domain.InvInvlistDomain;
import com.talvibex.laser.service.invoice.domain.InvUserinvDomain;
import com.talvibex.laser.service.invoice.model.InvChannelsend;
import com.talvibex.laser.service.invoice.model.InvChannelsendlist;

import java.util.List;
import java.util.Map;

/**
 * 发票模块对外访问接口
 */
@ApiService(id = "invChannelsendBaseService", name = "数据发送", description = "数据发送服务")
public interface InvChannelsendBaseService {

    /**
     * 单独同步发票开票数据
     * @param invChannelsend
     */
    @ApiMethod(code = "inv.channelsendBase.sendSaveChannelSend", name = "发送数据", paramStr = "invChannelsend", description = "发送数据")
    void sendSaveChannelSend(InvChannelsend invChannelsend);
    /**
     * 批量同步发送明细数据
     * @param invChannelsendlists
     */
    @ApiMethod(code = "inv.channelsendBase.sendSaveChannelSendLists", name = "发送推送明细数据", paramStr = "invChannelsendlists", description = "发送数据")
    String sendSaveChannelSendLists(List<InvChannelsendlist>invChannelsendlists);

    /**
     * 渠道数据发送批量新增
     * @param invChannelsendDomains
     * @return
     * @throws ApiException
     */
    @ApiMethod(code = "inv.channelsendBase.sendChannelSendBatch", name = "渠道数据发送批量新增", paramStr = "sendChannelSendBatch", description = "渠道数据发送批量新增")
    String sendChannelSendBatch(List<InvChannelsendDomain> invChannelsendDomains) throws ApiException;


    /**
     * This method has the same display name "开票流水新增" as sendSaveInvlistStr. Only the code string
     * "inv.channelsendBase.saveInvlist" tells the two apart. It returns a String, whereas
     * InvInvlistService.saveInvlist returns a list of InvChannelsend.
     */
    @ApiMethod(code = "inv.channelsendBase.saveInvlist", name = "开票流水新增", paramStr = "invInvlistDomain", description = "开票流水新增")
    String saveInvlist(InvInvlistDomain invInvlistDomain) throws ApiException;

    /**
     * This method takes a second domain object, an InvUserinvDomain, alongside the invoice-flow
     * record. Its paramStr names both parameters in declaration order. Reordering the parameters
     * without editing paramStr would break the name-to-position mapping.
     */
    @ApiMethod(code = "inv.channelsendBase.sendSaveInvlistStr", name = "开票流水新增", paramStr = "invInvlistDomain,invUserinvDomain", description = "开票流水新增")
    String sendSaveInvlistStr(InvInvlistDomain invInvlistDomain, InvUserinvDomain invUserinvDomain) throws ApiException;
    /*
     * 根据ID开票流水状态更新
     *
     * @param invlistId
     * @param dataState    新状态
     * @param oldDataState 原状态
     * @param map
     * @throws ApiException*/
    @ApiMethod(code = "inv.channelsendBase.sendUpdateInvlistState", name = "开票流水状态更新ID", paramStr = "invlistId,dataState,oldDataState,map", description = "开票流水状态更新ID")
    void sendUpdateInvlistState(Integer invlistId, Integer dataState, Integer oldDataState , Map<String,Object> map) throws ApiException;

    /*
     * 根据批次号开票流水状态更新code
     *
     * @param tenantCode
     * @param invlistCode 批次号
     * @param dataState 新状态
     * @param oldDataState 原状态
     * @param map
     * @throws ApiException*/
    @ApiMethod(code = "inv.channelsendBase.sendUpdateInvlistStateByCode", name = "开票流水状态更新CODE", paramStr = "tenantCode,invlistCode,dataState,oldDataState,map", description = "开票流水状态更新CODE")
    void sendUpdateInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState, Integer oldDataState, Map<String,Object> map) throws ApiException;

    /*
     * 修改开票流水
     *
     * @param invInvlistDomain
     * @throws ApiException*/
    @ApiMethod(code = "inv.channelsendBase.sendUpdateInvlist", name = "开票流水修改", paramStr = "invInvlistDomain", description = "开票流水修改")
    void sendUpdateInvlist(InvInvlistDomain invInvlistDomain) throws ApiException;

    /**
     * Unlike the state-update methods, dataState and gmtModified arrive as Strings, not as Integer
     * and Date. Any parsing of them happens in the implementation. paramStr lists the three
     * parameters in declaration order.
     */
    @ApiMethod(code = "inv.channelsendBase.sendUpdateInvlistRatecode", name = "修改开票税号", paramStr = "invInvlistDomain,dataState,gmtModified", description = "修改开票税号")
    void sendUpdateInvlistRatecode(InvInvlistDomain invInvlistDomain,String dataState,String gmtModified) throws ApiException;

    /*
     * 退单自动红冲
     *
     * @param contractBillcode
     * @param tenantCode
     * @return
     * @throws ApiException*/
    @ApiMethod(code = "inv.channelsend.autoRedFlushInvlist", name = "退单自动红冲", paramStr = "contractBillcode,tenantCode", description = "退单自动红冲")
    String autoRedFlushInvlist(final String contractBillcode,final String tenantCode) throws ApiException;
    /**
     *
     * 描述： 开票流水状态更新
     *
     */
    @ApiMethod(code = "inv.channelsendBase.sendEditInvlistState", name = "开票流水状态更新ID", paramStr = "invlistId,dataState,oldDataState,map", description = "开票流水状态更新ID")
    void sendEditInvlistState(Integer invlistId, Integer dataState, Integer oldDataState , Map<String,Object> map) throws ApiException;



}
