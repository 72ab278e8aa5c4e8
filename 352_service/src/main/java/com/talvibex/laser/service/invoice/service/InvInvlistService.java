package com.talvibex.laser.service.invoice.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.invoice.domain.InvInvlistDomain;
import com.talvibex.laser.service.invoice.domain.OcContractDomain;
import com.talvibex.laser.service.invoice.domain.OcRefundDomain;
import com.talvibex.laser.service.invoice.model.InvChannelsend;
import com.talvibex.laser.service.invoice.model.InvInvlist;

import java.util.List;
import java.util.Map;

/**
 * 开票流水 服务类
 *
 */
@ApiService(id = "invInvlistService", name = "开票流水", description = "开票流水服务")
public interface InvInvlistService extends BaseService {

    /**
     * 开票流水新增
     *
     * @param invInvlistDomain
     * @return List<InvChannelsend>
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.saveInvlist", name = "开票流水新增", paramStr = "invInvlistDomain", description = "开票流水新增")
    List<InvChannelsend> saveInvlist(InvInvlistDomain invInvlistDomain) throws ApiException;


    /**
     * 开票流水批量新增
     *
     * @param invInvlistDomainList
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.saveInvlistBatch", name = "开票流水批量新增", paramStr = "invInvlistDomainList", description = "开票流水批量新增")
    String saveInvlistBatch(List<InvInvlistDomain> invInvlistDomainList) throws ApiException;

    /**
     * 开票流水状态更新ID
     *
     * @param invlistId
     * @param dataState
     * @param oldDataState
     * @param paramMap     扩展参数
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.updateInvlistState", name = "开票流水状态更新ID", paramStr = "invlistId,dataState,oldDataState,map", description = "开票流水状态更新ID")
    void updateInvlistState(Integer invlistId, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;

    /**
     * 开票流水状态更新CODE
     *
     * @param tenantCode
     * @param invlistCode
     * @param dataState
     * @param oldDataState
     * @param paramMap     扩展参数
     * @return List<InvChannelsend>
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.updateInvlistStateByCode", name = "开票流水状态更新CODE", paramStr = "tenantCode,invlistCode,dataState,oldDataState,map", description = "开票流水状态更新CODE")
    List<InvChannelsend> updateInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState, Integer oldDataState, Map<String, Object> paramMap) throws ApiException;


    /**
     * 开票流水修改
     *
     * @param invInvlistDomain
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.updateInvlist", name = "开票流水修改", paramStr = "invInvlistDomain", description = "开票流水修改")
    void updateInvlist(InvInvlistDomain invInvlistDomain) throws ApiException;

    /**
     * 修改开票税号
     *
     * @param invInvlistDomain
     * @param dataState
     * @param gmtModified
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.updateInvlistRatecode", name = "修改开票税号", paramStr = "invInvlistDomain,dataState,gmtModified", description = "修改开票税号")
    void updateInvlistRatecode(InvInvlistDomain invInvlistDomain, String dataState, String gmtModified) throws ApiException;

    /**
     * 根据ID获取开票流水
     *
     * @param invlistId
     * @return InvInvlist
     */
    @ApiMethod(code = "inv.invlist.getInvlist", name = "根据ID获取开票流水", paramStr = "invlistId", description = "根据ID获取开票流水")
    InvInvlist getInvlist(Integer invlistId);

    /**
     * 根据ID删除开票流水
     *
     * @param invlistId
     * @return void
     */
    @ApiMethod(code = "inv.invlist.deleteInvlist", name = "根据ID删除开票流水", paramStr = "invlistId", description = "根据ID删除开票流水")
    void deleteInvlist(Integer invlistId) throws ApiException;

    /**
     * 开票流水分页查询
     *
     * @param paramMap
     * @return QueryResult<InvInvlist>
     */
    @ApiMethod(code = "inv.invlist.queryInvlistPage", name = "开票流水分页查询", paramStr = "map", description = "开票流水分页查询")
    QueryResult<InvInvlist> queryInvlistPage(Map<String, Object> paramMap);


    /**
     * 根据code获取开票流水
     *
     * @param tenantCode
     * @param invlistCode
     * @return InvInvlist
     */
    @ApiMethod(code = "inv.invlist.getInvlistByCode", name = "根据code获取开票流水", paramStr = "tenantCode,invlistCode", description = "根据code获取开票流水")
    InvInvlist getInvlistByCode(String tenantCode, String invlistCode) throws ApiException;

    /**
     * 根据code删除开票流水
     *
     * @param tenantCode
     * @param invlistCode
     * @return void
     */
    @ApiMethod(code = "inv.invlist.deleteInvlistByCode", name = "根据code删除开票流水", paramStr = "tenantCode,invlistCode", description = "根据code删除开票流水")
    void deleteInvlistByCode(String tenantCode, String invlistCode) throws ApiException;

    /**
     * 开票流水状态更新
     *
     * @param tenantCode
     * @param invlistCode
     * @param dataState
     * @param oldDataState
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.sendInvlistStateByCode", name = "开票流水状态更新", paramStr = "tenantCode,invlistCode,dataState,oldDataState", description = "根据批次号开票流水状态更新CODE")
    String sendInvlistStateByCode(String tenantCode, String invlistCode, Integer dataState, Integer oldDataState) throws ApiException;

    /**
     * 开票memo更新
     *
     * @param tenantCode
     * @param invlistCode
     * @param memo
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.updateInvByCodeMemo", name = "开票memo更新", paramStr = "tenantCode,invlistCode,memo", description = "根据批开票code更新memo")
    void updateInvByCodeMemo(String tenantCode, String invlistCode, String memo) throws ApiException;

    /**
     * 创建发票红票
     *
     * @param ocRefundDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.sendRedInvoice", name = "创建发票红票", paramStr = "ocRefundDomain", description = "创建发票红票")
    String sendRedInvoice(OcRefundDomain ocRefundDomain) throws ApiException;


    /**
     * 创建发票蓝票
     *
     * @param ocContractDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.sendBlueInvoice", name = "创建发票蓝票", paramStr = "ocContractDomain", description = "创建发票蓝票")
    String sendBlueInvoice(OcContractDomain ocContractDomain) throws ApiException;


    /**
     * 创建积分待开票
     *
     * @param ocContractDomain
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.sendBlueInvoiceByInv", name = "创建积分待开票", paramStr = "ocContractDomain", description = "创建积分待开票")
    String sendBlueInvoiceByInv(OcContractDomain ocContractDomain) throws ApiException;

    /**
     * 定时下载发票
     *
     * @param tenantCode
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.sendGetDlInv", name = "定时下载发票", paramStr = "tenantCode", description = "定时下载发票")
    String sendGetDlInv(String tenantCode) throws ApiException;

    /**
     * 开票等待开票状态更改
     *
     * @param invInvlist
     * @return String
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.updateStateByInvlist", name = "修改发票状态为待开票", paramStr = "invInvlist", description = "修改发票状态")
    String updateStateByInvlist(InvInvlist invInvlist) throws ApiException;

    /**
     * 修改发票信息
     *
     * @param invInvlistDomainList
     * @param dataState
     * @param oldDataState
     * @return void
     * @throws ApiException
     */
    @ApiMethod(code = "inv.invlist.updateInvlistBatch", name = "修改发票信息", paramStr = "invInvlistDomainList,dataState,oldDataState", description = "开票流水批量新增")
    void updateInvlistBatch(List<InvInvlistDomain> invInvlistDomainList,Integer dataState,Integer oldDataState) throws ApiException;

}
